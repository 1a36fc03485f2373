/*
 * Builds the kill-switch view model by hand as a chain: a Retrofit status call becomes a
 * repository with a retry count, the repository becomes a use case, and the use case becomes the
 * view model.
 */
package com.valvirex.velmedex.presentation.killswitch

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.mobile.bananarepublic.R
import com.valvirex.velmedex.framework.utils.Brand
import app.killswitch.KillSwitchApi
import app.killswitch.KillSwitchStatusCall
import killswitch.KillSwitchRepositoryImpl
import killswitch2.KillSwitchUseCase
import uimodel.UiModel
import viewmodel.KillSwitchViewModel

class ViewModelFactory(
    private val appConfig: AppConfig,
    private val brand: Brand,
    private val fragment: ApiInactiveFragment,
    private val uiModel: UiModel
) : ViewModelProvider.Factory {
    /**
     * The requested modelClass is never checked, so this always returns a new KillSwitchViewModel,
     * cast to T. requireContext means the fragment must be attached when the provider calls this.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The user agent is the brand's user-agent name followed by a fixed app version and build,
        // with the device's Android release in between. The retry count comes from
        // ApiInactiveFragment.retryConfig for the given uiModel.
        @Suppress("UNCHECKED_CAST")
        return KillSwitchViewModel(
            KillSwitchUseCase(
                killSwitchRepository = KillSwitchRepositoryImpl(
                    killSwitchCall = KillSwitchStatusCall(
                        api = appConfig.getRetrofit().create(KillSwitchApi::class.java),
                        brandName = brand.getBrandName(),
                        userAgent = brand.getUserAgentBrandName() + "/14.0.6 (Android Version ${Build.VERSION.RELEASE} (Build 441))",
                        amsOsParam = appConfig.getAppSettings().amsAndroidOsParam
                    ),
                    retryCount = ApiInactiveFragment.retryConfig(uiModel).retryCount
                ),
                killSwitchMessage = fragment.requireContext().getString(R.string.text_api_inactive_message)
            )
        ) as T
    }
}
