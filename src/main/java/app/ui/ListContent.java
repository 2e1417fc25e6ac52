/*
 * A Function2 that redraws ComponentsKt.TagSelector with the item list, the selected set, two
 * callbacks and a modifier captured at construction. invoke passes changed | 1 through R.d_2.X and
 * forwards defaults unchanged.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import java.util.Set;

public final class ListContent implements Function2 {
    public final List items;
    public final Function1 onClick;
    public final Set selected;
    public final Function1 onSelect;
    public final d0.q_2 style;
    public final int defaults;
    public final int changed;

    public ListContent(List items, Set selected, Function1 onSelect, d0.q_2 style, Function1 onClick, int changed, int defaults) {
        this.items = items;
        this.selected = selected;
        this.onSelect = onSelect;
        this.style = style;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        R.p_2 composer = (R.p_2) obj;
        ((Number) obj2).intValue();
        int flags = R.d_2.X(this.changed | 1);
        // The argument order differs from the field order: onSelect goes third, and onClick
        // follows style.
        ComponentsKt.TagSelector(this.items, this.selected, this.onSelect, this.style, this.onClick, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
