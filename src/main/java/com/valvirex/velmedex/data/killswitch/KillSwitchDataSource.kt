/*
 * Synchronous source of the kill switch state, returning a Result instead of throwing.
 */
package com.valvirex.velmedex.data.killswitch

import com.valvirex.velmedex.domain.killswitch.model.KillSwitchDto
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface KillSwitchDataSource {
    fun getKillSwitchStatus(): Result<KillSwitchDto, Error>
}
