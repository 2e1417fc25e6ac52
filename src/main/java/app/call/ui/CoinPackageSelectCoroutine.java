/*
 * Runs a one-shot step that picks a coin package and hands it to onSelected, but only when peerId
 * is null. invoke builds a fresh copy through e with the given continuation and immediately runs h
 * with Unit. The selection therefore happens during the invoke call itself.
 */
package app.call.ui;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import com.valvofen.core.api.CoinPackage;
import com.valvofen.core.api.CoinPackageList;

import java.util.Iterator;

public final class CoinPackageSelectCoroutine extends P5.i_2 implements Function2<Object, Object, Object> {
    public final String peerId;
    public final CoinPackageList packages;
    public final Function1 onSelected;

    public CoinPackageSelectCoroutine(final String peerId, final CoinPackageList packages, final Function1 onSelected, final N5.d_2 continuation) {
        super(2, continuation);
        this.peerId = peerId;
        this.packages = packages;
        this.onSelected = onSelected;
    }

    @Override
    public final N5.d_2 e(final N5.d_2 continuation, final Object o) {
        final CoinPackageList packages = this.packages;
        final Function1 onSelected = this.onSelected;
        final CoinPackageSelectCoroutine coinPackageSelectCoroutine = new CoinPackageSelectCoroutine(this.peerId, packages, onSelected, continuation);
        return coinPackageSelectCoroutine;
    }

    @Override
    public final Object h(final Object o) {
        // Rethrows only if the incoming result is a failure, and the Unit passed by invoke is not
        // one.
        ResultKt.throwOnFailure(o);
        // A non-null peerId skips selection entirely, and onSelected is not called.
        if (this.peerId == null) {
            // Prefer the first tagged package, otherwise fall back on the list helper.
            final CoinPackageList packages = this.packages;
            final Iterator iterator = packages.getItems().iterator();
            Object next;
            // Scans items in list order and stops at the first package whose tag is non-null. For
            // [A untagged, B tagged, C tagged] it yields B; when no package is tagged, next ends
            // as null.
            do {
                if (!iterator.hasNext()) {
                    next = null;
                    break;
                }
                next = iterator.next();
            } while (((CoinPackage) next).getTag() == null);
            CoinPackage coinPackage2 = (CoinPackage) next;
            // With no tagged package, the value K5.m_2.f0 returns for the item list is used
            // instead.
            if (coinPackage2 == null) {
                coinPackage2 = (CoinPackage) K5.m_2.f0(packages.getItems());
            }
            final CoinPackage coinPackage3 = coinPackage2;
            // onSelected runs at most once per h call, and only with a non-null package.
            if (coinPackage3 != null) {
                this.onSelected.invoke(coinPackage3);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final h6.v_2 scope = (h6.v_2) o;
        final CoinPackageSelectCoroutine coroutine = (CoinPackageSelectCoroutine) this.e((N5.d_2) o2, scope);
        final Object unit = Unit.INSTANCE;
        coroutine.h(unit);
        return unit;
    }
}
