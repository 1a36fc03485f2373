/*
 * Builds the app's data sources, mappers, Room database and preference stores, and exposes each
 * one as a property of the DataSourcesInjection companion. Every entry has two parts: a private
 * field that holds what provideDependency returns for a construction lambda, and a public val that
 * delegates to that field. Several lambdas read other properties of this same companion, such as
 * the composite order store, vault entries, sign-in scopes and the database. Some also call get(),
 * requireContext() or flagProvider from ServiceClientInjection, so the object graph is wired by
 * property name rather than by arguments passed in from outside. Companion fields initialize top
 * to bottom, so the position of each declaration matters wherever one lambda reads another
 * property.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.data.home.browse.shop.deparments.pdp.PowerReviewDataSource
import com.valvirex.velmedex.data.home.browse.shop.featured.FeaturedDataSource
import com.valvirex.velmedex.data.home.browse.shop.featured.mapper.FeaturedDataModelMapper
import com.valvirex.velmedex.data.home.buy.calculator.service.SavingsCalculatorDataSource
import com.valvirex.velmedex.data.home.buy.cart.service.GetCartDataSource
import com.valvirex.velmedex.data.home.buy.cart.service.RewardPointsCartDataSource
import com.valvirex.velmedex.data.home.buy.cart.service.UpdateCartItemDataSource
import com.valvirex.velmedex.data.home.buy.checkout.DraftOrderDataSource
import com.valvirex.velmedex.data.home.buy.checkout.composite.CompositeCheckoutDraftOrderDataSource
import com.valvirex.velmedex.data.home.buy.checkout.composite.CompositePlaceOrderDataSource
import com.valvirex.velmedex.data.home.buy.checkout.payment.VaultEntriesDataSource
import com.valvirex.velmedex.data.home.buy.checkout.payment.gift.GiftCardDataSource
import com.valvirex.velmedex.data.home.buy.checkout.paypal.PayPalDataSource
import com.valvirex.velmedex.data.home.buy.checkout.review.CheckoutPlaceOrderDataSource
import com.valvirex.velmedex.data.home.buy.checkout.thirdpartyvendors.ThirdPartyPaymentsDataSource
import com.valvirex.velmedex.data.home.buy.gift.cart.GiftMessageCartDataSource
import com.valvirex.velmedex.data.home.buy.gift.checkout.GiftMessageCheckoutDataSource
import com.valvirex.velmedex.data.home.buy.rewards.PromotionDescriptionDataSource
import com.valvirex.velmedex.data.home.profile.account.address.ShippingAddressDataSource
import com.valvirex.velmedex.data.home.profile.account.customer.CustomerServiceDataSource
import com.valvirex.velmedex.data.home.profile.account.customer.email.EmailDataSource
import com.valvirex.velmedex.data.home.profile.account.customer.feedback.FeedbackUrlDataSource
import com.valvirex.velmedex.data.home.profile.account.customer.phone.PhoneNumberDataSource
import com.valvirex.velmedex.data.home.profile.account.myorders.MyOrdersDataSource
import com.valvirex.velmedex.data.home.profile.account.paymentmethods.PaymentMethodsDataSource
import com.valvirex.velmedex.data.home.profile.account.paymentmethods.headless.PaymentMethodsHeadlessDataSource
import com.valvirex.velmedex.data.home.profile.account.privacy.PrivacyPolicyDataSource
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
import com.valvirex.velmedex.framework.home.buy.checkout.CompositeCheckoutRewardsDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.checkout.PointsRedeemDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.payment.CheckoutPromoCodesDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.payment.CompositeCheckoutPromotionsDataSourceImpl
import com.valvirex.velmedex.framework.room.VelmedexDatabase
import com.valvirex.velmedex.framework.shared.session.signin.scope.GuestSignInScopeDataSourceImpl

// Provides the app's data sources and stores as delegated companion properties.
abstract class DataSourcesInjection : ServiceClientInjection() {

    /**
     * Everything sits in the companion, so it belongs to the class rather than to an instance. The
     * companion's fields are set in declaration order when the class is first initialized, and
     * each lambda below can see every property declared anywhere in this object.
     */
    companion object {

        /**
         * This lambda reads compositeOrderDataStore and vaultEntriesDataSource, whose delegate
         * fields are declared much further down. Because companion fields initialize in
         * declaration order, the lambda must not run before those later fields are assigned.
         * Moving either declaration does not change that rule.
         */
        private val compositeCheckoutDraftOrderDataSourceDelegate = provideDependency<CompositeCheckoutDraftOrderDataSource> {
            CompositeCheckoutDraftOrderDataSourceImpl(
                CompositeCheckoutDraftOrderServiceImpl(),
                compositeOrderDataStore,
                vaultEntriesDataSource
            )
        }

        /**
         * Each read goes through the delegate held in the private field above. Whether a read
         * returns the same object every time is decided by provideDependency, not by this
         * declaration.
         */
        val compositeCheckoutDraftOrderDataSource
                by compositeCheckoutDraftOrderDataSourceDelegate

        /**
         * No type argument is given, so the type is inferred from the lambda as the concrete
         * CheckoutPromoCodesDataSourceImpl. The public property name keeps that Impl suffix.
         */
        private val checkoutPromoCodesDataSourceImplDelegate =
            provideDependency { CheckoutPromoCodesDataSourceImpl() }

        val checkoutPromoCodesDataSourceImpl
                by checkoutPromoCodesDataSourceImplDelegate

        /**
         * This works the same way as the promo-codes entry above: with no type argument, the type
         * is inferred as the concrete CompositeCheckoutPromotionsDataSourceImpl.
         */
        private val compositeCheckoutPromotionsDataSourceImplDelegate =
            provideDependency { CompositeCheckoutPromotionsDataSourceImpl() }

        val compositeCheckoutPromotionsDataSourceImpl
                by compositeCheckoutPromotionsDataSourceImplDelegate

        /**
         * storeLocalDataSource reads dataBase, so whatever this lambda yields is the database
         * handed to the local store source. The argument comes from the inherited get().
         */
        private val dataBaseDelegate =
            provideDependency<VelmedexDatabase> { VelmedexDatabase.invoke(get()) }

        val dataBase
                by dataBaseDelegate

        /**
         * The email source wraps EmailService, a class without the ServiceImpl suffix that most
         * other entries use.
         */
        private val emailDataSourceDelegate =
            provideDependency<EmailDataSource> { EmailDataSourceImpl(EmailService()) }

        val emailDataSource
                by emailDataSourceDelegate

        /**
         * The service object itself is returned as the EmailLookupDataSource, with no separate
         * DataSourceImpl wrapper. The type argument makes the compiler check that
         * EmailLookupServiceImpl satisfies that type.
         */
        private val emailLookupDataSourceDelegate =
            provideDependency<EmailLookupDataSource> { EmailLookupServiceImpl() }

        val emailLookupDataSource
                by emailLookupDataSourceDelegate

        /**
         * Favorites needs two things: a fresh FavoritesServiceImpl and a second dependency
         * supplied by the inherited get().
         */
        private val favoritesDataSourceDelegate =
            provideDependency<FavoritesDataSource> {
                FavoritesDataSourceImpl(
                    FavoritesServiceImpl(),
                    get()
                )
            }
        val favoritesDataSource
                by favoritesDataSourceDelegate

        /**
         * requireContext() is evaluated only when the lambda body runs, not when this field is
         * created. Whatever it depends on must therefore hold at the moment the featured source is
         * first built.
         */
        private val featuredDataSourceDelegate =
            provideDependency<FeaturedDataSource> {
                FeaturedDataSourceImpl(
                    FeaturedServiceImpl(),
                    requireContext()
                )
            }

        /**
         * This mapper is registered separately from featuredDataSource and is not passed into it,
         * so callers fetch the two independently.
         */
        private val featuredDataModelMapperDelegate =
            provideDependency {
                FeaturedDataModelMapper()
            }

        val featuredDataSource
                by featuredDataSourceDelegate

        val featuredDataModelMapper
                by featuredDataModelMapperDelegate

        /**
         * This is registered with no type argument, so the type is inferred as ISMMapper itself.
         */
        private val ismMapperDelegate =
            provideDependency { ISMMapper() }

        val ismMapper by ismMapperDelegate

        /**
         * The field is named feedBack..., but it supplies a FeedbackUrlDataSource built around
         * FeedbackUrlServiceImpl.
         */
        private val feedBackDataSourceDelegate =
            provideDependency<FeedbackUrlDataSource> { FeedbackUrlDataSourceImpl(FeedbackUrlServiceImpl()) }
        val feedBackDataSource
                by feedBackDataSourceDelegate

        /**
         * No service object is passed to the constructor, unlike most entries here.
         */
        private val getCartDataSourceDelegate =
            provideDependency<GetCartDataSource> { GetCartDataSourceImpl() }
        val getCartDataSource
                by getCartDataSourceDelegate

        /**
         * The lambda reads signInScopeLegacyDataSource and signInScopeNativeDataSource, and both
         * are declared below this line. Like the composite draft order entry, it must not run
         * before the companion has assigned those later fields. With no type argument, the type is
         * inferred as GuestSignInScopeDataSourceImpl.
         */
        private val guestSignInScopeDataSourceDelegate =
            provideDependency {
                GuestSignInScopeDataSourceImpl(
                    signInScopeLegacyDataSource,
                    signInScopeNativeDataSource,
                )
            }
        val guestSignInScopeDataSource
                by guestSignInScopeDataSourceDelegate

        /**
         * The legacy scope source is read by name from both guestSignInScopeDataSource and
         * signInScopeNativeDataSource. Those lambdas use this property rather than building their
         * own legacy source.
         */
        private val signInScopeLegacyDataSourceDelegate =
            provideDependency<SignInScopeLegacyDataSource> {
                SignInScopeLegacyDataSourceImpl(
                    SignInScopeServiceImpl(),
                )
            }
        val signInScopeLegacyDataSource
                by signInScopeLegacyDataSourceDelegate

        /**
         * The only constructor argument comes from the inherited get().
         */
        private val localAccessTokenDataSourceDelegate =
            provideDependency<LocalAccessTokenDataSource> {
                LocalAccessTokenDataSourceImpl(
                    get(),
                )
            }
        val localAccessTokenDataSource
                by localAccessTokenDataSourceDelegate

        /**
         * The multi-tender offers source wraps its own MultiTenderOffersServiceImpl.
         */
        private val multiTenderOffersDataSourceDelegate =
            provideDependency<MultiTenderOffersDataSource> { MultiTenderOffersDataSourceImpl(MultiTenderOffersServiceImpl()) }

        val multiTenderOffersDataSource
                by multiTenderOffersDataSourceDelegate

        private val myOrdersDataSourceDelegate =
            provideDependency<MyOrdersDataSource> { MyOrdersDataSourceImpl(MyOrdersServiceImpl()) }

        val myOrdersDataSource
                by myOrdersDataSourceDelegate

        /**
         * The reset-password OTP source takes no constructor arguments.
         */
        private val otpResetPasswordDataSourceDelegate =
            provideDependency<OtpResetPasswordDataSource> { OtpResetPasswordDataSourceImpl() }
        val otpResetPasswordDataSource
                by otpResetPasswordDataSourceDelegate

        private val paymentMethodsDataSourceDelegate =
            provideDependency<PaymentMethodsDataSource> { PaymentMethodsDataSourceImpl(PaymentMethodsServiceImpl()) }
        val paymentMethodsDataSource
                by paymentMethodsDataSourceDelegate

        /**
         * The headless payment methods source is separate from paymentMethodsDataSource above, and
         * each is backed by its own service class.
         */
        private val paymentMethodsHeadlessDataSourceDelegate =
            provideDependency<PaymentMethodsHeadlessDataSource> { PaymentMethodsHeadlessDataSourceImpl(PaymentMethodsHeadlessServiceImpl()) }
        val paymentMethodsHeadlessDataSource
                by paymentMethodsHeadlessDataSourceDelegate

        /**
         * As with email lookup, PhoneNumberServiceImpl is returned directly as the
         * PhoneNumberDataSource.
         */
        private val phoneNumberDataSourceDelegate =
            provideDependency<PhoneNumberDataSource> { PhoneNumberServiceImpl() }
        val phoneNumberDataSource
                by phoneNumberDataSourceDelegate

        /**
         * The points conversion source is built with no service argument.
         */
        private val pointsConversionDataSourceDelegate =
            provideDependency<PointsConversionDataSource> { PointsConversionDataSourceImpl() }
        val pointsConversionDataSource
                by pointsConversionDataSourceDelegate

        /**
         * The review source wraps a new PowerReviewServiceImpl.
         */
        private val powerReviewDataSourceDelegate =
            provideDependency<PowerReviewDataSource> {
                PowerReviewDataSourceImpl(
                    PowerReviewServiceImpl()
                )
            }
        val powerReviewDataSource
                by powerReviewDataSourceDelegate

        /**
         * This entry calls requireContext() just as featuredDataSource does, so it carries the
         * same timing rule: the lambda can only run once the context is available.
         */
        private val privacyPolicyDataSourceDelegate =
            provideDependency<PrivacyPolicyDataSource> {
                PrivacyPolicyDataSourceImpl(
                    PrivacyPolicyServiceImpl(),
                    requireContext()
                )
            }
        val privacyPolicyDataSource
                by privacyPolicyDataSourceDelegate

        /**
         * The lambda is passed as the named argument providerDelegate instead of trailing-lambda
         * syntax. It is the same call shape as the other entries.
         */
        private val productInternalRecommendationDataSourceDelegate = provideDependency<InternalRecommendationsDataSource>(
            providerDelegate = {
                InternalRecommendationsDataSourceImpl(
                    InternalRecommendationsServiceImpl()
                )
            }
        )
        val productInternalRecommendationDataSource
                by productInternalRecommendationDataSourceDelegate

        /**
         * This also uses the providerDelegate named argument. The implementation is built with no
         * service argument.
         */
        private val productRecommendationDataSourceDelegate =
            provideDependency<RenneMexDataSource>(
                providerDelegate = {
                    RenneMexDataSourceImpl()
                }
            )
        val productRecommendationDataSource
                by productRecommendationDataSourceDelegate

        private val promotionDescriptionDataSourceDelegate =
            provideDependency<PromotionDescriptionDataSource> {
                PromotionDescriptionDataSourceImpl(
                    PromotionDescriptionServiceImpl()
                )
            }
        val promotionDescriptionDataSource
                by promotionDescriptionDataSourceDelegate

        /**
         * The password recovery source wraps RecoverPasswordServiceImpl.
         */
        private val recoverPasswordDataSourceDelegate =
            provideDependency<RecoverPasswordDataSource> { RecoverPasswordDataSourceImpl(RecoverPasswordServiceImpl()) }
        val recoverPasswordDataSource
                by recoverPasswordDataSourceDelegate

        private val registerAccountDataSourceDelegate =
            provideDependency<RegisterAccountDataSource> { RegisterAccountDataSourceImpl(RegisterAccountServiceImpl()) }
        val registerAccountDataSource
                by registerAccountDataSourceDelegate

        /**
         * The cart reward-points source takes no constructor arguments.
         */
        private val rewardPointsCartDataSourceDelegate =
            provideDependency<RewardPointsCartDataSource> { RewardPointsCartDataSourceImpl() }
        val rewardPointsCartDataSource
                by rewardPointsCartDataSourceDelegate

        private val savingsCalculatorDataSourceDelegate =
            provideDependency<SavingsCalculatorDataSource> { SavingsCalculatorDataSourceImpl(SavingsCalculatorServiceImpl()) }
        val savingsCalculatorDataSource
                by savingsCalculatorDataSourceDelegate

        /**
         * The shipping address source here belongs to the profile account area, separate from
         * shippingInfoDataSource below.
         */
        private val shippingAddressDataSourceDelegate =
            provideDependency<ShippingAddressDataSource> { ShippingAddressDataSourceImpl(ShippingAddressServiceImpl()) }
        val shippingAddressDataSource
                by shippingAddressDataSourceDelegate

        private val shippingInfoDataSourceDelegate =
            provideDependency<ShippingInfoDataSource> { ShippingInfoDataSourceImpl(ShippingInfoServiceImpl()) }
        val shippingInfoDataSource
                by shippingInfoDataSourceDelegate

        /**
         * signInScopeLegacyDataSource is declared above, so its delegate field is already assigned
         * when this companion reaches this line. flagProvider is inherited. Each time the lambda
         * body runs, it builds a new BronganizationConfig and reads only its environment.
         */
        private val signInScopeNativeDataSourceDelegate =
            provideDependency<SignInScopeNativeDataSource> {
                SignInScopeNativeDataSourceImpl(
                    signInScopeLegacyDataSource,
                    SignInServiceImpl(),
                    BronganizationConfig().environment,
                    flagProvider,
                )
            }
        val signInScopeNativeDataSource
                by signInScopeNativeDataSourceDelegate

        /**
         * dataBase is declared earlier in the companion, and the value this lambda reads is the
         * same property that callers of dataBase see.
         */
        private val storeLocalDataSourceDelegate =
            provideDependency<StoreLocalDataSource> {
                StoreLocalDataSourceImpl(
                    dataBase
                )
            }

        val storeLocalDataSource
                by storeLocalDataSourceDelegate

        /**
         * The remote store source takes no arguments and does not share the database used by the
         * local store source.
         */
        private val storeRemoteDataSourceDelegate = provideDependency<StoreRemoteDataSource> {
            StoreRemoteDataSourceImpl()
        }
        val storeRemoteDataSource
                by storeRemoteDataSourceDelegate

        /**
         * The cart item update source takes no constructor arguments.
         */
        private val updateCartItemDataSourceDelegate =
            provideDependency<UpdateCartItemDataSource> { UpdateCartItemDataSourceImpl() }
        val updateCartItemDataSource
                by updateCartItemDataSourceDelegate

        /**
         * The property is named valueCenterFlagDataSource while the type is
         * ValueCenterFlagStateDataSource. Its single argument comes from get().
         */
        private val valueCenterFlagDataSourceDelegate =
            provideDependency<ValueCenterFlagStateDataSource> { ValueCenterFlagStateDataSourceImpl(get()) }
        val valueCenterFlagDataSource
                by valueCenterFlagDataSourceDelegate

        /**
         * Both composite checkout entries, the draft order one and the place order one, read
         * vaultEntriesDataSource by name, so they draw from this provider.
         */
        private val vaultEntriesDataSourceDelegate =
            provideDependency<VaultEntriesDataSource> { VaultEntriesDataSourceImpl(VaultEntriesServiceImpl()) }
        val vaultEntriesDataSource
                by vaultEntriesDataSourceDelegate

        /**
         * The single-order placement source is separate from compositePlaceOrderDataSource below,
         * and each has its own service class.
         */
        private val checkoutPlaceOrderDataSourceDelegate =
            provideDependency<CheckoutPlaceOrderDataSource> { CheckoutPlaceOrderDataSourceImpl(CheckoutPlaceOrderServiceImpl()) }
        val checkoutPlaceOrderDataSource
                by checkoutPlaceOrderDataSourceDelegate

        /**
         * compositeOrderDataStore is declared further down, so this lambda carries the same
         * forward-reference rule as the composite draft order entry. vaultEntriesDataSource is
         * already assigned by this point.
         */
        private val compositePlaceOrderDataSourceDelegate =
            provideDependency<CompositePlaceOrderDataSource> {
                CompositePlaceOrderDataSourceImpl(
                    CompositePlaceOrderServiceImpl(),
                    ReminderFeatureStateImpl.instance(),
                    compositeOrderDataStore,
                    vaultEntriesDataSource
                )
            }
        val compositePlaceOrderDataSource
                by compositePlaceOrderDataSourceDelegate

        /**
         * With no type argument, this is inferred as PointsRedeemDataSourceImpl.
         */
        private val pointsRedeemDataSourceDelegate =
            provideDependency { PointsRedeemDataSourceImpl() }
        val pointsRedeemDataSource
                by pointsRedeemDataSourceDelegate

        /**
         * With no type argument, the public type is the concrete
         * CompositeCheckoutRewardsDataSourceImpl, which wraps its own service.
         */
        private val compositeCheckoutRewardsDataSourceDelegate =
            provideDependency { CompositeCheckoutRewardsDataSourceImpl(CompositeCheckoutRewardsServiceImpl()) }
        val compositeCheckoutRewardsDataSource
                by compositeCheckoutRewardsDataSourceDelegate

        private val customerServiceDataSourceDelegate =
            provideDependency<CustomerServiceDataSource> { CustomerServiceDataSourceImpl(CustomerServiceServiceImpl()) }
        val customerServiceDataSource
                by customerServiceDataSourceDelegate

        /**
         * LocaleDataStore is a concrete class built from get(), with no interface type argument.
         */
        private val localeDataStoreDelegate = provideDependency { LocaleDataStore(get()) }
        val localeDataStore
                by localeDataStoreDelegate

        /**
         * The gift card source wraps GiftCardServiceImpl.
         */
        private val giftCardDataSourceDelegate =
            provideDependency<GiftCardDataSource> { GiftCardDataSourceImpl(GiftCardServiceImpl()) }
        val giftCardDataSource
                by giftCardDataSourceDelegate

        private val thirdPartyPaymentsDataSourceDelegate =
            provideDependency<ThirdPartyPaymentsDataSource> { ThirdPartyPaymentsDataSourceImpl(ThirdPartyPaymentsServiceImpl()) }
        val thirdPartyPaymentsDataSource
                by thirdPartyPaymentsDataSourceDelegate

        /**
         * The cart and checkout gift message sources are separate entries with separate service
         * classes.
         */
        private val giftMessageCartDataSourceDelegate =
            provideDependency<GiftMessageCartDataSource> { GiftMessageCartDataSourceImpl(GiftMessageCartServiceImpl()) }
        val giftMessageCartDataSource
                by giftMessageCartDataSourceDelegate

        private val giftMessageCheckoutDataSourceDelegate =
            provideDependency<GiftMessageCheckoutDataSource> { GiftMessageCheckoutDataSourceImpl(GiftMessageCheckoutServiceImpl()) }
        val giftMessageCheckoutDataSource
                by giftMessageCheckoutDataSourceDelegate

        /**
         * This store is read by name from both compositeCheckoutDraftOrderDataSource and
         * compositePlaceOrderDataSource, which are declared above it. Its declared type,
         * CompositeOrderDataStore, comes from the domain preferences package. The SharedPrefrences
         * implementation is built with an argument from get().
         */
        private val compositeOrderDataStoreDelegate =
            provideDependency<CompositeOrderDataStore> { CompositeOrderDataStoreSharedPrefrencesService(get()) }
        val compositeOrderDataStore
                by compositeOrderDataStoreDelegate

        /**
         * The plain draft order source is separate from the composite draft order source near the
         * top of the companion.
         */
        private val draftOrderDataSourceDelegate =
            provideDependency<DraftOrderDataSource> { DraftOrderDataSourceImpl(DraftOrderServiceImpl()) }
        val draftOrderDataSource
                by draftOrderDataSourceDelegate

        /**
         * PayPal takes two service objects: a PayPalServiceImpl and a PayPalService. Each is
         * created anew every time the lambda body runs.
         */
        private val payPalDataSourceDelegate =
            provideDependency<PayPalDataSource> {
                PayPalDataSourceImpl(PayPalServiceImpl(), PayPalService())
            }
        val payPalDataSource
                by payPalDataSourceDelegate
    }
}
