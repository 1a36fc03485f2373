/*
 * Stand-in for the app's own backend's PayPal token (PayPalService: paypal_payments/v2/tokens and the
 * older ux/mobile/v1/cart/paypal/token) and for what the token's Braintree client reaches from there
 * (PayPal's servers can't be had): Braintree's client API (configuration, the PayPal payment resource,
 * the PayPal account's tokenization into a nonce) and PayPal's approval page. A token is a Braintree
 * client token kept on the requester's non-empty bag; its configuration points the SDK back here. The
 * approval page is no checkout UI: it approves the bag's payment at once, as the made-up PayPal buyer
 * (the bag's customer, or the made-up customer for a guest, with their default address or a made-up
 * one), and redirects to the app's return URL, which a browser would hand to the app.
 */
package backend

import java.net.URLEncoder
import java.util.Base64

internal fun Router.addPayPalRoutes(state: BackendState) {

    fun issue(call: Call, reply: (String) -> Map<String, Any?>): Reply = synchronized(state) {
        val bag = state.bag(state.bagOwner(call))
        if (bag.lines.isEmpty()) return Reply.error(400, "Your bag is empty.")
        val fingerprint = state.newId("fp-")
        bag.payPalToken = fingerprint
        bag.payPalPayment = null
        bag.payPalPayer = null
        val clientToken = gson.toJson(
            mapOf("version" to 2, "authorizationFingerprint" to fingerprint, "configUrl" to "${call.root()}braintree/client_api/v1/configuration")
        )
        Reply.ok(reply(Base64.getEncoder().encodeToString(clientToken.toByteArray())))
    }

    post("paypal_payments/v2/tokens") { call -> issue(call) { mapOf("access_token" to it, "token_type" to "Client", "expires_in" to 3600) } }
    get("ux/mobile/v1/cart/paypal/token") { call -> issue(call) { mapOf("token" to it) } }

    // The client token's fingerprint names the bag: as a GET's query, a POST's body or a bearer token.
    fun bagOf(call: Call): Bag? {
        val fingerprint = call.query("authorization_fingerprint") ?: call.query("authorizationFingerprint")
            ?: runCatching { call.json.get("authorizationFingerprint")?.asString }.getOrNull() ?: call.bearer
        return state.bags.values.firstOrNull { it.payPalToken != null && it.payPalToken == fingerprint }
    }

    get("braintree/client_api/v1/configuration") { call ->
        synchronized(state) { bagOf(call) } ?: return@get Reply.error(401, "Unknown authorization fingerprint.")
        Reply.ok(
            mapOf(
                "clientApiUrl" to "${call.root()}braintree/client_api", "environment" to "sandbox", "merchantId" to "velmedex",
                "paypalEnabled" to true,
                "paypal" to mapOf(
                    "displayName" to "Velmedex", "clientId" to "velmedex-paypal", "currencyIsoCode" to "USD",
                    "environment" to "offline", "privacyUrl" to "${call.root()}paypal/privacy", "userAgreementUrl" to "${call.root()}paypal/terms",
                ),
            )
        )
    }

    post("braintree/client_api/v1/paypal_hermes/create_payment_resource") { call ->
        val returnUrl = call.json.get("return_url")?.asString ?: return@post Reply.badRequest("return_url is required")
        val amount = call.json.get("amount")?.asString?.toDoubleOrNull() ?: return@post Reply.error(422, "amount is required")
        synchronized(state) {
            val bag = bagOf(call) ?: return@post Reply.error(401, "Unknown authorization fingerprint.")
            if (amount <= 0.0 || bag.lines.isEmpty()) return@post Reply.error(422, "Nothing to pay.")
            val payment = state.newId("EC-")
            bag.payPalPayment = payment
            val back = URLEncoder.encode(returnUrl, "UTF-8")
            Reply.ok(mapOf("paymentResource" to mapOf("redirectUrl" to "${call.root()}paypal/checkout?token=$payment&return=$back")))
        }
    }

    // PayPal's approval page: the buyer approves the payment and goes back to the app.
    get("paypal/checkout") { call ->
        val payment = call.query("token") ?: return@get Reply.badRequest("token is required")
        val back = call.query("return") ?: return@get Reply.badRequest("return is required")
        synchronized(state) {
            val bag = state.bags.values.firstOrNull { it.payPalPayment == payment } ?: return@get Reply.notFound("payment $payment")
            bag.payPalPayer = state.newId("PAYER")
            Reply(302, null).withHeader("Location", "$back?token=$payment&PayerID=${bag.payPalPayer}")
        }
    }

    post("braintree/client_api/v1/payment_methods/paypal_accounts") { call ->
        val account = call.json.getAsJsonObject("paypalAccount") ?: return@post Reply.badRequest("paypalAccount is required")
        val webUrl = account.getAsJsonObject("response")?.get("webURL")?.asString.orEmpty()
        val payment = Call.parsePairs(webUrl.substringAfter("?", ""))["token"]?.firstOrNull()
        synchronized(state) {
            val bag = bagOf(call) ?: return@post Reply.error(401, "Unknown authorization fingerprint.")
            if (payment == null || payment != bag.payPalPayment || bag.payPalPayer == null) {
                return@post Reply.error(422, "This PayPal payment wasn't approved.")
            }
            val buyer = state.customerById(bag.owner.removePrefix("customer:")) ?: state.data.customer
            val book = state.addresses[buyer.id].orEmpty()
            val saved = book.firstOrNull { it.defaultAddress } ?: book.firstOrNull()
            val address = mapOf(
                "recipientName" to "${buyer.firstName} ${buyer.lastName}",
                "line1" to (saved?.address1 ?: "100 Market Street"), "line2" to saved?.address2.orEmpty(),
                "city" to (saved?.city ?: "San Francisco"), "state" to (saved?.state ?: "CA"),
                "postalCode" to (saved?.zip ?: "94105"), "countryCode" to (saved?.countryCode ?: "US"),
            )
            val payer = mapOf(
                "email" to buyer.email, "firstName" to buyer.firstName, "lastName" to buyer.lastName,
                "phone" to (saved?.phone ?: buyer.phoneNumber).orEmpty(), "payerId" to bag.payPalPayer,
                "shippingAddress" to address, "billingAddress" to address,
            )
            Reply.ok(
                mapOf(
                    "paypalAccounts" to listOf(
                        mapOf(
                            "nonce" to state.newId("paypal-nonce-"), "type" to "PayPalAccount", "description" to "PayPal", "default" to false,
                            "details" to mapOf("email" to buyer.email, "correlationId" to account.get("correlationId")?.asString, "payerInfo" to payer),
                        )
                    )
                )
            )
        }
    }
}
