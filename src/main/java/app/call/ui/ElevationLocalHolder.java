/*
 * Creates one shared Z.a_2 from LogoutDialogContent.backButton when this class first initialises.
 */
package app.call.ui;

public abstract class ElevationLocalHolder {
    public static final Z.a_2 elevationLocal;

    static {
        LogoutDialogContent backButton = LogoutDialogContent.backButton;
        elevationLocal = new Z.a_2(backButton, false, -871178969);
    }
}
