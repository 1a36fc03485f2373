/*
 * Collects the product IDs reserved for card members across all configured brand prefixes, reads
 * them from the product detail flags and caches the merged set. The bag flag is checked first on
 * every call, so turning gated products off yields an empty set even when a cached set exists.
 */
package com.valvirex.velmedex.framework.cart

import com.valvirex.velmedex.domain.home.buy.cart.GetCardmemberExclusiveItemsUseCase as GetCardMemberExclusiveItemsUseCase
import com.valvirex.velmedex.domain.home.buy.cart.flags.BagFeatureFlagsHelper
import com.valvirex.velmedex.framework.home.browse.ProductDetailFeatureFlagHelper

class GetCardMemberExclusiveItemsUseCaseImpl(
    private val productDetailFeatureFlagHelper: ProductDetailFeatureFlagHelper,
    private val bagFeatureFlagsHelper: BagFeatureFlagsHelper,
    private val brandPrefixes: List<String>
) : GetCardMemberExclusiveItemsUseCase {

    /**
     * Null means no set has been built yet.
     */
    private var _cardMemberExclusiveProductIds: Set<String>? = null
    private fun getCardMemberExclusiveProductIds(): Set<String> {
        if (!isGatedProductsEnabled()) return emptySet()
        // An empty cached set counts as not built, so when no brand lists card member products,
        // the flag lookups run again on every call.
        if (_cardMemberExclusiveProductIds.isNullOrEmpty()) {
            val productIds = mutableListOf<String>()
            // For prefixes ["a", "b"] with lists [1, 2] and [2, 3], the merged set is {1, 2, 3}. A
            // brand whose gated products are null adds nothing.
            brandPrefixes.forEach { brandPrefix ->
                productIds.addAll(
                    productDetailFeatureFlagHelper.getGatedProducts(brandPrefix)?.cardMembers.orEmpty()
                )
            }
            _cardMemberExclusiveProductIds = productIds.toSet()
        }
        return _cardMemberExclusiveProductIds ?: emptySet()
    }

    private fun isGatedProductsEnabled(): Boolean = bagFeatureFlagsHelper.isGatedProductsExperienceEnabled

    override fun getItemIds(): Set<String> {
        return getCardMemberExclusiveProductIds()
    }
}
