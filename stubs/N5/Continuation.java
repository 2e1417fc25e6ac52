// Library-name bridge: N5.Continuation (an invented name of Continuation) hands on to kotlin.coroutines.Continuation through N5.d_2.
package N5;

/** Continuation under an invented name; see {@link d_2}. */
public interface Continuation extends d_2 {
}
