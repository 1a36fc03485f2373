/*
 * Binds one shipping-option row in the accelerated checkout review and styles it as selected or
 * unselected. The click listener is set once in init. It sends the row's current adapter position
 * to the owner's callback and announces the chosen option. Because it reads the item that bind
 * stored, bind must run before the first tap. Every bind call sets the texts, text sizes, colors,
 * fonts, drawables and sign-in link visibility again from the item, so a recycled row takes on the
 * new item's look.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.shipping

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemShippingMethodAcceleratedBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem
import com.valvirex.common.utils.extensions.resolveAttribute
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.setTextSizeBasedOnScale
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.common.utils.extensions.gone
import com.valvirex.common.utils.extensions.resolveAttributeColor
import com.valvirex.common.utils.extensions.visible

class ShippingMethodViewHolder(
    itemView: View,
    onShippingMethodPositionSelected: (Int) -> Unit
) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * The binding is made from the given itemView once, and every bind reuses these same views
     * when the row is recycled.
     */
    private val binding: ItemShippingMethodAcceleratedBinding = ItemShippingMethodAcceleratedBinding.bind(itemView)
    private val defaultNameLayoutParams =
        ConstraintLayout.LayoutParams(binding.textName.layoutParams as ConstraintLayout.LayoutParams)
    /**
     * Holds the last bound item so the listener, which is registered only once, can name the
     * current option. Reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shipmentMethod: MelteNexItem.ShippingAcceleratedItem.ShipmentMethodAcceleratedItem

    init {
        with(itemView) {
            setOnClickListener {
                // The position is read when the tap happens, not when the row is bound, so it
                // follows items that have moved. It can be RecyclerView.NO_POSITION while the
                // layout is changing.
                onShippingMethodPositionSelected(adapterPosition)
                this.announceForAccessibility(
                    context.getString(
                        R.string.text_delivery_accessibility_option_selected,
                        shipmentMethod.optionName
                    )
                )
            }
            // Set once so that clickable spans in the sign-in text respond to taps; without
            // LinkMovementMethod the links would stay inert.
            binding.textSignInOrJoin.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun bind(shipmentMethod: MelteNexItem.ShippingAcceleratedItem.ShipmentMethodAcceleratedItem) {
        this.shipmentMethod = shipmentMethod

        binding.textOptionWithDate.text = shipmentMethod.getItByDate
        // The date, name and sign-in texts share this dimension, while the price uses the one
        // below. Both go through setTextSizeBasedOnScale on every bind.
        val xmediumFontSize = binding.root.context.resources.getDimension(R.dimen.xxxxs_text_size)
        binding.textOptionWithDate.setTextSizeBasedOnScale(xmediumFontSize)
        binding.textName.setTextSizeBasedOnScale(xmediumFontSize)
        binding.textSignInOrJoin.setTextSizeBasedOnScale(xmediumFontSize)
        val smallFontSize = binding.root.context.resources.getDimension(R.dimen.xxxs_text_size)
        binding.textPrice.setTextSizeBasedOnScale(smallFontSize)


        // The name is converted to sentence case before display; the price is shown exactly as
        // supplied.
        binding.textName.text = shipmentMethod.name.toCase(CaseType.SENTENCE)
        binding.textPrice.text = shipmentMethod.price

        with(binding.root.context) {
            // Starts with the selected styling, the selected-font attribute and colorPrimary. The
            // unselected branch overwrites both, which is why they are var.
            var typefaceUsed =
                ResourcesCompat.getFont(
                    this,
                    this.resolveAttribute(R.attr.checkoutSelectedShippingMethodFontStyle)
                )
            val radioOptionState: Int
            val containerBackgroundState: Int
            var fontColor: Int = this.resolveAttributeColor(R.attr.colorPrimary)
            // Only the selected flag decides every visual state below, including the radio icon,
            // background, color, font and accessibility text.
            if (shipmentMethod.selected) {
                radioOptionState = R.drawable.ic_radio_button_selected
                containerBackgroundState = R.drawable.background_accelerated_shipping_method_selected

            } else {
                radioOptionState = R.drawable.ic_radio_button_unselected
                containerBackgroundState = R.drawable.background_shipping_method_unselected
                fontColor = ContextCompat.getColor(this, R.color.black_color)
                typefaceUsed =
                    ResourcesCompat.getFont(
                        this,
                        this.resolveAttribute(R.attr.featureHomepageHeaderLoyaltyInfoFontStyle)
                    )
            }
            // a11y
            val optionA11y = this.getString(
                if (shipmentMethod.selected) R.string.text_accessibility_checked
                else R.string.text_accessibility_not_checked
            )

            // The radio image carries no text, so its content description gives screen readers the
            // checked or not-checked state.
            binding.radioButton.setImageResource(radioOptionState)
            binding.radioButton.contentDescription = optionA11y
            binding.container.setBackgroundResource(containerBackgroundState)
            binding.textOptionWithDate.setTextColor(fontColor)
            binding.textOptionWithDate.typeface = typefaceUsed
            binding.textName.typeface = typefaceUsed
            binding.textPrice.setTextColor(fontColor)
            binding.textPrice.typeface = typefaceUsed

            // A null message hides the sign-in line with gone, so it takes no space. Any non-null
            // text, even an empty one, makes it visible.
            val actionText = shipmentMethod.signInOrJoinMessage
            actionText?.let {
                binding.textSignInOrJoin.text = it
                binding.textSignInOrJoin.visible()
            } ?: run {
                binding.textSignInOrJoin.gone()
            }
            val dateText = shipmentMethod.getItByDate
            // With a null or blank date, the name's top and bottom are tied to the radio button so
            // it lines up vertically beside it.
            if (dateText.isNullOrBlank()) {
                val layoutParams =
                    binding.textName.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.startToEnd = binding.radioButton.id
                layoutParams.topToTop = binding.radioButton.id
                layoutParams.bottomToBottom = binding.radioButton.id
                // Assigning layoutParams back requests a new layout pass with the changed
                // constraints; changing the object alone would not.
                binding.textName.layoutParams = layoutParams
            } else {
                binding.textName.layoutParams = ConstraintLayout.LayoutParams(defaultNameLayoutParams)
            }

        }
    }
}
