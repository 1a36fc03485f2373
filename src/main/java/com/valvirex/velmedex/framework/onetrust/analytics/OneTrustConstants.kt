/*
 * Holds the keys and event name used when reporting a consent toggle.
 */
package com.valvirex.velmedex.framework.onetrust.analytics

object OneTrustConstants {
    const val CONSENT = "consent_manager_app"
    const val FEATURE_APP = "feature_app"
    const val PERSONAL_INFO_CONSENT_TOGGLED = "Personal Info Consent Toggled"
}
