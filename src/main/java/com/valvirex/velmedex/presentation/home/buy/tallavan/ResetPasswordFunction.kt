package com.valvirex.velmedex.presentation.home.buy.tallavan

/**
 * Forwards password reset requests to the checkout activity.
 */
internal class ResetPasswordFunction(
    private val activity: TallaVanActivity
) : Function0<Unit> {

    /**
     * Holds the activity for as long as this object lives.
     */
    override fun invoke() {
        activity.requestResetPassword()
    }
}
