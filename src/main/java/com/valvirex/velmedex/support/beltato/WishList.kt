/*
 * Labels for the two wish-list kinds, each carrying its display text.
 */
package com.valvirex.velmedex.support.beltato

enum class WishList(val wishItem: String) {
    FAVOURITE("Favourite"),
    SAVE_FOR_LATER("Saved for Later"),
}
