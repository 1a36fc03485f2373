/*
 * Contract for reporting account-security analytics keyed by brand app and brand code.
 */
package security

interface BrandEventTracker {
    fun trackBrandViewed(brandApp: String, brandCode: String)

    fun trackBrandSelected(brandApp: String, brandCode: String)

    fun trackBrandDeviceEvent(brandApp: String, brandCode: String)
}
