/*
 * Collects the event names, the customer_login_type property key and its values for biometric and
 * face sign-in, all sent exactly as written.
 */
package com.valvirex.velmedex.framework.home.profile.account.analytics.internal

internal object BiometricConstants{
    const val SIGN_IN_TAPPED = "Sign In Tapped"
    const val CUSTOMER_LOGIN_TYPE = "customer_login_type"
    const val FACE_ID_POPUP_VIEWED = "Face ID Popup Viewed"
    const val BIOMETRICS_TOGGLED = "Biometrics Toggled"

    //customer_login_type Attributes
    const val BIOMETRICS = "biometrics"
    const val FACE_ID = "face ID"
    const val FACE_ID_OPT_IN = "Face ID Opt In"

}
