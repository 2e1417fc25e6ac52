/*
 * Backend stand-in: the user's consents to the legal pages (POST v1/me/consents), on the
 * in-memory server. The pages themselves are the support group's. It is not the real server,
 * which can't be had.
 */
package backend

import com.valvofen.core.api.Consent
import com.valvofen.core.api.ConsentAccept
import java.time.Instant

internal fun BackendStandIn.pageEndpoints(r: Router) {
    // Accepting a page again (a new version) replaces the earlier acceptance of that page.
    r.post("v1/me/consents") { req ->
        val body = req.body<ConsentAccept>()
        val page = support.pages[body.document] ?: throw invalid("document", "Unknown document.")
        if (body.version != page.version) throw invalid("version", "Not the current version of ${page.title}.")
        val account = req.account
        synchronized(lock) {
            account.consents.removeAll { it.document == body.document }
            account.consents += Consent(body.document, body.version, Instant.now().toString())
        }
        Reply.empty()
    }
}
