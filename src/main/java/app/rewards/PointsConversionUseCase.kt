/*
 * Wraps the two RewardsRepository flows, adding an optional mode header and turning upstream
 * exceptions into Failure values. Both methods build the same header map, call the repository,
 * catch errors, then run the upstream work on dispatcher and buffer emissions for the collector.
 */
package app.rewards

import app.result.AuthError
import app.result.Failure
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import java.util.HashMap

class PointsConversionUseCase(
  private val repository: RewardsRepository,
  private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
  fun convertExpiredCashToPoints(
    code: String,
    shouldUseLoyaltyMicroservice: Boolean
  ): Flow<Result2<WalletResponse, AuthError>> {
    // The map is empty unless shouldUseLoyaltyMicroservice is true, in which case it holds only
    // the x-api-mode entry.
    val headers = HashMap<String?, String?>()
    if (shouldUseLoyaltyMicroservice) {
      headers["x-api-mode"] = "microservice"
    }
    // catch sits before flowOn, so a repository exception is emitted as Failure with
    // AuthError.Unknown; a null message becomes the text "null" through toString.
    return repository
      .fetchWallet(code, headers)
      .catch { e -> emit(Failure(AuthError.Unknown(e.message.toString(), throwable = e))) }
      .flowOn(dispatcher)
      .buffer()
  }

  /**
   * type defaults to PointsToDiscountRatio when the caller omits it.
   */
  fun getConversionList(
    currentPoints: Int,
    subtotal: Double?,
    type: ConversionType = ConversionType.PointsToDiscountRatio,
    shouldUseLoyaltyMicroservice: Boolean
  ): Flow<Result2<ConversionListItems, AuthError>> {
    val headers = HashMap<String?, String?>()
    if (shouldUseLoyaltyMicroservice) {
      headers["x-api-mode"] = "microservice"
    }
    return repository
      .fetchConversionList(currentPoints, subtotal, type, headers)
      .catch { e -> emit(Failure(AuthError.Unknown(e.message.toString(), throwable = e))) }
      .flowOn(dispatcher)
      .buffer()
  }
}
