// Library-name bridge: N5.g_2 (CoroutineContext.Element) hands on to kotlin.coroutines.CoroutineContext.Element.
package N5;

/** CoroutineContext.Element under its minified name. */
public interface g_2 extends kotlin.coroutines.CoroutineContext.Element {
}
