/*
 * Creates one shared Z.a_2 from DialogContents.orderDetails when this class first initialises.
 */
package app.call.ui;

public abstract class SpacingLocalHolder {
    public static final Z.a_2 spacingLocal;

    static {
        DialogContents orderDetails = DialogContents.orderDetails;
        spacingLocal = new Z.a_2(orderDetails, false, 861866908);
    }
}
