/*
 * Stand-in for the app's own backend: the signed-in customer's active sessions and their
 * revocation (AccountSecurityRemoteDevicesService, llsi_sessions/v1). A session is a live grant
 * the token endpoint issued to the customer; the app's clients are mobile ones. The bearer token
 * must be the named customer's. Revoking ends every grant of the customer, this one included.
 */
package backend

import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

private val ACTIVITY_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

internal fun Router.addAccountSecurityRoutes(state: BackendState) {

    // The live grants of the customer the id names, when the token is theirs; else the reply that refuses the call.
    fun sessions(call: Call, customerId: String?): Pair<List<Grant>?, Reply?> {
        val grant = state.grant(call.bearer)
            ?: return null to Reply.json(401, mapOf("error" to "invalid_access_token", "error_description" to "Access token is invalid or expired"))
        val customer = state.customerById(customerId) ?: return null to Reply.notFound("customer")
        if (grant.customerId != customer.id) return null to Reply.error(403, "Not your sessions.")
        val now = System.currentTimeMillis()
        return synchronized(state) { state.grants.values.filter { it.customerId == customer.id && it.expiresAt > now } } to null
    }

    get("llsi_sessions/v1/{externalCustomerId}") { call ->
        val (grants, refused) = sessions(call, call.path("externalCustomerId"))
        if (grants == null) return@get refused!!
        Reply.ok(mapOf("sessions" to grants.map { grant ->
            val issuedAt = ACTIVITY_TIME.format(Instant.ofEpochMilli(grant.expiresAt - BackendState.TOKEN_LIFETIME_SECONDS * 1000))
            mapOf(
                "sri" to grant.sri,
                "status" to "ACTIVE",
                "lastActivityTime" to issuedAt,
                "type" to "mobile",
                "id" to grant.sri,
                "creationTime" to issuedAt,
                "ipAddress" to "127.0.0.1",
                "userAgent" to grant.userAgent.orEmpty(),
            )
        }))
    }

    post("llsi_sessions/v1/revocations/users") { call ->
        val customerId = call.json.get("external_customer_id")?.takeUnless { it.isJsonNull }?.asString
            ?: return@post Reply.badRequest("external_customer_id is required")
        val (grants, refused) = sessions(call, customerId)
        if (grants == null) return@post refused!!
        synchronized(state) { grants.forEach { state.revoke(it.accessToken) } }
        Reply.ok(mapOf("external_customer_id" to customerId, "status" to "success"))
    }
}
