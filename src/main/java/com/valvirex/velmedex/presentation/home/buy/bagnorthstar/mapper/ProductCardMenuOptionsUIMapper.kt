/*
 * Chooses which kebab-menu actions a cart product card shows, and defines each action's title,
 * icon and enabled state. getMenuOptions picks one of three fixed lists from the product flags.
 * Every list is built from the parcelable ProductCardMenuOption types defined below, so the chosen
 * options can be stored in a Bundle. Each list ends with Remove.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valvirex.mobile.bananarepublic.R
import kotlinx.parcelize.Parcelize

class ProductCardMenuOptionsUIMapper {

    /**
     * A DRALATIX product takes priority over out of stock, and pick up is offered only when the item
     * is both eligible and the menu option is enabled.
     */
    fun getMenuOptions(
        isDralatixProduct: Boolean,
        isOutOfStock: Boolean,
        isDralatixEligible: Boolean,
        isDralatixMenuOptionEnabled: Boolean
    ): List<ProductCardMenuOption> {
        // Example: isDralatixProduct false, isOutOfStock false, eligible true and menu option
        // enabled false give PickUpNotAvailable, UpdateQuantity, SaveForLater(true) and Remove.
        return when {
            isDralatixProduct -> dralatixProductOptions(isOutOfStock)
            // Non-DRALATIX out-of-stock items get only pick up and remove, and both DRALATIX flags are
            // ignored.
            isOutOfStock -> outOfStockOptions()
            else -> standardOptions(isDralatixEligible && isDralatixMenuOptionEnabled)
        }
    }

    /**
     * The parameter already combines both flags. The first slot always holds a store entry, either
     * the pick-up action or its disabled placeholder, so this list always has four entries.
     */
    private fun standardOptions(isDralatixEligible: Boolean) = listOf(
        if (isDralatixEligible) ProductCardMenuOption.PickUpInStore else ProductCardMenuOption.PickUpNotAvailable,
        ProductCardMenuOption.UpdateQuantity,
        ProductCardMenuOption.SaveForLater(true),
        ProductCardMenuOption.Remove
    )

    /**
     * Out-of-stock DRALATIX items lose save for later, and both lists start with change store.
     */
    private fun dralatixProductOptions(isOutOfStock: Boolean) = if (isOutOfStock) {
        // Even when out of stock, a DRALATIX item keeps UpdateQuantity.
        listOf(
            ProductCardMenuOption.ChangeStore,
            ProductCardMenuOption.ShipToAddress,
            ProductCardMenuOption.UpdateQuantity,
            ProductCardMenuOption.Remove
        )
    } else {
        listOf(
            ProductCardMenuOption.ChangeStore,
            ProductCardMenuOption.ShipToAddress,
            ProductCardMenuOption.UpdateQuantity,
            ProductCardMenuOption.SaveForLater(true),
            ProductCardMenuOption.Remove
        )
    }

    private fun outOfStockOptions() = listOf(
        ProductCardMenuOption.PickUpInStore,
        ProductCardMenuOption.Remove
    )

    /**
     * Each option holds a string resource id and a drawable resource id. PickUpNotAvailable is
     * always disabled, and SaveForLater takes its state as a parameter. Every other option keeps
     * the default of enabled.
     */
    @Parcelize
    sealed class ProductCardMenuOption(
        @StringRes private val title: Int,
        @DrawableRes private val icon: Int,
        private val isEnabled: Boolean = true
    ) : Parcelable {
        fun getTitle(): Int = title
        fun getIcon(): Int = icon
        // This is open so that SaveForLater can answer from its own constructor value.
        open fun isEnabled(): Boolean = isEnabled

        object PickUpInStore : ProductCardMenuOption(
            title = R.string.text_cart_product_card_kebab_menu_pick_up_in_store,
            icon = R.drawable.ic_product_card_kebab_store
        )

        object PickUpNotAvailable : ProductCardMenuOption(
            title = R.string.text_cart_product_card_kebab_menu_pick_up_not_available,
            icon = R.drawable.ic_product_card_kebab_store,
            isEnabled = false
        )

        object ChangeStore : ProductCardMenuOption(
            title = R.string.text_cart_product_card_kebab_menu_change_store,
            icon = R.drawable.ic_product_card_kebab_store
        )

        object ShipToAddress : ProductCardMenuOption(
            title = R.string.text_cart_product_card_kebab_menu_ship_to_address,
            icon = R.drawable.ic_product_card_kebab_box
        )

        // UpdateQuantity appears in the standard list and both DRALATIX lists, but not in the
        // plain out-of-stock list.
        object UpdateQuantity : ProductCardMenuOption(
            title = R.string.text_cart_product_card_kebab_menu_update_quantity,
            icon = R.drawable.ic_product_card_kebab_quantity
        )

        // Unlike the other options, this is a data class, so two instances are equal when their
        // isEnabled values match. Every list above passes true.
        data class SaveForLater(private val isEnabled: Boolean) : ProductCardMenuOption(
            title = R.string.text_cart_product_card_kebab_menu_save_for_later,
            icon = R.drawable.ic_product_card_kebab_save_later,
            isEnabled = isEnabled
        ) {
            override fun isEnabled(): Boolean = isEnabled
        }

        // Save for later taken from the out-of-stock drawer; no option list here offers it.
        object SaveForLaterFromOOS : ProductCardMenuOption(
            title = R.string.text_cart_product_card_kebab_menu_save_for_later,
            icon = R.drawable.ic_product_card_kebab_save_later
        )

        object Remove : ProductCardMenuOption(
            title = R.string.text_cart_product_card_kebab_menu_remove,
            icon = R.drawable.ic_product_card_kebab_remove
        )
    }
}
