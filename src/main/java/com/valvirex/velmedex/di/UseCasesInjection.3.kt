/*
 * Builds the app's use-case objects on demand and hands back the same object on every later read.
 * Each public property is a delegated read-only property. Its getValue returns a private nullable
 * slot when the slot is set. Otherwise it builds the use case from repositories, wrapper
 * providers, framework helpers or other use cases in this companion, stores it in the slot through
 * also, and returns it. Dependencies are read through the same getters, so one first read can
 * build a chain of other use cases, and consumers of one dependency share one instance. Values
 * read at build time, such as headers, brand data and the application context, stay fixed in the
 * cached object, since no code here clears a slot.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.config.granifyhandler.BeltatoTrackingImpl
import com.valvirex.velmedex.data.ams.AmsKeyValueContentRepositoryImpl
import com.valvirex.velmedex.data.home.profile.wallet.usecase.ValueCenterFlagUseCase
import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.velmedex.domain.certona.GetRecommendationsUseCase
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.afterpay.MitaRoPDPUseCase
import com.valvirex.velmedex.domain.home.browse.shop.departments.shared.ModelSizePreferenceUseCase
import com.valvirex.velmedex.domain.home.browse.shop.favorites.LeanFavoritesPreferenceUseCase
import com.valvirex.velmedex.domain.home.browse.shop.featured.FeaturedUseCase
import com.valvirex.velmedex.domain.home.buy.GetAuthenticationStatusUseCase
import com.valvirex.velmedex.domain.home.buy.GetFavoritesRecommendationsUseCase
import com.valvirex.velmedex.domain.home.buy.GetShoppingCartRecommendationsUseCase
import com.valvirex.velmedex.domain.home.buy.MyBagPromoCodesUseCase
import com.valvirex.velmedex.domain.home.buy.MyBagUseCase
import com.valvirex.velmedex.domain.home.buy.PaypalBagButtonUseCase
import com.valvirex.velmedex.domain.home.buy.ShippingHeaderUseCase
import com.valvirex.velmedex.domain.home.buy.afterpay.MitaRoUseCase
import com.valvirex.velmedex.domain.home.buy.afterpay.ValidateGiftCardUseCase
import com.valvirex.velmedex.domain.home.buy.brandvalidation.CartItemSingleBrandValidator
import com.valvirex.velmedex.domain.home.buy.brandvalidation.FulfillmentDetailsSingleBrandValidator
import com.valvirex.velmedex.domain.home.buy.cart.CardMemberExclusiveItemsBannerStateUseCase
import com.valvirex.velmedex.domain.home.buy.cart.GetCardmemberExclusiveItemsUseCase as GetCardMemberExclusiveItemsUseCase
import com.valvirex.velmedex.domain.home.buy.cart.GetConversionListUseCase
import com.valvirex.velmedex.domain.home.buy.cart.MyBagEstimatedTotalPreferenceUseCase
import com.valvirex.velmedex.domain.home.buy.cart.OutOfStockBannerStateUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.CheckoutUPSMessagePreferenceUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.CreateDraftOrderUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.GetCheckoutUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.NewCardAddedCvvUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.RedeemPointsUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.delivery.ShippingInfoUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.neworder.PushNotificationMessageUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.AmountForPointsToDollarUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.BillingInfoUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.CheckExclusiveItemsInBagUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.CreditCardVaultEntriesUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.gift.GiftCardUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.gift.GiftCardVaultEntriesUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.AfterpaySelectorStateUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.KlarnaSelectorStateUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.PayPalSelectorStateUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.PaymentMethodBuilderUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.list.UpdateSelectedPaymentMethodUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.promotions.CheckoutPromoCodesUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.review.CheckoutPlaceOrderUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.thirdpartyvendors.ThirdPartyPaymentsUseCase
import com.valvirex.velmedex.domain.home.buy.common.CardAcquisitionAmsUseCase
import com.valvirex.velmedex.domain.home.buy.gift.impl.GiftMessageCartUseCaseImpl
import com.valvirex.velmedex.domain.home.buy.gift.impl.GiftMessageCheckoutUseCaseImpl
import com.valvirex.velmedex.domain.home.buy.paypal.BrandUseCase
import com.valvirex.velmedex.domain.home.buy.paypal.PayPalTokenUseCase
import com.valvirex.velmedex.domain.home.buy.rewards.GetPromotionDescriptionUseCase
import com.valvirex.velmedex.domain.home.profile.account.address.GetShippingAddressesUseCase
import com.valvirex.velmedex.domain.home.profile.account.customer.FeedbackUrlUseCase
import com.valvirex.velmedex.domain.home.profile.account.devices.AccountSecurityRemoteDevicesUseCase
import com.valvirex.velmedex.domain.home.profile.account.myorders.MyOrdersUseCase
import com.valvirex.velmedex.domain.home.profile.account.payment.PaymentMethodsUseCase
import com.valvirex.velmedex.domain.home.profile.wallet.offers.MultiTenderOffersUseCase
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.account.customer.CustomerServiceUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.StoreUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.locator.LocationPreferenceUseCase
import com.valvirex.velmedex.domain.home.shared.buy.AddToCartUseCase
import com.valvirex.velmedex.domain.home.shared.buy.AfterpayConfigurationUseCase
import com.valvirex.velmedex.domain.home.shared.buy.CustomerServiceContactUseCase
import com.valvirex.velmedex.domain.home.shared.buy.GetCartMessagesUseCase
import com.valvirex.velmedex.domain.home.shared.buy.GetSavingCalculatorUseCase
import com.valvirex.velmedex.domain.home.shared.buy.ModifyCartItemUseCase
import com.valvirex.velmedex.domain.home.shared.rewards.PointsConversionUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.WalletUseCase
import com.valvirex.velmedex.domain.session.lannotra.EmailLookupUseCase
import com.valvirex.velmedex.domain.session.otp.OtpResetPasswordUseCase
import com.valvirex.velmedex.domain.session.profile.signin.headers.HeadersUseCase
import com.valvirex.velmedex.domain.session.recoverpassword.RecoverPasswordUseCase
import com.valvirex.velmedex.domain.session.register.RegisterAccountUseCase
import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenUseCase
import com.valvirex.velmedex.domain.session.shared.signin.GetSignInUrlUseCase
import com.valvirex.velmedex.domain.session.shared.signin.headers.GuestHeadersUseCaseImpl
import com.valvirex.velmedex.domain.session.shared.signin.model.SignInUrlRequiredData
import com.valvirex.velmedex.domain.session.shared.signin.scope.SignInScopeUseCase
import com.valvirex.velmedex.domain.welcome.OnboardingStateUseCase
import com.valvirex.velmedex.framework.ams.AmsKeyValueContentLocalDataSourceImpl
import com.valvirex.velmedex.framework.ams.datefilter.AmsDateFilterUseCase
import com.valvirex.velmedex.framework.ams.datefilter.AmsSecretKeyHelper
import com.valvirex.velmedex.framework.cart.GetCardMemberExclusiveItemsUseCaseImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.ModelSizeServiceImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductReviewSnippetUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductReviewsNextFetchUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.usecase.ProductReviewsUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.ModelSizePreferenceRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.ModelSizeRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.ModelSizeUseCase
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.FavoritesUseCase
import com.valvirex.velmedex.framework.home.browse.shop.featured.HomeRecommendationsUseCase
import com.valvirex.velmedex.framework.home.buy.checkout.neworder.GetOrderConfirmationRecommendationsUseCase
import com.valvirex.velmedex.framework.home.buy.payment.list.LocalSelectedPaymentMethodIdUseCaseImpl
import com.valvirex.velmedex.framework.home.shared.account.ams.AmsKeyValueContentDataMapper
import com.valvirex.velmedex.framework.preferences.impl.AmsDateStringPreferenceImpl
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.mapper.UPSUseCase
import com.valvirex.velmedex.presentation.home.buy.bag.autoapply.usecase.GetNextCheckoutStepUseCase
import com.valvirex.velmedex.presentation.home.buy.bag.paypal.BrandUseCaseImpl
import com.valvirex.velmedex.presentation.shared.CartWithBeltatoUseCase
import com.valvirex.profile.loyalty.domain.usecase.ClaimRewardUseCase
import com.valvirex.profile.loyalty.domain.usecase.FetchCustomerBenefitsUseCase
import com.valvirex.profile.loyalty.gateway.LoyaltyServiceClient
import com.valvirex.wallet.authentication.domain.utils.AuthenticationType
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Declares no instance members of its own; all state lives in the companion below, which reads
 * repositories such as cartRepository without a qualifier.
 */
abstract class UseCasesInjection: RepositoryInjection() {

    /**
     * Every private var here starts null and is written only by its own getter, on the first read
     * that finds it empty. The delegate objects are created once, when the companion initializes,
     * but their getValue runs on every property read.
     */
    companion object {

        /**
         * Slot for accountUseCase. After the first read fills it, every later read returns this
         * same instance.
         */
        private var _accountUseCase: AccountUseCase? = null
        /**
         * Built from accountRepository and the session service manager wrapper.
         * paymentMethodBuilderUseCase receives this cached instance, so both work with one account
         * use case.
         */
        val accountUseCase: AccountUseCase by object :
            ReadOnlyProperty<Any?, AccountUseCase> {
            // The elvis returns the cached value when set. Otherwise also stores the new object in
            // the slot before it is returned, so the constructor runs only on a read that finds
            // the slot empty.
            override fun getValue(thisRef: Any?, property: KProperty<*>): AccountUseCase =
                _accountUseCase ?: AccountUseCase(
                    accountRepository,
                    WrapperInjection.sessionServiceManagerWrapper
                ).also { _accountUseCase = it }
        }

        private var _customerServiceContactUseCase: CustomerServiceContactUseCase? = null
        /**
         * Needs only customerServiceContactRepository. The object-expression delegate used here
         * and the ReadOnlyProperty lambda form used elsewhere give the same caching behaviour.
         */
        val customerServiceContactUseCase: CustomerServiceContactUseCase by
            object : ReadOnlyProperty<Any?, CustomerServiceContactUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): CustomerServiceContactUseCase =
                    _customerServiceContactUseCase
                        ?: CustomerServiceContactUseCase(customerServiceContactRepository)
                            .also { _customerServiceContactUseCase = it }
            }

        private var _feedbackUrlUseCase: FeedbackUrlUseCase? = null
        /**
         * Wraps feedbackRepository alone. No other getter in this companion reads
         * feedbackUrlUseCase, so building it never triggers other use cases.
         */
        val feedbackUrlUseCase: FeedbackUrlUseCase by object :
            ReadOnlyProperty<Any?, FeedbackUrlUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): FeedbackUrlUseCase =
                _feedbackUrlUseCase
                    ?: FeedbackUrlUseCase(feedbackRepository).also { _feedbackUrlUseCase = it }
        }

        private var _getCheckoutUseCase: GetCheckoutUseCase? = null
        /**
         * Pairs checkoutRepository with WrapperInjection.headerProvider. The same provider
         * property is handed to the promo-code, shipping, billing, gift-message checkout and
         * gift-card use cases.
         */
        val getCheckoutUseCase: GetCheckoutUseCase by object :
            ReadOnlyProperty<Any?, GetCheckoutUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): GetCheckoutUseCase =
                _getCheckoutUseCase ?: GetCheckoutUseCase(
                    checkoutRepository, WrapperInjection.headerProvider
                ).also { _getCheckoutUseCase = it }
        }

        private var _checkoutPromoCodesUseCase: CheckoutPromoCodesUseCase? = null
        /**
         * Built with the ReadOnlyProperty lambda constructor. The two underscores discard thisRef
         * and the property metadata, which none of these getters use.
         */
        val checkoutPromoCodesUseCase: CheckoutPromoCodesUseCase by ReadOnlyProperty<Any?, CheckoutPromoCodesUseCase> { _, _ ->
            _checkoutPromoCodesUseCase ?: CheckoutPromoCodesUseCase(
                checkoutPromoCodesRepository, WrapperInjection.headerProvider
            ).also { _checkoutPromoCodesUseCase = it }
        }

        private var _shippingInfoUseCase: ShippingInfoUseCase? = null
        /**
         * Takes a body provider alongside the header provider. Both are read from WrapperInjection
         * when the use case is built and stay with the cached instance.
         */
        val shippingInfoUseCase: ShippingInfoUseCase by ReadOnlyProperty<Any?, ShippingInfoUseCase> { _, _ ->
            _shippingInfoUseCase ?: ShippingInfoUseCase(
                shippingInfoRepository,
                WrapperInjection.headerProvider,
                WrapperInjection.shippingBodyProvider
            ).also { _shippingInfoUseCase = it }
        }

        private var _billingInfoUseCase: BillingInfoUseCase? = null
        /**
         * Same shape as shippingInfoUseCase, with billingInfoRepository and the billing body
         * provider in place of the shipping ones.
         */
        val billingInfoUseCase: BillingInfoUseCase by object :
            ReadOnlyProperty<Any?, BillingInfoUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): BillingInfoUseCase =
                _billingInfoUseCase ?: BillingInfoUseCase(
                    billingInfoRepository,
                    WrapperInjection.headerProvider,
                    WrapperInjection.billingBodyProvider
                ).also { _billingInfoUseCase = it }
        }

        private var _getCartMessagesUseCase: GetCartMessagesUseCase? = null
        /**
         * Constructed with no arguments, so the first read depends on no repository or provider.
         * The slot only keeps a single shared instance.
         */
        val getCartMessagesUseCase: GetCartMessagesUseCase by object : ReadOnlyProperty<Any?, GetCartMessagesUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): GetCartMessagesUseCase =
                _getCartMessagesUseCase ?: GetCartMessagesUseCase().also {
                    _getCartMessagesUseCase = it
                }
        }


        private var _checkoutPlaceOrderUseCase: CheckoutPlaceOrderUseCase? = null
        /**
         * Built with WrapperInjection.headerProviderPlaceOrder, a different provider property from
         * the headerProvider given to the other checkout use cases.
         */
        val checkoutPlaceOrderUseCase: CheckoutPlaceOrderUseCase by
            object : ReadOnlyProperty<Any?, CheckoutPlaceOrderUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): CheckoutPlaceOrderUseCase =
                    _checkoutPlaceOrderUseCase ?: CheckoutPlaceOrderUseCase(
                        placeOrderRepository, WrapperInjection.headerProviderPlaceOrder
                    ).also { _checkoutPlaceOrderUseCase = it }
            }

        private var _creditCardVaultEntriesUseCase: CreditCardVaultEntriesUseCase? = null
        /**
         * Uses vaultEntriesRepository, which giftCardVaultEntriesUseCase also reads. Each of the
         * two use cases is cached in its own slot.
         */
        val creditCardVaultEntriesUseCase: CreditCardVaultEntriesUseCase by
            ReadOnlyProperty<Any?, CreditCardVaultEntriesUseCase> { _, _ ->
                _creditCardVaultEntriesUseCase ?: CreditCardVaultEntriesUseCase(
                    vaultEntriesRepository
                ).also { _creditCardVaultEntriesUseCase = it }
            }

        private var _giftMessageCartUseCase: GiftMessageCartUseCaseImpl? = null
        /**
         * Typed by the implementation class, so callers see GiftMessageCartUseCaseImpl's full
         * member set. It combines giftMessageCartRepository with the shared feature flag helper.
         */
        val giftMessageCartUseCase: GiftMessageCartUseCaseImpl by
            object : ReadOnlyProperty<Any?, GiftMessageCartUseCaseImpl> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): GiftMessageCartUseCaseImpl =
                    _giftMessageCartUseCase ?: GiftMessageCartUseCaseImpl(
                        giftMessageCartRepository,
                        FrameworkInjection.featureFlagHelper
                    ).also { _giftMessageCartUseCase = it }
            }

        private var _giftMessageCheckoutUseCase: GiftMessageCheckoutUseCaseImpl? = null
        /**
         * Arguments are the repository, then the body provider, then the header provider. This
         * order differs from giftCardUseCase, which puts the header provider before its body
         * provider.
         */
        val giftMessageCheckoutUseCase: GiftMessageCheckoutUseCaseImpl by
            object : ReadOnlyProperty<Any?, GiftMessageCheckoutUseCaseImpl> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): GiftMessageCheckoutUseCaseImpl =
                    _giftMessageCheckoutUseCase ?: GiftMessageCheckoutUseCaseImpl(
                        giftMessageCheckoutRepository,
                        WrapperInjection.giftMessageBodyProvider,
                        WrapperInjection.headerProvider
                    ).also { _giftMessageCheckoutUseCase = it }
            }

        private var _myBagUseCase: MyBagUseCase? = null
        /**
         * Reads cartRepository, storeRepository and the feature flag helper. cartRepository is
         * also given to the modify-item, add-to-cart and bag promo-code use cases, and
         * storeRepository to storeUseCase.
         */
        val myBagUseCase: MyBagUseCase by object :
            ReadOnlyProperty<Any?, MyBagUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): MyBagUseCase =
                _myBagUseCase ?: MyBagUseCase(
                    cartRepository,
                    storeRepository,
                    FrameworkInjection.featureFlagHelper
                ).also { _myBagUseCase = it }
        }

        private var _modifyCartItemUseCase: ModifyCartItemUseCase? = null
        /**
         * Has the same two dependencies as addToCartUseCase, but each is cached in its own slot,
         * so they are always two distinct objects.
         */
        val modifyCartItemUseCase: ModifyCartItemUseCase by object :
            ReadOnlyProperty<Any?, ModifyCartItemUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): ModifyCartItemUseCase =
                _modifyCartItemUseCase ?: ModifyCartItemUseCase(
                    cartRepository, FrameworkInjection.featureFlagHelper
                ).also { _modifyCartItemUseCase = it }
        }

        private var _addToCartUseCase: AddToCartUseCase? = null
        /**
         * Built from cartRepository and the feature flag helper, in that order, and kept apart
         * from modifyCartItemUseCase.
         */
        val addToCartUseCase: AddToCartUseCase by object :
            ReadOnlyProperty<Any?, AddToCartUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): AddToCartUseCase =
                _addToCartUseCase ?: AddToCartUseCase(
                    cartRepository,
                    FrameworkInjection.featureFlagHelper
                ).also { _addToCartUseCase = it }
        }

        private var _paypalBagButtonUseCase: PaypalBagButtonUseCase? = null
        /**
         * A no-argument constructor, so the first read needs nothing else from this companion.
         */
        val paypalBagButtonUseCase: PaypalBagButtonUseCase by
            object : ReadOnlyProperty<Any?, PaypalBagButtonUseCase> {
                override fun getValue(thisRef: Any?, property: KProperty<*>): PaypalBagButtonUseCase =
                    _paypalBagButtonUseCase ?: PaypalBagButtonUseCase()
                        .also { _paypalBagButtonUseCase = it }
            }

        /**
         * The slot name is singular while the property name matches it. This getter is the only
         * code that reads or writes that slot.
         */
        private var _homeRecommendationUseCase: HomeRecommendationsUseCase? = null
        val homeRecommendationUseCase: HomeRecommendationsUseCase by object :
            ReadOnlyProperty<Any?, HomeRecommendationsUseCase> {
            // Wraps renneMexRepository, which also feeds the order-confirmation,
            // favorites, shopping-cart and general recommendation use cases.
            override fun getValue(thisRef: Any?, property: KProperty<*>): HomeRecommendationsUseCase =
                _homeRecommendationUseCase
                    ?: HomeRecommendationsUseCase(renneMexRepository).also { _homeRecommendationUseCase = it }
        }

        private var _myOrdersUseCase: MyOrdersUseCase? = null
        val myOrdersUseCase: MyOrdersUseCase by object :
            ReadOnlyProperty<Any?, MyOrdersUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): MyOrdersUseCase =
                _myOrdersUseCase ?: MyOrdersUseCase(myOrdersRepository).also { _myOrdersUseCase = it }
        }

        private var _paymentMethodUseCase: PaymentMethodsUseCase? = null
        /**
         * Takes the standard payment-methods repository first and the headless one second.
         */
        val paymentMethodUseCase: PaymentMethodsUseCase by object :
            ReadOnlyProperty<Any?, PaymentMethodsUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): PaymentMethodsUseCase =
                _paymentMethodUseCase
                    ?: PaymentMethodsUseCase(
                        paymentMethodsRepository,
                        paymentMethodsHeadlessRepository
                    ).also { _paymentMethodUseCase = it }
        }

        private var _multiTenderOffersUseCase: MultiTenderOffersUseCase? = null
        /**
         * Wraps multiTenderOffersRepository alone.
         */
        val multiTenderOffersUseCase: MultiTenderOffersUseCase by object :
            ReadOnlyProperty<Any?, MultiTenderOffersUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): MultiTenderOffersUseCase =
                _multiTenderOffersUseCase
                    ?: MultiTenderOffersUseCase(multiTenderOffersRepository).also { _multiTenderOffersUseCase = it }
        }

        private var _emailLookupUseCase: EmailLookupUseCase? = null
        /**
         * The email lookup, account registration, password recovery and OTP reset getters in this
         * group each wrap one repository and share no slot or dependency with each other.
         */
        val emailLookupUseCase: EmailLookupUseCase by object :
            ReadOnlyProperty<Any?, EmailLookupUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): EmailLookupUseCase =
                _emailLookupUseCase ?: EmailLookupUseCase(emailLookupRepository).also {
                    _emailLookupUseCase = it
                }
        }

        private var _registerAccountUseCase: RegisterAccountUseCase? = null
        val registerAccountUseCase: RegisterAccountUseCase by object :
            ReadOnlyProperty<Any?, RegisterAccountUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): RegisterAccountUseCase =
                _registerAccountUseCase ?: RegisterAccountUseCase(registerAccountRepository).also {
                    _registerAccountUseCase = it
                }
        }

        private var _recoverPasswordUseCase: RecoverPasswordUseCase? = null
        val recoverPasswordUseCase: RecoverPasswordUseCase by object :
            ReadOnlyProperty<Any?, RecoverPasswordUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): RecoverPasswordUseCase =
                _recoverPasswordUseCase ?: RecoverPasswordUseCase(recoverPasswordRepository).also {
                    _recoverPasswordUseCase = it
                }
        }

        private var _otpResetPasswordUseCase: OtpResetPasswordUseCase? = null
        val otpResetPasswordUseCase: OtpResetPasswordUseCase by object :
            ReadOnlyProperty<Any?, OtpResetPasswordUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): OtpResetPasswordUseCase =
                _otpResetPasswordUseCase ?: OtpResetPasswordUseCase(otpResetPasswordRepository).also {
                    _otpResetPasswordUseCase = it
                }
        }

        private var _featuredUseCase: FeaturedUseCase? = null
        /**
         * Wraps featuredRepository. Nothing else here depends on featuredUseCase.
         */
        val featuredUseCase: FeaturedUseCase by object :
            ReadOnlyProperty<Any?, FeaturedUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): FeaturedUseCase =
                _featuredUseCase ?: FeaturedUseCase(featuredRepository).also { _featuredUseCase = it }
        }

        private var _outOfStockBannerStateUseCase: OutOfStockBannerStateUseCase? = null
        /**
         * A no-argument constructor, cached so that every reader shares one banner-state object.
         */
        val outOfStockBannerStateUseCase: OutOfStockBannerStateUseCase by
            ReadOnlyProperty<Any?, OutOfStockBannerStateUseCase> { _, _ ->
                _outOfStockBannerStateUseCase ?: OutOfStockBannerStateUseCase().also {
                    _outOfStockBannerStateUseCase = it
                }
            }

        private var _myBagEstimatedTotalPreferenceUseCase: MyBagEstimatedTotalPreferenceUseCase? = null
        /**
         * Wraps myBagEstimatedTotalPreferenceRepository and keeps the resulting instance for all
         * later reads.
         */
        val myBagEstimatedTotalPreferenceUseCase: MyBagEstimatedTotalPreferenceUseCase by
            object : ReadOnlyProperty<Any?, MyBagEstimatedTotalPreferenceUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): MyBagEstimatedTotalPreferenceUseCase =
                    _myBagEstimatedTotalPreferenceUseCase
                        ?: MyBagEstimatedTotalPreferenceUseCase(myBagEstimatedTotalPreferenceRepository)
                            .also { _myBagEstimatedTotalPreferenceUseCase = it }
            }

        private var _cardMemberExclusiveItemsBannerStateUseCase: CardMemberExclusiveItemsBannerStateUseCase? =
            null
        /**
         * Reads getCardMemberExclusiveItemsUseCase, so the first read here also builds and caches
         * that use case if needed. checkExclusiveItemsInBagUseCase later receives the same
         * instance.
         */
        val cardMemberExclusiveItemsBannerStateUseCase: CardMemberExclusiveItemsBannerStateUseCase by
            object : ReadOnlyProperty<Any?, CardMemberExclusiveItemsBannerStateUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): CardMemberExclusiveItemsBannerStateUseCase =
                    _cardMemberExclusiveItemsBannerStateUseCase
                        ?: CardMemberExclusiveItemsBannerStateUseCase(
                            getCardMemberExclusiveItemsUseCase
                        ).also { _cardMemberExclusiveItemsBannerStateUseCase = it }
            }

        /**
         * also runs on the result of let even when let yields null. A read with no manager
         * therefore writes null and leaves the slot empty, and the next read tries again. For
         * example, a read before FrameworkInjection.beltatoManager is set returns null, while a
         * read after it is set builds the use case, reads beltatoTracking and caches the result.
         */
        private var _cartWithBeltatoUseCase: CartWithBeltatoUseCase? = null
        // Stays null while no Beltato manager is available.
        val cartWithBeltatoUseCase: CartWithBeltatoUseCase? by ReadOnlyProperty<Any?, CartWithBeltatoUseCase?> { _, _ ->
            _cartWithBeltatoUseCase ?: FrameworkInjection.beltatoManager?.let { beltatoManager ->
                CartWithBeltatoUseCase(
                    beltatoManager,
                    beltatoTracking,
                    FrameworkInjection.beltatoFeatureFlagsHelper
                )
            }.also {
                // Reached only when the slot was empty. With a null manager this writes null, so
                // nothing is cached yet.
                _cartWithBeltatoUseCase = it
            }
        }

        private var _beltatoTracking: BeltatoTrackingImpl? = null
        /**
         * Built with no arguments and no dependence on FrameworkInjection. cartWithBeltatoUseCase
         * reads it only when a manager exists, but other code can read it at any time.
         */
        val beltatoTracking: BeltatoTrackingImpl by object :
            ReadOnlyProperty<Any?, BeltatoTrackingImpl> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): BeltatoTrackingImpl {
                return _beltatoTracking ?: BeltatoTrackingImpl()
                    .also { _beltatoTracking = it }
            }
        }

        private var _localSelectedPaymentMethodIdUseCase: LocalSelectedPaymentMethodIdUseCaseImpl? = null
        /**
         * This one instance is passed to the update, builder and three selector-state payment use
         * cases, so they all work with the same object. It is built from the checkout feature
         * flags helper and the selected-id preferences.
         */
        val localSelectedPaymentMethodIdUseCase: LocalSelectedPaymentMethodIdUseCaseImpl by
            object : ReadOnlyProperty<Any?, LocalSelectedPaymentMethodIdUseCaseImpl> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): LocalSelectedPaymentMethodIdUseCaseImpl {
                    return _localSelectedPaymentMethodIdUseCase
                        ?: LocalSelectedPaymentMethodIdUseCaseImpl(
                            checkoutFeatureFlagsHelper = FrameworkInjection.checkoutFeatureFlagsHelper,
                            paymentMethodSelectorSelectedIdPreferences = FrameworkInjection.paymentMethodSelectorSelectedIdPreferences
                        ).also { _localSelectedPaymentMethodIdUseCase = it }
                }
            }

        private var _mitaRoUseCase: MitaRoUseCase? = null
        /**
         * Depends on two other cached use cases. With all slots empty, a first read builds
         * afterpayConfigurationUseCase, then validateGiftCardUseCase, then this object, filling
         * all three slots. The selector-state getters later reuse the first two.
         */
        val mitaRoUseCase: MitaRoUseCase by
            object : ReadOnlyProperty<Any?, MitaRoUseCase> {
                override fun getValue(thisRef: Any?, property: KProperty<*>): MitaRoUseCase =
                    _mitaRoUseCase ?: MitaRoUseCase(
                        afterpayConfigurationUseCase = afterpayConfigurationUseCase,
                        validateGiftCardUseCase = validateGiftCardUseCase
                    ).also { _mitaRoUseCase = it }
            }

        private var _afterpayPDPUseCase: MitaRoPDPUseCase? = null
        /**
         * Shares the cached afterpayConfigurationUseCase with mitaRoUseCase and the two
         * selector-state use cases, but needs no gift card validator.
         */
        val afterpayPDPUseCase: MitaRoPDPUseCase by
            object : ReadOnlyProperty<Any?, MitaRoPDPUseCase> {
                override fun getValue(thisRef: Any?, property: KProperty<*>): MitaRoPDPUseCase =
                    _afterpayPDPUseCase ?: MitaRoPDPUseCase(
                        afterpayConfigurationUseCase = afterpayConfigurationUseCase
                    ).also { _afterpayPDPUseCase = it }
            }

        private var _afterpayConfigurationUseCase: AfterpayConfigurationUseCase? = null
        /**
         * Depends only on the feature flag helper, so it can be built before any repository is
         * touched. Four other getters read it.
         */
        val afterpayConfigurationUseCase: AfterpayConfigurationUseCase by
            object : ReadOnlyProperty<Any?, AfterpayConfigurationUseCase> {
                override fun getValue(thisRef: Any?, property: KProperty<*>): AfterpayConfigurationUseCase =
                    _afterpayConfigurationUseCase ?: AfterpayConfigurationUseCase(
                        featureFlagHelper = FrameworkInjection.featureFlagHelper
                    ).also { _afterpayConfigurationUseCase = it }
            }

        private var _amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase? = null
        /**
         * The repository, local data source, mapper and database handle are created inline and are
         * reachable only through this use case. applicationContext is read at the first read to
         * obtain the database. cardAcquisitionAmsUseCase and shippingHeaderUseCase both receive
         * this instance.
         */
        val amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase by
            object : ReadOnlyProperty<Any?, AmsKeyValueLocalContentUseCase> {
                override fun getValue(thisRef: Any?, property: KProperty<*>): AmsKeyValueLocalContentUseCase =
                    _amsKeyValueLocalContentUseCase ?: AmsKeyValueLocalContentUseCase(
                        amsKeyValueContentRepository = AmsKeyValueContentRepositoryImpl(
                            source = AmsKeyValueContentLocalDataSourceImpl(
                                velmedex = VelmedexDatabase.getDatabase(applicationContext),
                                mapper = AmsKeyValueContentDataMapper()
                            )
                        )
                    ).also { _amsKeyValueLocalContentUseCase = it }
            }

        private var _validateGiftCardUseCase: ValidateGiftCardUseCase? = null
        /**
         * A no-argument constructor. Its single instance is shared by mitaRoUseCase and the
         * two selector-state use cases that take a gift card validator.
         */
        val validateGiftCardUseCase: ValidateGiftCardUseCase by
            object : ReadOnlyProperty<Any?, ValidateGiftCardUseCase> {
                override fun getValue(thisRef: Any?, property: KProperty<*>): ValidateGiftCardUseCase =
                    _validateGiftCardUseCase ?: ValidateGiftCardUseCase()
                        .also { _validateGiftCardUseCase = it }
            }

        private var _checkExclusiveItemsInBagUseCase: CheckExclusiveItemsInBagUseCase? = null
        /**
         * Receives the same cached getCardMemberExclusiveItemsUseCase instance as the banner-state
         * use case, building it first if neither has been read yet.
         */
        val checkExclusiveItemsInBagUseCase: CheckExclusiveItemsInBagUseCase by
            object : ReadOnlyProperty<Any?, CheckExclusiveItemsInBagUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): CheckExclusiveItemsInBagUseCase =
                    _checkExclusiveItemsInBagUseCase
                        ?: CheckExclusiveItemsInBagUseCase(getCardMemberExclusiveItemsUseCase)
                            .also { _checkExclusiveItemsInBagUseCase = it }
            }

        private var _getOrderConfirmationRecommendationsUseCase: GetOrderConfirmationRecommendationsUseCase? =
            null
        /**
         * Combines renneMexRepository with favoritesRepository. favoritesRepository
         * is also passed to favoritesUseCase.
         */
        val getOrderConfirmationRecommendationsUseCase: GetOrderConfirmationRecommendationsUseCase by
            object : ReadOnlyProperty<Any?, GetOrderConfirmationRecommendationsUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): GetOrderConfirmationRecommendationsUseCase =
                    _getOrderConfirmationRecommendationsUseCase
                        ?: GetOrderConfirmationRecommendationsUseCase(
                            renneMexRepository,
                            favoritesRepository
                        ).also { _getOrderConfirmationRecommendationsUseCase = it }
            }

        private var _pushNotificationMessageUseCase: PushNotificationMessageUseCase? = null
        /**
         * Wraps pushNotificationMessageRepository alone.
         */
        val pushNotificationMessageUseCase: PushNotificationMessageUseCase by
            ReadOnlyProperty<Any?, PushNotificationMessageUseCase> { _, _ ->
                _pushNotificationMessageUseCase ?: PushNotificationMessageUseCase(
                    pushNotificationMessageRepository
                ).also { _pushNotificationMessageUseCase = it }
            }

        private var _cardAcquisitionAmsUseCase: CardAcquisitionAmsUseCase? = null
        /**
         * Reads amsKeyValueLocalContentUseCase, so its first read may create the database-backed
         * content chain through that getter.
         */
        val cardAcquisitionAmsUseCase: CardAcquisitionAmsUseCase by
            ReadOnlyProperty<Any?, CardAcquisitionAmsUseCase> { _, _ ->
                _cardAcquisitionAmsUseCase ?: CardAcquisitionAmsUseCase(amsKeyValueLocalContentUseCase)
                    .also { _cardAcquisitionAmsUseCase = it }
            }

        private var _getAuthenticationStatusUseCase: GetAuthenticationStatusUseCase? = null
        /**
         * Wraps authenticationStatusRepository and keeps the instance for all later reads.
         */
        val getAuthenticationStatusUseCase: GetAuthenticationStatusUseCase by
            ReadOnlyProperty<Any?, GetAuthenticationStatusUseCase> { _, _ ->
                _getAuthenticationStatusUseCase ?: GetAuthenticationStatusUseCase(
                   authenticationStatusRepository
                ).also { _getAuthenticationStatusUseCase = it }
            }

        private var _getFavoritesRecommendationsUseCase: GetFavoritesRecommendationsUseCase? = null
        /**
         * Favorites, shopping-cart and general recommendation use cases each wrap
         * renneMexRepository but are cached in separate slots, so they are distinct
         * objects.
         */
        val getFavoritesRecommendationsUseCase: GetFavoritesRecommendationsUseCase by
            ReadOnlyProperty<Any?, GetFavoritesRecommendationsUseCase> { _, _ ->
                _getFavoritesRecommendationsUseCase ?: GetFavoritesRecommendationsUseCase(
                    renneMexRepository
                ).also { _getFavoritesRecommendationsUseCase = it }
            }

        private var _getShoppingCartRecommendationsUseCase: GetShoppingCartRecommendationsUseCase? =
            null
        val getShoppingCartRecommendationsUseCase: GetShoppingCartRecommendationsUseCase by
            ReadOnlyProperty<Any?, GetShoppingCartRecommendationsUseCase> { _, _ ->
                _getShoppingCartRecommendationsUseCase
                    ?: GetShoppingCartRecommendationsUseCase(renneMexRepository)
                        .also { _getShoppingCartRecommendationsUseCase = it }
            }

        private var _getRecommendationsUseCase: GetRecommendationsUseCase? = null
        /**
         * A trailing comma after the property parameter is allowed in Kotlin and does not change
         * the override.
         */
        val getRecommendationsUseCase: GetRecommendationsUseCase by
            object : ReadOnlyProperty<Any?, GetRecommendationsUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>,
                ): GetRecommendationsUseCase =
                    _getRecommendationsUseCase
                        ?: GetRecommendationsUseCase(renneMexRepository)
                            .also { _getRecommendationsUseCase = it }
            }

        private var _locationRecommendationUseCase: LocationPreferenceUseCase? = null
        /**
         * Its slot is named _locationRecommendationUseCase, not after the property. This getter is
         * the only reader and writer of that slot.
         */
        val locationPreferenceUseCase: LocationPreferenceUseCase by object :
            ReadOnlyProperty<Any?, LocationPreferenceUseCase> {
            override fun getValue(
                thisRef: Any?,
                property: KProperty<*>
            ): LocationPreferenceUseCase =
                _locationRecommendationUseCase ?: LocationPreferenceUseCase(
                    locationPreferenceRepository
                )
                    .also { _locationRecommendationUseCase = it }
        }

        private var _favoritesUseCase: FavoritesUseCase? = null
        /**
         * The unavailable-favorites preference repository comes first and favoritesRepository
         * second. Swapping them would pass each repository in the other's place.
         */
        val favoritesUseCase: FavoritesUseCase by ReadOnlyProperty<Any?, FavoritesUseCase> { _, _ ->
            _favoritesUseCase ?: FavoritesUseCase(
                unavailableFavoritesPreferenceRepository,
                favoritesRepository
            ).also {
                _favoritesUseCase = it
            }
        }

        private var _leanFavoritesPreferenceUseCase: LeanFavoritesPreferenceUseCase? = null
        /**
         * Wraps leanFavoritesRepository alone.
         */
        val leanFavoritesPreferenceUseCase: LeanFavoritesPreferenceUseCase by
            ReadOnlyProperty<Any?, LeanFavoritesPreferenceUseCase> { _, _ ->
                _leanFavoritesPreferenceUseCase ?: LeanFavoritesPreferenceUseCase(
                    leanFavoritesRepository
                ).also { _leanFavoritesPreferenceUseCase = it }
            }

        private var _getPromotionDescriptionUseCase: GetPromotionDescriptionUseCase? = null
        /**
         * Wraps promotionDescriptionRepository alone.
         */
        val getPromotionDescriptionUseCase: GetPromotionDescriptionUseCase by
            ReadOnlyProperty<Any?, GetPromotionDescriptionUseCase> { _, _ ->
                _getPromotionDescriptionUseCase ?: GetPromotionDescriptionUseCase(
                    promotionDescriptionRepository
                ).also { _getPromotionDescriptionUseCase = it }
            }

        private var _modelSizePreferenceUseCase: ModelSizePreferenceUseCase? = null
        /**
         * Creates its own ModelSizePreferenceRepositoryImpl from applicationContext at the first
         * read. That repository is held only by this cached use case.
         */
        val modelSizePreferenceUseCase: ModelSizePreferenceUseCase by
            object : ReadOnlyProperty<Any?, ModelSizePreferenceUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): ModelSizePreferenceUseCase =
                    _modelSizePreferenceUseCase ?: ModelSizePreferenceUseCase(
                        ModelSizePreferenceRepositoryImpl(applicationContext)
                    ).also { _modelSizePreferenceUseCase = it }
            }

        private var _modelSizeUseCase: ModelSizeUseCase? = null
        /**
         * Builds a three-level chain at the first read: a service over applicationContext, a
         * repository around the service, and the use case around the repository. None of these
         * inner objects is exposed elsewhere here.
         */
        val modelSizeUseCase: ModelSizeUseCase by
            object : ReadOnlyProperty<Any?, ModelSizeUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): ModelSizeUseCase =
                    _modelSizeUseCase ?: ModelSizeUseCase(
                        ModelSizeRepositoryImpl(
                            ModelSizeServiceImpl(
                                applicationContext
                            )
                        )
                    )
                        .also { _modelSizeUseCase = it }
            }

        private var _getSignInUrlUseCase: GetSignInUrlUseCase? = null
        /**
         * Every field of SignInUrlRequiredData is evaluated once, at the first read. These are the
         * commerce URL from the environment manager, the API key looked up for
         * AuthenticationType.GUEST, a fixed redirect literal and the brand market header. Later
         * changes to those sources are not seen by the cached instance. The encoder and
         * unique-identifier provider come from the surrounding injection scope.
         */
        val getSignInUrlUseCase: GetSignInUrlUseCase by object :
            ReadOnlyProperty<Any?, GetSignInUrlUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): GetSignInUrlUseCase =
                _getSignInUrlUseCase ?: GetSignInUrlUseCase(
                    base64EncoderGAP = base64AndroidEncoder,
                    uniqueIdentifierProvider = uuidProvider,
                    signUrlRequiredData = SignInUrlRequiredData(
                        commerceURL = BaseInjection.environmentManager.commerceUrl,
                        signInApiKey = FrameworkInjection.apiKeyServiceManager.getApiKeyByType(
                            authType = AuthenticationType.GUEST
                        ),
                        loginRedirectUrl = "https://shop.example/nativeapps/authorization/cb",
                        brandMarketHeader = FrameworkInjection.getBrandMarketHeader()
                    )
                ).also { _getSignInUrlUseCase = it }
        }

        private var _guestHeadersUseCase: HeadersUseCase? = null
        /**
         * Exposed as the HeadersUseCase type though built as GuestHeadersUseCaseImpl. The brand
         * market header and locale header are read once, when it is built, and the two
         * repositories are named through RepositoryInjection explicitly.
         */
        val guestHeadersUseCase: HeadersUseCase by
            object : ReadOnlyProperty<Any?, HeadersUseCase> {
                override fun getValue(thisRef: Any?, property: KProperty<*>): HeadersUseCase {
                    return _guestHeadersUseCase ?: GuestHeadersUseCaseImpl(
                        brandMarketHeader = FrameworkInjection.getBrandMarketHeader(),
                        xLocaleHeader = FrameworkInjection.xLocaleHeader,
                        sessionServiceManagerWrapper = WrapperInjection.sessionServiceManagerWrapper,
                        signedInStatusRepository = RepositoryInjection.signedInStatusRepository,
                        accountRepository = RepositoryInjection.accountRepository
                    ).also { _guestHeadersUseCase = it }
                }

            }

        private var _getConversionListUseCase: GetConversionListUseCase? = null
        /**
         * A first read can build up to three other use cases, each cached in its own slot. These
         * are walletUseCase, taken from the app container, amountForPointsToDollarUseCase and
         * pointsConversionUseCase.
         */
        val getConversionListUseCase: GetConversionListUseCase by
            object : ReadOnlyProperty<Any?, GetConversionListUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): GetConversionListUseCase {
                    return _getConversionListUseCase ?: GetConversionListUseCase(
                        walletUseCase,
                        amountForPointsToDollarUseCase,
                        pointsConversionUseCase
                    ).also { _getConversionListUseCase = it }
                }
            }

        private var _getNextCheckoutStepUseCase: GetNextCheckoutStepUseCase? =
            null
        /**
         * A no-argument constructor, cached so every reader shares one instance.
         */
        val getNextCheckoutStepUseCase: GetNextCheckoutStepUseCase by ReadOnlyProperty<Any?, GetNextCheckoutStepUseCase> { _, _ ->
            _getNextCheckoutStepUseCase ?: GetNextCheckoutStepUseCase().also {
                _getNextCheckoutStepUseCase = it
            }
        }

        /**
         * Whichever of getSavingCalculatorUseCase and savingCalculatorUseCase is read first fills
         * this slot. For example, reading savingCalculatorUseCase first stores its new object
         * here, and a later read of getSavingCalculatorUseCase returns that same object instead of
         * building another.
         */
        private var _getSavingCalculatorUseCase: GetSavingCalculatorUseCase? = null
        val getSavingCalculatorUseCase: GetSavingCalculatorUseCase by ReadOnlyProperty<Any?, GetSavingCalculatorUseCase> { _, _ ->
            _getSavingCalculatorUseCase ?: GetSavingCalculatorUseCase(
                savingsCalculatorRepository
            ).also {
                _getSavingCalculatorUseCase = it
            }
        }

        // Shares its backing field with getSavingCalculatorUseCase.
        val savingCalculatorUseCase: GetSavingCalculatorUseCase by ReadOnlyProperty<Any?, GetSavingCalculatorUseCase> { _, _ ->
            _getSavingCalculatorUseCase ?: GetSavingCalculatorUseCase(
                savingsCalculatorRepository
            ).also {
                _getSavingCalculatorUseCase = it
            }
        }

        private var _pointsConversionUseCase: PointsConversionUseCase? = null
        /**
         * Wraps pointsConversionRepository. getConversionListUseCase receives this cached
         * instance.
         */
        val pointsConversionUseCase: PointsConversionUseCase by
            object : ReadOnlyProperty<Any?, PointsConversionUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): PointsConversionUseCase {
                    return _pointsConversionUseCase
                        ?: PointsConversionUseCase(pointsConversionRepository).also {
                            _pointsConversionUseCase = it
                        }
                }
            }

        private var _payPalTokenUseCase: PayPalTokenUseCase? = null
        /**
         * Built from payPalRepository and the shared feature flag helper.
         */
        val payPalTokenUseCase: PayPalTokenUseCase by
            object : ReadOnlyProperty<Any?, PayPalTokenUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): PayPalTokenUseCase {
                    return _payPalTokenUseCase
                        ?: PayPalTokenUseCase(payPalRepository, FrameworkInjection.featureFlagHelper)
                            .also {
                                _payPalTokenUseCase = it
                            }
                }
            }

        private var _shippingHeaderUseCase: ShippingHeaderUseCase? = null
        /**
         * Reads amsKeyValueLocalContentUseCase, sharing that instance with
         * cardAcquisitionAmsUseCase.
         */
        val shippingHeaderUseCase: ShippingHeaderUseCase by
            ReadOnlyProperty<Any?, ShippingHeaderUseCase> { _, _ ->
                _shippingHeaderUseCase ?: ShippingHeaderUseCase(amsKeyValueLocalContentUseCase)
                    .also {
                        _shippingHeaderUseCase = it
                    }
            }

        private var _storeUseCase: StoreUseCase? = null
        /**
         * Wraps storeRepository, the same repository property that myBagUseCase reads.
         */
        val storeUseCase: StoreUseCase by object :
            ReadOnlyProperty<Any?, StoreUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): StoreUseCase =
                _storeUseCase ?: StoreUseCase(storeRepository).also { _storeUseCase = it }
        }

        private var _getShippingAddressesUseCase: GetShippingAddressesUseCase? = null
        /**
         * Wraps shippingAddressRepository alone.
         */
        val getShippingAddressesUseCase: GetShippingAddressesUseCase by
            object : ReadOnlyProperty<Any?, GetShippingAddressesUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): GetShippingAddressesUseCase {
                    return _getShippingAddressesUseCase ?: GetShippingAddressesUseCase(
                        shippingAddressRepository
                    ).also { _getShippingAddressesUseCase = it }
                }
            }

        private var _accountSecurityRemoteDevicesUseCase: AccountSecurityRemoteDevicesUseCase? = null
        /**
         * Wraps accountSecurityRemoteDevicesRepository alone.
         */
        val accountSecurityRemoteDevicesUseCase: AccountSecurityRemoteDevicesUseCase by
            ReadOnlyProperty<Any?, AccountSecurityRemoteDevicesUseCase> { _, _ ->
                _accountSecurityRemoteDevicesUseCase ?: AccountSecurityRemoteDevicesUseCase(
                    accountSecurityRemoteDevicesRepository
                ).also { _accountSecurityRemoteDevicesUseCase = it }
            }

        private var _nextProductReviewsUseCase: ProductReviewsNextFetchUseCase? = null
        /**
         * The next-page, full review and snippet getters each read productReviewsRepository but
         * cache their use cases in three separate slots.
         */
        val nextProductReviewsUseCase: ProductReviewsNextFetchUseCase by
            object : ReadOnlyProperty<Any?, ProductReviewsNextFetchUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): ProductReviewsNextFetchUseCase {
                    return _nextProductReviewsUseCase ?: ProductReviewsNextFetchUseCase(
                        productReviewsRepository
                    )
                        .also { _nextProductReviewsUseCase = it }
                }
            }

        private var _productReviewsUseCase: ProductReviewsUseCase? = null
        val productReviewsUseCase: ProductReviewsUseCase by
            object : ReadOnlyProperty<Any?, ProductReviewsUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): ProductReviewsUseCase {
                    return _productReviewsUseCase ?: ProductReviewsUseCase(productReviewsRepository)
                        .also { _productReviewsUseCase = it }
                }
            }

        private var _productReviewSnippetUseCase: ProductReviewSnippetUseCase? = null
        val productReviewSnippetUseCase: ProductReviewSnippetUseCase by
            object : ReadOnlyProperty<Any?, ProductReviewSnippetUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): ProductReviewSnippetUseCase {
                    return _productReviewSnippetUseCase ?: ProductReviewSnippetUseCase(
                        productReviewsRepository
                    )
                        .also { _productReviewSnippetUseCase = it }
                }
            }

        /**
         * The slot name includes Bag while the property name does not. This getter is its only
         * reader and writer.
         */
        private var _fulfillmentDetailsSingleBrandBagValidatorUseCase: FulfillmentDetailsSingleBrandValidator? =
            null
        val fulfillmentDetailsSingleBrandValidatorUseCase: FulfillmentDetailsSingleBrandValidator by
            object : ReadOnlyProperty<Any?, FulfillmentDetailsSingleBrandValidator> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): FulfillmentDetailsSingleBrandValidator {
                    return _fulfillmentDetailsSingleBrandBagValidatorUseCase
                        ?: FulfillmentDetailsSingleBrandValidator()
                            .also { _fulfillmentDetailsSingleBrandBagValidatorUseCase = it }
                }
            }

        private var _cartItemSingleBrandBagValidatorUseCase: CartItemSingleBrandValidator? =
            null
        /**
         * A no-argument validator, cached under a slot whose name matches the property.
         */
        val cartItemSingleBrandBagValidatorUseCase: CartItemSingleBrandValidator by
            ReadOnlyProperty<Any?, CartItemSingleBrandValidator> { _, _ ->
                _cartItemSingleBrandBagValidatorUseCase ?: CartItemSingleBrandValidator()
                    .also { _cartItemSingleBrandBagValidatorUseCase = it }
            }

        private var _customerServiceUseCase: CustomerServiceUseCase? = null
        /**
         * The named argument binds customerServiceRepository, which is a different repository
         * property from the customerServiceContactRepository used by
         * customerServiceContactUseCase.
         */
        val customerServiceUseCase: CustomerServiceUseCase by
            ReadOnlyProperty<Any?, CustomerServiceUseCase> { _, _ ->
                _customerServiceUseCase ?: CustomerServiceUseCase(
                    customerServiceRepository = customerServiceRepository
                ).also { _customerServiceUseCase = it }
            }

        private var _upsUseCase: UPSUseCase? = null
        /**
         * Built only from FrameworkInjection.sharedFeatureFlagsHelper, read at the first read.
         */
        val upsUseCase: UPSUseCase by
            object : ReadOnlyProperty<Any?, UPSUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): UPSUseCase {
                    return _upsUseCase ?: UPSUseCase(
                        sharedFeatureFlagsHelper =
                        FrameworkInjection.sharedFeatureFlagsHelper
                    )
                        .also { _upsUseCase = it }
                }
            }

        private var _checkoutUPSMessagePreferenceUseCase: CheckoutUPSMessagePreferenceUseCase? = null
        /**
         * Wraps checkoutUPSMessagePreferenceRepository through a named argument.
         */
        val checkoutUPSMessagePreferenceUseCase: CheckoutUPSMessagePreferenceUseCase by
            object : ReadOnlyProperty<Any?, CheckoutUPSMessagePreferenceUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): CheckoutUPSMessagePreferenceUseCase {
                    return _checkoutUPSMessagePreferenceUseCase
                        ?: CheckoutUPSMessagePreferenceUseCase(checkoutUPSMessagePreferenceRepository = checkoutUPSMessagePreferenceRepository)
                            .also { _checkoutUPSMessagePreferenceUseCase = it }
                }
            }

        private var _signInScopeUseCase: SignInScopeUseCase? = null
        /**
         * The property carries a Guest suffix while its slot does not. The use case is built from
         * signInScopeRepositoryGuest.
         */
        val signInScopeUseCaseGuest: SignInScopeUseCase by object :
            ReadOnlyProperty<Any?, SignInScopeUseCase> {
            override fun getValue(
                thisRef: Any?,
                property: KProperty<*>
            ): SignInScopeUseCase =
                _signInScopeUseCase ?: SignInScopeUseCase(
                    signInScopeRepositoryGuest
                )
                    .also { _signInScopeUseCase = it }
        }

        private var _thirdPartyPaymentsUseCase: ThirdPartyPaymentsUseCase? = null
        /**
         * Wraps thirdPartyTokenRepository alone.
         */
        val thirdPartyPaymentsUseCase: ThirdPartyPaymentsUseCase by ReadOnlyProperty<Any?, ThirdPartyPaymentsUseCase> { _, _ ->
            _thirdPartyPaymentsUseCase ?: ThirdPartyPaymentsUseCase(thirdPartyTokenRepository)
                .also { _thirdPartyPaymentsUseCase = it }
        }

        private var _brandUseCase: BrandUseCase? = null
        /**
         * Typed as the BrandUseCase interface and built as BrandUseCaseImpl around brandManager.
         */
        val brandUseCase: BrandUseCase by object :
            ReadOnlyProperty<Any?, BrandUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): BrandUseCase =
                _brandUseCase ?: BrandUseCaseImpl(brandManager).also { _brandUseCase = it }
        }

        private var _getCardMemberExclusiveItemsUseCase: GetCardMemberExclusiveItemsUseCase? = null
        /**
         * brandManager.allBrandPrefixes is read once, when the instance is built, so the cached
         * use case keeps the value it returned then. Two feature flag helpers are read at the same
         * moment.
         */
        val getCardMemberExclusiveItemsUseCase: GetCardMemberExclusiveItemsUseCase by object :
            ReadOnlyProperty<Any?, GetCardMemberExclusiveItemsUseCase> {
            override fun getValue(
                thisRef: Any?,
                property: KProperty<*>
            ): GetCardMemberExclusiveItemsUseCase = _getCardMemberExclusiveItemsUseCase ?: GetCardMemberExclusiveItemsUseCaseImpl(
                FrameworkInjection.productDetailFeatureFlagHelper,
                FrameworkInjection.bagFeatureFlagsHelper,
                brandManager.allBrandPrefixes
            ).also { _getCardMemberExclusiveItemsUseCase = it }
        }

        private var _newCardAddedCvvUseCase: NewCardAddedCvvUseCase? = null
        /**
         * A no-argument constructor, cached for shared use.
         */
        val newCardAddedCvvUseCase: NewCardAddedCvvUseCase by ReadOnlyProperty<Any?, NewCardAddedCvvUseCase> { _, _ ->
            _newCardAddedCvvUseCase ?: NewCardAddedCvvUseCase()
                .also { _newCardAddedCvvUseCase = it }
        }

        private var _fetchCustomerBenefitsUseCase: FetchCustomerBenefitsUseCase? = null
        /**
         * Builds nothing. It takes whatever LoyaltyServiceClient.customerBenefitsUseCase returns
         * at the first read and keeps that reference for all later reads.
         */
        val fetchCustomerBenefitsUseCase: FetchCustomerBenefitsUseCase by object :
            ReadOnlyProperty<Any?, FetchCustomerBenefitsUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): FetchCustomerBenefitsUseCase =
                _fetchCustomerBenefitsUseCase ?: LoyaltyServiceClient.customerBenefitsUseCase.also {
                    _fetchCustomerBenefitsUseCase = it
                }
        }

        private var _claimRewardUseCase: ClaimRewardUseCase? = null
        /**
         * Like fetchCustomerBenefitsUseCase, it caches the object from
         * LoyaltyServiceClient.claimRewardsUseCase at the first read instead of constructing one.
         */
        val claimRewardUseCase: ClaimRewardUseCase by object :
            ReadOnlyProperty<Any?, ClaimRewardUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): ClaimRewardUseCase =
                _claimRewardUseCase ?: LoyaltyServiceClient.claimRewardsUseCase.also {
                    _claimRewardUseCase = it
                }
        }

        private var _updateSelectedPaymentMethodUseCase: UpdateSelectedPaymentMethodUseCase? = null
        /**
         * Reads localSelectedPaymentMethodIdUseCase, so a first read here can also build that
         * shared instance.
         */
        val updateSelectedPaymentMethodUseCase: UpdateSelectedPaymentMethodUseCase by
            object : ReadOnlyProperty<Any?, UpdateSelectedPaymentMethodUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): UpdateSelectedPaymentMethodUseCase =
                    _updateSelectedPaymentMethodUseCase ?: UpdateSelectedPaymentMethodUseCase(
                        localSelectedPaymentMethodIdUseCase
                    ).also {
                        _updateSelectedPaymentMethodUseCase = it
                    }
            }

        private var _paymentMethodBuilderUseCase: PaymentMethodBuilderUseCase? = null
        /**
         * A first read may build both localSelectedPaymentMethodIdUseCase and accountUseCase, and
         * passes them in that order.
         */
        val paymentMethodBuilderUseCase: PaymentMethodBuilderUseCase by ReadOnlyProperty<Any?, PaymentMethodBuilderUseCase> { _, _ ->
            _paymentMethodBuilderUseCase ?: PaymentMethodBuilderUseCase(
                localSelectedPaymentMethodIdUseCase,
                accountUseCase
            ).also { _paymentMethodBuilderUseCase = it }
        }

        private var _payPalSelectorStateUseCase: PayPalSelectorStateUseCase? = null
        /**
         * Takes only the shared local selected-id use case, unlike the other two selector-state
         * use cases.
         */
        val payPalSelectorStateUseCase: PayPalSelectorStateUseCase by ReadOnlyProperty<Any?, PayPalSelectorStateUseCase> { _, _ ->
            _payPalSelectorStateUseCase ?: PayPalSelectorStateUseCase(
                localSelectedPaymentMethodIdUseCase
            ).also { _payPalSelectorStateUseCase = it }
        }

        private var _afterpaySelectorStateUseCase: AfterpaySelectorStateUseCase? = null
        /**
         * Takes the gift card validator, the shared configuration and the local selected-id use
         * case in that order. klarnaSelectorStateUseCase receives the same three instances in the
         * same order.
         */
        val afterpaySelectorStateUseCase: AfterpaySelectorStateUseCase by ReadOnlyProperty<Any?, AfterpaySelectorStateUseCase> { _, _ ->
            _afterpaySelectorStateUseCase ?: AfterpaySelectorStateUseCase(
                validateGiftCardUseCase,
                afterpayConfigurationUseCase,
                localSelectedPaymentMethodIdUseCase
            ).also { _afterpaySelectorStateUseCase = it }
        }

        private var _klarnaSelectorStateUseCase: KlarnaSelectorStateUseCase? = null
        /**
         * Has the same dependencies as afterpaySelectorStateUseCase but a separate slot, so the
         * two selector states are distinct objects.
         */
        val klarnaSelectorStateUseCase: KlarnaSelectorStateUseCase by ReadOnlyProperty<Any?, KlarnaSelectorStateUseCase> { _, _ ->
            _klarnaSelectorStateUseCase ?: KlarnaSelectorStateUseCase(
                validateGiftCardUseCase,
                afterpayConfigurationUseCase,
                localSelectedPaymentMethodIdUseCase
            ).also { _klarnaSelectorStateUseCase = it }
        }

        private var _myBagPromoCodesUseCase: MyBagPromoCodesUseCase? = null
        /**
         * Built from cartRepository and the shared feature flag helper.
         */
        val myBagPromoCodesUseCase: MyBagPromoCodesUseCase by ReadOnlyProperty<Any?, MyBagPromoCodesUseCase> { _, _ ->
            _myBagPromoCodesUseCase ?: MyBagPromoCodesUseCase(
                cartRepository,
                FrameworkInjection.featureFlagHelper
            ).also { _myBagPromoCodesUseCase = it }
        }

        private var _giftCardUseCase: GiftCardUseCase? = null
        val giftCardUseCase: GiftCardUseCase by
            object : ReadOnlyProperty<Any?, GiftCardUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): GiftCardUseCase {
                    // Arguments are the repository, then the header provider, then the gift card
                    // body provider. This order differs from giftMessageCheckoutUseCase.
                    return _giftCardUseCase ?: GiftCardUseCase(
                        giftCardRepository,
                        WrapperInjection.headerProvider,
                        WrapperInjection.giftCardBodyProvider
                    ).also {
                        _giftCardUseCase = it
                    }
                }
            }

        private var _giftCardVaultEntriesUseCase: GiftCardVaultEntriesUseCase? = null

        /**
         * Reads the same vaultEntriesRepository property as creditCardVaultEntriesUseCase, passed
         * here by name.
         */
        val giftCardVaultEntriesUseCase: GiftCardVaultEntriesUseCase by
            object : ReadOnlyProperty<Any?, GiftCardVaultEntriesUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): GiftCardVaultEntriesUseCase {
                    return _giftCardVaultEntriesUseCase ?: GiftCardVaultEntriesUseCase(
                        vaultEntriesRepository = vaultEntriesRepository
                    ).also {
                        _giftCardVaultEntriesUseCase = it
                    }
                }
            }

        private var _createDraftOrderUseCase: CreateDraftOrderUseCase? = null
        /**
         * Built from draftOrderRepository and the shared feature flag helper, the latter passed by
         * name.
         */
        val createDraftOrderUseCase: CreateDraftOrderUseCase by
            object : ReadOnlyProperty<Any?, CreateDraftOrderUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): CreateDraftOrderUseCase =
                    _createDraftOrderUseCase ?: CreateDraftOrderUseCase(
                        draftOrderRepository,
                       featureFlagHelper =  FrameworkInjection.featureFlagHelper
                    ).also { _createDraftOrderUseCase = it }
            }

        private var _amountForPointsToDollarUseCase: AmountForPointsToDollarUseCase? = null
        /**
         * A no-argument constructor. getConversionListUseCase receives this cached instance.
         */
        val amountForPointsToDollarUseCase: AmountForPointsToDollarUseCase by
            object : ReadOnlyProperty<Any?, AmountForPointsToDollarUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): AmountForPointsToDollarUseCase =
                    _amountForPointsToDollarUseCase ?: AmountForPointsToDollarUseCase().also {
                        _amountForPointsToDollarUseCase = it
                    }
            }

        private var _walletUseCase: WalletUseCase? = null
        val walletUseCase: WalletUseCase by
            object : ReadOnlyProperty<Any?, WalletUseCase> {
                override fun getValue(thisRef: Any?, property: KProperty<*>): WalletUseCase {
                    // Builds nothing. It takes walletUseCase from BaseInjection.appContainer on
                    // this property's first read, so the container is consulted at read time
                    // rather than when the companion initializes.
                    return _walletUseCase ?: BaseInjection.appContainer.walletUseCase.also {
                        _walletUseCase = it
                    }
                }
            }

        private var _onboardingStateUseCase: OnboardingStateUseCase? = null
        val onboardingStateUseCase: OnboardingStateUseCase by
            object : ReadOnlyProperty<Any?, OnboardingStateUseCase> {
                override fun getValue(
                    thisRef: Any?,
                    property: KProperty<*>
                ): OnboardingStateUseCase =
                    _onboardingStateUseCase ?: OnboardingStateUseCase(
                        onboardingStateRepository = onboardingStateRepository,
                    ).also { _onboardingStateUseCase = it }
            }

        /**
         * The delegate expression below runs during companion initialization. Touching any member
         * of this companion, even accountUseCase, therefore evaluates BaseInjection.appContainer
         * first.
         */
        private var _signedInStatusUseCase: SignedInStatusUseCase? = null
        // The app container is read once, when the companion is initialized.
        private val signedInStatusUseCase: SignedInStatusUseCase by BaseInjection.appContainer.let { container ->
            object : ReadOnlyProperty<Any?, SignedInStatusUseCase> {
                // Pulls from the captured container, not from BaseInjection.appContainer, so a
                // container assigned later is not consulted by this getter.
                override fun getValue(thisRef: Any?, property: KProperty<*>): SignedInStatusUseCase =
                    _signedInStatusUseCase ?: container.signedInStatusUseCase.also { _signedInStatusUseCase = it }
            }
        }

        private var _amsDateFilterUseCase: AmsDateFilterUseCase? = null
        /**
         * Both collaborators are created at the first read: a date preference store over
         * applicationContext, and a key helper configured with the current brand and the
         * environment's debug flag.
         */
        val amsDateFilterUseCase: AmsDateFilterUseCase by
            object : ReadOnlyProperty<Any?, AmsDateFilterUseCase> {
                override fun getValue(thisRef: Any?, property: KProperty<*>): AmsDateFilterUseCase =
                    _amsDateFilterUseCase ?: AmsDateFilterUseCase(
                        amsDateStringPreference = AmsDateStringPreferenceImpl(applicationContext),
                        secretKeyProvider = AmsSecretKeyHelper(currentBrand = BaseInjection.currentBrand, debug = BaseInjection.environmentManager.isDebug)
                    ).also { _amsDateFilterUseCase = it }
            }

        private var _localAccessTokenUseCase: LocalAccessTokenUseCase? = null
        /**
         * Wraps localAccessTokenRepository through a named argument.
         */
        val localAccessTokenUseCase: LocalAccessTokenUseCase by
            object : ReadOnlyProperty<Any?, LocalAccessTokenUseCase> {
                override fun getValue(thisRef: Any?, property: KProperty<*>): LocalAccessTokenUseCase =
                    _localAccessTokenUseCase ?: LocalAccessTokenUseCase(
                        localAccessTokenRepository = localAccessTokenRepository
                    ).also { _localAccessTokenUseCase = it }
            }

        private var _valueCenterFlagUseCase: ValueCenterFlagUseCase? = null
        /**
         * Private to the companion and built from DataSourcesInjection.valueCenterFlagDataSource
         * rather than from a repository.
         */
        private val valueCenterFlagUseCase: ValueCenterFlagUseCase by
            object : ReadOnlyProperty<Any?, ValueCenterFlagUseCase> {
                override fun getValue(thisRef: Any?, property: KProperty<*>): ValueCenterFlagUseCase =
                    _valueCenterFlagUseCase ?: ValueCenterFlagUseCase(
                        valueCenterFlagDataSource = DataSourcesInjection.valueCenterFlagDataSource
                    ).also { _valueCenterFlagUseCase = it }
            }

        private var _redeemPointsUseCase: RedeemPointsUseCase? = null
        /**
         * Wraps pointsRedeemRepository alone.
         */
        val redeemPointsUseCase: RedeemPointsUseCase by object :
            ReadOnlyProperty<Any?, RedeemPointsUseCase> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): RedeemPointsUseCase =
                _redeemPointsUseCase ?: RedeemPointsUseCase(pointsRedeemRepository)
                    .also { _redeemPointsUseCase = it }
        }
    }
}
