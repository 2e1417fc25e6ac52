/*
 * A Function2 with three untyped fields that each variant reads differently. Variant 0 builds a
 * type scale from the palette and opens O.Y_2.a with the color scheme and content; it is the body
 * that AppTheme.ThemeProvider passes on. Variant 1 draws an "Unblock" row for a Block. Variant 2,
 * or any other value, draws either a "Current" status or a "Log out" row for a Session. Variants 1
 * and 2 keep their click action in the composer and build a new ActionRunner2 only when the
 * runner, item or view model checks report a change.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import O.H2_2;

import android.support.v4.media.session.b_2;
import app.support.ActionRunner2;
import com.valvofen.core.api.Block;
import com.valvofen.core.api.Session;

public final class SessionActions implements Function2 {
    public final Object second;
    public final Object first;
    public final Object third;
    // Selects which content this lambda renders.
    public final int variant;

    public SessionActions(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                R.p_2 composer = (R.p_2) obj;
                // When the low two bits of the second argument equal 2 and composer.B() is true,
                // this branch only calls composer.O() and builds nothing.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    O.A_2 colorScheme = (O.A_2) this.first;
                    Palette palette = (Palette) this.second;
                    P0.l_2 headingFont = AppTheme.ButtonShapes;
                    // Heading sizes 30, 26, 22 and 20 get line heights 36, 32, 28 and 26, six
                    // above each size. The two title styles below follow the same rule: 16 to 22
                    // and 14 to 20.
                    K0.G_2 heading30 = new K0.G_2(palette.tx, b_2.K(30), P0.t_2.s, headingFont, 0L, 0, b_2.K(36), 16646104);
                    long size26 = b_2.K(26);
                    P0.t_2 titleWeight = P0.t_2.r;
                    K0.G_2 heading26 = new K0.G_2(palette.tx, size26, titleWeight, headingFont, 0L, 0, b_2.K(32), 16646104);
                    K0.G_2 heading22 = new K0.G_2(palette.tx, b_2.K(22), titleWeight, headingFont, 0L, 0, b_2.K(28), 16646104);
                    K0.G_2 heading20 = new K0.G_2(palette.tx, b_2.K(20), titleWeight, headingFont, 0L, 0, b_2.K(26), 16646104);
                    P0.l_2 bodyFont = AppTheme.CardShapes;
                    K0.G_2 title16 = new K0.G_2(palette.tx, b_2.K(16), titleWeight, bodyFont, 0L, 0, b_2.K(22), 16646104);
                    K0.G_2 title14 = new K0.G_2(palette.tx, b_2.K(14), titleWeight, bodyFont, 0L, 0, b_2.K(20), 16646104);
                    // Body styles leave the weight null; bodySmall alone uses palette.mut and a
                    // fractional 12.5 size.
                    K0.G_2 body16 = new K0.G_2(palette.tx, b_2.K(16), null, bodyFont, 0L, 0, b_2.K(23), 16646108);
                    K0.G_2 body14 = new K0.G_2(palette.tx, b_2.K(14), null, bodyFont, 0L, 0, b_2.K(20), 16646108);
                    K0.G_2 bodySmall = new K0.G_2(palette.mut, b_2.J(12.5d), null, bodyFont, 0L, 0, b_2.K(17), 16646108);
                    // Label styles pass 0L for the line-height argument, where the headings and
                    // bodies give a value.
                    K0.G_2 label15 = new K0.G_2(palette.tx, b_2.K(15), titleWeight, bodyFont, 0L, 0, 0L, 16777176);
                    long size13 = b_2.K(13);
                    P0.t_2 labelWeight = P0.t_2.q;
                    K0.G_2 label13 = new K0.G_2(palette.tx, size13, labelWeight, bodyFont, 0L, 0, 0L, 16777176);
                    K0.G_2 labelSmall = new K0.G_2(palette.mut, b_2.J(11.5d), titleWeight, bodyFont, 0L, 0, 0L, 16777176);
                    O.Y_2.a(
                            colorScheme,
                            null,
                            new H2_2(heading30, heading26, heading22, heading20, title16, title14, body16, body14, bodySmall, label15, label13, labelSmall, 11),
                            (Z.a_2) this.third,
                            composer,
                            0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                R.p_2 composer = (R.p_2) obj;
                int intValue = ((Number) obj2).intValue();
                LoadViewModel loadViewModel = (LoadViewModel) this.third;
                Block block = (Block) this.second;
                ActionRunner actionRunner = (ActionRunner) this.first;
                if ((intValue & 3) != 2 || !composer.B()) {
                    composer.T(-594976888);
                    // The three checks are joined with a non-short-circuit |, so every check runs
                    // on each pass, even after one has returned true.
                    boolean changed = composer.h(actionRunner) | composer.f(block) | composer.h(loadViewModel);
                    Object remembered = composer.K();
                    // A new ActionRunner2 with code 2 is stored through d0 when a check fires or
                    // remembered equals R.l_2.a; otherwise the stored action is reused.
                    if (changed || remembered == R.l_2.a) {
                        remembered = new ActionRunner2(actionRunner, loadViewModel, block, 2);
                        composer.d0(remembered);
                    }
                    Function0 onUnblock = (Function0) remembered;
                    // Each T call in these branches is matched by one p(false) on the same path;
                    // changing one without the other breaks that pairing.
                    composer.p(false);
                    ComponentsKt.IconActionRow("Unblock", onUnblock, null, false, false, composer, 6, 60);
                } else {
                    composer.O();
                }
                return Unit.INSTANCE;
            }
            default: {
                R.p_2 composer = (R.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    Session session = (Session) this.first;
                    // The current session gets only a status label and no action.
                    if (session.getCurrent()) {
                        composer.T(1680641700);
                        ComponentsKt.StatusText("Current", Status.Ok, composer, 54);
                        composer.p(false);
                    } else {
                        composer.T(1680643688);
                        LoadViewModel loadViewModel = (LoadViewModel) this.third;
                        ActionRunner actionRunner = (ActionRunner) this.second;
                        // This branch calls T twice and p(false) twice: the inner pair surrounds
                        // the remembered action, and the outer pair surrounds the whole branch.
                        composer.T(1680644383);
                        boolean changed = composer.h(actionRunner) | composer.f(session) | composer.h(loadViewModel);
                        Object remembered = composer.K();
                        if (changed || remembered == R.l_2.a) {
                            // The same reuse rule as variant 1 applies, here with code 3 and the
                            // session as the item.
                            remembered = new ActionRunner2(actionRunner, loadViewModel, session, 3);
                            composer.d0(remembered);
                        }
                        Function0 onLogOut = (Function0) remembered;
                        composer.p(false);
                        ComponentsKt.IconActionRow("Log out", onLogOut, Status.Bad, false, false, composer, 390, 56);
                        composer.p(false);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
