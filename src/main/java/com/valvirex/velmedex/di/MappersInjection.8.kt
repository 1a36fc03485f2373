/*
 * Exposes the app's converter objects from its data, domain, framework and presentation packages
 * through read-only properties on one companion object, so callers can write MappersInjection.name
 * without creating an instance. Each property uses Kotlin's `by` syntax to pass every read to its
 * own delegate object. That delegate, not this class, decides when an instance is built and
 * whether later reads get the same one. The class extends UseCasesInjection, which puts these
 * properties in the same inheritance chain as the use-case wiring.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.data.home.profile.account.address.ShippingAddressDataMapper
import com.valvirex.velmedex.data.home.profile.account.myorders.mapper.MyOrderDetailsDataMapper
import com.valvirex.velmedex.data.home.profile.account.myorders.mapper.MyOrderTrackingDataMapper
import com.valvirex.velmedex.data.home.shared.mapper.MyBagDataMapper
import com.valvirex.velmedex.domain.home.buy.cart.mapper.EstShipDateFormatter
import com.valvirex.velmedex.domain.home.buy.cart.mapper.OutOfStockItemMapper
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.PriceRangeMapper
import com.valvirex.velmedex.framework.home.browse.shop.favorites.FavoritesDataMapper
import com.valvirex.velmedex.framework.home.browse.shop.rennemex.mapper.RenneMexDataMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.RedeemingStatusMessageUiMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.EmptyCartRecommendationsUIMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.FavoritesRecommendationsUIMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.EstShipDateMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.MyBagNorthStarProductCardUIMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardSavingsPopupUiMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.outofstock.ProductNotificationsOutOfStockUiMapper
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.helpers.MyBagUiMapperMessageProvider
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.ordersummaryvariations.MyBagOrderSummaryUiMapperWithSavingsBreakdown
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.tendershiftvariations.MyBagUiMapperTenderShiftOrderSummaryNorthStar
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.tendershiftvariations.MyBagUiMapperTenderShiftRewardsNorthStar
import com.valvirex.velmedex.presentation.home.buy.common.helper.ProductTypeMapperHelper
import com.valvirex.velmedex.presentation.home.buy.common.mapper.FormAddressCheckoutAddressMapper
import com.valvirex.velmedex.presentation.home.buy.common.mapper.PointsConversionMapper
import com.valvirex.velmedex.presentation.home.buy.rewards.PromoRewardsUiMapper
import com.valvirex.velmedex.presentation.home.buy.rewards.mapper.PromotionDescriptionUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.mapper.MyOrderDetailsItemParcelableMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.mapper.MyOrderDetailsParcelableMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.mapper.MyOrderTrackingParcelableMapper
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysFlowMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationCardmemberExclusiveUiMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationNorthStarUiMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationsWithDecorationItemUiMapper

/**
 * Abstract, so it can't be created on its own. Everything it adds lives in the companion, which
 * needs no instance of this class or of any subclass.
 */
abstract class MappersInjection : UseCasesInjection() {

    /**
     * There is one companion per class, so every caller in the process reads through the same
     * delegate objects.
     */
    companion object {
        /**
         * No backing field is stored here. Each read calls getValue on the named delegate, so
         * changing which delegate a line names changes what every caller receives. The delegate's
         * getValue must return something assignable to the declared type, or the line won't
         * compile.
         */
        val emptyCartRecommendationsUIMapper: EmptyCartRecommendationsUIMapper
            by emptyCartRecommendationsUIMapperDelegate
        /**
         * Types from the framework, data, domain and presentation packages sit side by side. Code
         * that can see this class reaches all of them, whichever layer it belongs to.
         */
        val favoritesDataMapper: FavoritesDataMapper
            by favoritesDataMapperDelegate
        val favoritesRecommendationsUIMapper: FavoritesRecommendationsUIMapper
            by favoritesRecommendationsUIMapperDelegate
        val formAddressMapper: FormAddressMapper
            by formAddressMapperDelegate
        val formAddressCheckoutMapper: FormAddressCheckoutAddressMapper
            by formAddressCheckoutMapperDelegate
        val myBagDataMapper: MyBagDataMapper
            by myBagDataMapperDelegate
        val myBagNorthStarProductCardUIMapper: MyBagNorthStarProductCardUIMapper
            by myBagNorthStarProductCardUIMapperDelegate
        val myBagUiMapperMessageProvider: MyBagUiMapperMessageProvider
            by myBagUiMapperMessageProviderDelegate
        /**
         * The two TenderShift variations have separate properties and separate delegates. Nothing
         * here picks between them; that choice belongs to whoever reads them.
         */
        val myBagUiMapperTenderShiftOrderSummaryNorthStar: MyBagUiMapperTenderShiftOrderSummaryNorthStar
            by myBagUiMapperTenderShiftOrderSummaryNorthStarDelegate
        val myBagUiMapperTenderShiftRewardsNorthStar: MyBagUiMapperTenderShiftRewardsNorthStar
            by myBagUiMapperTenderShiftRewardsNorthStarDelegate
        /**
         * Internal, so only code in the same Kotlin module can read it. Widening or narrowing this
         * modifier changes which modules compile against it.
         */
        internal val myBagOrderSummaryUiMapperWithSavingsBreakdown: MyBagOrderSummaryUiMapperWithSavingsBreakdown
            by myBagOrderSummaryUiMapperWithSavingsBreakdownDelegate
        val myOrderDetailsDataMapper: MyOrderDetailsDataMapper
            by myOrderDetailsDataMapperDelegate
        val myOrderDetailsItemParcelableMapper: MyOrderDetailsItemParcelableMapper
            by myOrderDetailsItemParcelableMapperDelegate
        val myOrderDetailsParcelableMapper: MyOrderDetailsParcelableMapper
            by myOrderDetailsParcelableMapperDelegate
        val myOrderTrackingDataMapper: MyOrderTrackingDataMapper
            by myOrderTrackingDataMapperDelegate
        val myOrderTrackingParcelableMapper: MyOrderTrackingParcelableMapper
            by myOrderTrackingParcelableMapperDelegate
        /**
         * Like the rest, this is a val with a delegate and no setter. Code outside can't swap the
         * instance, and only the delegate controls what is returned.
         */
        val openBarclaysFlowMapper: OpenBarclaysFlowMapper
            by openBarclaysFlowMapperDelegate
        /**
         * Internal like the savings-breakdown mapper, so it is reachable only within this module.
         * Its place in the list doesn't affect access or when it is created.
         */
        internal val estShipDateFormatter: EstShipDateFormatter
            by estShipDateFormatterDelegate
        internal val estShipDateMapper: EstShipDateMapper
            by estShipDateMapperDelegate
        /**
         * Reading one property never triggers a read of another here. Any work a delegate does
         * happens only when its own property is read.
         */
        val outOfStockItemMapper: OutOfStockItemMapper
            by outOfStockItemMapperDelegate
        val pointsConversionMapper: PointsConversionMapper
            by pointsConversionMapperDelegate
        val priceRangeMapper: PriceRangeMapper
            by priceRangeMapperDelegate
        val productCardMenuOptionsUIMapper: ProductCardMenuOptionsUIMapper
            by productCardMenuOptionsUIMapperDelegate
        val productCardSavingsPopupUiMapper: ProductCardSavingsPopupUiMapper
            by productCardSavingsPopupUiMapperDelegate
        val productNotificationCardmemberExclusiveUiMapper: ProductNotificationCardmemberExclusiveUiMapper
            by productNotificationCardmemberExclusiveUiMapperDelegate
        val productNotificationNorthStarUiMapper: ProductNotificationNorthStarUiMapper
            by productNotificationNorthStarUiMapperDelegate
        val productNotificationsOutOfStockUiMapper: ProductNotificationsOutOfStockUiMapper
            by productNotificationsOutOfStockUiMapperDelegate
        val productNotificationsWithDecorationItemUiMapper: ProductNotificationsWithDecorationItemUiMapper
            by productNotificationsWithDecorationItemUiMapperDelegate
        /**
         * No property in this companion refers to another, so the order of declarations doesn't
         * matter to this class. Any dependency between mappers is resolved inside the delegates
         * themselves.
         */
        val renneMexDataMapper: RenneMexDataMapper
            by renneMexDataMapperDelegate
        val productTypeMapperHelper: ProductTypeMapperHelper
            by productTypeMapperHelperDelegate
        val promoRewardsUiMapper: PromoRewardsUiMapper
            by promoRewardsUiMapperDelegate
        val promotionDescriptionUIMapper: PromotionDescriptionUIMapper
            by promotionDescriptionUIMapperDelegate
        val redeemingStatusMessageUiMapper: RedeemingStatusMessageUiMapper
            by redeemingStatusMessageUiMapperDelegate
        /**
         * To add a mapper, declare a delegate whose getValue returns the new type, then add a val
         * here that names it with `by`. A type mismatch between the two is caught at compile time.
         */
        val shippingAddressDataMapper: ShippingAddressDataMapper
            by shippingAddressDataMapperDelegate
    }
}
