// Stand-in for the Rokt SDK's data component factory (Rokt's own SDK internals and server, which can't be had):
// its repositories ask no server; layouts and init answer "no offer", events and timings are dropped.
package data

import app.di.FontSdkDependencies
import app.diagnostics.DiagnosticCategory
import app.diagnostics.DiagnosticSeverity
import app.init.model.FontDownloadResult
import app.init.model.InitResponseModel
import app.layout.model.PlacementModel
import config.AppConfig
import events.EventModel
import events.Metadata
import events.ObjectDataModel
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import rokt.sdk.RoktDataProvider
import rokt.sdk.RoktDiagnosticRepository
import rokt.sdk.RoktEventRepository
import rokt.sdk.RoktFontRepository
import rokt.sdk.RoktInitRepository
import rokt.sdk.RoktLayoutRepository
import rokt.sdk.RoktSignalTimeOnSiteRepository
import rokt.sdk.RoktSignalViewedRepository
import rokt.sdk.RoktTimingsRepository

object AppComponentSetup {

    interface Factory {
        fun create(
            fontComponent: FontSdkDependencies,
            appConfig: AppConfig,
            baseUrl: String,
            header: String
        ): RoktDataProvider
    }

    /**
     * appConfig is ignored, and the font component's diagnosticScope is also handed out as the
     * application coroutine scope. baseUrl and header are only returned as given and never used to
     * reach a server.
     */
    fun factory(): Factory = object : Factory {
        override fun create(
            fontComponent: FontSdkDependencies,
            appConfig: AppConfig,
            baseUrl: String,
            header: String
        ): RoktDataProvider = StandInDataProvider(fontComponent.diagnosticScope, baseUrl, header)
    }
}

private class StandInDataProvider(
    private val scope: CoroutineScope,
    private val baseUrl: String,
    private val header: String
) : RoktDataProvider {
    override fun getTimingsRepository(): RoktTimingsRepository = NoTimings
    override fun getLayoutRepository(): RoktLayoutRepository = NoLayouts
    override fun getFontRepository(): RoktFontRepository = NoFonts
    override fun getInitRepository(): RoktInitRepository = NoInit
    override fun getHeader(): String = header
    override fun getBaseUrl(): String = baseUrl
    override fun getRoktCoroutineApplicationScope(): CoroutineScope = scope
    override fun getRoktSignalViewedRepository(): RoktSignalViewedRepository = NoSignals
    override fun getRoktSignalTimeOnSiteRepository(): RoktSignalTimeOnSiteRepository = NoSignals
    override fun getEventRepository(): RoktEventRepository = NoSignals
    override fun getDiagnosticRepository(): RoktDiagnosticRepository = NoSignals
}

private object NoLayouts : RoktLayoutRepository {
    // Fails like an unreachable server, so execute reports NO_LAYOUTS_AVAILABLE.
    override fun getLayout(viewName: String, attributes: Map<String, String>?, colorMode: String): Flow<PlacementModel> =
        flow { throw IOException("no layout server") }

    override fun getLayoutState(): Flow<PlacementModel> = emptyFlow()
}

/**
 * The flow completes without emitting an init response, so a collector gets no config and no
 * error.
 */
private object NoInit : RoktInitRepository {
    override suspend fun getInitConfig(): Flow<InitResponseModel> = emptyFlow()
}

/**
 * Every download throws IOException, as a failed request would, so no custom font or icon is ever
 * obtained.
 */
private object NoFonts : RoktFontRepository {
    override suspend fun downloadCustomFont(customFontUrl: String): ResponseBody =
        throw IOException("no font server")

    override suspend fun downloadIcon(iconUrl: String, cachedETag: String): FontDownloadResult =
        throw IOException("no font server")
}

/**
 * Every timing call has an empty body, so nothing is recorded, buffered or sent.
 */
private object NoTimings : RoktTimingsRepository {
    override fun recordTiming(id: String, name: String) {}
    override fun startTimer() {}
    override fun stopTimer() {}
    override suspend fun sendTimings() {}
    override fun setContext(sessionId: String?, pageId: String?, pageInstanceGuid: String?) {}
    override fun setPageInit(pageInit: Long) {}
    override fun start() {}
    override fun pause() {}
    override fun resume() {}
    override fun finish() {}
    override fun clear() {}
    override fun flushTimings() {}
}

private object NoSignals :
    RoktEventRepository,
    RoktDiagnosticRepository,
    RoktSignalViewedRepository,
    RoktSignalTimeOnSiteRepository {
    override suspend fun postEvent(
        event: EventModel,
        sessionId: String,
        parentGuid: String,
        token: String,
        timeStamp: Long?,
        pageInstanceGuid: String,
        objectDataModel: ObjectDataModel?,
        extraMetadata: List<Metadata>,
        attributes: List<Metadata>
    ) {}

    override suspend fun postDiagnostics(
        message: DiagnosticCategory,
        callStack: String,
        severity: DiagnosticSeverity,
        sessionId: String?,
        campaignId: String?
    ) {}

    override suspend fun reportComponentVisibility(
        visible: Boolean,
        sessionId: String,
        parentGuid: String,
        token: String,
        pageInstanceGuid: String,
        extraMetadata: List<Metadata>,
        attributes: List<Metadata>
    ) {}

    override suspend fun recordTimeOnSiteStartTime(
        sessionId: String,
        parentGuid: String,
        token: String,
        pageInstanceGuid: String,
        extraMetadata: List<Metadata>,
        attributes: List<Metadata>,
        isExternalBrowser: Boolean
    ) {}

    override fun recordTimeOnSiteEnd(parentGuid: String, isExternalBrowser: Boolean) {}
}
