/*
 * Declares one callback taking a flag for whether to show the full toolbar.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

interface ProductReviews {
    fun changeToolbar(toFullToolbar: Boolean)
}
