/*
 * Creates a MainViewModel from the activity's session token use case and analytics for any
 * requested model class.
 */
package com.valvirex.wallet.barclays.app.presentation.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MainActivityViewModelFactory(private val activity: MainActivity) : ViewModelProvider.Factory {
    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        // The cast is unchecked, so a request for another class is not rejected here.
        @Suppress("UNCHECKED_CAST")
        return MainViewModel(activity.localSessionTokenUseCase, activity.barclaysCreditCardsAnalytics) as U
    }
}
