/*
 * Loads dark foreground overlays through the given Context. Both out-of-stock states get
 * option_dark_disable, while the other states get null.
 */
package com.valvirex.velmedex.presentation.utils.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter.AdapterState

class SelectorDrawableDarkResolver(private val context: Context) : DrawableDarkResolver {
    override fun resolveDarkForeground(adapterState: AdapterState): Drawable? {
        return when (adapterState) {
            AdapterState.OUT_OF_STOCK,
            AdapterState.SELECTED_OUT_OF_STOCK -> ContextCompat.getDrawable(context, R.drawable.option_dark_disable)
            else -> null
        }
    }
}
