/*
 * Stand-in for the app's own backend: the legacy password reset (RecoverPasswordService). A reset
 * asked for an account's email is recorded with a new token, as the e-mail that carries the reset
 * link would hold it; an email that no account holds is not found. The one-time-code reset sends a
 * code by SMS, kept in the state as a phone would receive it, and sets the new password once it is checked.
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

/** A one-time code sent by SMS for a reset: whose account, the phone it went to, and, once checked, the session it opened. */
class OtpCode(val customerId: String, val phone: String, val code: String, var sessionId: String? = null, var used: Boolean = false)

private const val SAME_PASSWORD_MESSAGE = "REQUEST_FAILED, The provided new password cannot be the same as the current " +
    "password or any password in the user's password history"

/**
 * The one-time-code reset (OtpResetPasswordService, OtpValidateAndResetPasswordService): the reset options of an
 * account (its phone), a six-digit code sent by SMS to that phone and kept in the state, the code checked against
 * it (a wrong one is refused) to open an OTP session, and the new password set with that session, once.
 */
internal fun Router.addOtpPasswordResetRoutes(state: BackendState) {
    val random = java.security.SecureRandom()

    fun emailOf(call: Call) = call.json.get("emailAddress")?.takeUnless { it.isJsonNull }?.asString?.trim().orEmpty()

    post("commerce/customers/mfa/options") { call ->
        val customer = state.customerByEmail(emailOf(call)) ?: return@post Reply.error(404, "Email address not found")
        Reply.ok(mapOf("emailAddress" to customer.email, "phoneNumber" to customer.phoneNumber))
    }

    post("commerce/customers/mfa/start") { call ->
        if (call.json.get("mfaType")?.asString != "SMS") return@post Reply.badRequest("Only SMS is supported")
        val customer = state.customerByEmail(emailOf(call)) ?: return@post Reply.error(404, "Email address not found")
        val phone = customer.phoneNumber ?: return@post Reply.badRequest("No phone number on the account")
        val deviceId = state.newId("device-")
        synchronized(state) { state.otpCodes[deviceId] = OtpCode(customer.id, phone, "%06d".format(random.nextInt(1_000_000))) }
        Reply.ok(mapOf("deviceId" to deviceId, "success" to true, "externalCustomerId" to customer.id))
    }

    post("ux/mobile/v1/user/otp/validate") { call ->
        val deviceId = call.json.get("deviceId")?.takeUnless { it.isJsonNull }?.asString
        val code = call.json.get("code")?.takeUnless { it.isJsonNull }?.asString?.filter { it.isDigit() }
        synchronized(state) {
            val sent = state.otpCodes[deviceId]
            if (sent == null || sent.used || sent.code != code) return@post Reply.error(400, "The code is not valid")
            val sessionId = sent.sessionId ?: state.newId("otp-").also { sent.sessionId = it }
            Reply.ok(mapOf("sessionId" to sessionId))
        }
    }

    post("ux/mobile/v1/user/otp/password-update/{customerId}") { call ->
        val otpSession = call.json.get("otpSession")?.takeUnless { it.isJsonNull }?.asString
        val newPassword = call.json.get("newPassword")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        synchronized(state) {
            val sent = state.otpCodes.values.firstOrNull { it.sessionId != null && it.sessionId == otpSession && !it.used }
            if (sent == null || sent.customerId != call.path("customerId")) return@post Reply.error(401, "The OTP session is not valid")
            val customer = state.customerById(sent.customerId) ?: return@post Reply.notFound("customer")
            if (newPassword == customer.password) return@post Reply.badRequest(SAME_PASSWORD_MESSAGE)
            customer.password = newPassword
            customer.mustResetPassword = false
            sent.used = true
        }
        Reply.empty(204)
    }
}
