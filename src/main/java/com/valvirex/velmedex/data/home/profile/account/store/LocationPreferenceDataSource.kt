/*
 * Declares synchronous storage for whether location preferences were already shown, a zip code,
 * and a store-changed flag.
 */
package com.valvirex.velmedex.data.home.profile.account.store

interface LocationPreferenceDataSource {

    fun areLocationPreferenceAlreadyDisplayed(): Boolean
    fun putLocationPreferenceAsAlreadyDisplayed()
    fun getZipCode(): String?
    fun putStoreHasBeenChanged(wasStoreUpdated: Boolean)
    fun setZipCode(zipCode: String?)
    fun wasStoreChanged(): Boolean

}
