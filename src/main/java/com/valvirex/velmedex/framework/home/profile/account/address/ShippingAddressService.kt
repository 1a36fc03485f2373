/*
 * Retrofit interface for the shipping address endpoints. List and add use the base path, while
 * update and delete put the address id into the path. Every method is marked ProtectedDomain and
 * returns an unexecuted Call, which the data source runs.
 */
package com.valvirex.velmedex.framework.home.profile.account.address

import com.valvirex.velmedex.data.home.profile.account.address.model.ShippingAddressRequestBody
import com.valvirex.velmedex.domain.home.profile.account.address.model.AddressResponse
import com.valvirex.velmedex.framework.network.utils.ProtectedDomain
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Shared by update and delete. Its placeholder must match ADDRESS_ID_PATH, or Retrofit rejects the
 * method.
 */
private const val UPDATE_SHIPPING_ADDRESS = "shipping_addresses/v1/{address_id}"

private const val ADDRESS_ID_PATH = "address_id"

interface ShippingAddressService {

    @ProtectedDomain
    @GET(SHIPPING_ADDRESS)
    fun getShippingAddresses(
        @QueryMap params: Map<String, String>,
    ): Call<List<AddressResponse>>

    @ProtectedDomain
    @POST(SHIPPING_ADDRESS)
    fun addShippingAddress(
        @Body body: ShippingAddressRequestBody,
        @QueryMap params: Map<String, String>,
        @HeaderMap headers: Map<String, String>,
    ): Call<Unit>

    @ProtectedDomain
    @PUT(UPDATE_SHIPPING_ADDRESS)
    fun updateShippingAddress(
        @Path(ADDRESS_ID_PATH) addressId: String,
        @Body body: ShippingAddressRequestBody,
        @QueryMap params: Map<String, String>,
        @HeaderMap headers: Map<String, String>,
    ): Call<Unit>

    /**
     * Uses the same URL as update but sends no body and no headers.
     */
    @ProtectedDomain
    @DELETE(UPDATE_SHIPPING_ADDRESS)
    fun deleteAddress(
        @Path(ADDRESS_ID_PATH) id: String,
        @QueryMap params: Map<String, String>,
    ): Call<Unit>

    companion object {
        // Base path for list and add; the update path repeats it with the address id appended.
        const val SHIPPING_ADDRESS = "shipping_addresses/v1/"

    }
}
