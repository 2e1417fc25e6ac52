package app.ui

import R.p_2

/**
 * Restarter of [AppTheme.ThemeProvider]: Compose calls it to run the provider again with the
 * same palette and content. Only the lowest bit of [changed] is forced on, as every restarter
 * does, so the call counts as coming from a recomposition.
 */
class ContentLambda(
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
    private val palette: Any?,
    private val content: Any?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedArg: Any?): Any {
        AppTheme.ThemeProvider(palette as Palette?, content as Z.a_2, composer as p_2, R.d_2.X(changed or 1))
        return Unit
    }
}
