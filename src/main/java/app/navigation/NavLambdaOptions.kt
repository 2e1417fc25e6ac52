package app.navigation

import androidx.navigation.NavController
import app.session.NavLambda

/**
 * navigate(route) with the options of one [NavLambda] index (popUpTo(0) for a fresh start,
 * popUpTo("home") for going home…). NavLambda is the decompiled `(Any?) -> Any?` merge of those
 * option lambdas, which the library's `NavOptionsBuilder.() -> Unit` parameter doesn't take
 * as it is, so this hands the builder to it.
 */
fun NavController.navigate(route: String, options: NavLambda) {
    navigate(route) { options(this) }
}
