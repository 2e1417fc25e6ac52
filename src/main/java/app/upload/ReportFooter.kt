/*
 * What ApiErrorInterceptor reads in both of its modes.
 */
package app.upload

import kotlinx.serialization.json.Json

/** The interceptors' dependencies: the token store for the bearer header, the JSON for the error envelope. */
class ReportFooter(val tokenStore: TokenStore, val json: Json)
