/*
 * Defines every outcome the product detail screen can be handed, including loaded product data,
 * review snippets, option selection changes, add-to-bag enablement, and stock or loading signals.
 * Cases that carry data are data classes, so equal payloads compare equal, while cases without
 * data are singleton objects.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model

import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewSnippet
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.ProductDetailModel

sealed class ProductDetailState {
    data class OnProductDetailRetrieved(val data: ProductDetailModel) : ProductDetailState()

    data class OnProductReviewSnippetRetrieved(val data: ReviewSnippet) : ProductDetailState()

    data class OnSelectionChanged(
        val options: Set<PersonalizationOption>,
        val lastColorSelected: String = ""
    ) : ProductDetailState()

    /**
     * One state carries both whether adding is allowed and the errors behind that decision.
     */
    data class OnAddToBagButtonState(
        val enabled: Boolean,
        val errors: List<ProductDetailError>
    ) : ProductDetailState()

    data class OnRenneMexFetched(val data: List<Scheme>) : ProductDetailState()

    data class OnPersonalizationOptionError(val optionIndex: Int, val name: String?) : ProductDetailState()

    /**
     * These cases hold no data, so each has a single shared instance.
     */
    object OnProductOutOfStock : ProductDetailState()

    object OnDropShipItem : ProductDetailState()

    object OnLoading : ProductDetailState()

    object OnCompleted: ProductDetailState()
}
