/*
 * Fills one device row with the device's name, system, last-active text and icon, and tints the
 * icon by the current brand.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security.adapter.viewholder

import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemAccountSecurityDeviceBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.security.model.AccountSecurityDevice
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.ui.extensions.asColor
import com.valvirex.common.utils.extensions.resolveAttributeColor

class AccountSecurityViewHolder(val binding: ItemAccountSecurityDeviceBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: AccountSecurityDevice) {
        with(binding.itemDevice) {
            setTitle(item.nameDevice)
            setSubtitle(item.systemDevice)
            setSecondSubtitle(item.lastActive)
            setStartIcon(item.imageDevice)
            // The brand is read again on every bind, so rows bound after a brand change show the
            // new color.
            setColorIcon(getIconBrandColor())
        }
    }

    /**
     * Athleta uses a fixed color resource. Every other brand uses the theme's colorPrimary
     * attribute, so its tint follows the active theme.
     */
    @ColorInt
    private fun getIconBrandColor() = if (BrandManager.INSTANCE.currentBrand == Brand.Athleta) {
        R.color.athleta_wave_color.asColor(binding.root.context)
    } else binding.root.context.resolveAttributeColor(R.attr.colorPrimary)
}
