/*
 * Callbacks for consent and UI visibility changes, each given a Context.
 */
package app.onetrust

import android.content.Context

interface OneTrustListener {

    fun notifyConsentChanged(isEnabled: Boolean, context: Context)
    fun notifyUiVisibilityChanged(isEnabled: Boolean, context: Context)

}
