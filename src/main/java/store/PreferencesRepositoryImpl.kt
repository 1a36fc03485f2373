/*
 * Hands zip code and store-selection flags to a StoreSelectionStorage, and serves a privacy policy
 * string taken from a StringSupplier.
 */
package store

import app.contract.StringSupplier
import preferences.PreferencesRepository
import store.mapping.StoreSelectionStorage

class PreferencesRepositoryImpl(
    private val locationPreferenceDataSource: StoreSelectionStorage,
    privacyPolicyDataSource: StringSupplier
) : PreferencesRepository {

    /**
     * The supplier is read once, at construction, so getPrivacyPolicy keeps returning that first
     * value even if the supplier would later give another.
     */
    private val privacyPolicy = privacyPolicyDataSource.get()

    override fun getPrivacyPolicy(): String {
        return privacyPolicy
    }

    override fun getZipCode(): String? = locationPreferenceDataSource.getZipCode()

    override fun setZipCode(value: String?) {
        locationPreferenceDataSource.setZipCode(value)
    }

    override fun hasLocationPreference(): Boolean =
        locationPreferenceDataSource.isStoreUpdated()

    override fun setStoreChanged(wasStoreChanged: Boolean) {
        locationPreferenceDataSource.setStoreUpdated(wasStoreChanged)
    }

    override fun clearLocationPreference() {
        locationPreferenceDataSource.clearSelectedStore()
    }
}
