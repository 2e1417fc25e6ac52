/*
 * Backend stand-in: coins on the in-memory server. The wallet and its ledger, coin packages,
 * coupons, Razorpay orders and their verify step, GST invoices and the gift catalogue. It is not
 * the real server, which can't be had.
 */
package backend

import com.valvofen.core.api.CoinPackage
import com.valvofen.core.api.CoinPackageList
import com.valvofen.core.api.CouponResult
import com.valvofen.core.api.CouponValidate
import com.valvofen.core.api.Gift
import com.valvofen.core.api.GiftList
import com.valvofen.core.api.Money
import com.valvofen.core.api.Order
import com.valvofen.core.api.OrderCreate
import com.valvofen.core.api.OrderList
import com.valvofen.core.api.PageInfo
import com.valvofen.core.api.RazorpayVerify
import com.valvofen.core.api.Wallet
import com.valvofen.core.api.WalletTxn
import com.valvofen.core.api.WalletTxnList
import com.valvofen.core.rt.WalletUpdated
import java.security.MessageDigest
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** One account's coins. Paid and bonus coins are kept apart because only paid ones earn GST
 *  invoices and bonus ones can expire; spending takes bonus coins first. */
class WalletRecord {
    var paidCoins = 0L
    var bonusCoins = 0L
    var heldCoins = 0L
    var debtCoins = 0L
    /** Newest first, as the ledger lists them. */
    val txns = mutableListOf<WalletTxn>()

    fun toDto() = Wallet(paidCoins + bonusCoins, paidCoins, bonusCoins, heldCoins, null, debtCoins)
}

/** A coin purchase. [status]: CREATED until the verify step credits it (CREDITED) or finds a bad
 *  signature (FAILED); an order left unpaid for [ORDER_TTL_SECONDS] becomes EXPIRED. */
class OrderRecord(
    val id: String,
    val owner: Account,
    val coinPackage: CoinPackage,
    val couponCode: String?,
    val couponBonus: Long,
    val gatewayOrderId: String,
    val idempotencyKey: String,
    val createdAt: Instant,
) {
    var status = "CREATED"
    var paymentId: String? = null
    var invoiceNo: String? = null
}

/** A coupon: a fixed number of bonus coins, or a percentage of the package's base coins. */
class Coupon(val code: String, val bonusCoins: Long = 0, val bonusPercent: Int = 0) {
    fun bonusFor(pkg: CoinPackage) = bonusCoins + pkg.baseCoins * bonusPercent / 100
}

/**
 * The payments part of the server's state, one per [BackendStandIn]. The catalogue (packages,
 * coupons, gifts) starts with a few entries and tests may change it; the Razorpay key pair is the
 * merchant's, and the secret signs what the checkout returns.
 */
class PaymentState {
    val wallets = HashMap<String, WalletRecord>()
    val orders = LinkedHashMap<String, OrderRecord>()
    val packages = mutableListOf(
        coinPackage("pk_100", "Starter", 9_900, 100, 0),
        coinPackage("pk_250", "Popular", 22_900, 250, 25, "POPULAR"),
        coinPackage("pk_600", "Value", 49_900, 600, 100, "BEST_VALUE"),
        coinPackage("pk_1500", "Mega", 119_900, 1_500, 300),
    )
    val coupons = mutableMapOf(
        "WEEKEND20" to Coupon("WEEKEND20", bonusPercent = 20),
        "WELCOME50" to Coupon("WELCOME50", bonusCoins = 50),
    )
    val gifts = mutableListOf(
        Gift("g_rose", "Rose", 10, "gifts/rose.json"),
        Gift("g_heart", "Heart", 50, "gifts/heart.json"),
        Gift("g_crown", "Crown", 500, "gifts/crown.json"),
    )
    val razorpayKeyId = "rzp_test_standin"
    val razorpayKeySecret: String = randomToken(24)
    var invoiceCounter = 0
}

/** Price in paise with its display text ("₹229", "₹99.50"). */
internal fun money(paise: Long) = Money(paise, "₹" + (paise / 100) + if (paise % 100 == 0L) "" else ".%02d".format(paise % 100))

private fun coinPackage(id: String, name: String, paise: Long, base: Long, bonus: Long, tag: String? = null) =
    CoinPackage(id, name, money(paise), base, bonus, tag, playProductId = "coins_$base")

internal fun BackendStandIn.walletOf(account: Account) = payments.wallets.getOrPut(account.id) { WalletRecord() }

/**
 * Adds a ledger entry and moves the coins: positive [coins] credit (paid and bonus as given),
 * negative ones debit bonus coins first, then paid ones. A debit larger than the balance is
 * 402 INSUFFICIENT_BALANCE and changes nothing. Every coin movement of the server goes through
 * here, so the ledger always adds up to the wallet. Returns the wallet after the change.
 */
internal fun BackendStandIn.moveCoins(
    account: Account, type: String, paid: Long, bonus: Long, description: String,
    refType: String? = null, refId: String? = null,
): Wallet {
    val wallet = walletOf(account)
    var paidDelta = paid
    var bonusDelta = bonus
    if (paid + bonus < 0 && paid <= 0 && bonus <= 0) {
        // A charge: the caller names the amount, the wallet decides which coins pay it.
        val cost = -(paid + bonus)
        if (cost > wallet.paidCoins + wallet.bonusCoins) {
            throw ApiError(402, "INSUFFICIENT_BALANCE", "Not enough coins.", buildJsonObject {
                put("required", cost)
                put("balance", wallet.paidCoins + wallet.bonusCoins)
            })
        }
        bonusDelta = -minOf(cost, wallet.bonusCoins)
        paidDelta = -(cost + bonusDelta)
    }
    wallet.paidCoins += paidDelta
    wallet.bonusCoins += bonusDelta
    wallet.txns.add(0, WalletTxn(randomId("txn_"), type, paidDelta + bonusDelta, paidDelta, bonusDelta, refType, refId, description, Instant.now().toString()))
    // The app's wallet follows the balance live.
    return wallet.toDto().also { emitTo(account.id, "wallet.updated", WalletUpdated(it, type)) }
}

/** An unpaid order past its time is EXPIRED; checked whenever an order is read. */
private fun OrderRecord.expireIfDue(): OrderRecord {
    if (status == "CREATED" && createdAt.plusSeconds(ORDER_TTL_SECONDS).isBefore(Instant.now())) status = "EXPIRED"
    return this
}

/** GST is included in the price at 18%: gst = gross - gross / 1.18, rounded to the paisa. */
private fun gstOf(grossPaise: Long) = grossPaise - Math.round(grossPaise / 1.18)

private fun BackendStandIn.orderDto(o: OrderRecord): Order {
    val credited = o.status == "CREDITED"
    val gross = o.coinPackage.price.paise
    return Order(
        id = o.id,
        status = o.status,
        channel = "RAZORPAY_APP",
        coinPackage = o.coinPackage,
        gross = o.coinPackage.price,
        gst = money(gstOf(gross)),
        coinsCredited = if (credited) o.coinPackage.baseCoins else 0,
        bonusCredited = if (credited) o.coinPackage.bonusCoins + o.couponBonus else 0,
        // The checkout is what the app opens Razorpay with; only an order still open to payment has one.
        checkout = if (o.status == "CREATED") com.valvofen.core.api.Checkout(
            gateway = "razorpay",
            keyId = payments.razorpayKeyId,
            gatewayOrderId = o.gatewayOrderId,
            amountPaise = gross,
            currency = "INR",
            prefill = buildJsonObject {
                put("email", o.owner.email)
                o.owner.displayName?.let { put("name", it) }
            },
        ) else null,
        invoiceNo = o.invoiceNo,
        createdAt = o.createdAt.toString(),
    )
}

private fun BackendStandIn.ownOrder(req: ApiRequest, id: String): OrderRecord =
    payments.orders[id]?.takeIf { it.owner == req.account }?.expireIfDue()
        ?: throw ApiError(404, "NOT_FOUND", "No such order.")

/** Razorpay's payment signature: hex HMAC-SHA256 of "order_id|payment_id" under the key secret. */
internal fun razorpaySignature(gatewayOrderId: String, paymentId: String, secret: String): String {
    val mac = Mac.getInstance("HmacSHA256")
    mac.init(SecretKeySpec(secret.toByteArray(), "HmacSHA256"))
    return mac.doFinal("$gatewayOrderId|$paymentId".toByteArray()).joinToString("") { "%02x".format(it) }
}

/** Offset paging over a list: the cursor is the index of the next item, opaque to the app. */
private fun <T> page(items: List<T>, req: ApiRequest): Pair<List<T>, PageInfo> {
    val start = req.query["cursor"]?.toIntOrNull()?.coerceIn(0, items.size) ?: 0
    val limit = req.query["limit"]?.toIntOrNull()?.coerceIn(1, 100) ?: 20
    val end = minOf(items.size, start + limit)
    val more = end < items.size
    return items.subList(start, end).toList() to PageInfo(if (more) end.toString() else null, more)
}

internal fun BackendStandIn.paymentEndpoints(r: Router) {
    r.get("v1/wallet") { req -> Reply.json(walletOf(req.account).toDto()) }

    r.get("v1/wallet/transactions") { req ->
        val type = req.query["type"]?.takeIf { it.isNotBlank() && it != "all" }
        val (items, info) = page(walletOf(req.account).txns.filter { type == null || it.type == type }, req)
        Reply.json(WalletTxnList(items, info))
    }

    r.get("v1/coin-packages") { req ->
        val items = when (req.query["channel"]) {
            "RAZORPAY_APP", null -> payments.packages
            "PLAY" -> payments.packages.filter { it.playProductId != null }
            "APPLE" -> payments.packages.filter { it.appleProductId != null }
            else -> throw invalid("channel", "Unknown channel.")
        }
        Reply.json(CoinPackageList(items.toList()))
    }

    // An unknown or unusable code is a 200 with valid=false: the answer to a question, not an error.
    r.post("v1/coupons/validate") { req ->
        val body = req.body<CouponValidate>()
        val pkg = payments.packages.firstOrNull { it.id == body.packageId } ?: throw invalid("package_id", "Unknown package.")
        val coupon = payments.coupons[body.code.trim().uppercase()]
        Reply.json(
            if (coupon == null) CouponResult(false, 0, "This coupon isn't valid.")
            else coupon.bonusFor(pkg).let { CouponResult(true, it, "${coupon.code} applied: +$it bonus coins.") },
        )
    }

    // The Idempotency-Key makes a retried create return the first order instead of a second one;
    // the same key with another body is a client bug, hence 409.
    r.post("v1/payments/orders") { req ->
        val key = req.header("Idempotency-Key")?.takeIf { it.isNotBlank() }
            ?: throw ApiError(400, "IDEMPOTENCY_KEY_REQUIRED", "An Idempotency-Key header is required.")
        val body = req.body<OrderCreate>()
        val coupon = body.couponCode?.trim()?.uppercase()
        payments.orders.values.firstOrNull { it.owner == req.account && it.idempotencyKey == key }?.let { earlier ->
            if (earlier.coinPackage.id != body.packageId || earlier.couponCode != coupon) {
                throw ApiError(409, "IDEMPOTENCY_CONFLICT", "This Idempotency-Key was used for another order.")
            }
            return@post Reply.json(orderDto(earlier.expireIfDue()))
        }
        if (body.channel != "RAZORPAY_APP") throw invalid("channel", "Orders are for RAZORPAY_APP; store purchases use their verify endpoints.")
        val pkg = payments.packages.firstOrNull { it.id == body.packageId } ?: throw invalid("package_id", "Unknown package.")
        val couponBonus = coupon?.let { code ->
            (payments.coupons[code] ?: throw ApiError(400, "COUPON_INVALID", "This coupon isn't valid.")).bonusFor(pkg)
        } ?: 0
        val order = OrderRecord(randomId("ord_"), req.account, pkg, coupon, couponBonus, randomId("order_"), key, Instant.now())
        payments.orders[order.id] = order
        Reply.json(orderDto(order))
    }

    r.get("v1/payments/orders") { req ->
        val own = payments.orders.values.filter { it.owner == req.account }.reversed().map { orderDto(it.expireIfDue()) }
        val (items, info) = page(own, req)
        Reply.json(OrderList(items, info))
    }

    r.get("v1/payments/orders/{orderId}") { req -> Reply.json(orderDto(ownOrder(req, req.params.getValue("orderId")))) }

    // The server's half of a Razorpay payment: the checkout's ids and signature must match this
    // order and the merchant's key secret before any coins move. Verifying a credited order again
    // returns it unchanged, so a retried verify can't credit twice.
    r.post("v1/payments/razorpay/verify") { req ->
        val body = req.body<RazorpayVerify>()
        val order = ownOrder(req, body.orderId)
        when (order.status) {
            "CREDITED" -> return@post Reply.json(orderDto(order))
            "EXPIRED", "FAILED" -> throw ApiError(409, "ORDER_CLOSED", "This order can no longer be paid.")
        }
        if (body.razorpayOrderId != order.gatewayOrderId) {
            throw invalid("razorpay_order_id", "The payment is for another order.")
        }
        val expected = razorpaySignature(order.gatewayOrderId, body.razorpayPaymentId, payments.razorpayKeySecret)
        if (!MessageDigest.isEqual(expected.toByteArray(), body.razorpaySignature.toByteArray())) {
            order.status = "FAILED"
            throw ApiError(400, "PAYMENT_VERIFICATION_FAILED", "The payment could not be verified.")
        }
        order.paymentId = body.razorpayPaymentId
        order.status = "CREDITED"
        order.invoiceNo = "INV-%d-%06d".format(Instant.now().atZone(IST).year, ++payments.invoiceCounter)
        val pkg = order.coinPackage
        moveCoins(order.owner, "PURCHASE", pkg.baseCoins, pkg.bonusCoins + order.couponBonus, "${pkg.name} · ${pkg.baseCoins} coins", "order", order.id)
        Reply.json(orderDto(order))
    }

    // A GST invoice exists once an order is credited.
    r.get("v1/invoices/{orderId}") { req ->
        val order = ownOrder(req, req.params.getValue("orderId"))
        if (order.status != "CREDITED") throw ApiError(404, "NOT_FOUND", "This order has no invoice.")
        Reply(200, invoicePdf(order), "application/pdf", mapOf("Content-Disposition" to "attachment; filename=\"${order.invoiceNo}.pdf\""))
    }

    r.get("v1/gifts") { Reply.json(GiftList(payments.gifts.map { it.copy(animationUrl = baseUrl + it.animationUrl) })) }
}

private const val ORDER_TTL_SECONDS = 30 * 60L
private val IST: ZoneId = ZoneId.of("Asia/Kolkata")

/**
 * A one-page PDF with the invoice's lines in Helvetica: small, but a real PDF (header, objects,
 * cross-reference table with exact offsets, trailer), so a viewer or a parser can open it.
 */
internal fun invoicePdf(order: OrderRecord): ByteArray {
    val gross = order.coinPackage.price.paise
    val gst = gstOf(gross)
    val lines = listOf(
        "Tax invoice ${order.invoiceNo}",
        "Date: " + DateTimeFormatter.ISO_LOCAL_DATE.format(order.createdAt.atZone(IST)),
        "Billed to: ${order.owner.email}",
        "Order: ${order.id}  Payment: ${order.paymentId}",
        "${order.coinPackage.name}: ${order.coinPackage.baseCoins} coins",
        "Taxable value: ${money(gross - gst).display.removePrefix("₹")} INR",
        "GST 18%: ${money(gst).display.removePrefix("₹")} INR",
        "Total: ${order.coinPackage.price.display.removePrefix("₹")} INR",
    )
    fun esc(s: String) = s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
    val text = buildString {
        append("BT /F1 12 Tf 14 TL 56 780 Td\n")
        lines.forEach { append("(").append(esc(it)).append(") Tj T*\n") }
        append("ET\n")
    }
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        "<< /Length ${text.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n${text}endstream",
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, body ->
        val at = out.toString().toByteArray(Charsets.ISO_8859_1).size
        out.append("${i + 1} 0 obj\n").append(body).append("\nendobj\n")
        at
    }
    val xref = out.toString().toByteArray(Charsets.ISO_8859_1).size
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}

// Test-facing members: what a test looks at or sets up around the app's payments.

/** The merchant's Razorpay key id and secret: a test gives them to the checkout stand-in's paid
 *  mode, which signs with the secret as Razorpay would. */
val BackendStandIn.razorpayKeyId: String get() = payments.razorpayKeyId
val BackendStandIn.razorpayKeySecret: String get() = payments.razorpayKeySecret

/** The wallet of the account with this id or email, as GET v1/wallet gives it. */
fun BackendStandIn.wallet(who: String): Wallet = synchronized(lock) { walletOf(requireNotNull(findAccount(who)) { "no account $who" }).toDto() }

/** Credits (or, negative, charges) coins outside any purchase, with a ledger entry of [type]. */
fun BackendStandIn.grantCoins(who: String, paid: Long, bonus: Long = 0, type: String = "ADJUSTMENT", description: String = "Adjustment"): Wallet =
    synchronized(lock) { moveCoins(requireNotNull(findAccount(who)) { "no account $who" }, type, paid, bonus, description) }

/** An order's status as the server holds it, null for an unknown id. */
fun BackendStandIn.orderStatus(orderId: String): String? = synchronized(lock) { payments.orders[orderId]?.expireIfDue()?.status }

/** Ends an unpaid order as if its time had run out. */
fun BackendStandIn.expireOrder(orderId: String) = synchronized(lock) {
    payments.orders[orderId]?.takeIf { it.status == "CREATED" }?.status = "EXPIRED"
}

/** The coupon an order was made with (upper-cased), or null. */
fun BackendStandIn.orderCoupon(orderId: String): String? = synchronized(lock) { payments.orders[orderId]?.couponCode }
