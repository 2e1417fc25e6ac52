package app.call.ui

import com.valvofen.core.api.Call

/**
 * [describeEndReason] under the name the call-history rows call it by (app.support.ItemListContent
 * kind 1, `CallEndScreens.describeEndReason(call)`): a member of the call-summary screens' object.
 */
fun CallEndScreens.describeEndReason(c: Call): String = app.call.ui.describeEndReason(c)
