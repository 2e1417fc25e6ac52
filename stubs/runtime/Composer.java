// Library-name bridge: runtime.Composer (an invented name of the composer) hands on to androidx.compose.runtime.Composer through R.p_2.
package runtime;

/**
 * The composer under its invented name. R.p_2 implements it, so a composer cast to this type
 * is the same decompiled view of the real one.
 */
public interface Composer extends androidx.compose.runtime.Composer {
    /** skipping */
    boolean canSkip();

    /** skipping */
    boolean isSkipping();

    /** startReplaceGroup */
    void startGroup(int key);

    /** The optimised build's end(isNode). */
    void endGroup(boolean isNode);
}
