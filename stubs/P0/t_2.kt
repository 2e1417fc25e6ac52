// Library-name bridge: P0.t_2 (FontWeight and its constants) hands on to androidx.compose.ui.text.font.FontWeight.
package P0

import androidx.compose.ui.text.font.FontWeight

/**
 * A font weight as the decompiled Java names it. Java can't alias FontWeight, so this holds the
 * library's [weight]; the text-style and font bridges (K0.G_2, P0.A_2, O.C2_2) unwrap it.
 */
class t_2(@JvmField val weight: FontWeight) {
    companion object {
        /** Normal (400) */
        @JvmField val p = t_2(FontWeight.Normal)
        /** Medium (500) */
        @JvmField val q = t_2(FontWeight.Medium)
        /** SemiBold (600) */
        @JvmField val r = t_2(FontWeight.SemiBold)
        /** Bold (700) */
        @JvmField val s = t_2(FontWeight.Bold)
    }
}
