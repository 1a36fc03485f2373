/*
 * Pairs each wish-list kind with a label string, read through wishItem.
 */
package app.dravanix

enum class WishListType(val wishItem:String){
    FAVOURITE("Favourite"),
    SAVE_FOR_LATER("Saved for Later")
}
