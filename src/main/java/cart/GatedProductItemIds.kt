/*
 * Returns the card-member item ids of gated products, merged across every brand prefix, while the
 * gated-products flag is on, and an empty set while it is off. The merged set is cached, but the
 * flag is read on each call.
 */
package cart

import app.featureflags.SoldOutAndGatedProductsToggle
import com.valvirex.velmedex.domain.home.buy.cart.GetCardmemberExclusiveItemsUseCase
import com.valvirex.velmedex.domain.home.buy.cart.flags.BagFeatureFlagsHelper

class GatedProductItemIds(
    private val productDetailFeatureFlagHelper: SoldOutAndGatedProductsToggle,
    private val bagFeatureFlagsHelper: BagFeatureFlagsHelper,
    private val brandPrefixes: List<String>
) : GetCardmemberExclusiveItemsUseCase {

    override fun getItemIds(): Set<String> = computeItemIds()

    private var cachedItemIds: Set<String>? = null

    private fun computeItemIds(): Set<String> {
        return if (isGatedProductsEnabled()) {
            // An empty set counts as uncached, so an empty union is rebuilt on every call. For
            // example, if prefix A returns {1,2} and prefix B returns null, the cache holds {1,2}.
            if (cachedItemIds.isNullOrEmpty()) {
                cachedItemIds = buildSet {
                    brandPrefixes.forEach { prefix ->
                        addAll(productDetailFeatureFlagHelper.getGatedProducts(prefix)?.cardMembers ?: emptySet())
                    }
                }
            }
            cachedItemIds.orEmpty()
        } else {
            setOf()
        }
    }

    private fun isGatedProductsEnabled() = bagFeatureFlagsHelper.isGatedProductsExperienceEnabled
}
