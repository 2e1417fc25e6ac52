/*
 * Carries a list of photo ids in order, serialized under the key photo_ids.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HostPhotoOrder(@SerialName("photo_ids") val photoIds: List<String>)
