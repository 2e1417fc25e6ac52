// Library-name bridge: k0.x_2 (an API 26 helper class) hands on to BitmapFactory.Options.inPreferredColorSpace.
package k0

import android.graphics.BitmapFactory
import android.graphics.ColorSpace

object x_2 {
    @JvmStatic
    fun j(options: BitmapFactory.Options, colorSpace: ColorSpace) {
        options.inPreferredColorSpace = colorSpace
    }
}
