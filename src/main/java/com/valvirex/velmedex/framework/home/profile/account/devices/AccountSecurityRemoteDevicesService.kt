/*
 * Declares the Retrofit endpoints that list a customer's active remote sessions and request their
 * revocation. Both share the llsi_sessions/v1 base path, and both are marked ProtectedDomain.
 */
package com.valvirex.velmedex.framework.home.profile.account.devices

import com.valvirex.velmedex.domain.home.profile.account.devices.model.RemoteDevices
import com.valvirex.velmedex.framework.home.profile.account.devices.model.AccountSecurityExternalCustomerIdBody
import com.valvirex.velmedex.framework.home.profile.account.devices.model.RevocationResponse
import com.valvirex.velmedex.framework.network.utils.ProtectedDomain

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

private const val EXTERNAL_CUSTOMER_ID = "externalCustomerId"
private const val REMOTE_DEVICES_PATH = "llsi_sessions/v1"
private const val REMOTE_REVOCATIONS_SESSION = "revocations/users"

interface AccountSecurityRemoteDevicesService {

    @ProtectedDomain
    @GET("$REMOTE_DEVICES_PATH/{$EXTERNAL_CUSTOMER_ID}")
    fun getActiveRemoteDevices(@Path(EXTERNAL_CUSTOMER_ID) externalCustomerId: String ) :
            Call<RemoteDevices>

    /**
     * Unlike the GET, this call sends the id in the request body rather than the URL, to
     * llsi_sessions/v1/revocations/users.
     */
    @ProtectedDomain
    @POST("$REMOTE_DEVICES_PATH/$REMOTE_REVOCATIONS_SESSION")
    fun sendRevocationsSession(@Body externalCustomerId: AccountSecurityExternalCustomerIdBody) :
            Call<RevocationResponse>

}
