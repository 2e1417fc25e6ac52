/*
 * Backend stand-in: what an ACTIVE call costs. The caller's wallet pays the call's rate for each
 * started minute, the caller's app hears call.balance each minute, call.low_balance when the
 * wallet can't pay the next one, and the call ends BALANCE_EXHAUSTED when a minute can't be paid.
 * It is not the real server, which can't be had.
 */
package backend

import com.valvofen.core.rt.CallBalance
import com.valvofen.core.rt.CallLowBalance
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/** One daemon thread ticks every charged call, so a test that never ends a call doesn't keep the JVM alive. */
private val minuteClock: ScheduledExecutorService by lazy {
    Executors.newSingleThreadScheduledExecutor { Thread(it, "backend-call-minutes").apply { isDaemon = true } }
}

/** The call has just turned ACTIVE: its first minute is charged now, each next one a [BackendStandIn.callMinute] later. */
internal fun BackendStandIn.startCharging(call: CallRecord) {
    if (call.charging != null) return
    val minute = callMinute.toMillis()
    call.charging = minuteClock.scheduleAtFixedRate({ synchronized(lock) { chargeMinute(call) } }, 0, minute, TimeUnit.MILLISECONDS)
}

/**
 * Charges the next minute of [call] to its caller, or ends the call when the wallet can't pay it.
 * A host calling a user back has no wallet here, so that call runs uncharged, as does a free one.
 */
private fun BackendStandIn.chargeMinute(call: CallRecord) {
    // The clock's effects first: a call that ended meanwhile (hang-up, a drop) costs no more.
    call.catchUp()
    announce(call)
    val account = call.caller.account
    if (call.state != "ACTIVE" || account == null || call.ratePerMin <= 0) {
        call.charging?.cancel(false)
        return
    }
    val minuteNo = call.minutesCharged + 1
    val wallet = try {
        moveCoins(
            account, "CALL_CHARGE", -call.ratePerMin, 0,
            "${call.callType.lowercase().replaceFirstChar(Char::uppercase)} call with ${call.callee.asPeer().displayName}, minute $minuteNo",
            "call", call.id,
        )
    } catch (e: ApiError) {
        call.charging?.cancel(false)
        call.end("BALANCE_EXHAUSTED")
        announce(call)
        return
    }
    call.minutesCharged = minuteNo
    // Whole seconds, at least one, so a short test minute still reads as time left.
    val minuteSeconds = (callMinute.toMillis() + 999) / 1000
    val minutesLeft = wallet.totalCoins / call.ratePerMin
    emitTo(account, "call.balance", CallBalance(call.id, minuteNo * call.ratePerMin, wallet.totalCoins, (minutesLeft + 1) * minuteSeconds, minuteNo))
    if (minutesLeft == 0L) emitTo(account, "call.low_balance", CallLowBalance(call.id, minuteSeconds))
}
