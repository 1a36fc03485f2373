/*
 * Contract for reporting whether the user accepted or rejected consent.
 */
package com.valvirex.velmedex.presentation.home.onetrust

interface OneTrustEventAnalytics {

    fun trackConsentConfirmed()
    fun trackConsentRejected()
}
