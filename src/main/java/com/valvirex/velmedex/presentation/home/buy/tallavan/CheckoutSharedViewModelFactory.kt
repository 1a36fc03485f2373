/*
 * Assembles a CheckoutSharedViewModel covering promo codes, gift cards, billing info, checkout
 * information and payment button state. Two chains are built from the constructor's services.
 * Promo codes run through a data source, a repository and a use case, and billing info runs
 * through a remote data source, a repository and an interactor. Both chains share
 * checkoutDataMapper. A third chain creates CheckoutApi from the supplied ApiClient. The activity
 * provides the experiment, analytics, signed-in status and bag type details, and the other
 * collaborators are built new on each create call.
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bag2.WeakCheckoutFlags
import app.checkout.mapping.CheckoutAddressMapper
import app.checkout.mapping.CheckoutCardMapper
import app.checkout.mapping.CheckoutDataMapper
import app.checkout.payment.BillingInfoRemoteDataSource
import app.checkout.payment.BillingInfoService
import remote.CheckoutApi
import remote.CheckoutRemoteSource
import app.checkout2.CheckoutInformationUseCase
import network.ApiClient
import app.payment3.PaymentInfoInteractor
import app.payment3.PayPalButtonStateResolver
import app.prefs.PersonalizationPrefs
import app.tracking.FeatureFlagGate
import mitaro.GiftCardValidator
import checkout.afterpay.AfterpayButtonStateMapper
import checkout.expdate.CheckoutEventsAnalyticsImpl
import checkout.promo.PromoCodeUseCase
import cart.GatedProductItemIds
import giftcard.GiftCardMapper
import com.valvirex.velmedex.common.forms.validations.card.CardValidatorImpl
import com.valvirex.velmedex.data.home.buy.checkout.CheckoutRepositoryImpl
import com.valvirex.velmedex.data.home.buy.checkout.payment.BillingInfoRepositoryImpl
import com.valvirex.velmedex.data.home.buy.checkout.payment.promo.CheckoutPromoCodesRepositoryImpl
import com.valvirex.velmedex.framework.home.buy.payment.CheckoutPromoCodesDataSourceImpl
import com.valvirex.velmedex.framework.home.buy.payment.CheckoutPromoCodesService
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutSharedViewModel

/**
 * Builds the shared checkout view model and its dependencies.
 */
class CheckoutSharedViewModelFactory(
    private val checkoutPromoCodesService: CheckoutPromoCodesService?,
    private val checkoutDataMapper: CheckoutDataMapper,
    private val activity: TallaVanActivity,
    private val billingInfoService: BillingInfoService?,
    private val retrofit: ApiClient,
    private val gatedProductItemIds: GatedProductItemIds
) : ViewModelProvider.Factory {

    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        // checkoutPromoCodesService and billingInfoService are nullable in the constructor but
        // must be set when create runs. Each is dereferenced with !!, and a null throws
        // NullPointerException.
        val checkoutPromoCodesSourceImpl = CheckoutPromoCodesDataSourceImpl(checkoutPromoCodesService!!)
        // This variable is named checkoutRepositoryImpl but holds the promo codes repository. The
        // checkout information repository is built separately further down.
        val checkoutRepositoryImpl = CheckoutPromoCodesRepositoryImpl(
            checkoutPromoCodeDataSource = checkoutPromoCodesSourceImpl,
            checkoutDataMapper = checkoutDataMapper
        )
        val promoCodeUseCaseImpl =PromoCodeUseCase(
            promoCodesRepository = checkoutRepositoryImpl,
            experimentService = activity.experimentService(),
        )

        // The gift card use case is the wallet use case taken from the activity's app component
        // rather than one built here.
        val giftCardUseCase = activity
            .appComponent()
            .walletUseCase()

        val checkoutDriver = BillingInfoRemoteDataSource(billingInfoService!!)
        val addressMapper = CheckoutAddressMapper()
        val cardMapper = CheckoutCardMapper()
        val checkoutRepository = BillingInfoRepositoryImpl(
            checkoutDriver = checkoutDriver,
            mapper = addressMapper,
            cardMapper = cardMapper,
            checkoutMapper = checkoutDataMapper
        )

        val paymentInfoInteractor = PaymentInfoInteractor(
            repository = checkoutRepository,
            experimentService = activity.experimentService()
        )

        val checkoutMapper = activity.checkoutMapper()
        val multiTenderOfferUseCase = activity.multiTenderOffersUseCase()
        val signedInStatusUseCase = activity.signedInStatusUseCase()
        val eventsManager = activity.analyticsTrackerImpl()
        // isGuest and sellerType are read from the activity's bag type when create runs and are
        // handed over as fixed constructor arguments.
        val isGuest = activity.bagType().isGuest
        val bagType = activity.bagType().sellerType
        // CheckoutApi is created from the injected ApiClient, not from the app component. Its base
        // configuration therefore follows whichever client the caller passed in.
        val checkoutApi = retrofit.create(CheckoutApi::class.java)
        val checkoutRemoteSource = CheckoutRemoteSource(checkoutApi)
        val checkoutInformationRepository= CheckoutRepositoryImpl(checkoutRemoteSource,checkoutDataMapper)

        val checkoutInformationUseCase = CheckoutInformationUseCase(checkoutInformationRepository,activity.experimentService())
        val giftCardMapper = GiftCardMapper(activity)

        // WeakCheckoutFlags and, further down, FeatureFlagGate each wrap the activity's experiment
        // service as separate instances.
        val weakCheckoutFlags = WeakCheckoutFlags(
            experimentService = activity.experimentService(),
        )

        val cardValidatorImpl = CardValidatorImpl()
        // The Afterpay button state mapper gets its own new GiftCardValidator, which is separate
        // from the card validator created just above.
        val afterpayButtonStateMapper = AfterpayButtonStateMapper(
            giftCardValidator = GiftCardValidator()
        )
        val payPalButtonStateResolver = PayPalButtonStateResolver()
        val checkoutEventsAnalyticsImpl = CheckoutEventsAnalyticsImpl(
            tracker = activity.analyticsTracker()
        )
        val personalizationPrefs = PersonalizationPrefs(activity)
        val featureFlagGate = FeatureFlagGate(
            experimentService = activity.experimentService(),
        )

        // modelClass is ignored, and the unchecked cast assumes the caller asked for
        // CheckoutSharedViewModel. The experiment service is requested from the activity once for
        // each collaborator and again here for the view model.
        @Suppress("UNCHECKED_CAST")
        return CheckoutSharedViewModel(
            checkoutPromoCodesUseCase = promoCodeUseCaseImpl,
            checkoutGiftCardUseCase = giftCardUseCase,
            checkoutUseCase = paymentInfoInteractor,
            checkoutMapper = checkoutMapper,
            multiTenderOffersUseCase = multiTenderOfferUseCase,
            signedInStatusUseCase = signedInStatusUseCase,
            analyticsTracker = eventsManager,
            experimentService = activity.experimentService(),
            isGuest = isGuest,
            bagType = bagType,
            checkoutInformationUseCase = checkoutInformationUseCase,
            gatedProductItemIds = gatedProductItemIds,
            giftCardMapper = giftCardMapper,
            checkoutFlags = weakCheckoutFlags,
            cardValidator = cardValidatorImpl,
            afterpayButtonStateMapper = afterpayButtonStateMapper,
            payPalButtonStateResolver = payPalButtonStateResolver,
            checkoutEventsAnalytics = checkoutEventsAnalyticsImpl,
            personalizationPrefs = personalizationPrefs,
            featureFlagGate = featureFlagGate,
        ) as U
    }
}
