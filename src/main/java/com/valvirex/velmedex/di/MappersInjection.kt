/*
 * Keeps one shared registry of mapper, formatter and provider objects for the bag, checkout,
 * place-order, order history, account and loyalty screens, exposed as read-only properties on the
 * companion object. Each entry pairs a private lateinit backing field with a public getter that
 * reads the field on every call, so callers always see whatever instance was last assigned. The
 * fields are private to the companion, so only code inside MappersInjection or its companion can
 * assign them; subclasses and outside callers can only read. Each field must be assigned before
 * its getter is first read, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.CheckoutPlaceOrderMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.CheckoutProductAnalyticsMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.CompositePlaceOrderMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.PlaceOrderBillingInfoMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.PlaceOrderDiscountsMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.PlaceOrderFulfillmentDetailsMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.PlaceOrderProductAnalyticsMapper
import com.valvirex.velmedex.data.home.buy.checkout.review.mapper.PlaceOrderSummaryMapper
import com.valvirex.velmedex.data.home.buy.mappers.CartItemDataMapper
import com.valvirex.velmedex.data.home.profile.account.myorders.mapper.MyOrderDetailsDataMapper
import com.valvirex.velmedex.data.home.profile.account.myorders.mapper.MyOrderTrackingDataMapper
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutAddressBodyMapper
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutCardBodyMapper
import com.valvirex.velmedex.data.home.shared.mapper.CheckoutDataMapper
import com.valvirex.velmedex.data.home.shared.mapper.CompositeCheckoutDataMapper
import com.valvirex.velmedex.data.home.shared.mapper.MyBagDataMapper
import com.valvirex.velmedex.data.home.shared.mapper.PayPalDataMapper
import com.valvirex.velmedex.domain.home.buy.cart.mapper.CartItemMapper
import com.valvirex.velmedex.domain.home.buy.cart.mapper.EstShipDateFormatter
import com.valvirex.velmedex.domain.home.buy.cart.mapper.OutOfStockItemMapper
import com.valvirex.velmedex.framework.home.browse.shop.favorites.FavoritesDataMapper
import com.valvirex.velmedex.framework.home.shared.account.AccountDataMapper
import com.valvirex.velmedex.presentation.certona.mapper.CertonaRecommendationsUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.giftcard.uimapper.GiftCardListUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.add.mapper.AcceleratedAddPaymentUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.PaymentMethodCardSelectorUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.PaymentMethodExpandCollapseSelectorUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.PaymentMethodSelectorUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.PaymentMethodVendorSelectorUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.MelteNexUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.DeliveryUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.reviewstrategy.ordersummaryvariations.CheckoutOrderSummaryUiMapperWithSavingsBreakdown
import com.valvirex.velmedex.presentation.home.buy.bag.autoapply.mapper.CheckoutPreviewCartCheckoutMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.BagTypeParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.CheckoutAnalyticsDetailMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.EmptyCartRecommendationsUIMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.FavoritesRecommendationsUIMapper
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.mapper.PayPalPostalAddressMapper
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.mapper.impl.PayPalMyBagUiMapperImpl
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.mapper.impl.PayPalPaymentUiMapperImpl
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.BannerUIMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.EstShipDateMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.MyBagNorthStarProductCardUIMapper
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.helpers.MyBagUiMapperMessageProvider
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.MyBagUiMapperNorthStar
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.ordersummaryvariations.MyBagOrderSummaryUiMapperWithSavingsBreakdown
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.tendershiftvariations.MyBagUiMapperTenderShiftOrderSummaryNorthStar
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.tendershiftvariations.MyBagUiMapperTenderShiftRewardsNorthStar
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutPlaceOrderParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.CheckoutUiAddressMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.checkout.CheckoutOrderConfirmationUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.placeorder.PlaceOrderConfirmationUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.certona.CertonaComposeVersionOrderConfirmation
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.certona.CertonaXMLVersionOrderConfirmation
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.CheckoutPreviewUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.CheckoutPreviewGuestUiMapperInterface
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.EmailDataFieldUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.klarna.KlarnaExtraMerchantDataMapper
import com.valvirex.velmedex.presentation.home.buy.common.helper.PaymentMethodItemCheckedFormatter
import com.valvirex.velmedex.presentation.home.buy.common.mapper.BillingInfoCheckoutCardMapper
import com.valvirex.velmedex.presentation.home.buy.common.mapper.FormAddressCheckoutAddressMapper
import com.valvirex.velmedex.presentation.home.profile.account.address.form.FormAddressMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.LoyaltyHubUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.AccountLoyaltyUiStatesMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.BrandBackgroundProvider
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.CustomerInfoBannerMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.LevelUpToCardMemberUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.MembershipBenefitsUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.donations.DonationsRedemptionUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.mapper.MarketplaceUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper.BirthdayOfferSheetUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper.BounceBackOffersUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper.BrandExclusivesUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper.ChooseYourOwnSaleSheetUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper.MemberPerksHelper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper.MemberPerksUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper.OtherBenefitsUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.mapper.LoyaltyTierTrackerUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.mapper.MembershipTrackPointsUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.mapper.MembershipUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.mapper.BarclaysCardUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.mapper.EditAccountMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.mapper.MyOrderDetailsItemParcelableMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.details.mapper.MyOrderDetailsParcelableMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.tracking.mapper.MyOrderTrackingParcelableMapper
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.AccountRedesignUiMapper
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysFlowMapper
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.GapIncCardOfferingDetailsProvider
import com.valvirex.velmedex.presentation.home.shared.mapper.CartItemParcelableMapper
import com.valvirex.velmedex.data.home.buy.mappers.VaultEntryDataMapper
import com.valvirex.velmedex.data.home.profile.account.address.ShippingAddressDataMapper
import com.valvirex.velmedex.data.home.profile.account.store.StoreDTOMapper
import com.valvirex.velmedex.domain.shared.date.Rfc822DateTimeFormatter
import com.valvirex.velmedex.framework.home.browse.shop.departments.cdp.PriceRangeMapper
import com.valvirex.velmedex.framework.home.browse.shop.rennemex.mapper.RenneMexDataMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.payment.list.mapper.UPSInformationMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.RedeemingStatusMessageUiMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.ReviewPlaceOrderUIMapper
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.UPSMessageUiMapper
import com.valvirex.velmedex.presentation.home.buy.bag.mapper.ShippingBannerTextMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardMenuOptionsUIMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper.ProductCardSavingsPopupUiMapper
import com.valvirex.velmedex.presentation.home.buy.bagnorthstar.sections.outofstock.ProductNotificationsOutOfStockUiMapper
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.northstar.tendershiftvariations.TenderShiftMessageUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.SimpleStoreInfoParcelableMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.mapper.ThumbnailProductsMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.SignInJoinSegmentsUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.thirdpartyvendors.klarna.ThirdPartyPaymentsErrorsUiMapper
import com.valvirex.velmedex.presentation.home.buy.common.helper.ProductTypeMapperHelper
import com.valvirex.velmedex.presentation.home.buy.common.mapper.PointsConversionMapper
import com.valvirex.velmedex.presentation.home.buy.rewards.PromoRewardsUiMapper
import com.valvirex.velmedex.presentation.home.buy.rewards.mapper.PromotionDescriptionUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.marketplace.details.mapper.RewardRedemptionUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.mapper.TierProgressItemsUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper.strategy.PurchaseHistoryVisualTrackerUiMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationCardmemberExclusiveUiMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationNorthStarUiMapper
import com.valvirex.velmedex.presentation.home.shared.dropship.mapper.ProductNotificationsWithDecorationItemUiMapper
import com.valvirex.velmedex.presentation.shared.SharedCartDataUiMapper
import com.valvirex.velmedex.presentation.store.shared.StoreUiMapper
import com.valvirex.velmedex.presentation.utils.compose.layouts.customTextInput.ValidationHelper
import com.valvirex.velmedex.domain.home.buy.shared.SignInGateVariation
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.helpers.MyBagUiMapperMessageProviderImpl
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.impl.CheckoutPreviewContactInfoGuestUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.guestuimapper.impl.CheckoutPreviewContinueAsGuestUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.BarcodeGenerator
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.BottomSheetUtility
import com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper.MyOrdersFooterMapper
import com.valvirex.velmedex.presentation.home.profile.account.myorders.mapper.MyOrdersStatusUiMapper
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysFlowMapperImpl
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.onNull
import com.valvirex.common.utils.providers.SpannableStringProviderImpl
import kotlin.properties.ReadOnlyProperty
import android.content.Context
import androidx.compose.ui.unit.dp
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.buy.cart.model.CartDataComposedWithNewData
import com.valvirex.velmedex.domain.home.buy.checkout.review.CertonaData
import com.valvirex.velmedex.domain.home.buy.checkout.review.OrderConfirmationData
import com.valvirex.velmedex.domain.home.buy.checkout.review.OrderSummaryData
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.reviewstrategy.CheckoutOrderSummaryUiMapperStrategy
import com.valvirex.velmedex.presentation.home.buy.bagstrategy.MyBagInternalFunctionsUiMapperStrategy
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.OrderConfirmationUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.CertonaSection
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.OrderSummarySection
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.mapper.sections.ordersummary.OrderSummarySavingsBreakdown
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.CheckoutComposedWithNewData
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.NewOrderConfirmationItem
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.PlaceOrderComposedWithNewData
import com.valvirex.velmedex.presentation.home.buy.checkout.neworder.model.RecommendationsRequestParams
import com.valvirex.velmedex.presentation.home.buy.common.mapper.CardPromoUiMapper

/**
 * Turns off the IDE inspection that suggests replacing object literals with lambdas, for the whole
 * class including its companion.
 */
@Suppress("ObjectLiteralToLambda")
abstract class MappersInjection : UseCasesInjection() {

    /**
     * The name MappersInject only changes how Java code reaches the companion
     * (MappersInjection.MappersInject). Kotlin callers read the properties straight off
     * MappersInjection. There is one companion per loaded class, so each mapper here acts as an
     * application-wide singleton.
     */
    companion object MappersInject {

        //region BTV Mapper
        private var _barclaysUiMapper: BarclaysCardUiMapper? = null
        /**
         * This is the pattern every entry follows. The getter has no explicit type, so Kotlin
         * infers BarclaysCardUiMapper from the backing field. It returns a non-null value, or
         * throws if the field was never assigned, and it never builds one on demand.
         */
        /**
         * Built from applicationContext rather than context, unlike most UI mappers here. It also
         * takes the shared FrameworkInjection.spannableStringProvider.
         */
        val barclaysUiMapper: BarclaysCardUiMapper by ReadOnlyProperty { _, _ ->
            _barclaysUiMapper ?: BarclaysCardUiMapper(applicationContext, FrameworkInjection.spannableStringProvider).apply {
                _barclaysUiMapper = this
            }
        }
        private var _openBarclaysFlowMapper: OpenBarclaysFlowMapper? = null
        /**
         * Same shape as above: a read of this getter before assignment fails at the call site
         * rather than here, because lateinit defers the check to the first access.
         */
        /**
         * Wallet-flow mapping is exposed here alongside checkout mappers. Only its type, drawn
         * from the profile wallet package, marks where it is meant to be used.
         */
        /**
         * The slot is typed as the interface while the Impl is constructed. The session service
         * manager and localAccessTokenUseCase are captured once, at the first read.
         */
        val openBarclaysFlowMapper by ReadOnlyProperty { _, _ ->
            _openBarclaysFlowMapper ?: OpenBarclaysFlowMapperImpl(
                FrameworkInjection.sessionServiceManager,
                localAccessTokenUseCase
            ).apply { _openBarclaysFlowMapper = this }
        }
        //endregion

        // region Account Mapper
        private var _formAddressMapper: FormAddressMapper? = null
        /**
         * Splitting a private field from a public getter is what makes the mapper read-only to the
         * outside. Callers cannot swap in their own instance; only the companion's own code can
         * replace it.
         */
        val formAddressMapper by ReadOnlyProperty { _, _ ->
            _formAddressMapper ?: FormAddressMapper().apply { _formAddressMapper = this }
        }
        /**
         * This field is null until the accountDataMapper lambda first completes. From then on it
         * holds the instance that every later evaluation of that lambda hands back.
         */
        private var _accountDataMapper: AccountDataMapper? = null
        /**
         * This type comes from the framework package, while its neighbours come from the data and
         * presentation packages. The registry therefore serves several layers from a single place.
         */
        /**
         * The `?:` returns the stored object when the field is set. If the delegate's lambda is
         * evaluated more than once, it still yields the first AccountDataMapper rather than
         * building another.
         */
        /**
         * There is no declared type, so the accessor type is inferred from the lambda's result.
         * That type is non-null AccountDataMapper, because the elvis of a nullable slot and a
         * constructor call is non-null.
         */
        val accountDataMapper by ReadOnlyProperty { _, _ ->
            _accountDataMapper ?: AccountDataMapper().apply { _accountDataMapper = this }
        }
        private var _myOrderDetailsDataMapper: MyOrderDetailsDataMapper? = null
        /**
         * The data-level order-details mapper is held apart from the parcelable mappers below. The
         * getter does no construction, so any order in which these must be built is up to the code
         * that assigns them.
         */
        /**
         * Depends on myOrderTrackingDataMapper, which is declared below, so a cold read builds the
         * tracking data mapper first.
         */
        internal val myOrderDetailsDataMapper by ReadOnlyProperty { _, _ ->
            _myOrderDetailsDataMapper ?: MyOrderDetailsDataMapper(myOrderTrackingDataMapper).apply { _myOrderDetailsDataMapper = this }
        }
        private var _editAccountMapper: EditAccountMapper? = null
        /**
         * Read through the getter on each call, so a caller that keeps the returned reference will
         * not notice a later reassignment of the backing field.
         */
        /**
         * Built from applicationContext rather than context.
         */
        val editAccountMapper by ReadOnlyProperty { _, _ ->
            _editAccountMapper ?: EditAccountMapper(applicationContext).apply { _editAccountMapper = this }
        }
        private var _myOrderDetailsItemParcelableMapper: MyOrderDetailsItemParcelableMapper? = null
        /**
         * Item-level and whole-order parcelable mappers are two separate fields, so each can be
         * assigned or replaced independently of the other.
         */
        /**
         * Shared by myOrderDetailsParcelableMapper and myOrderTrackingParcelableMapper, so item
         * conversion uses one instance in both.
         */
        private val myOrderDetailsItemParcelableMapper by ReadOnlyProperty { _, _ ->
            _myOrderDetailsItemParcelableMapper ?: MyOrderDetailsItemParcelableMapper().apply { _myOrderDetailsItemParcelableMapper = this }
        }
        private var _myOrderDetailsParcelableMapper: MyOrderDetailsParcelableMapper? = null
        /**
         * Arguments are evaluated left to right. The item mapper is built first, then the tracking
         * mapper, which finds the item slot already filled and reuses it. For example, a cold read
         * builds item mapper I, then tracking mapper T(I), then this mapper D(I, T).
         */
        val myOrderDetailsParcelableMapper by ReadOnlyProperty { _, _ ->
            _myOrderDetailsParcelableMapper ?: MyOrderDetailsParcelableMapper(myOrderDetailsItemParcelableMapper, myOrderTrackingParcelableMapper).apply {
                _myOrderDetailsParcelableMapper = this
            }
        }
        //endregion

        // region Checkout Mapper
        private var _formAddressCheckoutMapper: FormAddressCheckoutAddressMapper? = null
        /**
         * Typed as FormAddressCheckoutAddressMapper from the common buy package, so every screen
         * that asks for it gets the same shared instance.
         */
        /**
         * The public name formAddressCheckoutMapper differs from the backing field
         * _formAddressCheckoutAddressMapper. Callers must use the property name, and the field
         * stays private.
         */
        val formAddressCheckoutMapper by ReadOnlyProperty { _, _ ->
            _formAddressCheckoutMapper ?: FormAddressCheckoutAddressMapper().apply { _formAddressCheckoutMapper = this }
        }
        private var _billingInfoCheckoutCardMapper: BillingInfoCheckoutCardMapper? = null
        /**
         * Receives the whole FrameworkInjection.cardValidator object, captured at the first read.
         */
        val billingInfoCheckoutCardMapper by ReadOnlyProperty { _, _ ->
            _billingInfoCheckoutCardMapper ?: BillingInfoCheckoutCardMapper(FrameworkInjection.cardValidator).apply { _billingInfoCheckoutCardMapper = this }
        }
        private var _paymentMethodItemCheckedFormatter: PaymentMethodItemCheckedFormatter? = null
        /**
         * A formatter, not a mapper, kept in the same registry. Like the rest, it must be assigned
         * before the first read.
         */
        /**
         * This checked-state formatter sits among the selector mappers but comes from the common
         * helper package, not the selector package.
         */
        /**
         * Holds the same cardValidator instance that the selector mappers receive, resolved at its
         * own first read.
         */
        private val paymentMethodItemCheckedFormatter by ReadOnlyProperty { _, _ ->
            _paymentMethodItemCheckedFormatter ?: PaymentMethodItemCheckedFormatter(context, FrameworkInjection.cardValidator).apply { _paymentMethodItemCheckedFormatter = this }
        }
        private var _cartItemParcelableMapper: CartItemParcelableMapper? = null
        /**
         * Comes from the shared presentation package and is handed out unchanged to every reader;
         * there is no per-screen copy.
         */
        /**
         * This is the presentation cart item mapper. It is cached independently of the data and
         * domain cart item mappers above.
         */
        /**
         * Passed to both checkoutAnalyticsDetailMapper and checkoutParcelableMapper, so they share
         * one parcelable converter.
         */
        protected val cartItemParcelableMapper by ReadOnlyProperty { _, _ ->
            _cartItemParcelableMapper ?: CartItemParcelableMapper().apply { _cartItemParcelableMapper = this }
        }
        private var _myBagDataMapper: MyBagDataMapper? = null
        /**
         * Reuses the cartItemDataMapper instance that checkoutDataMapper also holds.
         */
        val myBagDataMapper by ReadOnlyProperty { _, _ ->
            _myBagDataMapper ?: MyBagDataMapper(cartItemDataMapper).apply { _myBagDataMapper = this }
        }
        private var _checkoutDataMapper: CheckoutDataMapper? = null
        /**
         * The checkout data mapper, the wallet-provider data mapper and the composite mapper below
         * are independent fields. Nothing here ties them together or checks that they agree.
         */
        /**
         * compositeCheckoutDataMapper takes this as its first argument.
         */
        /**
         * Shares cartItemDataMapper with myBagDataMapper. A cold read builds the cart item mapper
         * first if needed.
         */
        internal val checkoutDataMapper by ReadOnlyProperty { _, _ ->
            _checkoutDataMapper ?: CheckoutDataMapper(cartItemDataMapper).apply { _checkoutDataMapper = this }
        }
        /* Start PayPal Mappers */
        private var _payPalDataMapper: PayPalDataMapper? = null
        /**
         * Constructed without arguments and stored through also.
         */
        val payPalDataMapper: PayPalDataMapper by ReadOnlyProperty { _, _ ->
            _payPalDataMapper ?: PayPalDataMapper().also { _payPalDataMapper = it }
        }
        /**
         * The composite checkout data mapper has a slot separate from the plain CheckoutDataMapper
         * one, and the two place-order mappers below follow the same pattern. Teardown has to null
         * both members of each pair, and it does.
         */
        private var _compositeCheckoutDataMapper: CompositeCheckoutDataMapper? = null
        /**
         * Holding the composite beside its possible parts does not make the getter assemble
         * anything. It only returns the instance that was assigned to
         * _compositeCheckoutDataMapper.
         */
        /**
         * The third argument wraps FrameworkInjection.cardValidator, resolved once at the first
         * read; it maps headless card type codes through that same validator object. rfc822DateTimeFormatter is declared below this accessor,
         * which is harmless because it is only read when this lambda runs.
         */
        internal val compositeCheckoutDataMapper by ReadOnlyProperty { _, _ ->
            _compositeCheckoutDataMapper ?: CompositeCheckoutDataMapper(compositeOrderDataStore, rfc822DateTimeFormatter, CompositeCheckoutCardTypeMapper(FrameworkInjection.cardValidator)).apply { _compositeCheckoutDataMapper = this }
        }
        private var _checkoutAddressBodyMapper: CheckoutAddressBodyMapper? = null
        /**
         * compositeCheckoutDataMapper takes this as its second argument. Reading it alone builds
         * only this mapper.
         */
        internal val checkoutAddressBodyMapper by ReadOnlyProperty { _, _ ->
            _checkoutAddressBodyMapper ?: CheckoutAddressBodyMapper().apply { _checkoutAddressBodyMapper = this }
        }
        private var _checkoutCardBodyMapper: CheckoutCardBodyMapper? = null
        /**
         * The address-body and card-body mappers are separate lateinit fields, so a missing
         * assignment of one does not affect reads of the other.
         */
        /**
         * compositeCheckoutDataMapper takes this as its third argument, so the composite and
         * direct readers share this object.
         */
        internal val checkoutCardBodyMapper by ReadOnlyProperty { _, _ ->
            _checkoutCardBodyMapper ?: CheckoutCardBodyMapper().apply { _checkoutCardBodyMapper = this }
        }
        private var _checkoutUiAddressMapper: CheckoutUiAddressMapper? = null
        /**
         * Like every getter here, this one re-reads its backing field on each access and does no
         * caching of its own.
         */
        val checkoutUiAddressMapper by ReadOnlyProperty { _, _ ->
            _checkoutUiAddressMapper ?: CheckoutUiAddressMapper(context).apply { _checkoutUiAddressMapper = this }
        }
        private var _payPalPostalAddressMapper: PayPalPostalAddressMapper? = null
        val payPalPostalAddressMapper: PayPalPostalAddressMapper by ReadOnlyProperty { _, _ ->
            _payPalPostalAddressMapper ?: PayPalPostalAddressMapper().also { _payPalPostalAddressMapper = it }
        }
        private var _favoritesDataMapper: FavoritesDataMapper? = null
        /**
         * FavoritesDataMapper comes from the framework browse package, even though it is listed in
         * the checkout region. Its position in the companion has no effect on how it is read.
         */
        /**
         * priceRangeMapper is private and declared further down. This accessor is its only reader,
         * so a cold read here builds the price range mapper first.
         */
        val favoritesDataMapper by ReadOnlyProperty { _, _ ->
            _favoritesDataMapper ?: FavoritesDataMapper(priceRangeMapper, context).apply { _favoritesDataMapper = this }
        }
        private var _paymentMethodCardSelectorUIMapper: PaymentMethodCardSelectorUIMapper? = null
        /**
         * The only reader of paymentMethodItemCheckedFormatter in this companion. It also captures
         * the checkout flag helper and the card validator once.
         */
        private val paymentMethodCardSelectorUIMapper by ReadOnlyProperty { _, _ ->
            _paymentMethodCardSelectorUIMapper ?: PaymentMethodCardSelectorUIMapper(
                context,
                paymentMethodItemCheckedFormatter,
                FrameworkInjection.checkoutFeatureFlagsHelper,
                FrameworkInjection.cardValidator
            ).apply { _paymentMethodCardSelectorUIMapper = this }
        }
        private var _paymentMethodVendorSelectorUIMapper: PaymentMethodVendorSelectorUIMapper? = null
        /**
         * The card, vendor and general selector mappers are three distinct fields, each with its
         * own lateinit check on first read.
         */
        private val paymentMethodVendorSelectorUIMapper by ReadOnlyProperty { _, _ ->
            _paymentMethodVendorSelectorUIMapper ?: PaymentMethodVendorSelectorUIMapper(context).apply { _paymentMethodVendorSelectorUIMapper = this }
        }
        private var _checkoutParcelableMapper: CheckoutParcelableMapper? = null
        /**
         * Wraps the shared cartItemParcelableMapper, the same instance that
         * checkoutAnalyticsDetailMapper holds.
         */
        val checkoutParcelableMapper by ReadOnlyProperty { _, _ ->
            _checkoutParcelableMapper ?: CheckoutParcelableMapper(cartItemParcelableMapper).apply { _checkoutParcelableMapper = this }
        }
        private var _checkoutPlaceOrderParcelableMapper: CheckoutPlaceOrderParcelableMapper? = null
        /**
         * The place-order parcelable mapper is held apart from the checkout parcelable mapper
         * above, so one can be read while the other is still unassigned.
         */
        val checkoutPlaceOrderParcelableMapper by ReadOnlyProperty { _, _ ->
            _checkoutPlaceOrderParcelableMapper ?: CheckoutPlaceOrderParcelableMapper().apply { _checkoutPlaceOrderParcelableMapper = this }
        }
        private var _paymentMethodSelectorUIMapper: PaymentMethodSelectorUIMapper? = null
        /**
         * The selector entries from here through the expand-collapse one share a package but are
         * distinct types, each requested separately. A caller that combines them has to read each
         * property itself.
         */
        /**
         * Declared before its backing slot, which is safe because the lambda runs only on reads
         * after the companion has initialised. A cold read builds the card, vendor and
         * expand-collapse selector mappers in that order, and the card selector first builds
         * paymentMethodItemCheckedFormatter.
         */
        val paymentMethodSelectorUIMapper by ReadOnlyProperty { _, _ ->
            _paymentMethodSelectorUIMapper ?: PaymentMethodSelectorUIMapper(
                context,
                paymentMethodCardSelectorUIMapper,
                paymentMethodVendorSelectorUIMapper,
                paymentMethodExpandCollapseSelectorUIMapper,
                FrameworkInjection.cardValidator
            ).apply { _paymentMethodSelectorUIMapper = this }
        }
        private var _outOfStockItemMapper: OutOfStockItemMapper? = null
        /**
         * A domain-layer cart mapper listed among presentation mappers. The registry makes no
         * layer distinction when it hands instances out.
         */
        /**
         * Like cartItemMapper, it fixes currentBrand.brandCode at the first read. Both brand-keyed
         * mappers are combined in productTypeMapperHelper.
         */
        val outOfStockItemMapper by ReadOnlyProperty { _, _ ->
            _outOfStockItemMapper ?: OutOfStockItemMapper(currentBrand.brandCode).apply { _outOfStockItemMapper = this }
        }
        private var _payPalMyBagUiMapper: PayPalMyBagUiMapperImpl? = null
        /**
         * Typed as the concrete PayPalMyBagUiMapperImpl, not an interface. Callers see every
         * public member of that class, and no other implementation can be stored here without
         * changing this type.
         */
        /**
         * Built from context alone. The slot and the accessor are both typed as the Impl class
         * rather than an interface.
         */
        val payPalMyBagUiMapper: PayPalMyBagUiMapperImpl by ReadOnlyProperty { _, _ ->
            _payPalMyBagUiMapper ?: PayPalMyBagUiMapperImpl(context).also { _payPalMyBagUiMapper = it }
        }
        private var _payPalPaymentUiMapper: PayPalPaymentUiMapperImpl? = null
        /**
         * Also typed as a concrete Impl class, with the same consequence: the field accepts only
         * that class or its subclasses.
         */
        /**
         * Unlike most entries, this one and the my-bag entry two lines below ask for the concrete
         * Impl class. The property is therefore typed as the implementation, and the delegate must
         * be able to supply that exact class. Changing the type argument to an interface would
         * also change the type every caller sees.
         */
        val payPalPaymentUiMapper by ReadOnlyProperty { _, _ ->
            _payPalPaymentUiMapper ?: PayPalPaymentUiMapperImpl(context).apply { _payPalPaymentUiMapper = this }
        }
        //endregion

        // region Checkout Place Order
        private var _checkoutPlaceOrderMapper: CheckoutPlaceOrderMapper? = null
        /**
         * The top-level place-order mapper and the composite and section mappers after it are
         * separate fields. Any wiring between them happens where they are assigned, not in these
         * getters.
         */
        /**
         * CheckoutPlaceOrderMapper takes only the product analytics mapper, built here on the
         * first read.
         */
        internal val checkoutPlaceOrderMapper get() = _checkoutPlaceOrderMapper ?: CheckoutPlaceOrderMapper(
            productAnalyticsMapper = CheckoutProductAnalyticsMapper()
        ).apply {
            _checkoutPlaceOrderMapper = this
        }
        private var _compositePlaceOrderMapper: CompositePlaceOrderMapper? = null
        /**
         * Returns the assigned composite instance as is. The section mappers listed next are not
         * reachable through it from here.
         */
        /**
         * Wraps the cardValidator resolved at the first read as the card type mapper, the same
         * way compositeCheckoutDataMapper does.
         */
        internal val compositePlaceOrderMapper by ReadOnlyProperty { _, _ ->
            _compositePlaceOrderMapper ?: CompositePlaceOrderMapper(CompositePlaceOrderCardTypeMapper(FrameworkInjection.cardValidator)).also {
                _compositePlaceOrderMapper = it
            }
        }
        private var _placeOrderBillingInfoMapper: PlaceOrderBillingInfoMapper? = null
        private val placeOrderBillingInfoMapper get() = _placeOrderBillingInfoMapper ?: PlaceOrderBillingInfoMapper().apply {
            _placeOrderBillingInfoMapper = this
        }
        private var _placeOrderProductAnalyticsMapper: PlaceOrderProductAnalyticsMapper? = null
        /**
         * The analytics, discounts, fulfillment-details and summary mappers each get their own
         * lateinit check. A read of one succeeds even while another is unassigned.
         */
        /**
         * These place-order entries, and the summary one further down, are independent properties.
         * Nothing in this class feeds one into another, so any combining of their output happens
         * inside the mapper types themselves.
         */
        /**
         * Uses a custom getter instead of a ReadOnlyProperty delegate. It behaves the same way: it
         * returns the slot when filled, and otherwise builds, stores and returns a new instance.
         */
        private val placeOrderProductAnalyticsMapper get() = _placeOrderProductAnalyticsMapper ?: PlaceOrderProductAnalyticsMapper().apply {
            _placeOrderProductAnalyticsMapper = this
        }
        private var _placeOrderDiscountsMapper: PlaceOrderDiscountsMapper? = null
        private val placeOrderDiscountsMapper get() = _placeOrderDiscountsMapper ?: PlaceOrderDiscountsMapper().apply {
            _placeOrderDiscountsMapper = this
        }
        private var _placeOrderFulfillmentDetailsMapper: PlaceOrderFulfillmentDetailsMapper? = null
        private val placeOrderFulfillmentDetailsMapper get() = _placeOrderFulfillmentDetailsMapper ?: PlaceOrderFulfillmentDetailsMapper().apply {
            _placeOrderFulfillmentDetailsMapper = this
        }
        private var _placeOrderSummaryMapper: PlaceOrderSummaryMapper? = null
        /**
         * Last of the place-order group. Its getter, like the others, has an inferred type taken
         * from PlaceOrderSummaryMapper.
         */
        private val placeOrderSummaryMapper get() = _placeOrderSummaryMapper ?: PlaceOrderSummaryMapper().apply {
            _placeOrderSummaryMapper = this
        }
        //endregion

        // region My orders Mapper
        private var _myOrderTrackingDataMapper: MyOrderTrackingDataMapper? = null
        /**
         * The tracking data mapper and the tracking parcelable mapper are held as a pair but
         * assigned independently.
         */
        internal val myOrderTrackingDataMapper by ReadOnlyProperty { _, _ ->
            _myOrderTrackingDataMapper ?: MyOrderTrackingDataMapper().apply { _myOrderTrackingDataMapper = this }
        }
        private var _myOrderTrackingParcelableMapper: MyOrderTrackingParcelableMapper? = null
        /**
         * The tracking and details entries here are separate types, each requested on its own,
         * even though they sit in related packages.
         */
        /**
         * Receives the same item parcelable mapper that myOrderDetailsParcelableMapper holds.
         */
        val myOrderTrackingParcelableMapper by ReadOnlyProperty { _, _ ->
            _myOrderTrackingParcelableMapper ?: MyOrderTrackingParcelableMapper(myOrderDetailsItemParcelableMapper).apply {
                _myOrderTrackingParcelableMapper = this
            }
        }
        //endregion

        //region Cart Mapper
        private var _cartItemMapper: CartItemMapper? = null
        /**
         * A domain-layer cart item mapper. Its getter hands the same instance to every reader for
         * the life of the process unless the field is reassigned.
         */
        /**
         * This is the domain cart item mapper, built with no arguments and cached in its own
         * field.
         */
        /**
         * currentBrand.brandCode is read once, at the first read. The cached mapper keeps that
         * code even if the current brand changes later, because no code here rebuilds the slot.
         */
        internal val cartItemMapper by ReadOnlyProperty { _, _ ->
            _cartItemMapper ?: CartItemMapper(currentBrand.brandCode).apply { _cartItemMapper = this }
        }
        /**
         * The estimated-ship-date formatter comes from the domain cart mapper package, while the
         * date mapper below comes from the presentation bag package. They are separate slots with
         * the same nullable lifecycle.
         */
        private var _estShipDateFormatter: EstShipDateFormatter? = null
        /**
         * A formatter from the domain cart package, held separately from the presentation-level
         * EstShipDateMapper further down. The two are different types and different fields.
         */
        /**
         * This formatter comes from the domain package and is a different type from the
         * presentation-layer EstShipDateMapper declared a few entries later. Pick the one that
         * matches the layer doing the mapping.
         */
        /**
         * Internal, so it is visible only within this module. It is used here by
         * estShipDateMapper.
         */
        internal val estShipDateFormatter by ReadOnlyProperty { _, _ ->
            _estShipDateFormatter ?: EstShipDateFormatter().apply { _estShipDateFormatter = this }
        }
        private var _cartItemDataMapper: CartItemDataMapper? = null
        /**
         * The data-layer cart item mapper sits beside the domain CartItemMapper above. Both are
         * reachable at once, and neither getter refers to the other.
         */
        /**
         * This is the data-layer cart item mapper. cartItemMapper and cartItemParcelableMapper
         * below are separate types with separate fields, and none of the three is passed into
         * another here.
         */
        /**
         * Shared by checkoutDataMapper and myBagDataMapper, which both receive this single
         * instance.
         */
        protected val cartItemDataMapper by ReadOnlyProperty { _, _ ->
            _cartItemDataMapper ?: CartItemDataMapper().apply { _cartItemDataMapper = this }
        }
        //endregion

        // region AUTOAPPLY CHECKOUT PREVIEW Mapper
        /**
         * The declaration assigns null when the companion initialises. A read of
         * checkoutPreviewCartCheckoutMapper from an earlier initialiser in this companion would
         * have its cached value overwritten by this assignment, and the next read would build a
         * second instance.
         */
        private var _checkoutPreviewCartCheckoutMapper: CheckoutPreviewCartCheckoutMapper? = null
        /**
         * The only entry in its region. It follows the same rule: it throws on read if never
         * assigned.
         */
        /**
         * This accessor is declared before its backing slot. That works because the lambda reads
         * the slot only when the accessor is called, which happens after the companion has
         * initialised.
         */
        val checkoutPreviewCartCheckoutMapper: CheckoutPreviewCartCheckoutMapper by ReadOnlyProperty { _, _ ->
            _checkoutPreviewCartCheckoutMapper ?: CheckoutPreviewCartCheckoutMapper().apply {
                _checkoutPreviewCartCheckoutMapper = this
            }
        }
        //endregion

        //region BAG NORTH STAR Mapper
        internal var _myBagUiMapperNorthStar: MyBagUiMapperNorthStar? = null
        /**
         * The main bag mapper and the variant mappers after it are separate instances. Nothing
         * here picks between them; each getter simply returns its own field.
         */
        internal val myBagUiMapperNorthStar get() = _myBagUiMapperNorthStar!!
        /**
         * Every slot declared in this companion has a matching null assignment in
         * onDestroyInstances. A new slot added here needs one too, or its instance outlives each
         * teardown.
         */
        private var _myBagOrderSummaryUiMapperWithSavingsBreakdown: MyBagOrderSummaryUiMapperWithSavingsBreakdown? =
            null
        /**
         * The savings-breakdown order summary variant for the bag. The matching checkout variant
         * is held in its own field further down.
         */
        /**
         * The only reader of shippingBannerTextMapper in this companion. A cold read builds that
         * banner text mapper first.
         */
        internal val myBagOrderSummaryUiMapperWithSavingsBreakdown by ReadOnlyProperty { _, _ ->
            _myBagOrderSummaryUiMapperWithSavingsBreakdown ?: MyBagOrderSummaryUiMapperWithSavingsBreakdown(
                context,
                shippingBannerTextMapper,
                FrameworkInjection.checkoutFeatureFlagsHelper
            ).apply { _myBagOrderSummaryUiMapperWithSavingsBreakdown = this }
        }
        private var _myBagUiMapperTenderShiftRewardsNorthStar: MyBagUiMapperTenderShiftRewardsNorthStar? =
            null
        /**
         * Has the same wiring as the order-summary tender-shift variant, without the checkout
         * feature-flag helper. The certona flag helper is captured at the first read.
         */
        val myBagUiMapperTenderShiftRewardsNorthStar: MyBagUiMapperTenderShiftRewardsNorthStar by ReadOnlyProperty { _, _ ->
            _myBagUiMapperTenderShiftRewardsNorthStar ?: MyBagUiMapperTenderShiftRewardsNorthStar(
                context,
                promoRewardsUiMapper,
                pointsConversionMapper,
                _myBagUiMapperNorthStar.onNull(initMyBagUiMapperNorthStar(MyBagUiMapperTenderShiftRewardsNorthStarCallback)),
                tenderShiftMessageUiMapper,
                FrameworkInjection.certonaFeatureFlagHelper
            ).apply { _myBagUiMapperTenderShiftRewardsNorthStar = this }
        }
        /**
         * The declared type wraps onto the next line and a blank line follows. Neither changes the
         * property, which pairs with the getter after the gap.
         */
        private var _myBagUiMapperTenderShiftOrderSummaryNorthStar: MyBagUiMapperTenderShiftOrderSummaryNorthStar? =
            null

        /**
         * Building this first reads tenderShiftMessageUiMapper by name. Whatever that property
         * yields is captured in the constructor and then cached together with this object.
         */
        /**
         * Passes the _myBagUiMapperNorthStar slot with a no-op savings callback.
         * myBagUiMapperTenderShiftRewardsNorthStar uses the same slot, so both
         * tender-shift mappers are wired to one shared north-star slot. promoRewardsUiMapper,
         * pointsConversionMapper and tenderShiftMessageUiMapper are also shared between the two.
         */
        val myBagUiMapperTenderShiftOrderSummaryNorthStar: MyBagUiMapperTenderShiftOrderSummaryNorthStar by ReadOnlyProperty { _, _ ->
            _myBagUiMapperTenderShiftOrderSummaryNorthStar ?: MyBagUiMapperTenderShiftOrderSummaryNorthStar(
                context,
                promoRewardsUiMapper,
                pointsConversionMapper,
                _myBagUiMapperNorthStar.onNull(initMyBagUiMapperNorthStar(MyBagUiMapperTenderShiftOrderSummaryNorthStarCallback)),
                tenderShiftMessageUiMapper,
                FrameworkInjection.certonaFeatureFlagHelper,
                FrameworkInjection.checkoutFeatureFlagsHelper
            ).apply { _myBagUiMapperTenderShiftOrderSummaryNorthStar = this }
        }
        private var _checkoutOrderSummaryUiMapperWithSavingsBreakdown: CheckoutOrderSummaryUiMapperWithSavingsBreakdown? = null

        /**
         * The checkout savings-breakdown variant, declared among the bag mappers. Where a field is
         * declared inside the companion does not change how its getter behaves.
         */
        /**
         * Only this one order-summary type is requested here. Any other summary variation a caller
         * needs has to be reached some other way.
         */
        /**
         * Built from context alone.
         */
        private val checkoutOrderSummaryUiMapperWithSavingsBreakdown by ReadOnlyProperty { _, _ ->
            _checkoutOrderSummaryUiMapperWithSavingsBreakdown ?: CheckoutOrderSummaryUiMapperWithSavingsBreakdown(context).apply {
                _checkoutOrderSummaryUiMapperWithSavingsBreakdown = this
            }
        }
        private var _myBagNorthStarProductCardUIMapper: MyBagNorthStarProductCardUIMapper? =
            null
        /**
         * This mapper is built with no arguments and is not shared with the order-summary chain
         * below.
         */
        /**
         * Takes five notification and product card sub-mappers, currentBrand, two flag results and
         * FrameworkInjection.uiMapperUtils. isDralatixMenuOptionEnabled() and
         * isDropshipProductsEnabled() are called once and their results are frozen into the
         * instance. The out-of-stock and north-star notification mappers both carry the same
         * cardmember-exclusive mapper.
         */
        val myBagNorthStarProductCardUIMapper by ReadOnlyProperty { _, _ ->
            _myBagNorthStarProductCardUIMapper ?: MyBagNorthStarProductCardUIMapper(
                context,
                productNotificationNorthStarUiMapper,
                productNotificationsOutOfStockUiMapper,
                productCardMenuOptionsUIMapper,
                productCardSavingsPopupUiMapper,
                productNotificationsWithDecorationItemUiMapper,
                currentBrand,
                FrameworkInjection.bagFeatureFlagsHelper.isDralatixMenuOptionEnabled,
                FrameworkInjection.productListFeatureFlagsHelper.isDropshipProductsEnabled(),
                FrameworkInjection.uiMapperUtils

            ).apply { _myBagNorthStarProductCardUIMapper = this }
        }
        private var _myBagUiMapperMessageProvider: MyBagUiMapperMessageProvider? = null
        /**
         * A message provider rather than a mapper, shared through the same read-only getter
         * pattern.
         */
        /**
         * MyBagUiMapperMessageProvider has no inputs. No provider in this companion passes it on.
         */
        /**
         * The accessor and the slot are typed as the interface, while the object stored is the
         * Impl class. Callers therefore depend only on the interface.
         */
        val myBagUiMapperMessageProvider: MyBagUiMapperMessageProvider by ReadOnlyProperty { _, _ ->
            _myBagUiMapperMessageProvider ?: MyBagUiMapperMessageProviderImpl(context, FrameworkInjection.spannableStringProvider).apply {
                _myBagUiMapperMessageProvider = this
            }
        }
        private var _checkoutPreviewUiMapper: CheckoutPreviewUiMapper? = null
        /**
         * The backing fields for the checkout preview and estimated ship date mappers are declared
         * here, but their getters come a few lines later. Order does not matter, because each
         * getter reads its field only when called.
         */
        private var _estShipDateMapper: EstShipDateMapper? = null
        private var _bannerUIMapper: BannerUIMapper? = null
        /**
         * The values of context and bannerUIMapperHelper are captured at the first read and kept
         * by the cached banner mapper.
         */
        val bannerUIMapper by ReadOnlyProperty { _, _ ->
            _bannerUIMapper ?: BannerUIMapper(context, bannerUIMapperHelper).apply { _bannerUIMapper = this }
        }
        private var _gapIncCardOfferingDetailsProvider: GapIncCardOfferingDetailsProvider? = null
        /**
         * A provider kept in the bag region. Its type comes from the wallet rewards package,
         * showing that the regions group entries loosely rather than by package.
         */
        /**
         * Read in this companion only by loyaltyTierTrackerUiMapper, which receives it as its
         * second constructor argument.
         */
        private val gapIncCardOfferingDetailsProvider by ReadOnlyProperty { _, _ ->
            _gapIncCardOfferingDetailsProvider ?: GapIncCardOfferingDetailsProvider(context).apply { _gapIncCardOfferingDetailsProvider = this }
        }
        /**
         * A cold read first resolves checkoutPreviewGuestUiMapper, which in turn builds the email
         * field and segment mappers.
         */
        val checkoutPreviewUiMapper by singletonDelegate {
            CheckoutPreviewUiMapper(
                context = context,
                checkoutPreviewGuestUiMapper = checkoutPreviewGuestUiMapper
            )
        }
        /**
         * The getter for the field declared above. Being declared apart from its field changes
         * nothing about the lateinit check.
         */
        /**
         * Wraps the shared estShipDateFormatter. It is also passed into
         * checkoutOrderConfirmationUiMapper.
         */
        val estShipDateMapper by ReadOnlyProperty { _, _ ->
            _estShipDateMapper ?: EstShipDateMapper(estShipDateFormatter).apply { _estShipDateMapper = this }
        }
        private var _chooseYourOwnSaleSheetUIMapper: ChooseYourOwnSaleSheetUIMapper? = null
        /**
         * The same pattern applies here. Reading this property builds only
         * ChooseYourOwnSaleSheetUIMapper.
         */
        /**
         * Like the birthday sheet mapper, it owns its own BarcodeGenerator and BottomSheetUtility.
         * Both are created in this call rather than taken from a cached slot.
         */
        private val chooseYourOwnSaleSheetUIMapper: ChooseYourOwnSaleSheetUIMapper by ReadOnlyProperty { _, _ ->
            _chooseYourOwnSaleSheetUIMapper ?: ChooseYourOwnSaleSheetUIMapper(context, BarcodeGenerator(), BottomSheetUtility()).apply {
                _chooseYourOwnSaleSheetUIMapper = this
            }
        }
        /**
         * The slot is typed by CheckoutPreviewGuestUiMapperInterface rather than by a concrete
         * mapper class. Readers of the slot receive whatever object of that type was stored here.
         */
        private var _checkoutPreviewGuestUiMapper: CheckoutPreviewGuestUiMapperInterface? = null
        /**
         * The field is typed by the interface CheckoutPreviewGuestUiMapperInterface. Any
         * implementation can be assigned, and readers see only the interface's members.
         */
        /**
         * This entry asks for an interface type, so the delegate decides which implementation
         * callers receive, and callers see only that interface's members. The non-guest preview
         * mapper on the next line is requested as its own type, separately.
         */
        /**
         * The slot is typed as the interface, so either implementation can be stored. The sign-in
         * gate variation is queried once, at the first read, and a later change of that flag does
         * not switch the cached implementation.
         */
        private val checkoutPreviewGuestUiMapper: CheckoutPreviewGuestUiMapperInterface by ReadOnlyProperty { _, _ ->
            _checkoutPreviewGuestUiMapper ?: when (FrameworkInjection.sharedFeatureFlagsHelper.getSignInGateVariation()) {
                // ARROW_BUTTON selects the continue-as-guest mapper. Every other variation,
                // including any added to the enum later, falls to the contact-info mapper. Both
                // receive the same email field and sign-in segment mappers and brandManager.
                SignInGateVariation.ARROW_BUTTON -> CheckoutPreviewContinueAsGuestUiMapper(emailDataFieldUiMapper, signInJoinSegmentsUiMapper, brandManager)
                else -> CheckoutPreviewContactInfoGuestUiMapper(emailDataFieldUiMapper, signInJoinSegmentsUiMapper, brandManager)
            }.apply { _checkoutPreviewGuestUiMapper = this }
        }
        //endregion

        // region ACCELERATED CHECKOUT Mapper
        private var _checkoutOrderConfirmationUiMapper: CheckoutOrderConfirmationUiMapper? = null
        /**
         * The checkout and place-order confirmation mappers are separate fields, so either can be
         * read without the other being assigned.
         */
        /**
         * The two provide...Section() calls run once each, during this construction.
         * placeOrderConfirmationUiMapper makes its own calls, so each confirmation mapper holds
         * the results of separate calls. thumbnailProductsMapper and estShipDateMapper are the
         * shared cached instances.
         */
        val checkoutOrderConfirmationUiMapper by ReadOnlyProperty { _, _ ->
            _checkoutOrderConfirmationUiMapper ?: CheckoutOrderConfirmationUiMapper(
                context = context,
                currentBrand = currentBrand,
                thumbnailProductsMapper = thumbnailProductsMapper,
                thumbnailUtils = FrameworkInjection.thumbnailUtils,
                spannableStringProvider = FrameworkInjection.spannableStringProvider,
                upsUseCase = upsUseCase,
                estShipDateMapper = estShipDateMapper,
                certonaSection = provideCertonaSection(),
                orderSummarySection = provideOrderSummarySection()
            ).apply { _checkoutOrderConfirmationUiMapper = this }
        }
        private var _placeOrderConfirmationUiMapper: PlaceOrderConfirmationUiMapper? = null
        /**
         * Takes two use cases plus the same kinds of section and string helpers as the checkout
         * confirmation mapper. Each is read once, at the first read.
         */
        val placeOrderConfirmationUiMapper by ReadOnlyProperty { _, _ ->
            _placeOrderConfirmationUiMapper ?: PlaceOrderConfirmationUiMapper(
                context = context,
                pushNotificationMessageUseCase = pushNotificationMessageUseCase,
                singleBrandBagValidatorUseCase = fulfillmentDetailsSingleBrandValidatorUseCase,
                certonaSection = provideCertonaSection(),
                spannableStringProvider = FrameworkInjection.spannableStringProvider,
                domainToPresentationBrandMapper = FrameworkInjection.domainToPresentationBrandMapper,
                currentBrand = currentBrand,
                orderSummarySection = provideOrderSummarySection()
            ).apply { _placeOrderConfirmationUiMapper = this }
        }
        //endregion

        // region PAYMENT IN ACCELERATED CHECKOUT Mapper
        private var _paymentMethodExpandCollapseSelectorUIMapper: PaymentMethodExpandCollapseSelectorUIMapper? = null
        /**
         * Part of the payment group. Each selector-style mapper here is its own singleton with its
         * own uninitialized-access check.
         */
        private val paymentMethodExpandCollapseSelectorUIMapper by ReadOnlyProperty { _, _ ->
            _paymentMethodExpandCollapseSelectorUIMapper ?: PaymentMethodExpandCollapseSelectorUIMapper(context).apply { _paymentMethodExpandCollapseSelectorUIMapper = this }
        }
        /**
         * Most slots are private. Only this class body and its companion can read or replace them;
         * subclasses cannot reach them directly.
         */
        private var _acceleratedAddPaymentUIMapper: AcceleratedAddPaymentUIMapper? = null
        val acceleratedAddPaymentUIMapper by ReadOnlyProperty { _, _ ->
            _acceleratedAddPaymentUIMapper ?: AcceleratedAddPaymentUIMapper(context).apply { _acceleratedAddPaymentUIMapper = this }
        }
        /* Start Presentation Layer */
        private var _emailDataFieldUiMapper: EmailDataFieldUiMapper? = null
        /**
         * EmailDataFieldUiMapper comes from the guest checkout preview package but is grouped with
         * payment mappers. Grouping does not affect access.
         */
        /**
         * Shared by both guest checkout-preview implementations chosen below.
         */
        private val emailDataFieldUiMapper by ReadOnlyProperty { _, _ ->
            _emailDataFieldUiMapper ?: EmailDataFieldUiMapper(context).apply {
                _emailDataFieldUiMapper = this
            }
        }
        /* End Presentation Layer */
        private var _klarnaExtraMerchantDataMapper: KlarnaExtraMerchantDataMapper? = null
        private var _giftCardListUiMapper: GiftCardListUiMapper? = null
        /**
         * The gift-card list mapper, like the other accelerated-checkout entries, is resolved
         * independently of the payment selectors around it.
         */
        /**
         * Captures context and the shared spannable string provider.
         */
        val giftCardListUiMapper by ReadOnlyProperty { _, _ ->
            _giftCardListUiMapper ?: GiftCardListUiMapper(context, FrameworkInjection.spannableStringProvider).apply { _giftCardListUiMapper = this }
        }
        /**
         * The getter for the merchant-data mapper declared two lines up. The gift card entry sits
         * between the two without affecting either.
         */
        /**
         * The merchant-data mapper and the payment-error mapper above it come from the same
         * third-party vendors package but are independent entries.
         */
        /**
         * Constructed without arguments and visible only to subclasses.
         */
        val klarnaExtraMerchantDataMapper by ReadOnlyProperty { _, _ ->
            _klarnaExtraMerchantDataMapper ?: KlarnaExtraMerchantDataMapper().apply {
                _klarnaExtraMerchantDataMapper = this
            }
        }
        //endregion

        // region REVIEW IN ACCELERATED CHECKOUT Mapper
        internal var _melteNexUiMapper: MelteNexUiMapper? = null
        /**
         * The review-screen mapper and the delivery mapper are independent fields. Nothing here
         * makes one reachable through the other.
         */
        val melteNexUiMapper get() = _melteNexUiMapper!!
        private var _deliveryUiMapper: DeliveryUiMapper? = null
        val deliveryUiMapper by ReadOnlyProperty { _, _ ->
            _deliveryUiMapper ?: DeliveryUiMapper(context, FrameworkInjection.spannableStringProvider).apply {
                _deliveryUiMapper = this
            }
        }
        //endregion

        //Loyalty Offers
        private var _accountLoyaltyUiStatesMapper: AccountLoyaltyUiStatesMapper? = null
        /**
         * initAccountRedesignMapper(context) is called once, at the first read, and its result is
         * kept. The mapper reuses the loyaltyHubUiMapper and customerInfoBannerMapper singletons;
         * the banner mapper is the same instance membershipUiMapper holds.
         */
        internal val accountLoyaltyUiStatesMapper by ReadOnlyProperty { _, _ ->
            _accountLoyaltyUiStatesMapper ?: AccountLoyaltyUiStatesMapper(
                initAccountRedesignMapper(context),
                loyaltyHubUiMapper,
                customerInfoBannerMapper,
                brandManager,
                context
            ).apply {
                _accountLoyaltyUiStatesMapper = this
            }
        }
        private var _customerInfoBannerMapper: CustomerInfoBannerMapper? = null
        /**
         * Like every loyalty entry, this is read-only outside the companion, and reading it before
         * assignment throws.
         */
        /**
         * On a cold read, brandBackgroundProvider is evaluated first, then
         * loyaltyTierTrackerUiMapper, and each is built if its field is still null. Only then is
         * the banner constructed. A provider must never read, directly or through others, a
         * property that reads it back, or this chain of lambdas would recurse.
         */
        /**
         * Read by both membershipUiMapper and accountLoyaltyUiStatesMapper, which therefore
         * receive the same banner mapper instance.
         */
        private val customerInfoBannerMapper: CustomerInfoBannerMapper by ReadOnlyProperty { _, _ ->
            _customerInfoBannerMapper ?: CustomerInfoBannerMapper(context).apply { _customerInfoBannerMapper = this }
        }
        private var _membershipBenefitsUIMapper: MembershipBenefitsUIMapper? = null
        private val membershipBenefitsUIMapper: MembershipBenefitsUIMapper by ReadOnlyProperty { _, _ ->
            _membershipBenefitsUIMapper ?: MembershipBenefitsUIMapper(context).apply { _membershipBenefitsUIMapper = this }
        }
        private var _membershipTrackPointsUiMapper: MembershipTrackPointsUiMapper? = null
        private var _loyaltyHubUiMapper: LoyaltyHubUiMapper? = null
        /**
         * This getter and the next read fields declared just above them in a different order. Each
         * still returns only its own backing field.
         */
        /**
         * Used only as the last constructor argument of membershipUiMapper in this companion.
         */
        private val membershipTrackPointsUiMapper by ReadOnlyProperty { _, _ ->
            _membershipTrackPointsUiMapper ?: MembershipTrackPointsUiMapper(context).apply { _membershipTrackPointsUiMapper = this }
        }
        /**
         * Read by accountLoyaltyUiStatesMapper, which receives it as its second argument.
         */
        private val loyaltyHubUiMapper by ReadOnlyProperty { _, _ ->
            _loyaltyHubUiMapper ?: LoyaltyHubUiMapper(context).apply { _loyaltyHubUiMapper = this }
        }
        private var _marketplaceUiMapper: MarketplaceUiMapper? = null
        /**
         * This uses the same cache-or-build pattern as accountDataMapper. MarketplaceUiMapper is
         * built with no arguments and no other provider here reads it, so its construction order
         * does not matter.
         */
        /**
         * Takes the same brandBackgroundProvider instance that memberPerksUiMapper receives. The
         * values of context and currentBrand are read at first access and kept for the life of the
         * instance.
         */
        val marketplaceUiMapper by ReadOnlyProperty { _, _ ->
            _marketplaceUiMapper ?: MarketplaceUiMapper(context, currentBrand, brandBackgroundProvider).apply { _marketplaceUiMapper = this }
        }
        private var _donationsRedemptionUiMapper: DonationsRedemptionUiMapper? = null
        /**
         * A single shared instance for donations redemption, held apart from the marketplace
         * mapper although the two are neighbours.
         */
        val donationsRedemptionUiMapper by ReadOnlyProperty { _, _ ->
            _donationsRedemptionUiMapper ?: DonationsRedemptionUiMapper(context).apply { _donationsRedemptionUiMapper = this }
        }
        private var _membershipUiMapper: MembershipUiMapper? = null
        private var _loyaltyTierTrackerUiMapper: LoyaltyTierTrackerUiMapper? = null
        /**
         * customerInfoBannerMapper passes this instance on. A cold read of that banner mapper
         * builds this one as a side effect and stores it here, so a later direct read returns the
         * same object.
         */
        /**
         * A cold first read cascades. It builds gapIncCardOfferingDetailsProvider if that slot is
         * empty, then reads FrameworkInjection.walletFeatureFlagHelper and currentBrand. All four
         * values are fixed into the cached tracker.
         */
        private val loyaltyTierTrackerUiMapper: LoyaltyTierTrackerUiMapper by ReadOnlyProperty { _, _ ->
            _loyaltyTierTrackerUiMapper ?: LoyaltyTierTrackerUiMapper(
                context,
                gapIncCardOfferingDetailsProvider,
                FrameworkInjection.walletFeatureFlagHelper,
                currentBrand
            ).apply { _loyaltyTierTrackerUiMapper = this }
        }
        /**
         * The getter for the membership field declared above the tier tracker field. The
         * interleaving of declarations has no runtime effect.
         */
        /**
         * loyaltyHubUiMapper takes this as its first argument, so the hub and any direct reader of
         * membershipUiMapper share this one instance.
         */
        /**
         * Aggregates five loyalty sub-mappers and the wallet flag helper. Arguments are evaluated
         * left to right, so on a cold start customerInfoBannerMapper is built first and
         * membershipTrackPointsUiMapper last. Slots have no in-progress marker. If any of these
         * dependencies read membershipUiMapper back, the reads would recurse until the stack
         * overflowed, so the dependency graph must stay acyclic.
         */
        val membershipUiMapper: MembershipUiMapper by ReadOnlyProperty { _, _ ->
            _membershipUiMapper ?: MembershipUiMapper(
                customerInfoBannerMapper,
                levelUpToCardMemberUIMapper,
                tierProgressItemsUiMapper,
                membershipBenefitsUIMapper,
                FrameworkInjection.walletFeatureFlagHelper,
                membershipTrackPointsUiMapper
            ).apply { _membershipUiMapper = this }
        }
        private var _memberPerksUiMapper: MemberPerksUiMapper? = null
        /**
         * memberPerksUiMapper is built independently of memberPerksHelper further down. Neither
         * one is passed into the other here.
         */
        /**
         * Gets the same levelUpToCardMemberUIMapper instance as membershipUiMapper. It also gets
         * the same memberPerksHelper that the bounce-back and other-benefits mappers receive. Each
         * shared sub-mapper is therefore one object used by several consumers. The wallet flag
         * helper is read once, at the first read.
         */
        val memberPerksUiMapper by ReadOnlyProperty { _, _ ->
            _memberPerksUiMapper ?: MemberPerksUiMapper(
                context,
                levelUpToCardMemberUIMapper,
                FrameworkInjection.walletFeatureFlagHelper,
                birthdayOfferSheetUIMapper,
                brandExclusivesUIMapper,
                otherBenefitsUiMapper,
                chooseYourOwnSaleSheetUIMapper,
                bounceBackOffersUIMapper,
                brandBackgroundProvider,
                memberPerksHelper
            ).apply { _memberPerksUiMapper = this }
        }
        private var _otherBenefitsUiMapper: OtherBenefitsUiMapper? = null
        /**
         * A public accessor that returns the same instance memberPerksUiMapper was given, so
         * outside callers and that mapper work through one object.
         */
        val otherBenefitsUiMapper: OtherBenefitsUiMapper by ReadOnlyProperty { _, _ ->
            _otherBenefitsUiMapper ?: OtherBenefitsUiMapper(context, memberPerksHelper).apply { _otherBenefitsUiMapper = this }
        }
        private var _memberPerksHelper: MemberPerksHelper? = null
        /**
         * A helper kept alongside the member perks mappers. It is held and exposed exactly like a
         * mapper.
         */
        /**
         * Constructed from context. It is shared by memberPerksUiMapper, bounceBackOffersUIMapper
         * and otherBenefitsUiMapper.
         */
        private val memberPerksHelper by ReadOnlyProperty { _, _ ->
            _memberPerksHelper ?: MemberPerksHelper(context).apply { _memberPerksHelper = this }
        }
        private var _bounceBackOffersUIMapper: BounceBackOffersUIMapper? = null
        /**
         * Besides its own generator and bottom-sheet utility, it takes memberPerksHelper. It
         * therefore shares that helper instance with memberPerksUiMapper and
         * otherBenefitsUiMapper.
         */
        private val bounceBackOffersUIMapper: BounceBackOffersUIMapper by ReadOnlyProperty { _, _ ->
            _bounceBackOffersUIMapper ?: BounceBackOffersUIMapper(context, BarcodeGenerator(), BottomSheetUtility(), memberPerksHelper).apply {
                _bounceBackOffersUIMapper = this
            }
        }
        private var _brandExclusivesUIMapper: BrandExclusivesUIMapper? = null
        private val brandExclusivesUIMapper by ReadOnlyProperty { _, _ ->
            _brandExclusivesUIMapper ?: BrandExclusivesUIMapper(context).apply { _brandExclusivesUIMapper = this }
        }
        private var _birthdayOfferSheetUIMapper: BirthdayOfferSheetUIMapper? = null
        /**
         * This is one of several member-perks sheet mappers built with no arguments. Each keeps
         * its own backing field and none depends on another.
         */
        /**
         * Receives a new BarcodeGenerator made in this call. Barcode generators have no slot here,
         * so the birthday, choose-your-own-sale and bounce-back sheet mappers each hold a separate
         * generator.
         */
        private val birthdayOfferSheetUIMapper: BirthdayOfferSheetUIMapper by ReadOnlyProperty { _, _ ->
            _birthdayOfferSheetUIMapper ?: BirthdayOfferSheetUIMapper(context, BarcodeGenerator()).apply { _birthdayOfferSheetUIMapper = this }
        }
        private var _levelUpToCardMemberUiMapper: LevelUpToCardMemberUIMapper? = null
        /**
         * The property name ends in UiMapper while the type is LevelUpToCardMemberUIMapper. The
         * getter reads the shared levelUpToCardMemberUIMapper below.
         */
        val levelUpToCardMemberUiMapper get() = levelUpToCardMemberUIMapper
        private var _brandBackgroundProvider: BrandBackgroundProvider? = null
        /**
         * A background provider, the last loyalty entry. It is assigned and read under the same
         * lateinit rules as the rest.
         */
        /**
         * Two providers take this as an input: customerInfoBannerMapper and
         * myBagUiMapperTenderShiftRewardsNorthStar. Whichever is read first creates it, and the
         * other then receives that same stored instance through the `?:`.
         */
        /**
         * Constructed without arguments. It is shared by marketplaceUiMapper and
         * memberPerksUiMapper, which both receive this one instance.
         */
        val brandBackgroundProvider by ReadOnlyProperty { _, _ ->
            _brandBackgroundProvider ?: BrandBackgroundProvider().apply { _brandBackgroundProvider = this }
        }
        //endregion

        //region bag type parcelable Mapper
        private var _bagTypeParcelableMapper: BagTypeParcelableMapper? = null
        /**
         * The only getter with an explicit return type. That type matches what Kotlin would infer,
         * so it behaves like every other entry.
         */
        /**
         * Protected, so subclasses can inject it but code outside the injection hierarchy cannot
         * read it.
         */
        val bagTypeParcelableMapper by ReadOnlyProperty { _, _ ->
            _bagTypeParcelableMapper ?: BagTypeParcelableMapper().apply {
                _bagTypeParcelableMapper = this
            }
        }
        //endregion

        // region Account ReDesign UI Mappers
        internal var _accountRedesignUiMapper: AccountRedesignUiMapper? = null
        /**
         * The single account redesign mapper. It has its own lateinit check, separate from
         * EditAccountMapper in the account region.
         */
        val accountRedesignUiMapper get() = _accountRedesignUiMapper!!
        //endregion

        // region Checkout Analytics detail mapper
        private var _checkoutAnalyticsDetailMapper: CheckoutAnalyticsDetailMapper? = null
        /**
         * A single analytics detail mapper for checkout, read through the same non-caching getter.
         */
        /**
         * CheckoutAnalyticsDetailMapper is standalone. No provider in this companion reads it.
         */
        /**
         * A cold read builds cartItemParcelableMapper first, then this mapper around it.
         */
        protected val checkoutAnalyticsDetailMapper by ReadOnlyProperty { _, _ ->
            _checkoutAnalyticsDetailMapper ?: CheckoutAnalyticsDetailMapper(cartItemParcelableMapper).apply { _checkoutAnalyticsDetailMapper = this }
        }
        // endregion
        //region Favorites Recommendations mapper
        private var _favoritesRecommendationsUIMapper: FavoritesRecommendationsUIMapper? = null
        /**
         * The favorites recommendations mapper is held apart from the empty-cart recommendations
         * mapper below, although both live in the bag mapper package.
         */
        /**
         * Captures brandManager.currentBrandPrefix at the first read.
         */
        val favoritesRecommendationsUIMapper by ReadOnlyProperty { _, _ ->
            _favoritesRecommendationsUIMapper ?: FavoritesRecommendationsUIMapper(brandManager.currentBrandPrefix).apply {
                _favoritesRecommendationsUIMapper = this
            }
        }
        //endregion
        //region Order Confirmation Certona mapper
        private var _certonaMapper: CertonaRecommendationsUIMapper? = null
        /**
         * A general recommendations mapper, separate from the two order-confirmation variants that
         * follow.
         */
        /**
         * The property name is shorter than the type it holds. Callers depend on the name on the
         * left, so renaming the val breaks every caller even though the lookup is unchanged.
         */
        /**
         * Reaches the brand manager through BrandManager.INSTANCE rather than the brandManager
         * name the other entries use. It also captures two feature-flag helpers at the first read.
         */
        val certonaMapper by ReadOnlyProperty { _, _ ->
            _certonaMapper ?: CertonaRecommendationsUIMapper(BrandManager.INSTANCE, FrameworkInjection.featureFlagHelper, FrameworkInjection.bagFeatureFlagsHelper).apply { _certonaMapper = this }
        }
        /**
         * The Compose and XML order-confirmation Certona variants each get their own slot, so
         * filling one does not fill the other. Both are emptied together at teardown.
         */
        private var _certonaComposeVersionOrderConfirmation: CertonaComposeVersionOrderConfirmation? = null
        /**
         * The Compose and XML order-confirmation variants are two distinct fields, so both can
         * exist at once. Nothing in this registry chooses between them.
         */
        val certonaComposeVersionOrderConfirmation by ReadOnlyProperty { _, _ ->
            _certonaComposeVersionOrderConfirmation ?: CertonaComposeVersionOrderConfirmation().apply {
                _certonaComposeVersionOrderConfirmation = this
            }
        }
        private var _certonaXMLVersionOrderConfirmation: CertonaXMLVersionOrderConfirmation? = null
        /**
         * The XML variant. Reading it does not depend on the Compose variant above having been
         * assigned.
         */
        /**
         * Two order-confirmation section types, one marked XML and one marked Compose, are exposed
         * side by side. This class picks neither; the choice is left to whoever reads them.
         */
        val certonaXMLVersionOrderConfirmation by ReadOnlyProperty { _, _ ->
            _certonaXMLVersionOrderConfirmation ?: CertonaXMLVersionOrderConfirmation().apply {
                _certonaXMLVersionOrderConfirmation = this
            }
        }
        //endregion
        //region Checkout Preview CertonaRecommendationsUIMapper mapper
        private var _emptyCartRecommendationsUIMapper: EmptyCartRecommendationsUIMapper? = null
        /**
         * The last entry in the companion. It follows the same rule as every other field: assign
         * it before the first read, or Kotlin throws UninitializedPropertyAccessException.
         */
        /**
         * All three arguments are evaluated once: the brand prefix from brandManager,
         * currentBrand, and the result of the num-items flag call on bagFeatureFlagsHelper. A
         * later change to that flag does not reach the cached mapper.
         */
        val emptyCartRecommendationsUIMapper by ReadOnlyProperty { _, _ ->
            _emptyCartRecommendationsUIMapper ?: EmptyCartRecommendationsUIMapper(
                brandManager.currentBrandPrefix,
                currentBrand
            ).apply { _emptyCartRecommendationsUIMapper = this }
        }
        //endregion

/*
 * Keeps one shared instance of each data, domain and presentation mapper and exposes it as a
 * property that callers read. Each provider pairs a private nullable backing field with a public
 * val delegated to `singleton`. That val's lambda returns the stored instance when the field is
 * set, and otherwise constructs one and records it through `also`. Providers that need other
 * mappers read those properties inside their lambda, so one read can build a whole chain of
 * mappers and fill several backing fields. Inputs such as context, accountManager,
 * stringsRepository, priceMapper, urlMapper and myBagConfig come from the surrounding scope and
 * are not created here.
 */

/**
 * The class is abstract and extends UseCasesInjection, so it is one layer in a chain of injection
 * holders. It declares no instance members of its own. All of its state lives in the companion
 * object, so instances of subclasses share the same cached mappers instead of holding their own.
 */
    /**
     * The backing fields sit in the companion, so there is one copy per loaded class rather than
     * per instance. A mapper built while serving one provider is therefore the same object any
     * other caller later receives through its own property.
     */

        // Cached instances for mapper singletons provided elsewhere in this class
        private var _pointsConversionMapper: PointsConversionMapper? = null
        private var _priceRangeMapper: PriceRangeMapper? = null
        private var _productCardMenuOptionsUIMapper: ProductCardMenuOptionsUIMapper? = null
        private var _productCardSavingsPopupUiMapper: ProductCardSavingsPopupUiMapper? = null
        private var _productNotificationCardmemberExclusiveUiMapper: ProductNotificationCardmemberExclusiveUiMapper? = null
        private var _productNotificationNorthStarUiMapper: ProductNotificationNorthStarUiMapper? = null
        private var _productNotificationsOutOfStockUiMapper: ProductNotificationsOutOfStockUiMapper? = null
        private var _productNotificationsWithDecorationItemUiMapper: ProductNotificationsWithDecorationItemUiMapper? = null
        private var _renneMexDataMapper: RenneMexDataMapper? = null
        private var _productTypeMapperHelper: ProductTypeMapperHelper? = null
        private var _promoRewardsUiMapper: PromoRewardsUiMapper? = null
        private var _promotionDescriptionUIMapper: PromotionDescriptionUIMapper? = null
        private var _purchaseHistoryMapper: PurchaseHistoryVisualTrackerUiMapper? = null
        private var _redeemingStatusMessageUiMapper: RedeemingStatusMessageUiMapper? = null
        private var _reviewPlaceOrderUIMapper: ReviewPlaceOrderUIMapper? = null
        internal var _sharedCartDataUiMapper: SharedCartDataUiMapper? = null
        /**
         * Backing slot for shippingAddressDataMapper. It stays null until the first read and then
         * holds the one instance that every later read returns.
         */
        private var _shippingAddressDataMapper: ShippingAddressDataMapper? = null
        private var _shippingBannerTextMapper: ShippingBannerTextMapper? = null
        private var _signInJoinSegmentsUiMapper: SignInJoinSegmentsUiMapper? = null
        private var _simpleStoreInfoParcelableMapper: SimpleStoreInfoParcelableMapper? = null
        private var _storeDTOMapper: StoreDTOMapper? = null
        private var _storeUiMapper: StoreUiMapper? = null
        private var _tenderShiftMessageUiMapper: TenderShiftMessageUiMapper? = null
        private var _thirdPartyPaymentsErrorsUiMapper: ThirdPartyPaymentsErrorsUiMapper? = null
        private var _thumbnailProductsMapper: ThumbnailProductsMapper? = null
        private var _upsInformationMapper: UPSInformationMapper? = null
        private var _upsMessageUiMapper: UPSMessageUiMapper? = null
        private var _validationHelper: ValidationHelper? = null
        private var _vaultEntryDataMapper: VaultEntryDataMapper? = null

        private var _rewardRedemptionUiMapper: RewardRedemptionUiMapper? = null
        val rewardRedemptionUiMapper by ReadOnlyProperty { _, _ ->
            _rewardRedemptionUiMapper ?: RewardRedemptionUiMapper(context).apply { _rewardRedemptionUiMapper = this }
        }

        private var _tierProgressItemsUiMapper: TierProgressItemsUiMapper? = null
        /**
         * This mapper has no dependencies and no other provider in this companion reads it.
         */
        /**
         * Depends on loyaltyTierTrackerUiMapper. A cold read here can therefore construct three
         * objects in sequence: the offering details provider, the tier tracker and this mapper.
         */
        private val tierProgressItemsUiMapper: TierProgressItemsUiMapper by ReadOnlyProperty { _, _ ->
            _tierProgressItemsUiMapper ?: TierProgressItemsUiMapper(loyaltyTierTrackerUiMapper).apply { _tierProgressItemsUiMapper = this }
        }

        private var _levelUpToCardMemberUIMapper: LevelUpToCardMemberUIMapper? = null
        /**
         * Passed to both membershipUiMapper and memberPerksUiMapper, so the two aggregates share
         * it.
         */
        private val levelUpToCardMemberUIMapper: LevelUpToCardMemberUIMapper by ReadOnlyProperty { _, _ ->
            _levelUpToCardMemberUiMapper ?: LevelUpToCardMemberUIMapper(context).apply { _levelUpToCardMemberUiMapper = this }
        }

        private var _rfc822DateTimeFormatter: Rfc822DateTimeFormatter? = null
        /**
         * Built from localeHelperAdapter. In this companion only compositeCheckoutDataMapper reads
         * it.
         */
        private val rfc822DateTimeFormatter by ReadOnlyProperty { _, _ ->
            _rfc822DateTimeFormatter ?: Rfc822DateTimeFormatter(localeHelperAdapter).apply { _rfc822DateTimeFormatter = this }
        }

        private var _formAddressCheckoutAddressMapper: FormAddressCheckoutAddressMapper? = null
/*
 * Collects the app's mapper, formatter and helper instances from the data, domain, framework and
 * presentation packages into one abstract class that extends UseCasesInjection. This adds a mapper
 * tier on top of the use-case tier. Every instance is a property of the companion object, so
 * callers read it statically as MappersInjection.name, with no need to create or subclass
 * anything. Each property is delegated to whatever inject returns for its type argument. That
 * delegate, not this class, decides how and when an instance is built and whether it is shared. No
 * property refers to another here, so the order of declarations carries no meaning.
 */

// MAPPERS --------------------------------------------------------------------------
/**
 * Mappers that are injected into the app.
 */

    /**
     * A companion object is initialized once, on its first use, and at that moment every inject
     * call below runs to create its delegate. A failure in any one of them therefore surfaces on
     * the first read of whichever property a caller happens to touch. After that, each read goes
     * through its own delegate's getValue.
     */
        /**
         * New entries follow this one-line shape: a val delegated to inject with the exact type to
         * look up. The type argument is the only thing the call receives, so it alone selects what
         * the property yields.
         */
        /**
         * The ReadOnlyProperty lambda runs on every read and ignores both the receiver and the
         * property metadata. The elvis returns the slot when it is filled; otherwise it constructs
         * the mapper, apply writes it into the slot, and the elvis yields it. For example, the
         * first read finds null, constructs A, stores A and returns A; the second read finds A and
         * returns it without constructing.
         */
        internal val shippingAddressDataMapper: ShippingAddressDataMapper by ReadOnlyProperty { _, _ ->
            _shippingAddressDataMapper ?: ShippingAddressDataMapper().apply { _shippingAddressDataMapper = this }
        }
        internal val vaultEntryDataMapper by ReadOnlyProperty { _, _ ->
            _vaultEntryDataMapper ?: VaultEntryDataMapper().apply { _vaultEntryDataMapper = this }
        }
        /**
         * Calls two bag feature-flag checks once, for the choose-your-own-sale day and the
         * birthday test. Their results stay fixed in the cached instance, along with currentBrand
         * and both string helpers.
         */
        val promoRewardsUiMapper by ReadOnlyProperty { _, _ ->
            _promoRewardsUiMapper ?: PromoRewardsUiMapper(
                context,
                currentBrand,
                FrameworkInjection.spannableStringProvider,
                FrameworkInjection.bagFeatureFlagsHelper.isChooseYourOwnSaleDayEnabled,
                FrameworkInjection.bagFeatureFlagsHelper.isBirthdayAndCYOSDTestEnabled,
                WrapperInjection.spannableStringBuilderWrapper
            ).apply { _promoRewardsUiMapper = this }
        }
        /**
         * The also call on the next line belongs to the constructor result. The elvis therefore
         * yields the stored new instance when the slot was empty.
         */
        private val tenderShiftMessageUiMapper by ReadOnlyProperty { _, _ ->
            _tenderShiftMessageUiMapper ?: TenderShiftMessageUiMapper()
                .also {
                    _tenderShiftMessageUiMapper = it
                }
        }
        /**
         * Uses also with it instead of apply with this. The effect is the same: the new instance
         * is stored in the slot and then returned.
         */
        protected val simpleStoreInfoParcelableMapper by ReadOnlyProperty { _, _ ->
            _simpleStoreInfoParcelableMapper ?: SimpleStoreInfoParcelableMapper().also {
                _simpleStoreInfoParcelableMapper = it
            }
        }
        internal val renneMexDataMapper by ReadOnlyProperty { _, _ ->
            _renneMexDataMapper ?: RenneMexDataMapper().apply { _renneMexDataMapper = this }
        }
        val promotionDescriptionUIMapper by ReadOnlyProperty { _, _ ->
            _promotionDescriptionUIMapper ?: PromotionDescriptionUIMapper(context).apply {
                _promotionDescriptionUIMapper = this
            }
        }
        val redeemingStatusMessageUiMapper by ReadOnlyProperty { _, _ ->
            _redeemingStatusMessageUiMapper ?: RedeemingStatusMessageUiMapper(context).apply {
                _redeemingStatusMessageUiMapper = this
            }
        }
        /**
         * Shared by both tender-shift north-star mappers.
         */
        internal val pointsConversionMapper by ReadOnlyProperty { _, _ ->
            _pointsConversionMapper ?: PointsConversionMapper(context, FrameworkInjection.spannableStringProvider).apply {
                _pointsConversionMapper = this
            }
        }
        internal val storeDTOMapper: StoreDTOMapper by ReadOnlyProperty { _, _ ->
            _storeDTOMapper ?: StoreDTOMapper().also {
                _storeDTOMapper = it
            }
        }
        val storeUiMapper by ReadOnlyProperty { _, _ ->
            _storeUiMapper ?: StoreUiMapper(context).also {
                _storeUiMapper = it
            }
        }
        /**
         * brandManager.getCurrentBrand() is called once, and the cached mapper keeps that brand.
         */
        internal val upsMessageUiMapper by ReadOnlyProperty { _, _ ->
            _upsMessageUiMapper ?: UPSMessageUiMapper(
                context,
                WrapperInjection.spannableStringBuilderWrapper,
                brandManager.getCurrentBrand()
            ).apply { _upsMessageUiMapper = this }
        }
        val reviewPlaceOrderUIMapper by ReadOnlyProperty { _, _ ->
            _reviewPlaceOrderUIMapper ?: ReviewPlaceOrderUIMapper(context).apply { _reviewPlaceOrderUIMapper = this }
        }
        private val productCardMenuOptionsUIMapper by ReadOnlyProperty { _, _ ->
            _productCardMenuOptionsUIMapper ?: ProductCardMenuOptionsUIMapper().apply { _productCardMenuOptionsUIMapper = this }
        }
        /**
         * The type argument is nullable, so this property is nullable as well. Every caller must
         * handle null, for example with a safe call or a check, before using it. It is the only
         * nullable entry in this object; the other product-notification entries at the end are
         * non-null.
         */
        /**
         * Captures context and currentBrand at the first read.
         */
        private val productNotificationsWithDecorationItemUiMapper by ReadOnlyProperty { _, _ ->
            _productNotificationsWithDecorationItemUiMapper ?: ProductNotificationsWithDecorationItemUiMapper(context, currentBrand).apply {
                _productNotificationsWithDecorationItemUiMapper = this
            }
        }
        /**
         * Named arguments wire in the thumbnail utilities, the brand mapper and currentBrand. The
         * instance is shared with checkoutOrderConfirmationUiMapper.
         */
        val thumbnailProductsMapper: ThumbnailProductsMapper by ReadOnlyProperty { _, _ ->
            _thumbnailProductsMapper ?: ThumbnailProductsMapper(
                thumbnailUtils = FrameworkInjection.thumbnailUtils,
                domainToPresentationBrandMapper = FrameworkInjection.domainToPresentationBrandMapper,
                currentBrand = currentBrand
            ).also {
                _thumbnailProductsMapper = it
            }
        }
        /**
         * The property name does not repeat its type name. Search by
         * PurchaseHistoryVisualTrackerUiMapper to find the type, and by purchaseHistoryMapper to
         * find its callers.
         */
        /**
         * The footer mapper, the status mapper and a new SpannableStringProviderImpl are
         * constructed inline rather than taken from slots. They belong to this mapper alone, and
         * the string provider is a separate object from
         * FrameworkInjection.spannableStringProvider.
         */
        val purchaseHistoryMapper by ReadOnlyProperty { _, _ ->
            _purchaseHistoryMapper
                ?: PurchaseHistoryVisualTrackerUiMapper(
                    context, MyOrdersFooterMapper(context, SpannableStringProviderImpl()), MyOrdersStatusUiMapper(context), brandManager
                ).apply {
                    _purchaseHistoryMapper = this
                }
        }
        /**
         * Not every entry is a mapper. This helper, the formatters and the validation helper below
         * are held here too, so lookups for them go through this object as well.
         */
        /**
         * Combines cartItemMapper and outOfStockItemMapper, each keyed on the brand code read at
         * its own first access.
         */
        val productTypeMapperHelper by ReadOnlyProperty { _, _ ->
            _productTypeMapperHelper ?: ProductTypeMapperHelper(
                cartItemMapper,
                outOfStockItemMapper
            ).apply { _productTypeMapperHelper = this }
        }
        private val productCardSavingsPopupUiMapper by ReadOnlyProperty { _, _ ->
            _productCardSavingsPopupUiMapper ?: ProductCardSavingsPopupUiMapper(context).apply { _productCardSavingsPopupUiMapper = this }
        }
        /**
         * Gets the same cardmember-exclusive mapper and the same uiMapperUtils as
         * productNotificationNorthStarUiMapper.
         */
        private val productNotificationsOutOfStockUiMapper by ReadOnlyProperty { _, _ ->
            _productNotificationsOutOfStockUiMapper ?: ProductNotificationsOutOfStockUiMapper(
                context = context,
                productNotificationCardmemberExclusiveUiMapper = productNotificationCardmemberExclusiveUiMapper,
                uiMapperUtils = FrameworkInjection.uiMapperUtils
            ).apply { _productNotificationsOutOfStockUiMapper = this }
        }
        val thirdPartyPaymentsErrorsUiMapper
            by ReadOnlyProperty { _, _ ->
                _thirdPartyPaymentsErrorsUiMapper ?: ThirdPartyPaymentsErrorsUiMapper(context).apply { _thirdPartyPaymentsErrorsUiMapper = this }
            }
        /**
         * Although it comes from a compose text-input layouts package, this helper is exposed
         * exactly like the mappers. Code outside that package can therefore reach it through
         * MappersInjection.
         */
        /**
         * Gives the helper its own new empty mutable map. Because the helper is cached, that map
         * lives as long as the process and is shared by every reader of validationHelper.
         */
        val validationHelper
            by ReadOnlyProperty { _, _ ->
                _validationHelper ?: ValidationHelper(mutableMapOf(), context).apply { _validationHelper = this }
            }
        private val signInJoinSegmentsUiMapper by ReadOnlyProperty { _, _ ->
            _signInJoinSegmentsUiMapper ?: SignInJoinSegmentsUiMapper(context).apply { _signInJoinSegmentsUiMapper = this }
        }
        /**
         * Takes the shared spannable string builder wrapper from WrapperInjection.
         */
        internal val shippingBannerTextMapper by ReadOnlyProperty { _, _ ->
            _shippingBannerTextMapper ?: ShippingBannerTextMapper(context).apply {
                _shippingBannerTextMapper = this
            }
        }
        /**
         * Captures currentBrand once. Its only reader here is favoritesDataMapper.
         */
        private val priceRangeMapper by ReadOnlyProperty { _, _ ->
            _priceRangeMapper ?: PriceRangeMapper(currentBrand).apply { _priceRangeMapper = this }
        }
        val upsInformationMapper by ReadOnlyProperty { _, _ ->
            _upsInformationMapper ?: UPSInformationMapper().apply { _upsInformationMapper = this }
        }
        /**
         * These two product-notification entries return non-null instances, unlike the
         * decoration-item entry declared earlier, so callers need no null handling for them.
         */
        /**
         * Uses named arguments, so the wiring does not depend on the order of the constructor
         * parameters.
         */
        private val productNotificationNorthStarUiMapper by ReadOnlyProperty { _, _ ->
            _productNotificationNorthStarUiMapper ?: ProductNotificationNorthStarUiMapper(
                context = context,
                productNotificationCardmemberExclusiveUiMapper = productNotificationCardmemberExclusiveUiMapper,
                uiMapperUtils = FrameworkInjection.uiMapperUtils
            ).apply { _productNotificationNorthStarUiMapper = this }
        }
        /**
         * A single instance handed to both the north-star and the out-of-stock product
         * notification mappers.
         */
        private val productNotificationCardmemberExclusiveUiMapper by ReadOnlyProperty { _, _ ->
            _productNotificationCardmemberExclusiveUiMapper ?: ProductNotificationCardmemberExclusiveUiMapper(context).apply {
                _productNotificationCardmemberExclusiveUiMapper = this
            }
        }
/*
 * Builds the app's data, domain and UI mapper objects on demand and caches each one as a single
 * shared instance, held in the companion object of an abstract injection class. Every entry pairs
 * a private nullable backing slot with an accessor. The accessor returns the slot when it is
 * filled; otherwise it constructs the mapper, wiring in other accessors from this companion, and
 * stores the result before returning it. Reading one accessor therefore builds its whole
 * dependency chain the first time, and later reads reuse the same objects. Arguments passed at
 * construction, such as the brand, feature-flag results and a sign-in variation, are evaluated
 * once and stay fixed in the cached instance.
 */

/**
 * Abstract, so it is used only through subclasses. The protected accessors in the companion can be
 * reached from those subclasses, and the public ones can be reached as MappersInjection.name from
 * any code.
 */

    /**
     * All slots live in the companion, so each mapper is one instance per process, not one per
     * injection object. No code in this companion sets a filled slot back to null, so a cached
     * mapper and everything it was given at construction stays in use for the rest of the process.
     */
        /* End PayPal Mappers */
/*
 * Holds the app's shared mapper objects in a companion object, so they are reached through the
 * class name and shared by every caller. Mappers that need no arguments are lazy singletons, built
 * on first read and reused. Mappers that need a context or callbacks are built by init functions
 * that pass a companion property reference and a builder to lazyAssign. Two provider functions
 * return lambda-based mappers that read a feature flag each time they map, and so choose between
 * two implementations per call.
 */

/**
 * The class has no instance members of its own. Everything it adds sits in the companion.
 */

        /**
         * The local val is delegated to lazyAssign along with a reference to the companion's
         * accountRedesignUiMapper property. The builder captures requiredContext, and the return
         * line is the only read of the local, so it is what calls the delegate's getValue.
         */
        fun initAccountRedesignMapper(requiredContext: Context): AccountRedesignUiMapper {
            // Builds the mapper once and stores it in the companion property
            val accountRedesignUiMapper: AccountRedesignUiMapper by
                AccountRedesignUiMapperLazyAssign<Any?, AccountRedesignUiMapper>(AccountRedesignUiMapperProperty(this), requiredContext)
            return accountRedesignUiMapper
        }

        /**
         * Unlike the lazyAssign functions, this builds a new CardPromoUiMapper on every call. The
         * brand prefix is read at call time, so each instance keeps the brand that was current
         * when it was built. A null callback becomes a no-op.
         */
        fun initCardPromoUiMapper(savingsCalculatorCallback: ((String) -> Unit)?) = CardPromoUiMapper(
            BaseInjection.context,
            BaseInjection.brandManager.currentBrandPrefix,
            WrapperInjection.htmlProvider,
            WrapperInjection.spannableStringBuilderWrapper,
            savingsCalculatorCallback ?: {}
        )

        /**
         * This follows the same lazyAssign pattern as initAccountRedesignMapper. The nullable
         * savings callback is captured by the builder and passed through unchanged.
         */
        internal fun initMyBagUiMapperNorthStar(savingsCalculatorCallback: ((String) -> Unit)?): MyBagUiMapperNorthStar {
            val myBagUiMapperNorthStar: MyBagUiMapperNorthStar by
                MyBagUiMapperNorthStarLazyAssign<Any?, MyBagUiMapperNorthStar>(MyBagUiMapperNorthStarProperty(this), savingsCalculatorCallback ?: {})
            return myBagUiMapperNorthStar
        }

        /**
         * Each call returns a new lambda mapper. The flag is checked on every mapping, not once
         * when the mapper is provided, so the data passed in must match the flag at that moment.
         */
        fun provideOrderConfirmationUiMapper(): OrderConfirmationUiMapper<OrderConfirmationData> {
            return OrderConfirmationUiMapper { data ->
                try {
                    // If the flag is true but the data is a CheckoutComposedWithNewData, the as?
                    // cast gives null and the result is an empty list.
                    if (FrameworkInjection.checkoutFeatureFlagsHelper.isPlaceOrderServiceEnabled()) {
                        val placeOrderComposed = data as? PlaceOrderComposedWithNewData
                        placeOrderComposed?.let {
                            placeOrderConfirmationUiMapper.toOrderConfirmationItemList(it)
                        } ?: emptyList()
                    } else {
                        val checkoutComposed = data as? CheckoutComposedWithNewData
                        checkoutComposed?.let {
                            checkoutOrderConfirmationUiMapper.toOrderConfirmationItemList(it)
                        } ?: emptyList()
                    }
                } catch (e: Exception) {
                    emptyList<NewOrderConfirmationItem>()
                }
            }
        }


        /**
         * This returns a new OrderSummarySavingsBreakdown on each call, built with the framework
         * card validator and the application context.
         */
        private fun provideOrderSummarySection(): OrderSummarySection<OrderSummaryData> =
            OrderSummarySavingsBreakdown(FrameworkInjection.cardValidator, BaseInjection.context)

        /**
         * The flag picks the variant for each call. The compose path expects
         * RecommendationsRequestParams and the XML path expects Scheme. A null or mismatched input
         * falls back to defaultCertonaItem, not to an empty list. There is no try here, so
         * exceptions from mapping reach the caller.
         */
        private fun provideCertonaSection(): CertonaSection<CertonaData> {
            return CertonaSection { data ->
                if (FrameworkInjection.certonaFeatureFlagHelper.isCertonaCarouselComposeEnabledOrderConfirmation()) {
                    val composeRecommendationsParams = data as? RecommendationsRequestParams
                    composeRecommendationsParams?.let {
                        certonaComposeVersionOrderConfirmation.mapCertonaSection(it)
                    } ?: defaultCertonaItem()
                } else {
                    val xmlScheme = data as? Scheme
                    xmlScheme?.let {
                        certonaXMLVersionOrderConfirmation.mapCertonaSection(it)
                    } ?: defaultCertonaItem()
                }
            }
        }

        /* Just a separator, no content */
        private fun defaultCertonaItem(): NewOrderConfirmationItem {
            // With a height of 0.dp the fallback takes no vertical space, yet the section still
            // yields exactly one item.
            return NewOrderConfirmationItem.OrderConfirmationSeparatorItem(dimenRes = 0.dp)
        }

        /**
         * Every read returns the same lazily built savings-breakdown instance. Internal visibility
         * limits it to this module.
         */
        internal val checkoutOrderSummaryUiMapper: CheckoutOrderSummaryUiMapperStrategy
            get() = checkoutOrderSummaryUiMapperWithSavingsBreakdown

        @JvmStatic
        fun initSharedCartDataUiMapper(
            myBagUiMapper: MyBagInternalFunctionsUiMapperStrategy<CartDataComposedWithNewData>,
            onSignIn: () -> Unit,
            onJoinNow: () -> Unit
        ): SharedCartDataUiMapper {
            // The builder captures the bag mapper and both callbacks. The property reference is
            // handed to lazyAssign in the same way as in the other init functions.
            val sharedCartDataUiMapper: SharedCartDataUiMapper by
                SharedCartDataUiMapperLazyAssign<Any?, SharedCartDataUiMapper>(SharedCartDataUiMapperProperty(this), myBagUiMapper, onSignIn, onJoinNow)
            return sharedCartDataUiMapper
        }

        fun initMelteNexUiMapper(
            requiredContext: Context,
            onWebViewClickCallback: (String) -> Unit
        ): MelteNexUiMapper {
            // The builder captures requiredContext and the web-view click callback. The return
            // line is the read that calls the delegate.
            val melteNexUiMapper: MelteNexUiMapper by
                MelteNexUiMapperLazyAssign<Any?, MelteNexUiMapper>(MelteNexUiMapperProperty(this), requiredContext, onWebViewClickCallback)
            return melteNexUiMapper
        }
    }
/*
 * Keeps one shared, nullable slot for each mapper, formatter and provider used across the data,
 * domain, framework and presentation packages, and empties every slot when the injection chain is
 * torn down. The slots live in the companion object, so all instances and subclasses of this class
 * see the same values, and a slot set through one object is visible through any other. Teardown
 * runs through onDestroyInstances, which nulls this layer's slots and then hands control to
 * UseCasesInjection so the parent layer can reset its own state. Each slot starts as null, so code
 * that reads one must handle an empty slot both before its first assignment and after a teardown.
 */

/**
 * Being abstract, this class is never created directly. On top of UseCasesInjection it adds only
 * the mapper slots and their teardown.
 */
    /**
     * Fields here act as statics: one copy exists per loaded class, not per instance. Two objects
     * of different subclass types share every slot, and a teardown through either one empties them
     * for both.
     */

    /**
     * Overrides the parent's teardown hook by resetting slots to null rather than calling any
     * method on the held objects. Nothing is closed or released beyond dropping the reference,
     * after which the garbage collector may reclaim an object that nothing else still holds.
     * Calling it twice does nothing extra, since assigning null to an empty slot changes nothing.
     */
    override fun onDestroyInstances() {
        // The assignments do not depend on each other, so their order carries no meaning. A new
        // reset line can go anywhere before the super call.
        _accountDataMapper = null
        _accountRedesignUiMapper = null
        _bagTypeParcelableMapper = null
        _bannerUIMapper = null
        _barclaysUiMapper = null
        _cartItemDataMapper = null
        _cartItemMapper = null
        _cartItemParcelableMapper = null
        _checkoutAddressBodyMapper = null
        _checkoutAnalyticsDetailMapper = null
        _checkoutCardBodyMapper = null
        _checkoutDataMapper = null
        _compositeCheckoutDataMapper = null
        _checkoutParcelableMapper = null
        _checkoutPlaceOrderParcelableMapper = null
        _editAccountMapper = null
        _emptyCartRecommendationsUIMapper = null
        _favoritesDataMapper = null
        _favoritesRecommendationsUIMapper = null
        _formAddressMapper = null
        _formAddressCheckoutMapper = null
        _myBagDataMapper = null
        _myBagNorthStarProductCardUIMapper = null
        _myBagUiMapperMessageProvider = null
        _myBagUiMapperNorthStar = null
        _myBagUiMapperTenderShiftOrderSummaryNorthStar = null
        _myBagUiMapperTenderShiftRewardsNorthStar = null
        _myBagOrderSummaryUiMapperWithSavingsBreakdown = null
        _myOrderDetailsDataMapper = null
        _myOrderDetailsItemParcelableMapper = null
        _myOrderDetailsParcelableMapper = null
        _myOrderTrackingDataMapper = null
        _myOrderTrackingParcelableMapper = null
        // The order-confirmation mapper and both Certona variants are reset next to each other, so
        // none of the order-confirmation mappers held in this companion keep an instance past the
        // teardown.
        _checkoutOrderConfirmationUiMapper = null
        _placeOrderConfirmationUiMapper = null
        _certonaComposeVersionOrderConfirmation = null
        _certonaXMLVersionOrderConfirmation = null
        _openBarclaysFlowMapper = null
        _estShipDateFormatter = null
        _estShipDateMapper = null
        _outOfStockItemMapper = null
        _pointsConversionMapper = null
        _priceRangeMapper = null
        _productCardMenuOptionsUIMapper = null
        _productCardSavingsPopupUiMapper = null
        _productNotificationCardmemberExclusiveUiMapper = null
        _productNotificationNorthStarUiMapper = null
        _productNotificationsOutOfStockUiMapper = null
        _productNotificationsWithDecorationItemUiMapper = null
        _renneMexDataMapper = null
        _productTypeMapperHelper = null
        _promoRewardsUiMapper = null
        _promotionDescriptionUIMapper = null
        _redeemingStatusMessageUiMapper = null
        _sharedCartDataUiMapper = null
        _shippingAddressDataMapper = null
        _shippingBannerTextMapper = null
        _simpleStoreInfoParcelableMapper = null
        _storeDTOMapper = null
        _tenderShiftMessageUiMapper = null
        _thumbnailProductsMapper = null
        _vaultEntryDataMapper = null
        // The accelerated-checkout review slots are cleared here, including the internal one that
        // outside code may have set. Being internal does not exempt a slot from teardown.
        _checkoutOrderSummaryUiMapperWithSavingsBreakdown = null
        _melteNexUiMapper = null
        _deliveryUiMapper = null
        _payPalPaymentUiMapper = null
        _reviewPlaceOrderUIMapper = null
        // Both place-order mappers, plain and composite, are emptied side by side, matching their
        // paired slots in the companion.
        _checkoutPlaceOrderMapper = null
        _compositePlaceOrderMapper = null
        _placeOrderProductAnalyticsMapper = null
        _placeOrderDiscountsMapper = null
        _placeOrderFulfillmentDetailsMapper = null
        _placeOrderBillingInfoMapper = null
        _placeOrderSummaryMapper = null
        _upsMessageUiMapper = null
        _storeUiMapper = null
        _certonaMapper = null
        _purchaseHistoryMapper = null
        _thirdPartyPaymentsErrorsUiMapper = null
        _validationHelper = null
        _emailDataFieldUiMapper = null
        _signInJoinSegmentsUiMapper = null
        // The guest preview slot is cleared the same way whatever object of
        // CheckoutPreviewGuestUiMapperInterface was stored in it. The reset does not depend on the
        // stored implementation.
        _checkoutPreviewGuestUiMapper = null
        _checkoutPreviewUiMapper = null
        _klarnaExtraMerchantDataMapper = null
        _marketplaceUiMapper = null
        _rewardRedemptionUiMapper = null
        _membershipUiMapper = null
        _membershipBenefitsUIMapper = null
        _membershipTrackPointsUiMapper = null
        _customerInfoBannerMapper = null
        _levelUpToCardMemberUiMapper = null
        _brandExclusivesUIMapper = null
        _gapIncCardOfferingDetailsProvider = null
        _loyaltyTierTrackerUiMapper = null
        _tierProgressItemsUiMapper = null
        // The accelerated add-payment mapper and the checkout address and card mappers are reset
        // here, after the checkout preview ones. As with every other line, moving them elsewhere
        // before the super call changes nothing.
        _acceleratedAddPaymentUIMapper = null
        _checkoutUiAddressMapper = null
        _billingInfoCheckoutCardMapper = null
        _paymentMethodSelectorUIMapper = null
        _paymentMethodCardSelectorUIMapper = null
        _paymentMethodItemCheckedFormatter = null
        _paymentMethodVendorSelectorUIMapper = null
        _paymentMethodExpandCollapseSelectorUIMapper = null
        _upsInformationMapper = null
        _giftCardListUiMapper = null
        _loyaltyHubUiMapper = null
        _accountLoyaltyUiStatesMapper = null
        _memberPerksUiMapper = null
        _birthdayOfferSheetUIMapper = null
        _chooseYourOwnSaleSheetUIMapper = null
        _bounceBackOffersUIMapper = null
        _otherBenefitsUiMapper = null
        _payPalDataMapper = null
        _payPalPostalAddressMapper = null
        _payPalMyBagUiMapper = null
        _donationsRedemptionUiMapper = null
        _rfc822DateTimeFormatter = null
        // The loyalty brand background provider and the member-perks helper are the last slots of
        // this layer to be reset.
        _brandBackgroundProvider = null
        _memberPerksHelper = null
        // This call runs last, so the parent's own teardown still happens once this layer's slots
        // are empty. Because this override replaces the inherited method, leaving the call out
        // would stop UseCasesInjection, and any class above it, from resetting their state.
        super.onDestroyInstances()
    }
}
