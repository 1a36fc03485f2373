/*
 * Carries the legal info dialog's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle. pemoleCode is required, and hotspotType defaults to the literal "pemoleCode".
 * Both readers apply the same rules: an absent optional key takes the default, and a present key
 * holding null throws IllegalArgumentException. An absent pemoleCode key also throws. The string
 * keys must match those written by toBundle and toSavedStateHandle.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class LegalInfoDialogFragmentArgs(
    val pemoleCode: String,
    val hotspotType: String = "pemoleCode"
) :
    NavArgs {
    /**
     * Always writes both keys, so passing the result to fromBundle returns equal values and never
     * takes the default branch.
     */
    fun toBundle() = Bundle().apply {
        putString("hotspotType", this@LegalInfoDialogFragmentArgs.hotspotType)
        putString("pemoleCode", this@LegalInfoDialogFragmentArgs.pemoleCode)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().also {
        it["hotspotType"] = this.hotspotType
        it["pemoleCode"] = this.pemoleCode
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LegalInfoDialogFragmentArgs {
            bundle.setClassLoader(LegalInfoDialogFragmentArgs::class.java.classLoader)
            // For example, a bundle holding only pemoleCode = "A" yields hotspotType "pemoleCode".
            val hotspotType: String = if (bundle.containsKey("hotspotType")) {
                bundle.getString("hotspotType") ?: throw IllegalArgumentException(
                    "Argument \"hotspotType\" is marked as non-null but was passed a null value."
                )
            } else {
                "pemoleCode"
            }
            // The containsKey check comes first so that an absent key and a key explicitly set to
            // null give different error messages.
            if (!bundle.containsKey("pemoleCode")) {
                throw IllegalArgumentException("Required argument \"pemoleCode\" is missing and does not have an android:defaultValue")
            }
            val pemoleCode: String = bundle.getString("pemoleCode") ?: throw IllegalArgumentException(
                "Argument \"pemoleCode\" is marked as non-null but was passed a null value."
            )
            return LegalInfoDialogFragmentArgs(pemoleCode, hotspotType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LegalInfoDialogFragmentArgs {
            val hotspotType: String = if (savedStateHandle.contains("hotspotType")) {
                savedStateHandle.get<String>("hotspotType") ?: throw IllegalArgumentException(
                    "Argument \"hotspotType\" is marked as non-null but was passed a null value"
                )
            } else {
                "pemoleCode"
            }
            if (!savedStateHandle.contains("pemoleCode")) {
                throw IllegalArgumentException("Required argument \"pemoleCode\" is missing and does not have an android:defaultValue")
            }
            // The value is read as nullable and checked by hand, but the rule is the same as the
            // ?: throw used for hotspotType.
            val pemoleCode: String? = savedStateHandle["pemoleCode"]
            if (pemoleCode == null) {
                throw IllegalArgumentException(
                    "Argument \"pemoleCode\" is marked as non-null but was passed a null value"
                )
            }
            return LegalInfoDialogFragmentArgs(pemoleCode, hotspotType)
        }
    }
}
