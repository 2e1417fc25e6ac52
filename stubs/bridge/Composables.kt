// Library-name bridge: shared helpers of the bridge (no library name of its own) that hand a composer or a lambda on to androidx.compose.runtime.
package bridge

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * Runs composable [content] with an explicit [composer]: how a bridge function called from
 * decompiled code (which passes the composer by hand) reaches a real composable. The lambda
 * brings its own restart group, so the caller's groups stay balanced; changed 0 makes it always
 * run, which is never wrong, only less skipping.
 */
fun compose(composer: Composer, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as Function2<Composer, Int, Unit>).invoke(composer, 0)
}

/**
 * Runs a composable that returns a value (remember, rememberSaveable, a state read) with an
 * explicit [composer], and returns that value.
 */
fun <T> composeValue(composer: Composer, content: @Composable () -> T): T {
    var result: Any? = null
    compose(composer) { result = content() }
    @Suppress("UNCHECKED_CAST")
    return result as T
}

/**
 * An unchecked cast, for handing a composable lambda object on as a function type of more than
 * two parameters. Kotlin's own `as` to a function type checks the arity by the first FunctionN
 * the object implements, which for a composable lambda (Function2 through Function21 at once) is
 * always 2; the plain checkcast the call site makes instead holds for any of them.
 */
@Suppress("UNCHECKED_CAST")
fun <T> unchecked(value: Any?): T = value as T

/**
 * A decompiled content object (`Z.a_2`, a Function2 restarted through `Z.f_2`, or a real composable
 * lambda) as a composable lambda: on the JVM both are a Function2 of (composer, changed).
 */
fun slot(content: Any): @Composable () -> Unit = unchecked(content)

/** A nullable slot, for parameters the decompiled code passes as null when absent. */
fun slotOrNull(content: Any?): (@Composable () -> Unit)? = content?.let { slot(it) }

/** A slot with one receiver or argument (RowScope content, an item), as a composable lambda. */
fun <A> slot1(content: Any): @Composable (A) -> Unit = unchecked(content)

/** True when bit [index] of a `$default` mask is set, i.e. the caller left that parameter out. */
fun Int.isDefault(index: Int): Boolean = this and (1 shl index) != 0

/** A colour as the decompiled code passes it (its packed value). */
fun color(packed: Long): Color = Color(packed.toULong())

/** A Dp as the decompiled code passes it (its float value). */
fun dp(value: Float): Dp = Dp(value)
