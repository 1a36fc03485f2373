/*
 * Declares how a dark-variant foreground drawable is picked for a product option's AdapterState. A
 * null result means no foreground.
 */
package com.valvirex.velmedex.presentation.utils.adapter

import android.graphics.drawable.Drawable
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter

interface DrawableDarkResolver {
    fun resolveDarkForeground(adapterState: ProductOptionAdapter.AdapterState): Drawable?
}
