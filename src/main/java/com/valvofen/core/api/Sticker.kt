/*
 * Describes one sticker by id and pack, with its image URL under the image_url key.
 */
package com.valvofen.core.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable data class Sticker(val id: String, val pack: String, @SerialName("image_url") val imageUrl: String)
