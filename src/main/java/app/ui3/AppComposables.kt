/*
 * Collects the chat screen of the app together with small helpers for vector icons, rounding, hex
 * text, WAV chunk headers, text extraction and view models. ChatScreen gets a per-conversation
 * ChatViewModel through obtainViewModel and reads its state to draw a header, the message list,
 * notice banners and a composer. The message list is drawn by MessageBubble, and the screen opens
 * bottom sheets for stickers (StickerPicker) and for reporting a selected message. Each of the
 * four vector icon builders makes its ImageVector on its first call and stores it in a top-level
 * cache field, which later calls return. The AppComposables companion exposes several of these
 * functions under other names, with composer and mask parameters for Java callers.
 */
@file:OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)

package app.ui3

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.ExtractedText
import androidx.activity.compose.PredictiveBackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.rememberTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.collection.mutableVectorOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import bridge.DefaultViewModelProviderFactory
import androidx.media3.common.MediaItem
import androidx.media3.common.ParserException
import androidx.media3.common.Player
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.extractor.ExtractorInput
import chat.ChatBubble
import chat.ChatItem
import app.support.ChatViewModel
import chat.StickerGrid
import chat.StickersApi
import coil.compose.AsyncImage
import com.valvofen.core.api.CallPeer
import com.valvofen.core.api.Conversation
import com.valvofen.core.api.Message
import com.valvofen.core.api.Reel
import com.valvofen.core.api.Sticker
import common.Avatar
import common.CoinAmount
import common.EmptyState
import common.ErrorState
import common.Formats
import common.ListItemRow
import common.LoadableContent
import common.LoadingIndicator
import common.LocalAppColors
import common.MutedText
import common.NoticeBanner
import common.Tone
import common.rememberLoadable
import common.rememberPagedList
import icons.blockedIcon
import input.InputRecord
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull
import layouts.OverlayMeasurePolicy
import lazy.ItemProvider
import reels.ReelsApi
import session.AppSession
import session.UserRole
import wav.ChunkHeader
import java.io.Closeable
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.reflect.KClass
import androidx.media3.common.util.Log as MediaLog
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material3.ExperimentalMaterial3Api
import app.support.blockReason
import app.support.canRetry
import app.support.isMine
import app.support.isSending
import app.ui.background
import app.ui.danger
import app.ui.disabledFill
import app.ui.link
import app.ui.mutedText
import app.ui.online
import app.ui.primary
import app.ui.sheetBackground
import app.ui.surface
import app.ui.text

/**
 * Top-level icon caches start as null. sendIcon, downloadIcon, micOffIcon and tuneIcon each fill
 * their own field on their first call and return the stored instance after that, so each of those
 * icons is built only once per process.
 */
@JvmField var sendIconCache: ImageVector? = null
@JvmField var extraIconCache: ImageVector? = null
@JvmField var spareIconCache: ImageVector? = null
@JvmField var downloadIconCache: ImageVector? = null
@JvmField var auxIconCache: ImageVector? = null
@JvmField var micOffIconCache: ImageVector? = null
@JvmField var sharedIconCache: ImageVector? = null
@JvmField var tuneIconCache: ImageVector? = null

/**
 * Subclasses supply a pair of checks over an InputRecord: matches reports whether a record is
 * accepted, and read turns a record into a value, which may be null.
 */
abstract class AppComposables {
    abstract fun matches(record: InputRecord): Boolean

    abstract fun read(record: InputRecord): Any?

    /**
     * The screens and helpers of this file under the names and argument forms their callers use
     * (`AppComposables.statusChip`, `conversationPreview`…; `reelsScreen` sits with ReelsScreen);
     * Java reaches them as statics. The Java composables take the composer by hand, with
     * `$default` masks over their own parameters.
     */
    companion object {
        // Passes peerName through as ConversationRow's presence argument, and ConversationRow
        // hands that argument to Avatar.
        @Composable
        fun conversationPreview(conversation: Conversation, peerName: String?, onClick: () -> Unit) =
            ConversationRow(conversation, peerName, onClick)

        // Forwards the arguments unchanged to MessageBubble. The role decides which cost labels
        // the bubble shows.
        @Composable
        fun messageBubble(item: ChatItem, role: UserRole, onRetry: () -> Unit, onMessageClick: (Message) -> Unit) =
            MessageBubble(item, role, onRetry, onMessageClick)

        /** [PillButton]; bit 3 of [mask] leaves `highlighted` at its default. */
        @JvmStatic
        fun statusChip(
            modifier: Modifier, icon: ImageVector, label: String, highlighted: Boolean, enabled: Boolean, onClick: () -> Unit,
            composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int, mask: Int,
        ) = bridge.compose(composer) { PillButton(modifier, icon, label, if (mask and 8 != 0) false else highlighted, enabled, onClick) }

        /** [LabeledIconAction], the tint packed as on the JVM. */
        @JvmStatic
        fun sectionHeader(
            icon: ImageVector, label: String, tint: Long, contentDescription: String?, onClick: () -> Unit,
            composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
        ) = bridge.compose(composer) { LabeledIconAction(icon, label, Color(tint.toULong()), contentDescription, onClick) }

        // The call is fully qualified to the top-level function. An unqualified closeFinally here
        // would resolve to this companion member and call itself without end.
        @JvmStatic fun closeFinally(closeable: Closeable?, cause: Throwable?) = app.ui3.closeFinally(closeable, cause)

        // Returns the shared cached instance, so Java callers get the same ImageVector object as
        // Kotlin callers.
        @JvmStatic fun getSendIcon(): ImageVector = sendIcon()

        @JvmStatic fun getDownloadIcon(): ImageVector = downloadIcon()

        // Reads the state's value through isMuted. When this is called during composition, the
        // read registers the caller as dependent on that state.
        @JvmStatic fun readFlag(state: MutableState<Boolean>): Boolean = isMuted(state)
    }
}

/**
 * Builds a filled 24 by 24 icon from the path commands below on the first call only. Later calls
 * return the instance stored in micOffIconCache.
 */
fun micOffIcon(): ImageVector {
    val cached = micOffIconCache
    if (cached != null) {
        return cached
    }
    // The path is a sequence of subpaths, each closed with close(). Every subpath is filled with
    // the same black fill, and the Icon composable replaces that colour with its tint when it
    // draws.
    val path = PathBuilder().apply {
        moveTo(19.0f, 11.0f)
        horizontalLineToRelative(-1.7f)
        curveToRelative(0.0f, 0.74f, -0.16f, 1.43f, -0.43f, 2.05f)
        lineToRelative(1.23f, 1.23f)
        curveToRelative(0.56f, -0.98f, 0.9f, -2.09f, 0.9f, -3.28f)
        close()
        moveTo(14.98f, 11.17f)
        curveToRelative(0.0f, -0.06f, 0.02f, -0.11f, 0.02f, -0.17f)
        lineTo(15.0f, 5.0f)
        curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
        reflectiveCurveTo(9.0f, 3.34f, 9.0f, 5.0f)
        verticalLineToRelative(0.18f)
        lineToRelative(5.98f, 5.99f)
        close()
        moveTo(4.27f, 3.0f)
        lineTo(3.0f, 4.27f)
        lineToRelative(6.01f, 6.01f)
        lineTo(9.01f, 11.0f)
        curveToRelative(0.0f, 1.66f, 1.33f, 3.0f, 2.99f, 3.0f)
        curveToRelative(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f)
        lineToRelative(1.66f, 1.66f)
        curveToRelative(-0.71f, 0.33f, -1.5f, 0.52f, -2.31f, 0.52f)
        curveToRelative(-2.76f, 0.0f, -5.3f, -2.1f, -5.3f, -5.1f)
        lineTo(5.0f, 11.0f)
        curveToRelative(0.0f, 3.41f, 2.72f, 6.23f, 6.0f, 6.72f)
        lineTo(11.0f, 21.0f)
        horizontalLineToRelative(2.0f)
        verticalLineToRelative(-3.28f)
        curveToRelative(0.91f, -0.13f, 1.77f, -0.45f, 2.54f, -0.9f)
        lineTo(19.73f, 21.0f)
        lineTo(21.0f, 19.73f)
        lineTo(4.27f, 3.0f)
        close()
    }
    val icon = ImageVector.Builder(
        name = "Filled.MicOff",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = false,
    ).addPath(pathData = path.nodes, fill = SolidColor(Color.Black)).build()
    // Stored before returning, so that the next call takes the early return above.
    micOffIconCache = icon
    return icon
}

/**
 * Writes the path nodes directly instead of going through PathBuilder. autoMirror is true, so the
 * icon is flipped horizontally in right-to-left layouts.
 */
fun sendIcon(): ImageVector {
    val cached = sendIconCache
    if (cached != null) {
        return cached
    }
    // The capacity of 32 is only a starting size. Seven nodes are added.
    val nodes = ArrayList<PathNode>(32)
    nodes.add(PathNode.MoveTo(2.01f, 21.0f))
    nodes.add(PathNode.LineTo(23.0f, 12.0f))
    nodes.add(PathNode.LineTo(2.01f, 3.0f))
    nodes.add(PathNode.LineTo(2.0f, 10.0f))
    nodes.add(PathNode.RelativeLineTo(15.0f, 2.0f))
    nodes.add(PathNode.RelativeLineTo(-15.0f, 2.0f))
    nodes.add(PathNode.Close)
    val icon = ImageVector.Builder(
        name = "AutoMirrored.Filled.Send",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = true,
    ).addPath(pathData = nodes, fill = SolidColor(Color.Black)).build()
    sendIconCache = icon
    return icon
}

/**
 * Built and cached in the same way as micOffIcon, with tuneIconCache as its store and autoMirror
 * off.
 */
fun tuneIcon(): ImageVector {
    val cached = tuneIconCache
    if (cached != null) {
        return cached
    }
    val path = PathBuilder().apply {
        moveTo(3.0f, 17.0f)
        verticalLineToRelative(2.0f)
        horizontalLineToRelative(6.0f)
        verticalLineToRelative(-2.0f)
        lineTo(3.0f, 17.0f)
        close()
        moveTo(3.0f, 5.0f)
        verticalLineToRelative(2.0f)
        horizontalLineToRelative(10.0f)
        lineTo(13.0f, 5.0f)
        lineTo(3.0f, 5.0f)
        close()
        moveTo(13.0f, 21.0f)
        verticalLineToRelative(-2.0f)
        horizontalLineToRelative(8.0f)
        verticalLineToRelative(-2.0f)
        horizontalLineToRelative(-8.0f)
        verticalLineToRelative(-2.0f)
        horizontalLineToRelative(-2.0f)
        verticalLineToRelative(6.0f)
        horizontalLineToRelative(2.0f)
        close()
        moveTo(7.0f, 9.0f)
        verticalLineToRelative(2.0f)
        lineTo(3.0f, 11.0f)
        verticalLineToRelative(2.0f)
        horizontalLineToRelative(4.0f)
        verticalLineToRelative(2.0f)
        horizontalLineToRelative(2.0f)
        lineTo(9.0f, 9.0f)
        lineTo(7.0f, 9.0f)
        close()
        moveTo(21.0f, 13.0f)
        verticalLineToRelative(-2.0f)
        lineTo(11.0f, 11.0f)
        verticalLineToRelative(2.0f)
        horizontalLineToRelative(10.0f)
        close()
        moveTo(15.0f, 9.0f)
        horizontalLineToRelative(2.0f)
        lineTo(17.0f, 7.0f)
        horizontalLineToRelative(4.0f)
        lineTo(21.0f, 5.0f)
        horizontalLineToRelative(-4.0f)
        lineTo(17.0f, 3.0f)
        horizontalLineToRelative(-2.0f)
        verticalLineToRelative(6.0f)
        close()
    }
    val icon = ImageVector.Builder(
        name = "Filled.Tune",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = false,
    ).addPath(pathData = path.nodes, fill = SolidColor(Color.Black)).build()
    tuneIconCache = icon
    return icon
}

/**
 * Fills each "%s" in the template with the next argument, in order, and appends any arguments left
 * over in square brackets. For example, ("a %s", 1, 2) gives "a 1 [2]". Extra placeholders stay as
 * written: ("%s + %s", 1) gives "1 + %s". No other format specifiers are read.
 */
fun lenientFormat(template: String, vararg args: Any?): String {
    // Arguments are replaced in place by their string forms.
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    // A null argument becomes the text "null". An argument whose toString throws is logged at
    // WARNING level and replaced by a marker built from its class name and identity hash, so one
    // bad argument does not make the whole format call fail.
    for (index in values.indices) {
        val arg = values[index]
        values[index] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }
    // Reserves about 16 characters per argument on top of the template length. The builder grows
    // past that if it needs to.
    val builder = StringBuilder(values.size * 16 + template.length)
    var templateStart = 0
    var argIndex = 0
    // Stops at whichever runs out first, the arguments or the "%s" markers. argIndex then tells
    // how many arguments were placed.
    while (argIndex < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[argIndex])
        // Moves past the two-character marker, so that the next search starts after it.
        templateStart = placeholderStart + 2
        argIndex++
    }
    // Copies the template text that follows the last placeholder used, or the whole template when
    // no placeholder was found.
    builder.append(template, templateStart, template.length)
    // Arguments that had no placeholder are not dropped. They are listed after the text, separated
    // by commas.
    if (argIndex < values.size) {
        builder.append(" [")
        builder.append(values[argIndex])
        for (rest in argIndex + 1 until values.size) {
            builder.append(", ")
            builder.append(values[rest])
        }
        builder.append(']')
    }
    return builder.toString()
}

/**
 * Rounds each axis separately with Math.round, which rounds halves toward positive infinity. For
 * example, (1.5, -1.5) becomes (2, -1).
 */
fun roundToIntOffset(offset: Offset): IntOffset {
    val x = Math.round(offset.x)
    return IntOffset(x, Math.round(offset.y))
}

/**
 * Clamps to the Int range instead of wrapping: 3.0E9 returns Int.MAX_VALUE. NaN throws
 * IllegalArgumentException because it has no integer to map to.
 */
fun roundDoubleToInt(value: Double): Int {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    if (value > 2.147483647E09) {
        return Int.MAX_VALUE
    }
    if (value < -2.147483648E09) {
        return Int.MIN_VALUE
    }
    // Within the range checked above, Math.round gives a Long that fits in an Int, so toInt does
    // not truncate. Halves round up: 2.5 becomes 3 and -2.5 becomes -2.
    return Math.round(value).toInt()
}

/**
 * Only NaN is rejected. Math.round on a float already saturates at the Int limits, so infinities
 * become Int.MAX_VALUE or Int.MIN_VALUE.
 */
fun roundFloatToInt(value: Float): Int {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return Math.round(value)
}

/**
 * Same NaN check as the other rounding helpers. Values beyond the Long range saturate at
 * Long.MAX_VALUE or Long.MIN_VALUE.
 */
fun roundDoubleToLong(value: Double): Long {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return Math.round(value)
}

@Throws(ParserException::class)
fun skipToChunk(chunkId: Int, input: ExtractorInput, scratch: ParsableByteArray): ChunkHeader {
    var chunkHeader = ChunkHeader.peek(input, scratch)
    var id: Int
    while (true) {
        id = chunkHeader.id
        if (id == chunkId) {
            return chunkHeader
        }
        MediaLog.w("WavHeaderReader", "Ignoring unknown WAV chunk: $id")
        val size = chunkHeader.size
        // The skip counts 8 bytes on top of the chunk's declared size, plus one more byte when the
        // size is odd, so it always ends on an even boundary. For example, a size of 5 skips 14
        // bytes and a size of 4 skips 12.
        var bytesToSkip = 8L + size
        if (size % 2L != 0L) {
            bytesToSkip = 9L + size
        }
        // skipFully takes an Int, so a skip larger than Int.MAX_VALUE cannot be made. The loop is
        // left, and the code after it throws a ParserException naming the chunk id.
        if (bytesToSkip > 2147483647L) {
            break
        }
        input.skipFully(bytesToSkip.toInt())
        chunkHeader = ChunkHeader.peek(input, scratch)
    }
    // Reached only through the break above, because the loop returns as soon as it finds a match.
    throw ParserException.createForUnsupportedContainerFeature("Chunk is too large (~2GB+) to skip; id: $id")
}

/**
 * Packs the whole field text for the input method, with offsets counted from the start of the
 * text. partialStartOffset -1 marks the text as the full content rather than a changed part of it.
 */
fun toExtractedText(value: TextFieldValue): ExtractedText {
    val extractedText = ExtractedText()
    val text = value.annotatedString.text
    extractedText.text = text
    extractedText.startOffset = 0
    extractedText.partialEndOffset = text.length
    extractedText.partialStartOffset = -1
    val selection = value.selection
    // min and max put the selection in order even when it was made backwards. A selection with
    // start 7 and end 3 is reported as 3 to 7.
    extractedText.selectionStart = selection.min
    extractedText.selectionEnd = selection.max
    // 1 marks single-line text.
    extractedText.flags = if (!value.annotatedString.text.contains('\n')) 1 else 0
    return extractedText
}

/**
 * Resolves a view model from the owner's store. An explicit factory is used first, then the
 * owner's default factory with the given extras, then DefaultViewModelProviderFactory with empty
 * extras. If the store already holds an instance under the key, the provider returns that instance
 * and no factory is called.
 */
@Composable
fun <VM : ViewModel> obtainViewModel(
    modelClass: KClass<VM>,
    owner: ViewModelStoreOwner,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras,
): VM {
    val provider = if (factory != null) {
        ViewModelProvider(owner.viewModelStore, factory, extras)
    } else if (owner is HasDefaultViewModelProviderFactory) {
        ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
    } else {
        ViewModelProvider(owner.viewModelStore, DefaultViewModelProviderFactory, CreationExtras.Empty)
    }
    // An explicit key is used exactly as given. Without a key, the class's qualified name is added
    // to a fixed prefix, so there is one instance per class in the store. ChatViewModel would be
    // stored under "androidx.lifecycle.ViewModelProvider.DefaultKey:app.support.ChatViewModel".
    return if (key != null) {
        provider[key, modelClass]
    } else {
        // Local and anonymous classes have no qualified name, so they cannot form a default key
        // and are rejected.
        val canonicalName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass]
    }
}

/**
 * Builds an options Bundle under the identity library's string keys. The server client id is fixed
 * in code, and the nonce, linked service id and token deposition scopes are left null. The bundle
 * restricts choice to accounts already authorised, and turns off auto-select and verified-phone
 * requests.
 */
fun googleIdOptionBundle(): Bundle {
    val bundle = Bundle()
    bundle.putString(
        "com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID",
        "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com",
    )
    bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE", null)
    bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS", true)
    bundle.putString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_LINKED_SERVICE_ID", null)
    bundle.putStringArrayList("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN_DEPOSITION_SCOPES", null)
    bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_REQUEST_VERIFIED_PHONE_NUMBER", false)
    bundle.putBoolean("com.google.android.libraries.identity.googleid.BUNDLE_KEY_AUTO_SELECT_ENABLED", false)
    return bundle
}

@Composable
fun ChatScreen(
    conversationId: String,
    onBack: () -> Unit,
    onOpenProfile: (Conversation) -> Unit,
    onReport: (Conversation, CallPeer) -> Unit,
    onCall: ((Conversation, Boolean) -> Unit)?,
    onTopUp: () -> Unit,
    onExit: () -> Unit = {},
) {
    // Keys the view model by conversation id, so each conversation gets its own ChatViewModel in
    // the shared store. Opening another conversation does not reuse the first one's state.
    val viewModelKey = "chat:$conversationId"
    // The initializer is remembered per conversationId, so the lambda changes only when the
    // conversation does.
    val initializer = remember(conversationId) { { _: CreationExtras -> ChatViewModel(conversationId) } }
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The factory is built again on every recomposition. It is only called when the store has no
    // view model under viewModelKey yet, so a rebuilt factory never replaces an existing
    // ChatViewModel.
    val factoryBuilder = InitializerViewModelFactoryBuilder()
    factoryBuilder.addInitializer(ChatViewModel::class, initializer)
    val viewModel = obtainViewModel(
        ChatViewModel::class,
        owner,
        viewModelKey,
        factoryBuilder.build(),
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty,
    )
    val error = viewModel.error
    val isPeerTyping = viewModel.isPeerTyping
    val peerStatus = viewModel.peerStatus
    val colors = LocalAppColors.current
    // The draft survives configuration changes and process recreation through rememberSaveable.
    // The sheet flags, the menu flag and the selected message use plain remember, so they reset in
    // those cases.
    val draft = rememberSaveable { mutableStateOf("") }
    val showStickers = remember { mutableStateOf(false) }
    val menuExpanded = remember { mutableStateOf(false) }
    val selectedMessage = remember { mutableStateOf<Message?>(null) }
    val listState = rememberLazyListState()
    val settings = AppSession.config.value?.settings
    val maxLengthElement = settings?.get("chat.max_length")
    // The server setting chat.max_length caps the draft length. It applies only when it is a JSON
    // number that fits in a long, and otherwise the limit is 500.
    val maxLength = ((maxLengthElement as? JsonPrimitive)?.longOrNull ?: 500L).toInt()

    // Keyed on the item count, so the list scrolls to the newest item whenever items are added or
    // removed. Changes to existing items, such as a status update, do not scroll the list.
    LaunchedEffect(viewModel.items().size) {
        val items = viewModel.items()
        if (items.isNotEmpty()) {
            listState.animateScrollToItem(items.size - 1)
        }
    }
    val needsTopUp = viewModel.needsTopUp.value
    // Keyed on the flag's value, so onTopUp runs each time needsTopUp becomes true, including on
    // first composition if it is already true. It does not run again while the flag stays true.
    LaunchedEffect(needsTopUp) {
        if (needsTopUp) {
            onTopUp()
        }
    }

    Column(Modifier.fillMaxSize().background(colors.background).imePadding()) {
        val conversation = viewModel.conversation.value
        Row(
            Modifier.fillMaxWidth().background(colors.surface).padding(horizontal = 4.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = colors.text)
            }
            if (conversation != null) {
                val peer = conversation.peer
                Row(
                    Modifier.weight(1f).clickable { onOpenProfile(conversation) },
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Avatar(peer.avatarUrl, peer.displayName, 40, peerStatus.value)
                    Column {
                        Text(
                            peer.displayName,
                            fontWeight = FontWeight.SemiBold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        // A status of "ONLINE" is shown as "Online": it is lowercased, then its
                        // first character is uppercased. A null or empty status gives an empty
                        // string, and the blank check below then hides the line.
                        val statusText = if (isPeerTyping.value) {
                            "typing\u2026"
                        } else {
                            val lower = (peerStatus.value ?: "").lowercase(Locale.ROOT)
                            if (lower.isNotEmpty()) {
                                lower[0].toString().uppercase(Locale.ROOT) + lower.substring(1)
                            } else {
                                lower
                            }
                        }
                        if (!statusText.isBlank()) {
                            Text(
                                statusText,
                                color = if (!isPeerTyping.value && peerStatus.value != "ONLINE") colors.mutedText else colors.online,
                                fontSize = 12.sp,
                            )
                        }
                    }
                }
                // The call buttons appear only when a call callback is given. The Boolean passed
                // to it is false for the voice button and true for the video button.
                if (onCall != null) {
                    IconButton(onClick = { onCall(conversation, false) }) {
                        Icon(Icons.Filled.Call, contentDescription = null, tint = colors.text)
                    }
                    IconButton(onClick = { onCall(conversation, true) }) {
                        Icon(Icons.Filled.Videocam, contentDescription = null, tint = colors.text)
                    }
                }
                Box {
                    IconButton(onClick = { menuExpanded.value = true }) {
                        Icon(Icons.Filled.MoreVert, contentDescription = null, tint = colors.text)
                    }
                    DropdownMenu(
                        expanded = menuExpanded.value,
                        onDismissRequest = { menuExpanded.value = false },
                    ) {
                        // Each menu item closes the menu first, so the menu is not left open
                        // behind the profile or report screen.
                        DropdownMenuItem(
                            text = { Text("View profile") },
                            onClick = {
                                menuExpanded.value = false
                                onOpenProfile(conversation)
                            },
                        )
                        DropdownMenuItem(
                            text = { Text("Report") },
                            onClick = {
                                menuExpanded.value = false
                                onReport(conversation, conversation.peer)
                            },
                        )
                    }
                }
            } else {
                // Fills the space where the peer section would be, so the back button keeps its
                // place while the conversation is loading.
                Spacer(Modifier.weight(1f))
            }
        }

        Box(Modifier.weight(1f).fillMaxWidth()) {
            // Loading takes priority, then the message list when there is no error, then the error
            // view with a reload action. The non-null assertion in the last branch holds because
            // that branch is reached only when error.value is not null.
            if (viewModel.isLoading.value) {
                LoadingIndicator()
            } else if (error.value == null) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // Every bubble is drawn with UserRole.USER, so the cost labels follow the
                    // sender's view. A tap stores the message, which opens the report sheet below.
                    items(viewModel.items()) { item ->
                        MessageBubble(
                            item,
                            UserRole.USER,
                            onRetry = { viewModel.retry(item) },
                            onMessageClick = { selectedMessage.value = it },
                        )
                    }
                }
            } else {
                ErrorState(error.value!!.message, onRetry = { viewModel.reload() })
            }
        }

        // The warning banner appears only when the newest item was blocked and cannot be retried.
        // A blocked message that can be retried shows only its inline "Retry" link inside
        // MessageBubble.
        val blockReason = viewModel.items().lastOrNull()?.blockReason
        if (blockReason != null) {
            val lastItem = viewModel.items().lastOrNull()
            if (lastItem != null && !lastItem.canRetry) {
                Box(Modifier.padding(horizontal = 16.dp, vertical = 6.dp)) {
                    NoticeBanner(
                        "Message not sent: $blockReason. Sharing phone numbers or moving to other apps isn't allowed. You were not charged.",
                        Tone.Bad,
                        blockedIcon(),
                    )
                }
            }
        }
        // Shown once the conversation is loaded and reports that chat is unavailable. The text
        // field below is disabled in the same case.
        if (conversation != null && !conversation.chatAvailable) {
            Box(Modifier.padding(horizontal = 16.dp, vertical = 6.dp)) {
                NoticeBanner(conversation.peer.displayName + " isn't accepting chats right now.", Tone.Gold)
            }
        }

        Column(Modifier.fillMaxWidth().background(colors.surface).padding(horizontal = 12.dp, vertical = 8.dp)) {
            if (conversation != null) {
                Row(
                    Modifier.fillMaxWidth().padding(bottom = 6.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Shows either the free-next-message note or the price per message. The wallet
                    // balance appears at the right once the wallet has loaded.
                    if (conversation.nextMessageFree) {
                        MutedText("Next message is free", fontSize = 12.sp)
                    } else {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            CoinAmount(conversation.pricePerMessage.toString(), 11.sp)
                            MutedText(" per message", fontSize = 12.sp)
                        }
                    }
                    val wallet = viewModel.wallet.value
                    if (wallet != null) {
                        MutedText("Balance " + Formats.coins(wallet.totalCoins), fontSize = 12.sp)
                    }
                }
            }
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = { showStickers.value = true }) {
                    Icon(Icons.Filled.Face, contentDescription = null, tint = colors.text)
                }
                Box(
                    Modifier
                        .weight(1f)
                        .heightIn(min = 46.dp)
                        .clip(RoundedCornerShape(23.dp))
                        .background(colors.background)
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // A placeholder drawn under the field while the draft is empty. BasicTextField
                    // has no built-in hint.
                    if (draft.value.isEmpty()) {
                        Text("Message", color = colors.mutedText, fontSize = 15.sp)
                    }
                    BasicTextField(
                        value = draft.value,
                        onValueChange = { text ->
                            if (text.length <= maxLength) {
                                draft.value = text
                                viewModel.notifyTyping()
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = conversation == null || conversation.chatAvailable,
                        textStyle = TextStyle(color = colors.text, fontSize = 15.sp),
                        maxLines = 4,
                        cursorBrush = SolidColor(colors.primary),
                    )
                }
                // The send button is disabled and drawn with the disabled fill while the draft is
                // blank. Sending hands the draft to the view model and then clears the field at
                // once.
                IconButton(
                    onClick = {
                        viewModel.send(draft.value)
                        draft.value = ""
                    },
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(if (draft.value.isBlank()) colors.disabledFill else colors.primary),
                    enabled = !draft.value.isBlank(),
                ) {
                    Icon(sendIcon(), contentDescription = null, tint = Color.White)
                }
            }
        }
    }

    // Picking a sticker sends it and closes the sheet in the same callback.
    if (showStickers.value) {
        ModalBottomSheet(
            onDismissRequest = { showStickers.value = false },
            containerColor = colors.surface,
        ) {
            StickerPicker { sticker ->
                viewModel.sendSticker(sticker)
                showStickers.value = false
            }
        }
    }
    // The sheet stays open while selectedMessage is non-null. Dismissing it sets selectedMessage
    // to null, which closes it.
    val message = selectedMessage.value
    if (message != null) {
        ModalBottomSheet(
            onDismissRequest = { selectedMessage.value = null },
            containerColor = colors.surface,
        ) {
            Text(message.body ?: "", color = colors.text, modifier = Modifier.padding(16.dp))
            // The host's messages can be reported (DispatchTask 1): a reason tapped is sent, and
            // the sheet, which selectedMessage holds open, closes once the server has it.
            if (message.senderType != "user") {
                Text("Report this message", color = colors.mutedText, fontSize = 13.sp, modifier = Modifier.padding(horizontal = 16.dp))
                for ((code, label) in app.ui.ReportOptions.reportReasons) {
                    Text(
                        label,
                        color = colors.text,
                        modifier = Modifier.fillMaxWidth().clickable {
                            app.support.DispatchTask(viewModel, message, mutableStateOf<String?>(code), selectedMessage, 1).invoke()
                        }.padding(horizontal = 16.dp, vertical = 10.dp),
                    )
                }
            }
        }
    }
}

/**
 * Builds the preview line from the last message. It prefixes "You: " when the sender type is
 * "user", shows "Sticker" for sticker messages and uses an empty body when the text is null. A
 * conversation with no last message gets an invitation instead.
 */
@Composable
fun ConversationRow(conversation: Conversation, presence: String?, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    val lastMessage = conversation.lastMessage
    val preview = if (lastMessage == null) {
        "Say hi \u2014 your first message is free"
    } else {
        val prefix = if (lastMessage.senderType != "user") "" else "You: "
        if (lastMessage.type == "STICKER") {
            prefix + "Sticker"
        } else {
            prefix + (lastMessage.body ?: "")
        }
    }
    ListItemRow(
        conversation.peer.displayName,
        preview,
        { Avatar(conversation.peer.avatarUrl, conversation.peer.displayName, 48, presence) },
        { Text(conversation.pricePerMessage.toString(), color = colors.mutedText, fontSize = 12.sp) },
        onClick,
        false,
        false,
    )
}

/**
 * Puts first in the high 32 bits and second in the low 32 bits. Masking second stops a negative
 * value from sign-extending over first: packInts(1, -1) is 0x00000001FFFFFFFF.
 */
fun packInts(first: Int, second: Int): Long {
    return (second.toLong() and 0xffffffffL) or (first.toLong() shl 32)
}

@Composable
fun MessageBubble(
    item: ChatItem,
    role: UserRole,
    onRetry: () -> Unit,
    onMessageClick: (Message) -> Unit,
) {
    val colors = LocalAppColors.current
    val message = item.message
    val canRetry = item.canRetry
    val text = item.text
    val isMine = item.isMine
    val meta = StringBuilder()
    // Builds the meta line in order: a cost label, the time, the delivery state for the user's own
    // messages, then a refund mark. An own USER message that cost 3 coins and has status READ
    // gives "3 coins · <time> · Read". A message with no parseable time gets an empty time.
    if (message != null) {
        val cost = message.coinsCharged
        if (isMine && role == UserRole.USER) {
            meta.append(if (cost > 0L) "$cost coins \u00b7 " else "Free \u00b7 ")
        }
        // A host sees "Paid" only on incoming messages that charged coins. Outgoing cost labels
        // are shown only for the USER role.
        if (!isMine && role == UserRole.HOST && cost > 0L) {
            meta.append("Paid \u00b7 ")
        }
        val time = Formats.parseInstant(message.createdAt)?.atZone(Formats.zone)?.format(Formats.timeFormatter) ?: ""
        meta.append(time)
        if (isMine) {
            meta.append(
                when (message.status) {
                    "READ" -> " \u00b7 Read"
                    "DELIVERED" -> " \u00b7 Delivered"
                    else -> ""
                },
            )
        }
        if (message.refunded) {
            meta.append(" \u00b7 Refunded")
        }
    } else if (item.isSending) {
        meta.append("Sending\u2026")
    }
    val metaText = meta.toString()

    // A blocked item is drawn as the user's own bubble in the bad tone, whatever the value of
    // isMine. A blocked sticker, which has no text, is labelled "Sticker".
    if (item.blockReason != null) {
        Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.End) {
            ChatBubble(text ?: "Sticker", true, null, Tone.Bad)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    if (canRetry) "Not sent \u00b7 " else "Blocked \u00b7 not charged",
                    color = colors.danger,
                    fontSize = 11.sp,
                )
                if (canRetry) {
                    Text(
                        "Retry",
                        Modifier.clickable(onClick = onRetry),
                        color = colors.link,
                        fontSize = 11.sp,
                    )
                }
            }
        }
        return
    }

    // System messages are centred muted text with no meta line and no click handler.
    if (message?.type == "SYSTEM") {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            MutedText(message.body ?: "", fontSize = 12.sp)
        }
        return
    }

    // A sticker on the item itself comes before the message's sticker, so an item that has no
    // server message yet can still show its image.
    val sticker = item.sticker ?: message?.sticker
    Box(
        Modifier.fillMaxWidth().clickable(enabled = message != null && !isMine) {
            if (message != null) {
                onMessageClick(message)
            }
        },
    ) {
        if (sticker != null) {
            Column(Modifier.fillMaxWidth(), horizontalAlignment = if (isMine) Alignment.End else Alignment.Start) {
                AsyncImage(model = sticker.imageUrl, contentDescription = "Sticker", modifier = Modifier.size(96.dp))
                Text(metaText, color = colors.mutedText, fontSize = 11.sp)
            }
        } else {
            ChatBubble(text ?: "", item.isMine, metaText, null)
        }
    }
}

/**
 * Reads the state's value, so a call made during composition recomposes the caller when the state
 * changes.
 */
fun isInPredictiveBack(state: MutableState<Boolean>): Boolean {
    return state.value
}

@Composable
fun LabeledIconAction(
    icon: ImageVector,
    label: String,
    tint: Color,
    contentDescription: String?,
    onClick: () -> Unit,
) {
    // The click label and the icon's content description are the same string, so screen readers
    // announce the action once.
    Column(
        Modifier.clickable(onClickLabel = contentDescription, role = Role.Button, onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(icon, contentDescription, Modifier.size(30.dp), tint)
        Text(label, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
fun PillButton(
    modifier: Modifier,
    icon: ImageVector,
    label: String,
    highlighted: Boolean = false,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // When not highlighted, the fill is a translucent white. A disabled pill keeps its fill colour
    // but drops it to 40% alpha.
    val fill = if (highlighted) LocalAppColors.current.primary else Color(0x29FFFFFF)
    // Clipping comes before the background and the click handler, so both the fill and the ripple
    // follow the rounded corners. The padding comes after clickable, so the padded area is part of
    // the touch target.
    Row(
        modifier
            .heightIn(min = 44.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(if (!enabled) fill.copy(alpha = 0.4f) else fill, RectangleShape)
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.size(18.dp), Color.White)
        // The leading space puts a gap between the icon and the label without a Spacer.
        Text(" $label", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
    }
}

/**
 * Same plain state read as isInPredictiveBack. The Java-facing readFlag goes through this
 * function.
 */
fun isMuted(state: MutableState<Boolean>): Boolean {
    return state.value
}

@Composable
fun OverlayLayout(modifier: Modifier, content: @Composable () -> Unit) {
    // Hands its children to OverlayMeasurePolicy for measuring and placing them.
    Layout(content = content, modifier = modifier, measurePolicy = OverlayMeasurePolicy)
}

@Composable
fun StickerPicker(onSelect: (Sticker) -> Unit) {
    // Loads the sticker list through rememberLoadable under the key "stickers". LoadableContent
    // draws the grid only once the list is ready.
    val stickers = rememberLoadable("stickers") { StickersApi.list() }
    Box(Modifier.fillMaxWidth().heightIn(min = 200.dp, max = 420.dp).padding(horizontal = 16.dp)) {
        LoadableContent(stickers) { list -> StickerGrid(list, onSelect) }
    }
}

/**
 * Starts tracking on the session-wide scope, so the request is not cancelled when the calling
 * composable leaves composition. The caller gets no result and sees no failure.
 */
fun reportReelEvent(reelId: String, event: String, durationMs: Long?) {
    AppSession.scope.launch {
        ReelsApi.trackEvent(reelId, event, durationMs)
    }
}

/**
 * Peeks the first chunk header and then the four bytes after it. The input is accepted only when
 * the chunk id and the form type both match the expected values.
 */
fun isWavFile(input: ExtractorInput): Boolean {
    val scratch = ParsableByteArray(8)
    val chunkId = ChunkHeader.peek(input, scratch).id
    // "RIFF" or "RF64"
    if (chunkId != 1380533830 && chunkId != 1380333108) {
        return false
    }
    // The scratch buffer is reused: its position is reset to 0 so that readInt reads the four
    // bytes just peeked, as a big-endian int.
    input.peekFully(scratch.data, 0, 4)
    scratch.setPosition(0)
    val formType = scratch.readInt()
    // "WAVE"
    if (formType != 1463899717) {
        MediaLog.w("WavHeaderReader", "Unsupported form type: $formType")
        return false
    }
    return true
}

/**
 * Closes the resource after a block has ended. With no earlier failure, an exception from close
 * propagates. With an earlier failure, any exception from close is attached to it as suppressed,
 * so the first error stays the one reported. A null closeable does nothing.
 */
fun closeFinally(closeable: Closeable?, cause: Throwable?) {
    if (closeable != null) {
        if (cause == null) {
            closeable.close()
            return
        }
        try {
            closeable.close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
    }
}

/**
 * Checks only the upper bound. toIndex equal to size is allowed, as for an exclusive end, and
 * negative values are not checked here.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * Turns each pair of hex digits into one byte, high digit first. Upper- and lower-case digits both
 * work through Character.digit. "a0" gives 10 * 16 + 0 = 160, stored as the byte -96. An empty
 * string gives an empty array.
 */
fun hexDecode(hex: String): ByteArray {
    if (hex.length % 2 != 0) {
        throw IllegalArgumentException("Expected a string of even length")
    }
    val size = hex.length / 2
    val bytes = ByteArray(size)
    for (index in 0 until size) {
        val charIndex = index * 2
        val high = Character.digit(hex[charIndex], 16)
        val low = Character.digit(hex[charIndex + 1], 16)
        if (high == -1 || low == -1) {
            throw IllegalArgumentException("input is not hexadecimal")
        }
        // A value above 127 wraps on toByte into the negative byte range. hexEncode undoes this by
        // masking with 0xff.
        bytes[index] = (high * 16 + low).toByte()
    }
    return bytes
}

/**
 * Writes two lowercase hex digits per byte. The 0xff mask turns a negative byte back into 0–255:
 * the byte -96 becomes 160, which writes "a0".
 */
fun hexEncode(bytes: ByteArray): String {
    val builder = StringBuilder(bytes.size * 2)
    for (byte in bytes) {
        val value = byte.toInt() and 0xff
        builder.append("0123456789abcdef"[value / 16])
        builder.append("0123456789abcdef"[value % 16])
    }
    return builder.toString()
}

/**
 * Keeps an item's position stable when the data changes. The index is kept when there is no key,
 * the provider is empty, or the key is still found at that index. Otherwise the key is looked up,
 * so an item with key k that moved from 3 to 5 returns 5. A key no longer present falls back to
 * the old index.
 */
fun findIndexByKey(index: Int, itemProvider: ItemProvider, key: Any?): Int {
    if (key != null && itemProvider.itemCount != 0 &&
        (index >= itemProvider.itemCount || key != itemProvider.getKey(index))
    ) {
        val newIndex = itemProvider.getIndex(key)
        if (newIndex != -1) {
            return newIndex
        }
    }
    return index
}

/** Typeface style: 0 normal, 1 bold, 2 italic, 3 bold italic. */
fun typefaceStyle(fontStyle: Int, fontWeight: FontWeight): Int {
    // W600 and heavier count as bold, so SemiBold combined with italic returns 3 and Medium
    // combined with italic returns 2. A fontStyle value of 1 is the only one treated as italic.
    val isBold = fontWeight >= FontWeight.W600
    val isItalic = fontStyle == 1
    if (isItalic && isBold) {
        return 3
    }
    if (isBold) {
        return 1
    }
    if (isItalic) {
        return 2
    }
    return 0
}

/**
 * Built and cached in the same way as micOffIcon, with downloadIconCache as its store.
 */
fun downloadIcon(): ImageVector {
    val cached = downloadIconCache
    if (cached != null) {
        return cached
    }
    val path = PathBuilder().apply {
        moveTo(5.0f, 20.0f)
        horizontalLineToRelative(14.0f)
        verticalLineToRelative(-2.0f)
        horizontalLineTo(5.0f)
        verticalLineTo(20.0f)
        close()
        moveTo(19.0f, 9.0f)
        horizontalLineToRelative(-4.0f)
        verticalLineTo(3.0f)
        horizontalLineTo(9.0f)
        verticalLineToRelative(6.0f)
        horizontalLineTo(5.0f)
        lineToRelative(7.0f, 7.0f)
        lineTo(19.0f, 9.0f)
        close()
    }
    val icon = ImageVector.Builder(
        name = "Filled.Download",
        defaultWidth = 24.dp,
        defaultHeight = 24.dp,
        viewportWidth = 24f,
        viewportHeight = 24f,
        autoMirror = false,
    ).addPath(pathData = path.nodes, fill = SolidColor(Color.Black)).build()
    downloadIconCache = icon
    return icon
}
