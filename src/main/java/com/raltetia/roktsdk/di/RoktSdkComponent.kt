/*
 * The contract of a per-execute component. Factory.create takes the app provider and one execute's
 * data, and the result hands out features, partner info and a view model factory;
 * DaggerRoktSdkComponent implements it.
 */
package com.raltetia.roktsdk.di

import androidx.lifecycle.Lifecycle
import app.di.ViewModelFactory
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.di.application.AppProvider
import ui.compose.FeatureEntry

/**
 * What the placement layouts read from the SDK component of one execute call.
 */
internal interface RoktSdkComponent {
    val features: Map<Class<out FeatureEntry>, FeatureEntry>
    val partnerInfo: PartnerDataInfo
    val viewModelFactory: ViewModelFactory

    interface Factory {
        /**
         * tempExecuteLifecycle may be null; the implementation in DaggerRoktSdkComponent then
         * falls back to the app provider's lifecycle.
         */
        fun create(
            appProvider: AppProvider,
            partnerDataInfo: PartnerDataInfo,
            pluginId: String,
            executeId: String,
            tempExecuteLifecycle: Lifecycle?,
        ): RoktSdkComponent
    }
}
