/*
 * Carries the seven string arguments of the product reviews screen and converts them to and from a
 * Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write every field under a key
 * equal to its property name, and fromBundle and fromSavedStateHandle read those same keys back,
 * so a key renamed in one method must be renamed in its partner. An absent key yields the
 * constructor default, while a key that is present with a null value is rejected for every
 * argument except shareLink.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every property has a default, so a no-argument ProductReviewsFragmentArgs() is valid and equals
 * what the from methods build from an empty container.
 */
data class ProductReviewsFragmentArgs(
    val productId: String = "",
    val styleId: String = "",
    val shareLink: String? = null,
    val productTitle: String = "",
    val productImageUrl: String = "",
    val productName: String = "\"\"",
    val pageNameApp: String = "\"\""
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Every key is written, including shareLink when it is null, so a round trip through
        // fromBundle finds the key present and keeps null instead of failing.
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putString("styleId", this.styleId)
        result.putString("shareLink", this.shareLink)
        result.putString("productTitle", this.productTitle)
        result.putString("productImageUrl", this.productImageUrl)
        result.putString("productName", this.productName)
        result.putString("pageNameApp", this.pageNameApp)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Uses the same keys as toBundle, and a null shareLink is stored as a present key holding
        // null.
        result.set("productId", this.productId)
        result.set("styleId", this.styleId)
        result.set("shareLink", this.shareLink)
        result.set("productTitle", this.productTitle)
        result.set("productImageUrl", this.productImageUrl)
        result.set("productName", this.productName)
        result.set("pageNameApp", this.pageNameApp)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductReviewsFragmentArgs {
            // Points the bundle at this class's loader before any read, which changes the caller's
            // bundle as a side effect.
            bundle.classLoader = ProductReviewsFragmentArgs::class.java.classLoader
            return ProductReviewsFragmentArgs(
                productId = if (bundle.containsKey("productId")) {
                    // A present key holding null throws IllegalArgumentException instead of using
                    // the default; for example a bundle mapping productId to null fails, while a
                    // bundle with no productId key gives an empty string.
                    bundle.getString("productId") ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                styleId = if (bundle.containsKey("styleId")) {
                    bundle.getString("styleId") ?: throw IllegalArgumentException("Argument \"styleId\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                shareLink = if (bundle.containsKey("shareLink")) {
                    // shareLink is the only nullable argument, so a stored null is accepted and an
                    // absent key also gives null.
                    bundle.getString("shareLink")
                } else {
                    null
                },
                productTitle = if (bundle.containsKey("productTitle")) {
                    bundle.getString("productTitle") ?: throw IllegalArgumentException("Argument \"productTitle\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                productImageUrl = if (bundle.containsKey("productImageUrl")) {
                    bundle.getString("productImageUrl") ?: throw IllegalArgumentException("Argument \"productImageUrl\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                },
                productName = if (bundle.containsKey("productName")) {
                    bundle.getString("productName") ?: throw IllegalArgumentException("Argument \"productName\" is marked as non-null but was passed a null value.")
                } else {
                    "\"\""
                },
                pageNameApp = if (bundle.containsKey("pageNameApp")) {
                    bundle.getString("pageNameApp") ?: throw IllegalArgumentException("Argument \"pageNameApp\" is marked as non-null but was passed a null value.")
                } else {
                    "\"\""
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductReviewsFragmentArgs {
            // Mirrors fromBundle key for key with the same absent and null rules, but needs no
            // class loader step before reading.
            return ProductReviewsFragmentArgs(
                productId = if (savedStateHandle.contains("productId")) {
                    savedStateHandle.get<String>("productId") ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
                styleId = if (savedStateHandle.contains("styleId")) {
                    savedStateHandle.get<String>("styleId") ?: throw IllegalArgumentException("Argument \"styleId\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
                shareLink = if (savedStateHandle.contains("shareLink")) {
                    savedStateHandle.get<String>("shareLink")
                } else {
                    null
                },
                productTitle = if (savedStateHandle.contains("productTitle")) {
                    savedStateHandle.get<String>("productTitle") ?: throw IllegalArgumentException("Argument \"productTitle\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
                productImageUrl = if (savedStateHandle.contains("productImageUrl")) {
                    savedStateHandle.get<String>("productImageUrl") ?: throw IllegalArgumentException("Argument \"productImageUrl\" is marked as non-null but was passed a null value")
                } else {
                    ""
                },
                productName = if (savedStateHandle.contains("productName")) {
                    savedStateHandle.get<String>("productName") ?: throw IllegalArgumentException("Argument \"productName\" is marked as non-null but was passed a null value")
                } else {
                    "\"\""
                },
                pageNameApp = if (savedStateHandle.contains("pageNameApp")) {
                    savedStateHandle.get<String>("pageNameApp") ?: throw IllegalArgumentException("Argument \"pageNameApp\" is marked as non-null but was passed a null value")
                } else {
                    "\"\""
                }
            )
        }
    }
}
