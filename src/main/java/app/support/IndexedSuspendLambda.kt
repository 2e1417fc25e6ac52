/*
 * Runs one of several fixed suspend blocks chosen by an index, using SuspendLambda's label-based
 * resume protocol by hand. The suppression lets this file extend SuspendLambda, which the Kotlin
 * standard library declares internal. invoke makes a fresh instance with the same index and starts
 * it, so each run keeps its own label. Most indexes pass a newly built request object to
 * HostScreens.runRequest. Index 12 calls PaymentManager.publishCurrentOrder instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support

import app.call.ui.FetchCoinPackagesCoroutine
import app.call.ui.FetchCurrentUser
import app.call.ui.FetchHomeCoroutine
import app.call.ui.FetchMeCoroutine2
import app.call.ui.FetchReferrals
import app.call.ui.GiftsCoroutine
import app.call.ui.LoadWallet
import app.call.ui.NotificationPrefsLoader
import app.host.ui.HostScreens
import app.navigation.PaymentManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// One suspend block per index; label records whether the block has already been started.
internal class IndexedSuspendLambda(arity: Int, completion: Continuation<Any?>?, val index: Int) : SuspendLambda(arity, completion), Function1<Continuation<in Unit>, Any?> {
    /**
     * 0 means the block has not started and 1 means its one suspending call is in flight; any
     * other value throws on resume.
     */
    var label = 0

    /**
     * On the first pass each branch rethrows a failed result, sets label to 1 and returns whatever
     * the call returns: COROUTINE_SUSPENDED hands control back to the caller, and any other value
     * completes the block at once. When resumed with label 1, the branch returns the delivered
     * value, or rethrows its exception through getOrThrow.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (this.index) {
            0 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                label = 1
                // The request object gets 2 and a null completion; this instance is passed as the
                // continuation, so runRequest's result resumes here with label 1.
                return HostScreens.runRequest(OtpVerifyCall(2, null), this)
            }
            1 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                label = 1
                return HostScreens.runRequest(NotificationChannelsCall(2, null), this)
            }
            2 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                label = 1
                return HostScreens.runRequest(OnboardingCatalogCall(2, null), this)
            }
            3 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                label = 1
                return HostScreens.runRequest(TermsPageCall(2, null), this)
            }
            4 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                label = 1
                return HostScreens.runRequest(FaqPageCall(2, null), this)
            }
            5 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                label = 1
                return HostScreens.runRequest(FetchCurrentUser(2, null), this)
            }
            6 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                label = 1
                return HostScreens.runRequest(NotificationPrefsLoader(2, null), this)
            }
            7 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                label = 1
                return HostScreens.runRequest(FetchMeCoroutine2(2, null), this)
            }
            8 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                label = 1
                return HostScreens.runRequest(FetchReferrals(2, null), this)
            }
            9 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                label = 1
                return HostScreens.runRequest(GiftsCoroutine(2, null), this)
            }
            10 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                label = 1
                return HostScreens.runRequest(FetchHomeCoroutine(2, null), this)
            }
            11 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                label = 1
                return HostScreens.runRequest(FetchCoinPackagesCoroutine(2, null), this)
            }
            // Unlike the other branches, this one ignores the value from publishCurrentOrder and
            // always completes with Unit, both on the direct path and after a resume; failures are
            // still rethrown.
            12 -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    label = 1
                    val outcome = PaymentManager.publishCurrentOrder(this)
                    // Only the suspended marker is passed up; a direct result falls through to
                    // return Unit.
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    return result.getOrThrow()
                }
                result.getOrThrow()
                label = 1
                return HostScreens.runRequest(LoadWallet(2, null), this)
            }
        }
    }

    /**
     * The receiver acts only as a template holding the index. Each call builds a new instance
     * bound to the given completion, with arity 1, and drives it once with a successful Unit
     * result, so label starts at 0 on every run.
     */
    override fun invoke(completion: Continuation<in Unit>): Any? {
        return IndexedSuspendLambda(1, completion as Continuation<Any?>, this.index).invokeSuspend(Result.success(Unit))
    }
}
