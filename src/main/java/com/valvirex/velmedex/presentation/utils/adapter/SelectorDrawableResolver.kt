/*
 * Maps a product option's AdapterState to background and foreground drawables loaded from the
 * given Context. With showGreyBox set, every state gets a bordered rectangle, normal or selected.
 * Without it, only the selected states get a pill shape and unselected states get no background.
 * Out-of-stock states differ from in-stock ones only in the pill variant and in the foreground
 * overlay.
 */
package com.valvirex.velmedex.presentation.utils.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter.AdapterState

class SelectorDrawableResolver(private val context: Context) : DrawableResolver {

    /**
     * The when lists every AdapterState with no else, so adding a state forces a new branch here.
     * Example: SELECTED_OUT_OF_STOCK gives pill_shape_unavailable without the grey box, and the
     * same selected rectangle as SELECTED with it.
     */
    override fun resolveBackground(adapterState: AdapterState, showGreyBox: Boolean): Drawable? {
        return when (adapterState) {
            AdapterState.NORMAL -> {
                if (showGreyBox) {
                    ContextCompat.getDrawable(context, R.drawable.bg_border_rectangle_size_normal)
                } else {
                    null
                }
            }
            AdapterState.SELECTED -> ContextCompat.getDrawable(
                context,
                if (!showGreyBox) {
                    R.drawable.pill_shape
                } else {
                    R.drawable.bg_border_rectangle_size_selected
                }
            )
            AdapterState.OUT_OF_STOCK -> {
                if (showGreyBox) {
                    ContextCompat.getDrawable(context, R.drawable.bg_border_rectangle_size_normal)
                } else {
                    null
                }
            }
            AdapterState.SELECTED_OUT_OF_STOCK -> ContextCompat.getDrawable(
                context,
                if (!showGreyBox) {
                    R.drawable.pill_shape_unavailable
                } else {
                    R.drawable.bg_border_rectangle_size_selected
                }
            )
        }
    }

    /**
     * The foreground ignores showGreyBox. Only the out-of-stock states get the option_disable
     * overlay.
     */
    override fun resolveForeground(adapterState: AdapterState): Drawable? {
        return when (adapterState) {
            AdapterState.OUT_OF_STOCK,
            AdapterState.SELECTED_OUT_OF_STOCK -> ContextCompat.getDrawable(context, R.drawable.option_disable)
            else -> null
        }
    }
}
