/*
 * Orders Message objects by their getSeq values through InPlace.compareNullable; every rowHeight
 * value uses that same comparison. Both arguments are cast to Message, so any other element type
 * raises ClassCastException.
 */
package app.support;

import com.valvofen.core.api.Message;
import java.util.Comparator;
import shared.InPlace;

public final class MessageTimeComparator implements Comparator {
    public final int rowHeight;

    public MessageTimeComparator(int rowHeight) {
        this.rowHeight = rowHeight;
    }

    @Override
    public final int compare(Object element, Object element2) {
        switch (this.rowHeight) {
            case 0: {
                return InPlace.compareNullable(((Message) element).getSeq(), ((Message) element2).getSeq());
            }
            case 1: {
                return InPlace.compareNullable(((Message) element).getSeq(), ((Message) element2).getSeq());
            }
        }
        return InPlace.compareNullable(((Message) element).getSeq(), ((Message) element2).getSeq());
    }
}
