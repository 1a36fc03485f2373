/*
 * Process-wide singleton holding a screen name that any caller can overwrite.
 */
package com.valvirex.velmedex.config

object TealiumScreenApp {
    var screenAppName: String? = null

    fun setScreenName(name: String?) {
        this.screenAppName = name
    }
}
