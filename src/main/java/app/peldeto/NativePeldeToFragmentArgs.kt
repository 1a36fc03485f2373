/*
 * Rebuilds navigation arguments from a Bundle, reading the optional discoverList array as
 * parcelables and casting each element. A missing key gives null, and so does a key holding a null
 * array.
 */
package app.peldeto

import android.os.Bundle
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable

@Suppress("UNCHECKED_CAST")
data class NativePeldeToFragmentArgs(
    val discoverList: Array<DiscoverParcelable>? = null
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): NativePeldeToFragmentArgs {
            val __discoverList: Array<DiscoverParcelable>?
            bundle.classLoader = NativePeldeToFragmentArgs::class.java.classLoader
            if (bundle.containsKey("discoverList")) {
                val discoverList = bundle.getParcelableArray("discoverList")
                __discoverList = discoverList?.map {
                    (it as DiscoverParcelable)
                }?.toTypedArray()
            } else {
                __discoverList = null
            }
            return NativePeldeToFragmentArgs(__discoverList)
        }
    }
}
