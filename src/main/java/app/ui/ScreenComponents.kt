package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import bridge.compose
import coil3.compose.AsyncImage

/**
 * A screen: a top bar with [title] and, when [onBack] is given, a back arrow, [actions] at its
 * end; then [content] in a column, padded by [padding] (16 dp sides by default) with [spacing]
 * dp between children and scrolling when [scrollable]; [bottomBar] stays below. Failures that
 * [rememberActionRunner]s report show in the snackbar host.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppScaffold(
    title: String? = null,
    onBack: (() -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    scrollable: Boolean = true,
    padding: PaddingValues? = null,
    spacing: Float = 12f,
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    val palette = LocalPalette.current
    Scaffold(
        containerColor = palette.background,
        topBar = {
            if (title != null || onBack != null) {
                TopAppBar(
                    title = { Text(title ?: "", color = palette.text, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                    navigationIcon = {
                        if (onBack != null) {
                            IconButton(onClick = onBack) {
                                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back", tint = palette.text)
                            }
                        }
                    },
                    actions = { actions?.invoke(this) },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = palette.background),
                )
            }
        },
        bottomBar = { bottomBar?.invoke() },
        snackbarHost = { SnackbarHost(LocalSnackbarHostState.current) },
    ) { inner ->
        Column(
            Modifier.fillMaxSize().padding(inner)
                .then(if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier)
                .padding(padding ?: PaddingValues(horizontal = 16.dp, vertical = 8.dp)),
            verticalArrangement = Arrangement.spacedBy(spacing.dp),
            content = content,
        )
    }
}

/** [AppScaffold] under the name other screens use. */
@Composable
fun ScreenScaffold(
    title: String? = null,
    onBack: (() -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null,
    scrollable: Boolean = true,
    padding: PaddingValues? = null,
    spacing: Float = 12f,
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) = AppScaffold(title, onBack, actions, scrollable, padding, spacing, bottomBar, content)

/**
 * A card surface: [containerColor] (the palette's surface by default), an optional
 * [borderColor] outline, [radius] dp corners, and a tap target when [onClick] is given.
 */
@Composable
fun SurfaceCard(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    borderColor: Color? = null,
    containerColor: Color? = null,
    radius: Int = 16,
    content: @Composable () -> Unit,
) {
    val palette = LocalPalette.current
    val shape = RoundedCornerShape(radius.dp)
    Box(
        modifier.fillMaxWidth().clip(shape)
            .background(containerColor ?: palette.surface)
            .then(if (borderColor != null) Modifier.border(1.dp, borderColor, shape) else Modifier)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(16.dp),
    ) {
        content()
    }
}

/** [SurfaceCard] as decompiled code calls it: explicit composer, radius in dp as a float. */
fun SurfaceCard(
    modifier: Modifier?, onClick: (() -> Unit)?, borderColor: Color?, containerColor: Color?, radius: Float,
    content: Any, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int, mask: Int,
) = compose(composer) {
    SurfaceCard(
        modifier ?: Modifier,
        onClick,
        borderColor,
        containerColor,
        if (mask and 16 != 0) 16 else radius.toInt(),
        bridge.slot(content),
    )
}

/**
 * A settings or list row: [title], an optional [subtitle], optional [leading] and [trailing]
 * content, the whole row tappable when [onClick] is given; [danger] shows the title in the bad
 * colour (a destructive entry).
 */
@Composable
fun SettingsRow(
    title: String,
    subtitle: String? = null,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    danger: Boolean = false,
) {
    val palette = LocalPalette.current
    Row(
        Modifier.fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        leading?.invoke()
        Column(Modifier.weight(1f)) {
            Text(
                title,
                color = if (danger) palette.danger else palette.text,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            if (subtitle != null) BodyText(subtitle, fontSize = 13.sp)
        }
        trailing?.invoke()
    }
}

/** Small muted explanatory text under a control. */
@Composable
fun HintText(text: String, fontSize: TextUnit = 12.sp) = BodyText(text, fontSize = fontSize)

/**
 * An image tile: a colour derived from [key] fills the space until the image at [url] loads, so
 * neighbouring tiles differ even while loading. [contentDescription] describes the image.
 */
@Composable
fun ColorTile(url: String?, contentDescription: String?, modifier: Modifier, key: String) {
    // The hue comes from the key's hash; saturation and value are fixed for a muted dark tile.
    val hue = ((key.hashCode() % 360) + 360) % 360
    Box(modifier.background(Color.hsv(hue.toFloat(), 0.35f, 0.35f))) {
        if (!url.isNullOrBlank()) {
            AsyncImage(
                model = url,
                contentDescription = contentDescription,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

/** A coin amount in gold with a coin dot before it. */
@JvmName("CoinBalance")
@Composable
fun CoinBalance(text: String, fontSize: TextUnit = 14.sp, modifier: Modifier = Modifier) {
    val gold = Color(LocalPalette.current.gold.toULong())
    Row(modifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        Box(Modifier.size(10.dp).clip(CircleShape).background(gold))
        Text(text, color = gold, fontSize = fontSize, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * The onboarding progress: three steps as bars, those up to [step] (1-based) in the accent
 * colour, the rest in the line colour.
 */
@Composable
fun StepIndicator(step: Int) {
    val palette = LocalPalette.current
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        for (i in 1..3) {
            Box(
                Modifier.width(if (i == step) 28.dp else 16.dp).height(4.dp).clip(RoundedCornerShape(2.dp))
                    .background(if (i <= step) palette.primary else palette.border),
            )
        }
    }
    Spacer(Modifier.height(8.dp))
}

/** [StepIndicator] as decompiled code calls it: the step, the flags, then the composer. */
fun StepIndicator(step: Int, @Suppress("UNUSED_PARAMETER") changed: Int, composer: Composer) =
    compose(composer) { StepIndicator(step) }

/**
 * A labelled text field. [supportingText] shows under it, replaced by [errorText] (in the bad
 * colour) when there is an error; [trailing] sits at its end. With [maxLength], an edit that
 * would make the text longer is dropped rather than cut, so a paste never loses its tail
 * silently. [mode] 0, the only one callers use, is a plain text field.
 */
@Composable
fun InputField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String? = null,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    supportingText: String? = null,
    errorText: String? = null,
    @Suppress("UNUSED_PARAMETER") mode: Int = 0,
    trailing: (@Composable () -> Unit)? = null,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    maxLength: Int? = null,
    enabled: Boolean = true,
    keyboardOptions: androidx.compose.foundation.text.KeyboardOptions = androidx.compose.foundation.text.KeyboardOptions.Default,
) {
    val palette = LocalPalette.current
    androidx.compose.material3.OutlinedTextField(
        value = value,
        onValueChange = { if (maxLength == null || it.length <= maxLength) onValueChange(it) },
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        label = label?.let { { Text(it) } },
        placeholder = placeholder?.let { { Text(it, color = palette.muted) } },
        trailingIcon = trailing,
        supportingText = (errorText ?: supportingText)?.let { { Text(it, color = if (errorText != null) palette.danger else palette.muted) } },
        isError = errorText != null,
        singleLine = singleLine,
        maxLines = if (singleLine) 1 else maxLines,
        minLines = minLines,
        keyboardOptions = keyboardOptions,
        shape = RoundedCornerShape(12.dp),
    )
}

/** A section's heading: [title], an optional [subtitle] under it, optional [trailing] content. */
@Composable
fun SectionHeader(title: String, subtitle: String? = null, trailing: (@Composable () -> Unit)? = null) {
    val palette = LocalPalette.current
    Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(title, color = palette.text, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            if (subtitle != null) BodyText(subtitle, fontSize = 13.sp)
        }
        trailing?.invoke()
    }
}

/**
 * A list row: [leading] content (an icon), [title] with an optional [subtitle], optional
 * [trailing] content; tappable with [onClick]. [selected] tints it, [danger] shows the title in
 * the bad colour.
 */
@Composable
fun ListRow(
    title: String,
    subtitle: String? = null,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    selected: Boolean = false,
    danger: Boolean = false,
) {
    val palette = LocalPalette.current
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))
            .background(if (selected) palette.accDim else Color.Transparent)
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 4.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        leading?.invoke()
        Column(Modifier.weight(1f)) {
            Text(title, color = if (danger) palette.danger else palette.text, fontSize = 15.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (subtitle != null) BodyText(subtitle, fontSize = 13.sp)
        }
        trailing?.invoke()
    }
}

/** An outlined button for a lesser action ("Keep my account"), in [color] (the text colour by default). */
@Composable
fun OutlineButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    icon: ImageVector? = null,
    color: Color? = null,
) {
    val palette = LocalPalette.current
    val content = color ?: palette.text
    androidx.compose.material3.OutlinedButton(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        enabled = enabled,
        shape = RoundedCornerShape(14.dp),
        border = androidx.compose.foundation.BorderStroke(1.dp, palette.border),
        colors = androidx.compose.material3.ButtonDefaults.outlinedButtonColors(contentColor = content),
    ) {
        if (icon != null) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = content)
            Spacer(Modifier.width(8.dp))
        }
        Text(text, fontWeight = FontWeight.SemiBold, fontSize = 15.sp)
    }
}
