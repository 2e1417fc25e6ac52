package common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import app.ui.DateTimeText
import app.ui.ReportOptions
import java.time.ZoneId

/** A language code as its name ("hi" → "Hindi"): the language pickers' labels (SelectorLambda 27). */
object Labels {
    fun prettify(key: String): String = ReportOptions.languageName(key)
}

/** Date formatting of the route labels: DateTimeText (fixed zone Asia/Kolkata). */
object Formatting {
    val zone: ZoneId get() = DateTimeText.zone

    fun formatDateTime(iso: String?): String = DateTimeText.formatDateTime(iso)
}

/** The palette local as the pagers of the home screen read it. */
object AppLocals {
    @JvmField
    val colors: ProvidableCompositionLocal<AppColors> = app.ui.LocalPalette
}

/** Network images of the pagers: Coil's AsyncImage, cropped. [key] tells pages apart. */
object Images {
    @JvmStatic
    fun remoteImage(url: String?, description: String?, modifier: Modifier?, @Suppress("UNUSED_PARAMETER") key: String, composer: Any, changed: Int) =
        k3.u_2.b(url, description, modifier, (composer as R.p_2).real, changed, 0)
}
