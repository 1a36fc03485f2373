/*
 * Declares an asynchronous profiling call that hands its response to a callback instead of
 * returning it.
 */
package profiling

import com.valvirex.wallet.authentication.framework.tmx.TMXProfilingHandleResponse

interface ProfilingCallback {
    fun profile2(callback: (TMXProfilingHandleResponse) -> Unit)
}
