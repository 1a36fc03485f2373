/*
 * Builds an accessibility description from an option, its one-based number and the total option
 * count.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.viewholder

import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductOptionsUIModel

interface ViewHolderContentDescriptor {
    fun buildContentDescription(option: ProductOptionsUIModel, optionNumber: Int, totalOptions: Int): String
}
