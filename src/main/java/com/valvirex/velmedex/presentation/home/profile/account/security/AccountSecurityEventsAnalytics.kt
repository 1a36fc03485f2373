/*
 * Declares the three account security tracking calls, each tagged with the brand app and brand
 * code.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security

interface AccountSecurityEventsAnalytics {
    fun trackAccountSecurityLand(brandApp: String, brandCode: String)
    fun trackAccountSecurityRemoveDevices(brandApp: String, brandCode: String)
    fun trackAccountSecurityRemoveDevicesConfirmation(brandApp: String, brandCode: String)
}
