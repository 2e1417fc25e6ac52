/*
 * Sends one block request pairing the blocking user with the blocked user.
 */
package app.support

import com.valvofen.core.api.Api
import com.valvofen.core.api.BlockCreate

suspend fun blockUser(api: Api, userId: String, blockedUserId: String) {
    api.postBlocks(BlockCreate(userId, blockedUserId))
}
