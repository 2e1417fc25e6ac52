/*
 * Content for one star in a rating row, where stars is this star's position and ratings holds the
 * current rating. It passes the icon from Y4.b_2.B(), the text "<n> stars" and a modifier built
 * with 34 to O.W_2.b. The colour is the palette's gold when n is at most the rating and its line
 * colour otherwise.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui.AppTheme;
import app.ui.Palette;

import java.util.List;

public final class StarRatingLabel implements Function2 {
    public final int stars;
    public final MutableIntState ratings;

    public StarRatingLabel(int i, MutableIntState ratings) {
        this.stars = i;
        this.ratings = ratings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long j;
        R.p_2 composer = (R.p_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.O();
        } else {
            ImageVector starIcon = Y4.b_2.B();
            int i = this.stars;
            String str = i + " stars";
            List list = ScreensKt.items;
            // Star 3 with rating 4 takes gold, and star 5 with rating 4 takes line. With a rating
            // of 0, every star takes line.
            if (i <= this.ratings.getIntValue()) {
                composer.T(-2111838137);
                composer.T(1214948864);
                Palette palette = (Palette) composer.k(AppTheme.localPalette);
                composer.p(false);
                j = palette.gold;
            } else {
                composer.T(-2111837689);
                composer.T(1214948864);
                Palette palette2 = (Palette) composer.k(AppTheme.localPalette);
                composer.p(false);
                j = palette2.line;
            }
            // This p(false) closes the outer T opened in whichever branch ran, so both paths end
            // at the same nesting.
            composer.p(false);
            O.W_2.b(starIcon, str, androidx.compose.foundation.layout.c_2.i(d0.n_2.l, 34), j, composer, 384, 0);
        }
        return Unit.INSTANCE;
    }
}
