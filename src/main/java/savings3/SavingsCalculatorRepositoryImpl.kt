/*
 * Adapts the savings calculator data source to a flow-based repository.
 */
package savings3

import app.result.AuthError
import app.result.Result2
import calculator.SavingsCalculatorRepository
import calculatorsource.SavingsCalculatorDataSource
import com.valvirex.velmedex.domain.home.buy.model.MyBagModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SavingsCalculatorRepositoryImpl(
    private val savingsCalculatorDataSource: SavingsCalculatorDataSource
) : SavingsCalculatorRepository {

    override fun getSavingsCalculator(params: Map<String, Any>?): Flow<Result2<MyBagModel.MyBagCardPromo, AuthError>> {
        // Each collection calls fetchSavingsCalculator once with params unchanged, null included,
        // and emits its single Result2 holding either a promo card or an AuthError.
        return flow { emit(savingsCalculatorDataSource.fetchSavingsCalculator(params)) }
    }

}
