/*
 * Wraps each data source call in a cold one-item Flow. The data source is called only when the Flow
 * is collected, in the collector's context (so on the dispatcher the caller's flowOn chooses), and
 * again on every new collection.
 */
package com.valvirex.velmedex.data.home.profile.account.devices

import com.valvirex.velmedex.domain.home.profile.account.devices.AccountSecurityRemoteDevicesRepository
import com.valvirex.velmedex.domain.home.profile.account.devices.model.RemoteDevices
import com.valvirex.velmedex.domain.home.profile.account.devices.model.Revocation
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AccountSecurityRemoteDevicesRepositoryImpl(
    private val accountSecurityRemoteDevicesDataSource: AccountSecurityRemoteDevicesDataSource
) : AccountSecurityRemoteDevicesRepository {
    override fun getActiveRemoteDevices(externalCustomerId: String): Flow<Result<RemoteDevices,Error>> {
        return flow { emit(accountSecurityRemoteDevicesDataSource.getActiveRemoteDevices(externalCustomerId)) }
    }

    /**
     * The string is passed on unchanged as the external customer id.
     */
    override fun sendRevocationsSession(accountSecurityExternalCustomerIdBody: String): Flow<Result<Revocation,Error>>{
        return flow { emit(accountSecurityRemoteDevicesDataSource.sendRevocationsSession(accountSecurityExternalCustomerIdBody)) }
    }
}
