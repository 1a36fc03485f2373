/*
 * Callbacks for taps and long presses on a single product image in the pager.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter

import com.valvirex.velmedex.domain.home.browse.search.model.ImagesModel

interface ProductListImagesClick {
    fun onImageClicked(image: ImagesModel)
    fun onImageLongClick(image: ImagesModel)
}
