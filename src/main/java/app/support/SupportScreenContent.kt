package app.support

import androidx.compose.runtime.Composer

/**
 * The seven composable bodies that the chat and profile lambda holders ([ChatHeaderLambdas],
 * [ChatFooterLambdas], [ProfileDialogLambdas]) wrap under these names. Their bodies are not in
 * the tree, and nothing in it runs them: the lambdas that wrap them are read nowhere, or only by
 * app.support.ScreenContent kind 3 and ChatMenuContent index 0, which no caller builds. Each is
 * therefore a placeholder that draws nothing, there only so that the holders (and the chat header
 * menu's item texts beside them) compile; the names, like the holders' own, need not say what
 * the lost bodies drew.
 */
object SupportScreenContent {
    /** A content body that draws nothing (composer, changed flags), as the holders wrap it. */
    private class Blank : Function2<Composer?, Int, Unit> {
        override fun invoke(composer: Composer?, changed: Int) = Unit
    }

    @JvmField val okButton: Any = Blank()
    @JvmField val forfeitWarning: Any = Blank()
    @JvmField val ticketsHeader: Any = Blank()
    @JvmField val contactSupportCard: Any = Blank()
    @JvmField val ticketItem: Any = Blank()
    @JvmField val centerMessage: Any = Blank()
    @JvmField val faqCard: Any = Blank()
}
