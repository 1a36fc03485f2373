/*
 * Declares one contract that supplies a brand name as a string.
 */
package paypal

interface BrandNameProvider {
    fun getBrandName(): String
}
