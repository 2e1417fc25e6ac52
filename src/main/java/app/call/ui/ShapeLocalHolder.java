/*
 * Creates one shared Z.a_2 from LogoutDialogContent.closeButton when this class first initialises.
 */
package app.call.ui;

public abstract class ShapeLocalHolder {
    public static final Z.a_2 shapeLocal;

    static {
        LogoutDialogContent closeButton = LogoutDialogContent.closeButton;
        shapeLocal = new Z.a_2(closeButton, false, 1726273853);
    }
}
