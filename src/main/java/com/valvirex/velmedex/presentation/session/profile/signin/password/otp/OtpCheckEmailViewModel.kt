/*
 * Backs the check-email screen by recording an open-email analytics event in a coroutine tied to
 * the view model's lifetime. It also looks up the customer service phone number for the current
 * brand and publishes it through openDialer for the screen to dial.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.shared.buy.CustomerServiceContactUseCase
import com.valvirex.velmedex.framework.profile.account.analytics.AccountEventsAnalytics
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.getDomainBrand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.observers.SingleLiveData
import kotlinx.coroutines.launch

internal class OtpCheckEmailViewModel(
    private val accountEventsAnalytics: AccountEventsAnalytics,
    private val customerServiceContactUseCase: CustomerServiceContactUseCase,
    private val currentBrandFromManager: Brand
) : ViewModel() {

    private val _openDialer = SingleLiveData<String>()
    val openDialer: LiveData<String>
        get() = _openDialer

    private val _resendEmail = SingleLiveData<Unit>()
    val resendEmailEvent: LiveData<Unit>
        get() = _resendEmail

    fun resendEmail() {
        _resendEmail.value = Unit
    }

    fun sendAnalyticsOpenEmail() {
        viewModelScope.launch {
            accountEventsAnalytics.trackOpenEmail(currentBrandFromManager.brandCode)
        }
    }

    /**
     * Uses BrandManager's current brand, converted to the domain brand, rather than the brand
     * passed to the constructor.
     */
    fun getPhoneNumber() {
        _openDialer.value = customerServiceContactUseCase.getPhoneNumber(
            getDomainBrand(BrandManager.INSTANCE.currentBrand)
        )
    }
}
