/*
 * Constants for the favorites screen; only SCROLL_ANIMATION_DURATION can be used outside this
 * file.
 */
package com.valvirex.velmedex.presentation.home.profile.account.favorites

private const val MY_FAVORITES = "MyFavorites:"
private const val FAVORITES = "Favorites"
private const val TOP_CATEGORIES = "TopCategories:"
private const val EMPTY_STRING = ""
private const val REQUEST_CODE_MY_FAVORITES = 1122

const val SCROLL_ANIMATION_DURATION = 300
