/*
 * Reads fields from a Parcel laid out as length-prefixed records: readObjectHeader checks an
 * object header and returns its end offset, each field reader takes a field header int whose size
 * comes from readSize, and enforceNoOverread confirms the position lands exactly on that end. The
 * file also holds three Compose screen functions (a call permission gate, account deletion and
 * privacy settings), lazily cached vector icons, and small conversion helpers. In the screen
 * functions, each composer.T(key) opens a block that a later composer.p(false) closes. Each cached
 * lambda is rebuilt only when its inputs are flagged as changed or composer.K() returns the
 * R.l_2.a sentinel.
 */
package app.walletui

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.compose.ui.platform.LocalContext
import calling.ActivityAction
import calling.CreateConversationTask
import calling.StartCallAction
import com.valvofen.core.api.Conversation
import java.util.Collections
import java.util.Locale
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import screens.DateFormats
import screens.HostActivity
import screens.ScreenHooks
import screens.ScreenScaffolds
import screens.StateInitializer
import screens.Tone
import app.core.SessionManager
import settings.CallAction
import settings.ContextAction
import settings.DeleteAccountRestart
import settings.LoadPrivacyStates
import settings.PermissionCallbacks
import settings.PrivacyScreenBody
import settings.PrivacyScreenRestart
import settings.WalletContent
import settings.WalletLoader
import R.f
import R.g
import R.h
import R.j
import R.k
import R.l
import R.m
import R.n
import R.o
import R.s
import k0.b

@JvmField
var cachedIconA: q0.e_2? = null

/**
 * Null until the first call to blockVector, which then stores its built vector here and returns it
 * on every later call.
 */
@JvmField
var blockIcon: q0.e_2? = null

@JvmField
var cachedIconC: q0.e_2? = null

@JvmField
var cachedIconD: q0.e_2? = null

@JvmField
var cachedIconE: q0.e_2? = null

/**
 * Null until the first call to monetizationOnVector, which then stores its built vector here and
 * returns it on every later call.
 */
@JvmField
var monetizationIcon: q0.e_2? = null

/**
 * Null until the first call to scheduleVector, which then stores its built vector here and returns
 * it on every later call.
 */
@JvmField
var scheduleIcon: q0.e_2? = null

@JvmField
var cachedIconH: q0.e_2? = null

/**
 * The returned list always has size 1, cannot be modified, and accepts a null value.
 */
fun <T> wrapInList(value: T): List<T> = Collections.singletonList(value)

/**
 * The comparison is case-sensitive, so "get" or "head" in lowercase returns true, and so does any
 * other verb such as "POST" or "DELETE".
 */
fun requiresBody(method: String): Boolean =
    method != "GET" && method != "HEAD"

/**
 * A size of 0 means the field is absent, so it returns null without reading anything. Otherwise
 * the creator reads the object from the current position.
 */
fun <T : Parcelable> readParcelableField(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? {
    val s = readSize(parcel, header)
    val pos = parcel.dataPosition()
    if (s == 0) return null
    // Jumping to pos + s after the read skips any bytes the creator left unread, so the next field
    // header is read from the right offset.
    return creator.createFromParcel(parcel).also { parcel.setDataPosition(pos + s) }
}

/**
 * The header must declare exactly 4 bytes, or enforceHeaderSize throws before anything is read.
 * Any nonzero int then reads as true.
 */
fun readBoolean(parcel: Parcel, header: Int): Boolean {
    enforceHeaderSize(parcel, header, 4)
    return parcel.readInt() != 0
}

/**
 * Builds and caches the chain of callbacks behind a call button and returns the outermost one,
 * CallAction. It first sets up a pending holder starting at null and an ActivityAction for act.
 * Next it wires StartCallAction from pending, act, onNeedCoins, contactId, extra and onCalling.
 * That callback feeds two PermissionCallbacks: one handles the launcher result and one starts the
 * request. The second is wrapped in CallAction with act and pending. Bit pairs in changed mark
 * which arguments are known to have changed.
 */
fun CallingPermissionGate(
    act: HostActivity,
    onCalling: () -> Unit,
    onNeedCoins: () -> Unit,
    contactId: String?,
    extra: String?,
    composer: R.p_2,
    changed: Int,
    defaults: Int
): (Any?) -> Unit {
    val neverEqual = R.S_2.q
    composer.T(-986202468)
    // Bit 0x10 of defaults means the caller left extra out, so null is used in its place. For
    // example, defaults = 0x10 discards any passed extra.
    val extraValue = if ((defaults and 0x10) != 0) null else extra
    composer.T(1713416655)
    var pendingValue = composer.K()
    val empty = R.l_2.a
    // Only the first pass creates the holder, since nothing invalidates this block. Later passes
    // reuse the same object, so its value survives between calls.
    if (pendingValue === empty) {
        pendingValue = R.d_2.L(null, neverEqual)
        composer.d0(pendingValue)
    }
    val pending = pendingValue as R.Y_2<Any?>
    composer.p(false)
    composer.T(1713420491)
    // Bits 0x6 of changed describe act. For example, changed = 4 gives actBits = 2, and (changed
    // and 6) == 4 marks act as changed without asking composer.h. With changed = 0, actBits = 6 >
    // 4, so composer.h(act) decides.
    val actBits = (changed and 0xe) xor 6
    val actInvalid = actBits > 4 && composer.h(act) || (changed and 6) == 4
    var activityValue = composer.K()
    if (actInvalid || activityValue === empty) {
        activityValue = ActivityAction(act, 0)
        composer.d0(activityValue)
    }
    val activityAction = activityValue as () -> Unit
    composer.p(false)
    composer.T(1713423322)
    // The same pattern repeats for each argument at its own mask: onCalling 0x30, onNeedCoins
    // 0x180, contactId 0xc00 and extraValue 0x6000. Joining the checks with `or` rather than `||`
    // evaluates every one of them even after one is already true.
    val startInvalid = (actBits > 4 && composer.h(act) || (changed and 6) == 4) or
        (((changed and 0x380) xor 0x180) > 256 && composer.f(onNeedCoins) || (changed and 0x180) == 256) or
        (((changed and 0x1c00) xor 0xc00) > 2048 && composer.f(contactId) || (changed and 0xc00) == 2048) or
        (((changed and 0xe000) xor 0x6000) > 16384 && composer.f(extraValue) || (changed and 0x6000) == 16384) or
        (((changed and 0x70) xor 0x30) > 32 && composer.f(onCalling) || (changed and 0x30) == 32)
    var startValue = composer.K()
    if (startInvalid || startValue === empty) {
        startValue = StartCallAction(pending, act, onNeedCoins, contactId, extraValue, onCalling)
        composer.d0(startValue)
    }
    val onGranted = startValue as (Any?) -> Unit
    composer.p(false)
    composer.T(-857565654)
    val context = composer.k(LocalContext) as Context
    composer.T(-1345977003)
    var requestedValue = composer.K()
    if (requestedValue === empty) {
        requestedValue = R.d_2.L(false, neverEqual)
        composer.d0(requestedValue)
    }
    val requestedState = requestedValue as R.Y_2<Any?>
    composer.p(false)
    val contract = H1.y_2(2)
    composer.T(-1345972204)
    // Unlike the blocks above, this check does not use the changed bits. It always calls
    // composer.h and composer.f on all three inputs.
    val resultInvalid = composer.h(context) or composer.f(onGranted) or composer.f(activityAction)
    var resultValue = composer.K()
    if (resultInvalid || resultValue === empty) {
        resultValue = PermissionCallbacks(context, onGranted, activityAction, requestedState, 0)
        composer.d0(resultValue)
    }
    val onResult = resultValue as (Any?) -> Unit
    composer.p(false)
    // The launcher is built with the result callback from the block above. It is then captured by
    // the request callback below, so this order must be kept.
    val launcher = a1.e_2.u(contract, onResult, composer, 0)
    composer.T(-1345962342)
    val requestInvalid = composer.h(context) or composer.f(onGranted) or composer.h(launcher)
    var requestValue = composer.K()
    if (requestInvalid || requestValue === empty) {
        requestValue = PermissionCallbacks(onGranted, launcher, requestedState, context)
        composer.d0(requestValue)
    }
    val requestPermission = requestValue as (Any?) -> Unit
    composer.p(false)
    // Two closes in a row: the first ends the block keyed -1345962342, the second the one keyed
    // -857565654, which was opened before LocalContext was read.
    composer.p(false)
    composer.T(1713445227)
    val actInvalidAgain = actBits > 4 && composer.h(act) || (changed and 6) == 4
    val callInvalid = composer.f(requestPermission) or actInvalidAgain
    var callValue = composer.K()
    if (callInvalid || callValue === empty) {
        // act is checked again here because CallAction captures act directly as well as through
        // requestPermission.
        callValue = CallAction(act, pending, requestPermission, 6)
        composer.d0(callValue)
    }
    val onCall = callValue as (Any?) -> Unit
    composer.p(false)
    composer.p(false)
    return onCall
}

/**
 * Like readBoolean, this throws unless the header declares exactly 4 bytes.
 */
fun readIntField(parcel: Parcel, header: Int): Int {
    enforceHeaderSize(parcel, header, 4)
    return parcel.readInt()
}

/**
 * Alpha is scaled to 0..1 with three decimals, and Locale.US keeps the decimal point a dot. For
 * example, 0x80FF0000 gives "rgba(255,0,0,0.502)".
 */
fun colorToRgba(argb: Int): String =
    String.format(
        Locale.US,
        "rgba(%d,%d,%d,%.3f)",
        Color.red(argb),
        Color.green(argb),
        Color.blue(argb),
        Color.alpha(argb) / 255.0,
    )

// The size sits in the header's upper 16 bits, or in the next int when those bits are all set.
fun readSize(parcel: Parcel, header: Int): Int {
    // For example, header 0x00080003 gives size 8 and reads nothing more. Header 0xFFFF0003 reads
    // the size from the next int, which moves the parcel position by 4 bytes.
    return if ((header and 0xFFFF0000.toInt()) == 0xFFFF0000.toInt()) parcel.readInt() else (header shr 16).toChar().code
}

/**
 * Splits packed into its upper 32 bits and lower 32 bits, then passes them to b1.a_2.b in that
 * order.
 */
fun swapLongHalves(packed: Long): Long = b1.a_2.b(
    (packed shr 32).toInt(),
    (packed and 0xFFFFFFFFL).toInt()
)

/**
 * Shows a status message if a deletion date is already stored, and otherwise a scaffold holding
 * the deletion content and the wallet data. In both paths, the function registers a
 * DeleteAccountRestart with the composer's scope before returning.
 */
fun DeleteAccountScreen(onBack: () -> Unit, composer: R.p_2, changed: Int) {
    composer.V(189128733)
    // onBack's bits are 0x10 when unchanged and 0x20 when changed. For example, changed = 2 with
    // composer.h false gives dirty = 18, which meets the skip test (dirty and 0x13) == 18.
    val dirty = changed or (if (composer.h(onBack)) 32 else 16)
    // Skip the body when nothing changed and the composer allows it.
    if ((dirty and 0x13) == 18 && composer.B()) {
        composer.O()
    } else {
        val context = composer.k(LocalContext) as Context
        composer.T(1417461799)
        composer.T(1417463277)
        var loaderValue = composer.K()
        val empty = R.l_2.a
        if (loaderValue === empty) {
            loaderValue = WalletLoader(1, null, 4)
            composer.d0(loaderValue)
        }
        val load = loaderValue as suspend () -> Any?
        composer.p(false)
        val wallet = ScreenHooks.rememberLoader("wallet", load, composer, 6)
        composer.p(false)
        composer.T(1417465462)
        var initValue = composer.K()
        if (initValue === empty) {
            initValue = StateInitializer(26)
            composer.d0(initValue)
        }
        val init = initValue as () -> Any?
        composer.p(false)
        // Holds the stored deletion date as a String?, created through StateInitializer(26) on
        // first composition. Its non-null value decides which branch renders below.
        val deletionDate = a0.b_2.F(arrayOfNulls<Any>(0), null, init, composer, 3072, 6) as R.Y_2<Any?>
        val activity = ScreenHooks.rememberActivity(composer)
        composer.T(1417467977)
        // When a date is present, only the status message is emitted, with a ContextAction as its
        // action. The function then returns early and never reaches ScreenScaffold.
        if ((deletionDate.value as String?) != null) {
            val icon = G6.l_2.A()
            val message = r.E_2.g(
                "Your account will be deleted on ",
                DateFormats.formatDate(deletionDate.value as String),
                ". Sign in before then to cancel."
            )
            val action = Z.f_2.b(227142602, ContextAction(context, 1), composer)
            ScreenScaffolds.StatusMessage(icon, Tone.Bad, "Deletion scheduled", message, null, action, composer, 197040, 16)
            composer.p(false)
            val scope = composer.t()
            if (scope != null) {
                // This early path registers a restart with 3, while the normal end of the function
                // uses 4.
                scope.d = DeleteAccountRestart(onBack, changed, 3)
                return
            }
            return
        }
        // Closes the block keyed 1417467977 when the date is null, matching the close inside the
        // branch above.
        composer.p(false)
        // The flags pass onBack's bits (dirty and 0x70) through unshifted, since onBack already
        // sits at 0x10/0x20 here, which matches its slot as ScreenScaffold's second argument.
        ScreenScaffolds.ScreenScaffold(
            "Delete account", onBack, null, false, null, 0.0f,
            Z.f_2.b(1282392109, app.ui.ScreenContent(activity, context, deletionDate, onBack, 4), composer),
            Z.f_2.b(-1519058, WalletContent(wallet, 0), composer), composer, (dirty and 0x70) or 0x6c00006, 124
        )
    }
    val scope = composer.t()
    if (scope != null) {
        scope.d = DeleteAccountRestart(onBack, changed, 4)
    }
}

// 0x4F45 marks the start of an object.
fun readObjectHeader(parcel: Parcel): Int {
    // Only the low 16 bits (header.toChar()) are compared with the marker, while the upper bits
    // feed readSize. For example, header 0x00204F45 gives size 32, so the returned end is start +
    // 32. Pass that end to enforceNoOverread after reading the fields.
    val header = parcel.readInt()
    val size = readSize(parcel, header)
    val start = parcel.dataPosition()
    if (header.toChar() != '\u4f45') {
        throw H1.m_2("Expected object header. Got 0x" + Integer.toHexString(header), parcel)
    }
    val end = size + start
    // end < start catches a sum that wrapped past Int.MAX_VALUE. end > dataSize rejects a size
    // larger than the remaining parcel.
    if (end < start || end > parcel.dataSize()) {
        throw H1.m_2(A.b_2.f("Size read is invalid start=", start, end, " end="), parcel)
    }
    return end
}

/**
 * Fills a Bundle with Google ID sign-in keys. Nonce and hosted-domain filter are stored as null
 * values, auto-select is on, and the token subtype names the sign-in-with-Google credential type.
 */
fun buildGoogleSignInBundle(): Bundle {
    val res = Bundle()
    res.putString(
        "com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_SERVER_CLIENT_ID",
        "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
    )
    res.putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_NONCE", null)
    res.putString("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_HOSTED_DOMAIN_FILTER", null)
    res.putBoolean("com.google.android.libraries.identity.googleid.siwg.BUNDLE_KEY_AUTO_SELECT_ENABLED", true)
    res.putString(
        "com.google.android.libraries.identity.googleid.BUNDLE_KEY_GOOGLE_ID_TOKEN_SUBTYPE",
        "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_SIWG_CREDENTIAL"
    )
    return res
}

/**
 * Unlike enforceHeaderSize, this compares a size the caller already has and reads nothing from the
 * parcel. A mismatch throws H1.m_2 with both sizes, the actual one also in hex.
 */
fun enforceSize(parcel: Parcel, actual: Int, size: Int) {
    if (actual != size) {
        val hex = Integer.toHexString(actual)
        val message = U1.d_2.k(r.E_2.h("Expected size ", size, " got ", actual, " (0x"), hex, ")")
        throw H1.m_2(message, parcel)
    }
}

/**
 * Decoding the size through readSize can consume an extra int when the header's upper 16 bits are
 * all set. It throws on any size other than the expected one.
 */
fun enforceHeaderSize(parcel: Parcel, header: Int, size: Int) {
    val actual = readSize(parcel, header)
    if (actual != size) {
        val hex = Integer.toHexString(actual)
        val message = U1.d_2.k(r.E_2.h("Expected size ", size, " got ", actual, " (0x"), hex, ")")
        throw H1.m_2(message, parcel)
    }
}

/**
 * Masking lo stops its sign from filling the upper half. For example, hi = 1, lo = -1 gives
 * 0x00000001FFFFFFFF, not -1.
 */
fun combineIntsToLong(hi: Int, lo: Int): Long =
    (lo.toLong() and 0xFFFFFFFFL) or (hi.toLong() shl 32)

/**
 * Holds three string states created by StateInitializer(27/28/29) and hands them to
 * LoadPrivacyStates. It passes them, with context, activity and the four navigation callbacks, to
 * PrivacyScreenBody inside a scaffold.
 */
fun PrivacyScreen(
    onBack: () -> Unit,
    onDevices: () -> Unit,
    onNotificationSettings: () -> Unit,
    onPolicy: (String) -> Unit,
    onDelete: () -> Unit,
    composer: R.p_2,
    changed: Int
) {
    composer.V(1950202517)
    // Each callback has its own bit pair: onBack 2/4, onDevices 16/32, onNotificationSettings
    // 128/256, onPolicy 1024/2048 and onDelete 8192/16384. The higher value of each pair is chosen
    // when composer.h returns true.
    val dirty = changed or (if (composer.h(onBack)) 4 else 2) or (if (composer.h(onDevices)) 32 else 16) or
        (if (composer.h(onNotificationSettings)) 256 else 128) or (if (composer.h(onPolicy)) 2048 else 1024) or
        (if (composer.h(onDelete)) 16384 else 8192)
    // With changed = 0 and composer.h false for all five callbacks, dirty = 2+16+128+1024+8192 =
    // 9362. The mask then matches, so the body is skipped if composer.B() allows.
    if ((dirty and 0x2493) == 9362 && composer.B()) {
        composer.O()
    } else {
        val context = composer.k(LocalContext) as Context
        val activity = ScreenHooks.rememberActivity(composer)
        composer.T(-1967144954)
        var primaryInit = composer.K()
        val empty = R.l_2.a
        if (primaryInit === empty) {
            primaryInit = StateInitializer(27)
            composer.d0(primaryInit)
        }
        val primaryFactory = primaryInit as () -> Any?
        composer.p(false)
        val primaryState = a0.b_2.F(arrayOfNulls<Any>(0), null, primaryFactory, composer, 3072, 6) as R.Y_2<String?>
        composer.T(-1967142586)
        var secondaryInit = composer.K()
        if (secondaryInit === empty) {
            secondaryInit = StateInitializer(28)
            composer.d0(secondaryInit)
        }
        val secondaryFactory = secondaryInit as () -> Any?
        composer.p(false)
        val secondaryState = a0.b_2.F(arrayOfNulls<Any>(0), null, secondaryFactory, composer, 3072, 6) as R.Y_2<String?>
        composer.T(-1967140474)
        var tertiaryInit = composer.K()
        if (tertiaryInit === empty) {
            tertiaryInit = StateInitializer(29)
            composer.d0(tertiaryInit)
        }
        val tertiaryFactory = tertiaryInit as () -> Any?
        composer.p(false)
        val tertiaryState = a0.b_2.F(arrayOfNulls<Any>(0), null, tertiaryFactory, composer, 3072, 6) as R.Y_2<String?>
        // primaryState's current value is passed with the loader below, so the loader call is tied
        // to that value.
        val value = primaryState.value as String?
        composer.T(-1967138209)
        val loadInvalid = composer.f(primaryState) or composer.f(secondaryState) or composer.f(tertiaryState)
        var loadValue = composer.K()
        if (loadInvalid || loadValue === empty) {
            loadValue = LoadPrivacyStates(primaryState, secondaryState, tertiaryState, null)
            composer.d0(loadValue)
        }
        val load = loadValue as suspend (Any?) -> Unit
        composer.p(false)
        R.d_2.e(composer, load, value)
        // onBack's bits sit at 0x6 in dirty but at 0x70 for ScreenScaffold's second argument, so
        // they are shifted left by 3. For example, 0x4 becomes 0x20.
        ScreenScaffolds.ScreenScaffold(
            "Privacy & your data", onBack, null, false, null, 8.0f, null,
            Z.f_2.b(
                -1843234586,
                PrivacyScreenBody(
                    tertiaryState, secondaryState, context, activity, primaryState,
                    onDevices, onNotificationSettings, onPolicy, onDelete
                ),
                composer
            ),
            composer,
            ((dirty shl 3) and 0x70) or 0x6180006,
            188
        )
    }
    val scope = composer.t()
    if (scope != null) {
        // Captures the original changed, not dirty, together with all five callbacks.
        scope.d = PrivacyScreenRestart(onBack, onDevices, onNotificationSettings, onPolicy, onDelete, changed)
    }
}

/**
 * Both short and long reads throw. The position must equal end exactly, as returned by
 * readObjectHeader.
 */
fun enforceNoOverread(parcel: Parcel, end: Int) {
    if (parcel.dataPosition() != end) {
        throw H1.m_2(U1.d_2.d(end, "Overread allowed size end="), parcel)
    }
}

/**
 * Moves past the field's payload without reading it. A size of 0 leaves the position unchanged.
 */
fun skipUnknownField(parcel: Parcel, header: Int) {
    val s = readSize(parcel, header)
    parcel.setDataPosition(parcel.dataPosition() + s)
}

fun readLongField(parcel: Parcel, header: Int): Long {
    enforceHeaderSize(parcel, header, 8)
    return parcel.readLong()
}

/**
 * Same absent-on-zero and jump-to-end rules as readParcelableField, applied to a string.
 */
fun readStringField(parcel: Parcel, header: Int): String? {
    val s = readSize(parcel, header)
    val pos = parcel.dataPosition()
    if (s == 0) return null
    return parcel.readString().also { parcel.setDataPosition(pos + s) }
}

/**
 * Same rules as readParcelableField, but builds an ArrayList with the creator.
 */
fun <T> readTypedListField(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
    val s = readSize(parcel, header)
    val pos = parcel.dataPosition()
    if (s == 0) return null
    return parcel.createTypedArrayList(creator).also { parcel.setDataPosition(pos + s) }
}

/**
 * Same rules as readParcelableField, but builds an array with the creator.
 */
fun <T> readTypedArrayField(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? {
    val s = readSize(parcel, header)
    val pos = parcel.dataPosition()
    if (s == 0) return null
    return parcel.createTypedArray(creator).also { parcel.setDataPosition(pos + s) }
}

/**
 * Same rules as readParcelableField, applied to a byte array.
 */
fun readByteArrayField(parcel: Parcel, header: Int): ByteArray? {
    val s = readSize(parcel, header)
    val pos = parcel.dataPosition()
    if (s == 0) return null
    return parcel.createByteArray().also { parcel.setDataPosition(pos + s) }
}

/**
 * Nulls sort first, and the same reference, including two nulls, gives 0. Otherwise a is cast and
 * compared to b, so comparing unrelated types throws ClassCastException.
 */
fun compareNullable(a: Comparable<*>?, b: Comparable<*>?): Int {
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any>).compareTo(b)
}

/**
 * Values above 0xFFFFFF are looked up as resource IDs, falling back to the plain number when no
 * resource has that ID. Smaller or negative values are printed as numbers. For example, 42 gives
 * "42".
 */
fun formatCount(context: Context, count: Int): String =
    if (count > 0xFFFFFF) {
        try {
            context.resources.getResourceName(count)
        } catch (ignored: Resources.NotFoundException) {
            count.toString()
        }
    } else {
        count.toString()
    }

/**
 * Same rules as readParcelableField, applied to a Bundle.
 */
fun readBundleField(parcel: Parcel, header: Int): Bundle? {
    val s = readSize(parcel, header)
    val pos = parcel.dataPosition()
    if (s == 0) return null
    return parcel.readBundle().also { parcel.setDataPosition(pos + s) }
}

/**
 * Throws ClassCastException for any KClass that does not implement ClassBasedDeclarationContainer.
 */
fun getJavaClass(c: KClass<*>): Class<*> = (c as ClassBasedDeclarationContainer).jClass

fun asFlowOf(flow: Y2.u_2): d6.f_2<*> =
    d6.h_2.d0(Y2.b_2.s, flow)

/**
 * Maps primitive classes to their wrapper classes, for example int to java.lang.Integer and void
 * to java.lang.Void. Non-primitive classes come back unchanged.
 */
fun getBoxedJavaClass(c: KClass<*>): Class<*> {
    val jType = (c as ClassBasedDeclarationContainer).jClass

    if (!jType.isPrimitive) return jType

    return when (jType.name) {
        "boolean" -> java.lang.Boolean::class.java
        "char" -> java.lang.Character::class.java
        "byte" -> java.lang.Byte::class.java
        "short" -> java.lang.Short::class.java
        "int" -> java.lang.Integer::class.java
        "float" -> java.lang.Float::class.java
        "long" -> java.lang.Long::class.java
        "double" -> java.lang.Double::class.java
        "void" -> java.lang.Void::class.java
        else -> jType
    }
}

/**
 * Builds the "Filled.Block" vector on the first call from one path with three closed subpaths,
 * then caches and returns it.
 */
fun blockVector(): q0.e_2 {
    blockIcon?.let { return it }
    val builder = q0.d_2("Filled.Block", false)
    val fill = k0.T_2(k0.u_2.b)
    val path = A.b_2.d(12.0f, 2.0f)
    path.g(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
    path.o(4.48f, 10.0f, 10.0f, 10.0f)
    path.o(10.0f, -4.48f, 10.0f, -10.0f)
    path.n(17.52f, 2.0f, 12.0f, 2.0f)
    path.f()
    path.m(4.0f, 12.0f)
    path.h(0.0f, -4.42f, 3.58f, -8.0f, 8.0f, -8.0f)
    path.h(1.85f, 0.0f, 3.55f, 0.63f, 4.9f, 1.69f)
    path.k(5.69f, 16.9f)
    path.g(4.63f, 15.55f, 4.0f, 13.85f, 4.0f, 12.0f)
    path.f()
    path.m(12.0f, 20.0f)
    path.h(-1.85f, 0.0f, -3.55f, -0.63f, -4.9f, -1.69f)
    path.k(18.31f, 7.1f)
    path.g(19.37f, 8.45f, 20.0f, 10.15f, 20.0f, 12.0f)
    path.h(0.0f, 4.42f, -3.58f, 8.0f, -8.0f, 8.0f)
    path.f()
    // The path is added to the builder once, after every segment has been appended.
    q0.d_2.a(builder, path.l, fill)
    return builder.b().also { blockIcon = it }
}

/**
 * Builds the "Filled.MonetizationOn" vector on the first call from one path with two closed
 * subpaths, then caches it in monetizationIcon.
 */
fun monetizationOnVector(): q0.e_2 {
    monetizationIcon?.let { return it }
    val builder = q0.d_2("Filled.MonetizationOn", false)
    val fill = k0.T_2(k0.u_2.b)
    val path = A.b_2.d(12.0f, 2.0f)
    path.g(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
    path.o(4.48f, 10.0f, 10.0f, 10.0f)
    path.o(10.0f, -4.48f, 10.0f, -10.0f)
    path.n(17.52f, 2.0f, 12.0f, 2.0f)
    path.f()
    path.m(13.41f, 18.09f)
    path.k(13.41f, 20.0f)
    path.j(-2.67f)
    path.s(-1.93f)
    path.h(-1.71f, -0.36f, -3.16f, -1.46f, -3.27f, -3.4f)
    path.j(1.96f)
    path.h(0.1f, 1.05f, 0.82f, 1.87f, 2.65f, 1.87f)
    path.h(1.96f, 0.0f, 2.4f, -0.98f, 2.4f, -1.59f)
    path.h(0.0f, -0.83f, -0.44f, -1.61f, -2.67f, -2.14f)
    path.h(-2.48f, -0.6f, -4.18f, -1.62f, -4.18f, -3.67f)
    path.h(0.0f, -1.72f, 1.39f, -2.84f, 3.11f, -3.21f)
    path.k(10.74f, 4.0f)
    path.j(2.67f)
    path.s(1.95f)
    path.h(1.86f, 0.45f, 2.79f, 1.86f, 2.85f, 3.39f)
    path.k(14.3f, 9.34f)
    path.h(-0.05f, -1.11f, -0.64f, -1.87f, -2.22f, -1.87f)
    path.h(-1.5f, 0.0f, -2.4f, 0.68f, -2.4f, 1.64f)
    path.h(0.0f, 0.84f, 0.65f, 1.39f, 2.67f, 1.91f)
    path.o(4.18f, 1.39f, 4.18f, 3.91f)
    path.h(-0.01f, 1.83f, -1.38f, 2.83f, -3.12f, 3.16f)
    path.f()
    q0.d_2.a(builder, path.l, fill)
    return builder.b().also { monetizationIcon = it }
}

/**
 * Builds the "Filled.Schedule" vector on the first call from two paths, both filled from the same
 * value, then caches it in scheduleIcon.
 */
fun scheduleVector(): q0.e_2 {
    scheduleIcon?.let { return it }
    val builder = q0.d_2("Filled.Schedule", false)
    val black = k0.u_2.b
    val fill = k0.T_2(black)
    val path = A.b_2.d(11.99f, 2.0f)
    path.g(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
    path.o(4.47f, 10.0f, 9.99f, 10.0f)
    path.g(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
    path.n(17.52f, 2.0f, 11.99f, 2.0f)
    path.f()
    path.m(12.0f, 20.0f)
    path.h(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
    path.o(3.58f, -8.0f, 8.0f, -8.0f)
    path.o(8.0f, 3.58f, 8.0f, 8.0f)
    path.o(-3.58f, 8.0f, -8.0f, 8.0f)
    path.f()
    q0.d_2.a(builder, path.l, fill)
    // The clock hands are added as a separate path.
    val handsFill = k0.T_2(black)
    // Seven nodes are added to a list created with capacity 32. The last one, q0.h_2.b, is added
    // after the other six.
    val nodes = ArrayList<Any?>(32)
    nodes.add(q0.l_2(12.5f, 7.0f))
    nodes.add(q0.j(11.0f))
    nodes.add(q0.t_2(6.0f))
    nodes.add(q0.q_2(5.25f, 3.15f))
    nodes.add(q0.q_2(0.75f, -1.23f))
    nodes.add(q0.q_2(-4.5f, -2.67f))
    nodes.add(q0.h_2.b)
    q0.d_2.a(builder, nodes, handsFill)
    return builder.b().also { scheduleIcon = it }
}
