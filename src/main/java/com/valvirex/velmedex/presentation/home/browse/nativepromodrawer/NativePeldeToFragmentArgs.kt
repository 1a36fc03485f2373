/*
 * Navigation arguments holding an optional array of DiscoverParcelable under the key discoverList.
 * toBundle and toSavedStateHandle write it out, and fromBundle and fromSavedStateHandle read it
 * back into a new instance, so both directions must use the same key.
 */
package com.valvirex.velmedex.presentation.home.browse.nativepromodrawer

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable

data class NativePeldeToFragmentArgs(
    val discoverList: Array<DiscoverParcelable>? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("discoverList", this.discoverList)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("discoverList", this.discoverList)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NativePeldeToFragmentArgs {
            // Setting the class loader lets the bundle unmarshal DiscoverParcelable elements
            // defined in the app.
            bundle.classLoader = NativePeldeToFragmentArgs::class.java.classLoader
            val __discoverList : Array<DiscoverParcelable>?
            if (bundle.containsKey("discoverList")) {
                // The stored array comes back typed as Parcelable, so each element is cast and a
                // new DiscoverParcelable array is built; a missing key and a stored null both give
                // null.
                @Suppress("UNCHECKED_CAST")
                __discoverList = bundle.getParcelableArray("discoverList")?.map { it as DiscoverParcelable }?.toTypedArray()
            } else {
                __discoverList = null
            }
            return NativePeldeToFragmentArgs(__discoverList)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NativePeldeToFragmentArgs {
            val __discoverList : Array<DiscoverParcelable>?
            if (savedStateHandle.contains("discoverList")) {
                // Same conversion as fromBundle, read from the handle instead.
                @Suppress("UNCHECKED_CAST")
                __discoverList = savedStateHandle.get<Array<Parcelable>>("discoverList")?.map { it as DiscoverParcelable }?.toTypedArray()
            } else {
                __discoverList = null
            }
            return NativePeldeToFragmentArgs(__discoverList)
        }
    }
}
