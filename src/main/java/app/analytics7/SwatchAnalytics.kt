/*
 * Reports when a product's color swatch is viewed or selected.
 */
package app.analytics7

interface SwatchAnalytics {
    fun onSwatchViewed(productId: String)
    fun onSwatchSelected(productId: String)
}
