package app.cymetro

import app.devices.RemoteDevicesRepository
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.account.devices.model.RemoteDevices
import com.valvirex.velmedex.domain.home.profile.account.devices.model.Revocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AccountSecurityRemoteDevicesRepository(
    private val accountSecurityRemoteDevicesDataSource: AccountSecurityRemoteDevicesDataSource
): RemoteDevicesRepository {

    override fun revokeDevices(accountSecurityExternalCustomerIdBody: String): Flow<Result2<Revocation, AuthError>> {
        // The data source runs when the flow is collected, not when this is called, and again for
        // every collector.
        return flow { emit(accountSecurityRemoteDevicesDataSource.revokeDevices(accountSecurityExternalCustomerIdBody)) }
    }

    /**
     * This is the same cold, single-value flow as revokeDevices.
     */
    override fun fetchRemoteDevices(externalCustomerId: String): Flow<Result2<RemoteDevices, AuthError>> {
        return flow { emit(accountSecurityRemoteDevicesDataSource.fetchRemoteDevices(externalCustomerId)) }
    }
}
