/*
 * ImageAdapter calls this with the pager position while a user-started swipe settles.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter

interface ProductCardActions {
    fun onPageChanged(position: Int)
}
