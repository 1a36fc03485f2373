/*
 * Fills the orders empty-state view from theme attributes. Each setter resolves an attribute to a
 * resource id through the root view's context, then loads an icon or text into the bound views.
 * The setters are independent and can be called in any order.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders

import android.content.Context
import android.view.View
import androidx.annotation.AttrRes
import androidx.appcompat.content.res.AppCompatResources
import com.valvirex.velmedex.databinding.ViewOrdersEmptyStateBinding
import com.valvirex.common.utils.extensions.resolveAttribute

private const val NO_ERROR_ICON = 0

class PurchaseHistoryEmptyStateDelegate(private val binding: ViewOrdersEmptyStateBinding) {

    private val context: Context = binding.root.context

    fun setImageAttribute(@AttrRes errorIconAttribute: Int) {
        val iconRes = context.resolveAttribute(errorIconAttribute)
        // A resolved id of 0 means the theme gives no icon, so the image is hidden.
        if (iconRes != NO_ERROR_ICON) {
            binding.errorImage.setImageDrawable(AppCompatResources.getDrawable(context, iconRes))
        } else {
            binding.errorImage.visibility = View.GONE
        }
    }

    fun setTitleAttribute(@AttrRes titleAttribute: Int) {
        binding.errorTitleText.text = context.getText(context.resolveAttribute(titleAttribute))
    }

    fun setSubtitleAttribute(@AttrRes subtitleAttribute: Int) {
        binding.errorSubtitleText.text = context.getText(context.resolveAttribute(subtitleAttribute))
    }
}
