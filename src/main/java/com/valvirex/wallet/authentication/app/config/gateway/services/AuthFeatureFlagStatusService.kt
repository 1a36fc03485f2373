/*
 * Takes the app version, which later feature flag checks send as payload.
 */
package com.valvirex.wallet.authentication.app.config.gateway.services

interface AuthFeatureFlagStatusService {
    fun init(appVersion: String)
}
