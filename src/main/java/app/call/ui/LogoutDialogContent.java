/*
 * Five stateless content lambdas for a log-out dialog, each a shared instance chosen by kind.
 * Kinds 0 and 1 pass fixed text to O.C2_2.b. Kinds 2 to 4 pass an ImageVector, a content
 * description and a colour to O.W_2.b. Every branch first checks the changed flags: when their low
 * two bits are 2 and composer.B() is true, it calls composer.O() in place of either call. Kinds 2
 * and 3 read the Palette from AppTheme.localPalette through composer.k, between T(1214948864) and
 * p(false).
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.AppTheme;
import app.ui.Palette;

public final class LogoutDialogContent implements Function2 {
    /**
     * The constructor is public, so any int can become a kind; every value outside 0 to 3 takes
     * the default branch, the one that uses the "Back" description.
     */
    public static final LogoutDialogContent logOutDialog = new LogoutDialogContent(0);
    public static final LogoutDialogContent signInAgainDialog = new LogoutDialogContent(1);
    public static final LogoutDialogContent titleContent = new LogoutDialogContent(2);
    public static final LogoutDialogContent closeButton = new LogoutDialogContent(3);
    public static final LogoutDialogContent backButton = new LogoutDialogContent(4);
    public final int kind;

    public LogoutDialogContent(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                R.p_2 composer = (R.p_2) obj;
                // The mask keeps the two low bits: a flags value of 6 gives 2 and can skip, while
                // 7 gives 3 and always passes the text on.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    O.C2_2.b("Log out?", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                            131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                R.p_2 composer = (R.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    O.C2_2.b("You can sign in again with your Google account.", null, 0L, 0L, null, null, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                R.p_2 composer = (R.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector imageVector = G6.d_2.C();
                    // T with this key and the p(false) after it enclose the palette read. kind 3
                    // uses the same pair, and so do both branches of StarRatingLabel.
                    composer.T(1214948864);
                    Palette palette = (Palette) composer.k(AppTheme.localPalette);
                    composer.p(false);
                    // The description argument is null here, while kind 3 passes "Close" and kind
                    // 4 passes "Back".
                    O.W_2.b(imageVector, null, null, palette.acc, composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                R.p_2 composer = (R.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector imageVector = t0.c_2.H();
                    composer.T(1214948864);
                    Palette palette = (Palette) composer.k(AppTheme.localPalette);
                    composer.p(false);
                    O.W_2.b(imageVector, "Close", null, palette.mut, composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
            default: {
                R.p_2 composer = (R.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    // This branch reads no palette. It passes a constant from k0.p_2.d in the slot
                    // where kinds 2 and 3 pass a palette colour, and uses 3120 where they use 48.
                    O.W_2.b(G6.d_2.y(), "Back", null, k0.p_2.d(4294967295L), composer, 3120, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
