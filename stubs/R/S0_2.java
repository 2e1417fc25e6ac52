// Library-name bridge: R.S0_2 (a static ProvidableCompositionLocal built by decompiled code) hands on to androidx.compose.runtime.ProvidableCompositionLocal.
package R;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;

/**
 * staticCompositionLocalOf(defaultFactory) as the decompiled Java builds it: `new S0_2(factory)`.
 * It is a real ProvidableCompositionLocal, so composer.consume and `.current` read it; a Java
 * class because Kotlin may not extend ProvidableCompositionLocal from outside its module.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class S0_2 extends ProvidableCompositionLocal<Object> {
    public S0_2(kotlin.jvm.functions.Function0 defaultFactory) {
        super(defaultFactory);
    }

    // What StaticProvidableCompositionLocal gives: a plain value, not a state, keyed by this local.
    @Override
    public ProvidedValue<Object> defaultProvidedValue$runtime_release(Object value) {
        return new ProvidedValue<Object>(this, value, value == null, null, null, null, false);
    }

    /** provides(value) */
    public ProvidedValue<Object> a(Object value) {
        return provides(value);
    }
}
