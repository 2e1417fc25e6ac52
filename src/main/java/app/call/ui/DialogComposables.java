/*
 * Creates five shared Z.a_2 values once, when the class is first loaded. Each one wraps a
 * stateless content lambda from DialogContents or LogoutDialogContent, together with false and a
 * fixed int.
 */
package app.call.ui;

public abstract class DialogComposables {
    public static final Z.a_2 firstDialogContent;
    public static final Z.a_2 secondDialogContent;
    public static final Z.a_2 logOutDialogContent;
    public static final Z.a_2 signInAgainDialogContent;
    public static final Z.a_2 backButtonContent;

    static {
        // The fields are final and filled only in this static block, so every caller shares the
        // same instance instead of one being built for each use.
        DialogContents logoutButton = DialogContents.logoutButton;
        firstDialogContent = new Z.a_2(logoutButton, false, 1126305659);
        DialogContents cancelButton = DialogContents.cancelButton;
        secondDialogContent = new Z.a_2(cancelButton, false, -1441516675);
        LogoutDialogContent logOutDialog = LogoutDialogContent.logOutDialog;
        logOutDialogContent = new Z.a_2(logOutDialog, false, -957744638);
        LogoutDialogContent signInAgainDialog = LogoutDialogContent.signInAgainDialog;
        signInAgainDialogContent = new Z.a_2(signInAgainDialog, false, 2053311491);
        // backButtonContent wraps titleContent, whose kind 2 passes an icon tinted with the
        // palette's acc colour and a null description.
        LogoutDialogContent titleContent = LogoutDialogContent.titleContent;
        backButtonContent = new Z.a_2(titleContent, false, -1173884573);
    }
}
