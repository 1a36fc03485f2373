/*
 * Carries the arguments of a navigation destination: a required shareLink plus four optional
 * strings. toBundle and toSavedStateHandle write each field under a key equal to its name.
 * fromBundle and fromSavedStateHandle read them back with the same rules: a missing required key
 * throws, a missing optional key takes its default, and any key that is present with a null value
 * throws. The key strings are repeated in every method, so they must be kept in step.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * shareLink is the only parameter without a default, and it comes first, so positional
 * construction places it ahead of productId.
 */
data class ProductReviewsBottomSheetArgs(
    val shareLink: String,
    val productId: String = "",
    val productTitle: String = "",
    val productImageUrl: String = "",
    val pageNameApp: String = "\"\""
) : NavArgs {
    /**
     * The write order differs from the constructor order, which is harmless because every value is
     * looked up by key.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("productId", this@ProductReviewsBottomSheetArgs.productId)
        putString("shareLink", this@ProductReviewsBottomSheetArgs.shareLink)
        putString("productTitle", this@ProductReviewsBottomSheetArgs.productTitle)
        putString("productImageUrl", this@ProductReviewsBottomSheetArgs.productImageUrl)
        putString("pageNameApp", this@ProductReviewsBottomSheetArgs.pageNameApp)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("productId", this@ProductReviewsBottomSheetArgs.productId)
        set("shareLink", this@ProductReviewsBottomSheetArgs.shareLink)
        set("productTitle", this@ProductReviewsBottomSheetArgs.productTitle)
        set("productImageUrl", this@ProductReviewsBottomSheetArgs.productImageUrl)
        set("pageNameApp", this@ProductReviewsBottomSheetArgs.pageNameApp)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductReviewsBottomSheetArgs {
            bundle.classLoader = ProductReviewsBottomSheetArgs::class.java.classLoader
            val __productId : String?
            if (bundle.containsKey("productId")) {
                __productId = bundle.getString("productId")
                // Only an absent key gets the default. For example, a bundle with no productId
                // yields "", while one holding productId mapped to null throws.
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
                }
            } else {
                __productId = ""
            }
            val __shareLink : String?
            if (bundle.containsKey("shareLink")) {
                __shareLink = bundle.getString("shareLink")
                if (__shareLink == null) {
                    throw IllegalArgumentException("Argument \"shareLink\" is marked as non-null but was passed a null value.")
                }
            } else {
                // shareLink has no fallback, so a bundle built with only the optional keys cannot
                // produce args.
                throw IllegalArgumentException("Required argument \"shareLink\" is missing and does not have an android:defaultValue")
            }
            val __productTitle : String?
            if (bundle.containsKey("productTitle")) {
                __productTitle = bundle.getString("productTitle")
                if (__productTitle == null) {
                    throw IllegalArgumentException("Argument \"productTitle\" is marked as non-null but was passed a null value.")
                }
            } else {
                __productTitle = ""
            }
            val __productImageUrl : String?
            if (bundle.containsKey("productImageUrl")) {
                __productImageUrl = bundle.getString("productImageUrl")
                if (__productImageUrl == null) {
                    throw IllegalArgumentException("Argument \"productImageUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                __productImageUrl = ""
            }
            val __pageNameApp : String?
            if (bundle.containsKey("pageNameApp")) {
                __pageNameApp = bundle.getString("pageNameApp")
                if (__pageNameApp == null) {
                    throw IllegalArgumentException("Argument \"pageNameApp\" is marked as non-null but was passed a null value.")
                }
            } else {
                // This is the same quoted value as the constructor default, so args built without
                // pageNameApp and args read from a bundle lacking that key agree.
                __pageNameApp = "\"\""
            }
            // Arguments are passed by position in constructor order, with shareLink first.
            // Swapping two of these strings would still compile but would mix up the fields.
            return ProductReviewsBottomSheetArgs(__shareLink, __productId, __productTitle,
                    __productImageUrl, __pageNameApp)

        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductReviewsBottomSheetArgs
                {
            // No class loader is set here because values are taken directly from the handle. The
            // null and missing-key rules match fromBundle field for field.
            val __productId : String?
            if (savedStateHandle.contains("productId")) {
                __productId = savedStateHandle["productId"]
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
                }
            } else {
                __productId = ""
            }
            val __shareLink : String?
            if (savedStateHandle.contains("shareLink")) {
                __shareLink = savedStateHandle["shareLink"]
                if (__shareLink == null) {
                    throw IllegalArgumentException("Argument \"shareLink\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shareLink\" is missing and does not have an android:defaultValue")
            }
            val __productTitle : String?
            if (savedStateHandle.contains("productTitle")) {
                __productTitle = savedStateHandle["productTitle"]
                if (__productTitle == null) {
                    throw IllegalArgumentException("Argument \"productTitle\" is marked as non-null but was passed a null value")
                }
            } else {
                __productTitle = ""
            }
            val __productImageUrl : String?
            if (savedStateHandle.contains("productImageUrl")) {
                __productImageUrl = savedStateHandle["productImageUrl"]
                if (__productImageUrl == null) {
                    throw IllegalArgumentException("Argument \"productImageUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                __productImageUrl = ""
            }
            val __pageNameApp : String?
            if (savedStateHandle.contains("pageNameApp")) {
                __pageNameApp = savedStateHandle["pageNameApp"]
                if (__pageNameApp == null) {
                    throw IllegalArgumentException("Argument \"pageNameApp\" is marked as non-null but was passed a null value")
                }
            } else {
                __pageNameApp = "\"\""
            }
            // Fields are passed in the same order as in fromBundle, so both readers build the same
            // instance from the same set of keys.
            return ProductReviewsBottomSheetArgs(__shareLink, __productId, __productTitle,
                    __productImageUrl, __pageNameApp)
        }
    }
}
