// Library-name bridge: a0.k_2 (Coil's bitmap utilities: Bitmap.Config.isHardware) hands on to Bitmap.Config.HARDWARE.
package a0

import android.graphics.Bitmap
import android.os.Build

object k_2 {
    /** Whether [config] is HARDWARE (API 26 and later). */
    @JvmStatic
    fun S(config: Bitmap.Config): Boolean = Build.VERSION.SDK_INT >= 26 && config == Bitmap.Config.HARDWARE
}
