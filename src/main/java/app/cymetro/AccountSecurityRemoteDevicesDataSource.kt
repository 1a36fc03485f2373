/*
 * Contract that revokes or fetches a customer's remote devices by external customer id, returning
 * each result as a Result2 paired with AuthError.
 */
package app.cymetro

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.account.devices.model.RemoteDevices
import com.valvirex.velmedex.domain.home.profile.account.devices.model.Revocation

interface AccountSecurityRemoteDevicesDataSource {

    fun revokeDevices(externalCustomerId: String): Result2<Revocation, AuthError>
    fun fetchRemoteDevices(externalCustomerId: String): Result2<RemoteDevices, AuthError>
}
