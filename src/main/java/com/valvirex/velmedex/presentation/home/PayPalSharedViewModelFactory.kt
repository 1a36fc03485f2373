/*
 * Builds PayPalSharedViewModel by wiring the draft order, PayPal token and guest login chains,
 * each taking the form API, remote source, repository, use case. Around them sit a
 * PayPalCheckoutManager, mappers and an error parser. Most services come from the HomeActivity and
 * are read when create runs; everything else is built anew each call.
 */
package com.valvirex.velmedex.presentation.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.mapper.BagTypeParcelableMapper
import cartmapper.CartItemMapper2
import app.checkout.mapper.CheckoutMapper
import com.valvirex.velmedex.data.home.buy.checkout.DraftOrderRepositoryImpl
import com.valvirex.velmedex.data.home.buy.checkout.review.PayPalRepositoryImpl
import com.valvirex.velmedex.presentation.home.buy.bag.viewmodel.PayPalSharedViewModel
import app.checkout2.DraftOrderUseCase
import guestlogin.GuestLoginUseCase
import app.paypal.BrandCodeProvider
import app.paypal.PayPalCheckoutManager
import app.paypal.PayPalReturnUrlProvider
import app.checkout.paypal.PayPalErrorBody
import paypal.PayPalTokenUseCase
import app.address.postal.PostalAddressMapper
import app.shipping3.GuestLoginRepositoryImpl
import network.services.DraftOrderApi
import network.services.DraftOrderRemoteSource
import network.services.GuestLoginApi
import network.services.GuestLoginRemoteSource

class PayPalSharedViewModelFactory(
  private val draftOrderApi: DraftOrderApi?,
  private val activity: HomeActivity,
  private val payPalRepository: PayPalRepositoryImpl
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // draftOrderApi is nullable, but the non-null assertion throws NullPointerException here if it
    // is null, so a non-null API must be supplied before the ViewModel is requested.
    val draftOrderRemoteSource = DraftOrderRemoteSource(draftOrderApi!!)
    val draftOrderRepository = DraftOrderRepositoryImpl(draftOrderRemoteSource, activity.checkoutDataMapper)
    // The return URL provider takes a fixed string literal rather than a value read from the
    // activity.
    val payPalReturnUrlProvider =
        PayPalReturnUrlProvider("com.valvirex.mobile.bananarepublic")
    val postalAddressMapper = PostalAddressMapper()
    // The draft order and PayPal token use cases both take the activity's experimentService.
    val createDraftOrderUseCase = DraftOrderUseCase(draftOrderRepository, activity.experimentService)
    val payPalTokenUseCase = PayPalTokenUseCase(payPalRepository, activity.experimentService)
    val brandCodeProvider = BrandCodeProvider(activity.brandSettings)
    // The guest login API comes from the activity's appConfig Retrofit and passes through a remote
    // source and repository into GuestLoginUseCase.
    val guestLoginRemoteSource = GuestLoginRemoteSource(
      activity.appConfig.retrofit.create(GuestLoginApi::class.java)
    )
    val guestLoginRepository = GuestLoginRepositoryImpl(guestLoginRemoteSource)

    val guestLoginUseCase = GuestLoginUseCase(
      guestLoginRepository
    )
    val signedInStatusUseCase = activity.signedInStatusUseCase
    val analyticsTracker = activity.analyticsTracker
    // The return URL provider, the postal address mapper and analyticsTracker reach the ViewModel
    // only through this manager.
    val payPalCheckoutManager = PayPalCheckoutManager(activity,analyticsTracker,payPalReturnUrlProvider, postalAddressMapper)
    val experimentService = activity.experimentService
    val cartItemMapper = CartItemMapper2()
    val checkoutMapper = CheckoutMapper(cartItemMapper)
    val mapper = BagTypeParcelableMapper()
    val errorParser = PayPalErrorBody(activity)
    val analyticsTrackerImpl = activity.analyticsTrackerImpl


    // Arguments are positional in PayPalSharedViewModel's constructor order; the ViewModel gets
    // analyticsTrackerImpl directly, while analyticsTracker goes only to the manager.
    return PayPalSharedViewModel(createDraftOrderUseCase,payPalTokenUseCase, brandCodeProvider,guestLoginUseCase,signedInStatusUseCase,payPalCheckoutManager,experimentService,checkoutMapper,mapper,errorParser,analyticsTrackerImpl) as T
  }
}
