/*
 * Holds shared composable lambdas, each built once in the static initializer under its own fixed
 * key, wrapping either empty slot content or the back button.
 */
package app.ui;

import lambdas.ComposeLambda;

public abstract class ButtonStyles {
    static {
        EmptySlotContent emptyButton = EmptySlotContent.EMPTY_BUTTON;
        defaultStyle = new ComposeLambda(emptyButton, false, -931304810);
        backStyle = new ComposeLambda(BackButtonComposable.INSTANCE, false, -171423693);
        EmptySlotContent emptyRow = EmptySlotContent.EMPTY_ROW;
        accentStyle = new ComposeLambda(emptyRow, false, -1318921380);
        EmptySlotContent emptyCard = EmptySlotContent.EMPTY_CARD;
        new ComposeLambda(emptyCard, false, 697218229);
    }

    /**
     * Wraps the empty row content; it is assigned in the static block above before any outside
     * code can read it.
     */
    public static final ComposeLambda accentStyle;

    /**
     * Wraps the back button singleton, so every use shares one BackButtonComposable.
     */
    public static final ComposeLambda backStyle;

    /**
     * Wraps the empty button content.
     */
    public static final ComposeLambda defaultStyle;
}
