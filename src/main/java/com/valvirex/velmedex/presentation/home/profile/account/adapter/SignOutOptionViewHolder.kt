/*
 * Sign-out row holder. A debounced tap anywhere on the row sends a fixed id to the shared option
 * callback, because the row has no model; if the callback is null, taps do nothing. bind only
 * recolors the label to the theme's colorPrimary when BrandManager reports the brand checked
 * there, and otherwise leaves the layout's color in place.
 */
package com.valvirex.velmedex.presentation.home.profile.account.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.resolveAttributeColor
import com.valvirex.common.utils.extensions.debounceClick

class SignOutOptionViewHolder(
    itemView: View,
    onClickAction: ((Int) -> Unit)? = null
) : RecyclerView.ViewHolder(itemView) {

    private val textSignOutOption: TextView = itemView.findViewById(R.id.text_simple_option)

    init {
        itemView.debounceClick {
            onClickAction?.invoke(10)
        }
    }

    fun bind() {
        if (BrandManager.INSTANCE.currentBrand == Brand.GAP) {
            textSignOutOption.setTextColor(itemView.context.resolveAttributeColor(R.attr.colorPrimary))
        }
    }
}
