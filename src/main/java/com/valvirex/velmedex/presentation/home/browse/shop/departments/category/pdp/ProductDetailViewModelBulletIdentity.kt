/*
 * Maps each bullet string to itself as a CharSequence, leaving the text unchanged.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

internal object ProductDetailViewModelBulletIdentity : (String) -> CharSequence {
    override fun invoke(bullet: String): CharSequence {
        return bullet
    }
}
