package app.call.ui;

import com.valvofen.core.api.WalletTxn;

public final class WalletTxnContent implements W5.e_2 {
    public final int index;
    public final WalletTxn txn;
    public final W5.a_2 onClick;
    public final W5.c_2 onSelect;

    public WalletTxnContent(final WalletTxn txn, final W5.a_2 onClick, final W5.c_2 onSelect, final int changed, final int index) {
        this.index = index;
        this.txn = txn;
        this.onClick = onClick;
        this.onSelect = onSelect;
    }

    /**
     * Both indices draw the same transactionDetail with flags built from the constant 1. The
     * integer argument is only cast.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int index = this.index;
        final R.p_2 composer = (R.p_2) o;
        ((Integer) o2).getClass();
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
        return J5.C_2.a;
    }
}
