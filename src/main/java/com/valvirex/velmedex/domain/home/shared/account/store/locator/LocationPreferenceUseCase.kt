/*
 * Thin pass-through over the location preference repository that exposes the "already displayed"
 * and "store changed" flags, the saved zip code and the privacy policy URL. Every method forwards
 * straight to the repository, so storage, defaults and persistence across launches all depend on
 * the repository implementation.
 */
package com.valvirex.velmedex.domain.home.shared.account.store.locator

import com.valvirex.velmedex.domain.home.profile.account.store.locator.LocationPreferenceRepository

class LocationPreferenceUseCase(
    private val repository: LocationPreferenceRepository
) {

    fun wasLocationPreferenceAlreadyDisplayed(): Boolean {
        return repository.wasLocationPreferenceAlreadyDisplayed()
    }

    fun setLocationPreferenceAlreadyDisplayed() {
        return repository.setLocationPreferenceAlreadyDisplayed()
    }

    fun wasStoreChanged(): Boolean {
        return repository.wasStoreChanged()
    }

    /**
     * Writes whatever flag the caller passes, so callers can clear a change as well as record one.
     */
    fun setStoreWasChanged(wasStoreChanged: Boolean) {
        repository.setStoreWasChanged(wasStoreChanged)
    }

    fun saveZipCode(zipCode: String) {
        repository.setZipCode(zipCode)
    }

    fun getZipCode(): String {
        return repository.getZipCode()
    }

    fun getPrivacyPolicyUrl(): String {
        return repository.getPrivacyPolicyUrl()
    }

}
