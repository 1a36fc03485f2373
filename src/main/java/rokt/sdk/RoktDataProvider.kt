/*
 * Collects in one place the repositories, request header, base URL and coroutine scope that SDK
 * components obtain. Whether each getter returns a shared instance or a new one is left to the
 * implementation.
 */
package rokt.sdk

import kotlinx.coroutines.CoroutineScope

interface RoktDataProvider {
    fun getTimingsRepository(): RoktTimingsRepository
    fun getLayoutRepository(): RoktLayoutRepository
    fun getFontRepository(): RoktFontRepository
    fun getInitRepository(): RoktInitRepository
    fun getHeader(): String
    fun getBaseUrl(): String
    fun getRoktCoroutineApplicationScope(): CoroutineScope
    fun getRoktSignalViewedRepository(): RoktSignalViewedRepository
    fun getRoktSignalTimeOnSiteRepository(): RoktSignalTimeOnSiteRepository
    fun getEventRepository(): RoktEventRepository
    fun getDiagnosticRepository(): RoktDiagnosticRepository
}
