// Library-name bridge: z6.b_2 (OkHttp's internal utilities under their minified name) hands on to okhttp3.internal.
package z6;

import java.io.Closeable;

/** OkHttp's internal utilities as the decompiled code calls them. */
public final class b_2 {
    private b_2() {
    }

    /** closeQuietly: closes, ignoring any checked exception. */
    public static void d(Closeable closeable) {
        okhttp3.internal._UtilCommonKt.closeQuietly(closeable);
    }
}
