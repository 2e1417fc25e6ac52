package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shared components under the holder name Java callers use (`UiComponents.x`). The ones that
 * also exist in Components.kt hand on to those; the rest are used only through this name.
 */
object UiComponents {
    /** [app.ui.ErrorState] */
    @JvmStatic
    @Composable
    fun ErrorState(message: String, onRetry: (() -> Unit)?) = app.ui.ErrorState(message, onRetry)

    /**
     * A text button for a secondary action ("Skip", "Resend"): the accent label, a spinner while
     * [loading].
     */
    @JvmStatic
    @Composable
    fun ActionButton(
        text: String,
        onClick: () -> Unit,
        padding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
        enabled: Boolean = true,
        loading: Boolean = false,
    ) {
        val palette = LocalPalette.current
        TextButton(onClick = onClick, enabled = enabled && !loading, contentPadding = padding) {
            if (loading) {
                CircularProgressIndicator(Modifier.size(16.dp), color = palette.primary, strokeWidth = 2.dp)
            } else {
                Text(text, color = palette.accLight, fontWeight = FontWeight.SemiBold, fontSize = 14.sp)
            }
        }
    }

    /** A presence dot of [size]: the online colour when [enabled] (online), else muted. */
    @JvmStatic
    @JvmName("SizedIndicator")
    @Composable
    fun SizedIndicator(size: Dp, enabled: Boolean) {
        val palette = LocalPalette.current
        Box(Modifier.size(size).clip(CircleShape).background(if (enabled) palette.online else palette.muted))
    }

    /**
     * A list row with a title, an optional subtitle and optional slots either side. [selected]
     * tints the row; with [onClick] the whole row is tappable unless not [enabled].
     */
    @JvmStatic
    @Composable
    fun TwoSlotRow(
        title: String,
        subtitle: String? = null,
        leading: (@Composable () -> Any?)? = null,
        trailing: (@Composable () -> Any?)? = null,
        onClick: (() -> Unit)? = null,
        enabled: Boolean = true,
        selected: Boolean = false,
    ) {
        val palette = LocalPalette.current
        Row(
            Modifier.fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(if (selected) palette.accDim else androidx.compose.ui.graphics.Color.Transparent)
                .then(if (onClick != null) Modifier.clickable(enabled = enabled, onClick = onClick) else Modifier)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            leading?.invoke()
            Column(Modifier.weight(1f)) {
                Text(title, color = if (enabled) palette.text else palette.muted, fontSize = 15.sp, fontWeight = FontWeight.Medium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (subtitle != null) BodyText(subtitle, fontSize = 13.sp)
            }
            trailing?.invoke()
        }
    }

    /**
     * A settings row with a switch: [label], optional [leading] and [trailing] row content, the
     * switch showing [checked], and optional [content] below the row (shown only while checked).
     * Tapping the row or the switch calls [onClick]; [padding] pads the row and [spacing] (dp)
     * separates its parts.
     */
    @JvmStatic
    @Composable
    fun ToggleItem(
        label: String,
        onClick: () -> Unit,
        leading: (@Composable RowScope.() -> Unit)? = null,
        checked: Boolean = false,
        padding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        spacing: Float = 12f,
        trailing: (@Composable RowScope.() -> Unit)? = null,
        content: (@Composable () -> Any?)? = null,
    ) {
        val palette = LocalPalette.current
        Column(Modifier.fillMaxWidth()) {
            Row(
                Modifier.fillMaxWidth().clickable(onClick = onClick).padding(padding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(spacing.dp),
            ) {
                leading?.invoke(this)
                Text(label, color = palette.text, fontSize = 15.sp, modifier = Modifier.weight(1f))
                trailing?.invoke(this)
                Switch(checked = checked, onCheckedChange = { onClick() })
            }
            if (checked && content != null) content()
        }
    }

    /**
     * [app.ui.InputField] as Java reaches it: the optimised form, without minLines. Slots here
     * return Any? so that a decompiled Function2 of Objects fits them.
     */
    @JvmStatic
    @Composable
    fun InputField(
        value: String,
        onValueChange: (String) -> Unit,
        label: String? = null,
        modifier: Modifier = Modifier,
        placeholder: String? = null,
        supportingText: String? = null,
        errorText: String? = null,
        mode: Int = 0,
        trailing: (@Composable () -> Any?)? = null,
        singleLine: Boolean = true,
        maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
        maxLength: Int? = null,
        enabled: Boolean = true,
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    ) = app.ui.InputField(
        value, onValueChange, label, modifier, placeholder, supportingText, errorText, mode, trailing?.let { t -> { t() } },
        singleLine, maxLines, 1, maxLength, enabled, keyboardOptions,
    )

    /** [text] in [color], on a pill of [background] when one is given. */
    @JvmStatic
    @JvmName("ColoredText")
    @Composable
    fun ColoredText(text: String, color: Color, background: Color? = null) {
        val base = Modifier.then(
            if (background != null) Modifier.clip(RoundedCornerShape(50)).background(background).padding(horizontal = 8.dp, vertical = 2.dp)
            else Modifier
        )
        Text(text, modifier = base, color = color, fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }

    /** A box filled with [color]; [content] sits inside it. */
    @JvmStatic
    @JvmName("ColoredBox")
    @Composable
    fun ColoredBox(modifier: Modifier = Modifier, color: Color, content: @Composable BoxScope.() -> Any?) {
        Box(modifier.background(color)) { content() }
    }

    /**
     * A selectable option card: [icon] in [tint] (the accent by default) above [title]; the
     * accent container and ring mark it [selected].
     */
    @JvmStatic
    @JvmName("IconCard")
    @Composable
    fun IconCard(
        title: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        selected: Boolean = false,
        icon: ImageVector? = null,
        tint: Color? = null,
    ) {
        val palette = LocalPalette.current
        val shape = RoundedCornerShape(14.dp)
        Column(
            modifier.clip(shape)
                .background(if (selected) palette.accDim else palette.surface)
                .border(if (selected) 2.dp else 1.dp, if (selected) palette.primary else palette.border, shape)
                .clickable(onClick = onClick)
                .padding(14.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            if (icon != null) Icon(icon, contentDescription = null, tint = tint ?: palette.primary, modifier = Modifier.size(24.dp))
            Text(title, color = palette.text, fontSize = 14.sp, fontWeight = FontWeight.Medium)
        }
    }

    // The components below are named only by their decompiled restarters (ImageLambda 0,
    // TextFieldLambda 0-2), which fix their parameters; each draws what its name and parameters say.

    /**
     * A header: [icon] on a soft circle beside [title] and an optional [detail] line, with
     * optional [leading] and [trailing] row content either side, inside [padding].
     */
    @JvmStatic
    @Composable
    fun ImageHeader(
        icon: ImageVector,
        padding: PaddingValues = PaddingValues(16.dp),
        title: String,
        detail: String? = null,
        leading: (@Composable RowScope.() -> Unit)? = null,
        trailing: (@Composable RowScope.() -> Unit)? = null,
    ) {
        Row(
            Modifier.fillMaxWidth().padding(padding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            leading?.invoke(this)
            IconBadge(icon, null)
            Column(Modifier.weight(1f)) {
                Text(title, color = LocalPalette.current.text, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                if (detail != null) BodyText(detail, fontSize = 13.sp)
            }
            trailing?.invoke(this)
        }
    }

    /** [label] and an optional [detail] line after a muted [icon], with optional [trailing] content: a [ListRow] nothing taps. */
    @JvmStatic
    @Composable
    fun IconLabel(label: String, detail: String? = null, icon: ImageVector? = null, trailing: (@Composable () -> Any?)? = null) =
        ListRow(
            label, detail,
            if (icon != null) { { TintedIcon(icon, null) } } else null,
            trailing?.let { t -> { t() } },
        )

    /**
     * A section with an action: [label] as its heading, [detail] beside it as the accent action
     * that calls [onClick] (no action without it), and [content] below.
     */
    @JvmStatic
    @Composable
    fun ActionLabel(label: String, onClick: () -> Unit, detail: String? = null, content: (@Composable ColumnScope.() -> Unit)? = null) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            SectionHeader(label, trailing = if (detail != null) { { ActionButton(detail, onClick) } } else null)
            content?.invoke(this)
        }
    }

    /** [KeyValueRow] (a figure over its label and caption) under the name TextFieldLambda 2 calls it by. */
    @JvmStatic
    fun LabeledText(
        label: String, value: String, modifier: Modifier?, caption: String?, composer: androidx.compose.runtime.Composer,
        changed: Int, mask: Int,
    ) = KeyValueRow(label, value, modifier, caption, composer, changed, mask)
}
