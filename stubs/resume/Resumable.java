// Library-name bridge: resume.Resumable (an invented name of Continuation) hands on to kotlin.coroutines.Continuation through N5.d_2.
package resume;

/** Continuation under an invented name; see N5.d_2. */
public interface Resumable extends N5.d_2 {
}
