package com.valvirex.velmedex.presentation.home.buy.tallavan

/**
 * Forwards credential requests to the checkout activity.
 */
internal class CredentialsRequestFunction(
    private val activity: TallaVanActivity
) : (String) -> Unit {

    /**
     * Passes the string through unchanged and keeps a strong reference to the activity.
     */
    override fun invoke(credentials: String) {
        activity.requestCredentialsForAuthentication(credentials)
    }
}
