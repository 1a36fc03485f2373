/*
 * Declares a timing collector with timer and lifecycle calls, plus a context and page-init value
 * that accompany timings when they are sent or flushed.
 */
package rokt.sdk

interface RoktTimingsRepository {
    fun recordTiming(id: String, name: String)
    fun startTimer()
    fun stopTimer()
    suspend fun sendTimings()
    fun setContext(sessionId: String?, pageId: String?, pageInstanceGuid: String?)
    fun setPageInit(pageInit: Long)
    fun start()
    fun pause()
    fun resume()
    fun finish()
    fun clear()
    fun flushTimings()
}
