/*
 * Declares how background and foreground drawables are picked for a product option's AdapterState.
 * A null result means none, and showGreyBox defaults to false.
 */
package com.valvirex.velmedex.presentation.utils.adapter

import android.graphics.drawable.Drawable
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter

interface DrawableResolver {
    fun resolveBackground(
        adapterState: ProductOptionAdapter.AdapterState,
        showGreyBox: Boolean = false
    ): Drawable?

    fun resolveForeground(adapterState: ProductOptionAdapter.AdapterState): Drawable?
}
