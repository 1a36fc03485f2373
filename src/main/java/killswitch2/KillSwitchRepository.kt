/*
 * Contract for a source that streams kill switch results, each either an AMSKillSwitch or an
 * AuthError.
 */
package killswitch2

import app.result.AuthError
import app.result.Result
import com.valvirex.velmedex.domain.killswitch.model.AMSKillSwitch
import kotlinx.coroutines.flow.Flow

interface KillSwitchRepository {
    fun getKillSwitch(): Flow<Result<AMSKillSwitch, AuthError>>
}
