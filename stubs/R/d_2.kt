// Library-name bridge: R.d_2 (minified static helpers of the Compose runtime) hands on to androidx.compose.runtime.
package R

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Runtime functions the optimised build reached through one merged class. Those that are
 * composables in the library take the composer explicitly here and do what the library's body
 * does, since a plain function can't call a composable.
 */
@OptIn(InternalComposeApi::class)
object d_2 {
    /** updateChangedFlags: turns a caller's changed mask into the one a restart passes on. */
    @JvmStatic
    fun X(flags: Int): Int {
        // The library's function is internal; this is its body. Each parameter's two bits: an
        // "uncertain" low bit set alone becomes "same", a set high bit keeps its meaning.
        val lowBits = flags and CHANGED_LOW_BITS
        val highBits = flags and (CHANGED_LOW_BITS shl 1)
        return (flags and (CHANGED_LOW_BITS or (CHANGED_LOW_BITS shl 1)).inv()) or
            (lowBits or (highBits shr 1)) or ((lowBits shl 1) and highBits)
    }

    private const val CHANGED_LOW_BITS = 0b001_001_001_001_001_001_001_001_001_001_0

    /** mutableStateOf(value, policy) */
    @JvmStatic
    fun <T> L(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = mutableStateOf(value, policy)

    /** Updater.set: applies [setter] to the current node when the value is new. */
    @JvmStatic
    fun T(composer: Composer, setter: Function2<*, *, *>, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        Updater<Any?>(composer).set(value, setter as Function2<Any?, Any?, Unit>)
    }

    /**
     * LaunchedEffect(key, block): runs [block] in the composition's coroutine context while the
     * key stays the same, and cancels it when the key changes or the call leaves the composition.
     */
    @JvmStatic
    fun e(composer: Composer, block: Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>, key: Any?) {
        val context = composer.applyCoroutineContext
        val changed = composer.changed(key)
        val remembered = composer.rememberedValue()
        if (changed || remembered === Composer.Empty) {
            composer.updateRememberedValue(LaunchedEffectJob(context, block))
        }
    }

    /** rememberUpdatedState(value): one remembered state that always holds the latest value. */
    @JvmStatic
    fun <T> P(value: T, composer: Composer): State<T> {
        var state = composer.rememberedValue()
        if (state === Composer.Empty) {
            state = mutableStateOf(value)
            composer.updateRememberedValue(state)
        }
        @Suppress("UNCHECKED_CAST")
        return (state as MutableState<T>).also { it.value = value }
    }

    /** snapshotFlow(block) */
    @JvmStatic
    fun <T> U(block: () -> T): Flow<T> = snapshotFlow(block)

    /**
     * CompositionLocalProvider(value, content): the library body, a provider group around the
     * content. [content] is a composable lambda (`Z.a_2` or a real one).
     */
    @JvmStatic
    fun a(value: ProvidedValue<*>, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        composer.startProvider(value)
        content.invoke(composer, (changed shr 3) and 14)
        composer.endProvider()
    }

    /** The remembered part of LaunchedEffect: a job tied to remember and forget. */
    private class LaunchedEffectJob(
        context: kotlin.coroutines.CoroutineContext,
        private val block: Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>,
    ) : RememberObserver {
        private val scope = CoroutineScope(context)
        private var job: Job? = null

        override fun onRemembered() {
            job?.cancel()
            @Suppress("UNCHECKED_CAST")
            job = scope.launch(block = block as suspend CoroutineScope.() -> Unit)
        }

        override fun onForgotten() {
            job?.cancel()
            job = null
        }

        override fun onAbandoned() {
            job?.cancel()
            job = null
        }
    }

    /** [e] for an effect declared over its scope as a value (`suspend (Any?) -> Unit`). */
    @JvmStatic
    @JvmName("eValue")
    fun e(composer: Composer, block: suspend (Any?) -> Unit, key: Any?) =
        e(composer, bridge.unchecked<Function2<CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?>>(block), key)
}
