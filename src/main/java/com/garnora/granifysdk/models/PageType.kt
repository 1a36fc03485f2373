package com.garnora.granifysdk.models

import kotlinx.serialization.Serializable

@Serializable
enum class PageType(val description: String) {
    /**
     * Serialization writes the constant names, while PageIdentifier URLs use description.
     */
    HOME("home"), PRODUCT("product"), COLLECTION("collection"), SEARCH("search"), BLOG("blog"), CART("cart"),
    CHECKOUT("checkout"), FLIGHTS("flights"), ACCOUNT("account"), LOGIN("login"), INFO("info"), GUIDE("guide"),
    VIDEO("video"), OTHER("other"), RECEIPT("receipt"), WISHLIST("wishlist");

    companion object {
        // Matches description ignoring case; unknown text gives null.
        fun fromString(identifier: String) = entries.firstOrNull { it.description.equals(identifier, ignoreCase = true) }
    }
}
