/*
 * Wraps a list of stickers under the JSON key items.
 */
package com.valvofen.core.api

import kotlinx.serialization.Serializable

@Serializable data class StickerList(val items: List<Sticker>)
