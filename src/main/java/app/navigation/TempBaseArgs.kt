// TEMP-BASE: the lead's base only (OrdersNavKt, which declares it, waits); the lead drops this file.
package app.navigation
fun readDeepLinkArg(entry: androidx.navigation.NavBackStackEntry, key: String): String? = entry.arguments?.getString(key)
