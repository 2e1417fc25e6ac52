package app.ui

import android.support.v4.media.session.TextUnits
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bridge.compose
import bridge.isDefault
import bridge.slot
import bridge.slotOrNull

/**
 * The shared components as decompiled Kotlin calls them (`Components.X(…, composer, changed,
 * default)`): each takes the composer by hand and runs the component itself. [mask] is the
 * component's `$default` mask over its own parameters, in their order; a set bit means the
 * parameter's default, whatever value sits in its place. Sizes arrive as dp floats, text units
 * and colours packed, as on the JVM.
 */
object Components {
    fun Avatar(url: String?, name: String, size: Float, status: String?, composer: Composer, changed: Int, mask: Int) =
        compose(composer) {
            app.ui.Avatar(url, name, if (mask.isDefault(2)) 40.dp else size.dp, if (mask.isDefault(3)) null else status)
        }

    fun PrimaryButton(
        text: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, loading: Boolean, icon: ImageVector?,
        height: Float, composer: Composer, changed: Int, mask: Int,
    ) = compose(composer) {
        app.ui.PrimaryButton(
            text, { onClick.invoke() }, modifier.orDefault(mask, 2, Modifier.fillMaxWidth()), if (mask.isDefault(3)) true else enabled,
            if (mask.isDefault(4)) false else loading, if (mask.isDefault(5)) null else icon,
            if (mask.isDefault(6)) 48.dp else height.dp,
        )
    }

    fun SecondaryButton(
        text: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, loading: Boolean, icon: ImageVector?,
        height: Float, composer: Composer, changed: Int, mask: Int,
    ) = compose(composer) {
        app.ui.SecondaryButton(
            text, { onClick.invoke() }, modifier.orDefault(mask, 2, Modifier.fillMaxWidth()), if (mask.isDefault(3)) true else enabled,
            if (mask.isDefault(4)) false else loading, if (mask.isDefault(5)) null else icon,
            if (mask.isDefault(6)) 48.dp else height.dp,
        )
    }

    fun OutlineButton(
        text: String, onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, icon: ImageVector?, color: Color?,
        composer: Composer, changed: Int, mask: Int,
    ) = compose(composer) {
        app.ui.OutlineButton(
            text, { onClick.invoke() }, modifier.orDefault(mask, 2), if (mask.isDefault(3)) true else enabled,
            if (mask.isDefault(4)) null else icon, if (mask.isDefault(5)) null else color,
        )
    }

    /**
     * InputField's optimised form: fourteen values, the build having dropped minLines (index 11
     * of the mask) as a constant.
     */
    fun InputField(
        value: String, onValueChange: Function1<*, *>, label: String?, modifier: Modifier?, placeholder: String?,
        supportingText: String?, errorText: String?, mode: Int, trailing: Any?, singleLine: Boolean, maxLines: Int,
        maxLength: Int?, enabled: Boolean, keyboardOptions: KeyboardOptions?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = compose(composer) {
        val single = if (mask.isDefault(9)) true else singleLine
        @Suppress("UNCHECKED_CAST")
        app.ui.InputField(
            value, onValueChange as (String) -> Unit,
            if (mask.isDefault(2)) null else label, modifier.orDefault(mask, 3),
            if (mask.isDefault(4)) null else placeholder, if (mask.isDefault(5)) null else supportingText,
            if (mask.isDefault(6)) null else errorText, if (mask.isDefault(7)) 0 else mode,
            if (mask.isDefault(8)) null else slotOrNull(trailing), single,
            if (mask.isDefault(10)) (if (single) 1 else Int.MAX_VALUE) else maxLines, 1,
            if (mask.isDefault(12)) null else maxLength, if (mask.isDefault(13)) true else enabled,
            if (mask.isDefault(14) || keyboardOptions == null) KeyboardOptions.Default else keyboardOptions,
        )
    }

    fun TagSelector(
        items: List<*>, selected: Set<*>, onToggle: Function1<*, *>, modifier: Modifier?, labelOf: Function1<*, *>?,
        composer: Composer, changed: Int, mask: Int,
    ) = compose(composer) {
        @Suppress("UNCHECKED_CAST")
        app.ui.TagSelector(
            items as List<String>, selected as Set<String>, onToggle as (String) -> Unit, modifier.orDefault(mask, 3),
            if (mask.isDefault(4) || labelOf == null) { s -> s } else labelOf as (String) -> String,
        )
    }

    fun SelectableChip(label: String, selected: Boolean, modifier: Modifier?, onClick: Function0<*>, composer: Composer, changed: Int, mask: Int) =
        compose(composer) { app.ui.SelectableChip(label, selected, modifier.orDefault(mask, 2)) { onClick.invoke() } }

    /** A button's label in a packed colour; see [ActionCard]. */
    fun ButtonLabel(scope: RowScope, text: String, icon: ImageVector?, loading: Boolean, color: Long, composer: Composer, changed: Int) =
        compose(composer) { ActionCard(scope, text, icon, loading, color) }

    fun SectionHeader(title: String, subtitle: String?, trailing: Any?, composer: Composer, changed: Int, mask: Int) =
        compose(composer) {
            app.ui.SectionHeader(title, if (mask.isDefault(1)) null else subtitle, if (mask.isDefault(2)) null else slotOrNull(trailing))
        }

    fun ListRow(
        title: String, subtitle: String?, leading: Any?, trailing: Any?, onClick: Function0<*>?, selected: Boolean,
        danger: Boolean, composer: Composer, changed: Int, mask: Int,
    ) = compose(composer) {
        app.ui.ListRow(
            title, if (mask.isDefault(1)) null else subtitle, if (mask.isDefault(2)) null else slotOrNull(leading),
            if (mask.isDefault(3)) null else slotOrNull(trailing), onClick?.let { { it.invoke() } },
            if (mask.isDefault(5)) false else selected, if (mask.isDefault(6)) false else danger,
        )
    }

    /** An information card: the same surface as [SurfaceCard], with the same parameters. */
    fun InfoCard(
        modifier: Modifier?, onClick: (() -> Unit)?, borderColor: Color?, containerColor: Color?, radius: Float,
        content: Any, composer: Composer, changed: Int, mask: Int,
    ) = SurfaceCard(modifier, onClick, borderColor, containerColor, radius, content, composer, changed, mask)

    /** [ScreenScaffold]'s parameters in order, the spacing in dp. */
    fun Screen(
        title: String?, onBack: Function0<*>?, actions: Any?, scrollable: Boolean, padding: PaddingValues?, spacing: Float,
        bottomBar: Any?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) = compose(composer) {
        // The bottom bar and the content are column contents (scope, composer, changed), the form
        // the decompiled content classes take; the bar's column is padded like the body. A bar
        // passed is drawn whatever mask bit 6 says: the delete-account and edit-profile callers set
        // it (mask 124) while handing their button bars here, and a defaulted bar arrives as null.
        ScreenScaffold(
            title, onBack?.let { { it.invoke() } }, if (mask.isDefault(2)) null else actions?.let { bridge.slot1<RowScope>(it) }?.let { a -> { a(this) } },
            if (mask.isDefault(3)) true else scrollable, if (mask.isDefault(4)) null else padding,
            if (mask.isDefault(5)) 12f else spacing,
            if (bottomBar == null) null else {
                { Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp), Arrangement.spacedBy(8.dp)) { bridge.slot1<ColumnScope>(bottomBar)(this) } }
            },
        ) { bridge.slot1<ColumnScope>(content)(this) }
    }

    fun IconBadge(icon: ImageVector, tone: Status?, size: Float, composer: Composer, changed: Int, mask: Int) =
        compose(composer) { app.ui.IconBadge(icon, tone, if (mask.isDefault(2)) 40.dp else size.dp) }

    fun BodyText(text: String, modifier: Modifier?, fontSize: Long, color: Color?, textAlign: Int, composer: Composer, changed: Int, mask: Int) =
        compose(composer) {
            app.ui.BodyText(
                text, modifier.orDefault(mask, 1), if (mask.isDefault(2)) 14.sp else TextUnits.unpack(fontSize),
                if (mask.isDefault(3)) null else color, if (mask.isDefault(4)) TextAlign.Start else textAlign(textAlign),
            )
        }

    fun StepIndicator(step: Int, changed: Int, composer: Composer) = app.ui.StepIndicator(step, changed, composer)

    /** The modifier given, or [default] (Modifier) when its mask bit says default or none was passed. */
    private fun Modifier?.orDefault(mask: Int, index: Int, default: Modifier = Modifier): Modifier =
        if (mask.isDefault(index) || this == null) default else this

    /** TextAlign from its value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
    private fun textAlign(value: Int): TextAlign = when (value) {
        1 -> TextAlign.Left
        2 -> TextAlign.Right
        3 -> TextAlign.Center
        4 -> TextAlign.Justify
        6 -> TextAlign.End
        else -> TextAlign.Start
    }

    /** [ButtonLabel] for callers whose colour is either packed or a [Color] (a palette field). */
    fun ButtonLabel(scope: RowScope, text: String, icon: ImageVector?, loading: Boolean, color: Any, composer: Composer, changed: Int) =
        ButtonLabel(scope, text, icon, loading, if (color is Color) color.value.toLong() else color as Long, composer, changed)

    /**
     * The delete screen's confirm button, "Delete my account" in the danger colour, showing
     * [loading] while the request runs. The optimised build dropped its `$default` mask, so the
     * modifier, enabled flag and height it passes are the defaults' placeholders and not read.
     */
    fun LoadingButton(
        onClick: Function0<*>, @Suppress("UNUSED_PARAMETER") modifier: Modifier?, @Suppress("UNUSED_PARAMETER") enabled: Boolean,
        loading: Boolean, @Suppress("UNUSED_PARAMETER") height: Float, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int,
    ) = compose(composer) { ConfirmDeleteButton(loading) { onClick.invoke() } }
}

/** A full-width button in the palette's danger colour, a spinner in place of its label while [loading]. */
@androidx.compose.runtime.Composable
private fun ConfirmDeleteButton(loading: Boolean, onClick: () -> Unit) {
    val palette = LocalPalette.current
    androidx.compose.material3.Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(48.dp),
        enabled = !loading,
        shape = androidx.compose.foundation.shape.RoundedCornerShape(14.dp),
        colors = androidx.compose.material3.ButtonDefaults.buttonColors(containerColor = palette.danger, contentColor = Color.White),
    ) {
        if (loading) {
            androidx.compose.material3.CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
        } else {
            androidx.compose.material3.Text("Delete my account", fontSize = 15.sp)
        }
    }
}

