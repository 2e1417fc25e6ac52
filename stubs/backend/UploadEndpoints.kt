/*
 * Backend stand-in: the upload tickets (v1/uploads), the storage URL the bytes go to, and the
 * media URL they are served from, on the in-memory server. It is not the real server, which can't
 * be had.
 */
package backend

import com.valvofen.core.api.UploadCreate
import com.valvofen.core.api.UploadTicket
import java.security.MessageDigest
import java.time.Instant
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Two-phase upload as the app does it: a ticket names a URL on this server that takes a PUT of the
 * bytes, the way a signed storage URL would; complete then marks the upload usable (as an avatar,
 * for instance). The storage and media URLs are [Access.OPEN]: like signed URLs they carry no
 * bearer token, the unguessable upload id is the key.
 */
internal fun BackendStandIn.uploadEndpoints(r: Router) {
    r.post("v1/uploads") { req ->
        val body = req.body<UploadCreate>()
        if (body.purpose.isBlank()) throw invalid("purpose", "Purpose is required.")
        if ('/' !in body.contentType) throw invalid("content_type", "Content type must be a MIME type.")
        if (body.sizeBytes !in 1..MAX_UPLOAD_BYTES) throw invalid("size_bytes", "Size must be 1 to $MAX_UPLOAD_BYTES bytes.")
        val upload = Upload(
            randomId("up_"), req.account, body.purpose, body.contentType, body.sizeBytes,
            Instant.now().plusSeconds(TICKET_TTL_SECONDS),
        )
        uploads[upload.id] = upload
        Reply.json(
            UploadTicket(
                uploadId = upload.id,
                method = "PUT",
                url = "${baseUrl}upload-bytes/${upload.id}",
                headers = buildJsonObject { put("Content-Type", upload.contentType) },
                expiresAt = upload.expiresAt.toString(),
            ),
        )
    }

    // The storage side checks what a signed URL would: not expired, the signed content type, and
    // the size the ticket was made for.
    r.put("upload-bytes/{uploadId}", Access.OPEN) { req ->
        val upload = uploads[req.params.getValue("uploadId")] ?: throw ApiError(404, "NOT_FOUND", "No such upload.")
        if (Instant.now().isAfter(upload.expiresAt)) throw ApiError(403, "EXPIRED", "The upload URL has expired.")
        if (upload.completed) throw ApiError(409, "UPLOAD_COMPLETED", "The upload is already complete.")
        val type = req.header("Content-Type")?.substringBefore(';')?.trim()
        if (!upload.contentType.substringBefore(';').trim().equals(type, ignoreCase = true)) {
            throw ApiError(400, "CONTENT_TYPE_MISMATCH", "Expected Content-Type ${upload.contentType}, got $type.")
        }
        if (req.bytes.size.toLong() != upload.sizeBytes) {
            throw ApiError(400, "SIZE_MISMATCH", "Expected ${upload.sizeBytes} bytes, got ${req.bytes.size}.")
        }
        upload.bytes = req.bytes
        upload.etag = MessageDigest.getInstance("MD5").digest(req.bytes).joinToString("") { "%02x".format(it) }
        Reply(200, headers = mapOf("ETag" to "\"${upload.etag}\""))
    }

    r.post("v1/uploads/{uploadId}/complete") { req ->
        val upload = uploads[req.params.getValue("uploadId")]?.takeIf { it.owner == req.account }
            ?: throw ApiError(404, "NOT_FOUND", "No such upload.")
        if (upload.bytes == null) throw ApiError(409, "UPLOAD_INCOMPLETE", "No bytes have been uploaded yet.")
        // Completing twice is harmless, as a retried request must be.
        upload.completed = true
        Reply.empty()
    }

    // Where avatar_url and other media URLs point, so the app's image loader gets the real bytes.
    r.get("media/{uploadId}", Access.OPEN) { req ->
        val upload = uploads[req.params.getValue("uploadId")]?.takeIf { it.completed }
            ?: throw ApiError(404, "NOT_FOUND", "No such media.")
        Reply(200, upload.bytes!!, upload.contentType)
    }
}

private const val MAX_UPLOAD_BYTES = 50L * 1024 * 1024
private const val TICKET_TTL_SECONDS = 15 * 60L
