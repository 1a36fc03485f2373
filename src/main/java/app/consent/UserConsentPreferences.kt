/*
 * Pairs a consent status with its consent categories, which may be null.
 */
package app.consent

data class UserConsentPreferences(
    val consentStatus: ConsentStatus,
    val consentCategories: Set<ConsentCategory>?,
)
