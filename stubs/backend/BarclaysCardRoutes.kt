/*
 * Stand-in for the store card issuer's servicing API as the store-card module calls it (its Retrofit
 * services under framework/card): the made-up customer's made-up store card, its accounts summary
 * (its balance less the one-time payments of BarclaysPaymentRoutes whose day has come),
 * payment options, the SSO page that manages the customer's bank accounts, Google Wallet
 * eligibility and provisioning, and the card's transactions. Every call carries the token that the
 * sign-in (BarclaysRoutes) issued, in the x-barclays-token header; it reaches only the accounts of
 * the customer the token was issued to.
 */
package backend

import java.time.LocalDate
import java.util.Base64

private const val CARD_PREFIX = "ux/mobile/v1/barclays/"

private class CardAmount(val value: Double, val currencyCode: String = "USD")

private class CardTransaction(val date: LocalDate, val time: String, val merchant: String, val city: String, val amount: Double)

private class BankAccount(val id: String, val nickname: String, val number: String, val type: String, val bankName: String)

/** One store card account: what the accounts summary and the payment options read. */
private class StoreCardAccount(
    val accountId: String,
    val customerId: String,
    val cardLast4: String,
    val cardDescription: String,
    val cardArtCode: String,
    val creditLimit: Double,
    val currentBalance: Double,
    val statementBalance: Double,
    val minimumDue: Double,
    val paymentDueDate: LocalDate,
    val statementCloseDate: LocalDate,
    val lastPaymentReceivedDate: LocalDate?,
    val posted: List<CardTransaction>,
    val pending: List<CardTransaction>,
    val bankAccounts: List<BankAccount>,
)

/** An SSO reference handed out for one account and activity, until its page is opened. */
private class SsoReference(val accountId: String, val activityType: String, val resumeUrl: String, val errorRedirectUrl: String)

/** An eligibility token issued for an account and a wallet, until a provisioning uses it. */
private class WalletEligibility(val accountId: String, val walletId: String)

/** The store card of the made-up customer or of a customer holding one, made up but its last four, with dates counted from today. */
private fun storeCardOf(customer: Customer): StoreCardAccount {
    val today = LocalDate.now()
    val posted = listOf(
        CardTransaction(today.minusDays(3), "1405", "STAND-IN STORE 0042", "SPRINGFIELD", 58.40),
        CardTransaction(today.minusDays(9), "1132", "STAND-IN ONLINE ORDER", "SPRINGFIELD", 124.99),
        CardTransaction(today.minusDays(16), "0910", "PAYMENT - THANK YOU", "", -150.00),
        CardTransaction(today.minusDays(40), "1745", "STAND-IN STORE 0017", "RIVERTON", 76.25),
    )
    /**
     * Every figure on this card is fixed: the limit, the balances, the minimum due and the bank
     * account. The dates are counted from today, so the same account looks the same on any day.
     * Only the last four digits can come from the customer, through storeCard. The issuer's own
     * servicing API reports each account's real figures instead.
     */
    return StoreCardAccount(
        accountId = "SC-" + customer.id,
        customerId = customer.id,
        cardLast4 = customer.storeCard ?: "4821",
        cardDescription = "Stand-in Store Card",
        cardArtCode = "DGA3GP01",
        creditLimit = 2500.0,
        currentBalance = 259.64,
        statementBalance = 183.15,
        minimumDue = 35.0,
        paymentDueDate = today.plusDays(12),
        statementCloseDate = today.minusDays(13),
        lastPaymentReceivedDate = today.minusDays(16),
        posted = posted,
        pending = listOf(CardTransaction(today, "1002", "STAND-IN CAFE", "SPRINGFIELD", 6.75)),
        bankAccounts = listOf(BankAccount("BA-" + customer.id, "Everyday checking", "XXXXXX6789", "CHECKING", "Stand-in Community Bank")),
    )
}

internal fun Router.addBarclaysCardRoutes(state: BackendState) {

    val accounts = mutableMapOf<String, StoreCardAccount>()
    val ssoReferences = mutableMapOf<String, SsoReference>()
    val eligibilities = mutableMapOf<String, WalletEligibility>()

    /** The customer the card token stands for, or null when the token is unknown or expired. */
    fun cardholder(call: Call): Customer? =
        state.customerById(state.grant(call.header("x-barclays-token") ?: call.bearer)?.customerId)

    fun accountsOf(customer: Customer): List<StoreCardAccount> = synchronized(accounts) {
        if (accounts.values.none { it.customerId == customer.id } && (customer.id == state.data.customer.id || customer.storeCard != null)) {
            storeCardOf(customer).also { accounts[it.accountId] = it }
        }
        accounts.values.filter { it.customerId == customer.id }
    }

    /** The handler's reply for the account the path names when it is the caller's, else the refusal. */
    fun withAccount(call: Call, handler: (StoreCardAccount) -> Reply): Reply {
        val customer = cardholder(call) ?: return Reply.error(401, "Sign in to your card account.")
        val account = accountsOf(customer).firstOrNull { it.accountId == call.path("accountId") }
            ?: return Reply.notFound("account ${call.path("accountId")}")
        return handler(account)
    }

    /** The balance less the one-time payments whose day (the issuer's) has come. */
    fun StoreCardAccount.balance(): Double = currentBalance - synchronized(state) {
        state.cardPayments[accountId].orEmpty().filter { !it.first.isAfter(LocalDate.now(ISSUER_ZONE)) }.sumOf { it.second }
    }

    fun amount(value: Double, currencyCode: String = "USD") = mapOf("amount" to value, "currencyCode" to currencyCode)

    fun transaction(it: CardTransaction) = mapOf(
        "postingDate" to it.date.toString(), "postingTime" to it.time, "merchantName" to it.merchant,
        "merchantCity" to it.city, "transactionAmount" to amount(it.amount),
    )

    get(CARD_PREFIX + "customers/{customerId}/accounts-summary") { call ->
        val customer = cardholder(call) ?: return@get Reply.error(401, "Sign in to your card account.")
        if (customer.id != call.path("customerId")) return@get Reply.error(403, "These accounts are not yours.")
        val summaryInfo = accountsOf(customer).map {
            mapOf(
                "accountId" to it.accountId,
                "availableCredit" to CardAmount(it.creditLimit - it.balance()),
                "cardArtCode" to it.cardArtCode,
                "cardDescription" to it.cardDescription,
                "cardLast4" to it.cardLast4,
                "currentBalance" to CardAmount(it.balance()),
                "lastPaymentReceivedDate" to it.lastPaymentReceivedDate?.toString(),
                "paymentDueDate" to it.paymentDueDate.toString(),
                "statementBalance" to CardAmount(it.statementBalance),
            )
        }
        Reply.ok(mapOf("data" to mapOf("summaryInfo" to summaryInfo)))
    }

    get(CARD_PREFIX + "accounts/{accountId}/payments/payment-options") { call -> withAccount(call) { account ->
        val today = LocalDate.now()
        val remainingStatement = (account.statementBalance - account.posted.filter { it.amount < 0 && it.date > account.statementCloseDate }
            .sumOf { -it.amount }).coerceAtLeast(0.0)
        Reply.ok(
            mapOf(
                "data" to mapOf(
                    "dateOptions" to mapOf(
                        "customDateRange" to mapOf("fromDate" to today.toString(), "toDate" to account.paymentDueDate.plusDays(30).toString()),
                        "dueDate" to account.paymentDueDate.format(DUE_DATE),
                        "effectiveDate" to today.toString(),
                        "nextStatementCloseDate" to account.statementCloseDate.plusMonths(1).toString(),
                        "payNowDate" to today.toString(),
                        "statementCloseDate" to account.statementCloseDate.toString(),
                    ),
                    "amountOptions" to mapOf(
                        "availableCredit" to amount(account.creditLimit - account.balance()),
                        "creditLimit" to amount(account.creditLimit),
                        "currentBalance" to amount(account.balance()),
                        "minimumDue" to amount(account.minimumDue),
                        "remainingMinimumDue" to amount(account.minimumDue.coerceAtMost(remainingStatement)),
                        "remainingStatementBalance" to amount(remainingStatement),
                        "statementBalance" to amount(account.statementBalance),
                    ),
                    "bankAccounts" to account.bankAccounts.map {
                        mapOf(
                            "bankAccountId" to it.id, "bankAccountNickname" to it.nickname, "bankAccountNumber" to it.number,
                            "bankAccountType" to it.type, "bankDetails" to mapOf("bankName" to it.bankName, "isValidBank" to true),
                        )
                    },
                )
            )
        )
    } }

    // An SSO reference to the issuer's page that adds or manages the bank accounts of one account.
    post(CARD_PREFIX + "sso") { call ->
        val customer = cardholder(call) ?: return@post Reply.error(401, "Sign in to your card account.")
        val data = call.json.getAsJsonObject("data") ?: return@post Reply.badRequest("data is required")
        fun field(name: String) = data.get(name)?.takeUnless { it.isJsonNull }?.asString
        val accountId = data.getAsJsonObject("identifier")?.get("id")?.asString
        val activityType = field("activityType")
        val resumeUrl = field("resumeUrl")
        if (accountId == null || activityType == null || resumeUrl == null) {
            return@post Reply.badRequest("identifier, activityType and resumeUrl are required")
        }
        if (accountsOf(customer).none { it.accountId == accountId }) return@post Reply.notFound("account $accountId")
        val refId = state.newId("sso-")
        synchronized(ssoReferences) { ssoReferences[refId] = SsoReference(accountId, activityType, resumeUrl, field("errorRedirectUrl") ?: resumeUrl) }
        val host = call.header("Host") ?: "127.0.0.1"
        Reply.ok(
            mapOf(
                "data" to mapOf(
                    "ssoRefId" to refId,
                    "refIdExpiry" to System.currentTimeMillis().plus(15 * 60 * 1000).toString(),
                    "ssoRedirectUrl" to "http://$host/${CARD_PREFIX}sso/$refId",
                )
            )
        )
    }

    // The issuer's page: the customer is done there, so it sends the browser back to the app, once.
    get(CARD_PREFIX + "sso/{refId}") { call ->
        val reference = synchronized(ssoReferences) { ssoReferences.remove(call.path("refId")) }
            ?: return@get Reply.notFound("sso reference ${call.path("refId")}")
        Reply.empty(302).withHeader("Location", "${reference.resumeUrl}?accountId=${reference.accountId}&activityType=${reference.activityType}")
    }

    post(CARD_PREFIX + "accounts/{accountId}/wallets/eligibility") { call -> withAccount(call) { account ->
        val walletId = call.json.getAsJsonObject("data")?.get("walletId")?.takeUnless { it.isJsonNull }?.asString
        if (walletId.isNullOrEmpty()) {
            return@withAccount Reply.ok(mapOf("data" to mapOf("advice" to "DECLINED", "reason" to "NO_WALLET", "eligibilityToken" to "")))
        }
        val token = state.newId("elig-")
        synchronized(eligibilities) { eligibilities[token] = WalletEligibility(account.accountId, walletId) }
        Reply.ok(mapOf("data" to mapOf("advice" to "APPROVED", "reason" to null, "eligibilityToken" to token)))
    } }

    post(CARD_PREFIX + "wallets/provision") { call ->
        val customer = cardholder(call) ?: return@post Reply.error(401, "Sign in to your card account.")
        val data = call.json.getAsJsonObject("data") ?: return@post Reply.badRequest("data is required")
        fun field(name: String) = data.get(name)?.takeUnless { it.isJsonNull }?.asString
        val account = accountsOf(customer).firstOrNull { it.accountId == field("accountId") }
            ?: return@post Reply.notFound("account ${field("accountId")}")
        val eligibility = synchronized(eligibilities) {
            eligibilities[field("eligibilityToken")]?.takeIf { it.accountId == account.accountId && it.walletId == field("walletId") }
                ?.also { eligibilities.remove(field("eligibilityToken")) }
        } ?: return@post Reply.error(422, "The eligibility token is invalid, used or issued for another account or wallet.")
        val passData = gson.toJson(mapOf("accountId" to account.accountId, "cardLast4" to account.cardLast4, "walletId" to eligibility.walletId))
        Reply.ok(
            mapOf(
                "data" to listOf(
                    mapOf(
                        "encryptedPassData" to Base64.getEncoder().encodeToString(passData.toByteArray(Charsets.UTF_8)),
                        "ephemeralPublicKey" to null,
                        "activationData" to state.newId("act-"),
                        "phone" to customer.phoneNumber,
                        "customerAddress" to mapOf(
                            "addrLine1" to "1 Stand-in Way", "addrLine2" to null, "addrLine3" to null, "city" to "Springfield",
                            "countryCode" to "US", "postalCode" to "00001", "stateProv" to "CA",
                        ),
                    )
                )
            )
        )
    }

    get(CARD_PREFIX + "transactions/{accountId}/authorizations") { call -> withAccount(call) { account ->
        val authorizations = account.pending.map {
            mapOf(
                "authTransInfo" to mapOf(
                    "amount" to amount(it.amount), "authType" to "PURCHASE", "dateAuth" to it.date.toString(),
                    "merchantName" to it.merchant, "resp" to "APPROVED", "status" to "PENDING",
                )
            )
        }
        Reply.ok(mapOf("data" to mapOf("authorizations" to authorizations)))
    } }

    // Posted transactions between fromDate and toDate (yyyy-MM-dd, both included), newest first,
    // whose merchant holds the keyword when one is given.
    get(CARD_PREFIX + "accounts/{accountId}/transactions") { call -> withAccount(call) { account ->
        val from = call.query("fromDate")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        val to = call.query("toDate")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        if (from == null || to == null) return@withAccount Reply.badRequest("fromDate and toDate (yyyy-MM-dd) are required")
        val keyword = call.query("keyword")?.trim().orEmpty()
        val transactions = account.posted
            .filter { it.date in from..to && (keyword.isEmpty() || it.merchant.contains(keyword, ignoreCase = true)) }
            .sortedByDescending { it.date }
            .map(::transaction)
        Reply.ok(mapOf("data" to mapOf("transactions" to transactions)))
    } }
}
