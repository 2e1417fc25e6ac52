/*
 * A Function2 whose invoke runs one of twelve cases chosen by variant; any other variant returns
 * the first argument unchanged. Variants 0 to 5 each draw one fixed composable with a constant
 * flag value. Variants 6 to 11 act as fold steps over N5 elements: they merge elements, count
 * calls, or count and search for kotlinx.coroutines.ThreadContextElement values.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.support.CallScreenKt;
import app.support.SupportScreens;
import app.ui2.AppScreensKt;

public final class ContentFactory implements Function2 {
    // Selects which content or context operation this lambda performs.
    public final int variant;

    public ContentFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Number) obj2).intValue();
                // Variants 0 to 5 cast the first argument to the composer and only unbox the
                // second; the constant given to R.d_2.X differs per composable (1, 7 or 55).
                ComponentsKt.SectionDivider(R.d_2.X(1), (R.p_2) obj);
                return Unit.INSTANCE;
            case 1:
                ((Number) obj2).intValue();
                ComponentsKt.VerifiedBadge(R.d_2.X(1), (R.p_2) obj);
                return Unit.INSTANCE;
            case 2:
                ((Number) obj2).intValue();
                PagerScreens.ThemedContent(R.d_2.X(7), (R.p_2) obj);
                return Unit.INSTANCE;
            case 3:
                ((Number) obj2).intValue();
                AppScreensKt.AppHeader(R.d_2.X(55), (R.p_2) obj);
                return Unit.INSTANCE;
            case 4:
                ((Number) obj2).intValue();
                CallScreenKt.renderStatusBarEffect(R.d_2.X(1), (R.p_2) obj);
                return Unit.INSTANCE;
            case 5:
                ((Number) obj2).intValue();
                SupportScreens.updateRequiredScreen(R.d_2.X(7), (R.p_2) obj);
                return Unit.INSTANCE;
            case 6:
                // Variants 6 and 7 are identical: the accumulator's u method combines it with the
                // next element.
                return ((N5.i_2) obj).u((N5.g_2) obj2);
            case 7:
                return ((N5.i_2) obj).u((N5.g_2) obj2);
            case 8:
                // Unboxes and reboxes the Boolean, so a first argument that is not a Boolean
                // throws ClassCastException.
                return Boolean.valueOf(((Boolean) obj).booleanValue());
            case 9:
                // Adds one per call; folding three elements from 0 yields 3.
                return Integer.valueOf(((Integer) obj).intValue() + 1);
            case 10: {
                N5.g_2 element = (N5.g_2) obj2;
                if (element instanceof kotlinx.coroutines.ThreadContextElement) {
                    Integer num = obj instanceof Integer ? (Integer) obj : null;
                    int count = num != null ? num.intValue() : 1;
                    // An accumulator that is not an Integer counts as 1, so the first match
                    // returns 2; an accumulator of 2 returns 3. Only an accumulator of exactly 0
                    // returns the element itself.
                    return count == 0 ? element : Integer.valueOf(count + 1);
                }
                // Elements that are not ThreadContextElement leave the accumulator untouched.
                return obj;
            }
            case 11: {
                kotlinx.coroutines.ThreadContextElement found = (kotlinx.coroutines.ThreadContextElement) obj;
                N5.g_2 element = (N5.g_2) obj2;
                // The first kotlinx.coroutines.ThreadContextElement found is kept; later matching elements are ignored.
                if (found == null) {
                    found = element instanceof kotlinx.coroutines.ThreadContextElement ? (kotlinx.coroutines.ThreadContextElement) element : null;
                }
                return found;
            }
            default:
                // kotlinx.coroutines' updateState over its private ThreadState, which Java cannot
                // name: the state goes back as it came.
                return obj;
        }
    }

    /**
     * The arity is discarded; only variant is stored.
     */
    public ContentFactory(int arity, int variant) {
        this.variant = variant;
    }
}
