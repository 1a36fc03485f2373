/*
 * Maps the string keys of the signed-out experiment to three enum variations. Each constant holds
 * its key, taken from the private constants above. fromKey matches keys exactly and
 * case-sensitively. It throws IllegalArgumentException for any unmatched key, so callers must
 * validate keys or catch the exception.
 */
package com.valvirex.velmedex.domain.home.buy.shared

private const val CONTROL = "show_sign_in_interstitial"
private const val CHALLENGER_1 = "continue_as_guest_button"
private const val CHALLENGER_2 = "arrow_button"
private const val ILLEGAL_ARGUMENT_EXCEPTION =
    "The key doesn't exist in the values defined in SignInGateVariation"

/**
 * Defines the variations for the user not logged in experiment
 */
enum class SignInGateVariation(private val variationKey: String) {
    CONTROL_SHOW_INTERSTITIAL(CONTROL),
    CONTINUE_AS_GUEST_BUTTON(CHALLENGER_1),
    ARROW_BUTTON(CHALLENGER_2);

    companion object {

        /**
         * For example, "arrow_button" returns ARROW_BUTTON, while "Arrow_Button" or an unknown key
         * throws.
         */
        fun fromKey(key: String): SignInGateVariation {
            return when(key) {
                CONTROL_SHOW_INTERSTITIAL.variationKey -> CONTROL_SHOW_INTERSTITIAL
                CONTINUE_AS_GUEST_BUTTON.variationKey -> CONTINUE_AS_GUEST_BUTTON
                ARROW_BUTTON.variationKey -> ARROW_BUTTON
                else -> throw IllegalArgumentException(ILLEGAL_ARGUMENT_EXCEPTION)
            }
        }
    }
}
