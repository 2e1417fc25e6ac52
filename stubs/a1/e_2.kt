// Library-name bridge: a1.e_2 (ActivityResultRegistryKt: rememberLauncherForActivityResult) hands on to androidx.activity.compose.rememberLauncherForActivityResult.
package a1

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer
import bridge.composeValue

/** The launcher helper as the decompiled code calls it, with an explicit composer. */
object e_2 {
    /** rememberLauncherForActivityResult(contract, onResult); [onResult] is a decompiled Function1. */
    @JvmStatic
    fun u(contract: ActivityResultContract<*, *>, onResult: Function1<*, *>, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int): ManagedActivityResultLauncher<Any?, Any?> =
        composeValue(composer) {
            @Suppress("UNCHECKED_CAST")
            rememberLauncherForActivityResult(
                contract as ActivityResultContract<Any?, Any?>,
                onResult as (Any?) -> Unit,
            )
        }
}
