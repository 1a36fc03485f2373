/*
 * Gathers the app's use case objects behind one static-style access point, so callers write
 * UseCasesInjection.addToCartUseCase instead of building a use case themselves. Every entry is a
 * read-only property on the companion object. Its value comes from a matching delegate named with
 * a Delegate suffix, and this class holds no construction logic of its own. The class is abstract
 * and extends RepositoryInjection, yet declares no abstract members and no instance state, so all
 * use goes through the companion. The suppressed lint warning is the one raised for an abstract
 * class with nothing abstract in it.
 */
package com.valvirex.velmedex.di

import com.valvirex.velmedex.config.granifyhandler.BeltatoTrackingImpl
import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase
import com.valvirex.velmedex.domain.certona.GetRecommendationsUseCase
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.afterpay.MitaRoPDPUseCase
import com.valvirex.velmedex.domain.home.browse.shop.departments.shared.ModelSizePreferenceUseCase
import com.valvirex.velmedex.domain.home.browse.shop.favorites.LeanFavoritesPreferenceUseCase
import com.valvirex.velmedex.domain.home.browse.shop.featured.FeaturedUseCase
import com.valvirex.velmedex.domain.home.buy.GetAuthenticationStatusUseCase
import com.valvirex.velmedex.domain.home.buy.GetFavoritesRecommendationsUseCase
import com.valvirex.velmedex.domain.home.buy.GetShoppingCartRecommendationsUseCase
import com.valvirex.velmedex.domain.home.buy.afterpay.MitaRoUseCase
import com.valvirex.velmedex.domain.home.buy.brandvalidation.CartItemSingleBrandValidator
import com.valvirex.velmedex.domain.home.buy.brandvalidation.FulfillmentDetailsSingleBrandValidator
import com.valvirex.velmedex.domain.home.buy.cart.CardMemberExclusiveItemsBannerStateUseCase
import com.valvirex.velmedex.domain.home.buy.cart.GetCardmemberExclusiveItemsUseCase as GetCardMemberExclusiveItemsUseCase
import com.valvirex.velmedex.domain.home.buy.cart.GetConversionListUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.GetCheckoutUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.AmountForPointsToDollarUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.BillingInfoUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.CreditCardVaultEntriesUseCase
import com.valvirex.velmedex.domain.home.buy.checkout.payment.promotions.CheckoutPromoCodesUseCase
import com.valvirex.velmedex.domain.home.buy.common.CardAcquisitionAmsUseCase
import com.valvirex.velmedex.domain.home.buy.rewards.GetPromotionDescriptionUseCase
import com.valvirex.velmedex.domain.home.profile.account.address.GetShippingAddressesUseCase
import com.valvirex.velmedex.domain.home.profile.account.customer.FeedbackUrlUseCase
import com.valvirex.velmedex.domain.home.profile.account.devices.AccountSecurityRemoteDevicesUseCase
import com.valvirex.velmedex.domain.home.profile.wallet.offers.MultiTenderOffersUseCase
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.store.locator.LocationPreferenceUseCase
import com.valvirex.velmedex.domain.home.shared.buy.AddToCartUseCase
import com.valvirex.velmedex.domain.home.shared.buy.AfterpayConfigurationUseCase
import com.valvirex.velmedex.domain.home.shared.buy.CustomerServiceContactUseCase
import com.valvirex.velmedex.domain.home.shared.buy.GetCartMessagesUseCase
import com.valvirex.velmedex.domain.home.shared.buy.GetSavingCalculatorUseCase
import com.valvirex.velmedex.domain.home.shared.buy.ModifyCartItemUseCase
import com.valvirex.velmedex.domain.session.lannotra.EmailLookupUseCase
import com.valvirex.velmedex.domain.session.profile.signin.headers.HeadersUseCase
import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenUseCase
import com.valvirex.velmedex.domain.session.shared.signin.GetSignInUrlUseCase
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.ModelSizeUseCase
import com.valvirex.velmedex.framework.home.browse.shop.favorites.service.FavoritesUseCase
import com.valvirex.velmedex.framework.home.browse.shop.featured.HomeRecommendationsUseCase
import com.valvirex.velmedex.framework.home.buy.checkout.neworder.GetOrderConfirmationRecommendationsUseCase
import com.valvirex.velmedex.framework.home.buy.payment.list.LocalSelectedPaymentMethodIdUseCaseImpl
import com.valvirex.velmedex.presentation.home.buy.bag.autoapply.usecase.GetNextCheckoutStepUseCase
import com.valvirex.velmedex.presentation.shared.CartWithBeltatoUseCase

/*
 * Exposes use case accessors through delegated properties on the companion
 * object, each resolved by its own read-only delegate.
 */
@Suppress("UnnecessaryAbstractClass")
abstract class UseCasesInjection : RepositoryInjection() {

    /**
     * Kotlin evaluates each delegate expression once, when this companion object is initialized,
     * and keeps the result in a hidden field; later reads call that stored delegate's getValue.
     * The expressions run in declaration order, so a delegate that throws while being obtained
     * makes the whole companion fail to initialize, and then no property here can be read, not
     * just the one involved.
     */
    companion object {

        /**
         * A read returns whatever the delegate's getValue gives back, so whether repeated reads
         * share one instance or create new ones is decided by the delegate, not here. Being a val,
         * it has no setter, so this property cannot be reassigned to swap in another use case.
         */
        val accountSecurityRemoteDevicesUseCase: AccountSecurityRemoteDevicesUseCase by accountSecurityRemoteDevicesUseCaseDelegate

        val accountUseCase: AccountUseCase by accountUseCaseDelegate

        val addToCartUseCase: AddToCartUseCase by addToCartUseCaseDelegate

        val mitaRoUseCase: MitaRoUseCase by mitaRoUseCaseDelegate

        val afterpayPDPUseCase: MitaRoPDPUseCase by afterpayPDPUseCaseDelegate

        /**
         * Private, so only code inside UseCasesInjection and its companion can read it, unlike the
         * public properties around it.
         */
        private val afterpayConfigurationUseCase: AfterpayConfigurationUseCase by afterpayConfigurationUseCaseDelegate

        val amsKeyValueLocalContentUseCase: AmsKeyValueLocalContentUseCase by amsKeyValueLocalContentUseCaseDelegate

        val amountForPointsToDollarUseCase: AmountForPointsToDollarUseCase by amountForPointsToDollarUseCaseDelegate

        val billingInfoUseCase: BillingInfoUseCase by billingInfoUseCaseDelegate

        /**
         * The property name says use case but the declared type is the validator class itself, so
         * callers get the validator's methods directly; the fulfillment details validator below
         * follows the same pattern.
         */
        val cartItemSingleBrandBagValidatorUseCase: CartItemSingleBrandValidator by cartItemSingleBrandBagValidatorUseCaseDelegate

        val fulfillmentDetailsSingleBrandValidatorUseCase: FulfillmentDetailsSingleBrandValidator by fulfillmentDetailsSingleBrandValidatorUseCaseDelegate

        val cardAcquisitionAmsUseCase: CardAcquisitionAmsUseCase by cardAcquisitionAmsUseCaseDelegate

        val cardMemberExclusiveItemsBannerStateUseCase: CardMemberExclusiveItemsBannerStateUseCase by cardMemberExclusiveItemsBannerStateUseCaseDelegate

        /**
         * The delegate's getValue must return something assignable to the declared type, so
         * changing what a delegate provides means changing this type and every caller that relies
         * on it.
         */
        val cartWithBeltatoUseCase: CartWithBeltatoUseCase by cartWithBeltatoUseCaseDelegate

        /**
         * Typed as BeltatoTrackingImpl, a concrete class rather than a use case type, so callers
         * are bound to that class and to every public member it exposes.
         */
        val beltatoTracking: BeltatoTrackingImpl by beltatoTrackingDelegate

        /**
         * Also declared with an implementation class type, so a delegate returning any other
         * implementation would not compile against this property until the type and its callers
         * change.
         */
        val localSelectedPaymentMethodIdUseCase:
            LocalSelectedPaymentMethodIdUseCaseImpl by localSelectedPaymentMethodIdUseCaseDelegate

        val creditCardVaultEntriesUseCase: CreditCardVaultEntriesUseCase by creditCardVaultEntriesUseCaseDelegate

        val customerServiceContactUseCase: CustomerServiceContactUseCase by customerServiceContactUseCaseDelegate

        val emailLookupUseCase: EmailLookupUseCase by emailLookupUseCaseDelegate

        val featuredUseCase: FeaturedUseCase by featuredUseCaseDelegate

        val feedbackUrlUseCase: FeedbackUrlUseCase by feedbackUrlUseCaseDelegate

        val favoritesUseCase: FavoritesUseCase by favoritesUseCaseDelegate

        val getAuthenticationStatusUseCase: GetAuthenticationStatusUseCase by getAuthenticationStatusUseCaseDelegate

        val getCardMemberExclusiveItemsUseCase: GetCardMemberExclusiveItemsUseCase by getCardMemberExclusiveItemsUseCaseDelegate

        val getCartMessagesUseCase: GetCartMessagesUseCase by getCartMessagesUseCaseDelegate

        val getCheckoutUseCase: GetCheckoutUseCase by getCheckoutUseCaseDelegate

        val checkoutPromoCodesUseCase: CheckoutPromoCodesUseCase by checkoutPromoCodesUseCaseDelegate

        val getConversionListUseCase: GetConversionListUseCase by getConversionListUseCaseDelegate

        val getRecommendationsUseCase: GetRecommendationsUseCase by getRecommendationsUseCaseDelegate

        val getFavoritesRecommendationsUseCase: GetFavoritesRecommendationsUseCase by getFavoritesRecommendationsUseCaseDelegate

        /**
         * The long type names are wrapped onto a second line only for width; the declaration works
         * the same as the single-line ones.
         */
        val getOrderConfirmationRecommendationsUseCase:
            GetOrderConfirmationRecommendationsUseCase by getOrderConfirmationRecommendationsUseCaseDelegate

        val getPromotionDescriptionUseCase:
            GetPromotionDescriptionUseCase by getPromotionDescriptionUseCaseDelegate

        val getSavingCalculatorUseCase: GetSavingCalculatorUseCase by getSavingCalculatorUseCaseDelegate

        val getShippingAddressesUseCase: GetShippingAddressesUseCase by getShippingAddressesUseCaseDelegate

        val getShoppingCartRecommendationsUseCase:
            GetShoppingCartRecommendationsUseCase by getShoppingCartRecommendationsUseCaseDelegate

        val getSignInUrlUseCase: GetSignInUrlUseCase by getSignInUrlUseCaseDelegate

        val getNextCheckoutStepUseCase: GetNextCheckoutStepUseCase by getNextCheckoutStepUseCaseDelegate

        /**
         * Named guestHeadersUseCase while typed as HeadersUseCase, so search by this property name
         * rather than by the type to find the code that reads it.
         */
        val guestHeadersUseCase: HeadersUseCase by guestHeadersUseCaseDelegate

        val homeRecommendationUseCase: HomeRecommendationsUseCase by homeRecommendationUseCaseDelegate

        val leanFavoritesPreferenceUseCase: LeanFavoritesPreferenceUseCase by leanFavoritesPreferenceUseCaseDelegate

        /**
         * Like the others, this is read through the companion, so any class can reach the local
         * access token use case without holding an instance of UseCasesInjection.
         */
        val localAccessTokenUseCase: LocalAccessTokenUseCase by localAccessTokenUseCaseDelegate

        val locationPreferenceUseCase: LocationPreferenceUseCase by locationPreferenceUseCaseDelegate

        val modelSizePreferenceUseCase: ModelSizePreferenceUseCase by modelSizePreferenceUseCaseDelegate

        val modelSizeUseCase: ModelSizeUseCase by modelSizeUseCaseDelegate

        val modifyCartItemUseCase: ModifyCartItemUseCase by modifyCartItemUseCaseDelegate

        /**
         * Adding a use case means adding a val here with a matching delegate. Its delegate
         * expression also runs during companion initialization, so a new delegate that throws at
         * that point breaks access to every property above as well.
         */
        val multiTenderOffersUseCase: MultiTenderOffersUseCase by multiTenderOffersUseCaseDelegate
    }
}
