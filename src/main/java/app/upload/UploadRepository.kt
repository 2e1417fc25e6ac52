/*
 * Uploads bytes in three steps: create an upload ticket through the API, send the bytes directly
 * to the ticket's URL on the plain client, then mark the upload complete. Images are first
 * downsampled and re-encoded as JPEG on the IO dispatcher, then follow the same path.
 */
package app.upload

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.network.call
import com.valvofen.core.api.Api
import com.valvofen.core.api.UploadCreate
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Two-phase upload: request an upload ticket, send the bytes to the ticket's URL, then mark it complete. */
class UploadRepository(private val api: Api, private val plain: OkHttpClient) {
    suspend fun uploadFile(fileName: String, mimeType: String, bytes: ByteArray): String {
        val ticket = call { postUploads(UploadCreate(fileName, mimeType, bytes.size.toLong())) }
        // Ticket header values become strings, with JSON null and non-primitive values turned into
        // empty strings. A missing map gives no headers.
        val headers = ticket.headers?.mapValues { (it.value as? JsonPrimitive)?.takeIf { p -> p !is JsonNull }?.content ?: "" } ?: emptyMap()
        withContext(Dispatchers.IO) {
            val b = Request.Builder().url(ticket.url)
            // The method comes from the ticket and is uppercased, e.g. "put" becomes "PUT".
            b.method(ticket.method.uppercase(), bytes.toRequestBody(mimeType.toMediaTypeOrNull()))
            headers.forEach { (k, v) -> b.header(k, v) }
            // Content-Type is added only if no ticket header already names it, compared
            // case-insensitively.
            if (headers.keys.none { it.equals("Content-Type", true) }) b.header("Content-Type", mimeType)
            // A non-2xx response throws before completion is requested, so a failed transfer is
            // never marked complete.
            plain.newCall(b.build()).execute().use { resp ->
                if (!resp.isSuccessful) throw ApiException(resp.code, "UPLOAD_FAILED", "Upload failed (${resp.code}). Please try again.", null)
                resp.header("ETag")?.trim('"')
            }
        }
        // Runs only after the bytes were accepted, and the returned id is the ticket's uploadId.
        call { postUploadsByUploadIdComplete(ticket.uploadId) }
        return ticket.uploadId
    }

    /**
     * [uploadImage] under the name the profile save calls: [purpose] ("avatar") is the ticket's
     * purpose, and the result the upload id that PATCH v1/me takes as avatar_upload_id.
     */
    suspend fun upload(context: Context, uri: Uri, purpose: String): String = uploadImage(context, uri, purpose)

    /** Compress (max 1600px, JPEG q=85) then upload. */
    suspend fun uploadImage(context: Context, uri: Uri, fileName: String): String {
        val jpeg = withContext(Dispatchers.IO) { compressImage(context, uri) }
        return uploadFile(fileName, "image/jpeg", jpeg)
    }

    companion object {
        /** Decodes with power-of-two subsampling above 3200px, scales the long edge down to 1600px
         *  and encodes as JPEG. */
        fun compressImage(context: Context, uri: Uri): ByteArray {
            val opts = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, opts) }
            // Doubles the sample size until both edges fit within 3200px, e.g. 7000x5000 gives
            // 3500x2500 at 2, which is still too wide, then 1750x1250 at 4.
            var sample = 1; while (opts.outWidth / sample > 3200 || opts.outHeight / sample > 3200) sample *= 2
            val decoded = BitmapFactory.Options().apply { inSampleSize = sample }
            val bmp = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, decoded) }
                ?: throw IOException("Can't read image")
            // The ratio is capped at 1, so images under 1600px are never enlarged. A 1750x1250
            // bitmap gives about 0.914 and scales to roughly 1600x1142.
            val ratio = min(1f, 1600f / maxOf(bmp.width, bmp.height))
            val scaled = if (ratio < 1f) Bitmap.createScaledBitmap(bmp, (bmp.width * ratio).toInt(), (bmp.height * ratio).toInt(), true) else bmp
            return ByteArrayOutputStream().use { out -> scaled.compress(Bitmap.CompressFormat.JPEG, 85, out); out.toByteArray() }
        }
    }
}
