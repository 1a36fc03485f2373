/*
 * Collects the app's mapper, formatter and helper instances from the data, domain, framework and
 * presentation packages into one abstract class that extends UseCasesInjection. This adds a mapper
 * tier on top of the use-case tier. Every instance is a property of the companion object, so
 * callers read it statically as MappersInjection.name, with no need to create or subclass
 * anything. Each property is delegated to whatever inject returns for its type argument. That
 * delegate, not this class, decides how and when an instance is built and whether it is shared. No
 * property refers to another here, so the order of declarations carries no meaning.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.CheckoutPlaceOrderMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.CompositePlaceOrderMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.PlaceOrderBillingInfoMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.PlaceOrderDiscountsMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.PlaceOrderFulfillmentDetailsMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.PlaceOrderProductAnalyticsMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.PlaceOrderSummaryMapper
import com.valvirex.velmedex.data.home.buy.mappers.VaultEntryDataMapper
import com.valvirex.velmedex.data.home.profile.account.address.ShippingAddressDataMapper
import com.valvirex.velmedex.data.home.profile.account.myorders.mapper.MyOrderTrackingDataMapper
import com.valvirex.velmedex.data.home.profile.account.store.StoreDTOMapper
import com.valvirex.velmedex.data.home.shared.mapper.PayPalDataMapper
import com.valvirex.velmedex.domain.home.buy.cart.mapper.EstShipDateFormatter
import com.valvirex.velmedex.domain.home.buy.cart.mapper.OutOfStockItemMapper
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.PriceRangeMapper
import com.valvirex.velmedex.framework.home.browse.shop.rennemex.mapper.RenneMexDataMapper
import com.valvirex.velmedex.presentation.certona.mapper.CertonaRecommendationsUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.uimapper.GiftCardListUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.add.mapper.AcceleratedAddPaymentUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.PaymentMethodCardSelectorUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.PaymentMethodExpandCollapseSelectorUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.PaymentMethodSelectorUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.PaymentMethodVendorSelectorUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.UPSInformationMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.DeliveryUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.RedeemingStatusMessageUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.ReviewPlaceOrderUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.UPSMessageUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.reviewstrategy.ordersummaryvariations.CheckoutOrderSummaryUiMapperWithSavingsBreakdown
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.ShippingBannerTextMapper
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.mapper.PayPalPostalAddressMapper
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.mapper.impl.PayPalMyBagUiMapperImpl
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.mapper.impl.PayPalPaymentUiMapperImpl
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.EstShipDateMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardSavingsPopupUiMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.outofstock.ProductNotificationsOutOfStockUiMapper
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.tendershiftvariations.TenderShiftMessageUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutUiAddressMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.SimpleStoreInfoParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.ThumbnailProductsMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.checkout.CheckoutOrderConfirmationUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.placeorder.PlaceOrderConfirmationUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.certona.CertonaComposeVersionOrderConfirmation
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.certona.CertonaXMLVersionOrderConfirmation
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.CheckoutPreviewUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.CheckoutPreviewGuestUiMapperInterface
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.EmailDataFieldUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.SignInJoinSegmentsUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.klarna.KlarnaExtraMerchantDataMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.klarna.ThirdPartyPaymentsErrorsUiMapper
import com.valvirex.velmedex.presentation.home.buy.common.helper.PaymentMethodItemCheckedFormatter
import com.valvirex.velmedex.presentation.home.buy.common.helper.ProductTypeMapperHelper
import com.valvirex.velmedex.presentation.home.buy.common.mapper.BillingInfoCheckoutCardMapper
import com.valvirex.velmedex.presentation.home.buy.common.mapper.PointsConversionMapper
import com.valvirex.velmedex.presentation.home.buy.rewards.PromoRewardsUiMapper
import com.valvirex.velmedex.presentation.home.buy.rewards.mapper.PromotionDescriptionUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.AccountLoyaltyUiStatesMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.mapper.MyOrderDetailsItemParcelableMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.mapper.MyOrderDetailsParcelableMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper.strategy.PurchaseHistoryVisualTrackerUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.mapper.MyOrderTrackingParcelableMapper
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysFlowMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationCardmemberExclusiveUiMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationNorthStarUiMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationsWithDecorationItemUiMapper
import com.valvirex.velmedex.presentation.store.shared.StoreUiMapper
import com.valvirex.velmedex.presentation.utils.compose.layouts.customTextInput.ValidationHelper

// MAPPERS --------------------------------------------------------------------------
/**
 * Mappers that are injected into the app.
 */
abstract class MappersInjection : UseCasesInjection() {

    /**
     * A companion object is initialized once, on its first use, and at that moment every inject
     * call below runs to create its delegate. A failure in any one of them therefore surfaces on
     * the first read of whichever property a caller happens to touch. After that, each read goes
     * through its own delegate's getValue.
     */
    companion object {
        /**
         * New entries follow this one-line shape: a val delegated to inject with the exact type to
         * look up. The type argument is the only thing the call receives, so it alone selects what
         * the property yields.
         */
        val shippingAddressDataMapper by inject<ShippingAddressDataMapper>()
        val vaultEntryDataMapper by inject<VaultEntryDataMapper>()
        val promoRewardsUiMapper by inject<PromoRewardsUiMapper>()
        /**
         * These place-order entries, and the summary one further down, are independent properties.
         * Nothing in this class feeds one into another, so any combining of their output happens
         * inside the mapper types themselves.
         */
        val placeOrderProductAnalyticsMapper by inject<PlaceOrderProductAnalyticsMapper>()
        val placeOrderDiscountsMapper by inject<PlaceOrderDiscountsMapper>()
        val placeOrderFulfillmentDetailsMapper by inject<PlaceOrderFulfillmentDetailsMapper>()
        val placeOrderBillingInfoMapper by inject<PlaceOrderBillingInfoMapper>()
        val checkoutPlaceOrderMapper by inject<CheckoutPlaceOrderMapper>()
        val compositePlaceOrderMapper by inject<CompositePlaceOrderMapper>()
        val tenderShiftMessageUiMapper by inject<TenderShiftMessageUiMapper>()
        val payPalDataMapper by inject<PayPalDataMapper>()
        val simpleStoreInfoParcelableMapper by inject<SimpleStoreInfoParcelableMapper>()
        val renneMexDataMapper by inject<RenneMexDataMapper>()
        /**
         * The property name is shorter than the type it holds. Callers depend on the name on the
         * left, so renaming the val breaks every caller even though the lookup is unchanged.
         */
        val certonaMapper by inject<CertonaRecommendationsUIMapper>()
        val promotionDescriptionUIMapper by inject<PromotionDescriptionUIMapper>()
        val myOrderTrackingDataMapper by inject<MyOrderTrackingDataMapper>()
        val outOfStockItemMapper by inject<OutOfStockItemMapper>()
        val redeemingStatusMessageUiMapper by inject<RedeemingStatusMessageUiMapper>()
        val pointsConversionMapper by inject<PointsConversionMapper>()
        val storeDTOMapper by inject<StoreDTOMapper>()
        /**
         * The tracking and details entries here are separate types, each requested on its own,
         * even though they sit in related packages.
         */
        val myOrderTrackingParcelableMapper by inject<MyOrderTrackingParcelableMapper>()
        val myOrderDetailsParcelableMapper by inject<MyOrderDetailsParcelableMapper>()
        val myOrderDetailsItemParcelableMapper by inject<MyOrderDetailsItemParcelableMapper>()
        val storeUiMapper by inject<StoreUiMapper>()
        val placeOrderSummaryMapper by inject<PlaceOrderSummaryMapper>()
        val upsMessageUiMapper by inject<UPSMessageUiMapper>()
        val reviewPlaceOrderUIMapper by inject<ReviewPlaceOrderUIMapper>()
        val checkoutOrderConfirmationUiMapper by inject<CheckoutOrderConfirmationUiMapper>()
        val placeOrderConfirmationUiMapper by inject<PlaceOrderConfirmationUiMapper>()
        /**
         * Two order-confirmation section types, one marked XML and one marked Compose, are exposed
         * side by side. This class picks neither; the choice is left to whoever reads them.
         */
        val certonaXMLVersionOrderConfirmation by inject<CertonaXMLVersionOrderConfirmation>()
        val certonaComposeVersionOrderConfirmation by inject<CertonaComposeVersionOrderConfirmation>()
        /**
         * Unlike most entries, this one and the my-bag entry two lines below ask for the concrete
         * Impl class. The property is therefore typed as the implementation, and the delegate must
         * be able to supply that exact class. Changing the type argument to an interface would
         * also change the type every caller sees.
         */
        val payPalPaymentUiMapper by inject<PayPalPaymentUiMapperImpl>()
        val payPalPostalAddressMapper by inject<PayPalPostalAddressMapper>()
        val payPalMyBagUiMapper by inject<PayPalMyBagUiMapperImpl>()
        /**
         * Only this one order-summary type is requested here. Any other summary variation a caller
         * needs has to be reached some other way.
         */
        val checkoutOrderSummaryUiMapperWithSavingsBreakdown by inject<CheckoutOrderSummaryUiMapperWithSavingsBreakdown>()
        val productCardMenuOptionsUIMapper by inject<ProductCardMenuOptionsUIMapper>()
        /**
         * This formatter comes from the domain package and is a different type from the
         * presentation-layer EstShipDateMapper declared a few entries later. Pick the one that
         * matches the layer doing the mapping.
         */
        val estShipDateFormatter by inject<EstShipDateFormatter>()
        /**
         * The type argument is nullable, so this property is nullable as well. Every caller must
         * handle null, for example with a safe call or a check, before using it. It is the only
         * nullable entry in this object; the other product-notification entries at the end are
         * non-null.
         */
        val productNotificationsWithDecorationItemUiMapper by inject<ProductNotificationsWithDecorationItemUiMapper?>()
        val thumbnailProductsMapper by inject<ThumbnailProductsMapper>()
        /**
         * The property name does not repeat its type name. Search by
         * PurchaseHistoryVisualTrackerUiMapper to find the type, and by purchaseHistoryMapper to
         * find its callers.
         */
        val purchaseHistoryMapper by inject<PurchaseHistoryVisualTrackerUiMapper>()
        /**
         * Not every entry is a mapper. This helper, the formatters and the validation helper below
         * are held here too, so lookups for them go through this object as well.
         */
        val productTypeMapperHelper by inject<ProductTypeMapperHelper>()
        val deliveryUiMapper by inject<DeliveryUiMapper>()
        val estShipDateMapper by inject<EstShipDateMapper>()
        val productCardSavingsPopupUiMapper by inject<ProductCardSavingsPopupUiMapper>()
        val productNotificationsOutOfStockUiMapper by inject<ProductNotificationsOutOfStockUiMapper>()
        val thirdPartyPaymentsErrorsUiMapper by inject<ThirdPartyPaymentsErrorsUiMapper>()
        /**
         * Although it comes from a compose text-input layouts package, this helper is exposed
         * exactly like the mappers. Code outside that package can therefore reach it through
         * MappersInjection.
         */
        val validationHelper by inject<ValidationHelper>()
        val emailDataFieldUiMapper by inject<EmailDataFieldUiMapper>()
        val signInJoinSegmentsUiMapper by inject<SignInJoinSegmentsUiMapper>()
        /**
         * This entry asks for an interface type, so the delegate decides which implementation
         * callers receive, and callers see only that interface's members. The non-guest preview
         * mapper on the next line is requested as its own type, separately.
         */
        val checkoutPreviewGuestUiMapper by inject<CheckoutPreviewGuestUiMapperInterface>()
        val checkoutPreviewUiMapper by inject<CheckoutPreviewUiMapper>()
        /**
         * The merchant-data mapper and the payment-error mapper above it come from the same
         * third-party vendors package but are independent entries.
         */
        val klarnaExtraMerchantDataMapper by inject<KlarnaExtraMerchantDataMapper>()
        val acceleratedAddPaymentUIMapper by inject<AcceleratedAddPaymentUIMapper>()
        val shippingBannerTextMapper by inject<ShippingBannerTextMapper>()
        val checkoutUiAddressMapper by inject<CheckoutUiAddressMapper>()
        val billingInfoCheckoutCardMapper by inject<BillingInfoCheckoutCardMapper>()
        val priceRangeMapper by inject<PriceRangeMapper>()
        /**
         * The selector entries from here through the expand-collapse one share a package but are
         * distinct types, each requested separately. A caller that combines them has to read each
         * property itself.
         */
        val paymentMethodSelectorUIMapper by inject<PaymentMethodSelectorUIMapper>()
        val paymentMethodCardSelectorUIMapper by inject<PaymentMethodCardSelectorUIMapper>()
        /**
         * This checked-state formatter sits among the selector mappers but comes from the common
         * helper package, not the selector package.
         */
        val paymentMethodItemCheckedFormatter by inject<PaymentMethodItemCheckedFormatter>()
        val paymentMethodVendorSelectorUIMapper by inject<PaymentMethodVendorSelectorUIMapper>()
        val paymentMethodExpandCollapseSelectorUIMapper by inject<PaymentMethodExpandCollapseSelectorUIMapper>()
        val upsInformationMapper by inject<UPSInformationMapper>()
        /**
         * The gift-card list mapper, like the other accelerated-checkout entries, is resolved
         * independently of the payment selectors around it.
         */
        val giftCardListUiMapper by inject<GiftCardListUiMapper>()
        val accountLoyaltyUiStatesMapper by inject<AccountLoyaltyUiStatesMapper>()
        /**
         * Wallet-flow mapping is exposed here alongside checkout mappers. Only its type, drawn
         * from the profile wallet package, marks where it is meant to be used.
         */
        val openBarclaysFlowMapper by inject<OpenBarclaysFlowMapper>()
        /**
         * These two product-notification entries return non-null instances, unlike the
         * decoration-item entry declared earlier, so callers need no null handling for them.
         */
        val productNotificationNorthStarUiMapper by inject<ProductNotificationNorthStarUiMapper>()
        val productNotificationCardmemberExclusiveUiMapper by inject<ProductNotificationCardmemberExclusiveUiMapper>()
    }
}
