/*
 * Declares the setter through which the unknown shopper id is pushed.
 */
package app.analytics.session

interface UnknownShopperIdSetter {
    fun setUnknownShopperId(unknownShopperId: String)
}
