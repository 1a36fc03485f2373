/*
 * Stand-in for the store card issuer's payment endpoints, as the store-card module calls them
 * (OneTimePaymentService, PaymentHistoryService, AutomaticPaymentService,
 * SubscriptionOptionsService): one-time payments are recorded per account id the app sends and
 * make the account's payment history; an account holds at most one automatic payment, which the
 * app sets up, changes or cancels. Every call carries the card account's access token
 * (x-barclays-token, issued by BarclaysRoutes); an account belongs to the customer who first
 * uses it. Dates are the issuer's (America/New_York), as the app sends them.
 */
package backend

import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicInteger

private const val ACCOUNTS = "ux/mobile/v1/barclays/accounts/{accountId}/payments"

/** Over this amount a single payment is refused (OTPY_ERR_9021, the app's PaymentExceedException). */
private const val PAYMENT_LIMIT = 10_000.0
private const val PAYMENT_EXCEEDED = "OTPY_ERR_9021"

/** Error codes the module reads: an expired access token, a session to sign in again, no automatic payment. */
private const val CODE_ACCESS_TOKEN_EXPIRED = 1063
private const val CODE_SIGN_IN_AGAIN = 1067
private const val CODE_NO_SUBSCRIPTION = 1070

/** An automatic payment runs 0 to this many days before the due date, for a custom amount in this range. */
private const val MAX_DAYS_BEFORE_DUE_DATE = 5
private const val MIN_CUSTOM_AMOUNT = 1
private const val MAX_CUSTOM_AMOUNT = 5_000
/** The card's payment falls due this many days from today, as in BarclaysCardRoutes. */
private const val DAYS_TO_DUE_DATE = 12L
private val REPEAT_PAY_OPTIONS = listOf("MINIMUM_DUE", "STATEMENT_BALANCE", "CUSTOM")

internal val ISSUER_ZONE: ZoneId = ZoneId.of("America/New_York")
private val DAY: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE
internal val DUE_DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("MM-dd-yyyy")

/** A bank account the customer pays the card from. */
internal class BarclaysBankAccount(val id: String, val nickname: String, val number: String, val type: String, val bankName: String, val routingNumber: String)

/**
 * The made-up customer's bank account, the same for every card account of theirs; it is the one
 * the card's payment options (BarclaysCardRoutes) offer.
 */
internal fun barclaysBankAccounts(customer: Customer): List<BarclaysBankAccount> = listOf(
    BarclaysBankAccount("BA-" + customer.id, "Everyday checking", "XXXXXX6789", "CHECKING", "Stand-in Community Bank", "021000021"),
)

private class CardPayment(
    val referenceNumber: String,
    val amount: Double,
    val currencyCode: String,
    val amountOptionType: String,
    val bankAccount: BarclaysBankAccount,
    val paymentDate: LocalDate,
    val requestedOn: String,
)

private class Subscription(
    val id: Int,
    var amount: Double?,
    var daysBeforeDueDate: Int,
    var optionType: String,
    var bankAccount: BarclaysBankAccount,
    val enrolledDate: LocalDate,
    var lastModifiedDate: LocalDate?,
)

private class CardAccount(val customerId: String) {
    val payments = mutableListOf<CardPayment>()
    var subscription: Subscription? = null
}

internal fun Router.addBarclaysPaymentRoutes(state: BackendState) {

    val accounts = mutableMapOf<String, CardAccount>()
    val subscriptionIds = AtomicInteger(7000)

    /** The signed-in customer's account, or the 401/403 reply the module expects. */
    fun account(call: Call): Pair<CardAccount?, Reply?> {
        val token = call.header("x-barclays-token")?.takeIf { it.isNotBlank() }
        val customerId = state.grant(token)?.customerId
        if (customerId == null) {
            val expired = token != null && synchronized(state) { state.grants.containsKey(token) }
            val code = if (expired) CODE_ACCESS_TOKEN_EXPIRED else CODE_SIGN_IN_AGAIN
            return null to Reply.json(401, mapOf("code" to code, "message" to "Sign in to your card account"))
        }
        val account = synchronized(accounts) { accounts.getOrPut(call.path("accountId")) { CardAccount(customerId) } }
        if (account.customerId != customerId) return null to Reply.json(403, mapOf("code" to 403, "message" to "Not your account"))
        return account to null
    }

    fun today(): LocalDate = LocalDate.now(ISSUER_ZONE)

    fun nextDueDate(): LocalDate = today().plusDays(DAYS_TO_DUE_DATE)

    fun bankAccount(account: CardAccount, id: String?): BarclaysBankAccount? =
        state.customerById(account.customerId)?.let(::barclaysBankAccounts)?.firstOrNull { it.id == id }

    fun bankAccountJson(bank: BarclaysBankAccount, nicknameKey: String) = mapOf(
        "bankAccountId" to bank.id, nicknameKey to bank.nickname, "bankAccountNumber" to bank.number,
        "bankAccountType" to bank.type, "bankName" to bank.bankName, "bankRoutingNumber" to bank.routingNumber,
        "bankNewRoutingNumber" to bank.routingNumber, "isValidBank" to true,
    )

    fun <T : Any> T?.field(name: String): T = this ?: throw IllegalArgumentException("$name is required")

    /** A 500 whose meta.moreInfo the module reads (BarclaysSessionInterceptor). */
    fun declined(detail: String, title: String) =
        Reply.json(500, mapOf("meta" to mapOf("moreInfo" to listOf(mapOf("code" to detail, "details" to detail, "title" to title)))))

    post(ACCOUNTS) { call ->
        val (account, refused) = account(call)
        account ?: return@post refused!!
        val data = call.json.getAsJsonObject("data") ?: return@post Reply.badRequest("data is required")
        fun text(name: String) = data.get(name)?.takeUnless { it.isJsonNull }?.asString
        val amountJson = data.getAsJsonObject("amount") ?: return@post Reply.badRequest("amount is required")
        val amount = amountJson.get("amount")?.asString?.toDoubleOrNull()
        if (amount == null || amount <= 0.0) return@post Reply.badRequest("amount must be above zero")
        if (amountJson.get("currencyCode")?.asString != "USD") return@post Reply.badRequest("Payments are made in USD")
        val bank = bankAccount(account, text("bankAccountId")) ?: return@post Reply.badRequest("Unknown bank account")
        val paymentDate = runCatching { LocalDate.parse(text("paymentDate"), DAY) }.getOrNull()
            ?: return@post Reply.badRequest("paymentDate must be yyyy-MM-dd")
        if (paymentDate.isBefore(today())) return@post Reply.badRequest("paymentDate is in the past")
        if (amount > PAYMENT_LIMIT) return@post declined(PAYMENT_EXCEEDED, "The payment is over the limit of a single payment")
        val submitted = runCatching { OffsetDateTime.parse(text("actionSubmittedTime")) }.getOrNull()
            ?: return@post Reply.badRequest("actionSubmittedTime is required")
        val payment = CardPayment(
            referenceNumber = "P" + state.newId().take(10).uppercase(),
            amount = amount,
            currencyCode = "USD",
            amountOptionType = text("amountOptionType").field("amountOptionType"),
            bankAccount = bank,
            paymentDate = paymentDate,
            requestedOn = submitted.atZoneSameInstant(ISSUER_ZONE).toLocalDate().format(DAY),
        )
        synchronized(accounts) { account.payments += payment }
        synchronized(state) { state.cardPayments.getOrPut(call.path("accountId")) { mutableListOf() } += payment.paymentDate to payment.amount }
        Reply.ok(
            mapOf(
                "data" to mapOf(
                    "status" to "SUCCESS",
                    "scheduledPaymentDetails" to mapOf(
                        "referenceNumber" to payment.referenceNumber,
                        "projectedCreditDate" to payment.paymentDate.format(DAY),
                        "paymentDate" to payment.paymentDate.format(DAY),
                        "amount" to mapOf("amount" to payment.amount, "currencyCode" to payment.currencyCode),
                    ),
                ),
            )
        )
    }

    get(ACCOUNTS) { call ->
        val (account, refused) = account(call)
        account ?: return@get refused!!
        val payments = synchronized(accounts) { account.payments.toList() }
        // A payment is scheduled until its day, in process on it, and paid after it.
        val rows = payments.sortedWith(compareByDescending<CardPayment> { it.paymentDate }.thenByDescending { it.requestedOn }).map { payment ->
            val status = when {
                payment.paymentDate.isAfter(today()) -> "SCHEDULED"
                payment.paymentDate.isEqual(today()) -> "IN_PROCESS"
                else -> "PAID"
            }
            mapOf(
                "amount" to mapOf("amount" to payment.amount, "currencyCode" to payment.currencyCode),
                "amountOptionType" to payment.amountOptionType,
                "statusUpdateDate" to minOf(payment.paymentDate, today()).format(DAY),
                "bankAccountNickname" to payment.bankAccount.nickname,
                "projectedCreditDate" to payment.paymentDate.format(DAY),
                "channel" to "MOBILE",
                "isInternalPayment" to false,
                "referenceNumber" to payment.referenceNumber,
                "requestedOn" to payment.requestedOn,
                "paymentDate" to payment.paymentDate.format(DAY),
                "subscriptionId" to "",
                "status" to status,
                "bankAccountType" to payment.bankAccount.type,
            )
        }
        Reply.ok(mapOf("data" to rows, "meta" to mapOf("totalPages" to 1, "totalElements" to rows.size)))
    }

    get("$ACCOUNTS/subscriptions/options") { call ->
        val (account, refused) = account(call)
        account ?: return@get refused!!
        val banks = state.customerById(account.customerId)?.let(::barclaysBankAccounts).orEmpty()
        Reply.ok(
            mapOf(
                "data" to mapOf(
                    "dateOptions" to mapOf(
                        "daysBeforeDueDateRange" to mapOf("minimum" to 0, "maximum" to MAX_DAYS_BEFORE_DUE_DATE),
                        "dueDate" to nextDueDate().format(DUE_DATE),
                    ),
                    "bankAccounts" to banks.map { bankAccountJson(it, "bankAccountNickname") },
                    "repeatPayOptionType" to REPEAT_PAY_OPTIONS,
                    "customAmountRange" to mapOf("minimum" to MIN_CUSTOM_AMOUNT, "maximum" to MAX_CUSTOM_AMOUNT),
                ),
            )
        )
    }

    /** The subscription's terms from a create or modify body, or the reason they are refused. */
    fun terms(account: CardAccount, details: com.google.gson.JsonObject?): Result<Subscription> = runCatching {
        details ?: throw IllegalArgumentException("subscription details are required")
        fun text(name: String) = details.get(name)?.takeUnless { it.isJsonNull }?.asString
        val optionType = text("repeatPayOptionType").field("repeatPayOptionType")
        require(optionType in REPEAT_PAY_OPTIONS) { "repeatPayOptionType must be one of $REPEAT_PAY_OPTIONS" }
        val days = text("daysBeforeDueDateToProcess")?.toIntOrNull().field("daysBeforeDueDateToProcess")
        require(days in 0..MAX_DAYS_BEFORE_DUE_DATE) { "daysBeforeDueDateToProcess must be 0 to $MAX_DAYS_BEFORE_DUE_DATE" }
        val amount = if (optionType == "CUSTOM") text("amount")?.toDoubleOrNull().field("amount") else null
        require(amount == null || amount in MIN_CUSTOM_AMOUNT.toDouble()..MAX_CUSTOM_AMOUNT.toDouble()) {
            "amount must be $MIN_CUSTOM_AMOUNT to $MAX_CUSTOM_AMOUNT"
        }
        val bank = bankAccount(account, text("bankAccountId")) ?: throw IllegalArgumentException("Unknown bank account")
        require(!text("authorizationText").isNullOrBlank()) { "authorizationText is required" }
        Subscription(0, amount, days, optionType, bank, today(), null)
    }

    fun firstPaymentDate(subscription: Subscription): LocalDate = nextDueDate().minusDays(subscription.daysBeforeDueDate.toLong())

    get("$ACCOUNTS/subscriptions") { call ->
        val (account, refused) = account(call)
        account ?: return@get refused!!
        val subscription = synchronized(accounts) { account.subscription }
            ?: return@get Reply.json(404, mapOf("code" to CODE_NO_SUBSCRIPTION, "message" to "No automatic payment is set up"))
        Reply.ok(
            mapOf(
                "data" to mapOf(
                    "amount" to subscription.amount,
                    "daysBeforeDueDateToProcess" to subscription.daysBeforeDueDate,
                    "repeatPayOptionType" to subscription.optionType,
                    "dayOfMonth" to firstPaymentDate(subscription).dayOfMonth.toString(),
                    "enrolledDate" to subscription.enrolledDate.format(DAY),
                    "lastModifiedDate" to subscription.lastModifiedDate?.format(DAY),
                    "bankAccount" to bankAccountJson(subscription.bankAccount, "bankNickname"),
                    "subscriptionId" to subscription.id,
                ),
            )
        )
    }

    post("$ACCOUNTS/subscriptions") { call ->
        val (account, refused) = account(call)
        account ?: return@post refused!!
        val terms = terms(account, call.json.getAsJsonObject("data")).getOrElse { return@post Reply.badRequest(it.message ?: "Invalid subscription") }
        val subscription = synchronized(accounts) {
            if (account.subscription != null) null
            else Subscription(subscriptionIds.incrementAndGet(), terms.amount, terms.daysBeforeDueDate, terms.optionType, terms.bankAccount, today(), null)
                .also { account.subscription = it }
        } ?: return@post Reply.error(409, "An automatic payment is already set up")
        Reply.ok(
            mapOf(
                "data" to mapOf(
                    "status" to "SUCCESS",
                    "subscriptionDetails" to mapOf(
                        "amount" to subscription.amount?.toString(),
                        "enrolledDate" to subscription.enrolledDate.format(DAY),
                        "firstPaymentDate" to firstPaymentDate(subscription).format(DAY),
                        "paymentDate" to firstPaymentDate(subscription).format(DAY),
                        "referenceNumber" to "S${subscription.id}",
                        "subscriptionID" to subscription.id,
                    ),
                ),
            )
        )
    }

    route("PATCH", "$ACCOUNTS/subscriptions/{subscriptionId}") { call ->
        val (account, refused) = account(call)
        account ?: return@route refused!!
        val data = call.json.getAsJsonObject("data") ?: return@route Reply.badRequest("data is required")
        val action = data.get("action")?.takeUnless { it.isJsonNull }?.asString
        if (action != "UPDATE" && action != "CANCEL") return@route Reply.badRequest("action must be UPDATE or CANCEL")
        val terms = if (action == "UPDATE") {
            terms(account, data.getAsJsonObject("modifySubscriptionDetails")).getOrElse { return@route Reply.badRequest(it.message ?: "Invalid subscription") }
        } else null
        val subscription = synchronized(accounts) {
            account.subscription?.takeIf { it.id.toString() == call.path("subscriptionId") }?.also { current ->
                if (terms == null) {
                    account.subscription = null
                } else {
                    current.amount = terms.amount
                    current.daysBeforeDueDate = terms.daysBeforeDueDate
                    current.optionType = terms.optionType
                    current.bankAccount = terms.bankAccount
                    current.lastModifiedDate = today()
                }
            }
        } ?: return@route Reply.json(404, mapOf("code" to CODE_NO_SUBSCRIPTION, "message" to "No such automatic payment"))
        Reply.ok(
            mapOf(
                "data" to mapOf(
                    "status" to "SUCCESS",
                    "subscriptionDetails" to mapOf(
                        "subscriptionId" to subscription.id,
                        "enrolledDate" to subscription.enrolledDate.format(DAY),
                        "amount" to subscription.amount?.toString(),
                        "referenceNumber" to "S${subscription.id}",
                        "paymentDate" to firstPaymentDate(subscription).format(DAY),
                        "firstPaymentDate" to firstPaymentDate(subscription).format(DAY),
                    ),
                ),
            )
        )
    }
}
