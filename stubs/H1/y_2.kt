// Library-name bridge: H1.y_2 (ActivityResultContracts merged by R8 under one kind) hands on to androidx.activity.result.contract.ActivityResultContracts.
package H1

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The optimised build merged the app's two contracts into one class with a kind. Kind 1 picks
 * an image: both uses store the result as the picked photo's Uri, and it is launched with a
 * MIME type. Kind 2 requests permissions: ToggleOrPermissionAction launches it with a String
 * array of permission names, and the result is the grant per permission.
 */
fun y_2(kind: Int): ActivityResultContract<*, *> = when (kind) {
    1 -> ActivityResultContracts.GetContent()
    else -> ActivityResultContracts.RequestMultiplePermissions()
}
