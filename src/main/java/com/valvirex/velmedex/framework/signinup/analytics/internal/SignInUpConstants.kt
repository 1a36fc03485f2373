/*
 * String constants for sign-in and registration analytics, grouped as screen names, event names
 * and property keys.
 */
package com.valvirex.velmedex.framework.signinup.analytics.internal

object SignInUpConstants {

    // screen
    const val SIGN_IN_SCREEN = "Sign In"
    /**
     * The three screen strings equal the name values reported by the matching SignInUpScreen
     * events, so changing either side makes them diverge.
     */
    const val REGISTER_SCREEN = "Register"
    const val RECOVER_PASSWORD_SCREEN = "Recover Password"

    // event names
    const val SIGN_IN_TAPPED = "Sign In Tapped"
    const val REGISTER_TAPPED = "Register Tapped"
    const val JOIN_TAPPED = "Join Tapped"
    const val CUSTOMER_LOGIN_UNSUCCESSFUL = "Customer Login Unsuccessful"
    const val EXITED_REGISTER_FLOW = "Exited Register Flow"
    const val EXITED_SIGN_IN_FLOW = "Exited Sign In Flow"
    const val USER_REGISTERED = "User Registered"
    const val USER_SIGNED_IN = "User Signed in"

    // property keys
    const val SCREEN = "screen_app"
    /**
     * Property keys end in "_app", like the page_type_app and page_name_app keys in
     * SignInUpScreen.
     */
    const val REWARDS_ENROLLMENT_EQUITY = "rewards_enrollment_equity_app"
    const val SUBSCRIPTION = "subscription_app"
    const val CHECKOUT_TYPE = "checkout_type_app"
}
