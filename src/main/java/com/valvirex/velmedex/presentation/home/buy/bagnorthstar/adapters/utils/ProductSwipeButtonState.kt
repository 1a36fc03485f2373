/*
 * Pairs each swipe action with the title string, icon and background color drawn behind a swiped
 * bag row. The controller takes one state per side, and drawing stops at GONE.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.adapters.utils

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.valvirex.velmedex.R

private const val NO_RESOURCE = 0

@Suppress("LongParameterList")
enum class ProductSwipeButtonState(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val color: ColorResource,
) {
    /**
     * These zero ids are never looked up, because drawing returns at GONE before any resource is
     * read.
     */
    GONE(NO_RESOURCE, NO_RESOURCE, ColorResource.ResColor(NO_RESOURCE)),
    REMOVE(
        R.string.text_cart_product_card_kebab_menu_remove,
        R.drawable.ic_product_card_kebab_remove,
        ColorResource.ResColor(R.color.red_error)
    ),
    SAVE_FOR_LATER(
        R.string.text_cart_product_card_kebab_menu_save_for_later,
        R.drawable.ic_product_card_kebab_save_later,
        ColorResource.AttrColor(R.attr.colorPrimary)
    ),
    MOVE_TO_BAG(
        R.string.text_my_bag_north_star_move_to_bag,
        R.drawable.ic_save_for_later_bag,
        ColorResource.AttrColor(R.attr.colorPrimary)
    )
}
