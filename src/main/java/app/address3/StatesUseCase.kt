/*
 * Hands back the state list straight from StateApi, with no dispatcher switch, mapping or
 * deduplication added here.
 */
package app.address3

import address.validation.StateApi
import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.State
import kotlinx.coroutines.flow.Flow

class StatesUseCase(
    private val statesRepository: StateApi
) {
    fun getStates(): Flow<Result2<List<State>, AuthError>> {
        return statesRepository.getStates()
    }
}
