/*
 * Carries the arguments of a navigation destination: a required array of InfoTabsModel and a
 * mergeType string that defaults to empty. toBundle and toSavedStateHandle write both values under
 * the keys "infoTabs" and "mergeType". The companion readers rebuild an instance from those same
 * keys, so renaming a key means changing every writer and reader together.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.InfoTabsModel

/**
 * Because this is a data class, equals and hashCode compare infoTabs by array reference, so two
 * instances holding equal tabs in different arrays are not equal.
 */
data class ProductInfoFragmentArgs(
    val infoTabs: Array<InfoTabsModel>,
    val mergeType: String = ""
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelableArray("infoTabs", this@ProductInfoFragmentArgs.infoTabs)
        putString("mergeType", this@ProductInfoFragmentArgs.mergeType)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("infoTabs", this@ProductInfoFragmentArgs.infoTabs)
        set("mergeType", this@ProductInfoFragmentArgs.mergeType)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductInfoFragmentArgs {
            // Set before reading so the bundle can unmarshal the InfoTabsModel parcelables with
            // this class's loader.
            bundle.classLoader = ProductInfoFragmentArgs::class.java.classLoader
            val __infoTabs : Array<InfoTabsModel>?
            if (bundle.containsKey("infoTabs")) {
                // Each element is cast to InfoTabsModel, so an element of another Parcelable type
                // throws ClassCastException here. An empty stored array gives an empty infoTabs.
                __infoTabs = bundle.getParcelableArray("infoTabs")?.map {
                        it as InfoTabsModel
                    }?.toTypedArray()
                if (__infoTabs == null) {
                    throw IllegalArgumentException("Argument \"infoTabs\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"infoTabs\" is missing and does not have an android:defaultValue")
            }
            val __mergeType : String?
            if (bundle.containsKey("mergeType")) {
                __mergeType = bundle.getString("mergeType")
                if (__mergeType == null) {
                    throw IllegalArgumentException("Argument \"mergeType\" is marked as non-null but was passed a null value.")
                }
            } else {
                // An absent key takes the constructor default of empty, but a key that is present
                // with a null value still throws above.
                __mergeType = ""
            }
            return ProductInfoFragmentArgs(__infoTabs, __mergeType)

        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductInfoFragmentArgs {
            val __infoTabs : Array<InfoTabsModel>?
            if (savedStateHandle.contains("infoTabs")) {
                // Reads back the array object that toSavedStateHandle stored and casts each
                // element, the same way fromBundle does.
                __infoTabs = savedStateHandle.get<Array<Parcelable>>("infoTabs")?.map {
                        it as InfoTabsModel
                    }?.toTypedArray()
                if (__infoTabs == null) {
                    throw IllegalArgumentException("Argument \"infoTabs\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"infoTabs\" is missing and does not have an android:defaultValue")
            }
            val __mergeType : String?
            if (savedStateHandle.contains("mergeType")) {
                __mergeType = savedStateHandle["mergeType"]
                if (__mergeType == null) {
                    throw IllegalArgumentException("Argument \"mergeType\" is marked as non-null but was passed a null value")
                }
            } else {
                __mergeType = ""
            }
            return ProductInfoFragmentArgs(__infoTabs, __mergeType)
        }
    }
}
