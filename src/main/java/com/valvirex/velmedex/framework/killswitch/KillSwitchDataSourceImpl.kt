/*
 * Fetches the kill-switch status through the configuration service. It uses the brand and platform
 * values fixed at construction and adds a user-agent header. It then wraps the resulting Call with
 * makeCall to return a Result.
 */
package com.valvirex.velmedex.framework.killswitch

import com.valvirex.velmedex.data.killswitch.KillSwitchDataSource
import com.valvirex.velmedex.domain.killswitch.model.KillSwitchDto
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result

private const val HEADER_USER_AGENT = "user-agent"

class KillSwitchDataSourceImpl(
    private val configurationsService: ConfigurationsService,
    private val brandName: String,
    private val userAgent: String,
    private val amsAndroidOSParam: String
) : ErrorHandlerDataSource(), KillSwitchDataSource {

    /**
     * A new single-entry header map is built on every call, so user-agent is the only header this
     * class supplies.
     */
    override fun getKillSwitchStatus(): Result<KillSwitchDto, Error> {
        return makeCall(
            call = configurationsService.getKillSwitchStatus(
                brand = brandName,
                amsAndroidOSParam,
                headers = hashMapOf(HEADER_USER_AGENT to userAgent)
            )
        )
    }
}
