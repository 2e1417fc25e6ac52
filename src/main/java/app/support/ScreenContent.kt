/*
 * Renders one of five fixed controls chosen by kind, and each one is wired to the same onClick.
 * The scope argument is ignored.
 */
package app.support

import androidx.compose.runtime.Composable
import app.ui.AppScaffold
import app.ui.IconActionRow
import app.ui.PrimaryButton
import app.ui.SecondaryButton
import app.ui.SurfaceCard
import app.ui.contentLambda

internal class ScreenContent(
    private val kind: Int,
    private val onClick: () -> Unit,
) {

    @Composable
    operator fun invoke(scope: Any) {
        // Any kind above 3, and any negative kind, falls through to the scaffold.
        when (kind) {
            0 -> SecondaryButton("Try again", onClick)
            1 -> PrimaryButton("Done", onClick)
            2 -> IconActionRow("New", onClick, compact = true)
            3 -> SurfaceCard(onClick = onClick, content = ChatHeaderLambdas.statusLambda)
            else -> AppScaffold(onClick = onClick, content = contentLambda)
        }
    }
}
