/*
 * Gives the data layer the account-security device calls by handing each Retrofit Call from
 * AccountSecurityRemoteDevicesService to the inherited makeCall. The device list comes back
 * already typed as the domain RemoteDevices. The revocation reply arrives as a network
 * RevocationResponse and is turned into a domain Revocation by the mapper.
 */
package com.valvirex.velmedex.framework.home.profile.account.devices

import com.valvirex.velmedex.data.home.profile.account.devices.AccountSecurityRemoteDevicesDataSource
import com.valvirex.velmedex.domain.home.profile.account.devices.model.RemoteDevices
import com.valvirex.velmedex.domain.home.profile.account.devices.model.Revocation
import com.valvirex.velmedex.framework.home.profile.account.devices.model.AccountSecurityExternalCustomerIdBody
import com.valvirex.velmedex.framework.home.profile.account.devices.model.RevocationMapper
import com.valvirex.velmedex.framework.home.profile.account.devices.model.RevocationResponse
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success

/**
 * The mapper defaults to a new RevocationMapper, so callers only need to supply the service.
 */
class AccountSecurityRemoteDevicesDataSourceImpl(
    private val accountSecurityRemoteDevicesService: AccountSecurityRemoteDevicesService,
    private val mapper: RevocationMapper = RevocationMapper()
) : ErrorHandlerDataSource(), AccountSecurityRemoteDevicesDataSource {

    override fun getActiveRemoteDevices(externalCustomerId: String): Result<RemoteDevices, Error> {
        return makeCall(accountSecurityRemoteDevicesService.getActiveRemoteDevices(externalCustomerId))
    }

    /**
     * The id is wrapped in a request body. A Success has its RevocationResponse converted to a
     * Revocation. A Failure is returned as it is, so errors never reach the mapper.
     */
    override fun sendRevocationsSession(externalCustomerId: String): Result<Revocation, Error> {
        return when(val call =
            makeCall(accountSecurityRemoteDevicesService.sendRevocationsSession(AccountSecurityExternalCustomerIdBody(externalCustomerId)))){
            is Success -> Success(mapper.convertToDomain(call.value))
            is Failure -> call
        }
    }
}
