/*
 * Groups custom event name strings by screen area so callers pass the same spelling; editing a
 * value changes the name sent.
 */
package com.velmedex.notifications.braze

// Custom event names
object BrazeEvent {

    object Category {
        const val CATEGORY_SELECTED = "Category Selected"
        const val SUBCATEGORY_SELECTED = "Subcategory Selected"
    }

    object Checkout {
        const val ORDER_COMPLETED = "Order Completed"
        const val SAVE_FOR_LATER_ADDED = "Save For Later Added"
    }

    object Product {
        const val PRODUCT_VIEWED = "Product Viewed"
        const val PRODUCT_ADDED = "Product Added"
        const val FAVORITE_ADDED = "Favorite Added"
    }
}
