// Library-name bridge: android.support.v4.media.session.b_2 (an R8-merged holder: TextUnit sp, Font(res, weight)) hands on to androidx.compose.ui.unit and androidx.compose.ui.text.font.
package android.support.v4.media.session

import P0.A_2
import P0.t_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.ui.graphics.vector.ImageVector

/** The merged static helpers; a TextUnit travels as its packed long, as on the JVM. */
object b_2 {
    /** Int.sp, packed */
    @JvmStatic
    fun K(value: Int): Long = TextUnits.packSp(value.toFloat())

    /** Double.sp, packed */
    @JvmStatic
    fun J(value: Double): Long = TextUnits.packSp(value.toFloat())

    /** Font(resId, weight) */
    @JvmStatic
    fun c(resId: Int, weight: t_2): A_2 = A_2(resId, weight)

    /** Icons.Filled.Videocam: "Call again" for a video call. */
    @JvmStatic
    fun O(): ImageVector = Icons.Filled.Videocam

    /** Icons.Filled.CheckCircle: a permission row's "Allowed" mark. */
    @JvmStatic
    fun B(): ImageVector = Icons.Filled.CheckCircle

    /** Icons.Filled.MoreVert: a toolbar's "More". */
    @JvmStatic
    fun F(): ImageVector = Icons.Filled.MoreVert

    /** The cached Filled.EmojiEmotions icon (ToolbarIcons), built on first use. */
    @JvmField
    var o: ImageVector? = null

    /** Icons.AutoMirrored.Filled.VolumeUp: the reel's mute button while the sound is on (MuteButtonContent). */
    @JvmStatic
    fun P(): ImageVector = Icons.AutoMirrored.Filled.VolumeUp
}
