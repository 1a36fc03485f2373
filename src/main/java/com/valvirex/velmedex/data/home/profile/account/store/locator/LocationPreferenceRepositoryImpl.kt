/*
 * Adapts the location-preference data source to the domain repository, forwarding zip code,
 * already-displayed flag and store-changed flag one to one, and exposes a privacy policy URL from
 * a second source.
 */
package com.valvirex.velmedex.data.home.profile.account.store.locator

import com.valvirex.velmedex.data.home.profile.account.privacy.PrivacyPolicyDataSource
import com.valvirex.velmedex.data.home.profile.account.store.LocationPreferenceDataSource
import com.valvirex.velmedex.domain.home.profile.account.store.locator.LocationPreferenceRepository

class LocationPreferenceRepositoryImpl(
    private val locationPreferenceDataSource: LocationPreferenceDataSource,
    privacyPolicyDataSource: PrivacyPolicyDataSource
) : LocationPreferenceRepository {

    /**
     * There is no backing field, so every read and write goes straight to the data source and
     * values set elsewhere are seen at once.
     */
    override fun getZipCode(): String = locationPreferenceDataSource.getZipCode().orEmpty()

    override fun setZipCode(zipCode: String) {
        locationPreferenceDataSource.setZipCode(zipCode)
    }

    /**
     * This is read once when the repository is built, so later changes in the source are not
     * reflected here.
     */
    private val privacyPolicyUrl: String = privacyPolicyDataSource.getPrivacyPolicyUrl()

    override fun getPrivacyPolicyUrl(): String = privacyPolicyUrl

    override fun setLocationPreferenceAlreadyDisplayed() {
        locationPreferenceDataSource.putLocationPreferenceAsAlreadyDisplayed()
    }

    override fun wasLocationPreferenceAlreadyDisplayed(): Boolean =
        locationPreferenceDataSource.areLocationPreferenceAlreadyDisplayed()

    override fun wasStoreChanged(): Boolean = locationPreferenceDataSource.wasStoreChanged()

    override fun setStoreWasChanged(wasStoreChanged: Boolean) {
        locationPreferenceDataSource.putStoreHasBeenChanged(wasStoreChanged)
    }
}
