/*
 * Supplies the session provider by asking the shared AppGraph instance each time it is invoked.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import app.core2.AppGraph
import auth3.SessionProvider

internal object ServiceLocatorProvider : () -> SessionProvider {
    override fun invoke(): SessionProvider = AppGraph.instance.getSessionProvider()
}
