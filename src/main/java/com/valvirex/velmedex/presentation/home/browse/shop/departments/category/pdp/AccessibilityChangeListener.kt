/*
 * Adapts a Boolean callback into a call on ProductDetailFragment, reporting whether an
 * accessibility service is now available.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal class AccessibilityChangeListener(
    private val fragment: ProductDetailFragment
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        onAccessibilityChanged(enabled)
    }

    fun onAccessibilityChanged(enabled: Boolean) {
        fragment.onAccessibilityServiceAvailabilityChange(enabled)
    }
}
