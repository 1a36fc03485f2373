package app.wallet.api

import api.RequestMarker
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import cp0.f_2
import xo0.d_2

/**
 * Rest API for interacting with a Wallet
 */
interface WalletApi {
    /**
     * Route for retrieving the user's value center
     */
    @RequestMarker
    @f_2("ux/mobile/v2/user/value-center")
    fun getValueCenter() : d_2<WalletResponse>
}
