/*
 * Backend stand-in: GET v1/config of the in-memory server. It is not the real server, which can't
 * be had.
 */
package backend

import com.valvofen.core.api.AppConfig
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * The app config, built from the stand-in's settable fields on each call, so a test that raises
 * min_version or starts maintenance sees the app react on its next fetch. The query (app,
 * platform, version) is accepted and not needed: the stand-in has one config for every client.
 */
internal fun BackendStandIn.configEndpoints(r: Router) {
    r.get("v1/config", Access.OPEN) {
        Reply.json(
            AppConfig(
                minVersion = minVersion,
                latestVersion = latestVersion,
                maintenance = maintenance,
                features = JsonObject(features.mapValues { JsonPrimitive(it.value) }),
                settings = JsonObject(settings.toMap()),
                agoraAppId = "standin-agora-app-id",
                supportEmail = "support@example.com",
                grievanceOfficer = buildJsonObject {
                    put("name", "Grievance Officer (stand-in)")
                    put("email", "grievance@example.com")
                },
            ),
        )
    }
}
