// Stand-in for the Rokt SDK's font manager (Rokt's own SDK internals and font server, which can't be had).
package com.raltetia.roktsdk

import app.android.helpers.Clock
import app.android.helpers.FileStorage
import app.android.helpers.RoktPreferences
import config.SdkConfig
import font.FontRepository
import kotlinx.coroutines.CoroutineDispatcher
import rokt.sdk.RoktDiagnosticRepository
import rokt.sdk.RoktFontRepository

/**
 * Holds what the component wires into it; no font is downloaded (InitRequestHandler hands the partner's font maps on as they are).
 */
internal class FontManager(
    private val ioDispatcher: CoroutineDispatcher,
    private val preferenceUtil: RoktPreferences,
    private val assetUtil: FileStorage,
    private val time: Clock,
    private val roktSdkConfig: SdkConfig,
    private val fontRepository: RoktFontRepository,
    private val fontFamilyStore: FontRepository,
    private val diagnosticRepository: RoktDiagnosticRepository
)
