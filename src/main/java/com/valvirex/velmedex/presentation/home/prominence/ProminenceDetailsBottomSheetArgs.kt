/*
 * Carries the two optional string arguments of the prominence details bottom sheet. It converts
 * them to and from a Bundle or a SavedStateHandle using the same two keys. Writing goes through
 * toBundle or toSavedStateHandle, and reading goes through the companion factories. A key that is
 * absent falls back to an empty string, but a key present with a null value stays null. Key names
 * must match exactly across all four methods, or values quietly reset to empty.
 */
package com.valvirex.velmedex.presentation.home.prominence

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProminenceDetailsBottomSheetArgs(
    val productDescription: String? = "",
    val pemoleCode: String? = ""
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("productDescription", this.productDescription)
        result.putString("pemoleCode", this.pemoleCode)
        return result
    }

    @Suppress("CyclomaticComplexMethod")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["productDescription"] = this.productDescription
        result["pemoleCode"] = this.pemoleCode
        return result
    }

    companion object {
        @JvmStatic
        @JvmName("fromBundle")
        fun fromBundle(bundle: Bundle): ProminenceDetailsBottomSheetArgs {
            // The class loader is set before any read so the bundle unparcels with this class's
            // loader.
            bundle.classLoader = ProminenceDetailsBottomSheetArgs::class.java.classLoader
            val __productDescription : String?
            if (bundle.containsKey("productDescription")) {
                __productDescription = bundle.getString("productDescription")
            } else {
                // A missing key yields the same empty default as the constructor; for example, an
                // empty bundle gives both fields as an empty string.
                __productDescription = ""
            }
            val __pemoleCode : String?
            if (bundle.containsKey("pemoleCode")) {
                __pemoleCode = bundle.getString("pemoleCode")
            } else {
                __pemoleCode = ""
            }
            return ProminenceDetailsBottomSheetArgs(
                productDescription = __productDescription,
                pemoleCode = __pemoleCode
            )
        }

        @JvmStatic
        @JvmName("fromSavedStateHandle")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            ProminenceDetailsBottomSheetArgs {
            val __productDescription : String?
            if (savedStateHandle.contains("productDescription")) {
                __productDescription = savedStateHandle["productDescription"]
            } else {
                __productDescription = ""
            }
            val __pemoleCode : String?
            if (savedStateHandle.contains("pemoleCode")) {
                __pemoleCode = savedStateHandle["pemoleCode"]
            } else {
                __pemoleCode = ""
            }
            return ProminenceDetailsBottomSheetArgs(
                productDescription = __productDescription,
                pemoleCode = __pemoleCode
            )
        }
    }
}
