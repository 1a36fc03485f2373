/*
 * Renders one pickup or delivery choice on the product page as a radio-style row, using the dark
 * or the light layout chosen by isDarkTheme at construction. bindOption fills the title, subtitle,
 * store address and notice. It then either locks a selected row by removing its click listeners
 * and accessibility actions, or wires an unselected row so that tapping it or its radio reports
 * the position through onOptionSelected and announces the choice. In the light layout, the brand
 * from BrandConfig picks extra colors and text appearances, and the background stroke and radio
 * tint switch between the theme's primary color and the inactive color. The content description is
 * rebuilt last because it reads the radio's checked state.
 */
package app.pdp.options

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.getColorFromAttr
import app.ext.linkAll
import app.ext.setDebouncedClickListener
import app.ext.underline
import app.ui.common2.BrandConfig
import app.ui.extensions2.clearAccessibilityActions
import app.ui.extensions2.setAccessibilityRole
import app.ui.extensions2.setCustomAccessibilityAction
import com.valvirex.velmedex.databinding.ItemPdpPickupBinding
import com.valvirex.velmedex.databinding.ItemPdpPickupDarkBinding
import com.valvirex.mobile.bananarepublic.R
import product.adapters.ProductPickupOption

class PickupOptionViewHolder(
    view: View,
    private val onOptionSelected: (Int) -> Unit,
    private val onStoreLocatorSelected: (() -> Unit)?,
    private val isDarkTheme: Boolean
) : RecyclerView.ViewHolder(view) {

    /**
     * Both bindings wrap the same view; every use below goes through the one that isDarkTheme
     * selects, and the apply*Styles helpers run only in the light branch.
     */
    private val lightBinding = ItemPdpPickupBinding.bind(view)
    private val darkBinding = ItemPdpPickupDarkBinding.bind(view)
    /**
     * Captured at construction, before any brand color is applied, so one brand's unselected rows
     * can restore the layout's own title colors after a selected bind has recolored the title.
     */
    private val defaultTitleColors = lightBinding.textViewTitle.textColors

    /**
     * The store name listener does not depend on the bound option, so it is set once here; with a
     * null onStoreLocatorSelected, taps do nothing.
     */
    init {
        if (isDarkTheme) {
            darkBinding.textViewStoreName.setDebouncedClickListener {
                onStoreLocatorSelected?.invoke()
            }
        } else {
            lightBinding.textViewStoreName.setDebouncedClickListener {
                onStoreLocatorSelected?.invoke()
            }
        }
    }

    /**
     * A selected row can't be picked again; clearing the listeners set by an earlier unselected
     * bind keeps a recycled holder from still reporting clicks or offering the change action.
     */
    private fun disableItemClick() {
        itemView.setOnClickListener(null)
        if (isDarkTheme) darkBinding.radioSelection.setOnClickListener(null) else lightBinding.radioSelection.setOnClickListener(null)
        itemView.isClickable = false
        itemView.clearAccessibilityActions()
    }

    /**
     * Called for one brand in both the selected and the unselected branch, so that brand's
     * background and text appearances don't change with selection.
     */
    private fun applyAthletaStyles() {
        lightBinding.root.setBackgroundResource(R.drawable.bg_border_rectangle_corner_radius_at)
        lightBinding.textViewTitle.setTextAppearance(R.style.TextAppearance_Pickup_Title_AT)
        lightBinding.textViewSubtitle.setTextAppearance(R.style.TextAppearance_Pickup_Description_AT)
    }

    /**
     * Used for unselected rows of one brand; the fixed colors overwrite the primary color that a
     * selected bind of the same holder may have applied.
     */
    private fun applyGapLightStyles() {
        lightBinding.textViewTitle.setTextColor(
            ContextCompat.getColor(
                lightBinding.root.context,
                R.color.black_color
            )
        )
        lightBinding.textViewSubtitle.setTextColor(
            ContextCompat.getColor(
                lightBinding.root.context,
                R.color.gap_pickup_options_sub_text_color
            )
        )
        lightBinding.textViewStoreName.setTextColor(
            ContextCompat.getColor(
                lightBinding.root.context,
                R.color.black_color
            )
        )
    }

    /**
     * Used for selected rows of the same brand: the title and store name take the theme's
     * colorPrimary attribute, while the subtitle keeps the same fixed color as the unselected
     * style.
     */
    private fun applyGapDarkStyles() {
        lightBinding.textViewTitle.setTextColor(
            getColorFromAttr(lightBinding.root.context, com.appsflyer.R.attr.colorPrimary))
        lightBinding.textViewSubtitle.setTextColor(
            ContextCompat.getColor(
                lightBinding.root.context,
                R.color.gap_pickup_options_sub_text_color
            )
        )
        lightBinding.textViewStoreName.setTextColor(
            getColorFromAttr(lightBinding.root.context, com.appsflyer.R.attr.colorPrimary))
    }

    /**
     * Each part ends with a newline, including the last: heading, title, subtitle, the address
     * only when it is non-empty, and the selected label only when the radio is checked; for
     * example, an unchecked option with no address gives heading, title and subtitle on three
     * lines.
     */
    private fun buildAccessibilityDescription(option: ProductPickupOption): String {
        val context = itemView.context
        val builder = StringBuilder()

        builder.append(context.getString(R.string.text_pdp_delivery_method))
        builder.append("\n")

        builder.append(option.title)
        builder.append("\n")

        builder.append(option.subtitle)
        builder.append("\n")

        if (!option.shipAddress.isNullOrEmpty()) {
            builder.append(option.shipAddress)
            builder.append("\n")
        }

        // Reads the radio widget rather than option.isSelected, so it gives the right answer only
        // after bindOption has set isChecked.
        val isSelected = if (isDarkTheme) {
            darkBinding.radioSelection.isChecked
        } else {
            lightBinding.radioSelection.isChecked
        }
        if (isSelected) {
            builder.append(context.getString(R.string.text_pdp_selected))
            builder.append("\n")
        }

        return builder.toString()
    }

    fun bindOption(option: ProductPickupOption) {

        if (isDarkTheme) {
            darkBinding.textViewTitle.text = option.title
            darkBinding.textViewSubtitle.text = option.subtitle
            darkBinding.radioSelection.isChecked = option.isSelected

            // A null address leaves the text null, and the next line hides the view.
            darkBinding.textViewStoreName.text = option.shipAddress?.underline()
            darkBinding.textViewStoreName.isVisible = !option.shipAddress.isNullOrEmpty()
            darkBinding.textViewStoreName.setCustomAccessibilityAction(
                itemView.context.getString(R.string.text_pdp_change_store)
            )

            darkBinding.textViewStoreSubtitle.text = option.shipAddressNotice
            darkBinding.groupStoreUnavailable.isVisible = !option.shipAddressNotice.isNullOrEmpty()

            // Selected and unselected dark rows differ only in border drawable and click wiring.
            if (option.isSelected) {
                darkBinding.layout.setBackgroundResource(R.drawable.rectangle_border_light_gray)
                disableItemClick()
            } else {
                darkBinding.layout.setBackgroundResource(R.drawable.rectangle_border_dark_gray)

                // Selects this option and announces the selection for accessibility
                val announce = {
                    onOptionSelected(adapterPosition)
                    itemView.announceForAccessibility(
                        itemView.context.getString(
                            R.string.text_pdp_accessibility_item_selected,
                            option.title
                        )
                    )
                }

                // Both targets call the same lambda, which reads adapterPosition when the tap
                // happens, not when the row was bound.
                darkBinding.root.setOnClickListener {
                    announce()
                }
                darkBinding.radioSelection.setOnClickListener {
                    announce()
                }
                // Only unselected rows offer this action; selected rows lose theirs in
                // disableItemClick.
                itemView.setCustomAccessibilityAction(
                    itemView.context.getString(R.string.text_pdp_change_pickup)
                )
            }
        } else {
            lightBinding.textViewTitle.text = option.title
            lightBinding.textViewSubtitle.text = option.subtitle
            lightBinding.radioSelection.isChecked = option.isSelected

            val primaryColor = getColorFromAttr(
                lightBinding.root.context,
                com.appsflyer.R.attr.colorPrimary
            )

            // linkAll receives the primary color and a tap handler that opens the store locator;
            // the boolean argument is false for exactly one brand.
            lightBinding.textViewStoreName.text = option.shipAddress?.linkAll(
                primaryColor,
                BrandConfig.getInstance().brand != Brand.OldNavy,
            ) { onStoreLocatorSelected?.invoke() }
            // The store name's visibility follows whether the address is non-empty; the store icon
            // is set only in the non-empty case.
            if (option.shipAddress.isNullOrEmpty().not()) {
                lightBinding.imageIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        lightBinding.textViewStoreName.context,
                        R.drawable.ic_store
                    )
                )
                lightBinding.textViewStoreName.isVisible = true
            } else {
                lightBinding.textViewStoreName.isVisible = false
            }
            lightBinding.textViewStoreName.setCustomAccessibilityAction(
                itemView.context.getString(R.string.text_pdp_change_store)
            )
            lightBinding.textViewStoreName.setAccessibilityRole(Button::class.java.name)

            lightBinding.textViewStoreSubtitle.text = option.shipAddressNotice
            lightBinding.groupStoreUnavailable.isVisible = !option.shipAddressNotice.isNullOrEmpty()

            if (option.isSelected) {
                disableItemClick()
                // The brand is a single value, so at most one of these checks matches.
                if (BrandConfig.getInstance().brand == Brand.GAP) {
                    applyGapDarkStyles()
                }
                if (BrandConfig.getInstance().brand == Brand.Athleta) {
                    applyAthletaStyles()
                }
                if (BrandConfig.getInstance().brand == Brand.OldNavy) {
                    lightBinding.textViewTitle.setTextColor(
                        ContextCompat.getColor(
                            lightBinding.textViewTitle.context,
                            R.color.old_navy_primary_color
                        )
                    )
                }
                val sharedPrimaryColor = getColorFromAttr(
                    lightBinding.root.context,
                    com.appsflyer.R.attr.colorPrimary
                )
                // The cast requires the root background to be a GradientDrawable; mutate() gives
                // this row its own drawable state, so the 2 px stroke doesn't change other views
                // built from the same resource.
                val bgDraw = lightBinding.root.background as GradientDrawable
                bgDraw.mutate()
                bgDraw.setStroke(2, sharedPrimaryColor)
                lightBinding.radioSelection.buttonTintList = ColorStateList.valueOf(sharedPrimaryColor)
            } else {
                if (BrandConfig.getInstance().brand == Brand.GAP) {
                    applyGapLightStyles()
                }
                if (BrandConfig.getInstance().brand == Brand.OldNavy) {
                    // Puts back the title colors captured at construction, undoing the brand color
                    // that a selected bind of this holder set.
                    lightBinding.textViewTitle.setTextColor(defaultTitleColors)
                }
                if (BrandConfig.getInstance().brand == Brand.Athleta) {
                    applyAthletaStyles()
                }

                // Selects this option and announces the selection for accessibility
                val announce = {
                    onOptionSelected(adapterPosition)
                    itemView.announceForAccessibility(
                        itemView.context.getString(
                            R.string.text_pdp_accessibility_item_selected,
                            option.title
                        )
                    )
                }

                lightBinding.root.setOnClickListener {
                    announce()
                }
                lightBinding.radioSelection.setOnClickListener {
                    announce()
                }
                itemView.setCustomAccessibilityAction(
                    itemView.context.getString(R.string.text_pdp_change_pickup)
                )

                // Unselected rows use the inactive color for both the 2 px stroke and the radio
                // tint, replacing the primary color that a selected bind may have left.
                val color = ContextCompat.getColor(lightBinding.root.context, R.color.inactive_color)
                val bgDraw = lightBinding.root.background as GradientDrawable
                bgDraw.mutate()
                bgDraw.setStroke(2, color)
                lightBinding.radioSelection.buttonTintList =
                    ContextCompat.getColorStateList(
                        lightBinding.root.context,
                        R.color.inactive_color
                    )
            }
        }

        // Runs after both branches so the description sees the final radio state.
        itemView.contentDescription = buildAccessibilityDescription(option)
    }
}
