/*
 * Synchronous contract for store-locator preferences: a shown-once flag, a store-changed flag, a
 * saved zip code string and the privacy policy URL.
 */
package com.valvirex.velmedex.domain.home.profile.account.store.locator

interface LocationPreferenceRepository {
    fun setLocationPreferenceAlreadyDisplayed()
    fun wasLocationPreferenceAlreadyDisplayed(): Boolean
    fun setStoreWasChanged(wasStoreChanged: Boolean)
    fun wasStoreChanged(): Boolean
    fun setZipCode(zipCode: String)
    fun getZipCode(): String
    fun getPrivacyPolicyUrl(): String
}
