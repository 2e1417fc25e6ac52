/*
 * Fetches stickers from the given Api and returns the result untyped.
 */
package app.support

import com.valvofen.core.api.Api

private class StickerFetchCoroutine {
    suspend fun fetch(api: Api): Any? = api.getStickers()
}
