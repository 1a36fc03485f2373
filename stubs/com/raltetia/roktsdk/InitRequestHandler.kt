// Stand-in for the Rokt SDK's init request handler (Rokt's own SDK internals and server, which can't be had).
package com.raltetia.roktsdk

import app.init.model.InitFontMaps
import config.SdkConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import rokt.sdk.RoktDiagnosticRepository
import rokt.sdk.RoktInitRepository

internal class InitRequestHandler(
    private val roktInitRepository: RoktInitRepository,
    private val diagnosticRepository: RoktDiagnosticRepository,
    private val fontManager: FontManager,
    private val roktSdkConfig: SdkConfig
) {
    /**
     * No init server is asked and no font is downloaded: emits the partner's font maps once.
     */
    fun init(fontPostScriptNames: Set<String>, fontFilePathMap: Map<String, String>): Flow<InitFontMaps> =
        flowOf(InitFontMaps(fontFilePathMap, null))
}
