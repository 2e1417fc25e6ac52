package app.support;

import composition.ComposeLambda;

/**
 * Wrapped bodies decide the content, not the names. deleteLambda draws the phone icon, flagLambda
 * the Send button, sendIconLambda and shareLambda the description icon with Status.Mut. The rest
 * wrap SupportScreenContent members.
 */
public abstract class ChatHeaderLambdas {
    public static final ComposeLambda actionsLambda = new ComposeLambda(SupportScreenContent.ticketsHeader, false, 966143083);
    public static final ComposeLambda avatarLambda = new ComposeLambda(SupportScreenContent.contactSupportCard, false, 956915821);
    public static final ComposeLambda deleteLambda = new ComposeLambda(ChatMenuContent.phoneIcon, false, 715970874);
    public static final ComposeLambda flagLambda = new ComposeLambda(ChatMenuContent.sendButton, false, -2067726589);
    public static final ComposeLambda moreLambda = new ComposeLambda(SupportScreenContent.ticketItem, false, -1082713129);
    public static final ComposeLambda nameLambda = new ComposeLambda(SupportScreenContent.centerMessage, false, 1808656251);
    public static final ComposeLambda sendIconLambda = new ComposeLambda(ChatMenuContent.muteIcon, false, -982252333);
    public static final ComposeLambda shareLambda = new ComposeLambda(ChatMenuContent.muteAction, false, 1120676595);
    public static final ComposeLambda statusLambda = new ComposeLambda(SupportScreenContent.faqCard, false, -1354652400);
    // The chat header menu's two item texts (app.ui.ScreenContent kind 2): the first item opens the
    // host's profile (it hands on the peer's id), the second reports or blocks (id and name).
    // ProfileMenuLambdas holds both texts; these are the same lambdas under the menu's names.
    public static final ComposeLambda firstItemText = ProfileMenuLambdas.reportOptionLambda;
    public static final ComposeLambda secondItemText = ProfileMenuLambdas.blockOptionLambda;
}
