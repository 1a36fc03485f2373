/*
 * Both calls share one pipeline: the repository flow passes through catchWithUnknownError, runs
 * upstream on the dispatcher, and is conflated before the caller collects it.
 */
package com.valvirex.velmedex.domain.home.profile.account.devices

import com.valvirex.velmedex.domain.home.profile.account.devices.model.RemoteDevices
import com.valvirex.velmedex.domain.home.profile.account.devices.model.Revocation
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn

class AccountSecurityRemoteDevicesUseCase(
        private val accountSecurityRemoteDevicesRepository: AccountSecurityRemoteDevicesRepository,
        val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    companion object {
        const val REVOCATION_SUCCESS = "success"
    }

    fun getActiveRemoteDevices(externalCustomerId: String): Flow<Result<RemoteDevices, Error>> {
        return accountSecurityRemoteDevicesRepository.getActiveRemoteDevices(externalCustomerId)
                .catchWithUnknownError()
                .flowOn(dispatcher)
                .conflate()
    }

    fun sendRevocationsSession(accountSecurityExternalCustomerIdBody: String): Flow<Result<Revocation, Error>> {
        return accountSecurityRemoteDevicesRepository.sendRevocationsSession(accountSecurityExternalCustomerIdBody)
                .catchWithUnknownError()
                .flowOn(dispatcher)
                .conflate()
    }
}
