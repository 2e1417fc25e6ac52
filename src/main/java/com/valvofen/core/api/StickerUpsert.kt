/*
 * Serializes a sticker's pack, the id of an uploaded image under image_upload_id, and an active
 * flag into JSON.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class StickerUpsert(val pack: String,
                                        @SerialName("image_upload_id") val imageUploadId: String,
                                        val active: Boolean)
