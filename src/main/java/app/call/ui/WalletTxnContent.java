/*
 * Holds one WalletTxn with its two callbacks and, when invoked with a composer and an Integer,
 * draws them through WalletScreenKt.transactionDetail.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.valvofen.core.api.WalletTxn;

public final class WalletTxnContent implements Function2 {
    public final int index;
    public final WalletTxn txn;
    public final Function0 onClick;
    public final Function1 onSelect;

    public WalletTxnContent(final WalletTxn txn, final Function0 onClick, final Function1 onSelect, final int changed, final int index) {
        this.index = index;
        this.txn = txn;
        this.onClick = onClick;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int index = this.index;
        final R.p_2 composer = (R.p_2) o;
        ((Integer) o2).getClass();
        // The Integer cast above only checks the second argument's type. Both branches then make
        // the identical call with the value R.d_2.X returns for 1, so the index never changes what
        // is drawn.
        switch (index) {
            case 0: {
                final int updateChangedFlags = R.d_2.X(1);
                WalletScreenKt.transactionDetail(this.txn, this.onClick, this.onSelect, composer, updateChangedFlags);
                break;
            }
            default: {
                final int updateChangedFlags2 = R.d_2.X(1);
                WalletScreenKt.transactionDetail(this.txn, this.onClick, this.onSelect, composer, updateChangedFlags2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
