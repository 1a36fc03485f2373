/*
 * Collects clock timestamps in milliseconds for one placement load and sends them as a timings
 * request. Each lifecycle override writes one timestamp field, and recordTiming and setContext
 * store identifiers. postTimings builds the request from whatever the fields hold at that moment.
 * pause resets the selection, request, page and interactive values but keeps the two init values,
 * so later calls measure those again. Sending runs on the IO dispatcher and only when a feature
 * flag is on.
 */
package app.raltetia.repository

import app.android.helpers.AppUtils
import app.android.helpers.Clock
import config.SdkConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import network.retry.NetworkDataSource
import network.timings.TimingMetrics
import network.timings.TimingsRequest
import sdk.TimingsRepository
import java.util.Date

internal class TimingsRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val datasource: NetworkDataSource,
    private val timeProvider: Clock,
    private val roktSdkConfig: SdkConfig
) : TimingsRepository {

    private var sessionId: String? = null
    private var pageId: String? = null
    private var pageInstanceGuid: String? = null

    private var placementId: String? = null
    private var placementName: String? = null

    /**
     * Zero means not yet recorded for these non-null timings, and they are still sent as zero,
     * unlike the two nullable ones.
     */
    private var initStart: Long = 0
    private var initEnd: Long = 0
    private var pageInit: Long? = null
    private var selectionStart: Long = 0
    private var selectionEnd: Long = 0
    private var experiencesRequestStart: Long = 0
    private var experiencesRequestEnd: Long = 0
    private var placementInteractive: Long? = null

    /**
     * Metrics keep a fixed order. Six are always present, while pageInit and placementInteractive
     * are added only when set, so the list holds six to eight entries.
     */
    private fun buildTimings(): TimingsRequest {
        // The start time is the wall-clock moment the request is built, not initStart.
        val currentDateTime = AppUtils.roktDateFormat
            .format(Date())
        // Local copies fix the identifiers read for this one request.
        val placementId = placementId
        val placementName = placementName

        val metrics = buildList<TimingMetrics> {
            add(
                TimingMetrics(
                    metric = "initStart",
                    value = initStart
                )
            )

            add(
                TimingMetrics(
                    metric = "initEnd",
                    value = initEnd
                )
            )
            pageInit?.let {
                add(
                    TimingMetrics(
                        metric = "pageInit",
                        value = it
                    )
                )
            }
            add(
                TimingMetrics(
                    metric = "selectionStart",
                    value = selectionStart
                )
            )
            add(
                TimingMetrics(
                    metric = "selectionEnd",
                    value = selectionEnd
                )
            )
            add(
                TimingMetrics(
                    metric = "experiencesRequestStart",
                    value = experiencesRequestStart
                )
            )
            add(
                TimingMetrics(
                    metric = "experiencesRequestEnd",
                    value = experiencesRequestEnd
                )
            )
            placementInteractive?.let {
                add(
                    TimingMetrics(
                        metric = "placementInteractive",
                        value = it
                    )
                )
            }
        }

        return TimingsRequest(
            startDateTimeUTC = currentDateTime,
            placementId = placementId,
            integration = placementName,
            metrics = metrics
        )
    }

    override fun recordTiming(id: String, name: String) {
        this.placementId = id
        this.placementName = name
    }

    override fun startTimer() {
        initStart = timeProvider.currentTimeMillis()
    }

    /**
     * Marks the end of the experiences request, which pairs with clear, where its start is marked.
     */
    override fun stopTimer() {
        experiencesRequestEnd = timeProvider.currentTimeMillis()
    }

    override fun setContext(sessionId: String?, pageId: String?, pageInstanceGuid: String?) {
        this.sessionId = sessionId
        this.pageId = pageId
        this.pageInstanceGuid = pageInstanceGuid
    }

    /**
     * Marks selectionStart, which also bounds the values setPageInit will accept.
     */
    override fun flushTimings() {
        selectionStart = timeProvider.currentTimeMillis()
    }

    override suspend fun postTimings() {
        withContext(ioDispatcher) {
            // With the flag off, nothing is built or sent.
            if (roktSdkConfig.isFeatureEnabled("mobile-sdk-use-timings-api")) {
                datasource.sendTimings(buildTimings(), sessionId, pageId, pageInstanceGuid)
            }
        }
    }

    override fun setPageInit(pageInit: Long) {
        // Only values from 1 up to selectionStart are kept, so this must follow flushTimings. With
        // selectionStart 5000, a value of 4000 is stored while 6000 or 0 is ignored. With
        // selectionStart still 0, no value is stored.
        if (pageInit in 1L..selectionStart) {
            this.pageInit = pageInit
        }
    }

    override fun clear() {
        experiencesRequestStart = timeProvider.currentTimeMillis()
    }

    override fun pause() {
        // initStart and initEnd are left untouched, so a measured init survives a pause.
        experiencesRequestStart = 0
        experiencesRequestEnd = 0
        selectionStart = 0
        selectionEnd = 0
        pageInit = null
        placementInteractive = null
    }

    override fun resume() {
        // Marks initEnd, closing the interval opened by startTimer.
        initEnd = timeProvider.currentTimeMillis()
    }

    override fun start() {
        selectionEnd = timeProvider.currentTimeMillis()
    }

    override fun finish() {
        // Once set, this value makes buildTimings include the placementInteractive metric until
        // pause clears it.
        placementInteractive = timeProvider.currentTimeMillis()
    }
}
