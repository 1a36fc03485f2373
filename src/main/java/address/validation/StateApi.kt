/*
 * Declares a flow that delivers the list of states, or an AuthError on failure.
 */
package address.validation

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.home.profile.account.address.form.model.State
import kotlinx.coroutines.flow.Flow

interface StateApi {
    fun getStates(): Flow<Result2<List<State>, AuthError>>
}
