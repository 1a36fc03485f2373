package app.wallet.api

import api.RequestMarker
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import retrofit2.http.GET
import retrofit2.Call

/**
 * Rest API for interacting with a Wallet
 */
interface WalletApi {
    /**
     * Route for retrieving the user's value center
     */
    @RequestMarker
    @GET("ux/mobile/v2/user/value-center")
    fun getValueCenter() : Call<WalletResponse>
}
