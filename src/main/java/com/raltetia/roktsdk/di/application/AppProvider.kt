/*
 * Application-level dependencies. ApplicationComponent extends this interface, and
 * DaggerRoktSdkComponent reads repositories, stores, dispatchers' sibling values and the lifecycle
 * from it when it builds each execute's view model. Members marked override are also declared by
 * FontSdkDependencies.
 */
package com.raltetia.roktsdk.di.application

import android.content.Context
import app.di.FontSdkDependencies
import androidx.lifecycle.Lifecycle
import com.raltetia.roktsdk.ApplicationStateRepository
import com.raltetia.roktsdk.DeviceConfigurationProvider
import com.raltetia.roktsdk.RoktEventListener
import config.SdkConfig
import font.FontLoader
import font.FontRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import rokt.sdk.RoktDiagnosticRepository
import rokt.sdk.RoktEventRepository
import rokt.sdk.RoktFontRepository
import rokt.sdk.RoktInitRepository
import rokt.sdk.RoktLayoutRepository
import rokt.sdk.RoktSignalTimeOnSiteRepository
import rokt.sdk.RoktSignalViewedRepository
import rokt.sdk.RoktTimingsRepository

/**
 * What the SDK's application component hands out once init has built it.
 */
internal interface AppProvider : FontSdkDependencies {
    val applicationStateRepository: ApplicationStateRepository
    val baseUrl: String
    override val context: Context
    override val coroutineIODispatcher: CoroutineDispatcher
    override val coroutineMainDispatcher: CoroutineDispatcher
    val deviceConfigurationProvider: DeviceConfigurationProvider
    val diagnosticRepository: RoktDiagnosticRepository
    override val diagnosticScope: CoroutineScope
    /**
     * This, layoutRepository, diagnosticRepository, timingsRepository and
     * roktSignalTimeOnSiteRepository are all handed to every RoktViewModel that the per-execute
     * component creates.
     */
    val eventRepository: RoktEventRepository
    override val fontFamilyStore: FontRepository
    override val fontMap: Map<String, String>
    val fontRepository: RoktFontRepository
    val header: String
    val initRepository: RoktInitRepository
    val layoutRepository: RoktLayoutRepository
    /**
     * The per-execute component uses this as the process lifecycle, and also as the execute
     * lifecycle when it is given none.
     */
    override val lifecycle: Lifecycle
    val roktCoroutineApplicationScope: CoroutineScope
    val roktEventListenerMap: Map<String, RoktEventListener>
    override val roktLifeCycleObserver: FontLoader
    override val roktSdkConfig: SdkConfig
    val roktSignalTimeOnSiteRepository: RoktSignalTimeOnSiteRepository
    val roktSignalViewedRepository: RoktSignalViewedRepository
    val timingsRepository: RoktTimingsRepository
}
