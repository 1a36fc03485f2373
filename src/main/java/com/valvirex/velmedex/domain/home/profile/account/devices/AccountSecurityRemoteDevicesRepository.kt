/*
 * Contract for loading a customer's active remote devices and sending a session revocation, each
 * returned as a Flow of Result holding either the model or an Error.
 */
package com.valvirex.velmedex.domain.home.profile.account.devices

import com.valvirex.velmedex.domain.home.profile.account.devices.model.RemoteDevices
import com.valvirex.velmedex.domain.home.profile.account.devices.model.Revocation
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface AccountSecurityRemoteDevicesRepository {
    fun getActiveRemoteDevices(externalCustomerId: String): Flow<Result<RemoteDevices, Error>>
    fun sendRevocationsSession(accountSecurityExternalCustomerIdBody: String): Flow<Result<Revocation, Error>>
}
