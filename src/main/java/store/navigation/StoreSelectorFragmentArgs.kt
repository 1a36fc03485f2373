/*
 * Holds the optional navigation arguments for the store selector and rebuilds them from a Bundle.
 * fromBundle checks each key in turn and uses the constructor's default when a key is absent. An
 * empty Bundle therefore gives null strings and a null array, storeId 0 and both flags false.
 */
package store.navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel.MyBagUIProductItem

data class StoreSelectorFragmentArgs(
    val brandOverride: String? = null,
    val storeId: Int = 0,
    val skuId: String? = null,
    val productItems: Array<MyBagUIProductItem>? = null,
    val fromMyBag: Boolean = false,
    val fromPDP: Boolean = false
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    @SuppressWarnings("unchecked", "deprecation")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreSelectorFragmentArgs {
            // Set so that the Parcelable bag items can be unmarshalled with this app's classes.
            bundle.classLoader = store.navigation.StoreSelectorFragmentArgs::class.java.classLoader
            val __brandOverride : String?
            if (bundle.containsKey("brandOverride")) {
                __brandOverride = bundle.getString("brandOverride")
            } else {
                __brandOverride = null
            }
            val __storeId : Int
            // For example, a Bundle holding only storeId 42 gives args with storeId 42 and every
            // other field at its default.
            if (bundle.containsKey("storeId")) {
                __storeId = bundle.getInt("storeId")
            } else {
                __storeId = 0
            }
            val __skuId : String?
            if (bundle.containsKey("skuId")) {
                __skuId = bundle.getString("skuId")
            } else {
                __skuId = null
            }
            val __productItems : Array<MyBagUIProductItem>?
            if (bundle.containsKey("productItems")) {
                // A present key may still hold null, which leaves productItems null.
                val __productItemsArray = bundle.getParcelableArray("productItems")
                if (__productItemsArray != null) {
                    // Each element is cast, and an element of another type throws
                    // ClassCastException.
                    __productItems = __productItemsArray.map { it as MyBagUIProductItem }.toTypedArray()
                } else {
                    __productItems = null
                }
            } else {
                __productItems = null
            }
            val __fromMyBag : Boolean
            if (bundle.containsKey("fromMyBag")) {
                __fromMyBag = bundle.getBoolean("fromMyBag")
            } else {
                __fromMyBag = false
            }
            val __fromPDP : Boolean
            if (bundle.containsKey("fromPDP")) {
                __fromPDP = bundle.getBoolean("fromPDP")
            } else {
                __fromPDP = false
            }
            // The values must follow the constructor's order exactly, since they are passed by
            // position.
            return StoreSelectorFragmentArgs(__brandOverride, __storeId, __skuId, __productItems, __fromMyBag, __fromPDP)
        }
    }
}
