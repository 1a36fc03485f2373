/*
 * Declares the source of kill-switch status, emitted as a flow of success or error results.
 */
package com.valvirex.velmedex.domain.killswitch

import com.valvirex.velmedex.domain.killswitch.model.KillSwitchDto
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

interface KillSwitchRepository {

    fun getKillSwitchStatus(): Flow<Result<KillSwitchDto, Error>>
}
