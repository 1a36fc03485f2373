/*
 * Packages a full CertonaProductCarousel call as a composable function object, so the carousel can
 * be placed wherever a composable lambda is expected. It holds the screen, the recommendation
 * list, the request context and the rendering options. The request context is the product id, the
 * order-confirmation parameters, the bag items and a coroutine dispatcher. The callbacks and flags
 * match those of the other carousel lambdas.
 */
package com.valvirex.velmedex.presentation.certona.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.valvirex.velmedex.domain.certona.model.CertonaRecommendationInfo
import com.valvirex.velmedex.domain.certona.model.CertonaScreen
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.framework.certona.CertonaFeatureFlagHelperImpl
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.RecommendationsRequestParams
import kotlinx.coroutines.CoroutineDispatcher

/**
 * productId and orderConfirmationParams may be null and are passed on unchanged. myBagItems may be
 * empty, and nothing here checks it.
 */
class CertonaProductCarouselLambda8(
    private val onProductClick: (String, String, String, String) -> Unit,
    private val onFavoriteClick: (String, Boolean) -> Unit,
    private val certonaScreen: CertonaScreen,
    private val modifier: Modifier,
    private val items: List<CertonaRecommendationInfo>,
    private val productId: String?,
    private val orderConfirmationParams: RecommendationsRequestParams?,
    private val myBagItems: List<CartItem>,
    private val dispatcher: CoroutineDispatcher,
    private val certonaFeatureFlagHelper: CertonaFeatureFlagHelperImpl,
    private val isPriceFieldEnabled: Boolean,
    private val isMarketingFlagFieldEnabled: Boolean,
    private val isPercentageOffFieldEnabled: Boolean,
    private val isRatingsFieldEnabled: Boolean,
) : @Composable () -> Unit {
    /**
     * Each invocation builds the call from the same captured values, so the carousel gets no new
     * input until a new instance is made.
     */
    @Composable
    override fun invoke() = CertonaProductCarousel(
        onProductClick = onProductClick,
        onFavoriteClick = onFavoriteClick,
        certonaScreen = certonaScreen,
        modifier = modifier,
        items = items,
        productId = productId,
        orderConfirmationParams = orderConfirmationParams,
        myBagItems = myBagItems,
        dispatcher = dispatcher,
        certonaFeatureFlagHelper = certonaFeatureFlagHelper,
        isPriceFieldEnabled = isPriceFieldEnabled,
        isMarketingFlagFieldEnabled = isMarketingFlagFieldEnabled,
        isPercentageOffFieldEnabled = isPercentageOffFieldEnabled,
        isRatingsFieldEnabled = isRatingsFieldEnabled,
    )
}
