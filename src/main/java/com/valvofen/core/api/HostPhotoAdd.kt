/*
 * Carries one upload id, serialized under the JSON key upload_id.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HostPhotoAdd(@SerialName("upload_id") val uploadId: String)
