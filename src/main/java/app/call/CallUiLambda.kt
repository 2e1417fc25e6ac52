/*
 * Builds no-argument click callbacks that capture their inputs now and, when run, update Compose
 * state or the call state flow, call view models, navigate, or forward to a callback. Nothing
 * happens until the returned lambda is invoked, so each tap reads the state current at that
 * moment. namesMapFactory returns a builder that maps the extra names listed on each serial
 * element to that element's index.
 */
package app.call

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.call.ui.HostFilters
import app.core.SessionManager
import app.navigation.FailedState
import app.navigation.readDeepLinkArg
import app.ui.ActionRunner
import app.support.ChatItem
import app.support.ChatViewModel
import app.ui.LoadViewModel
import app.ui.PagedViewModel
import com.valvofen.core.api.Banner
import com.valvofen.core.api.CoinPackage
import com.valvofen.core.api.Conversation
import com.valvofen.core.api.FaqItem
import com.valvofen.core.api.HomeSection
import com.valvofen.core.api.HostCard
import com.valvofen.core.api.Message
import com.valvofen.core.api.Reel
import com.valvofen.core.api.WalletTxn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import java.util.UUID

/**
 * update swaps the state atomically and copies every other field unchanged.
 */
fun setNetworkQualityAction(viewModel: CallController, quality: String): () -> Unit = {
    viewModel.stateFlow.update { it.copy(networkQuality = quality) }
}

/**
 * With a null message the tap does nothing.
 */
fun openMessageAction(message: Message?, onOpen: (Message) -> Unit): () -> Unit = {
    message?.let { onOpen(it) }
}

/**
 * Each sent item gets a fresh random UUID; the input is cleared only after sendItem, so the
 * trimmed text is taken first.
 */
fun sendChatAction(
    chatViewModel: ChatViewModel,
    input: MutableState<String>,
): () -> Unit = {
    val text = input.value.trim()
    chatViewModel.sendItem(
        ChatItem(UUID.randomUUID().toString(), text = text, mine = true),
    )
    input.value = ""
}

fun openConversationAction(onOpenHelpChat: (String?) -> Unit, conversation: Conversation): () -> Unit =
    { onOpenHelpChat(conversation.peer.id) }

fun reloadAction(scope: ActionRunner, viewModel: LoadViewModel<*>): () -> Unit =
    { scope.run(null) { viewModel.reload() } }

/**
 * Tapping the open item sets null and collapses it; tapping another, e.g. "b" while "a" is open,
 * switches to "b".
 */
fun toggleFaqAction(faq: FaqItem, picked: MutableState<String?>): () -> Unit =
    { picked.value = if (picked.value == faq.id) null else faq.id }

fun removeUriAction(uris: MutableList<Uri>, uri: Uri): () -> Unit = { uris.remove(uri) }

fun reloadPagedAction(scope: ActionRunner, state: PagedViewModel<*>): () -> Unit =
    { scope.run(null) { state.reload() } }

/**
 * popUpTo(0) with inclusive clears the whole back stack, so back cannot return past splash.
 */
fun goToSplashAction(nav: NavController, sessionOpen: MutableState<Any?>): () -> Unit = {
    sessionOpen.value = null
    nav.navigate("splash") { popUpTo(0) { inclusive = true } }
}

/**
 * Hangs up only when the entry has a "call" deep-link argument and a call is active; otherwise
 * this is a plain back.
 */
fun leaveCallScreenAction(entry: NavBackStackEntry, nav: NavController): () -> Unit = {
    if (readDeepLinkArg(entry, "call") != null && SessionManager.requireCalls().isInCall) {
        SessionManager.requireCalls().hangUp()
        // Removes "call" and everything above it, so back from "reported" skips the ended call.
        nav.navigate("reported") { popUpTo("call") { inclusive = true } }
    } else {
        nav.popBackStack()
    }
}

/**
 * The dialog flag is cleared first; clearLocalData runs on appScope, so signOut is called without
 * waiting for it.
 */
fun confirmSignOutAction(leaveOpen: MutableState<Boolean>, context: Context): () -> Unit = {
    leaveOpen.value = false
    SessionManager.appScope.launch { SessionManager.clearLocalData(context) }
    SessionManager.signOut()
}

/**
 * A banner without a deepLink does nothing.
 */
fun openBannerAction(banner: Banner, open: (String) -> Unit): () -> Unit = {
    banner.deepLink?.let(open)
}

/**
 * Only the section changes; other filters are kept.
 */
fun selectSectionAction(section: HomeSection, filters: MutableState<HostFilters>): () -> Unit =
    { filters.value = filters.value.copy(section = section.key) }

fun openHostAction(openHost: (String, String) -> Unit, card: HostCard): () -> Unit =
    { openHost(card.id, card.displayName) }

fun selectReelAction(reel: Reel, selected: MutableState<Reel?>): () -> Unit = { selected.value = reel }

fun selectCoinPackageAction(onSelect: (CoinPackage) -> Unit, product: CoinPackage): () -> Unit =
    { onSelect(product) }

/**
 * With no order, onRetry receives null.
 */
fun retryOrderAction(onRetry: (String?) -> Unit, state: FailedState): () -> Unit =
    { onRetry(state.order?.id) }

fun openTxnAction(onOpen: (WalletTxn) -> Unit, txn: WalletTxn): () -> Unit = { onOpen(txn) }

// Maps every alternative element name to its index and rejects names used twice.
fun namesMapFactory(descriptor: SerialDescriptor, json: v6.c_2): () -> Map<String, Int> = {
    val map: MutableMap<String, Int> = LinkedHashMap()
    for (i in 0 until descriptor.elementsCount) {
        // singleOrNull skips elements that carry none or more than one v6.o_2 annotation.
        descriptor.getElementAnnotations(i).filterIsInstance<v6.o_2>().singleOrNull()?.names?.forEach { name ->
            val propertyKind = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property"
            // A name repeated within one element's list also throws, naming that element twice.
            if (name in map) {
                throw q6.g_2(
                    "The suggested name '$name' for $propertyKind ${descriptor.getElementName(i)} is already one of the names for $propertyKind ${descriptor.getElementName(map.getValue(name))} in $descriptor",
                )
            }
            // Insertion order is kept; when no element adds a name, the builder returns an empty
            // map.
            map[name] = i
        }
    }
    map.ifEmpty { emptyMap() }
}
