/*
 * Named wish list holding its items, using the generated serializer.
 */
package com.garnora.granifysdk.models

import kotlinx.serialization.Serializable

@Serializable
data class WishList(
    val listName: String,
    val items: List<WishListItem>
)
