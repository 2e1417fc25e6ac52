/*
 * Builds the app's theme constants once, in the static initializer, and exposes ThemeProvider,
 * which composes content inside them. The initializer creates the dark Palette and stores one S0_2
 * local, PaletteLocal.local, under five names. It also builds two P0.l_2 values from resource ids
 * paired with P0.t_2 weights. ThemeProvider picks a Palette, derives an O.A_2 color scheme from
 * that palette's fields, provides the palette through Typography.a, and hands rendering to
 * SessionActions variant 0, which builds the text styles. The second ThemeProvider overload only
 * casts its composer and delegates to the first.
 */
package app.ui;

import R.S0_2;

import android.support.v4.media.session.b_2;

public abstract class AppTheme {
    public static final P0.l_2 ButtonShapes;
    public static final Palette DarkColors;
    public static final P0.l_2 CardShapes;
    public static final S0_2 Typography;
    // The palette local under the other names its readers use.
    public static final S0_2 LocalPalette;
    public static final S0_2 localPalette;
    public static final S0_2 LocalColors;
    public static final S0_2 LocalAppColors;

    static {
        // Both palettes use this one value in the same constructor slot, so dark and light always
        // agree on it.
        long onAccent = k0.p_2.d(4294967295L);
        DarkColors = new Palette(true, k0.p_2.d(4279176724L), k0.p_2.d(4279768607L), k0.p_2.d(4280426283L), k0.p_2.d(4281215546L), k0.p_2.d(4294308858L), k0.p_2.d(4289307578L), k0.p_2.d(4286274810L), k0.p_2.d(4290291455L), k0.p_2.d(4280951360L), onAccent, k0.p_2.d(4294227776L), k0.p_2.d(4282003223L), k0.p_2.d(4282242700L), k0.p_2.d(4279712298L), k0.p_2.d(4294286859L), k0.p_2.d(4294929259L), k0.p_2.d(4282194978L));
        // Light palette: built but never stored.
        new Palette(false, k0.p_2.d(4294374905L), k0.p_2.d(4294967295L), k0.p_2.d(4293914101L), k0.p_2.d(4293124332L), k0.p_2.d(4279637021L), k0.p_2.d(4284373360L), k0.p_2.d(4284170201L), k0.p_2.d(4283052228L), k0.p_2.d(4293847805L), onAccent, k0.p_2.d(4288308224L), k0.p_2.d(4294964182L), k0.p_2.d(4279468107L), k0.p_2.d(4293129708L), k0.p_2.d(4288895488L), k0.p_2.d(4290916922L), k0.p_2.d(4294831340L));
        Typography = PaletteLocal.local;
        LocalPalette = Typography;
        localPalette = Typography;
        LocalColors = Typography;
        LocalAppColors = Typography;
        P0.t_2 labelWeight = P0.t_2.q;
        P0.t_2 titleWeight = P0.t_2.r;
        P0.t_2 displayWeight = P0.t_2.s;
        // Each P0.A_2 pairs a resource id with a weight, here q, r and s in turn; SessionActions
        // builds its heading styles on ButtonShapes.
        ButtonShapes = new P0.l_2(K5.k_2.P(new P0.A_2[] {b_2.c(2131296262, labelWeight), b_2.c(2131296263, titleWeight), b_2.c(2131296261, displayWeight)}));
        // Four entries, the first with weight p; SessionActions builds its title, body and label
        // styles on CardShapes.
        CardShapes = new P0.l_2(K5.k_2.P(new P0.A_2[] {b_2.c(2131296258, P0.t_2.p), b_2.c(2131296257, labelWeight), b_2.c(2131296259, titleWeight), b_2.c(2131296256, displayWeight)}));
    }

    public static final void ThemeProvider(Palette palette, Z.a_2 content, R.p_2 composer, int changed) {
        composer.V(-865321045);
        Palette resolved;
        // When (changed | 16) & 147 equals 146 and composer.B() is true, the given palette is kept
        // and no scheme is built or provided. For example, changed = 130 gives 146 & 147 = 146.
        if (((changed | 16) & 147) == 146 && composer.B()) {
            composer.O();
            resolved = palette;
        } else {
            composer.Q();
            // If bit 0 of changed is clear, or composer.z() returns true, the palette argument is
            // ignored and DarkColors is used. The caller's palette survives only when bit 0 is set
            // and z() is false.
            if ((changed & 1) == 0 || composer.z()) {
                resolved = DarkColors;
            } else {
                composer.O();
                resolved = palette;
            }
            composer.q();
            long acc = resolved.acc;
            long onAcc = resolved.onAcc;
            long accDim = resolved.accSoft;
            long accLight = resolved.accText;
            long gold = resolved.gold;
            long bg = resolved.bg;
            long text = resolved.tx;
            long surface = resolved.s1;
            long surfaceVariant = resolved.s2;
            long mut = resolved.mut;
            long border = resolved.line;
            long bad = resolved.bad;
            // The colour paired with bad is a fixed value rather than a palette field, so every
            // palette shares it.
            long onBad = k0.p_2.d(4294967295L);
            S0_2 localColorScheme = O.C_2.a;
            // Dark palettes get a full color scheme; light ones use the library builder.
            O.A_2 colorScheme = resolved.isDark
                    ? new O.A_2(acc, onAcc, accDim, accLight, Q.a_2.c, gold, Q.a_2.f, Q.a_2.k, Q.a_2.g, Q.a_2.o, Q.a_2.h, Q.a_2.p, Q.a_2.i, bg, text, surface, text, surfaceVariant, mut, acc, Q.a_2.d, Q.a_2.b, bad, onBad, Q.a_2.a, Q.a_2.e, border, border, Q.a_2.j_2, Q.a_2.l, Q.a_2.n, surface, surfaceVariant, surfaceVariant, surface, Q.a_2.m)
                    : O.C_2.e(acc, onAcc, accDim, accLight, gold, bg, text, surface, text, surfaceVariant, mut, bad, onBad, border, border, surface, surface, surfaceVariant, surface, 859316176, 12);
            // Typography.a(resolved) supplies the palette to what is drawn beneath. SessionActions
            // variant 0 then receives the scheme, the palette and the content, builds the type
            // scale and draws the content.
            R.d_2.a(Typography.a(resolved), Z.f_2.b(-1676159893, new SessionActions(colorScheme, resolved, content, 0), composer), composer, 56);
        }
        // When composer.t() returns a scope, it gets a ContentLambda holding changed, resolved and
        // content in scope.d; on the path that sets resolved to DarkColors, that is the palette it
        // holds.
        R.n0_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ContentLambda(changed, 0, resolved, content);
        }
    }

    /** ThemeProvider as the root's content class calls it: the composer under its app.runtime name (the same R.p_2 view). */
    public static final void ThemeProvider(Palette palette, Z.a_2 content, app.runtime.Composer composer, int changed) {
        ThemeProvider(palette, content, (R.p_2) composer, changed);
    }
}
