/*
 * Removes the given block through the API, keyed by its target type and target id.
 */
package app.support

import com.valvofen.core.api.Api
import com.valvofen.core.api.Block

class DeleteBlocksAction(
    private val block: Block,
) : suspend (Api) -> Unit {
    override suspend fun invoke(api: Api) {
        api.deleteBlocksByTargetTypeByTargetId(block.targetType, block.targetId)
    }
}
