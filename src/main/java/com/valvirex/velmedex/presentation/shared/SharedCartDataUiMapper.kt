/*
 * Builds bag screen contents from shared cart data by gathering the afterpay copy, a shipping
 * header, a single-brand check, an optional tender shift message and the card-member-exclusive
 * item ids into one composed record, then handing that record to the current mapping strategy. The
 * strategy is mutable state: whichever one was set last both decides whether the tender shift
 * message is fetched and produces the final model. The sign-in and join-now callbacks supplied at
 * construction are wrapped into the shipping header's click handlers.
 */
package com.valvirex.velmedex.presentation.shared

import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.domain.extensions.isThereBackorderCartItem
import com.valvirex.velmedex.domain.home.buy.ShippingHeaderUseCase
import com.valvirex.velmedex.domain.home.buy.afterpay.MitaRoUseCase
import com.valvirex.velmedex.domain.home.buy.brandvalidation.SingleBrandBagValidatorUseCase
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.domain.home.buy.cart.GetCardmemberExclusiveItemsUseCase as GetCardMemberExclusiveItemsUseCase
import com.valvirex.velmedex.domain.home.buy.cart.model.CartDataComposedWithNewData
import com.valvirex.velmedex.domain.home.buy.cart.model.CartItem
import com.valvirex.velmedex.domain.home.buy.cart.model.SharedCartDataInfo
import com.valvirex.velmedex.domain.home.buy.cart.model.ShippingHeaderInfo
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.presentation.home.buy.bag.model.MyBagUIContentsModel
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.MyBagUiMapperStrategy
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.tendershiftvariations.MyBagUiMapperTenderShiftOrderSummaryNorthStar
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.tendershiftvariations.MyBagUiMapperTenderShiftRewardsNorthStar
import com.valvirex.velmedex.presentation.utils.BrandManager
import kotlinx.coroutines.flow.firstOrNull

class SharedCartDataUiMapper(
    private val mitaRoUseCase: MitaRoUseCase,
    private val signedInStatusUseCase: SignedInStatusUseCase,
    private val shippingHeaderUseCase: ShippingHeaderUseCase,
    private val singleBrandBagValidatorUseCase: SingleBrandBagValidatorUseCase<CartItem>,
    private val amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase,
    private val getCardMemberExclusiveItemsUseCase: GetCardMemberExclusiveItemsUseCase,
    private var myBagUiMapper: MyBagUiMapperStrategy<CartDataComposedWithNewData>,
    private val onSignIn: () -> Unit,
    private val onJoinNow: () -> Unit
) : SharedCartDataMapper {

    /**
     * Later mappings pick this up; each mapping reads the strategy twice, once for the tender
     * shift check and once at the end.
     */
    override fun setMapperBasedOnOptimizely(
        mapper: MyBagUiMapperStrategy<CartDataComposedWithNewData>
    ) {
        myBagUiMapper = mapper
    }

    override suspend fun cartDataToUiMapper(
        sharedCartData: SharedCartDataInfo
    ): MyBagUIContentsModel {
        // The backorder flag is derived from the same cart items, and the exclusive item ids are
        // requested here for the afterpay decision and requested again below for the composed
        // record.
        val mitaRo = mitaRoUseCase.getMitaRoState(
            cartItems = sharedCartData.cartData.cartItems,
            totalAmount = sharedCartData.cartData.orderSummary.estimatedTotal,
            bagType = sharedCartData.cartData.bagType,
            isThereBackorderCartItem = isThereBackorderCartItem(sharedCartData.cartData.cartItems),
            cardMemberExclusiveItems = getCardMemberExclusiveItemsUseCase.getItemIds()
        )

        // The header uses the cart's own threshold values, while the composed record below takes
        // freeShippingThreshold from the top level of the shared data.
        val shippingHeaderInfo =
            getShippingHeader(
                freeShippingThreshold = sharedCartData.cartData.freeShippingThreshold,
                markdownSubTotal = sharedCartData.cartData.markdownSubTotal,
                costUntilFreeShipping = sharedCartData.cartData.costUntilFreeShipping,
                bagSellerType = sharedCartData.cartData.bagSellerTypeObject
            )
        // Compares the cart items against the brand active at call time, so the same cart can give
        // different results under different brands.
        val isBagFromActiveBrand = singleBrandBagValidatorUseCase.isBagFromActiveBrand(
            sharedCartData.cartData.cartItems,
            BrandManager.INSTANCE.getCurrentBrand().brandCode
        )

        // Null for every strategy except the two tender shift variations, and also null when the
        // content lookup yields nothing.
        val tenderShiftMessage = if (!verifyGetTenderShiftMessage()) null else {
            getTenderShiftMessageFromAms()
        }

        val cardMemberExclusiveItemIdList = getCardMemberExclusiveItemsUseCase.getItemIds()

        val cartDataComposed = CartDataComposedWithNewData(
            cartData = sharedCartData.cartData,
            storesMap = sharedCartData.storesMap,
            freeShippingThreshold = sharedCartData.freeShippingThreshold,
            mitaRoState = mitaRo,
            isAuthenticated = sharedCartData.isAuthenticated,
            pointsConversionList = sharedCartData.pointsConversionList,
            shippingHeaderInfo = shippingHeaderInfo,
            activePoints = sharedCartData.activePoints,
            wallet = sharedCartData.wallet,
            mtlOffers = sharedCartData.mtlOffers,
            isSingleBrandedBagAndMatchesWithCurrentBrand = isBagFromActiveBrand,
            tenderShiftMessage = tenderShiftMessage,
            cardmemberExclusiveItems = cardMemberExclusiveItemIdList
        )
        // The final model is produced entirely by whichever strategy is current at this point.
        return myBagUiMapper.getMyBagUiItems(cartDataComposed)
    }

    private suspend fun getShippingHeader(
        freeShippingThreshold: Double,
        markdownSubTotal: Double,
        costUntilFreeShipping: Double,
        bagSellerType: BagSellerType
    ): ShippingHeaderInfo {
        // The signed-in status selects which content text the header gets; a null text becomes an
        // empty string so the header always carries a string.
        val status = signedInStatusUseCase.getStatus()
        val shippingHeaderText = shippingHeaderUseCase.getShippingHeaderFromAms(
            status, costUntilFreeShipping, bagSellerType
        )
        // The click lambdas call the private wrappers, so the constructor callbacks run only when
        // a click happens, not when the header is built.
        return ShippingHeaderInfo(
            header = shippingHeaderText.orEmpty(),
            freeShippingThreshold = freeShippingThreshold,
            markdownSubTotal = markdownSubTotal,
            costUntilFreeShipping = costUntilFreeShipping,
            signInCallback = { onSignIn() },
            joinNowCallBack = { onJoinNow() },
        )
    }

    private fun onSignIn() {
        onSignIn.invoke()
    }

    private fun onJoinNow() {
        onJoinNow.invoke()
    }

    // Only the tender shift variations show the message from AMS
    private fun verifyGetTenderShiftMessage() =
        myBagUiMapper is MyBagUiMapperTenderShiftOrderSummaryNorthStar ||
            myBagUiMapper is MyBagUiMapperTenderShiftRewardsNorthStar

    private suspend fun getTenderShiftMessageFromAms(): String? {
        // Takes only the first emission of the content flow; if the flow completes without
        // emitting, firstOrNull gives null.
        val model =
            amsKeyValueLocalContentUseCase.getLocalContent(AmsSupportedKeys.TENDER_SHIFT_MESSAGE)
                .firstOrNull()

        // A missing model or a missing key both yield null, which leaves the message absent in the
        // composed record.
        return model?.getValue(AmsSupportedKeys.TENDER_SHIFT_MESSAGE)
    }
}
