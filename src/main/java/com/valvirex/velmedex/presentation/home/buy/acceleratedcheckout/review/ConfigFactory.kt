/*
 * Builds a new Config over a new SettingsProvider on each invoke.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review

import config.Config
import settings.SettingsProvider

internal class ConfigFactory : Function0<Config> {
    override fun invoke(): Config = Config(SettingsProvider())
}
