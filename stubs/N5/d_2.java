// Library-name bridge: N5.d_2 (Continuation) hands on to kotlin.coroutines.Continuation.
package N5;

/**
 * Continuation under its minified name, for decompiled Java that declares, implements and casts
 * it. A real continuation reaches decompiled code through the coroutine bridges (P5.c_2, P5.i_2,
 * k6.f_2, h6.x_2), which hand it on as a {@link ContinuationView}; a decompiled Java cast of a
 * continuation that came by another road fails, and that line needs the library name.
 */
public interface d_2 extends kotlin.coroutines.Continuation<Object> {
}
