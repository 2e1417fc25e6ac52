// Library-name bridge: e.f_2 (ManagedActivityResultLauncher) hands on to androidx.activity.compose.ManagedActivityResultLauncher.
package e

typealias f_2 = androidx.activity.compose.ManagedActivityResultLauncher<Any?, Any?>
