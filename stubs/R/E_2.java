// Library-name bridge: R.E_2 (DisposableEffectResult under its minified name) hands on to androidx.compose.runtime.DisposableEffectResult.
package R;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * What a DisposableEffect's block returns; decompiled classes implement it with `dispose()`, so an
 * instance goes straight to the real DisposableEffect.
 */
public interface E_2 extends DisposableEffectResult {
}
