// Library-name bridge: AndroidCompositionLocals_androidKt (the JVM file class of androidx.compose.ui.platform's locals, which Kotlin code may not name) hands on to androidx.compose.ui.platform.LocalContext.
package bridge

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalContext

/**
 * The Android composition locals under the minified member names the decompiled Kotlin reads
 * from the library's file class; imported under that class's name.
 */
object AndroidCompositionLocals {
    /** LocalContext */
    @JvmField
    val b: ProvidableCompositionLocal<Context> = LocalContext
}
