/*
 * Flow collector that hands each emitted InitFontMaps value, with the stored tag id, app version
 * and application, to RoktLegacy.init.
 */
package com.raltetia.roktsdk

import android.app.Application
import app.init.model.InitFontMaps
import kotlinx.coroutines.flow.FlowCollector

internal class ApplicationInitCollector(
    private val roktTagId: String,
    private val appVersion: String,
    private val application: Application
) : FlowCollector<InitFontMaps> {
    override suspend fun emit(value: InitFontMaps) {
        RoktLegacy.init(roktTagId, appVersion, application, value)
    }
}
