/*
 * Fetches the session provider from the global AppGraph instance on each call, caching nothing.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import auth3.SessionProvider
import app.core2.AppGraph

internal object ServiceComponentProvider : () -> SessionProvider {
    override fun invoke(): SessionProvider {
        return AppGraph.instance.getSessionProvider()
    }
}
