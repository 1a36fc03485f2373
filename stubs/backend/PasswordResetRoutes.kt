/*
 * Stand-in for the app's own backend: the legacy password reset (RecoverPasswordService). A reset
 * asked for an account's email is recorded with a new token, as the e-mail that carries the reset
 * link would hold it; an email that no account holds is not found.
 */
package backend

/** One reset asked for: whose account, the email it was asked with, and the link's token. */
class PasswordReset(val customerId: String, val email: String, val token: String)

internal fun Router.addPasswordResetRoutes(state: BackendState) {

    post("ux/mobile/v1/user/password-reset") { call ->
        val email = call.json.get("email")?.takeUnless { it.isJsonNull }?.asString?.trim()
        if (email.isNullOrEmpty() || "@" !in email) return@post Reply.badRequest("A valid email is required")
        val customer = state.customerByEmail(email) ?: return@post Reply.error(404, "No account for this email")
        synchronized(state) { state.passwordResets += PasswordReset(customer.id, email, state.newId("reset-")) }
        Reply.empty(200)
    }
}
