/*
 * Runs parameterless tasks picked by kind: starting a load, checking whether a list is scrolled
 * near its end, reading a state value, and decoding an image into a drawable. The image path (kind
 * 5) reads the source three times. It first peeks for bounds and mime type, then peeks again for
 * EXIF orientation, and only then does the real decode, which consumes the source. Between these
 * reads it fills BitmapFactory.Options with a config, a sample size and density-based scaling.
 * After decoding it redraws the bitmap with any flip or rotation applied and returns a drawable
 * with a flag saying whether the image was sampled or scaled. Any exception stored on
 * exceptionSource is rethrown after each read.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.math.roundToInt
import A.a_3
import A.g
import A.j
import C.t_3
import F1.c
import F1.e
import F1.f
import l3.a
import l3.b
import l3.c
import l3.d
import l3.e
import l3.f
import l3.g
import l3.h
import l3.ordinal
import u3.a
import u3.b
import u3.c
import z.a
import z.g
import z.j
import z.m

/**
 * Unlike the other dispatchers, this one throws for kinds it does not handle instead of returning
 * Unit.
 */
class LazyLoader(val kind: Int, val captured: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val scope = captured as LoadViewModel<*>
                scope.load(false)
                return Unit
            }
            1 -> {
                val info = (captured as z.q_2).g()
                // Returns true once the last visible index is within 5 of info.m; with info.m 40,
                // index 35 or more counts. When nothing is visible the index counts as 0.
                val visibleItemsInfo = (info.j as List<*>).lastOrNull() as z.k_2?
                return (visibleItemsInfo?.a ?: 0) >= info.m - 5
            }
            2 -> {
                val listState = captured as A.Q_2
                // Same test with a margin of 4 against listState.g().j; with j 20 the last visible
                // index must be 16 or more. g() is called twice.
                val visibleItemsInfo = (listState.g().g as List<*>).lastOrNull() as A.C_2?
                return (visibleItemsInfo?.a_3 ?: 0) >= listState.g().j - 4
            }
            3 -> {
                val s = captured as C.I_2
                // The stored value is cast to Number and truncated to Int.
                return (s.t_3.value as Number).toInt()
            }
            5 -> {
                val request = captured as l3.d_2
                val options = BitmapFactory.Options()
                val config = request.b
                val n = request.a
                val exceptionSource = O6.x_2(n.d())
                val b = M6.b_2.c(exceptionSource)
                // First pass: read only the image bounds and mime type
                options.inJustDecodeBounds = true
                // This pass and the EXIF read both go through b.peek(); only the final decode
                // reads b directly.
                BitmapFactory.decodeStream(M6.i_2(b.peek(), 1), null, options)
                (exceptionSource.n as Exception?)?.let { throw it }
                // outWidth, outHeight and outMimeType keep the values from the bounds pass.
                options.inJustDecodeBounds = false

                val mimeType = options.outMimeType
                // Ordinal 0 skips EXIF. Ordinal 1 reads it only for mime types in l3.k_2.a.
                // Ordinal 2 always reads it. Any other ordinal throws.
                val exifOrientation: l3.g_2 = when (request.d.ordinal) {
                    0 -> l3.g_2.c
                    1, 2 -> if (request.d.ordinal == 1 && (mimeType == null || mimeType !in l3.k_2.a)) {
                        l3.g_2.c
                    } else {
                        val exif = F1.g_2(l3.h_2(M6.i_2(b.peek(), 1)))
                        val flipAttribute = exif.c("Orientation")
                        // A missing Orientation tag, or one that fails to parse, counts as 1,
                        // meaning no flip and 0 degrees.
                        val flipOrientation = if (flipAttribute != null) {
                            try {
                                flipAttribute.e(exif.f)
                            } catch (e: NumberFormatException) {
                                1
                            }
                        } else {
                            1
                        }
                        // In the EXIF standard, orientations 2, 4, 5 and 7 are the mirrored ones.
                        val isFlipped = flipOrientation == 2 || flipOrientation == 7 ||
                            flipOrientation == 4 || flipOrientation == 5
                        // The tag is read again here, this time to get the rotation.
                        val rotationAttribute = exif.c("Orientation")
                        val rotationOrientation = if (rotationAttribute != null) {
                            try {
                                rotationAttribute.e(exif.f)
                            } catch (e: NumberFormatException) {
                                1
                            }
                        } else {
                            1
                        }
                        // For example, 6 gives 90 degrees with no flip, 7 gives 90 degrees
                        // flipped, and 4 gives 180 degrees flipped; 1, 2 and unknown values give
                        // 0.
                        val degrees = when (rotationOrientation) {
                            3, 4 -> 180
                            5, 8 -> 270
                            6, 7 -> 90
                            else -> 0
                        }
                        l3.g_2(degrees, isFlipped)
                    }
                    else -> throw H1.m_2()
                }

                val rotationDegrees = exifOrientation.b
                val isFlippedHorizontally = exifOrientation.a
                (exceptionSource.n as Exception?)?.let { throw it }
                // The decoded bitmap is requested as immutable.
                options.inMutable = false

                val sdk = Build.VERSION.SDK_INT
                // The color space from config.c is set only on API 26 and later, and only when it
                // is not null.
                if (sdk >= 26) {
                    val colorSpace = config.c
                    if (colorSpace != null) {
                        k0.x_2.j(options, colorSpace)
                    }
                }
                val context = config.a
                val centerInsideSizeValue = config.d
                options.inPremultiplied = config.h
                var destinationConfig = config.b
                // A flip or rotation switches to ARGB_8888 when no config was asked for or when
                // a0.k_2.S returns true for the one asked for.
                if ((isFlippedHorizontally || rotationDegrees > 0) && (destinationConfig == null || a0.k_2.S(destinationConfig))) {
                    destinationConfig = Bitmap.Config.ARGB_8888
                }
                // With config.g set, ARGB_8888 JPEG decodes drop to RGB_565, which has no alpha
                // and uses 2 bytes per pixel instead of 4.
                val shouldApplyJpegHack = config.g && destinationConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg"
                if (shouldApplyJpegHack) {
                    destinationConfig = Bitmap.Config.RGB_565
                }
                // On API 26 and later, a source reported as RGBA_F16 stays F16 unless the target
                // is HARDWARE.
                options.inPreferredConfig = if (sdk >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 && destinationConfig != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    destinationConfig
                }

                val sizeValue = n.a()
                // In this case nothing is sampled and BitmapFactory scales by density alone, from
                // sizeValue.c up to the screen's densityDpi.
                if (sizeValue is l3.n_2 && centerInsideSizeValue == u3.g_2.c) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = sizeValue.c
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val rawWidth = options.outWidth
                    // Non-positive bounds skip both sampling and scaling.
                    if (rawWidth > 0) {
                        val rawHeight = options.outHeight
                        if (rawHeight > 0) {
                            // Swap the dimensions when the image is rotated by a quarter turn
                            val newWidth = if (rotationDegrees != 90 && rotationDegrees != 270) rawWidth else rawHeight
                            val newHeight = if (rotationDegrees != 90 && rotationDegrees != 270) rawHeight else rawWidth
                            val scale = config.e
                            val original = u3.g_2.c
                            // A target of u3.g_2.c keeps the source size; otherwise x3.e_2.d
                            // derives each target side from config.d and scale.
                            val dstWidth = if (centerInsideSizeValue == original) {
                                newWidth
                            } else {
                                x3.e_2.d(centerInsideSizeValue.a, scale)
                            }
                            val dstHeight = if (centerInsideSizeValue == original) {
                                newHeight
                            } else {
                                x3.e_2.d(centerInsideSizeValue.b, scale)
                            }

                            // highestOneBit rounds each ratio down to a power of two. For example,
                            // 4000x3000 into 1000x1000 gives 4 and 2 (3 rounded down). Ordinal 0
                            // then takes 2 and ordinal 1 takes 4.
                            val widthRatio = Integer.highestOneBit(newWidth / dstWidth)
                            val heightRatio = Integer.highestOneBit(newHeight / dstHeight)
                            val computedSampleSize = when (scale.ordinal) {
                                0 -> minOf(widthRatio, heightRatio)
                                1 -> maxOf(widthRatio, heightRatio)
                                else -> throw H1.m_2()
                            }

                            // When the target is larger than the source, the integer ratio is 0;
                            // it is raised to 1.
                            val sampleSize = if (computedSampleSize < 1) 1 else computedSampleSize
                            options.inSampleSize = sampleSize

                            // The exact ratios are measured against the sampled size. With sample
                            // 2 the example becomes 2000x1500, giving 0.5 and about 0.667.
                            val exactWidthRatio = dstWidth / (newWidth / sampleSize.toDouble())
                            val exactHeightRatio = dstHeight / (newHeight / sampleSize.toDouble())
                            // Each ordinal pairs with the opposite choice from the sampling step;
                            // in the example, ordinal 0 takes the larger ratio, about 0.667.
                            val scaleValue = when (scale.ordinal) {
                                0 -> maxOf(exactWidthRatio, exactHeightRatio)
                                1 -> minOf(exactWidthRatio, exactHeightRatio)
                                else -> throw H1.m_2()
                            }

                            // With config.f set, scaling up is prevented by capping the factor at
                            // 1.0.
                            val clampedScale = if (config.f && scaleValue > 1.0) 1.0 else scaleValue
                            val isOriginalScale = clampedScale == 1.0
                            options.inScaled = !isOriginalScale

                            // BitmapFactory scales by inTargetDensity / inDensity, so the factor
                            // is written as a ratio against Int.MAX_VALUE. For example, 0.667
                            // gives inDensity Int.MAX_VALUE and a target about two thirds of it.
                            if (!isOriginalScale) {
                                if (clampedScale > 1.0) {
                                    options.inDensity = (Int.MAX_VALUE / clampedScale).roundToInt()
                                    options.inTargetDensity = Int.MAX_VALUE
                                } else {
                                    options.inDensity = Int.MAX_VALUE
                                    options.inTargetDensity = (Int.MAX_VALUE * clampedScale).roundToInt()
                                }
                            }
                        } else {
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }

                // The full decode reads b itself and closes it afterwards.
                val decodedBitmap = b.use { source ->
                    BitmapFactory.decodeStream(M6.i_2(source, 1), null, options)
                }
                (exceptionSource.n as Exception?)?.let { throw it }

                var bitmap = decodedBitmap ?: throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                // The screen density replaces whatever density the decode options gave the bitmap.
                bitmap.density = context.resources.displayMetrics.densityDpi

                val hasRotation = isFlippedHorizontally || rotationDegrees > 0
                if (hasRotation) {
                    val transform = Matrix()
                    // Flip and rotation turn about the centre. The mapped bounds are then used to
                    // translate the result back to the origin.
                    val pivotX = bitmap.width / 2.0f
                    val pivotY = bitmap.height / 2.0f
                    if (isFlippedHorizontally) {
                        transform.postScale(-1.0f, 1.0f, pivotX, pivotY)
                    }
                    if (rotationDegrees > 0) {
                        transform.postRotate(rotationDegrees.toFloat(), pivotX, pivotY)
                    }
                    val bounds = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    transform.mapRect(bounds)
                    val leftOffset = bounds.left
                    if (leftOffset != 0.0f || bounds.top != 0.0f) {
                        transform.postTranslate(-leftOffset, -bounds.top)
                    }
                    // A quarter turn swaps the output's width and height; a null config falls back
                    // to ARGB_8888.
                    val outputBitmap = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(outputBitmap).drawBitmap(bitmap, transform, l3.j.a)
                    // The source bitmap is recycled once drawn, and the transformed copy takes its
                    // place.
                    bitmap.recycle()
                    bitmap = outputBitmap
                }

                val drawable = BitmapDrawable(context.resources, bitmap)
                // The density-only branch always sets inScaled, so it always reports true here.
                val isSampled = options.inSampleSize > 1 || options.inScaled
                return l3.f_2(drawable, isSampled)
            }
            else -> {
                // Kinds 4, 6 and 7 (Coil's painter request state, kotlinx.serialization's context
                // and hash descriptors) read library internals and nothing built them.
                throw IllegalArgumentException("LazyLoader kind " + kind)
            }
        }
    }
}
