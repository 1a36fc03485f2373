/*
 * Declares a file-private message for New Relic initialization failures.
 */
package com.valvirex.wallet.authentication.app.config.newrelic

private const val INIT_ERROR = "Error initializing New Relic"
