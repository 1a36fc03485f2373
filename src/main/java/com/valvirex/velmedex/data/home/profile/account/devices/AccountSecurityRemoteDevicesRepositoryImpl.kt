/*
 * Wraps each data source Result in a one-item Flow. flowOf takes a value that is already computed,
 * so the data source call runs on the caller's thread when the method is called, not when the Flow
 * is collected. Every collection re-emits that same Result without calling the source again.
 */
package com.valvirex.velmedex.data.home.profile.account.devices

import com.valvirex.velmedex.domain.home.profile.account.devices.AccountSecurityRemoteDevicesRepository
import com.valvirex.velmedex.domain.home.profile.account.devices.model.RemoteDevices
import com.valvirex.velmedex.domain.home.profile.account.devices.model.Revocation
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class AccountSecurityRemoteDevicesRepositoryImpl(
    private val accountSecurityRemoteDevicesDataSource: AccountSecurityRemoteDevicesDataSource
) : AccountSecurityRemoteDevicesRepository {
    override fun getActiveRemoteDevices(externalCustomerId: String): Flow<Result<RemoteDevices,Error>> {
        return flowOf(accountSecurityRemoteDevicesDataSource.getActiveRemoteDevices(externalCustomerId))
    }

    /**
     * The string is passed on unchanged as the external customer id.
     */
    override fun sendRevocationsSession(accountSecurityExternalCustomerIdBody: String): Flow<Result<Revocation,Error>>{
        return flowOf(accountSecurityRemoteDevicesDataSource.sendRevocationsSession(accountSecurityExternalCustomerIdBody))
    }
}
