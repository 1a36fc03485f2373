/*
 * Extends AppProvider with a member-injection method for RoktInternalImplementation, and with a
 * Factory that takes the common dependencies, the data provider and the initial event listeners.
 */
package com.raltetia.roktsdk.di.application

import app.di.FontSdkDependencies
import com.raltetia.roktsdk.RoktEventListener
import com.raltetia.roktsdk.RoktInternalImplementation
import rokt.sdk.RoktDataProvider

/**
 * The SDK's application-level graph; DaggerApplicationComponent builds it.
 */
internal interface ApplicationComponent : AppProvider {
    /**
     * Fills RoktInternalImplementation's injected members from this graph.
     */
    fun inject(roktInternalImplementation: RoktInternalImplementation)

    interface Factory {
        fun create(
            commonProvider: FontSdkDependencies,
            dataProvider: RoktDataProvider,
            roktEventListenerMap: Map<String, RoktEventListener>,
        ): ApplicationComponent
    }
}
