/*
 * Receives the page position whenever the user swipes the image pager.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter

interface ProductListImagesListener {
    fun trackColorSwatchSwiped(position: Int)
}
