/*
 * Declares a check for whether a Barclays session is present.
 */
package com.valvirex.wallet.barclays.app.gateway.services.session

import android.content.Context

interface BarclaysSessionService {

    fun isLoggedInBarclays(context: Context): Boolean
}
