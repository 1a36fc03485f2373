/*
 * Contract for the data source behind PointsConversionUseCase. It fetches a wallet by code, or a
 * conversion list for a point balance, an optional subtotal and a ConversionType, each with
 * request headers, returning a Result2 flow.
 */
package app.rewards

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import kotlinx.coroutines.flow.Flow
import java.util.HashMap

interface RewardsRepository {
  fun fetchWallet(
    code: String,
    headers: HashMap<String?, String?>
  ): Flow<Result2<WalletResponse, AuthError>>

  fun fetchConversionList(
    currentPoints: Int,
    subtotal: Double?,
    type: ConversionType,
    headers: HashMap<String?, String?>
  ): Flow<Result2<ConversionListItems, AuthError>>
}
