/*
 * Serializable profile-change body whose properties map to snake_case JSON keys; each defaults to
 * null, so callers set only the fields they change.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserProfileUpdate(
    @SerialName("display_name") val displayName: String?=null,
    @SerialName("avatar_upload_id") val avatarUploadId: String?=null,
    @SerialName("dob") val dob: String?=null,
    @SerialName("languages") val languages: List<String>?=null,
    @SerialName("locale") val locale: String?=null,
)
