/*
 * Assembles a PayPalSharedViewModel from new PayPal token, guest login and checkout coordination
 * objects. Shared services come from the activity: experiment flags, brand config, analytics,
 * signed-in status, the checkout mapper and the app component's Retrofit instance. Each create
 * call builds a new object graph, and only payPalRemoteSource and draftOrderUseCase come in
 * through the constructor. The requested modelClass is not checked, so the result is cast to
 * whatever type the caller asked for.
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.checkout.mapping.PayPalTokenMapper
import app.checkout2.DraftOrderUseCase
import app.mapper.BagTypeParcelableMapper
import app.paypal.BrandCodeProvider
import app.paypal.PayPalCheckoutManager
import app.paypal.PayPalReturnUrlProvider
import app.address.postal.PostalAddressMapper
import app.checkout.paypal.PayPalErrorBodyResolver
import guest.GuestLoginUseCase
import app.shipping3.GuestLoginRepositoryImpl
import com.valvirex.velmedex.data.home.buy.checkout.review.PayPalRepositoryImpl
import com.valvirex.velmedex.presentation.home.buy.bag.viewmodel.PayPalSharedViewModel
import network.services.GuestLoginApi
import network.services.GuestLoginRemoteSource
import network.services.PayPalRemoteSource
import paypal.PayPalTokenUseCase

/**
 * Builds the shared PayPal bag view model and its dependencies.
 */
class BagViewModelFactory(
    private val payPalRemoteSource: PayPalRemoteSource,
    private val draftOrderUseCase: DraftOrderUseCase,
    private val activity: TallaVanActivity
) : ViewModelProvider.Factory {

    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        // PayPal data layer
        val mapper = PayPalTokenMapper()
        val payPalRepository = PayPalRepositoryImpl(payPalRemoteSource, mapper)

        // The return URL provider is built from a fixed package-style string and is used only by
        // the checkout manager below.
        val payPalReturnUrlProvider = PayPalReturnUrlProvider("com.example.shopapp")

        val addressMapper = PostalAddressMapper()
        // This local experiment service feeds the token use case, while the view model gets its
        // own value from a second call to the same accessor.
        val experimentService = activity.experimentService()

        val payPalTokenUseCase = PayPalTokenUseCase(
            payPalRepository = payPalRepository,
            experimentService = experimentService,
        )

        // BrandCode provider
        val brandCodeProvider = BrandCodeProvider(activity.brandConfig())

        // GuestLogin data layer
        val createApi = activity.appComponent().retrofit().create(GuestLoginApi::class.java)
        // The guest login chain is created from the activity's shared Retrofit instance, so its
        // endpoints follow that instance's base URL and converters.
        val loginRemoteSource = GuestLoginRemoteSource(createApi)
        val loginRepository = GuestLoginRepositoryImpl(loginRemoteSource)
        val loginUseCase = GuestLoginUseCase(loginRepository)

        val signedInStatusUseCase = activity.signedInStatusUseCase()

        val analyticsTracker = activity.analyticsTracker()

        val payPalCheckCoordinator = PayPalCheckoutManager(
            context = activity,
            eventsManager = analyticsTracker,
            returnUrlProvider = payPalReturnUrlProvider,
            addressMapper = addressMapper,
        )

        val checkoutMapper = activity.checkoutMapper()
        val bagTypeMapper = BagTypeParcelableMapper()

        // PayPal error handling
        val payPalErrorBodyResolver = PayPalErrorBodyResolver(context = activity.applicationContext)

        // The checkout manager gets analyticsTracker() while the view model gets
        // analyticsTrackerImpl(), so the two consumers take their trackers from separate
        // accessors.
        @Suppress("UNCHECKED_CAST")
        return PayPalSharedViewModel(
            draftOrderUseCase = draftOrderUseCase,
            payPalTokenUseCase = payPalTokenUseCase,
            brandCodeProvider = brandCodeProvider,
            guestLoginUseCase = loginUseCase,
            signedInStatusUseCase = signedInStatusUseCase,
            payPalCoordinator = payPalCheckCoordinator,
            experimentService = activity.experimentService(),
            checkoutMapper = checkoutMapper,
            bagTypeMapper = bagTypeMapper,
            payPalErrorBodyResolver = payPalErrorBodyResolver,
            analyticsTracker = activity.analyticsTrackerImpl(),
        ) as U
    }
}
