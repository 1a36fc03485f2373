/*
 * Builds the apply-card view model from the activity's addCardUseCase.
 */
package com.valvirex.wallet.barclays.app.presentation.card.applyCard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactory(
    private val activity: ApplyCardWebViewActivity
) : ViewModelProvider.Factory{
    @Suppress("UNCHECKED_CAST")
    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        // modelClass is not consulted; this always returns ApplyCardWebViewViewModel, cast
        // unchecked to U.
        return ApplyCardWebViewViewModel(activity.addCardUseCase) as U
    }
}
