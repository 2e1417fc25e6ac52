/*
 * Backend stand-in: the legal pages (GET v1/pages/{slug}) and the user's consents to them
 * (POST v1/me/consents), on the in-memory server. It is not the real server, which can't be had.
 */
package backend

import com.valvofen.core.api.Consent
import com.valvofen.core.api.ConsentAccept
import com.valvofen.core.api.Page
import java.time.Instant

/** The published legal pages by slug; a consent names one of them at its current version. */
private val pages: Map<String, Page> = listOf(
    "terms" to "Terms of Use",
    "privacy" to "Privacy Policy",
    "guidelines" to "Community Guidelines",
    "refund-policy" to "Refund Policy",
    "grievance" to "Grievance Redressal",
    "child-safety" to "Child Safety Standards",
).associate { (slug, title) ->
    slug to Page(slug, title, "2024-06", "<h1>$title</h1><p>The stand-in's text of the $title.</p>", "2024-06-01T00:00:00Z")
}

internal fun BackendStandIn.pageEndpoints(r: Router) {
    // Readable before sign-in: the sign-in screen links to the terms and the privacy policy.
    r.get("v1/pages/{slug}", Access.APP) { req ->
        Reply.json(pages[req.params.getValue("slug")] ?: throw ApiError(404, "PAGE_NOT_FOUND", "No such page."))
    }

    // Accepting a page again (a new version) replaces the earlier acceptance of that page.
    r.post("v1/me/consents") { req ->
        val body = req.body<ConsentAccept>()
        val page = pages[body.document] ?: throw invalid("document", "Unknown document.")
        if (body.version != page.version) throw invalid("version", "Not the current version of ${page.title}.")
        val account = req.account
        synchronized(lock) {
            account.consents.removeAll { it.document == body.document }
            account.consents += Consent(body.document, body.version, Instant.now().toString())
        }
        Reply.empty()
    }
}
