/*
 * Contract for configuring ThreatMetrix device profiling with an org key and then running
 * profiles.
 */
package com.valvirex.wallet.authentication.framework.tmx

import android.content.Context

interface TmxManager {
    fun init(appContext: Context, txmOrgKey: String)
    fun doProfile(callback: (TMXProfilingHandleResponse) -> Unit)
}
