/*
 * Explains why the next request waits. It gives the clock's description of startMillis, the token
 * wait in milliseconds and the end time formatted from their sum, then the manager's state. For
 * example, 1000 plus 250 gives 1250.
 */
package app.core

import com.braze.support.DateTimeUtils

internal class TokenWaitDelayMessage(
    val clock: RequestClock,
    val startMillis: Long,
    private val tokenWaitMillis: Long,
    val manager: RequestDispatchManager
) : Function0<String> {
    override fun invoke(): String {
        return "Delaying next request after ${clock.describe(startMillis)} " +
            "until next token is available in ${tokenWaitMillis}ms - " +
            "'${DateTimeUtils.formatDateFromMillis(startMillis + tokenWaitMillis)}'" +
            "\n${manager.stateDescription}"
    }
}
