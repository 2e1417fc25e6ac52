// Library-name bridge: G6.l_2 (an R8-merged holder; here NavGraphBuilder.composable, an icon cache, material icons and the count formatter) hands on to androidx.navigation.compose.composable and material-icons.
package G6

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.Flag
import androidx.compose.material.icons.filled.Schedule

/** Statics the optimised build merged into one class. */
object l_2 {
    /**
     * A vector the optimised build cached here (the decompiled PhotoCamera builder reads and
     * writes it), built at most once per process.
     */
    @JvmField
    var q: ImageVector? = null

    /**
     * NavGraphBuilder.composable(route) { entry -> content } in its `$default` form: [content]
     * is a composable lambda of (AnimatedContentScope, NavBackStackEntry), as `Z.a_2` makes one.
     */
    @JvmStatic
    fun s(builder: NavGraphBuilder, route: String, content: Any) {
        val body: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = bridge.unchecked(content)
        builder.composable(route, content = body)
    }

    /** Icons.Filled.Flag (report) */
    @JvmStatic
    fun C(): ImageVector = Icons.Filled.Flag

    /** Icons.AutoMirrored.Filled.Chat (chat) */
    @JvmStatic
    fun y(): ImageVector = Icons.AutoMirrored.Filled.Chat

    /** A count as the app shows it (1.2K): the app's own formatter, which the build merged here. */
    @JvmStatic
    fun r(value: Long): String = app.ui.DateTimeText.formatCount(value)

    /** The API-call helper as the decompiled code reaches it: runs [request] (a `suspend (Api) -> T`). */
    @JvmStatic
    suspend fun q(request: Any?): Any? = app.network.callApi(request as Function<Any?>)

    /** Icons.Filled.Schedule: the delete screen's "Deletion scheduled". */
    @JvmStatic
    fun A(): ImageVector = Icons.Filled.Schedule
}
