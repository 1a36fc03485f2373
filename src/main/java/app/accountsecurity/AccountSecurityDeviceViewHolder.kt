/*
 * Binds one AccountSecurityDevice into a RecyclerView row: its name, system, last-active text and
 * icon go into the item view, and the icon is tinted with a color that depends on the brand and is
 * worked out again on every bind.
 */
package app.accountsecurity

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.getColorFromAttr
import app.ui.common2.BrandConfig
import app.ui.extensions2.toColor
import com.valvirex.velmedex.databinding.ItemAccountSecurityDeviceBinding
import com.valvirex.velmedex.presentation.home.profile.account.security.model.AccountSecurityDevice
import com.valvirex.mobile.bananarepublic.R

class AccountSecurityDeviceViewHolder(private val binding: ItemAccountSecurityDeviceBinding) :
    RecyclerView.ViewHolder(binding.root) {

    // Athleta uses its own icon color, other brands the theme's primary color
    private fun resolveColor(): Int {
        if (BrandConfig.instance.brand == Brand.Athleta) {
            return R.color.athleta_wave_color.toColor(binding.root.context)
        }
        // The color comes from a theme attribute of the row's own context, so it follows whatever
        // theme that view has.
        return binding.root.context.getColorFromAttr(com.appsflyer.R.attr.colorPrimary)
    }

    fun bind(item: AccountSecurityDevice) {
        with(binding.itemDevice) {
            title = item.nameDevice
            subtitle = item.systemDevice
            secondSubtitle = item.lastActive
            startIcon = item.imageDevice
            colorIcon = resolveColor()
        }
    }

}
