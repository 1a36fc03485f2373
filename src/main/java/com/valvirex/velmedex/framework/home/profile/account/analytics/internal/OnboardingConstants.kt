/*
 * Supplies the event names and page-name fragments reported during onboarding. They cover the
 * join, sign-in and guest choices, the location and push-notification steps, and the login gate.
 */
package com.valvirex.velmedex.framework.home.profile.account.analytics.internal

internal object OnboardingConstants {
    const val ONBOARDING = "Onboarding"
    const val ONBOARDING_JOIN_TAPPED = "Onboarding Join Tapped"
    /**
     * Same text as BiometricConstants.SIGN_IN_TAPPED, so both report as one event name.
     */
    const val ONBOARDING_SIGN_IN_TAPPED = "Sign In Tapped"
    const val ONBOARDING_GUEST_TAPPED = "Onboarding Continue As Guest Tapped"
    const val ONBOARDING_LOCATION_SERVICES = "Onboarding Location Services"
    /**
     * Starts with a colon, the same shape as PAGE_OTP_RESET_PASSWORD, which OtpPasswordResetEvent
     * appends to a lowercased brand code. The other _NAME values and ONBOARDING_LOGIN_GATE follow
     * this pattern.
     */
    const val ONBOARDING_LOCATION_SERVICES_NAME = ":Onboarding:Location Services"
    const val ONBOARDING_LOCATION_SERVICES_NEXT_TAPPED = "Onboarding Location Services Next Tapped"
    const val ONBOARDING_PUSH_NOTIFICATION = "Onboarding Push Notifications"
    const val ONBOARDING_PUSH_NOTIFICATION_NAME = ":Onboarding:Push Notifications"
    const val ONBOARDING_PUSH_NOTIFICATION_TAPPED = "Onboarding Push Notifications Next Tapped"
    const val ONBOARDING_PUSH_OPT_IN_VIEWED = "Push Opt In Viewed"
    const val ONBOARDING_PUSH_OPT_IN_PERMITTED = "Push Opt In Permitted"
    const val ONBOARDING_PUSH_OPT_IN_DECLINED = "Push Opt In Declined"

    const val ONBOARDING_PUSH_NOTIFICATION_SKIP = "Onboarding Push Notifications Skip Tapped"
    /**
     * These three names carry a " - Android" suffix in their text.
     */
    const val ONBOARDING_GEOLOCATION_OPT_IN_DECLINED = "Geolocation Opt In Denied - Android"
    const val ONBOARDING_GEOLOCATION_OPT_IN_PERMITTED = "Geolocation Opt In Permitted - Android"
    const val ONBOARDING_GEOLOCATION_PROMPT_VIEWED = "Geolocation Prompt Viewed - Android"
    const val ONBOARDING_LOGIN_GATE_EVENT: String = "Onboarding Login Gate"
    const val ONBOARDING_LOGIN_GATE: String = ":Onboarding:Login Gate"
}
