/*
 * Callbacks that receive the tracked group's consent state along with a context.
 */
package com.valvirex.velmedex.support.onetrust

import android.content.Context

interface OneTrustListener {
    fun trackConsent(isEnabled: Boolean, context: Context?)
    fun onReceiveIntent(isEnabled: Boolean, context: Context?)
}
