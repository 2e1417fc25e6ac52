/*
 * Creates one shared Z.a_2 from DialogContents.callDetails when this class first initialises.
 */
package app.call.ui;

public abstract class ColorLocalHolder {
    public static final Z.a_2 colorLocal;

    static {
        DialogContents callDetails = DialogContents.callDetails;
        colorLocal = new Z.a_2(callDetails, false, 918347281);
    }
}
