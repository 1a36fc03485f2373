/*
 * Represents a product detail error, which carries either a label or, when unlabeled, a name.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model

sealed class ProductDetailError {
    data class LabeledError(
        val label: String
    ) : ProductDetailError()

    data class UnlabeledError(
        val name: String
    ) : ProductDetailError()
}
