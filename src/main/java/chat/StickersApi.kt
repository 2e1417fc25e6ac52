package chat

import app.network.callApi
import com.valvofen.core.api.Sticker

/** The sticker catalogue for the chat's sticker sheet (GET v1/stickers). */
object StickersApi {
    /** Every sticker the server offers, in its order; the grid shows them all. */
    suspend fun list(): List<Sticker> = callApi { getStickers() }.items
}
