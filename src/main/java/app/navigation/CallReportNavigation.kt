/*
 * Builds a host report route from a host id, a display name and a call id, then opens it on the
 * navigator. Both kind branches build the same route.
 */
package app.navigation

import Y2.m
import android.net.Uri

class CallReportNavigation(
    private val navigator: Y2.A_2,
    private val kind: Int,
) : (String, String, String) -> Unit {

    override fun invoke(hostId: String, name: String, callId: String) {
        // Each route is opened with the default navigation options.
        when (kind) {
            // The name is percent-encoded so that spaces or slashes in it cannot split the path;
            // for example "A B" becomes "A%20B".
            0 -> Y2.A_2.m(navigator, "report/host/${hostId}/${Uri.encode(name)}?call=${callId}", null, 6)
            else -> Y2.A_2.m(navigator, "report/host/${hostId}/${Uri.encode(name)}?call=${callId}", null, 6)
        }
    }
}
