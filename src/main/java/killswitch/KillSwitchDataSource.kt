/*
 * Declares a blocking, non-suspending source for the AMS kill switch result or an AuthError.
 */
package killswitch

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.killswitch.model.AMSKillSwitch

interface KillSwitchDataSource {
    fun getAmsKillSwitch(): Result2<AMSKillSwitch, AuthError>
}
