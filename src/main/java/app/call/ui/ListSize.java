/*
 * Returns the held list's size, boxed, each time it is invoked; the size is read at call time, and
 * every index value gives that same count.
 */
package app.call.ui;

import kotlin.jvm.functions.Function0;
import java.util.List;

public final class ListSize implements Function0 {
    public final int index;
    public final List list;

    public ListSize(final int index, final List list) {
        this.index = index;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0: {
                return this.list.size();
            }
            case 1: {
                return this.list.size();
            }
            default: {
                return this.list.size();
            }
        }
    }
}
