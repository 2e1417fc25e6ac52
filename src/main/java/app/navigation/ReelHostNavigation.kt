/*
 * Turns a host id and a display name into a route and opens it. Kind 0 opens the reels feed with
 * start and host query arguments. Other kinds open the host report route with an empty call id.
 */
package app.navigation

import Y2.m
import android.net.Uri

class ReelHostNavigation(
    private val navigator: Y2.A_2,
    private val kind: Int,
) : (String, String) -> Unit {

    override fun invoke(id: String, name: String) {
        // Each route is opened with the default navigation options.
        when (kind) {
            0 -> Y2.A_2.m(navigator, "reels?start=${id}&host=${Uri.encode(name)}", null, 6)
            // The route ends in "call=", so the report carries no call id, unlike the route built
            // by CallReportNavigation.
            1 -> Y2.A_2.m(navigator, "report/host/${id}/${Uri.encode(name)}?call=", null, 6)
            else -> Y2.A_2.m(navigator, "report/host/${id}/${Uri.encode(name)}?call=", null, 6)
        }
    }
}
