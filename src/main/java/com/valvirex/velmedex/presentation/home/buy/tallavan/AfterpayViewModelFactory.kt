/*
 * Builds an AfterpayViewModel on each create call. A new remote source, repository and redirect
 * use case are layered over the given API. An AfterpayHelper is also built, and its success,
 * cancellation and error outcomes go back to the activity through the three callback wrappers. The
 * activity also supplies the experiment and analytics services.
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import afterpayremote.AfterpayApi
import afterpayremote.AfterpayRemoteSource
import app.afterpay2.AfterpayStringProvider
import app.checkout2.DraftOrderUseCase
import checkout.afterpay.AfterpayRedirectUseCase
import com.valvirex.velmedex.data.home.buy.checkout.afterpay.AfterpayRepositoryImpl
import com.valvirex.velmedex.presentation.home.buy.checkout.afterpay.AfterpayHelper
import com.valvirex.velmedex.presentation.home.buy.checkout.afterpay.AfterpayViewModel

class AfterpayViewModelFactory(
    private val afterpayApi: AfterpayApi?,
    private val activity: TallaVanActivity,
    private val draftOrderUseCase: DraftOrderUseCase,
) : ViewModelProvider.Factory {

    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        // afterpayApi must be non-null by the time create runs, because the !! throws
        // NullPointerException otherwise.
        val remoteSource = AfterpayRemoteSource(afterpayApi!!)
        val repository = AfterpayRepositoryImpl(remoteSource)
        val redirectUseCase = AfterpayRedirectUseCase(
            afterpayRepository = repository,
            experimentService = activity.experimentService(),
        )
        val checkoutLauncher = AfterpayHelper(
            context = activity,
            onSuccess = AfterpaySuccessCallback(activity),
            onCancel = AfterpayCancellationCallback(activity),
            onError = AfterpayErrorCallback(activity)
        )
        // modelClass is not consulted, so this factory only yields an AfterpayViewModel, and the
        // cast to U depends on callers asking for that type.
        return AfterpayViewModel(
            afterpayRedirectUseCase = redirectUseCase,
            checkoutLauncher = checkoutLauncher,
            draftOrderUseCase = draftOrderUseCase,
            afterpayHintMapper = AfterpayStringProvider(),
            analyticsTracker = activity.analyticsTracker(),
            analyticsTrackerImpl = activity.analyticsTrackerImpl(),
        ) as U
    }
}
