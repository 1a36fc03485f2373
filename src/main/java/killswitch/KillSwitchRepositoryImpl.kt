/*
 * Exposes the kill switch as a cold flow, so each collection starts its own fetching. The data
 * source is read once, or polled repeatedly when retry is positive.
 */
package killswitch

import app.result.AuthError
import app.result.Result2
import com.valvirex.velmedex.domain.killswitch.model.AMSKillSwitch
import killswitch2.KillSwitchRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class KillSwitchRepositoryImpl(
    private val killSwitchDataSource: KillSwitchDataSource,
    private val retry: Int = 0
) : KillSwitchRepository {

    override fun getKillSwitch(): Flow<Result2<AMSKillSwitch, AuthError>> {
        return flow {
            // A zero or negative retry emits one result immediately. With retry = 5, each fetch
            // waits 5000 ms first, so the first value also arrives only after the delay.
            if (retry > 0) {
                // polls again every `retry` seconds, forever
                while (true) {
                    delay(retry * 1000L)
                    // The loop ends only when the collector cancels. Each fetch runs in the
                    // collector's context because the data source call does not suspend.
                    emit(killSwitchDataSource.getAmsKillSwitch())
                }
            } else {
                emit(killSwitchDataSource.getAmsKillSwitch())
            }
        }
    }
}
