/*
 * Declares non-suspending calls keyed by external customer id: one fetches the active remote
 * devices and one sends session revocations. Each returns a Result carrying RemoteDevices or
 * Revocation, or else an Error.
 */
package com.valvirex.velmedex.data.home.profile.account.devices

import com.valvirex.velmedex.domain.home.profile.account.devices.model.RemoteDevices
import com.valvirex.velmedex.domain.home.profile.account.devices.model.Revocation
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface AccountSecurityRemoteDevicesDataSource {
    fun getActiveRemoteDevices(externalCustomerId: String): Result<RemoteDevices,Error>

    fun sendRevocationsSession(externalCustomerId: String):Result<Revocation,Error>
}
