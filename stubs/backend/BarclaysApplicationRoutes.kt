/*
 * Stand-in for the store card's application and sign-out calls as the store-card module makes them
 * (CardApplicationService, RevokeTokenService). Pre-apply data opens an application for the signed-in
 * customer (the app's own bearer token) and hands back the signed form the module posts to the card
 * issuer's application page. That page is the issuer's own site and isn't served: it ends by loading
 * the app's callback address with refId = the form's CONFIRMATIONCODE, and the add-card call then
 * adds the approved card to that customer, once. Revoking takes the refresh token the sign-in
 * (BarclaysRoutes) issued and ends its grant.
 */
package backend

import java.util.Base64
import java.util.WeakHashMap

private const val LOYALTY_PREFIX = "ux/mobile/v1/loyalty/"
private const val REVOKE_PATH = "ux/mobile/v1/barclays/revoke-token"

class CardApplication(
    val confirmationCode: String,
    val offerId: String,
    val customerId: String,
    val sourceType: String,
    val siteCode: String,
    val returnUrl: String,
    var cardAdded: Boolean = false,
)

internal fun Router.addBarclaysApplicationRoutes(state: BackendState) {

    val applications = CardApplications.of(state)

    post(LOYALTY_PREFIX + "card-applications/pre-apply-data") { call ->
        val customer = state.customerById(state.grant(call.bearer)?.customerId)
            ?: return@post Reply.error(401, "Sign in to apply for the card.")
        val body = call.json
        fun field(name: String) = body.get(name)?.takeUnless { it.isJsonNull }?.asString?.trim().orEmpty()
        val returnUrl = field("returnUrl")
        val sourceType = field("sourceType")
        val siteCode = field("siteCode")
        if (returnUrl.isEmpty() || sourceType.isEmpty() || siteCode.isEmpty()) {
            return@post Reply.badRequest("returnUrl, sourceType and siteCode are required")
        }
        val application = CardApplication(
            confirmationCode = state.newId("app-"),
            offerId = state.newId("offer-"),
            customerId = customer.id,
            sourceType = sourceType,
            siteCode = siteCode,
            returnUrl = returnUrl,
        )
        synchronized(applications) { applications[application.confirmationCode] = application }
        val details = mapOf("firstName" to customer.firstName, "lastName" to customer.lastName, "email" to customer.email)
        val securedDetails = Base64.getEncoder().encodeToString(gson.toJson(details).toByteArray(Charsets.UTF_8))
        Reply.ok(
            mapOf(
                "offerid" to application.offerId,
                "session" to state.newId("s-"),
                "returl" to returnUrl,
                "sourcetype" to sourceType,
                "sitecode" to siteCode,
                "sessionstate" to state.newId("st-"),
                "confirmationcode" to application.confirmationCode,
                "membernumber" to customer.id,
                "prescreenid" to state.newId("ps-"),
                "secureddetails" to securedDetails,
                "signature" to Base64.getEncoder().encodeToString(state.newId().toByteArray(Charsets.UTF_8)),
                "sessionkey" to state.newId("sk-"),
                "keyversion" to "1",
                "signkeyversion" to "1",
                "keyid" to "stand-in",
                "signkeyid" to "stand-in",
            )
        )
    }

    post(LOYALTY_PREFIX + "barclays-cards-apply/card") { call ->
        val customer = state.customerById(state.grant(call.bearer)?.customerId)
            ?: return@post Reply.error(401, "Sign in to add your card.")
        val refId = call.json.get("refId")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        synchronized(applications) {
            val application = applications[refId]?.takeIf { it.customerId == customer.id }
                ?: return@post Reply.notFound("card application $refId")
            if (application.cardAdded) {
                return@post Reply.error(409, "The card of this application was already added.")
            }
            application.cardAdded = true
        }
        Reply.empty(204)
    }

    post(REVOKE_PATH) { call ->
        val token = call.json.get("token")?.takeUnless { it.isJsonNull }?.asString
        if (token.isNullOrEmpty()) {
            return@post Reply.json(400, mapOf("error" to "invalid_request", "error_description" to "token is required"))
        }
        // As OAuth token revocation: an unknown or already revoked token is answered the same way.
        state.revoke(token)
        Reply.empty(200)
    }
}

/** The applications pre-apply data opened, per backend, by confirmation code (the refId of the callback). */
object CardApplications {
    private val byState = WeakHashMap<BackendState, MutableMap<String, CardApplication>>()

    fun of(state: BackendState): MutableMap<String, CardApplication> =
        synchronized(byState) { byState.getOrPut(state) { mutableMapOf() } }
}
