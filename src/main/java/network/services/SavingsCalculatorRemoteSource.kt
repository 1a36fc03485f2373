/*
 * Passes headers built by the caller, which may be null, straight to SavingsCalculatorApi and
 * wraps the resulting Call with makeCall.
 */
package network.services

import com.valvirex.velmedex.framework.shared.BaseApiService
import com.valvirex.velmedex.data.home.buy.calculator.service.SavingsCalculatorDataSource

class SavingsCalculatorRemoteSource(private val savingsCalculatorService: SavingsCalculatorApi) : BaseApiService(),
    SavingsCalculatorDataSource {

    /**
     * Unlike the other remote sources this method is suspend, but it still delegates to makeCall
     * on a Retrofit Call.
     */
    override suspend fun getSavingCalculator(headers: Map<String, Any>?) = makeCall(
        savingsCalculatorService.fetchSavingsCalculator(headers)
    )
}
