/*
 * Screen-view event for the splash screen, sent with an empty property map and without the session
 * id.
 */
package com.valvirex.velmedex.framework.analytics.miscellaneous

import com.valvirex.analytics.AnalyticsView

sealed class MiscellaneousScreen : AnalyticsView {

    object SplashScreenDisplayed : MiscellaneousScreen() {
        override val properties: Map<String, Any>
            get() = mapOf()

        override val name: String
            get() = "Splash"
    }
}
