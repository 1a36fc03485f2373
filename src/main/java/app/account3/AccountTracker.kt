/*
 * Declares the analytics calls the account area makes, one method per user action or screen view.
 * Callers pass plain brand, page, screen and status strings, plus an AbTestingVariation for
 * experiment exposure. The implementation decides which concrete event each call sends and whether
 * it is sent as an event or as a view.
 */
package app.account3

import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId as AbTestingVariation

interface AccountTracker {
    fun trackAccountView()
    fun trackAccountWithAttributes()
    fun trackGuestAccount()
    fun trackBrandPage(brandApp: String, pageName: String)
    fun trackBrandSelected(brandCode: String)
    fun trackPageDetail(pageType: String, pageName: String)
    fun trackScreenLocation(screen: String, location: String)
    fun trackSignOut()
    fun trackSignInStart()
    fun trackSignUpStart()
    fun trackAccountSettings()
    fun trackBrandAppChange(brandApp: String)
    fun trackBrandAppSwitch(brandApp: String)
    fun trackBrandAccount(brandApp: String, brandCode: String)
    fun trackAccountLogout()
    fun trackExperimentExposure(currentBrand: String, experimentIdVariationId: AbTestingVariation)
    fun trackAccountMenuOpened()
    fun trackBrandPageType(brandApp: String, brandCode: String, pageType: String)
    fun trackAuthStatus(brandCode: String, userAuthStatus: String)
}
