/*
 * ImageViewHolder calls these on debounced taps and long presses of an image; a tap passes the
 * image it was bound to.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter

import com.valvirex.velmedex.domain.home.browse.search.model.ImagesModel

interface ProductCardEvents {
    fun onImageClick(image: ImagesModel)
    fun onImageLongClick()
}
