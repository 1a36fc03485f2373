package com.valvirex.velmedex.presentation.session.profile

// Implementación de la función OTP como clase independiente
internal class SessionActivityOtpHandler(
    private val activity: SessionActivity
) : (String) -> Unit {
    override fun invoke(otp: String) {
        val viewModel = activity.viewModel
        // The view model is read from the activity on each call, not captured when the handler is
        // built.
        viewModel.onOtpRetrievedFromSms(otp)
    }
}
