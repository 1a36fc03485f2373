/*
 * Keeps one shared instance of each data source, mapper, data store and the VelmedexDatabase in the
 * companion object, so every subclass and caller reads the same objects without creating an
 * instance. Each instance sits in a private nullable var. A public read-only property reads that
 * var through a ReadOnlyProperty lambda that applies !! on every access. The delegate caches
 * nothing, so a read always returns what the backing var holds at that moment, and a read before
 * the var is set throws a NullPointerException. Each backing var must therefore be filled before
 * any caller touches its matching property.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.data.home.browse.shop.deparments.pdp.PowerReviewDataSource
import com.valvirex.velmedex.data.home.browse.shop.featured.FeaturedDataSource
import com.valvirex.velmedex.data.home.browse.shop.featured.mapper.FeaturedDataModelMapper
import com.valvirex.velmedex.data.home.buy.calculator.service.SavingsCalculatorDataSource
import com.valvirex.velmedex.data.home.buy.cart.service.AddToCartDataSource
import com.valvirex.velmedex.data.home.buy.cart.service.CartAdjustmentDataSource
import com.valvirex.velmedex.data.home.buy.cart.service.GetCartDataSource
import com.valvirex.velmedex.data.home.buy.cart.service.RewardPointsCartDataSource
import com.valvirex.velmedex.data.home.buy.cart.service.UpdateCartItemDataSource
import com.valvirex.velmedex.data.home.buy.checkout.DraftOrderDataSource
import com.valvirex.velmedex.data.home.buy.checkout.composite.CompositeCheckoutDraftOrderDataSource
import com.valvirex.velmedex.data.home.buy.checkout.composite.CompositePlaceOrderDataSource
import com.valvirex.velmedex.data.home.buy.checkout.payment.BillingInfoDataSource
import com.valvirex.velmedex.data.home.buy.checkout.payment.VaultEntriesDataSource
import com.valvirex.velmedex.data.home.buy.checkout.payment.gift.GiftCardDataSource
import com.valvirex.velmedex.data.home.buy.checkout.paypal.PayPalDataSource
import com.valvirex.velmedex.data.home.buy.checkout.review.CheckoutPlaceOrderDataSource
import com.valvirex.velmedex.data.home.buy.checkout.thirdpartyvendors.ThirdPartyPaymentsDataSource
import com.valvirex.velmedex.data.home.buy.gift.cart.GiftMessageCartDataSource
import com.valvirex.velmedex.data.home.buy.gift.checkout.GiftMessageCheckoutDataSource
import com.valvirex.velmedex.data.home.buy.rewards.PromotionDescriptionDataSource
import com.valvirex.velmedex.data.home.profile.account.AccountLocalDataSource
import com.valvirex.velmedex.data.home.profile.account.address.ShippingAddressDataSource
import com.valvirex.velmedex.data.home.profile.account.customer.CustomerServiceDataSource
import com.valvirex.velmedex.data.home.profile.account.customer.email.EmailDataSource
import com.valvirex.velmedex.data.home.profile.account.customer.feedback.FeedbackUrlDataSource
import com.valvirex.velmedex.data.home.profile.account.customer.phone.PhoneNumberDataSource
import com.valvirex.velmedex.data.home.profile.account.devices.AccountSecurityRemoteDevicesDataSource
import com.valvirex.velmedex.data.home.profile.account.myorders.MyOrdersDataSource
import com.valvirex.velmedex.data.home.profile.account.paymentmethods.PaymentMethodsDataSource
import com.valvirex.velmedex.data.home.profile.account.paymentmethods.headless.PaymentMethodsHeadlessDataSource
import com.valvirex.velmedex.data.home.profile.account.privacy.PrivacyPolicyDataSource
import com.valvirex.velmedex.data.home.profile.account.status.AuthenticationStatusDataSource
import com.valvirex.velmedex.data.home.profile.account.store.locator.StoreLocalDataSource
import com.valvirex.velmedex.data.home.profile.account.store.locator.StoreRemoteDataSource
import com.valvirex.velmedex.data.home.profile.wallet.ValueCenterFlagStateDataSource
import com.valvirex.velmedex.data.home.profile.wallet.offers.MultiTenderOffersDataSource
import com.valvirex.velmedex.data.home.shared.ShippingInfoDataSource
import com.valvirex.velmedex.data.home.shared.rewards.PointsConversionDataSource
import com.valvirex.velmedex.data.preferences.LocaleDataStore
import com.valvirex.velmedex.data.session.emaillookup.EmailLookupDataSource
import com.valvirex.velmedex.data.session.otp.OtpResetPasswordDataSource
import com.valvirex.velmedex.data.session.profile.signin.scope.SignInScopeLegacyDataSource
import com.valvirex.velmedex.data.session.profile.signin.scope.SignInScopeNativeDataSource
import com.valvirex.velmedex.data.session.recoverpassword.RecoverPasswordDataSource
import com.valvirex.velmedex.data.session.register.RegisterAccountDataSource
import com.valvirex.velmedex.data.session.shared.access.LocalAccessTokenDataSource
import com.valvirex.velmedex.domain.preferences.CompositeOrderDataStore
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.mappers.ISMMapper
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.FavoritesDataSource
import com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.service.InternalRecommendationsDataSource
import com.valvirex.velmedex.framework.home.browse.shop.rennemex.RenneMexDataSource
import com.valvirex.velmedex.framework.home.buy.checkout.CheckoutDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.checkout.CompositeCheckoutDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.checkout.CompositeCheckoutRewardsDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.checkout.PointsRedeemDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.payment.CheckoutPromoCodesDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.payment.CompositeCheckoutPromotionsDataSourceImpl
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import com.valvirex.velmedex.framework.shared.session.signin.scope.GuestSignInScopeDataSourceImpl
import kotlin.properties.ReadOnlyProperty
import com.valvirex.velmedex.common.forms.validations.card.VelmedexCardValidator
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.framework.cart.AddToCartDataSourceImpl
import com.valvirex.velmedex.framework.cart.AddToCartService
import com.valvirex.velmedex.framework.cart.CartAdjustmentDataSourceImpl
import com.valvirex.velmedex.framework.cart.CartAdjustmentService
import com.valvirex.velmedex.framework.cart.GetCartDataSourceImpl
import com.valvirex.velmedex.framework.cart.GetCartService
import com.valvirex.velmedex.framework.cart.RewardPointsCartDataSourceImpl
import com.valvirex.velmedex.framework.cart.RewardPointsCartService
import com.valvirex.velmedex.framework.cart.UpdateCartItemDataSourceImpl
import com.valvirex.velmedex.framework.cart.UpdateCartItemService
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.mappers.PdpModelMapper
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.PowerReviewService
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model.PowerReviewDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.service.RenneMexService
import com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.service.ProductReviewService
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.FavoritesService
import com.valvirex.velmedex.framework.home.browse.shop.featured.AmplienceService
import com.valvirex.velmedex.framework.home.browse.shop.featured.AmsService
import com.valvirex.velmedex.framework.home.browse.shop.featured.FeaturedDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.featured.ISMService
import com.valvirex.velmedex.framework.home.browse.shop.featured.PDPService
import com.valvirex.velmedex.framework.home.browse.shop.featured.PromotionService
import com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.InternalRecommendationDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.internalrecommendations.service.InternalRecommendationService
import com.valvirex.velmedex.framework.home.browse.shop.rennemex.RenneMexDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.shop.utils.UtilsParams
import com.valvirex.velmedex.framework.home.buy.checkout.CheckoutService
import com.valvirex.velmedex.framework.home.buy.checkout.CompositeCheckoutService
import com.valvirex.velmedex.framework.home.buy.checkout.PointsRedeemService
import com.valvirex.velmedex.framework.home.buy.checkout.composite.CompositeCheckoutDraftOrderDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.checkout.composite.CompositePlaceOrderDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.checkout.thirdpartyvendors.ThirdPartyPaymentsDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.checkout.thirdpartyvendors.ThirdPartyPaymentsService
import com.valvirex.velmedex.framework.home.buy.delivery.GiftMessageCartDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.delivery.GiftMessageCheckoutDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.delivery.GiftMessageService
import com.valvirex.velmedex.framework.home.buy.payment.BillingInfoDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.payment.BillingInfoService
import com.valvirex.velmedex.framework.home.buy.payment.CheckoutPromoCodesService
import com.valvirex.velmedex.framework.home.buy.payment.GiftCardDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.payment.GiftCardService
import com.valvirex.velmedex.framework.home.buy.payment.VaultEntriesDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.payment.VaultEntriesService
import com.valvirex.velmedex.framework.home.buy.review.CheckoutPlaceOrderDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.review.CheckoutPlaceOrderService
import com.valvirex.velmedex.framework.home.buy.rewards.PromotionDescriptionDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.rewards.PromotionDescriptionService
import com.valvirex.velmedex.framework.home.profile.account.address.ShippingAddressDataSourceImpl
import com.valvirex.velmedex.framework.home.profile.account.address.ShippingAddressService
import com.valvirex.velmedex.framework.home.profile.account.devices.AccountSecurityRemoteDevicesDataSourceImpl
import com.valvirex.velmedex.framework.home.profile.account.devices.AccountSecurityRemoteDevicesService
import com.valvirex.velmedex.framework.home.profile.account.favorites.FavoritesDataSourceImpl
import com.valvirex.velmedex.framework.home.profile.account.myorders.MyOrdersDataSourceImpl
import com.valvirex.velmedex.framework.home.profile.account.myorders.MyOrdersService
import com.valvirex.velmedex.framework.home.profile.account.paymentmethods.PaymentMethodsDataSourceImpl
import com.valvirex.velmedex.framework.home.profile.account.paymentmethods.PaymentMethodsService
import com.valvirex.velmedex.framework.home.profile.account.paymentmethods.headless.PaymentMethodsHeadlessDataSourceImpl
import com.valvirex.velmedex.framework.home.profile.account.paymentmethods.headless.PaymentMethodsHeadlessService
import com.valvirex.velmedex.framework.home.profile.account.paymentmethods.headless.model.PaymentMethodsHeadlessMapper
import com.valvirex.velmedex.framework.home.profile.account.paymentmethods.model.PaymentMethodsMapper
import com.valvirex.velmedex.framework.home.profile.account.status.AuthenticationStatusDataSourceImpl
import com.valvirex.velmedex.framework.home.profile.account.status.AuthenticationStatusService
import com.valvirex.velmedex.framework.home.profile.wallet.offers.MultiTenderOffersDataSourceImpl
import com.valvirex.velmedex.framework.home.profile.wallet.offers.MultiTenderOffersService
import com.valvirex.velmedex.framework.home.shared.account.AccountLocalDataSourceImpl
import com.valvirex.velmedex.framework.home.shared.buy.DraftOrderDataSourceImpl
import com.valvirex.velmedex.framework.home.shared.buy.DraftOrderService
import com.valvirex.velmedex.framework.home.shared.buy.PayPalDataSourceImpl
import com.valvirex.velmedex.framework.home.shared.buy.PayPalService
import com.valvirex.velmedex.framework.home.shared.buy.SavingsCalculatorDataSourceImpl
import com.valvirex.velmedex.framework.home.shared.buy.SavingsCalculatorService
import com.valvirex.velmedex.framework.home.shared.buy.ShippingInfoDataSourceImpl
import com.valvirex.velmedex.framework.home.shared.buy.ShippingInfoService
import com.valvirex.velmedex.framework.home.shared.rewards.PointsConversionDataSourceImpl
import com.valvirex.velmedex.framework.home.shared.rewards.PointsConversionService
import com.valvirex.velmedex.framework.killswitch.ConfigurationsService
import com.valvirex.velmedex.framework.preferences.dataStore.CompositeOrderDataStoreImpl
import com.valvirex.velmedex.framework.preferences.dataStore.LocaleDataStoreImpl
import com.valvirex.velmedex.framework.preferences.impl.ContentApiTypePreferenceImpl
import com.valvirex.velmedex.framework.profile.account.FeedbackUrlDataSourceImpl
import com.valvirex.velmedex.framework.profile.account.store.locator.StoreLocalDataSourceImpl
import com.valvirex.velmedex.framework.profile.account.store.locator.StoreRemoteDataSourceImpl
import com.valvirex.velmedex.framework.profile.account.store.locator.StoreService
import com.valvirex.velmedex.framework.session.emaillookup.EmailLookupDataSourceImpl
import com.valvirex.velmedex.framework.session.emaillookup.EmailLookupService
import com.valvirex.velmedex.framework.session.otp.OtpResetPasswordDataSourceImpl
import com.valvirex.velmedex.framework.session.otp.OtpResetPasswordService
import com.valvirex.velmedex.framework.session.otp.OtpValidateAndResetPasswordService
import com.valvirex.velmedex.framework.session.recoverpassword.RecoverPasswordDataSourceImpl
import com.valvirex.velmedex.framework.session.recoverpassword.RecoverPasswordService
import com.valvirex.velmedex.framework.session.register.RegisterAccountDataSourceImpl
import com.valvirex.velmedex.framework.session.register.RegisterAccountService
import com.valvirex.velmedex.framework.shared.account.customer.CustomerServiceDataSourceImpl
import com.valvirex.velmedex.framework.shared.account.customer.EmailDataSourceImpl
import com.valvirex.velmedex.framework.shared.account.customer.PhoneNumberDataSourceImpl
import com.valvirex.velmedex.framework.shared.account.customer.PrivacyPolicyDataSourceImpl
import com.valvirex.velmedex.framework.shared.session.access.LocalAccessTokenDataSourceImpl
import com.valvirex.velmedex.framework.shared.session.signin.scope.SignInScopeLegacyDataSourceImpl
import com.valvirex.velmedex.framework.shared.session.signin.scope.SignInScopeNativeDataSourceImpl
import com.valvirex.velmedex.framework.shared.wallet.ValueCenterFlagPreference
import com.valvirex.velmedex.framework.store.StoreEntityMapper
import com.valvirex.velmedex.presentation.utils.BrandManager

/**
 * Holds the shared data source instances in nullable backing references and
 * exposes them through delegated properties.
 */
abstract class DataSourcesInjection : ServiceClientInjection() {

    /**
     * The companion makes every reference static to DataSourcesInjection, so all subclasses share
     * one set of instances. The private backing vars can be reached from this companion and from
     * DataSourcesInjection's own body, but not from subclasses, which can only use the public
     * read-only properties.
     */
    companion object {

        /**
         * Starts as null, and this companion has no initializer that assigns it. Whatever sets it
         * determines the instance that every read of checkoutDataSourceImpl returns from then on.
         */
        /**
         * Typed as the concrete CheckoutDataSourceImpl rather than an interface, matching the
         * property checkoutDataSourceImpl that fills it.
         */
        /**
         * Some holders are typed to a concrete Impl class from the framework package instead of a
         * data-layer type. Anything stored in such a holder must be that exact class or a subclass
         * of it.
         */
        private var _checkoutDataSource: CheckoutDataSourceImpl? = null

        /**
         * ReadOnlyProperty is a fun interface, so the lambda is its getValue. It ignores the
         * receiver and the property metadata and runs on every read. For example, while
         * _checkoutDataSource is null a read throws. After it is set to instance A, reads return
         * A, and if it is later set to B, the next read returns B.
         */
        /**
         * Exposed as the concrete CheckoutDataSourceImpl type, so callers can reach every public
         * member of the implementation; its backing field is named _checkoutDataSource.
         */
        val checkoutDataSourceImpl: CheckoutDataSourceImpl by ReadOnlyProperty<Any?, CheckoutDataSourceImpl> { _, _ ->
            _checkoutDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(CheckoutService::class.java)
                CheckoutDataSourceImpl(apiService).also {
                    _checkoutDataSource = it
                }
            }
        }

        /**
         * Filled by compositeCheckoutDataSourceImpl. The draft order, promotions, place-order and
         * rewards sources use the same service interface but keep their own fields, so none of
         * them reuses this instance.
         */
        private var _compositeCheckoutDataSource: CompositeCheckoutDataSourceImpl? = null

        /**
         * Backed by its own var, separate from _checkoutDataSource, so filling one of the two
         * checkout references leaves the other unset and still throwing.
         */
        /**
         * First of five sources built on CompositeCheckoutService from the external client: this
         * one, the draft order, promotions, place-order and rewards sources. Each makes its own
         * create call and caches only its own result.
         */
        val compositeCheckoutDataSourceImpl: CompositeCheckoutDataSourceImpl by ReadOnlyProperty<Any?, CompositeCheckoutDataSourceImpl> { _, _ ->
            _compositeCheckoutDataSource ?: run {
                val apiService = ServiceClientInjection.externalHttpClient.create(CompositeCheckoutService::class.java)
                CompositeCheckoutDataSourceImpl(apiService).also {
                    _compositeCheckoutDataSource = it
                }
            }
        }

        private var _compositeCheckoutDraftOrderDataSource: CompositeCheckoutDraftOrderDataSource? = null

        /**
         * The exposed type is the same one the backing var stores, so callers get exactly the
         * object that was assigned, with no wrapping.
         */
        /**
         * Uses the same service interface and client as compositeCheckoutDataSourceImpl but is a
         * different implementation with its own field, so reading one never builds the other.
         */
        val compositeCheckoutDraftOrderDataSource: CompositeCheckoutDraftOrderDataSource by ReadOnlyProperty<Any?, CompositeCheckoutDraftOrderDataSource> { _, _ ->
            _compositeCheckoutDraftOrderDataSource ?: run {
                val apiService = ServiceClientInjection.externalHttpClient.create(CompositeCheckoutService::class.java)
                CompositeCheckoutDraftOrderDataSourceImpl(apiService).also {
                    _compositeCheckoutDraftOrderDataSource = it
                }
            }
        }

        /**
         * Concrete-typed like its property checkoutPromoCodesDataSourceImpl, so callers of that
         * property see the implementation class directly.
         */
        private var _checkoutPromoCodesDataSource: CheckoutPromoCodesDataSourceImpl? = null

        /**
         * Exposes the concrete CheckoutPromoCodesDataSourceImpl rather than an abstraction, so
         * callers can use members specific to that class.
         */
        /**
         * Promo codes use the general client, while compositeCheckoutPromotionsDataSourceImpl
         * below uses the external client. Both are exposed as their concrete implementation types.
         */
        val checkoutPromoCodesDataSourceImpl: CheckoutPromoCodesDataSourceImpl by ReadOnlyProperty<Any?, CheckoutPromoCodesDataSourceImpl> { _, _ ->
            _checkoutPromoCodesDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(CheckoutPromoCodesService::class.java)
                CheckoutPromoCodesDataSourceImpl(apiService).also {
                    _checkoutPromoCodesDataSource = it
                }
            }
        }

        private var _compositeCheckoutPromotionsDataSource: CompositeCheckoutPromotionsDataSourceImpl? = null

        /**
         * Like the promo codes entry, this exposes a concrete Impl type and is filled
         * independently of it.
         */
        /**
         * Built independently of compositeCheckoutDataSourceImpl even though both wrap
         * CompositeCheckoutService from the same external client.
         */
        val compositeCheckoutPromotionsDataSourceImpl: CompositeCheckoutPromotionsDataSourceImpl by ReadOnlyProperty<Any?, CompositeCheckoutPromotionsDataSourceImpl> { _, _ ->
            _compositeCheckoutPromotionsDataSource ?: run {
                val apiService =
                    ServiceClientInjection.externalHttpClient.create(CompositeCheckoutService::class.java)
                CompositeCheckoutPromotionsDataSourceImpl(apiService).also {
                    _compositeCheckoutPromotionsDataSource = it
                }
            }
        }

        private var _emailLookupDataSource: EmailLookupDataSource? = null

        /**
         * Reads _emailLookupDataSource freshly on each access. A caller that stores the returned
         * object keeps the old instance even if the var is later replaced.
         */
        /**
         * Email lookup uses the general client. Its first read only creates the service and the
         * implementation.
         */
        val emailLookupDataSource: EmailLookupDataSource by ReadOnlyProperty<Any?, EmailLookupDataSource> { _, _ ->
            _emailLookupDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(EmailLookupService::class.java)
                EmailLookupDataSourceImpl(apiService).also {
                    _emailLookupDataSource = it
                }
            }
        }

        private var _featuredDataSource: FeaturedDataSource? = null

        /**
         * Set apart from _featuredDataModelMapper, so the featured data source and its mapper must
         * each be assigned before use.
         */
        /**
         * Builds the featured content source from six services spread over four clients, plus
         * environment, brand and migration values. All of these are read once, when the instance
         * is first constructed.
         */
        val featuredDataSource: FeaturedDataSource by ReadOnlyProperty<Any?, FeaturedDataSource> { _, _ ->
            _featuredDataSource ?: run {
                // A null migration type from the preference becomes an empty string, so
                // FeaturedDataSourceImpl never receives null here. The preference is read only on
                // construction, so a later change reaches only a rebuilt instance.
                val contentApiFlagFromCallBack =
                    ContentApiTypePreferenceImpl(BaseInjection.applicationContext).getContentApiMigrationType() ?: ""
                val amsService = BaseInjection.appContainer.amsNetworkClient.create(AmsService::class.java)
                // AmplienceService, ISMService and PDPService are created from one shared client.
                // AmsService comes from amsNetworkClient and PromotionService from
                // commerceNetworkClient.
                val amplienceService =
                    BaseInjection.appContainer.amplienceNetworkClient.create(AmplienceService::class.java)
                val ismService = BaseInjection.appContainer.amplienceNetworkClient.create(ISMService::class.java)
                val promotionService = BaseInjection.appContainer.commerceNetworkClient.create(PromotionService::class.java)
                val pdpService = BaseInjection.appContainer.amplienceNetworkClient.create(PDPService::class.java)
                // ConfigurationsService comes from the general client, the same client the cart
                // and account sources use.
                val configurationsService =
                    BaseInjection.appContainer.gapNetworkClient.create(ConfigurationsService::class.java)

                // Arguments are positional, so their order must match the constructor; swapping
                // two arguments of the same type would still compile. Companion.ismMapper passes
                // the shared cached mapper, while PdpModelMapper is new for each build. The last
                // argument is true only when the environment name is exactly Production-Preview,
                // so Production-Internal yields false.
                FeaturedDataSourceImpl(
                    amsService,
                    amplienceService,
                    ismService,
                    promotionService,
                    pdpService,
                    configurationsService,
                    BaseInjection.environmentManager.getAndroidOSUrlParam(),
                    BaseInjection.currentBrand.brandName,
                    UtilsParams(),
                    contentApiFlagFromCallBack,
                    Companion.ismMapper,
                    PdpModelMapper(),
                    BaseInjection.appContainer.environmentManager.currentEnvironment == "Production-Preview"
                ).also {
                    // If any of the six create calls above throws, this line is never reached, and
                    // the next read repeats all of them.
                    _featuredDataSource = it
                }
            }
        }

        private var _favoritesDataSource: FavoritesDataSource? = null

        /**
         * The declared FavoritesDataSource type comes from the framework favorites service
         * package, while the implementation comes from the profile favorites package; callers see
         * only the interface.
         */
        val favoritesDataSource: FavoritesDataSource by ReadOnlyProperty<Any?, FavoritesDataSource> { _, _ ->
            _favoritesDataSource ?: run {
                val service = BaseInjection.appContainer.gapNetworkClient.create(FavoritesService::class.java)
                FavoritesDataSourceImpl(service).also {
                    _favoritesDataSource = it
                }
            }
        }

        /**
         * Filled by featuredDataModelMapper; no other property in this class reads that mapper.
         */
        private var _featuredDataModelMapper: FeaturedDataModelMapper? = null

        /**
         * Returns the mapper held in _featuredDataModelMapper. Nothing here links it to the
         * instance in featuredDataSource.
         */
        /**
         * A mapper with no dependencies, cached like the data sources so that every reader of this
         * property gets the same mapper object.
         */
        val featuredDataModelMapper: FeaturedDataModelMapper by ReadOnlyProperty<Any?, FeaturedDataModelMapper> { _, _ ->
            _featuredDataModelMapper ?: run {
                FeaturedDataModelMapper().also {
                    _featuredDataModelMapper = it
                }
            }
        }

        /**
         * Shared mapper: set by ismMapper and passed into featuredDataSource through
         * Companion.ismMapper, so both see one object.
         */
        private var _ismMapper: ISMMapper? = null

        /**
         * Reads _ismMapper with the same !! pattern and throws while that var is null.
         */
        /**
         * Also read by featuredDataSource through Companion.ismMapper, so the featured source and
         * every other reader of this property share one ISMMapper.
         */
        internal val ismMapper: ISMMapper by ReadOnlyProperty<Any?, ISMMapper> { _, _ ->
            _ismMapper ?: run {
                ISMMapper().also {
                    _ismMapper = it
                }
            }
        }

        private var _updateCartItemDataSource: UpdateCartItemDataSource? = null

        /**
         * The cart references (update, get, reward points, add) each have their own var. Code that
         * reads all four throws at the first one still unset.
         */
        /**
         * Updating cart items uses the general client.
         */
        val updateCartItemDataSource: UpdateCartItemDataSource by ReadOnlyProperty<Any?, UpdateCartItemDataSource> { _, _ ->
            _updateCartItemDataSource ?: run {
                val service = BaseInjection.appContainer.gapNetworkClient.create(UpdateCartItemService::class.java)
                UpdateCartItemDataSourceImpl(service).also {
                    _updateCartItemDataSource = it
                }
            }
        }

        private var _getCartDataSource: GetCartDataSource? = null

        /**
         * Cart retrieval uses the general client and, like the other cart sources, depends on no
         * other companion property.
         */
        val getCartDataSource: GetCartDataSource by ReadOnlyProperty<Any?, GetCartDataSource> { _, _ ->
            _getCartDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(GetCartService::class.java)
                GetCartDataSourceImpl(apiService).also {
                    _getCartDataSource = it
                }
            }
        }

        private var _rewardPointsCartDataSource: RewardPointsCartDataSource? = null

        /**
         * Cart reward points use the general client and have their own service, separate from
         * those of pointsRedeemDataSource and pointsConversionDataSource.
         */
        val rewardPointsCartDataSource: RewardPointsCartDataSource by ReadOnlyProperty<Any?, RewardPointsCartDataSource> { _, _ ->
            _rewardPointsCartDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(RewardPointsCartService::class.java)
                RewardPointsCartDataSourceImpl(apiService).also {
                    _rewardPointsCartDataSource = it
                }
            }
        }

        /**
         * Every holder is nullable and starts as null. Any code that reads one must handle the
         * null left both by the initial state and by a reset.
         */
        private var _addToCartDataSource: AddToCartDataSource? = null

        /**
         * Its service comes from the app container's general client, gapNetworkClient, like most
         * cart and account sources here, rather than from the external client used by the
         * composite checkout sources.
         */
        val addToCartDataSource: AddToCartDataSource by ReadOnlyProperty<Any?, AddToCartDataSource> { _, _ ->
            _addToCartDataSource ?: run {
                val service = BaseInjection.appContainer.gapNetworkClient.create(AddToCartService::class.java)
                AddToCartDataSourceImpl(service).also {
                    _addToCartDataSource = it
                }
            }
        }

        private var _privacyPolicyDataSource: PrivacyPolicyDataSource? = null

        /**
         * A plain accessor over _privacyPolicyDataSource that follows the same null rule.
         */
        /**
         * Like phoneNumberDataSource, built with no arguments and cached after the first read.
         */
        val privacyPolicyDataSource: PrivacyPolicyDataSource by ReadOnlyProperty<Any?, PrivacyPolicyDataSource> { _, _ ->
            _privacyPolicyDataSource ?: run {
                PrivacyPolicyDataSourceImpl().also {
                    _privacyPolicyDataSource = it
                }
            }
        }

        private var _paymentMethodsDataSource: PaymentMethodsDataSource? = null

        /**
         * The standard and headless payment methods sources are held apart, so setting one does
         * not make the other readable.
         */
        /**
         * A fresh PaymentMethodsMapper is built together with the implementation. That mapper
         * lives only inside this cached source and is not shared with the headless variant below.
         */
        val paymentMethodsDataSource: PaymentMethodsDataSource by ReadOnlyProperty<Any?, PaymentMethodsDataSource> { _, _ ->
            _paymentMethodsDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(PaymentMethodsService::class.java)
                PaymentMethodsDataSourceImpl(apiService, PaymentMethodsMapper()).also {
                    _paymentMethodsDataSource = it
                }
            }
        }

        private var _paymentMethodsHeadlessDataSource: PaymentMethodsHeadlessDataSource? = null

        /**
         * The headless variant uses the external client and maps results through
         * PaymentMethodsHeadlessMapper, which needs a card validator.
         */
        val paymentMethodsHeadlessDataSource: PaymentMethodsHeadlessDataSource by ReadOnlyProperty<Any?, PaymentMethodsHeadlessDataSource> { _, _ ->
            _paymentMethodsHeadlessDataSource ?: run {
                val apiService =
                    ServiceClientInjection.externalHttpClient.create(PaymentMethodsHeadlessService::class.java)
                // The validator is created here and owned only by this mapper; no other property
                // receives it.
                val validator: VelmedexCardValidator = CardValidatorImpl()
                PaymentMethodsHeadlessDataSourceImpl(apiService, PaymentMethodsHeadlessMapper(validator)).also {
                    _paymentMethodsHeadlessDataSource = it
                }
            }
        }

        private var _localAccessTokenDataSource: LocalAccessTokenDataSource? = null

        /**
         * Returns the current _localAccessTokenDataSource instance, or throws if none has been
         * assigned yet.
         */
        /**
         * Wraps localAccessTokenServiceManager from FrameworkInjection; no network client is
         * created here.
         */
        val localAccessTokenDataSource: LocalAccessTokenDataSource by ReadOnlyProperty<Any?, LocalAccessTokenDataSource> { _, _ ->
            _localAccessTokenDataSource ?: run {
                LocalAccessTokenDataSourceImpl(FrameworkInjection.localAccessTokenServiceManager).also {
                    _localAccessTokenDataSource = it
                }
            }
        }

        private var _signInScopeNativeDataSource: SignInScopeNativeDataSource? = null

        /**
         * The native, legacy and guest sign-in scope sources are three separate references. Only
         * the guest one exposes a concrete Impl type.
         */
        /**
         * The native scope implementation takes no environment manager, unlike the guest and
         * legacy scope sources.
         */
        val signInScopeNativeDataSource: SignInScopeNativeDataSource by ReadOnlyProperty<Any?, SignInScopeNativeDataSource> { _, _ ->
            _signInScopeNativeDataSource ?: run {
                SignInScopeNativeDataSourceImpl().also {
                    _signInScopeNativeDataSource = it
                }
            }
        }

        private var _signInScopeLegacyDataSource: SignInScopeLegacyDataSource? = null

        /**
         * Built from the same environment manager as the guest scope source but cached in its own
         * field, so the two are separate instances.
         */
        val signInScopeLegacyDataSource: SignInScopeLegacyDataSource by ReadOnlyProperty<Any?, SignInScopeLegacyDataSource> { _, _ ->
            _signInScopeLegacyDataSource ?: run {
                SignInScopeLegacyDataSourceImpl(BaseInjection.environmentManager).also {
                    _signInScopeLegacyDataSource = it
                }
            }
        }

        /**
         * Uses the concrete GuestSignInScopeDataSourceImpl type, matching its property, unlike the
         * legacy and native scope fields, which use interfaces.
         */
        /**
         * Like the checkout holders, this one is typed to a framework Impl class,
         * GuestSignInScopeDataSourceImpl. Callers therefore get the concrete type rather than an
         * abstraction.
         */
        private var _guestSignInScopeDataSource: GuestSignInScopeDataSourceImpl? = null

        /**
         * Exposed as its concrete implementation type. It and the legacy scope source each receive
         * BaseInjection.environmentManager, while the native scope source takes no arguments.
         */
        val guestSignInScopeDataSource: GuestSignInScopeDataSourceImpl by ReadOnlyProperty<Any?, GuestSignInScopeDataSourceImpl> { _, _ ->
            _guestSignInScopeDataSource ?: run {
                GuestSignInScopeDataSourceImpl(BaseInjection.environmentManager).also {
                    _guestSignInScopeDataSource = it
                }
            }
        }

        private var _recoverPasswordDataSource: RecoverPasswordDataSource? = null

        /**
         * The password recovery, OTP reset and registration sources each read their own backing
         * var with no shared state between them.
         */
        /**
         * Password recovery uses the general client, unlike otpResetPasswordDataSource, whose
         * reset service comes from the external client.
         */
        val recoverPasswordDataSource: RecoverPasswordDataSource by ReadOnlyProperty<Any?, RecoverPasswordDataSource> { _, _ ->
            _recoverPasswordDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(RecoverPasswordService::class.java)
                RecoverPasswordDataSourceImpl(apiService).also {
                    _recoverPasswordDataSource = it
                }
            }
        }

        private var _otpResetPasswordDataSource: OtpResetPasswordDataSource? = null

        /**
         * Combines two services from two clients: the reset service comes from the external client
         * and the validate-and-reset service from the general client.
         */
        val otpResetPasswordDataSource: OtpResetPasswordDataSource by ReadOnlyProperty<Any?, OtpResetPasswordDataSource> { _, _ ->
            _otpResetPasswordDataSource ?: run {
                val resetService = ServiceClientInjection.externalHttpClient.create(OtpResetPasswordService::class.java)
                val validateService =
                    BaseInjection.appContainer.gapNetworkClient.create(OtpValidateAndResetPasswordService::class.java)
                // The constructor takes the reset service first and the validate service second.
                // Both are created before the implementation, so a failure in either leaves the
                // field null.
                OtpResetPasswordDataSourceImpl(resetService, validateService).also {
                    _otpResetPasswordDataSource = it
                }
            }
        }

        private var _registerAccountDataSource: RegisterAccountDataSource? = null

        /**
         * Account registration uses the general client.
         */
        val registerAccountDataSource: RegisterAccountDataSource by ReadOnlyProperty<Any?, RegisterAccountDataSource> { _, _ ->
            _registerAccountDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(RegisterAccountService::class.java)
                RegisterAccountDataSourceImpl(apiService).also {
                    _registerAccountDataSource = it
                }
            }
        }

        private var _powerReviewDataSource: PowerReviewDataSource? = null

        /**
         * Reads _powerReviewDataSource on every access.
         */
        /**
         * Uses two dedicated clients, one for each review service, plus the environment manager
         * and current brand, which are captured when the instance is built.
         */
        val powerReviewDataSource: PowerReviewDataSource by ReadOnlyProperty<Any?, PowerReviewDataSource> { _, _ ->
            _powerReviewDataSource ?: run {
                val powerReviewService = BaseInjection.appContainer.powerReviewNetworkClient.create(PowerReviewService::class.java)
                val productReviewService = BaseInjection.appContainer.productReviewNetworkClient.create(ProductReviewService::class.java)
                // Arguments in order: the review service, the product review service, the
                // environment manager, then the brand.
                PowerReviewDataSourceImpl(
                    powerReviewService,
                    productReviewService,
                    BaseInjection.environmentManager,
                    BaseInjection.currentBrand
                ).also {
                    _powerReviewDataSource = it
                }
            }
        }

        private var _myOrdersDataSource: MyOrdersDataSource? = null

        /**
         * Reads _myOrdersDataSource on every access, with the same null behavior as the others.
         */
        /**
         * Order history is built from a single general-client service.
         */
        val myOrdersDataSource: MyOrdersDataSource by ReadOnlyProperty<Any?, MyOrdersDataSource> { _, _ ->
            _myOrdersDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(MyOrdersService::class.java)
                MyOrdersDataSourceImpl(apiService).also {
                    _myOrdersDataSource = it
                }
            }
        }

        private var _cartAdjustmentDataSource: CartAdjustmentDataSource? = null

        /**
         * Returns _cartAdjustmentDataSource. It is independent of the four cart references
         * declared above.
         */
        /**
         * The add-to-cart, cart adjustment, get-cart and update-item sources each make their own
         * create call on the same general client and are cached in separate fields.
         */
        val cartAdjustmentDataSource: CartAdjustmentDataSource by ReadOnlyProperty<Any?, CartAdjustmentDataSource> { _, _ ->
            _cartAdjustmentDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(CartAdjustmentService::class.java)
                CartAdjustmentDataSourceImpl(apiService).also {
                    _cartAdjustmentDataSource = it
                }
            }
        }

        /**
         * Backing field of productRecommendationDataSource; the field name is plural while the
         * property name is singular.
         */
        private var _renneMexDataSource: RenneMexDataSource? = null

        /**
         * The public name productRecommendationDataSource differs from the backing
         * _renneMexDataSource, so a search for one name will not find the other.
         */
        /**
         * The property name is singular while its field is plural. The implementation combines a
         * service from recommendationNetworkClient with the session manager, uuidProvider, the
         * brand prefix and bagFeatureFlagsHelper, all read once at construction.
         */
        val productRecommendationDataSource: RenneMexDataSource by ReadOnlyProperty<Any?, RenneMexDataSource> { _, _ ->
            _renneMexDataSource ?: run {
                val service = BaseInjection.appContainer.recommendationNetworkClient.create(RenneMexService::class.java)
                // The brand prefix comes from BrandManager.INSTANCE rather than BaseInjection, the
                // same source emailDataSource uses for its brand.
                RenneMexDataSourceImpl(
                    service,
                    FrameworkInjection.sessionServiceManager,
                    BaseInjection.uuidProvider,
                    BrandManager.INSTANCE.currentBrandPrefix,
                    FrameworkInjection.bagFeatureFlagsHelper
                ).also {
                    _renneMexDataSource = it
                }
            }
        }

        /**
         * Backing field of productInternalRecommendationDataSource. It is declared with the
         * framework-level InternalRecommendationsDataSource type rather than a data-layer
         * interface.
         */
        private var _productInternalRecommendationDataSource: InternalRecommendationsDataSource? = null

        /**
         * This public name matches its backing var _productInternalRecommendationDataSource,
         * although the stored type is InternalRecommendationsDataSource.
         */
        /**
         * Backed by InternalRecommendationDataSourceImpl, which receives a general-client service
         * and the session service manager from FrameworkInjection.
         */
        val productInternalRecommendationDataSource: InternalRecommendationsDataSource by ReadOnlyProperty<Any?, InternalRecommendationsDataSource> { _, _ ->
            _productInternalRecommendationDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(InternalRecommendationService::class.java)
                InternalRecommendationDataSourceImpl(apiService, FrameworkInjection.sessionServiceManager).also {
                    _productInternalRecommendationDataSource = it
                }
            }
        }

        private var _feedBackDataSource: FeedbackUrlDataSource? = null

        /**
         * The public feedBackDataSource returns a FeedbackUrlDataSource held in
         * _feedBackDataSource.
         */
        /**
         * Receives BaseInjection.currentBrand when built; its backing field is
         * _feedBackDataSource.
         */
        val feedBackDataSource: FeedbackUrlDataSource by ReadOnlyProperty<Any?, FeedbackUrlDataSource> { _, _ ->
            _feedBackDataSource ?: run {
                FeedbackUrlDataSourceImpl(BaseInjection.currentBrand).also {
                    _feedBackDataSource = it
                }
            }
        }

        private var _promotionDescriptionDataSource: PromotionDescriptionDataSource? = null

        /**
         * Reads _promotionDescriptionDataSource on every access.
         */
        /**
         * Promotion descriptions use the general client.
         */
        val promotionDescriptionDataSource: PromotionDescriptionDataSource by ReadOnlyProperty<Any?, PromotionDescriptionDataSource> { _, _ ->
            _promotionDescriptionDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(PromotionDescriptionService::class.java)
                PromotionDescriptionDataSourceImpl(apiService).also {
                    _promotionDescriptionDataSource = it
                }
            }
        }

        private var _vaultEntriesDataSource: VaultEntriesDataSource? = null

        /**
         * Reads _vaultEntriesDataSource on every access.
         */
        /**
         * Vault entries use the general client.
         */
        val vaultEntriesDataSource: VaultEntriesDataSource by ReadOnlyProperty<Any?, VaultEntriesDataSource> { _, _ ->
            _vaultEntriesDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(VaultEntriesService::class.java)
                VaultEntriesDataSourceImpl(apiService).also {
                    _vaultEntriesDataSource = it
                }
            }
        }

        private var _pointsConversionDataSource: PointsConversionDataSource? = null
        /**
         * This property follows the same pattern over _pointsConversionDataSource, placed right
         * after its backing var.
         */
        /**
         * Points conversion uses the general client, separately from the points redeem and cart
         * reward points sources.
         */
        val pointsConversionDataSource: PointsConversionDataSource by ReadOnlyProperty<Any?, PointsConversionDataSource> { _, _ ->
            _pointsConversionDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(PointsConversionService::class.java)
                PointsConversionDataSourceImpl(apiService).also {
                    _pointsConversionDataSource = it
                }
            }
        }

        private var _savingsCalculatorDataSource: SavingsCalculatorDataSource? = null

        /**
         * Reads _savingsCalculatorDataSource on every access.
         */
        /**
         * The savings calculator uses the general client.
         */
        val savingsCalculatorDataSource: SavingsCalculatorDataSource by ReadOnlyProperty<Any?, SavingsCalculatorDataSource> { _, _ ->
            _savingsCalculatorDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(SavingsCalculatorService::class.java)
                SavingsCalculatorDataSourceImpl(apiService).also {
                    _savingsCalculatorDataSource = it
                }
            }
        }

        private var _shippingInfoDataSource: ShippingInfoDataSource? = null

        /**
         * Reads _shippingInfoDataSource, which is separate from _shippingAddressDataSource further
         * down.
         */
        val shippingInfoDataSource: ShippingInfoDataSource by ReadOnlyProperty<Any?, ShippingInfoDataSource> { _, _ ->
            _shippingInfoDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(ShippingInfoService::class.java)
                ShippingInfoDataSourceImpl(apiService).also {
                    _shippingInfoDataSource = it
                }
            }
        }

        private var _billingInfoDataSource: BillingInfoDataSource? = null
        /**
         * Reads _billingInfoDataSource on every access.
         */
        /**
         * Billing info also uses the general client and depends on no other cached object.
         */
        val billingInfoDataSource: BillingInfoDataSource by ReadOnlyProperty<Any?, BillingInfoDataSource> { _, _ ->
            _billingInfoDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(BillingInfoService::class.java)
                BillingInfoDataSourceImpl(apiService).also {
                    _billingInfoDataSource = it
                }
            }
        }

        private var _checkoutPlaceOrderDataSource: CheckoutPlaceOrderDataSource? = null

        /**
         * The checkout and composite place-order sources are held apart, so each must be assigned
         * before its own property is read.
         */
        /**
         * This order placement source uses the general client, while compositePlaceOrderDataSource
         * below uses CompositeCheckoutService from the external client. The two are cached
         * independently.
         */
        val checkoutPlaceOrderDataSource: CheckoutPlaceOrderDataSource by ReadOnlyProperty<Any?, CheckoutPlaceOrderDataSource> { _, _ ->
            _checkoutPlaceOrderDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(CheckoutPlaceOrderService::class.java)
                CheckoutPlaceOrderDataSourceImpl(apiService).also {
                    _checkoutPlaceOrderDataSource = it
                }
            }
        }

        private var _compositePlaceOrderDataSource: CompositePlaceOrderDataSource? = null

        /**
         * The last of the five sources built on CompositeCheckoutService from the external client.
         */
        val compositePlaceOrderDataSource: CompositePlaceOrderDataSource by ReadOnlyProperty<Any?, CompositePlaceOrderDataSource> { _, _ ->
            _compositePlaceOrderDataSource ?: run {
                val apiService = ServiceClientInjection.externalHttpClient.create(CompositeCheckoutService::class.java)
                CompositePlaceOrderDataSourceImpl(apiService).also {
                    _compositePlaceOrderDataSource = it
                }
            }
        }

        /**
         * Concrete-typed, filled by pointsRedeemDataSource.
         */
        /**
         * PointsRedeemDataSourceImpl and CompositeCheckoutRewardsDataSourceImpl are held as
         * concrete framework classes, like the other checkout Impl holders. All of them are reset
         * together in onDestroyInstances.
         */
        private var _pointsRedeemDataSource: PointsRedeemDataSourceImpl? = null

        /**
         * Exposes the concrete PointsRedeemDataSourceImpl.
         */
        /**
         * Exposed as its concrete implementation type and built from a general-client service.
         */
        val pointsRedeemDataSource: PointsRedeemDataSourceImpl by ReadOnlyProperty<Any?, PointsRedeemDataSourceImpl> { _, _ ->
            _pointsRedeemDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(PointsRedeemService::class.java)
                PointsRedeemDataSourceImpl(apiService).also {
                    _pointsRedeemDataSource = it
                }
            }
        }

        /**
         * Set by compositeCheckoutRewardsDataSource, whose instance also holds the store cached in
         * _compositeOrderDataStore.
         */
        private var _compositeCheckoutRewardsDataSource: CompositeCheckoutRewardsDataSourceImpl? = null

        /**
         * Exposes CompositeCheckoutRewardsDataSourceImpl, a concrete type, even though the
         * property name has no Impl suffix.
         */
        /**
         * Reads compositeOrderDataStore, which builds that store on first use. The rewards source
         * and every direct reader of compositeOrderDataStore therefore share one store.
         */
        val compositeCheckoutRewardsDataSource: CompositeCheckoutRewardsDataSourceImpl by ReadOnlyProperty<Any?, CompositeCheckoutRewardsDataSourceImpl> { _, _ ->
            _compositeCheckoutRewardsDataSource ?: run {
                // The service is created before the store is read, so if building the store
                // throws, this field stays null and the next read creates the service again.
                val service = ServiceClientInjection.externalHttpClient.create(CompositeCheckoutService::class.java)
                CompositeCheckoutRewardsDataSourceImpl(
                    service, Companion.compositeOrderDataStore
                ).also {
                    _compositeCheckoutRewardsDataSource = it
                }
            }
        }

        private var _customerServiceDataSource: CustomerServiceDataSource? = null

        /**
         * Reads _customerServiceDataSource on every access.
         */
        /**
         * Receives BaseInjection.currentBrand and the application resources, both captured once
         * when the instance is built.
         */
        val customerServiceDataSource: CustomerServiceDataSource by ReadOnlyProperty<Any?, CustomerServiceDataSource> { _, _ ->
            _customerServiceDataSource ?: run {
                CustomerServiceDataSourceImpl(
                    BaseInjection.currentBrand, BaseInjection.applicationContext.resources
                ).also {
                    _customerServiceDataSource = it
                }
            }
        }

        /**
         * Backing field of localeDataStore, kept under the name _localdataStore.
         */
        private var _localdataStore: LocaleDataStore? = null
        /**
         * The public localeDataStore is backed by a var named _localdataStore, so the two names
         * differ in spelling.
         */
        /**
         * Cached in _localdataStore, whose name differs from the property's. LocaleDataStoreImpl
         * receives the application context.
         */
        val localeDataStore: LocaleDataStore by ReadOnlyProperty<Any?, LocaleDataStore> { _, _ ->
            _localdataStore ?: run {
                LocaleDataStoreImpl(BaseInjection.applicationContext).also {
                    _localdataStore = it
                }
            }
        }

        /**
         * Set by accountLocalDataSource; the instance it holds wraps the database object read from
         * dataBase when it was built.
         */
        private var _accountLocalDataSource: AccountLocalDataSource? = null

        /**
         * Reads _accountLocalDataSource, which is separate from the remote devices source below.
         */
        /**
         * Reads dataBase, which may build the database during this same first read, and passes it
         * with the account mapper from MappersInjection. storeLocalDataSource reads the same
         * property, so both local sources wrap the one database object cached there.
         */
        val accountLocalDataSource: AccountLocalDataSource by ReadOnlyProperty<Any?, AccountLocalDataSource> { _, _ ->
            _accountLocalDataSource ?: run {
                // If building the database or the implementation throws, also never runs and the
                // field stays null, so the next read attempts the whole construction again; the
                // same holds for every property below.
                AccountLocalDataSourceImpl(dataBase, MappersInjection.accountDataMapper).also {
                    // Storing inside also keeps the expression's value equal to the new instance,
                    // which the elvis branch then returns to the caller on this first read.
                    _accountLocalDataSource = it
                }
            }
        }

        /**
         * Holds the remote devices source built on the client chosen for whichever environment was
         * current on the first successful read.
         */
        private var _accountSecurityRemoteDevicesDataSource: AccountSecurityRemoteDevicesDataSource? = null

        /**
         * Reads _accountSecurityRemoteDevicesDataSource on every access.
         */
        /**
         * Picks its HTTP client by comparing the current environment name with one exact,
         * case-sensitive string. The comparison runs only until an instance is cached, so a later
         * environment switch leaves the cached source on its original client.
         */
        val accountSecurityRemoteDevicesDataSource: AccountSecurityRemoteDevicesDataSource by ReadOnlyProperty<Any?, AccountSecurityRemoteDevicesDataSource> { _, _ ->
            _accountSecurityRemoteDevicesDataSource ?: run {
                // Example: an environment named Production-Internal takes this branch and uses
                // prodInternalHttpClient; any other name, including a differently cased one, falls
                // to the else branch and uses externalHttpClient.
                if (BaseInjection.appContainer.environmentManager.currentEnvironment == "Production-Internal") {
                    // The service interface and the implementation class are the same in both
                    // branches; only the client that creates the service differs.
                    val apiService =
                        ServiceClientInjection.prodInternalHttpClient.create(AccountSecurityRemoteDevicesService::class.java)
                    AccountSecurityRemoteDevicesDataSourceImpl(apiService).also {
                        _accountSecurityRemoteDevicesDataSource = it
                    }
                } else {
                    val apiService =
                        ServiceClientInjection.externalHttpClient.create(AccountSecurityRemoteDevicesService::class.java)
                    // Both branches write the same field, so whichever branch ran first is what
                    // every later read returns.
                    AccountSecurityRemoteDevicesDataSourceImpl(apiService).also {
                        _accountSecurityRemoteDevicesDataSource = it
                    }
                }
            }
        }

        private var _phoneNumberDataSource: PhoneNumberDataSource? = null

        /**
         * The phone number and email sources each have their own backing var.
         */
        /**
         * Built with no arguments, so its construction does not wait on the context, brand or any
         * client.
         */
        val phoneNumberDataSource: PhoneNumberDataSource by ReadOnlyProperty<Any?, PhoneNumberDataSource> { _, _ ->
            _phoneNumberDataSource ?: run {
                PhoneNumberDataSourceImpl().also {
                    _phoneNumberDataSource = it
                }
            }
        }

        private var _emailDataSource: EmailDataSource? = null

        /**
         * Takes the brand from BrandManager.INSTANCE, whereas feedBackDataSource and
         * customerServiceDataSource take BaseInjection.currentBrand. Each receives its brand once,
         * when built, so a brand read later does not reach an instance that is already cached.
         */
        val emailDataSource: EmailDataSource by ReadOnlyProperty<Any?, EmailDataSource> { _, _ ->
            _emailDataSource ?: run {
                EmailDataSourceImpl(BrandManager.INSTANCE.currentBrand, BaseInjection.applicationContext.resources).also {
                    _emailDataSource = it
                }
            }
        }

        /**
         * The database object that accountLocalDataSource and storeLocalDataSource both receive
         * through the dataBase property once it has been built.
         */
        /**
         * This holder is typed to the Room database class rather than to a data source. It is
         * cleared in the same reset as the data sources, so in this object the database reference
         * and the sources share one lifetime.
         */
        private var _dataBase: VelmedexDatabase? = null

        /**
         * Returns whatever VelmedexDatabase instance _dataBase holds. Reassigning the var changes
         * what later reads get, but a caller that stored an earlier instance keeps it.
         */
        /**
         * Obtains the database from VelmedexDatabase.getDatabase with the application context and
         * caches what that call returns. accountLocalDataSource and storeLocalDataSource both read
         * this property, so both get the object cached here.
         */
        val dataBase: VelmedexDatabase by ReadOnlyProperty<Any?, VelmedexDatabase> { _, _ ->
            _dataBase ?: run {
                VelmedexDatabase.getDatabase(BaseInjection.applicationContext).also {
                    _dataBase = it
                }
            }
        }

        private var _storeLocalDataSource: StoreLocalDataSource? = null

        /**
         * The local and remote store sources are filled independently, so either one can throw
         * while the other works.
         */
        /**
         * Reads dataBase, so it shares the cached database with accountLocalDataSource. The
         * StoreEntityMapper is created for this instance only.
         */
        val storeLocalDataSource: StoreLocalDataSource by ReadOnlyProperty<Any?, StoreLocalDataSource> { _, _ ->
            _storeLocalDataSource ?: run {
                StoreLocalDataSourceImpl(dataBase, StoreEntityMapper()).also {
                    _storeLocalDataSource = it
                }
            }
        }

        private var _storeRemoteDataSource: StoreRemoteDataSource? = null

        /**
         * The remote store source uses the general client and never reads storeLocalDataSource, so
         * the local and remote store sources can be built in either order.
         */
        val storeRemoteDataSource: StoreRemoteDataSource by ReadOnlyProperty<Any?, StoreRemoteDataSource> { _, _ ->
            _storeRemoteDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(StoreService::class.java)
                StoreRemoteDataSourceImpl(apiService).also {
                    _storeRemoteDataSource = it
                }
            }
        }

        /**
         * This holder has the same AuthenticationStatusDataSource type as _authStatusDataSource,
         * but it is a distinct field. A value stored in one is not visible through the other.
         */
        private var _authenticationStatusDataSource: AuthenticationStatusDataSource? = null

        /**
         * Reads only _authenticationStatusDataSource.
         */
        /**
         * Built from one service on the general client; it reads no other companion property, so
         * nothing else is constructed on its first read.
         */
        val authenticationStatusDataSource: AuthenticationStatusDataSource by ReadOnlyProperty<Any?, AuthenticationStatusDataSource> { _, _ ->
            _authenticationStatusDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(AuthenticationStatusService::class.java)
                AuthenticationStatusDataSourceImpl(apiService).also {
                    _authenticationStatusDataSource = it
                }
            }
        }

        /**
         * Shares its type with _authenticationStatusDataSource but has no delegated property here.
         * Assigning it does not change what authenticationStatusDataSource returns.
         */
        private var _authStatusDataSource: AuthenticationStatusDataSource? = null

        /**
         * Shared field: compositeOrderDataStore fills it, and compositeCheckoutRewardsDataSource
         * reaches it through that property instead of building its own store.
         */
        /**
         * CompositeOrderDataStore comes from the domain preferences package, while most holders
         * here hold data-layer or framework types. It is still cleared in the same reset as the
         * rest.
         */
        private var _compositeOrderDataStore: CompositeOrderDataStore? = null

        /**
         * Returns the CompositeOrderDataStore held in _compositeOrderDataStore.
         */
        /**
         * Also read by compositeCheckoutRewardsDataSource, so whichever of the two is read first
         * builds this store from the application context.
         */
        val compositeOrderDataStore: CompositeOrderDataStore by ReadOnlyProperty<Any?, CompositeOrderDataStore> { _, _ ->
            _compositeOrderDataStore ?: run {
                CompositeOrderDataStoreImpl(BaseInjection.applicationContext).also {
                    _compositeOrderDataStore = it
                }
            }
        }

        private var _draftOrderDataSource: DraftOrderDataSource? = null

        /**
         * Reads _draftOrderDataSource, which is separate from the composite draft order reference
         * near the top.
         */
        /**
         * Draft orders here use the general client, separately from
         * compositeCheckoutDraftOrderDataSource, which goes through the external client.
         */
        val draftOrderDataSource: DraftOrderDataSource by ReadOnlyProperty<Any?, DraftOrderDataSource> { _, _ ->
            _draftOrderDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(DraftOrderService::class.java)
                DraftOrderDataSourceImpl(apiService).also {
                    _draftOrderDataSource = it
                }
            }
        }

        /**
         * Holds a ValueCenterFlagPreference, the preference-backed implementation that
         * valueCenterFlagDataSource builds.
         */
        private var _valueCenterFlagDataSource: ValueCenterFlagStateDataSource? = null

        /**
         * The public name valueCenterFlagDataSource returns a ValueCenterFlagStateDataSource.
         */
        /**
         * Backed by a preference class built from the application context, with no network client.
         * Callers see it only through the ValueCenterFlagStateDataSource interface.
         */
        val valueCenterFlagDataSource: ValueCenterFlagStateDataSource by ReadOnlyProperty<Any?, ValueCenterFlagStateDataSource> { _, _ ->
            _valueCenterFlagDataSource ?: run {
                ValueCenterFlagPreference(BaseInjection.applicationContext).also {
                    _valueCenterFlagDataSource = it
                }
            }
        }

        private var _multiTenderOffersDataSource: MultiTenderOffersDataSource? = null

        /**
         * Reads _multiTenderOffersDataSource on every access.
         */
        /**
         * Wallet offers use the general client and need nothing else from this class.
         */
        val multiTenderOffersDataSource: MultiTenderOffersDataSource by ReadOnlyProperty<Any?, MultiTenderOffersDataSource> { _, _ ->
            _multiTenderOffersDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(MultiTenderOffersService::class.java)
                MultiTenderOffersDataSourceImpl(apiService).also {
                    _multiTenderOffersDataSource = it
                }
            }
        }

        private var _giftCardDataSource: GiftCardDataSource? = null

        /**
         * The gift card, third-party payment and PayPal sources each read their own var and throw
         * independently while unset.
         */
        /**
         * Gift cards use the general client.
         */
        val giftCardDataSource: GiftCardDataSource by ReadOnlyProperty<Any?, GiftCardDataSource> { _, _ ->
            _giftCardDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(GiftCardService::class.java)
                GiftCardDataSourceImpl(apiService).also {
                    _giftCardDataSource = it
                }
            }
        }

        private var _thirdPartyPaymentsDataSource: ThirdPartyPaymentsDataSource? = null

        /**
         * Third-party payments use the general client.
         */
        val thirdPartyPaymentsDataSource: ThirdPartyPaymentsDataSource by ReadOnlyProperty<Any?, ThirdPartyPaymentsDataSource> { _, _ ->
            _thirdPartyPaymentsDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(ThirdPartyPaymentsService::class.java)
                ThirdPartyPaymentsDataSourceImpl(apiService).also {
                    _thirdPartyPaymentsDataSource = it
                }
            }
        }

        /**
         * This is the last holder in the companion, and it is also the last one reset in
         * onDestroyInstances. The declarations and the reset lines match one to one, sixty each,
         * so compare the two lists when adding or removing a holder.
         */
        private var _payPalDataSource: PayPalDataSource? = null

        /**
         * Uses the general client; the implementation receives only that service.
         */
        val payPalDataSource: PayPalDataSource by ReadOnlyProperty<Any?, PayPalDataSource> { _, _ ->
            _payPalDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(PayPalService::class.java)
                PayPalDataSourceImpl(apiService).also {
                    _payPalDataSource = it
                }
            }
        }

        private var _shippingAddressDataSource: ShippingAddressDataSource? = null

        /**
         * Reads _shippingAddressDataSource on every access.
         */
        /**
         * Shipping addresses and shippingInfoDataSource below both use the general client, but
         * with different service interfaces and separate fields.
         */
        val shippingAddressDataSource: ShippingAddressDataSource by ReadOnlyProperty<Any?, ShippingAddressDataSource> { _, _ ->
            _shippingAddressDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(ShippingAddressService::class.java)
                ShippingAddressDataSourceImpl(apiService).also {
                    _shippingAddressDataSource = it
                }
            }
        }

        private var _giftMessageCartDataSource: GiftMessageCartDataSource? = null

        /**
         * Gift message handling has separate cart and checkout references, so each of the two must
         * be assigned before it is read.
         */
        /**
         * The gift message cart and checkout sources each create GiftMessageService from the
         * general client through their own create call and are cached in separate fields.
         */
        val giftMessageCartDataSource: GiftMessageCartDataSource by ReadOnlyProperty<Any?, GiftMessageCartDataSource> { _, _ ->
            _giftMessageCartDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(GiftMessageService::class.java)
                GiftMessageCartDataSourceImpl(apiService).also {
                    _giftMessageCartDataSource = it
                }
            }
        }

        private var _giftMessageCheckoutDataSource: GiftMessageCheckoutDataSource? = null

        /**
         * Same service interface and client as giftMessageCartDataSource, but a different
         * implementation; reading one does not build the other.
         */
        val giftMessageCheckoutDataSource: GiftMessageCheckoutDataSource by ReadOnlyProperty<Any?, GiftMessageCheckoutDataSource> { _, _ ->
            _giftMessageCheckoutDataSource ?: run {
                val apiService = BaseInjection.appContainer.gapNetworkClient.create(GiftMessageService::class.java)
                GiftMessageCheckoutDataSourceImpl(apiService).also {
                    _giftMessageCheckoutDataSource = it
                }
            }
        }

    /**
     * Companion members exist once per loaded class, not once per instance, so values stored here
     * outlive any single DataSourcesInjection object until onDestroyInstances clears them. Because
     * every holder is private, only code inside DataSourcesInjection and its companion can read or
     * write it. Subclasses cannot reach these fields directly.
     */
    }
/*
 * Keeps one shared holder for each data source, mapper, data store and the Room database type, and
 * empties them all when the injection layer is torn down. The holders live in the companion
 * object, so their values belong to the class and not to any one instance: every instance of every
 * DataSourcesInjection subclass sees the same set, and a single teardown call clears them for all
 * of them. onDestroyInstances writes null into each holder and then passes control to the teardown
 * of ServiceClientInjection, so the chain of overrides runs from this layer toward the base. After
 * the reset, each holder is back to the null it had when the companion was first initialized.
 */


    /**
     * Resets references rather than destroying objects. Each holder gives up what it points to,
     * and any instance that nothing else still references becomes eligible for garbage collection.
     * No method is called on the held objects; only the fields change. Calling this twice is
     * harmless, because writing null into a holder that is already null changes nothing.
     */
    override fun onDestroyInstances() {

        // The order of these assignments does not affect the outcome, because each one writes only
        // its own holder and none reads another. There is exactly one line here for each of the
        // sixty holders in the companion. A holder added there needs a matching line here, or it
        // keeps its value across teardowns.
        _addToCartDataSource = null
        _accountLocalDataSource = null
        _accountSecurityRemoteDevicesDataSource = null
        // This holder and the one on the next line have the same type but are separate fields, so
        // both must be reset. Clearing one leaves the other untouched.
        _authStatusDataSource = null
        _authenticationStatusDataSource = null
        _billingInfoDataSource = null
        _cartAdjustmentDataSource = null
        _checkoutDataSource = null
        _compositeCheckoutDataSource = null
        _compositeCheckoutDraftOrderDataSource = null
        _compositeCheckoutPromotionsDataSource = null
        _checkoutPromoCodesDataSource = null
        // Only the reference to the VelmedexDatabase is dropped here. The database object itself
        // receives no call in this method.
        _dataBase = null
        _emailDataSource = null
        _emailLookupDataSource = null
        _favoritesDataSource = null
        _feedBackDataSource = null
        _featuredDataSource = null
        _featuredDataModelMapper = null
        _ismMapper = null
        _getCartDataSource = null
        _guestSignInScopeDataSource = null
        _localAccessTokenDataSource = null
        _multiTenderOffersDataSource = null
        _myOrdersDataSource = null
        _otpResetPasswordDataSource = null
        _paymentMethodsDataSource = null
        _paymentMethodsHeadlessDataSource = null
        _phoneNumberDataSource = null
        _pointsConversionDataSource = null
        _powerReviewDataSource = null
        _privacyPolicyDataSource = null
        _productInternalRecommendationDataSource = null
        _renneMexDataSource = null
        _promotionDescriptionDataSource = null
        _recoverPasswordDataSource = null
        _registerAccountDataSource = null
        _rewardPointsCartDataSource = null
        _savingsCalculatorDataSource = null
        _shippingAddressDataSource = null
        _shippingInfoDataSource = null
        _signInScopeNativeDataSource = null
        _storeLocalDataSource = null
        _storeRemoteDataSource = null
        _updateCartItemDataSource = null
        _valueCenterFlagDataSource = null
        _vaultEntriesDataSource = null
        _checkoutPlaceOrderDataSource = null
        _compositePlaceOrderDataSource = null
        _pointsRedeemDataSource = null
        _compositeCheckoutRewardsDataSource = null
        _signInScopeLegacyDataSource = null
        _customerServiceDataSource = null
        // _localdataStore holds a LocaleDataStore from the preferences package, and it is reset
        // together with the data sources.
        _localdataStore = null
        _giftCardDataSource = null
        _thirdPartyPaymentsDataSource = null
        _giftMessageCartDataSource = null
        _giftMessageCheckoutDataSource = null
        _compositeOrderDataStore = null
        _draftOrderDataSource = null
        _payPalDataSource = null

        // Calling super keeps the teardown of ServiceClientInjection in the chain; leaving it out
        // would skip that class's own reset. It runs last, so by the time the base teardown
        // starts, every holder in this layer is already null.
        super.onDestroyInstances()
    }
}
