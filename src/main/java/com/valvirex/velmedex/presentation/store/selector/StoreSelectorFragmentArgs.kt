/*
 * Packs the options for opening the store selector into a Bundle or SavedStateHandle and reads
 * them back. The options are an optional brand override, a store id, an optional SKU, optional bag
 * product items and three origin flags. Every argument has a default (null, 0 or false), so the
 * readers never fail on a missing key and fall back to that default instead. The keys match the
 * property names and must stay the same across all four methods. Product items are stored as a
 * Parcelable array and rebuilt into a typed array when read, because the containers hand back only
 * Parcelable elements.
 */
package com.valvirex.velmedex.presentation.store.selector

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

/**
 * These defaults match the values the readers use for absent keys, so fromBundle(Bundle()) yields
 * the same field values as StoreSelectorFragmentArgs().
 */
data class StoreSelectorFragmentArgs(
    val brandOverride: String? = null,
    val storeId: Int = 0,
    val skuId: String? = null,
    val productItems: Array<MyBagUIModel.MyBagUIProductItem>? = null,
    val fromMyBag: Boolean = false,
    val fromPDP: Boolean = false,
    val fromPLP: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Every key is written even when its value is null or the default, so reading it back
        // restores the same field values.
        result.putString("brandOverride", this.brandOverride)
        result.putInt("storeId", this.storeId)
        result.putString("skuId", this.skuId)
        // The item array is stored as a Parcelable array; a null array is stored as a null value
        // under the key.
        result.putParcelableArray("productItems", this.productItems as Array<Parcelable>?)
        result.putBoolean("fromMyBag", this.fromMyBag)
        result.putBoolean("fromPDP", this.fromPDP)
        result.putBoolean("fromPLP", this.fromPLP)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("brandOverride", this.brandOverride)
        result.set("storeId", this.storeId)
        result.set("skuId", this.skuId)
        // The typed array goes in as it is; fromSavedStateHandle reads it as Array<Parcelable> and
        // copies it element by element.
        result.set("productItems", this.productItems)
        result.set("fromMyBag", this.fromMyBag)
        result.set("fromPDP", this.fromPDP)
        result.set("fromPLP", this.fromPLP)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreSelectorFragmentArgs {
            // The class loader is set so the bag item Parcelables in the array can be recreated
            // when they are read.
            bundle.setClassLoader(StoreSelectorFragmentArgs::class.java.getClassLoader())
            val __brandOverride : String?
            if (bundle.containsKey("brandOverride")) {
                // A key that is present but holds null gives null here, the same result as a
                // missing key.
                __brandOverride = bundle.getString("brandOverride")
            } else {
                __brandOverride = null
            }
            val __storeId : Int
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
            val __productItems : Array<MyBagUIModel.MyBagUIProductItem>?
            if (bundle.containsKey("productItems")) {
                // getParcelableArray returns Parcelable elements, not the item type, so a new
                // typed array is built by casting each element. For example, three stored
                // parcelables give a three-element array, and any element of another type throws
                // ClassCastException.
                val productItemsArray = bundle.getParcelableArray("productItems")
                if (productItemsArray != null) {
                    __productItems = Array(productItemsArray.size){
                        productItemsArray[it] as MyBagUIModel.MyBagUIProductItem
                        }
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
            val __fromPLP : Boolean
            if (bundle.containsKey("fromPLP")) {
                __fromPLP = bundle.getBoolean("fromPLP")
            } else {
                __fromPLP = false
            }
            return StoreSelectorFragmentArgs(__brandOverride, __storeId, __skuId, __productItems,
                    __fromMyBag, __fromPDP, __fromPLP)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): StoreSelectorFragmentArgs {
            val __brandOverride : String?
            if (savedStateHandle.contains("brandOverride")) {
                __brandOverride = savedStateHandle.get<String?>("brandOverride")
            } else {
                __brandOverride = null
            }
            // This is nullable because the handle can hold a null under the key. Unlike
            // fromBundle, a present key with a null value throws, while a missing key gives 0.
            val __storeId : Int?
            if (savedStateHandle.contains("storeId")) {
                __storeId = savedStateHandle["storeId"]
                if (__storeId == null) {
                    throw IllegalArgumentException("Argument \"storeId\" of type integer does not support null values")
                }
            } else {
                __storeId = 0
            }
            val __skuId : String?
            if (savedStateHandle.contains("skuId")) {
                __skuId = savedStateHandle.get<String?>("skuId")
            } else {
                __skuId = null
            }
            val __productItems : Array<MyBagUIModel.MyBagUIProductItem>?
            if (savedStateHandle.contains("productItems")) {
                // The array is read as Array<Parcelable> and copied element by element, so the
                // read works whether the typed array or a parcelable array was stored.
                val productItemsArray = savedStateHandle.get<Array<Parcelable>?>("productItems")
                if (productItemsArray != null) {
                    __productItems = Array(productItemsArray.size){
                        productItemsArray[it] as MyBagUIModel.MyBagUIProductItem
                    }
                } else {
                    __productItems = null
                }
            } else {
                __productItems = null
            }
            // Each flag uses the same check as storeId: a key that is present but null is an
            // error, and a missing key means false.
            val __fromMyBag : Boolean?
            if (savedStateHandle.contains("fromMyBag")) {
                __fromMyBag = savedStateHandle["fromMyBag"]
                if (__fromMyBag == null) {
                    throw IllegalArgumentException("Argument \"fromMyBag\" of type boolean does not support null values")
                }
            } else {
                __fromMyBag = false
            }
            val __fromPDP : Boolean?
            if (savedStateHandle.contains("fromPDP")) {
                __fromPDP = savedStateHandle["fromPDP"]
                if (__fromPDP == null) {
                    throw IllegalArgumentException("Argument \"fromPDP\" of type boolean does not support null values")
                }
            } else {
                __fromPDP = false
            }
            val __fromPLP : Boolean?
            if (savedStateHandle.contains("fromPLP")) {
                __fromPLP = savedStateHandle["fromPLP"]
                if (__fromPLP == null) {
                    throw IllegalArgumentException("Argument \"fromPLP\" of type boolean does not support null values")
                }
            } else {
                __fromPLP = false
            }
            return StoreSelectorFragmentArgs(__brandOverride, __storeId, __skuId, __productItems,
            __fromMyBag, __fromPDP, __fromPLP)
        }
    }
}
