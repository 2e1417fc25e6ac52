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
import androidx.compose.foundation.lazy.layout.lazyLayoutSemantics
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
import androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory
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
import common.rememberCallLauncher
import common.rememberLoadable
import common.rememberPagedList
import compat.parentActivityIntent
import changes.OperationStack
import collection.binarySearch
import collection.compactSparseArray
import deeplink.DeepLinkRequest
import geometry.boundsInWindow
import icons.blockedIcon
import input.InputRecord
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull
import layouts.OverlayMeasurePolicy
import lazy.ItemProvider
import navcompose.ComposeDialogNavigator
import navcompose.ComposeScreenNavigator
import navcompose.EntryContent
import navigation.BackStackEntry
import navigation.BackStackEntryState
import navigation.ControllerViewModel
import navigation.Destination
import navigation.GraphBuilder
import navigation.NavDefaults
import navigation.NavigationController
import navigation.NavigationGraph
import navigation.NavigationOptions
import navigation.NavigatorState
import navigation.deepLinkStepOptions
import navigation.navOptions
import pager.PageSizing
import pager.PagerBeyondBoundsState
import pager.PagerBringIntoViewSpec
import pager.PagerFlingWrapper
import pager.PagerIntervalContent
import pager.PagerItemProvider
import pager.PagerMeasurePolicy
import pager.PagerSemanticState
import pager.PagerStateCore
import pager.addPagerScrollActions
import pager.awaitPagerGestures
import presence.rememberHostPresence
import reels.ReelDetails
import app.call.ui.ReelPage
import reels.ReelsApi
import runtime.composeRuntimeError
import scrollcapture.CaptureCandidate
import scrolling.scrollingContainer
import semantics.SemanticsActionKeys
import semantics.SemanticsKeys
import semantics.ScrollRange
import semantics.SemanticsTreeNode
import session.AppSession
import session.UserRole
import shared.LazyLayoutHost
import shared.destinationDisplayName
import shared.destinationHierarchy
import shared.rememberStartCall
import snapping.FlingBehaviorSpec
import snapping.SnapAnchor
import support.DialogHost
import support.beyondBoundsModifier
import unit.PixelRect
import wav.ChunkHeader
import java.io.Closeable
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.reflect.KClass
import androidx.media3.common.util.Log as MediaLog

typealias NavEnter = (AnimatedContentTransitionScope<BackStackEntry>) -> EnterTransition
typealias NavExit = (AnimatedContentTransitionScope<BackStackEntry>) -> ExitTransition

@JvmField var sendIconCache: ImageVector? = null
@JvmField var extraIconCache: ImageVector? = null
@JvmField var spareIconCache: ImageVector? = null
@JvmField var downloadIconCache: ImageVector? = null
@JvmField var auxIconCache: ImageVector? = null
@JvmField var micOffIconCache: ImageVector? = null
@JvmField var sharedIconCache: ImageVector? = null
@JvmField var tuneIconCache: ImageVector? = null

abstract class AppComposables {
    abstract fun matches(record: InputRecord): Boolean

    abstract fun read(record: InputRecord): Any?
}

/**
 * Built on the first call and reused after that through micOffIconCache.
 */
fun micOffIcon(): ImageVector {
    val cached = micOffIconCache
    if (cached != null) {
        return cached
    }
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
    micOffIconCache = icon
    return icon
}

/**
 * autoMirror flips this icon in right-to-left layouts. It is built once and then cached.
 */
fun sendIcon(): ImageVector {
    val cached = sendIconCache
    if (cached != null) {
        return cached
    }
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
 * Built on the first call and reused after that through tuneIconCache.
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
 * A `%s` with no argument left stays literal, and extra arguments are appended in brackets. For
 * example, ("a %s b %s", 1) gives "a 1 b %s", and ("x %s", 1, 2) gives "x 1 [2]".
 */
fun lenientFormat(template: String, vararg args: Any?): String {
    // Arguments are replaced in place by their string forms.
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (index in values.indices) {
        val arg = values[index]
        values[index] = if (arg == null) {
            "null"
        } else {
            // A toString that throws is logged and replaced by a marker naming the class, identity
            // hash and exception, so formatting itself never fails on a bad argument.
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
    // The initial capacity assumes about 16 characters per argument plus the template.
    val builder = StringBuilder(values.size * 16 + template.length)
    var templateStart = 0
    var argIndex = 0
    while (argIndex < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[argIndex])
        // Searching resumes after the two-character placeholder, so text produced by an argument
        // is never scanned for placeholders.
        templateStart = placeholderStart + 2
        argIndex++
    }
    builder.append(template, templateStart, template.length)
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
 * Each axis rounds halves upward, so (1.5, -1.5) becomes (2, -1).
 */
fun roundToIntOffset(offset: Offset): IntOffset {
    val x = Math.round(offset.x)
    return IntOffset(x, Math.round(offset.y))
}

/**
 * Inputs beyond the Int range saturate to the nearest bound instead of wrapping. Math.round rounds
 * halves upward, so 2.5 gives 3 and -2.5 gives -2.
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
    return Math.round(value).toInt()
}

/**
 * Math.round on a Float already saturates to the Int range, so only NaN needs rejecting.
 */
fun roundFloatToInt(value: Float): Int {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return Math.round(value)
}

/**
 * Math.round on a Double saturates to the Long range, and NaN is rejected explicitly instead of
 * becoming 0.
 */
fun roundDoubleToLong(value: Double): Long {
    if (value.isNaN()) {
        throw IllegalArgumentException("Cannot round NaN value.")
    }
    return Math.round(value)
}

/**
 * Each parameter owns one bit of the mask, so pushing the same argument twice for the current
 * operation is an error. This requires a parameter index below 32.
 */
fun pushIntArgument(operations: OperationStack, parameter: Int, value: Int) {
    val mask = 1 shl parameter
    val pushed = operations.pushedIntMask
    if (pushed and mask != 0) {
        composeRuntimeError("Already pushed argument " + operations.topOperation().intParamName(parameter))
    }
    operations.pushedIntMask = mask or pushed
    // The top operation's int slots are the last `ints` entries of the array. For example, with
    // intArgsSize 5 and an operation taking 2 ints, parameter 1 lands at index 4.
    operations.intArgs[operations.intArgsSize - operations.topOperation().ints + parameter] = value
}

fun pushObjectArgument(operations: OperationStack, parameter: Int, value: Any?) {
    val mask = 1 shl parameter
    val pushed = operations.pushedObjectMask
    if (pushed and mask != 0) {
        composeRuntimeError("Already pushed argument " + operations.topOperation().objectParamName(parameter))
    }
    operations.pushedObjectMask = mask or pushed
    // Object arguments use the same layout. The slots for the top operation are the final
    // `objects` entries.
    operations.objectArgs[operations.objectArgsSize - operations.topOperation().objects + parameter] = value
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
        // Every unmatched chunk is logged by its numeric id before it is skipped.
        MediaLog.w("WavHeaderReader", "Ignoring unknown WAV chunk: $id")
        val size = chunkHeader.size
        // The peeked header has not been consumed, so the skip covers the 8 header bytes plus the
        // body. Odd-sized bodies carry one padding byte. For example, a size of 7 skips 16 bytes.
        var bytesToSkip = 8L + size
        if (size % 2L != 0L) {
            bytesToSkip = 9L + size
        }
        // skipFully takes an Int, so a chunk whose skip would pass Int.MAX_VALUE ends the search
        // with an unsupported-feature error.
        if (bytesToSkip > 2147483647L) {
            break
        }
        input.skipFully(bytesToSkip.toInt())
        chunkHeader = ChunkHeader.peek(input, scratch)
    }
    throw ParserException.createForUnsupportedContainerFeature("Chunk is too large (~2GB+) to skip; id: $id")
}

/**
 * The full text is always reported. A partialStartOffset of -1 marks the content as the whole
 * text, not a partial change.
 */
fun toExtractedText(value: TextFieldValue): ExtractedText {
    val extractedText = ExtractedText()
    val text = value.annotatedString.text
    extractedText.text = text
    extractedText.startOffset = 0
    extractedText.partialEndOffset = text.length
    extractedText.partialStartOffset = -1
    val selection = value.selection
    // min and max keep start no greater than end even when the selection was made backwards.
    extractedText.selectionStart = selection.min
    extractedText.selectionEnd = selection.max
    // 1 marks single-line text.
    extractedText.flags = if (!value.annotatedString.text.contains('\n')) 1 else 0
    return extractedText
}

/**
 * An explicit factory wins, then the owner's default factory with the given extras. Otherwise the
 * default factory runs with empty extras.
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
    return if (key != null) {
        provider[key, modelClass]
    } else {
        // Without a key, the key format matches ViewModelProvider's own default, so the same
        // instance is shared with plain class-based lookups.
        val canonicalName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass]
    }
}

fun visitScrollCaptureCandidates(
    fromNode: SemanticsTreeNode,
    depth: Int,
    onCandidate: (CaptureCandidate) -> Unit,
) {
    // The walk is iterative with an explicit stack. Children are pushed as a batch and popped from
    // the end, so the last child is visited first.
    val pending = mutableVectorOf<SemanticsTreeNode>()
    var children = fromNode.children(false, false)
    outer@ while (true) {
        pending.addAll(pending.size, children)
        while (pending.isNotEmpty()) {
            val node = pending.removeAt(pending.size - 1)
            val coordinator = node.boundsCoordinator()
            val config = node.config
            val isTransparent = coordinator?.isTransparent() ?: false
            val entries = config.entries
            // Transparent, hidden and invisible nodes are skipped together with their whole
            // subtree.
            if (!isTransparent && !entries.containsKey(SemanticsKeys.hidden) && !entries.containsKey(SemanticsKeys.invisible)) {
                val boundsCoordinator = node.boundsCoordinator()
                    ?: throw IllegalStateException("Expected semantics node to have a coordinator.")
                val bounds = boundsInWindow(boundsCoordinator)
                val left = Math.round(bounds.left)
                val top = Math.round(bounds.top)
                val right = Math.round(bounds.right)
                val bottom = Math.round(bounds.bottom)
                val viewport = PixelRect(left, top, right, bottom)
                // A node with zero or negative area after rounding is neither reported nor
                // descended into.
                if (left < right && top < bottom) {
                    @Suppress("UNCHECKED_CAST")
                    val scrollByOffset = config.entries[SemanticsActionKeys.scrollByOffset] as Function2<*, *, *>?
                    val verticalRange = entries[SemanticsKeys.verticalScrollRange] as ScrollRange?
                    if (scrollByOffset != null && verticalRange != null && verticalRange.maxValue() > 0.0f) {
                        val nextDepth = depth + 1
                        onCandidate(CaptureCandidate(node, nextDepth, viewport, boundsCoordinator))
                        // A candidate's subtree is walked by the recursive call at the next depth.
                        // Its children are not added to this walk, so nested scrollers report a
                        // deeper depth.
                        visitScrollCaptureCandidates(node, nextDepth, onCandidate)
                        continue
                    }
                    // Non-scrollable nodes keep the current depth. Their children are added to the
                    // pending stack and the walk continues.
                    children = node.children(false, false)
                    continue@outer
                }
            }
        }
        return
    }
}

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
    // The key includes the conversation id, so each conversation keeps its own ChatViewModel in
    // the shared store.
    val viewModelKey = "chat:$conversationId"
    val initializer = remember(conversationId) { { _: CreationExtras -> ChatViewModel(conversationId) } }
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // The factory is rebuilt on each composition but is only consulted when no model exists yet
    // for the key.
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
    val draft = rememberSaveable { mutableStateOf("") }
    val showStickers = remember { mutableStateOf(false) }
    val menuExpanded = remember { mutableStateOf(false) }
    val selectedMessage = remember { mutableStateOf<Message?>(null) }
    val listState = rememberLazyListState()
    val settings = AppSession.config.value?.settings
    val maxLengthElement = settings?.get("chat.max_length")
    // The limit defaults to 500 when the setting is missing or not an integer.
    val maxLength = ((maxLengthElement as? JsonPrimitive)?.longOrNull ?: 500L).toInt()

    // Keyed on the item count, so the list scrolls to the newest item whenever an item is added or
    // removed.
    LaunchedEffect(viewModel.items().size) {
        val items = viewModel.items()
        if (items.isNotEmpty()) {
            listState.animateScrollToItem(items.size - 1)
        }
    }
    val needsTopUp = viewModel.needsTopUp.value
    // Fires only when the flag changes. Staying true across recompositions does not call onTopUp
    // again.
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
                        val statusText = if (isPeerTyping.value) {
                            "typing\u2026"
                        } else {
                            // The status is shown sentence-cased, so "ONLINE" displays as
                            // "Online". The colour check still compares against the raw value.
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
                Spacer(Modifier.weight(1f))
            }
        }

        Box(Modifier.weight(1f).fillMaxWidth()) {
            if (viewModel.isLoading.value) {
                LoadingIndicator()
            } else if (error.value == null) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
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

        // The block banner shows only when the latest item is blocked and cannot be retried.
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
                        MutedText("Balance " + Formats.coins(wallet.balance), fontSize = 12.sp)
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
    val message = selectedMessage.value
    if (message != null) {
        ModalBottomSheet(
            onDismissRequest = { selectedMessage.value = null },
            containerColor = colors.surface,
        ) {
            Text(message.body ?: "", color = colors.text, modifier = Modifier.padding(16.dp))
        }
    }
}

@Composable
fun ConversationRow(conversation: Conversation, presence: String?, onClick: () -> Unit) {
    val colors = LocalAppColors.current
    val lastMessage = conversation.lastMessage
    val preview = if (lastMessage == null) {
        "Say hi \u2014 your first message is free"
    } else {
        // Only messages from the "user" sender get the "You: " prefix, and sticker messages show a
        // label instead of text.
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
 * first fills the high 32 bits and second the low 32. Masking stops a negative second value from
 * sign-extending over first. For example, (1, -1) gives 0x1_FFFFFFFF.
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
    // The meta line is built from cost, time, delivery state and refund in that order. For
    // example, "5 coins · 10:42 · Read".
    val meta = StringBuilder()
    if (message != null) {
        val cost = message.coinsCharged
        // Cost is shown only to the sender, and "Paid" only to a host on received messages.
        if (isMine && role == UserRole.USER) {
            meta.append(if (cost > 0L) "$cost coins \u00b7 " else "Free \u00b7 ")
        }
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

    // Blocked items return early and always sit on the sender's side. Retry is offered only when
    // the item allows it.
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

    if (message?.type == "SYSTEM") {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            MutedText(message.body ?: "", fontSize = 12.sp)
        }
        return
    }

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

@Composable
fun GraphNavigationHost(
    navController: NavigationController,
    graph: NavigationGraph,
    modifier: Modifier,
    contentAlignment: Alignment,
    enterTransition: NavEnter,
    exitTransition: NavExit,
    popEnterTransition: NavEnter,
    popExitTransition: NavExit,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("NavHost requires a ViewModelStoreOwner to be provided via LocalViewModelStoreOwner")
    val viewModelStore = viewModelStoreOwner.viewModelStore
    val backQueue = navController.backQueue
    val navigatorProvider = navController.navigatorProvider
    // The controller's view model must come from this store before any entry exists, because
    // entries are created against it. Switching stores with a non-empty back stack is rejected.
    if (navController.viewModel != controllerViewModel(viewModelStore)) {
        if (!backQueue.isEmpty()) {
            throw IllegalStateException("ViewModelStore should be set before setGraph call")
        }
        navController.viewModel = controllerViewModel(viewModelStore)
    }
    val navigatorStates = navController.navigatorStates
    val nodes = graph.nodes
    // A different graph tears down everything tied to the old one. Saved stacks are restored and
    // then popped without saving, which discards them, and the old root is popped last.
    if (navController.graphRoot != graph) {
        val oldGraph = navController.graphRoot
        if (oldGraph != null) {
            for (id in ArrayList(navController.backStackMap.keys)) {
                // Navigator states are marked as navigating around each restore so the restore and
                // pop are treated as one operation, then the flag is cleared.
                for (state in navigatorStates.values) {
                    state.isNavigating = true
                }
                val restored = navController.restoreState(id, null, navOptions(NavDefaults.restoreOptions))
                for (state in navigatorStates.values) {
                    state.isNavigating = false
                }
                if (restored) {
                    navController.popBackStack(id, true, false)
                }
            }
            navController.popBackStack(oldGraph.id, true, false)
        }
        navController.graphRoot = graph
        val activity = navController.activity
        val context = navController.context
        val navigatorStateToRestore = navController.navigatorStateToRestore
        if (navigatorStateToRestore != null) {
            val names = navigatorStateToRestore.getStringArrayList("android-support-nav:controller:navigatorState:names")
            if (names != null) {
                for (name in names) {
                    navigatorProvider.getNavigator(name)
                    navigatorStateToRestore.getBundle(name)
                }
            }
        }
        val backStackToRestore = navController.backStackToRestore
        if (backStackToRestore != null) {
            // Each saved entry is rebuilt against the current graph and pushed onto both the
            // controller queue and its navigator's state, so the two stay in step. A saved
            // destination that is no longer in the graph fails the whole restore.
            for (parcelable in backStackToRestore) {
                val state = parcelable as BackStackEntryState
                val destinationId = state.destinationId
                val destination = navController.findDestination(destinationId)
                    ?: throw IllegalStateException(
                        "Restoring the Navigation back stack failed: destination " +
                            destinationDisplayName(context, destinationId) +
                            " cannot be found from the current destination " + backQueue.lastOrNull()?.destination,
                    )
                val entry = state.instantiate(context, destination, navController.hostLifecycleState(), navController.viewModel)
                val navigator = navigatorProvider.getNavigator(destination.navigatorName)
                val navigatorState = navigatorStates.getOrPut(navigator) { NavigatorState(navController, navigator) }
                backQueue.addLast(entry)
                navigatorState.push(entry)
                // The parent entry is already on the queue, because saved entries are replayed in
                // order, parents before children.
                val parent = entry.destination.parent
                if (parent != null) {
                    navController.linkChildToParent(entry, navController.backStackEntry(parent.id))
                }
            }
            // Lifecycles are updated once after the whole stack is rebuilt. The saved stack is
            // then cleared so a later graph change does not replay it.
            navController.updateBackStackLifecycle()
            navController.backStackToRestore = null
        }
        // The map is copied before filtering so attaching navigators cannot change the collection
        // being iterated.
        val detachedNavigators = navigatorProvider.navigators.toMap().values.filter { !it.isAttached }
        for (navigator in detachedNavigators) {
            val navigatorState = navigatorStates.getOrPut(navigator) { NavigatorState(navController, navigator) }
            navigator.state = navigatorState
            navigator.isAttached = true
        }
        // Deep links are considered only when the back stack is empty, and at most once per
        // controller, which the deepLinkHandled flag enforces.
        if (navController.graphRoot != null && backQueue.isEmpty()) {
            var handled = false
            if (!navController.deepLinkHandled && activity != null) {
                val intent = activity.intent
                if (intent != null) {
                    val extras = intent.extras
                    var deepLinkIds: IntArray? = if (extras != null) {
                        // Unparcelling extras supplied from outside can throw, so a failure is
                        // logged and treated as having no explicit ids.
                        try {
                            extras.getIntArray("android-support-nav:controller:deepLinkIds")
                        } catch (e: Exception) {
                            Log.e("NavController", "handleDeepLink() could not extract deepLink from $intent", e)
                            null
                        }
                    } else {
                        null
                    }
                    var deepLinkArgs: ArrayList<Bundle>? =
                        extras?.getParcelableArrayList("android-support-nav:controller:deepLinkArgs")
                    val globalArgs = Bundle()
                    val deepLinkExtras = extras?.getBundle("android-support-nav:controller:deepLinkExtras")
                    if (deepLinkExtras != null) {
                        globalArgs.putAll(deepLinkExtras)
                    }
                    // Without explicit ids, the intent is matched against the graph. The matched
                    // destination's ancestor chain becomes the id list, built root-first.
                    if (deepLinkIds == null || deepLinkIds.isEmpty()) {
                        val matchGraph = navController.graphForMatching(backQueue)
                        val match = matchGraph.matchDeepLink(DeepLinkRequest(intent), true, matchGraph)
                        if (match != null) {
                            val matchedDestination = match.destination
                            val hierarchy = ArrayDeque<Destination>()
                            var current = matchedDestination
                            while (true) {
                                val parent = current.parent
                                // A node that is its parent's start destination is left out of the
                                // chain, because navigating to the parent already reaches it. The
                                // root is always kept.
                                if (parent == null || parent.startDestinationId != current.id) {
                                    hierarchy.addFirst(current)
                                }
                                if (parent == null) {
                                    deepLinkIds = hierarchy.toList().map { it.id }.toIntArray()
                                    val matchingArgs = matchedDestination.addInDefaultArgs(match.matchingArgs)
                                    if (matchingArgs != null) {
                                        globalArgs.putAll(matchingArgs)
                                    }
                                    // Matched arguments go into the shared bundle, so per-step
                                    // arguments are dropped for this path.
                                    deepLinkArgs = null
                                    break
                                }
                                current = parent
                            }
                        }
                    }
                    if (deepLinkIds != null && deepLinkIds.isNotEmpty()) {
                        var searchGraph: NavigationGraph? = navController.graphRoot
                        var invalidDestination: String? = null
                        // Each id is validated before anything navigates. The first id must be the
                        // root itself, and every later id is looked up inside the graph reached so
                        // far.
                        for (index in deepLinkIds.indices) {
                            val destinationId = deepLinkIds[index]
                            val node: Destination? = if (index == 0) {
                                if (navController.graphRoot!!.id == destinationId) navController.graphRoot else null
                            } else {
                                searchGraph!!.findNode(destinationId, searchGraph, false)
                            }
                            if (node == null) {
                                invalidDestination = destinationDisplayName(context, destinationId)
                                break
                            }
                            // Entering a nested graph also descends through chains of graphs that
                            // start with another graph, so the next id is searched where that
                            // graph actually lands.
                            if (index != deepLinkIds.size - 1 && node is NavigationGraph) {
                                searchGraph = node
                                while (searchGraph!!.findNode(searchGraph.startDestinationId, searchGraph, false) is NavigationGraph) {
                                    searchGraph = searchGraph.findNode(searchGraph.startDestinationId, searchGraph, false) as NavigationGraph
                                }
                            }
                        }
                        if (invalidDestination == null) {
                            globalArgs.putParcelable("android-support-nav:controller:deepLinkIntent", intent)
                            // Every step gets the shared arguments plus the intent, then its own
                            // per-step bundle on top. Per-step keys win on a clash.
                            val argsArray = arrayOfNulls<Bundle>(deepLinkIds.size)
                            for (index in argsArray.indices) {
                                val args = Bundle()
                                args.putAll(globalArgs)
                                if (deepLinkArgs != null) {
                                    val deepLinkArguments = deepLinkArgs[index]
                                    if (deepLinkArguments != null) {
                                        args.putAll(deepLinkArguments)
                                    }
                                }
                                argsArray[index] = args
                            }
                            val flags = intent.flags
                            val newTask = 0x10000000 and flags
                            if (newTask != 0 && flags and 0x8000 == 0) {
                                // Relaunch as a fresh task with the synthesized parent stack.
                                intent.addFlags(32768)
                                val intents = ArrayList<Intent>()
                                var component = intent.component
                                if (component == null) {
                                    component = intent.resolveActivity(context.packageManager)
                                }
                                if (component != null) {
                                    val insertAt = intents.size
                                    try {
                                        // Parents are each inserted at the same front position, so
                                        // the farthest ancestor ends up first and the deep-linked
                                        // intent last. For example, with A as parent of B and B as
                                        // parent of C, the result is A, B, C.
                                        var parentIntent = parentActivityIntent(context, component)
                                        while (parentIntent != null) {
                                            intents.add(insertAt, parentIntent)
                                            parentIntent = parentActivityIntent(context, parentIntent.component)
                                        }
                                    } catch (e: PackageManager.NameNotFoundException) {
                                        // A component named in parent metadata that cannot be
                                        // resolved aborts the relaunch instead of starting a
                                        // partial stack.
                                        Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata")
                                        throw IllegalArgumentException(e)
                                    }
                                }
                                intents.add(intent)
                                if (intents.isEmpty()) {
                                    throw IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities")
                                }
                                val intentArray = intents.toTypedArray()
                                intentArray[0] = Intent(intentArray[0]).addFlags(268484608)
                                context.startActivities(intentArray, null)
                                // The current activity is finished with no animation so only the
                                // relaunched stack is visible.
                                activity.finish()
                                activity.overridePendingTransition(0, 0)
                            } else if (newTask != 0) {
                                // In this branch the existing stack is cleared and every id is
                                // navigated in order, building the whole chain inside this
                                // activity.
                                if (!backQueue.isEmpty()) {
                                    navController.popBackStack(navController.graphRoot!!.id, true, false)
                                }
                                var index = 0
                                while (index < deepLinkIds.size) {
                                    val destinationId = deepLinkIds[index]
                                    val args = argsArray[index]
                                    index++
                                    val node = navController.findDestination(destinationId)
                                        ?: throw IllegalStateException(
                                            "Deep Linking failed: destination " + destinationDisplayName(context, destinationId) +
                                                " cannot be found from the current destination " + backQueue.lastOrNull()?.destination,
                                        )
                                    navController.navigate(node, args, navOptions { deepLinkStepOptions(node, navController) })
                                }
                                navController.deepLinkHandled = true
                            } else {
                                // Otherwise only the last id is navigated to. The earlier ids are
                                // only used to find the graph to search, and the root is popped up
                                // to first.
                                var currentGraph: NavigationGraph? = navController.graphRoot
                                for (index in deepLinkIds.indices) {
                                    val destinationId = deepLinkIds[index]
                                    val args = argsArray[index]
                                    val node: Destination? = if (index == 0) {
                                        navController.graphRoot
                                    } else {
                                        currentGraph!!.findNode(destinationId, currentGraph, false)
                                    }
                                    if (node == null) {
                                        throw IllegalStateException(
                                            "Deep Linking failed: destination " + destinationDisplayName(context, destinationId) +
                                                " cannot be found in graph " + currentGraph,
                                        )
                                    }
                                    if (index != deepLinkIds.size - 1) {
                                        if (node is NavigationGraph) {
                                            currentGraph = node
                                            while (currentGraph!!.findNode(currentGraph.startDestinationId, currentGraph, false) is NavigationGraph) {
                                                currentGraph = currentGraph.findNode(currentGraph.startDestinationId, currentGraph, false) as NavigationGraph
                                            }
                                        }
                                    } else {
                                        val rootId = navController.graphRoot!!.id
                                        navController.navigate(node, args, NavigationOptions(false, false, rootId, true, false, 0, 0))
                                    }
                                }
                                navController.deepLinkHandled = true
                            }
                            handled = true
                        } else {
                            Log.i(
                                "NavController",
                                "Could not find destination $invalidDestination in the navigation graph, ignoring the deep link from $intent",
                            )
                        }
                    }
                }
            }
            // Without a usable deep link, the host starts at the root graph's start destination.
            if (!handled) {
                navController.navigate(navController.graphRoot!!, null, null)
            }
        } else {
            // With an existing back stack, listeners are notified of the current destination
            // instead of navigating again.
            navController.dispatchDestinationChanged()
        }
    } else {
        // When the same graph object is passed again, each node is swapped in place by key, so
        // existing back stack entries survive and nothing is re-navigated.
        for (index in 0 until nodes.size()) {
            val newDestination = nodes.valueAt(index)
            val key = navController.graphRoot!!.nodes.keyAt(index)
            val currentNodes = navController.graphRoot!!.nodes
            // Pending removals must be compacted first, or the binary search below would run over
            // stale keys.
            if (currentNodes.garbage) {
                compactSparseArray(currentNodes)
            }
            val position = binarySearch(currentNodes.size, key, currentNodes.keys)
            if (position >= 0) {
                currentNodes.values[position] = newDestination
            }
        }
        // Each back stack entry is re-pointed at the matching node in the current graph. The walk
        // runs from the root down through the entry's hierarchy and stops descending once it
        // reaches a non-graph node.
        for (entry in backQueue) {
            val hierarchy = destinationHierarchy(entry.destination).toList()
            var newDestination: Destination = navController.graphRoot!!
            for (destination in hierarchy.asReversed()) {
                if (destination == navController.graphRoot && newDestination == graph || newDestination !is NavigationGraph) {
                    continue
                }
                newDestination = newDestination.findNode(destination.id, newDestination, false)!!
            }
            entry.destination = newDestination
        }
    }

    // Only the composable navigator's back stack drives the animated content. Without that
    // navigator nothing is shown.
    val composeNavigator = navigatorProvider.getNavigator("composable") as? ComposeScreenNavigator ?: return
    val backStack = composeNavigator.navigatorState().backStack.collectAsState()
    val progress = remember { mutableFloatStateOf(0.0f) }
    val inPredictiveBack = remember { mutableStateOf(false, structuralEqualityPolicy()) }
    // Predictive back is enabled only when there is an entry to go back to.
    PredictiveBackHandler(backStack.value.size > 1) { backEvents ->
        inPredictiveBack.value = true
        try {
            // Gesture progress is recorded while events arrive. A completed gesture pops the top
            // entry, and a cancelled gesture only clears the flag, leaving the stack unchanged.
            backEvents.collect { event -> progress.floatValue = event.progress }
            inPredictiveBack.value = false
            composeNavigator.popBackStack(backStack.value.last(), false)
        } catch (e: java.util.concurrent.CancellationException) {
            inPredictiveBack.value = false
        }
    }
    DisposableEffect(lifecycleOwner) {
        navController.setLifecycleOwner(lifecycleOwner)
        onDispose { }
    }
    val saveableStateHolder = rememberSaveableStateHolder()
    val allVisibleEntries = navController.visibleEntries.collectAsState()
    // Only composable entries take part in the content transition. Dialog entries are hosted
    // separately below.
    val visibleEntries = remember {
        derivedStateOf { allVisibleEntries.value.filter { it.destination.navigatorName == "composable" } }
    }
    val backStackEntry = visibleEntries.value.lastOrNull()
    val zIndices = remember { LinkedHashMap<String, Float>() }
    if (backStackEntry != null) {
        val finalEnter: NavEnter = remember(composeNavigator, popEnterTransition, enterTransition) {
            { scope -> if (isInPredictiveBack(inPredictiveBack)) popEnterTransition(scope) else enterTransition(scope) }
        }
        val finalExit: NavExit = remember(composeNavigator, popExitTransition, exitTransition) {
            { scope -> if (isInPredictiveBack(inPredictiveBack)) popExitTransition(scope) else exitTransition(scope) }
        }
        val sizeTransform: (AnimatedContentTransitionScope<BackStackEntry>) -> SizeTransform? = remember { { null } }
        // On leaving composition, every visible entry is marked complete so none stays stuck
        // mid-transition.
        DisposableEffect(true) {
            onDispose {
                visibleEntries.value.forEach { entry -> composeNavigator.onTransitionComplete(entry) }
            }
        }
        val transitionState = remember { SeekableTransitionState(backStackEntry) }
        val transition = rememberTransition(transitionState, label = "entry")
        // During a gesture, the transition is seeked toward the entry below the top instead of
        // being animated. For example, at a progress of 0.3 it shows 30% of the pop.
        if (isInPredictiveBack(inPredictiveBack)) {
            LaunchedEffect(progress.floatValue) {
                val entries = backStack.value
                if (entries.size > 1) {
                    transitionState.seekTo(progress.floatValue, entries[entries.size - 2])
                }
            }
        } else {
            LaunchedEffect(backStackEntry) {
                if (transitionState.currentState != backStackEntry) {
                    transitionState.animateTo(backStackEntry)
                }
            }
        }
        transition.AnimatedContent(
            modifier,
            transitionSpec = {
                val zIndex = zIndices.getOrPut(targetState.id) { zIndices.size.toFloat() }
                (finalEnter(this) togetherWith finalExit(this)).apply {
                    targetContentZIndex = zIndex
                    sizeTransform(this@AnimatedContent)
                }
            },
            contentAlignment = contentAlignment,
            contentKey = { it.id },
        ) { entry ->
            EntryContent(entry, saveableStateHolder, isInPredictiveBack(inPredictiveBack), visibleEntries.value)
        }
        // Entries are reported complete only once the transition has settled on its target.
        LaunchedEffect(transition.currentState, transition.targetState) {
            if (transition.currentState == transition.targetState) {
                visibleEntries.value.forEach { entry -> composeNavigator.onTransitionComplete(entry) }
            }
        }
    }

    val dialogNavigator = navigatorProvider.getNavigator("dialog") as? ComposeDialogNavigator ?: return
    DialogHost(dialogNavigator)
}

@Composable
fun NavigationHost(
    navController: NavigationController,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    enterTransition: NavEnter = { fadeIn() },
    exitTransition: NavExit = { fadeOut() },
    popEnterTransition: NavEnter = enterTransition,
    popExitTransition: NavExit = exitTransition,
    builder: GraphBuilder.() -> Unit,
) {
    // The graph is rebuilt only when the builder lambda instance changes.
    val graph = remember(builder) {
        val graphBuilder = GraphBuilder(navController.navigatorProvider)
        builder(graphBuilder)
        graphBuilder.build()
    }
    GraphNavigationHost(
        navController,
        graph,
        modifier,
        contentAlignment,
        enterTransition,
        exitTransition,
        popEnterTransition,
        popExitTransition,
    )
}

fun isInPredictiveBack(state: MutableState<Boolean>): Boolean {
    return state.value
}

@Composable
fun PagerLayout(
    modifier: Modifier,
    state: PagerStateCore,
    contentPadding: PaddingValues,
    orientation: Orientation,
    flingBehavior: FlingBehaviorSpec,
    userScrollEnabled: Boolean,
    pageSpacing: Dp,
    pageSize: PageSizing,
    pageNestedScrollConnection: NestedScrollConnection,
    key: ((Int) -> Any)?,
    horizontalAlignment: Alignment.Horizontal,
    verticalAlignment: Alignment.Vertical,
    snapPosition: SnapAnchor,
    pageContent: @Composable (Int) -> Unit,
) {
    // The page count is read through a lambda so count changes are picked up without recreating
    // the providers.
    val pageCountForContent = remember(state) { { state.pageCount } }
    val latestContent = rememberUpdatedState(pageContent)
    val latestKey = rememberUpdatedState(key)
    val itemProviderLambda = remember(state, latestContent, latestKey, pageCountForContent) {
        // Referential equality rebuilds the interval content and item provider whenever content,
        // key or count produce a new instance.
        val intervalContentState = derivedStateOf(referentialEqualityPolicy()) {
            PagerIntervalContent(latestContent.value, latestKey.value, pageCountForContent())
        }
        val itemProviderState = derivedStateOf(referentialEqualityPolicy()) {
            PagerItemProvider(state, intervalContentState.value)
        }
        itemProviderState::value
    }
    val coroutineScope = rememberCoroutineScope()
    val pageCount = remember(state) { { state.pageCount } }
    val measurePolicy = remember(
        state,
        contentPadding,
        false,
        orientation,
        horizontalAlignment,
        verticalAlignment,
        pageSpacing,
        pageSize,
        snapPosition,
        pageCount,
        0,
        coroutineScope,
    ) {
        PagerMeasurePolicy(
            state,
            orientation,
            contentPadding,
            pageSpacing,
            pageSize,
            itemProviderLambda,
            pageCount,
            verticalAlignment,
            horizontalAlignment,
            snapPosition,
            coroutineScope,
        )
    }
    val isVertical = orientation == Orientation.Vertical
    val semanticState = remember(state, isVertical) { PagerSemanticState(state, isVertical) }
    val pagerFlingBehavior = remember(state, flingBehavior) { PagerFlingWrapper(flingBehavior, state) }
    val defaultBringIntoViewSpec = LocalBringIntoViewSpec.current
    val pagerBringIntoViewSpec = remember(state, defaultBringIntoViewSpec) {
        PagerBringIntoViewSpec(state, defaultBringIntoViewSpec)
    }
    val semanticsModifier = modifier
        .then(state.remeasurementModifier)
        .then(state.awaitLayoutModifier)
        .lazyLayoutSemantics(itemProviderLambda, semanticState, orientation, userScrollEnabled)
    // Accessibility scroll actions are added only when user scrolling is enabled.
    val scrollSemanticsModifier = if (userScrollEnabled) {
        semanticsModifier.then(
            Modifier.semantics(mergeDescendants = false) { addPagerScrollActions(state, coroutineScope, isVertical) },
        )
    } else {
        semanticsModifier.then(Modifier)
    }
    val beyondBoundsState = remember(state, 0) { PagerBeyondBoundsState(state) }
    LazyLayoutHost(
        itemProviderLambda,
        scrollSemanticsModifier
            .beyondBoundsModifier(
                beyondBoundsState,
                state.beyondBoundsInfo,
                LocalLayoutDirection.current,
                orientation,
                userScrollEnabled,
            )
            .scrollingContainer(
                state,
                orientation,
                userScrollEnabled,
                pagerFlingBehavior,
                state.interactionSource,
                pagerBringIntoViewSpec,
            )
            .then(Modifier.pointerInput(state) { awaitPagerGestures(state) })
            .nestedScroll(pageNestedScrollConnection, null),
        state.prefetchState,
        measurePolicy,
    )
}

@Composable
fun LabeledIconAction(
    icon: ImageVector,
    label: String,
    tint: Color,
    contentDescription: String?,
    onClick: () -> Unit,
) {
    // The content description also serves as the click label for accessibility.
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
    // A disabled button keeps its fill colour at 40% alpha and ignores clicks.
    val fill = if (highlighted) LocalAppColors.current.primary else Color(0x29FFFFFF)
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
        Text(" $label", color = Color.White, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
    }
}

@Composable
fun ReelsScreen(
    initialReelId: String?,
    hostId: String?,
    onHost: (String) -> Unit,
    onChat: (String) -> Unit,
    onCalling: () -> Unit,
    onTopUp: () -> Unit,
    onBack: (() -> Unit)?,
) {
    // The feed choice survives recreation. The paging key includes the host id or the feed, so
    // switching either loads a separate list.
    val feed = rememberSaveable { mutableStateOf("for_you") }
    val pagedReels = rememberPagedList("reels:" + (hostId ?: feed.value)) { cursor: String? ->
        ReelsApi.load(hostId, feed.value, cursor)
    }
    val error = pagedReels.error
    val context = LocalContext.current
    val callLauncher = rememberCallLauncher()
    val startCall = rememberStartCall(callLauncher, onCalling, onTopUp, "reel", null)
    val likedReels = remember { mutableStateMapOf<String, Boolean>() }
    val muted = rememberSaveable { mutableStateOf(false) }
    val selectedReel = remember { mutableStateOf<Reel?>(null, structuralEqualityPolicy()) }
    // Presence is tracked for at most 100 distinct hosts.
    val hostIds = pagedReels.items().map { it.host.id }.distinct().take(100)
    val presence = rememberHostPresence(hostIds)
    // One player serves every page and is released when the screen leaves composition.
    val player = remember {
        ExoPlayer.Builder(context).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
        }
    }
    DisposableEffect(Unit) {
        onDispose { player.release() }
    }
    // Muting only sets the volume, so playback keeps its position.
    LaunchedEffect(isMuted(muted)) {
        player.volume = if (isMuted(muted)) 0f else 1f
    }
    val reels = pagedReels.items()
    val pagerState = rememberPagerState(pageCount = { reels.size })
    // This runs again when the list first becomes non-empty, so an initial reel in the first
    // loaded page is scrolled to. Later pages do not re-trigger it.
    LaunchedEffect(initialReelId, reels.isNotEmpty()) {
        val index = reels.indexOfFirst { it.id == initialReelId }
        if (index >= 0) {
            pagerState.scrollToPage(index)
        }
    }
    // The collector restarts when the list grows, so lookups see the current items.
    LaunchedEffect(pagerState, reels.size) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            val reel = reels.getOrNull(page)
            if (reel != null) {
                player.setMediaItem(MediaItem.fromUri(reel.videoUrl))
                player.prepare()
            }
            // More reels are requested once the current page is within the last three. For
            // example, with 20 reels this starts at page 17.
            if (page >= reels.size - 3) {
                pagedReels.loadMore()
            }
        }
    }

    Box(Modifier.fillMaxSize().background(Color.Black, RectangleShape)) {
        // An error replaces the screen only while nothing has loaded. With items present, the
        // pager stays.
        if (reels.isEmpty() && error.value != null) {
            ErrorState(error.value!!.userMessage, onRetry = { pagedReels.refresh() })
        } else if (reels.isEmpty() && !pagedReels.hasLoaded.value) {
            LoadingIndicator(Modifier.fillMaxSize())
        } else if (reels.isEmpty()) {
            EmptyState("No reels yet", "Check back soon \u2014 hosts post new reels every day.")
        } else {
            VerticalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                key = { index -> reels[index].id },
            ) { page ->
                ReelPage(
                    reel = reels[page],
                    isCurrent = pagerState.currentPage == page,
                    player = player,
                    likedReels = likedReels,
                    presence = presence,
                    callLauncher = callLauncher,
                    context = context,
                    onHost = onHost,
                    onCall = startCall,
                    onChat = onChat,
                    onShowDetails = { selectedReel.value = reels[page] },
                )
            }
        }

        Row(
            Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (onBack != null) {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = Color.White)
                }
            }
            if (hostId == null) {
                Row(
                    Modifier.padding(start = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    for ((feedKey, label) in listOf("for_you" to "For you", "following" to "Following")) {
                        val selected = feed.value == feedKey
                        Text(
                            label,
                            Modifier.clickable { feed.value = feedKey },
                            color = if (selected) Color.White else Color.White.copy(alpha = 0.6f),
                            fontSize = 17.sp,
                            fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
                        )
                    }
                }
            } else {
                Text("Reels", color = Color.White, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.weight(1f))
            IconButton(onClick = { muted.value = !muted.value }) {
                Icon(
                    if (isMuted(muted)) Icons.AutoMirrored.Filled.VolumeOff else Icons.AutoMirrored.Filled.VolumeUp,
                    contentDescription = null,
                    tint = Color.White,
                )
            }
        }
    }

    val reel = selectedReel.value
    if (reel != null) {
        val colors = LocalAppColors.current
        ModalBottomSheet(
            onDismissRequest = { selectedReel.value = null },
            containerColor = colors.sheetBackground,
        ) {
            ReelDetails(reel, callLauncher) { selectedReel.value = null }
        }
    }
}

fun isMuted(state: MutableState<Boolean>): Boolean {
    return state.value
}

@Composable
fun OverlayLayout(modifier: Modifier, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier, measurePolicy = OverlayMeasurePolicy)
}

@Composable
fun StickerPicker(onSelect: (Sticker) -> Unit) {
    val stickers = rememberLoadable("stickers") { StickersApi.list() }
    // The sheet content is held between 200 and 420 dp tall.
    Box(Modifier.fillMaxWidth().heightIn(min = 200.dp, max = 420.dp).padding(horizontal = 16.dp)) {
        LoadableContent(stickers) { list -> StickerGrid(list, onSelect) }
    }
}

/**
 * Runs on the session scope, so the report is not cancelled when the calling screen leaves.
 */
fun reportReelEvent(reelId: String, event: String, durationMs: Long?) {
    AppSession.scope.launch {
        ReelsApi.trackEvent(reelId, event, durationMs)
    }
}

/**
 * Only peeks are used, so a false result leaves the read position where it was.
 */
fun isWavFile(input: ExtractorInput): Boolean {
    val scratch = ParsableByteArray(8)
    val chunkId = ChunkHeader.peek(input, scratch).id
    // "RIFF" or "RF64"
    if (chunkId != 1380533830 && chunkId != 1380333108) {
        return false
    }
    // The 4 bytes read here follow the 8-byte chunk header already peeked.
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
 * Without a pending cause, a close failure propagates. With one, it is attached as suppressed so
 * the original exception is the one thrown.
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
 * Only the upper bound is checked, and toIndex equal to size is allowed.
 */
fun checkToIndex(toIndex: Int, size: Int) {
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * Input must have an even length, and both cases of hex digits are accepted. For example, "0aFF"
 * gives [0x0a, 0xff].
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
        bytes[index] = (high * 16 + low).toByte()
    }
    return bytes
}

fun hexEncode(bytes: ByteArray): String {
    val builder = StringBuilder(bytes.size * 2)
    for (byte in bytes) {
        // The byte is masked to 0..255 so negative bytes encode as two lowercase digits, for
        // example -1 as "ff".
        val value = byte.toInt() and 0xff
        builder.append("0123456789abcdef"[value / 16])
        builder.append("0123456789abcdef"[value % 16])
    }
    return builder.toString()
}

/**
 * The index is kept while it still holds the key. Otherwise the key's new index is used. An
 * unknown key, a null key or an empty provider returns the original index.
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
    // W600 and heavier count as bold, and fontStyle 1 counts as italic.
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
 * Built on the first call and reused after that through downloadIconCache.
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

/**
 * The same default key that ViewModelProvider uses, so each store yields one shared controller
 * view model. The identity check in GraphNavigationHost relies on this.
 */
fun controllerViewModel(viewModelStore: ViewModelStore): ControllerViewModel {
    val extras = CreationExtras.Empty
    val provider = ViewModelProvider(viewModelStore, ControllerViewModel.FACTORY, extras)
    val modelClass = ControllerViewModel::class
    val canonicalName = modelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    return provider["androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass]
}
