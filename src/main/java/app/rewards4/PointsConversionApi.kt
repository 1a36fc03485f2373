package app.rewards4

import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.shared.rewards.model.CodeBody
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import cp0.a_2
import cp0.f_2
import cp0.j_2
import cp0.o_2
import cp0.t_2
import xo0.d_2

/**
 * Every call takes caller-supplied headers as a single map.
 */
interface PointsConversionApi {

    /**
     * amount is nullable because the repository passes it only when a subtotal is known.
     * programType and points are always present.
     */
    @f_2("ux/mobile/v1/loyalty/points-to-dollars-calculations")
    fun calculatePointsToDollars(
        @t_2("programType") programType: String,
        @t_2("amount") amount: String?,
        @t_2("points") points: String,
        @j_2 headers: Map<String, String>
    ): d_2<ConversionListItems>

    @o_2("ux/mobile/v1/loyalty/offers/points")
    fun applyOfferCode(
        @a_2 body: CodeBody,
        @j_2 headers: Map<String, String>
    ): d_2<WalletResponse>

}
