/*
 * Binds one selectable shipping option row: a date line, name and price. Its radio icon,
 * background, text color, typeface and accessibility text all follow the item's selected flag.
 * Tapping the row reports the holder's adapter position to onShippingMethodPositionSelected and
 * announces the option name for accessibility. Nothing here changes the selection itself, so the
 * row restyles only when the owner rebinds it with a new selected value.
 */
package app.accelerated

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.ContextUtils
import app.ext.hideView
import app.ext.showView
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemShippingMethodAcceleratedBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.mobile.bananarepublic.R

class ShippingMethodViewHolder(
    itemView: View,
    onShippingMethodPositionSelected: (Int) -> Unit
) :
    RecyclerView.ViewHolder(itemView) {

    private val binding: ItemShippingMethodAcceleratedBinding =
        ItemShippingMethodAcceleratedBinding.bind(itemView)

    /**
     * Kept from the latest bind so the click handler can name the option in its announcement.
     */
    private lateinit var shipmentMethod: MelteNexItem.ShippingAcceleratedItem.ShipmentMethodAcceleratedItem

    init {
        with(binding.root) {
            setOnClickListener {
                // The position is read at click time, so it reflects where the holder sits in the
                // adapter when tapped, not when it was bound.
                onShippingMethodPositionSelected(adapterPosition)
                announceForAccessibility(
                    context.getString(
                        R.string.text_delivery_accessibility_option_selected,
                        shipmentMethod.optionName
                    )
                )
            }
        }
        // Without link movement, link spans in the sign-in text would show but not respond to
        // taps.
        binding.textSignInOrJoin.movementMethod = LinkMovementMethod.getInstance()
    }

    fun bindItem(itemShipmentMethod: MelteNexItem.ShippingAcceleratedItem.ShipmentMethodAcceleratedItem) {
        shipmentMethod = itemShipmentMethod
        binding.textOptionWithDate.text = shipmentMethod.getItByDate
        binding.textName.text = shipmentMethod.name
        binding.textPrice.text = shipmentMethod.price

        val context = binding.root.context
        val brand = BrandConfig.getInstance().brand
        // The selected typeface is the brand's bold family, except that Athleta uses the
        // phantom_medium font instead.
        val brandBoldTypeFace = ResourcesCompat.getFont(
            context,
            if (brand == Brand.Athleta) R.font.phantom_medium else brand.brandBoldFontFamily
        )
        val icon = if (shipmentMethod.selected) {
            R.drawable.ic_radio_button_selected
        } else {
            R.drawable.ic_radio_button_unselected
        }
        val background = if (shipmentMethod.selected) {
            R.drawable.background_accelerated_shipping_method_selected
        } else {
            R.drawable.background_shipping_method_unselected
        }

        // Selected rows take the theme's colorPrimary attribute, and unselected rows switch to the
        // fixed black_color resource.
        var color = ContextUtils.getColorFromAttr(binding.root.context, R.attr.colorPrimary)
        if (!shipmentMethod.selected) {
            color = ContextCompat.getColor(binding.root.context, R.color.black_color)
        }
        val typeface = if (shipmentMethod.selected) {
            brandBoldTypeFace
        } else {
            ResourcesCompat.getFont(context, brand.brandRegularFontFamily)
        }
        val accessibilityText = if (shipmentMethod.selected) {
            binding.root.context.getString(R.string.text_accessibility_checked)
        } else {
            binding.root.context.getString(R.string.text_accessibility_not_checked)
        }

        binding.radioButton.setImageResource(icon)
        binding.radioButton.contentDescription = accessibilityText
        binding.container.setBackgroundResource(background)
        binding.textOptionWithDate.setTextColor(color)
        binding.textOptionWithDate.typeface = typeface
        binding.textName.typeface = typeface
        binding.textPrice.setTextColor(color)
        binding.textPrice.typeface = typeface

        // A null message hides the view without clearing the text from a previous bind.
        with(shipmentMethod.signInOrJoinMessage) {
            if (this != null) {
                binding.textSignInOrJoin.text = this
                binding.textSignInOrJoin.showView()
            } else {
                binding.textSignInOrJoin.hideView()
            }
        }
    }
}
