/*
 * Carries the four navigation arguments of the in-store product detail screen and converts them to
 * and from a Bundle or a SavedStateHandle under the same string keys. The two to-methods write
 * every field, nulls included, and the two from-methods read them back, so a round trip gives an
 * equal instance. A missing key falls back to the constructor default: an empty string for
 * productId and styleId, and null for brand and productSource.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class InStoreProductDetailFragmentArgs(
    val productId: String = "",
    val styleId: String = "",
    val brand: String? = null,
    val productSource: String? = null
) : NavArgs {
    /**
     * Every key is written even when its value is null, so fromBundle later finds the key present,
     * and a null brand or productSource reads back as null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putString("styleId", this.styleId)
        result.putString("brand", this.brand)
        result.putString("productSource", this.productSource)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["productId"] = this.productId
        result["styleId"] = this.styleId
        result["brand"] = this.brand
        result["productSource"] = this.productSource
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InStoreProductDetailFragmentArgs {
            // The class loader is set before any value is read, so values in the Bundle are
            // unmarshalled with this class's loader.
            bundle.setClassLoader(InStoreProductDetailFragmentArgs::class.java.classLoader)
            val productId: String
            if (bundle.containsKey("productId")) {
                // A key that is present with a null value throws instead of defaulting; only an
                // absent key gives the empty string.
                productId = bundle.getString("productId") ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
            } else {
                productId = ""
            }

            val styleId: String
            if (bundle.containsKey("styleId")) {
                styleId = bundle.getString("styleId") ?: throw IllegalArgumentException("Argument \"styleId\" is marked as non-null but was passed a null value.")
            } else {
                styleId = ""
            }

            // brand and productSource come back as null both when the key is absent and when it
            // was stored as null.
            return InStoreProductDetailFragmentArgs(productId, styleId, if (bundle.containsKey("brand")) bundle.getString("brand") else null, if (bundle.containsKey("productSource")) bundle.getString("productSource") else null)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InStoreProductDetailFragmentArgs {
            val productId: String
            if (savedStateHandle.contains("productId")) {
                // Same rule as fromBundle: a present key with a null value throws, and an absent
                // key gives an empty string.
                productId = savedStateHandle.get<String>("productId") ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
            } else {
                productId = ""
            }

            val styleId: String
            if (savedStateHandle.contains("styleId")) {
                styleId = savedStateHandle.get<String>("styleId") ?: throw IllegalArgumentException("Argument \"styleId\" is marked as non-null but was passed a null value")
            } else {
                styleId = ""
            }

            return InStoreProductDetailFragmentArgs(productId, styleId, if (savedStateHandle.contains("brand")) savedStateHandle.get<String>("brand") else null, if (savedStateHandle.contains("productSource")) savedStateHandle.get<String>("productSource") else null)
        }
    }
}
