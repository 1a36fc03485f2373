/*
 * Builds the navigation action that leads from the filter bottom sheet to the store selector
 * destination. Callers go through the companion create factory, which keeps the action class
 * private and returns it typed only as NavDirections. The navigation controller then reads
 * actionId and arguments from it. Each read of arguments builds a fresh Bundle holding all six
 * constructor values under fixed keys, so those keys must match what the destination reads.
 * equals, hashCode and toString let two actions be compared field by field and logged.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel
import com.valvirex.mobile.bananarepublic.R
import java.util.Arrays

class FilterBottomDirections {
    /**
     * All parameters have defaults, so an action built with no arguments still yields a complete
     * Bundle.
     */
    private class ActionFilterBottomDestToStoreSelectorDest(
        private val brandOverride: String? = null,
        private val storeId: Int = 0,
        private val skuId: String? = null,
        private val productItems: Array<MyBagUIModel.MyBagUIProductItem?>? = null,
        private val fromMyBag: Boolean = false,
        private val fromPDP: Boolean = false,
        ) : NavDirections {
        /**
         * Resolves to the action id declared in the navigation graph; navigation fails if that
         * action does not exist from the current destination.
         */
        override val actionId: Int = R.id.action_filter_bottom_dest_to_store_selector_dest

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("brandOverride", brandOverride)
                // storeId is always written, even when left at 0, so the destination never finds
                // this key missing.
                putInt("storeId", storeId)
                putString("skuId", skuId)
                // This compiles only because the array's element type is Parcelable; null elements
                // and a null array are both stored as they are.
                putParcelableArray("productItems", productItems)
                putBoolean("fromMyBag", fromMyBag)
                putBoolean("fromPDP", fromPDP)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is ActionFilterBottomDestToStoreSelectorDest) {
                if (this.brandOverride != other.brandOverride) {
                    return false
                }
                if (this.storeId != other.storeId) {
                    return false
                }
                if (this.skuId != other.skuId) {
                    return false
                }
                if (this.productItems != other.productItems) {
                    return false
                }
                if (this.fromMyBag != other.fromMyBag) {
                    return false
                }
                if (this.fromPDP != other.fromPDP) {
                    return false
                }
                return true
            }
            return false
        }

        override fun hashCode(): Int {
            // Folds the fields with multiplier 31 and uses 0 for a null field; with every default
            // this gives 31*(31*0+1237)+1237 = 39584, since false hashes to 1237.
            var result = if (brandOverride != null) brandOverride.hashCode() else 0
            result = 31 * result + storeId.hashCode()
            result = 31 * result + (if (skuId != null) skuId.hashCode() else 0)
            // Arrays.hashCode hashes the array's elements rather than the array reference.
            result = 31 * result + (if (productItems != null) Arrays.hashCode(productItems) else 0)
            result = 31 * result + fromMyBag.hashCode()
            result = 31 * result + fromPDP.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionFilterBottomDestToStoreSelectorDest(" +
                    "brandOverride=${brandOverride}, " +
                    "storeId=${storeId}, " +
                    "skuId=${skuId}, " +
                    "productItems=${productItems?.toList()}, " +
                    "fromMyBag=${fromMyBag}, " +
                    "fromPDP=${fromPDP}" +
                    ")"
        }

    }

    companion object {
        /**
         * Defaults here mirror the constructor's, so a caller can pass only the arguments it
         * needs, by name.
         */
        fun create(
            brandOverride: String? = null,
            storeId: Int = 0,
            skuId: String? = null,
            productItems: Array<MyBagUIModel.MyBagUIProductItem?>? = null,
            fromMyBag: Boolean = false,
            fromPDP: Boolean = false,
        ): NavDirections = ActionFilterBottomDestToStoreSelectorDest(
            brandOverride,
            storeId,
            skuId,
            productItems,
            fromMyBag,
            fromPDP
        )
    }
}
