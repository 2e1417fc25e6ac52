package app.actions

import app.core.AccountViewModel
import app.support.ApiRequest
import app.ui.ApiActions

/**
 * A settings button's click, as a remembered object: [kind] 4 is the devices screen's "Log out of
 * all other devices", which hands [vm] (the sessions list, reloaded afterwards) and [actions] (for
 * the confirmation) to ActionRunner's mode 1 through [ApiRequest].
 */
class ActionClick(
    private val actions: ApiActions,
    private val kind: Int,
    private val vm: AccountViewModel,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> actions.run(null, ApiRequest(vm, actions, null, 1))
        }
    }
}
