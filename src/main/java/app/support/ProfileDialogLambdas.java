/*
 * Two shared ComposeLambda holders; profileDialogLambda is the content that ChatMenuContent index
 * 0 passes to AlertDialog.
 */
package app.support;

import composition.ComposeLambda;

public abstract class ProfileDialogLambdas {
    public static final ComposeLambda muteDialogLambda = new ComposeLambda(ChatMenuContent.inputFieldContent, false, -2074575981);
    public static final ComposeLambda profileDialogLambda = new ComposeLambda(SupportScreenContent.okButton, false, 1242845072);
}
