/*
 * Gathers unrelated top-level helpers and Compose screens in one place. Vector icons are built on
 * first call from path data and kept in shared nullable top-level fields. Byte helpers XOR or join
 * arrays and buffers, and a run of precondition checks throws index or argument exceptions with
 * formatted messages. Other helpers read an MPEG-TS clock reference, shift a packed text range
 * past a deletion, and format nanosecond durations. Each screen composable first checks change
 * flags to see whether it can take the composer.O() path. If not, it builds its remembered state
 * and passes two content lambdas to Screens.ScreenScaffold, then stores a restarter on the scope
 * from composer.t().
 */
package app.ui2

import H1.y_2
import K0.F_2
import R.S_2
import R.Y_2
import R.j0_2
import R.p_2
import T1.q_2
import android.content.Context
import android.os.Build
import bridge.AndroidCompositionLocals as AndroidCompositionLocals_androidKt
import com.valvofen.core.api.WalletTxn
import common.AppClock
import common.AppColors
import common.ContextContent
import common.InitialStateFactory
import common.ResultCallback
import common.RouteCallbacksRestarter
import common.Screens
import common.SimpleRestarter
import common.StatesLambda
import common.Theme
import common.TwoCallbackRestarter
import common.UiContext
import common.UiKit
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.security.GeneralSecurityException
import java.time.LocalDate
import java.time.Period
import k0.T_2
import k0.u_2
import onboarding.CallbackRestarter
import onboarding.ContextStateFactory
import onboarding.DetailsContent
import onboarding.ProfileContent
import onboarding.ProfileScreenRestarter
import onboarding.SignInContent
import onboarding.StateFooter
import onboarding.StateSetter
import q0.A_2
import startup.PermissionContent
import startup.StartupRoutine
import state.SaveableDefault
import z0.U_2
import R.f
import R.g
import R.getValue
import R.h
import R.j
import R.k
import R.l
import R.m
import R.n
import R.o
import R.s
import T1.F
import T1.a
import T1.e
import T1.g
import T1.t
import j0.a
import j0.b
import k0.b
import j0.c
import j0.d
import z0.B
import app.ui.background

/**
 * Equal to Long.MIN_VALUE + 1. readPcrTimestamp returns it whenever a packet yields no clock
 * value.
 */
private const val TIME_UNSET = -9223372036854775807L

var walletTxn: WalletTxn? = null
/**
 * filledCardGiftcard, filledDescription, filledMic and filledStar each read and fill one of these
 * nullable fields as a cache of the built icon.
 */
var iconSlotOne: q0.e_2? = null
var iconSlotTwo: q0.e_2? = null
var cardGiftcardIcon: q0.e_2? = null
@JvmField var descriptionIcon: q0.e_2? = null
var iconSlotThree: q0.e_2? = null
var micIcon: q0.e_2? = null
var iconSlotFour: q0.e_2? = null
var starIcon: q0.e_2? = null

/**
 * The path is built only on the first call. Later calls return the instance stored in starIcon, so
 * every caller shares one icon object.
 */
fun filledStar(): q0.e_2 {
    val cached = starIcon
    if (cached != null) {
        return cached
    }
    val builder = q0.d_2("Filled.Star", false)
    val defaultFillType = A_2.a
    val fill = T_2(u_2.b)
    val path = j0_2(1)
    path.m(12.0f, 17.27f)
    path.k(18.18f, 21.0f)
    path.l(-1.64f, -7.03f)
    path.k(22.0f, 9.24f)
    path.l(-7.19f, -0.61f)
    path.k(12.0f, 2.0f)
    path.k(9.19f, 8.63f)
    path.k(2.0f, 9.24f)
    path.l(5.46f, 4.73f)
    path.k(5.82f, 21.0f)
    path.f()
    q0.d_2.a(builder, path.l, fill)
    val icon = builder.b()
    starIcon = icon
    return icon
}

/**
 * The seven values are the java.lang.Character punctuation categories: connector, dash, start,
 * end, initial quote, final quote and other. Symbols and letters therefore return false.
 */
fun isPunctuation(codePoint: Int): Boolean {
    val type = Character.getType(codePoint)
    return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
}

fun matchingKeys(map: Map<*, *>, predicate: Function1<Any?, Any?>): ArrayList<Any?> {
    val collected = LinkedHashMap<Any?, Any?>()
    val iterator = map.entries.iterator()
    if (!iterator.hasNext()) {
        val keys: Iterable<Any?> = collected.keys
        val list = ArrayList<Any?>()
        for (key in keys) {
            if (predicate.invoke(key as String) as Boolean) {
                list.add(key)
            }
        }
        return list
    }
    if (iterator.next().value == null) {
        throw NullPointerException()
    }
    throw ClassCastException()
}

/** Reads the PCR of a transport stream packet with the given PID, or returns TIME_UNSET. */
fun readPcrTimestamp(packet: q_2, position: Int, pid: Int): Long {
    // Each early return below yields TIME_UNSET, so a short, damaged, foreign or PCR-less packet
    // never throws here.
    packet.F(position)
    if (packet.a() < 5) {
        return TIME_UNSET
    }
    val header = packet.g()
    // In the MPEG-TS header word, 0x800000 is the transport error indicator. A flagged packet is
    // not trusted for timing.
    if ((0x800000 and header) != 0) {
        return TIME_UNSET
    }
    // Bits 0x1fff00, shifted right by 8, hold the 13-bit PID. For example, header 0x47010030 gives
    // PID 0x100.
    if (((0x1fff00 and header) shr 8) != pid) {
        return TIME_UNSET
    }
    // The PCR is read only when the adaptation-field bit 0x20 is set, enough bytes remain, and the
    // flag byte has 0x10 set. All four conditions must hold.
    if ((header and 0x20) != 0 && packet.t() >= 7 && packet.a() >= 7 && (packet.t() and 0x10) == 16) {
        val pcr = ByteArray(6)
        packet.e(0, 6, pcr)
        // Builds the 33-bit PCR base from the first 33 bits of the six bytes. The sixth byte and
        // the low seven bits of the fifth are not used. For example, bytes 00 00 00 01 80 give (1
        // shl 1) or (0x80 shr 7) = 3.
        return ((pcr[0].toLong() and 0xffL) shl 25) or ((pcr[1].toLong() and 0xffL) shl 17) or
            ((pcr[2].toLong() and 0xffL) shl 9) or ((pcr[3].toLong() and 0xffL) shl 1) or
            ((pcr[4].toLong() and 0xffL) shr 7)
    }
    return TIME_UNSET
}

fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

/** Adjusts a packed text range for the removal of another packed range. */
fun intersectPackedRange(range: Long, deleted: Long): Long {
    // start and end come from F_2.e and F_2.d of range. The deletion overlaps the range when the
    // deletion's start lies before the range's end and the range's start lies before the
    // deletion's end.
    var start = F_2.e(range)
    var end = F_2.d(range)
    if (F_2.e(deleted) < F_2.d(range) && F_2.e(range) < F_2.d(deleted)) {
        // A deletion that covers the whole range collapses it to an empty range at the deletion's
        // start. For example, [5,8) with [2,10) deleted becomes [2,2).
        if (F_2.e(deleted) <= F_2.e(range) && F_2.d(range) <= F_2.d(deleted)) {
            start = F_2.e(deleted)
            end = start
        } else if (F_2.e(range) <= F_2.e(deleted) && F_2.d(deleted) <= F_2.d(range)) {
            // A deletion inside the range only pulls the end in, by F_2.c(deleted).
            end -= F_2.c(deleted)
        } else {
            val deletedStart = F_2.e(deleted)
            // Only a partial overlap reaches here. If the deletion begins after start, it cuts the
            // tail, so end moves to its start: [5,15) minus [10,20) gives [5,10). Otherwise it
            // cuts the head: start moves to the deletion's start and end shrinks by
            // F_2.c(deleted).
            if (start >= F_2.d(deleted) || deletedStart > start) {
                end = F_2.e(deleted)
            } else {
                start = F_2.e(deleted)
                end -= F_2.c(deleted)
            }
        }
    } else if (end > F_2.e(deleted)) {
        // A range lying wholly after the deletion shifts both ends. If F_2.c(deleted) is 3,
        // [10,20) becomes [7,17). A range ending at or before the deletion's start is left
        // unchanged.
        start -= F_2.c(deleted)
        end -= F_2.c(deleted)
    }
    return G6.d_2.i(start, end)
}

/**
 * The two opposite corners of the bounds from U_2.d are each passed through coordinates.B. Their x
 * and y parts are then unpacked into the left, top, right and bottom of a new j0.d_2.
 */
fun boundsInWindow(coordinates: z0.q_2): j0.d_2 {
    val bounds = U_2.d(coordinates)
    val topLeft = coordinates.B(a0.b_2.b(bounds.a, bounds.b))
    val bottomRight = coordinates.B(a0.b_2.b(bounds.c, bounds.d))
    return j0.d_2(j0.c_2.d(topLeft), j0.c_2.e(topLeft), j0.c_2.d(bottomRight), j0.c_2.e(bottomRight))
}

fun xorInto(output: ByteBuffer, first: ByteBuffer, second: ByteBuffer, length: Int) {
    // All three buffers are checked before any byte moves, so a bad call writes nothing. On
    // success the positions of first, second and output each advance by length.
    if (length < 0 || first.remaining() < length || second.remaining() < length || output.remaining() < length) {
        throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
    }
    for (i in 0 until length) {
        output.put((first.get().toInt() xor second.get().toInt()).toByte())
    }
}

fun xorRange(firstOffset: Int, secondOffset: Int, length: Int, first: ByteArray, second: ByteArray): ByteArray {
    // Written as size minus length so that offset plus length cannot overflow. For example, with
    // size 8 and offset 3, a length of 5 passes because 8 - 5 = 3, but 6 fails because 2 < 3.
    if (length < 0 || first.size - length < firstOffset || second.size - length < secondOffset) {
        throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
    }
    val result = ByteArray(length)
    for (i in 0 until length) {
        result[i] = (first[i + firstOffset].toInt() xor second[i + secondOffset].toInt()).toByte()
    }
    return result
}

/**
 * Equal sizes are required, and then the whole arrays are XORed from offset 0. For example, {0x0F}
 * with {0xFF} gives {0xF0}, and two empty arrays give an empty result.
 */
fun xorArrays(first: ByteArray, second: ByteArray): ByteArray {
    if (first.size != second.size) {
        throw IllegalArgumentException("The lengths of x and y should match.")
    }
    return xorRange(0, 0, first.size, first, second)
}

/**
 * Keeps five saveable states for the birth date, day, month, year and consent. It derives an age
 * from the birth date and gives both states and age to the two ProfileContent lambdas inside
 * Screens.ScreenScaffold.
 */
fun ProfileScreen(changed: Int, composer: p_2, onNext: Function0<Any?>, onPolicy: Function1<Any?, Any?>) {
    composer.V(-2008183188)
    // onPolicy adds 4 or 2 and onNext adds 32 or 16 depending on composer.h. For example, with
    // changed = 0 and both checks false, 2 or 16 = 18 matches mask 0x13. The body is then skipped
    // only if composer.B() is also true.
    if ((((if (composer.h(onPolicy)) 4 else 2) or changed or (if (composer.h(onNext)) 32 else 16)) and 0x13) == 18 && composer.B()) {
        composer.O()
    } else {
        // The Context is read from AndroidCompositionLocals and passed into the second content
        // lambda.
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        composer.T(-89181421)
        // Each factory is created only when composer.K() returns the R.l_2.a marker, and is then
        // handed to composer.d0. Later passes reuse the stored factory instead of building a new
        // one.
        var birthDateFactory = composer.K()
        val empty: Any = R.l_2.a
        if (birthDateFactory === empty) {
            birthDateFactory = SaveableDefault(13)
            composer.d0(birthDateFactory)
        }
        composer.p(false)
        // The empty input array and the same flag pair (3072, 6) are used for all five a0.b_2.F
        // calls. Only the factory differs.
        val birthDate = a0.b_2.F(arrayOf<Any>(), null, birthDateFactory as Function0<Any?>, composer, 3072, 6) as Y_2<Any?>
        composer.T(-89179349)
        var dayFactory = composer.K()
        if (dayFactory === empty) {
            dayFactory = SaveableDefault(8)
            composer.d0(dayFactory)
        }
        composer.p(false)
        val dayState = a0.b_2.F(arrayOf<Any>(), null, dayFactory as Function0<Any?>, composer, 3072, 6) as Y_2<Any?>
        composer.T(-89177525)
        var monthFactory = composer.K()
        if (monthFactory === empty) {
            monthFactory = SaveableDefault(9)
            composer.d0(monthFactory)
        }
        composer.p(false)
        val monthState = a0.b_2.F(arrayOf<Any>(), null, monthFactory as Function0<Any?>, composer, 3072, 6) as Y_2<Any?>
        composer.T(-89175701)
        var yearFactory = composer.K()
        if (yearFactory === empty) {
            yearFactory = SaveableDefault(10)
            composer.d0(yearFactory)
        }
        composer.p(false)
        val yearState = a0.b_2.F(arrayOf<Any>(), null, yearFactory as Function0<Any?>, composer, 3072, 6) as Y_2<Any?>
        composer.T(-89173773)
        var consentFactory = composer.K()
        if (consentFactory === empty) {
            consentFactory = SaveableDefault(11)
            composer.d0(consentFactory)
        }
        composer.p(false)
        val consentState = a0.b_2.F(arrayOf<Any>(), null, consentFactory as Function0<Any?>, composer, 3072, 6) as Y_2<Any?>
        val uiContext: UiContext = UiKit.current(composer)
        // age stays null when no birth date is stored.
        val dateOfBirth = birthDate.getValue() as String?
        var age: Int? = null
        if (dateOfBirth != null) {
            val zone = AppClock.zoneId
            // runCatching turns any parse failure of the shortened date text into a null age
            // instead of an exception. A parse of today's date gives 0 years.
            age = runCatching {
                Period.between(LocalDate.parse(e6.i_2.s0(10, dateOfBirth)), LocalDate.now(zone)).years
            }.getOrNull()
        }
        val horizontalPadding = 24f
        val verticalPadding = 8f
        // Horizontal padding is 24 and vertical padding 8, matching the other scaffolded screens
        // here. The title is the empty string, and the two Z.f_2.b lambdas are keyed by distinct
        // integers.
        Screens.ScreenScaffold(
            "", null, null, false, y.U_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding), 0.0f,
            Z.f_2.b(-1680301988, ProfileContent(age, uiContext, consentState, birthDate, onNext, dayState, monthState, yearState), composer),
            Z.f_2.b(155540859, ProfileContent(dayState, monthState, yearState, onPolicy, birthDate, context, consentState, age), composer),
            composer, 113442822, 94,
        )
    }
    // composer.t() can return null. When it does not, the restarter stores onPolicy, onNext and
    // the original changed value, not the recomputed flags.
    val scope = composer.t()
    if (scope != null) {
        scope.d = ProfileScreenRestarter(onPolicy, onNext, changed)
    }
}

/**
 * Keeps one saveable sign-in state and shares it between SignInContent and StateFooter, so both
 * lambdas see the same Y_2 instance.
 */
fun SignInScreen(onOpenPolicy: Function1<Any?, Any?>, onSignedIn: Function1<Any?, Any?>, composer: p_2, changed: Int) {
    composer.V(397572272)
    // Here the callbacks use the 16/32 and 128/256 fields and the mask is 0x93. With changed = 2
    // and both checks false, 2 or 16 or 128 = 146, which is the skip value.
    if ((((if (composer.h(onOpenPolicy)) 32 else 16) or changed or (if (composer.h(onSignedIn)) 256 else 128)) and 0x93) == 146 && composer.B()) {
        composer.O()
    } else {
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        val uiContext: UiContext = UiKit.current(composer)
        composer.T(1671105985)
        // The factory does not depend on any argument, so it is created only when the slot holds
        // the R.l_2.a marker.
        var factory = composer.K()
        if (factory === R.l_2.a) {
            factory = InitialStateFactory(2)
            composer.d0(factory)
        }
        composer.p(false)
        val signInState = a0.b_2.F(arrayOf<Any>(), null, factory as Function0<Any?>, composer, 3072, 6) as Y_2<Any?>
        val horizontalPadding = 24f
        val verticalPadding = 8f
        Screens.ScreenScaffold(
            "", null, null, false, y.U_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding), 0.0f,
            Z.f_2.b(-665318208, SignInContent(uiContext, signInState, context, onSignedIn, onOpenPolicy), composer),
            Z.f_2.b(-1306404351, StateFooter(signInState), composer),
            composer, 113442870, 92,
        )
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = TwoCallbackRestarter(changed, 1, onOpenPolicy, onSignedIn)
    }
}

/**
 * Zero and negative spans are rejected. Any positive Int is returned unchanged as a Long, so 5
 * becomes 5L.
 */
fun spanOf(span: Int): Long {
    if (span <= 0) {
        throw IllegalArgumentException("The span value should be higher than 0")
    }
    return span.toLong()
}

/**
 * Builds a notice state from the current Context and shows it through ContextContent and a
 * StateFooter that share it.
 */
fun NoticeScreen(onNext: Function0<Any?>, composer: p_2, changed: Int) {
    composer.V(503300124)
    if ((((if (composer.h(onNext)) 4 else 2) or changed) and 3) == 2 && composer.B()) {
        composer.O()
    } else {
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        composer.T(1940793293)
        // Unlike the other factories here, this one is also rebuilt when composer.h(context)
        // reports a changed Context. The state is then never built from a stale Context.
        val contextChanged = composer.h(context)
        var factory = composer.K()
        if (contextChanged || factory === R.l_2.a) {
            factory = ContextStateFactory(context, 2)
            composer.d0(factory)
        }
        composer.p(false)
        // The flag argument is 0 here, where the other screens pass 3072.
        val noticeState = a0.b_2.F(arrayOf<Any>(), null, factory as Function0<Any?>, composer, 0, 6) as Y_2<Any?>
        val horizontalPadding = 24f
        val verticalPadding = 8f
        Screens.ScreenScaffold(
            null, null, null, false, y.U_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding), 0.0f,
            Z.f_2.b(195181068, ContextContent(context, noticeState, onNext, 8), composer),
            Z.f_2.b(-614306389, StateFooter(noticeState, 3), composer),
            composer, 113442816, 95,
        )
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = CallbackRestarter(onNext, changed, 10)
    }
}

/**
 * Remembers an integer result state, registers a launcher whose callback gets onDone and that
 * state, and builds the content differently on API level 33 and above.
 */
fun NotificationPermissionScreen(onDone: Function0<Any?>, composer: p_2, changed: Int) {
    composer.V(-1816100564)
    // onDone's flag is 4 or 2. The skip path needs bits 0 and 1 of the combined value to read
    // exactly 2.
    val dirty = (if (composer.h(onDone)) 4 else 2) or changed
    if ((dirty and 3) == 2 && composer.B()) {
        composer.O()
    } else {
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        composer.T(1217582531)
        var remembered = composer.K()
        var needsRuntimePermission = false
        val empty: Any = R.l_2.a
        if (remembered === empty) {
            // The state starts at 0 and lives in the slot table, not in saveable storage, so only
            // the launcher callback below receives it.
            remembered = R.d_2.L(0, S_2.q)
            composer.d0(remembered)
        }
        val resultState = remembered as Y_2<Any?>
        composer.p(false)
        val contract = y_2(2)
        composer.T(1217586937)
        // Because ResultCallback captures onDone, it is rebuilt whenever onDone's flag field reads
        // 4. Otherwise the callback would keep calling an outdated onDone.
        val onDoneChanged = (dirty and 0xe) == 4
        var callback = composer.K()
        if (onDoneChanged || callback === empty) {
            callback = ResultCallback(onDone, 6, resultState)
            composer.d0(callback)
        }
        composer.p(false)
        val launcher: e.f_2 = a1.e_2.u(contract, callback as Function1<Any?, Any?>, composer, 0)
        // needsRuntimePermission is false below API level 33. Both PermissionContent lambdas
        // receive the same flag, so the button content and the footer agree.
        if (Build.VERSION.SDK_INT >= 33) {
            needsRuntimePermission = true
        }
        val horizontalPadding = 24f
        val verticalPadding = 8f
        Screens.ScreenScaffold(
            "", null, null, false, y.U_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding), 12f,
            Z.f_2.b(1649180988, PermissionContent(launcher, onDone, needsRuntimePermission), composer),
            Z.f_2.b(-1845250755, PermissionContent(needsRuntimePermission, resultState, context), composer),
            composer, 115015686, 30,
        )
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = CallbackRestarter(onDone, changed, 9)
    }
}

/**
 * Keeps two saveable text inputs plus a picked result, which a launcher fills through StateSetter.
 * All of them are shared between DetailsContent and the StatesLambda footer.
 */
fun DetailsFormScreen(onBack: Function0<Any?>, onNext: Function0<Any?>, composer: p_2, changed: Int) {
    composer.V(-1369651420)
    // onBack uses the 2/4 field and onNext the 16/32 field. The skip path needs 18 under mask
    // 0x13, as in ProfileScreen.
    val dirty = (if (composer.h(onBack)) 4 else 2) or changed or (if (composer.h(onNext)) 32 else 16)
    if ((dirty and 0x13) == 18 && composer.B()) {
        composer.O()
    } else {
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        composer.T(-849425452)
        var primaryFactory = composer.K()
        val empty: Any = R.l_2.a
        if (primaryFactory === empty) {
            primaryFactory = SaveableDefault(7)
            composer.d0(primaryFactory)
        }
        composer.p(false)
        val primaryInput = a0.b_2.F(arrayOf<Any>(), null, primaryFactory as Function0<Any?>, composer, 3072, 6) as Y_2<Any?>
        composer.T(-849422574)
        // pickedResult starts as null and is kept in the slot table. It is not saveable, unlike
        // the two text inputs.
        var remembered = composer.K()
        if (remembered === empty) {
            remembered = R.d_2.L(null, S_2.q)
            composer.d0(remembered)
        }
        val pickedResult = remembered as Y_2<Any?>
        composer.p(false)
        composer.T(-849420207)
        var secondaryFactory = composer.K()
        if (secondaryFactory === empty) {
            secondaryFactory = SaveableDefault(12)
            composer.d0(secondaryFactory)
        }
        composer.p(false)
        val secondaryInput = a0.b_2.F(arrayOf<Any>(), null, secondaryFactory as Function0<Any?>, composer, 3072, 6) as Y_2<Any?>
        val uiContext: UiContext = UiKit.current(composer)
        val pickerContract = y_2(1)
        composer.T(-849414942)
        // The callback captures only pickedResult, which is itself remembered, so it needs no
        // rebuild when onBack or onNext change.
        var callback = composer.K()
        if (callback === empty) {
            callback = StateSetter(pickedResult, 21)
            composer.d0(callback)
        }
        composer.p(false)
        val launcher: e.f_2 = a1.e_2.u(pickerContract, callback as Function1<Any?, Any?>, composer, 48)
        val horizontalPadding = 24f
        val verticalPadding = 8f
        // onBack is the second scaffold argument here. Its flag in dirty is shifted left by 3 into
        // the 0x70 field, so 4 becomes 32 and 2 becomes 16, and then combined with the constant
        // bits.
        Screens.ScreenScaffold(
            "", onBack, null, false, y.U_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding), 0.0f,
            Z.f_2.b(191569172, DetailsContent(uiContext, primaryInput, secondaryInput, pickedResult, onNext, context), composer),
            Z.f_2.b(-795013517, StatesLambda(primaryInput, secondaryInput, launcher, pickedResult, 9), composer),
            composer, ((dirty shl 3) and 0x70) or 0x6c30006, 92,
        )
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = TwoCallbackRestarter(changed, 7, onBack, onNext)
    }
}

/**
 * Draws the splash column: background colour and padding, a gap, the logo, a tagline, another gap
 * and the version text.
 */
fun SplashContent(changed: Int, composer: p_2) {
    composer.V(-1998402976)
    // The only input is changed, so the body is skipped when its 0x13 bits equal 18 and
    // composer.B() is true.
    if ((changed and 0x13) == 18 && composer.B()) {
        composer.O()
    } else {
        val fillMaxSize = androidx.compose.foundation.layout.c_2.b
        composer.T(1214948864)
        val colors = composer.k(Theme.LocalColors) as AppColors
        composer.p(false)
        // The background uses colors.background read from Theme.LocalColors, and the 24 padding is
        // applied on top of the fill modifier.
        val modifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.a_2.h(
            androidx.compose.foundation.a_2.b(fillMaxSize, colors.background, k0.p_2.a),
            24f,
        )
        val alignment: d0.g_2 = d0.b_2.y
        val measurePolicy: y.s_2 = y.q_2.a(y.i_2.g(14f), alignment, composer, 54)
        // From composer.X() to composer.p(true) a layout node is set up in place. measurePolicy,
        // localMap and the materialized modifier are each written through R.d_2.T with a B0.j
        // setter.
        val keyHash = composer.P
        val localMap = composer.m()
        val materialized: androidx.compose.ui.Modifier = d0.a_2.c(composer, modifier)
        val constructor = B0.j.b
        composer.X()
        if (composer.O) {
            composer.l(constructor)
        } else {
            composer.g0()
        }
        R.d_2.T(composer, B0.j.f, measurePolicy)
        R.d_2.T(composer, B0.j.e, localMap)
        val setKeyHash = B0.j.g
        // The key hash is written only when composer.O is set or the stored slot value differs
        // from keyHash, which avoids redundant writes on later passes.
        if (composer.O || composer.K() != keyHash) {
            U1.d_2.q(keyHash, composer, keyHash, setKeyHash)
        }
        R.d_2.T(composer, B0.j.d, materialized)
        UiKit.VerticalGap(6, composer)
        Screens.AppLogo(64, false, composer, 6)
        composer.T(-2099331063)
        Screens.BodyText("Face-to-face conversations", null, android.support.v4.media.session.b_2.K(14), null, 0, composer, 390, 26)
        composer.p(false)
        UiKit.VerticalGap(6, composer)
        Screens.BodyText("v" + "1.0.0-direct", null, android.support.v4.media.session.b_2.K(12), null, 0, composer, 384, 26)
        composer.p(true)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = SimpleRestarter(changed, 3)
    }
}

/**
 * Shows the splash while a StartupRoutine, built from the Context and the four route callbacks, is
 * handed to R.d_2.e.
 */
fun StartupScreen(
    onLanguage: Function0<Any?>,
    onLogin: Function0<Any?>,
    onOnboarding: Function0<Any?>,
    onHome: Function0<Any?>,
    composer: p_2,
    changed: Int,
) {
    composer.V(-515357906)
    // The four callbacks fill the 2/4, 16/32, 128/256 and 1024/2048 fields. With mask 0x493, the
    // skip value 1170 is reached only when every composer.h check is false and changed adds no bit
    // inside the mask.
    val dirty = changed or (if (composer.h(onLanguage)) 4 else 2) or (if (composer.h(onLogin)) 32 else 16) or
        (if (composer.h(onOnboarding)) 256 else 128) or (if (composer.h(onHome)) 2048 else 1024)
    if ((dirty and 0x493) == 1170 && composer.B()) {
        composer.O()
    } else {
        val context = composer.k(AndroidCompositionLocals_androidKt.b) as Context
        composer.T(1683777085)
        // Any callback whose field reads its "changed" value, or a changed Context, forces a new
        // StartupRoutine. For example, onLogin's field reading 32 triggers this.
        val invalid = ((dirty and 0xe) == 4) or composer.h(context) or ((dirty and 0x70) == 32) or
            ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048)
        var routine = composer.K()
        if (invalid || routine === R.l_2.a) {
            val startupRoutine = StartupRoutine(context, onLanguage, onLogin, onOnboarding, onHome, null)
            composer.d0(startupRoutine)
            routine = startupRoutine
        }
        composer.p(false)
        // Unit is passed as the third argument, so the only thing that changes between passes is
        // the remembered routine object itself.
        R.d_2.e(composer, routine as Function2<Any?, Any?, Any?>, Unit)
        // SplashContent gets the constant 54 rather than flags derived from this screen's own
        // arguments.
        SplashContent(54, composer)
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = RouteCallbacksRestarter(onLanguage, onLogin, onOnboarding, onHome, changed, 1)
    }
}

/**
 * Builds a message and throws only for a negative size. A negative index wins over the size check:
 * (-1, -5, "index") gives the "must not be negative" text without throwing.
 */
fun badPositionIndex(index: Int, size: Int, description: String): String {
    if (index < 0) {
        return Y5.a_2.D("%s (%s) must not be negative", description, index)
    }
    if (size < 0) {
        throw IllegalArgumentException(U1.d_2.d(size, "negative size: "))
    }
    return Y5.a_2.D("%s (%s) must not be greater than size (%s)", description, index, size)
}

/**
 * Throws only when expression is false. value is boxed and passed with template to Y5.a_2.D to
 * build the message.
 */
fun checkArgument(value: Long, template: String, expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException(Y5.a_2.D(template, java.lang.Long.valueOf(value)))
    }
}

/**
 * The bounds check runs before the order check. (3, 2, 5) therefore throws
 * IllegalArgumentException, while (3, 2, 1) throws IndexOutOfBoundsException.
 */
fun checkRangeIndexes(startIndex: Int, endIndex: Int, size: Int) {
    if (startIndex < 0 || endIndex > size) {
        throw IndexOutOfBoundsException(r.E_2.h("startIndex: ", startIndex, ", endIndex: ", endIndex, ", size: ").append(size).toString())
    }
    if (startIndex > endIndex) {
        throw IllegalArgumentException(A.b_2.f("startIndex: ", startIndex, endIndex, " > endIndex: "))
    }
}

/**
 * Valid indexes run from 0 to size - 1. For example, (5, 5) fails with "index (5) must be less
 * than size (5)". A non-negative index with a negative size throws IllegalArgumentException
 * instead.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        if (size < 0) {
            val sizeMessage = U1.d_2.d(size, "negative size: ")
            throw IllegalArgumentException(sizeMessage)
        }
        message = Y5.a_2.D("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = Y5.a_2.D("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

/**
 * Unlike checkElementIndex, index == size is accepted, so (3, 3) passes and only (4, 3) throws.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(badPositionIndex(index, size, "index"))
    }
}

/**
 * The message reports the first problem in order: start, then end, then their order. For example,
 * (4, 2, 10) reports "end index (2) must not be less than start index (4)", and (-1, 2, 10)
 * reports the start index.
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            if (start >= 0 && start <= size) {
                if (end >= 0 && end <= size) {
                    Y5.a_2.D("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start))
                } else {
                    badPositionIndex(end, size, "end index")
                }
            } else {
                badPositionIndex(start, size, "start index")
            },
        )
    }
}

/**
 * Same order of checks as checkRangeIndexes, with from/to wording. (4, 2, 10) gives
 * IllegalArgumentException, and (0, 11, 10) gives IndexOutOfBoundsException.
 */
fun checkRangeBounds(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException(r.E_2.h("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size).toString())
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException(A.b_2.f("fromIndex: ", fromIndex, toIndex, " > toIndex: "))
    }
}

/**
 * A null source does nothing. Only IOException from close() is swallowed; any other exception
 * still propagates to the caller.
 */
fun closeQuietly(dataSource: V1.h_2?) {
    if (dataSource != null) {
        try {
            dataSource.close()
        } catch (ignored: IOException) {
            // Closing failures are ignored.
        }
    }
}

@Throws(GeneralSecurityException::class)
fun concat(vararg chunks: ByteArray): ByteArray {
    // The first pass only totals the sizes. The check runs before each addition, so an Int
    // overflow is reported as GeneralSecurityException instead of wrapping to a negative size.
    var total = 0
    for (chunk in chunks) {
        if (total > Int.MAX_VALUE - chunk.size) {
            throw GeneralSecurityException("exceeded size limit")
        }
        total += chunk.size
    }
    // The second pass copies each chunk at the running offset. With no chunks, an empty array is
    // returned.
    val result = ByteArray(total)
    var offset = 0
    for (chunk in chunks) {
        System.arraycopy(chunk, 0, result, offset, chunk.size)
        offset += chunk.size
    }
    return result
}

/**
 * Rounds half away from zero and picks s, ms or µs so the number stays below 1000. For example,
 * 1,500,000 ns gives (1,500,000 + 500,000) / 1,000,000 = 2 with " ms".
 */
fun formatDuration(nanos: Long): String {
    val text: String
    // Negative inputs mirror the positive branches by subtracting the half unit, so -1,500,000
    // gives -2 ms. Zero falls in the µs branch, where (0 - 500) / 1000 truncates to 0.
    if (nanos <= -999500000L) {
        val builder = StringBuilder()
        text = U1.d_2.e((nanos - 500000000) / 1000000000, " s ", builder)
    } else if (nanos <= -999500L) {
        val builder = StringBuilder()
        text = U1.d_2.e((nanos - 500000) / 1000000, " ms", builder)
    } else if (nanos <= 0L) {
        val builder = StringBuilder()
        text = U1.d_2.e((nanos - 500) / 1000, " \u00b5s", builder)
    } else if (nanos < 999500L) {
        val builder = StringBuilder()
        // The cut-over at 999,500 keeps values that would round to 1000 µs in the next unit. For
        // example, 999,499 ns gives 999 µs, but 999,500 ns gives 1 ms.
        text = U1.d_2.e((nanos + 500) / 1000, " \u00b5s", builder)
    } else if (nanos < 999500000L) {
        val builder = StringBuilder()
        text = U1.d_2.e((nanos + 500000) / 1000000, " ms", builder)
    } else {
        val builder = StringBuilder()
        text = U1.d_2.e((nanos + 500000000) / 1000000000, " s ", builder)
    }
    // The text is right-aligned in a field of at least six characters, so shorter results get
    // leading spaces.
    return String.format("%6s", text)
}

/**
 * Built once and then returned from cardGiftcardIcon. The path has several closed subpaths, all
 * added to the builder with the same fill.
 */
fun filledCardGiftcard(): q0.e_2 {
    val cached = cardGiftcardIcon
    if (cached != null) {
        return cached
    }
    val builder = q0.d_2("Filled.CardGiftcard", false)
    val defaultFillType = A_2.a
    val fill = T_2(u_2.b)
    val path = j0_2(1)
    path.m(20.0f, 6.0f)
    path.j(-2.18f)
    path.h(0.11f, -0.31f, 0.18f, -0.65f, 0.18f, -1.0f)
    path.h(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
    path.h(-1.05f, 0.0f, -1.96f, 0.54f, -2.5f, 1.35f)
    path.l(-0.5f, 0.67f)
    path.l(-0.5f, -0.68f)
    path.g(10.96f, 2.54f, 10.05f, 2.0f, 9.0f, 2.0f)
    path.g(7.34f, 2.0f, 6.0f, 3.34f, 6.0f, 5.0f)
    path.h(0.0f, 0.35f, 0.07f, 0.69f, 0.18f, 1.0f)
    path.k(4.0f, 6.0f)
    path.h(-1.11f, 0.0f, -1.99f, 0.89f, -1.99f, 2.0f)
    path.k(2.0f, 19.0f)
    path.h(0.0f, 1.11f, 0.89f, 2.0f, 2.0f, 2.0f)
    path.j(16.0f)
    path.h(1.11f, 0.0f, 2.0f, -0.89f, 2.0f, -2.0f)
    path.k(22.0f, 8.0f)
    path.h(0.0f, -1.11f, -0.89f, -2.0f, -2.0f, -2.0f)
    path.f()
    path.m(15.0f, 4.0f)
    path.h(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
    path.o(-0.45f, 1.0f, -1.0f, 1.0f)
    path.o(-1.0f, -0.45f, -1.0f, -1.0f)
    path.o(0.45f, -1.0f, 1.0f, -1.0f)
    path.f()
    path.m(9.0f, 4.0f)
    path.h(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
    path.o(-0.45f, 1.0f, -1.0f, 1.0f)
    path.o(-1.0f, -0.45f, -1.0f, -1.0f)
    path.o(0.45f, -1.0f, 1.0f, -1.0f)
    path.f()
    path.m(20.0f, 19.0f)
    path.k(4.0f, 19.0f)
    path.s(-2.0f)
    path.j(16.0f)
    path.s(2.0f)
    path.f()
    path.m(20.0f, 14.0f)
    path.k(4.0f, 14.0f)
    path.k(4.0f, 8.0f)
    path.j(5.08f)
    path.k(7.0f, 10.83f)
    path.k(8.62f, 12.0f)
    path.k(11.0f, 8.76f)
    path.l(1.0f, -1.36f)
    path.l(1.0f, 1.36f)
    path.k(15.38f, 12.0f)
    path.k(17.0f, 10.83f)
    path.k(14.92f, 8.0f)
    path.k(20.0f, 8.0f)
    path.s(6.0f)
    path.f()
    q0.d_2.a(builder, path.l, fill)
    val icon = builder.b()
    cardGiftcardIcon = icon
    return icon
}

fun filledDescription(): q0.e_2 {
    val cached = descriptionIcon
    if (cached != null) {
        return cached
    }
    val builder = q0.d_2("Filled.Description", false)
    val defaultFillType = A_2.a
    val fill = T_2(u_2.b)
    val path = j0_2(1)
    path.m(14.0f, 2.0f)
    path.k(6.0f, 2.0f)
    path.h(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
    path.k(4.0f, 20.0f)
    path.h(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f)
    path.k(18.0f, 22.0f)
    path.h(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
    path.k(20.0f, 8.0f)
    path.l(-6.0f, -6.0f)
    path.f()
    path.m(16.0f, 18.0f)
    path.k(8.0f, 18.0f)
    path.s(-2.0f)
    path.j(8.0f)
    path.s(2.0f)
    path.f()
    path.m(16.0f, 14.0f)
    path.k(8.0f, 14.0f)
    path.s(-2.0f)
    path.j(8.0f)
    path.s(2.0f)
    path.f()
    path.m(13.0f, 9.0f)
    path.k(13.0f, 3.5f)
    path.k(18.5f, 9.0f)
    path.k(13.0f, 9.0f)
    path.f()
    q0.d_2.a(builder, path.l, fill)
    val icon = builder.b()
    descriptionIcon = icon
    return icon
}

/** The description icon as decompiled Java reads it (ChatMenuContent: the rows' document icon), built on first use. */
fun getDescriptionIcon(): q0.e_2 = filledDescription()

/**
 * Built once and then returned from micIcon. Unlike the other icons, its path starts from
 * A.b_2.d(12.0f, 14.0f) instead of a bare j0_2.
 */
fun filledMic(): q0.e_2 {
    val cached = micIcon
    if (cached != null) {
        return cached
    }
    val builder = q0.d_2("Filled.Mic", false)
    val defaultFillType = A_2.a
    val fill = T_2(u_2.b)
    val path: j0_2 = A.b_2.d(12.0f, 14.0f)
    path.h(1.66f, 0.0f, 2.99f, -1.34f, 2.99f, -3.0f)
    path.k(15.0f, 5.0f)
    path.h(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
    path.n(9.0f, 3.34f, 9.0f, 5.0f)
    path.s(6.0f)
    path.h(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
    path.f()
    path.m(17.3f, 11.0f)
    path.h(0.0f, 3.0f, -2.54f, 5.1f, -5.3f, 5.1f)
    path.n(6.7f, 14.0f, 6.7f, 11.0f)
    path.k(5.0f, 11.0f)
    path.h(0.0f, 3.41f, 2.72f, 6.23f, 6.0f, 6.72f)
    path.k(11.0f, 21.0f)
    path.j(2.0f)
    path.s(-3.28f)
    path.h(3.28f, -0.48f, 6.0f, -3.3f, 6.0f, -6.72f)
    path.j(-1.7f)
    path.f()
    q0.d_2.a(builder, path.l, fill)
    val icon = builder.b()
    micIcon = icon
    return icon
}

/** The Filled.Gavel icon, which the chat menu (app.support.ChatMenuContent) builds on first use and keeps here. */
@JvmField
var gavel: q0.e_2? = null

/** The splash's content under the name the restart lambdas (ContentFactory 3) call it by. */
fun AppHeader(changed: Int, composer: p_2) = SplashContent(changed, composer)

/** [OnboardingFlowScreen] as the Java restarter (ArrayComposable 1) calls it: the composer as Compose hands it. */
fun OnboardingFlowScreen(
    onSkip: () -> Unit, onAge13: () -> Unit, onAge18: () -> Unit, onSubmitted: () -> Unit,
    composer: androidx.compose.runtime.Composer, i: Int,
) = OnboardingFlowScreen(onSkip, onAge13, onAge18, onSubmitted, p_2.of(composer), i)
