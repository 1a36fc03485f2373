/*
 * Declares the Retrofit endpoints for the user's address book: listing and adding use the base
 * path, while updating and deleting add an id path segment. Every method takes caller-supplied
 * headers and returns an unexecuted Call whose body is a list of AddressResponse, so the caller
 * decides when and how to run it.
 */
package address.places

import com.valvirex.velmedex.data.home.profile.account.address.headless.model.LegacyShippingAddressRequestBody
import com.valvirex.velmedex.domain.home.profile.account.address.model.AddressResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.PUT
import com.valvirex.velmedex.framework.network.utils.ProtectedDomain as ApiCall
import retrofit2.Call

interface AddressApi {
    /**
     * The update sends the full request body for the entry named by id, and its declared response
     * is a list of addresses rather than one.
     */
    @ApiCall
    @PUT("ux/mobile/v1/user/address-book/{id}")
    fun updateAddress(
        @Path("id") id: String,
        @Body body: LegacyShippingAddressRequestBody,
        @HeaderMap headers: Map<String, String>
    ): Call<List<AddressResponse>>

    @ApiCall
    @GET("ux/mobile/v1/user/address-book")
    fun getAddresses(
        @HeaderMap headers: Map<String, String>
    ): Call<List<AddressResponse>>

    @ApiCall
    @DELETE("ux/mobile/v1/user/address-book/{id}")
    fun deleteAddress(
        @Path("id") id: String,
        @HeaderMap headers: Map<String, String>
    ): Call<List<AddressResponse>>

    @ApiCall
    @POST("ux/mobile/v1/user/address-book")
    fun addAddress(
        @Body body: LegacyShippingAddressRequestBody,
        @HeaderMap headers: Map<String, String>
    ): Call<List<AddressResponse>>
}
