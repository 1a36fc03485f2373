package com.raltetia.roktsdk.di

import androidx.lifecycle.Lifecycle
import app.di.ViewModelFactory
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.di.application.AppProvider
import ui.compose.FeatureEntry

/**
 * What one placement's component hands out: the view model factory, the registered features and
 * the partner data it was built for.
 */
internal interface RoktSdkComponent {
    val viewModelFactory: ViewModelFactory
    val features: Map<Class<out FeatureEntry>, FeatureEntry>
    val partnerInfo: PartnerDataInfo

    interface Factory {
        fun create(
            appProvider: AppProvider,
            partnerDataInfo: PartnerDataInfo,
            pluginId: String,
            executeId: String,
            tempExecuteLifecycle: Lifecycle?,
        ): RoktSdkComponent
    }
}
