/*
 * Reads the product-info screen's arguments from a Bundle. The info tabs array is required and
 * non-null, while merge type is optional and defaults to an empty string when its key is absent.
 */
package app.navargs

import android.os.Bundle
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.InfoTabsModel
import androidx.navigation.NavArgs

/**
 * Because infoTabs is an array, the data class's generated equals and hashCode compare it by
 * reference, not by content.
 */
data class ProductInfoFragmentArgs(
    val infoTabs: Array<InfoTabsModel>,
    val mergeType: String,
) : NavArgs {
    companion object ProductInfoFragmentArgsCompanion {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductInfoFragmentArgs {
            bundle.classLoader = ProductInfoFragmentArgs::class.java.classLoader
            val infoTabsValue: Array<InfoTabsModel>
            if (bundle.containsKey("infoTabs")) {
                val parcelableArray = bundle.getParcelableArray("infoTabs")
                // The Bundle yields Array<Parcelable>, so each element is cast and copied into a
                // typed array, and an element that is not InfoTabsModel throws ClassCastException.
                infoTabsValue = parcelableArray?.map { it as InfoTabsModel }?.toTypedArray() ?: throw IllegalArgumentException("Argument \"infoTabs\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"infoTabs\" is missing and does not have an android:defaultValue")
            }
            val mergeTypeValue: String
            if (bundle.containsKey("mergeType")) {
                mergeTypeValue = bundle.getString("mergeType") ?: throw IllegalArgumentException("Argument \"mergeType\" is marked as non-null but was passed a null value.")
            } else {
                // Only an absent key gets the default, because a key present with a null value has
                // already thrown above.
                mergeTypeValue = ""
            }
            return ProductInfoFragmentArgs(infoTabs = infoTabsValue, mergeType = mergeTypeValue)
        }
    }
}
