/*
 * Stand-in for the app's own backend: accounts and the app's start-up settings. Email lookup
 * (EmailLookupService) answers whether an account holds the email; registration
 * (RegisterAccountService) adds an account that can then sign in; the authentication status
 * (AuthenticationStatusService) follows the bearer token; the status and configuration
 * (ConfigurationsService) say whether the service is up (the kill switch kept in the state) and
 * which app versions it serves.
 */
package backend

private const val EMAIL_ALREADY_ASSOCIATED = 1001
const val API_INACTIVE_MESSAGE = "We're making some improvements. Please check back in a few minutes."
const val FORCE_UPDATE_MESSAGE = "A new version of the app is available. Please update to keep shopping."

internal fun Router.addAccountRoutes(state: BackendState) {

    // 200 with no body for a known email, 404 for an unknown one (the message the OTP reset reads).
    post("ux/mobile/v1/user/email-lookup") { call ->
        val email = call.json.get("email")?.takeUnless { it.isJsonNull }?.asString?.trim()
        if (email.isNullOrEmpty() || "@" !in email) return@post Reply.badRequest("A valid email is required")
        if (state.customerByEmail(email) != null) Reply.empty(200) else Reply.error(404, "Email address not found")
    }

    post("ux/mobile/v1/user") { call ->
        fun field(name: String) = call.json.get(name)?.takeUnless { it.isJsonNull }?.asString?.trim().orEmpty()
        val email = field("email")
        val password = call.json.get("password")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        when {
            field("firstName").isEmpty() || field("lastName").isEmpty() || "@" !in email ->
                return@post Reply.badRequest("First name, last name and a valid email are required")
            password.length < 8 || password.none { it.isDigit() } || password.none { it.isLetter() } ->
                return@post Reply.badRequest("Passwords need at least 8 characters, with letters and numbers")
        }
        val customer = synchronized(state) {
            if (state.customerByEmail(email) != null) {
                return@post Reply.error(409, "An account already uses this email", EMAIL_ALREADY_ASSOCIATED)
            }
            Customer(
                "C" + (10000001 + state.customers.size), email, password, field("firstName"), field("lastName"),
                field("phoneNumber").ifEmpty { null },
            ).also {
                state.customers += it
                state.newCustomerIds += it.id
            }
        }
        Reply.json(
            201, mapOf(
                "id" to customer.id,
                "ExternalCustomerId" to customer.id,
                "firstName" to customer.firstName,
                "lastName" to customer.lastName,
                "email" to customer.email,
                "phoneNumber" to customer.phoneNumber,
            )
        )
    }

    get("ux/mobile/v1/user/authentication-status") { call ->
        val customerId = state.grant(call.bearer)?.customerId
        val isNew = customerId != null && synchronized(state) { customerId in state.newCustomerIds }
        Reply.ok(
            mapOf(
                "isAuthenticatedReturningCustomer" to (customerId != null && !isNew),
                "isAuthenticatedNewCustomer" to isNew,
            )
        )
    }

    get("ux/mobile/v1/status") { _ ->
        Reply.ok(
            mapOf(
                "api_inactive" to state.apiInactive,
                "api_inactive_user_message" to API_INACTIVE_MESSAGE,
                "retry_interval" to state.statusRetrySeconds,
                "user_agent_allow_list" to emptyList<String>(),
                "force_update_user_message" to FORCE_UPDATE_MESSAGE,
                "min_version" to state.minAppVersion,
                "bad_versions" to emptyList<String>(),
            )
        )
    }

    // Key-value settings: none are set, so the app keeps its own defaults.
    get("ux/mobile/v1/configuration") { _ -> Reply.ok(emptyMap<String, String>()) }
}
