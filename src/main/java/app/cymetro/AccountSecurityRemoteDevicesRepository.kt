package app.cymetro

import app.devices.RemoteDevicesRepository
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.account.devices.model.RemoteDevices
import com.valvirex.velmedex.domain.home.profile.account.devices.model.Revocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class AccountSecurityRemoteDevicesRepository(
    private val accountSecurityRemoteDevicesDataSource: AccountSecurityRemoteDevicesDataSource
): RemoteDevicesRepository {

    override fun revokeDevices(accountSecurityExternalCustomerIdBody: String): Flow<Result2<Revocation, AuthError>> {
        // The data source runs when this is called, not when the flow is collected, and every
        // collector gets that single result.
        return flowOf(accountSecurityRemoteDevicesDataSource.revokeDevices(accountSecurityExternalCustomerIdBody))
    }

    /**
     * This is the same eager, single-value flow as revokeDevices.
     */
    override fun fetchRemoteDevices(externalCustomerId: String): Flow<Result2<RemoteDevices, AuthError>> {
        return flowOf(accountSecurityRemoteDevicesDataSource.fetchRemoteDevices(externalCustomerId))
    }
}
