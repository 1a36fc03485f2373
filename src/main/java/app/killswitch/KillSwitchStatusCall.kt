/*
 * Implements KillSwitchDataSource by calling KillSwitchApi with a brand, OS parameter and user
 * agent fixed at construction, so every getAmsKillSwitch call sends the same request through the
 * inherited makeCall.
 */
package app.killswitch

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.killswitch.model.AMSKillSwitch
import com.valvirex.velmedex.framework.shared.BaseApiService
import killswitch.KillSwitchDataSource

class KillSwitchStatusCall(
    private val killSwitchService: KillSwitchApi,
    private val brandName: String,
    private val userAgent: String,
    private val amsAndroidOSParam: String
) : BaseApiService(), KillSwitchDataSource {

    /**
     * A new header map holding only the user-agent entry is built on each call.
     */
    override fun getAmsKillSwitch(): Result2<AMSKillSwitch, AuthError> =
        makeCall(
            killSwitchService.getKillSwitchStatus(
                brandName = brandName,
                amsAndroidOSParam = amsAndroidOSParam,
                headers = hashMapOf("user-agent" to userAgent)
            )
        )
}
