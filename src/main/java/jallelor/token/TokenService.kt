package jallelor.token

import com.paypal.platform.authsdk.partnerauth.lls.domain.TokenResponse
import cp0.d_2
import cp0.e_2
import cp0.j_2
import cp0.k_2
import cp0.o_2
import xo0.x_2

interface TokenService {
    /**
     * The fixed Content-Type sends the token request to /v1/oauth2/token as a form-urlencoded
     * body.
     */
    @e_2
    @k_2("Content-Type: application/x-www-form-urlencoded")
    @o_2("/v1/oauth2/token")
    suspend fun requestToken(
        @d_2 tokenRequest: HashMap<String, String>,
        @j_2 headers: Map<String, String>
    ): x_2<TokenResponse>
}
