/*
 * Fetches the block list through the API as an untyped value.
 */
package app.support

import com.valvofen.core.api.Api

class GetBlocksAction : suspend (Api) -> Any {
    override suspend fun invoke(api: Api): Any {
        return api.getBlocks()
    }
}
