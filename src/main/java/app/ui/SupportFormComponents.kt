/*
 * The shared components under the named arguments app.support.SupportScreenLambda (the support
 * form, the gift sheet and the coin purchase form) calls them by; each hands on to the component
 * of the same name.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.graphics.Color

/** [TagSelector] with the chip label function named [label]. */
@Composable
fun TagSelector(items: List<String>, selected: Set<String>, onToggle: (String) -> Unit, label: (String) -> String) =
    TagSelector(items, selected, onToggle, labelOf = label)

/** [InputField] with a [success] line (shown as its supporting text) and an [error] line. */
@Composable
fun InputField(value: String, onValueChange: (String) -> Unit, label: String?, placeholder: String? = null, success: String?, error: String?) =
    InputField(value, onValueChange, label, placeholder = placeholder, supportingText = success, errorText = error)

/** [LoadingContent] with the loaded content as a composable lambda object (one taking the loaded value). */
@Composable
fun LoadingContent(viewModel: LoadViewModel<*>, content: ComposableLambda) =
    LoadingContent<Any?>(viewModel, bridge.slot1(content))

/** The outline of an empty tile: the palette's line colour. */
val Palette.outline: Color get() = Color(line.toULong())

/**
 * A [SupportScreenBlocks] block as a card's content, a slot without an argument: (composer,
 * changed). The referral card's block (6) reads only its data, not the argument it is drawn with.
 */
class SupportScreenBlock(private val blocks: SupportScreenBlocks) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        bridge.compose(common.realComposer(composer)) { blocks(Unit) }
        return Unit
    }
}
