/*
 * Turns any caught throwable into an unknown authentication failure, after first recording the
 * given message and the throwable's text as a telemetry breadcrumb.
 */
package app.storage

import app.auth.leaveBreadcrumb
import app.result.AuthError
import app.result.Failure
import app.telemetry.Telemetry

object ErrorResultMapper {

    fun mapError(throwable: Throwable, message: String): Failure<AuthError> {
        Telemetry.leaveBreadcrumb("$message ${throwable.message}")

        return Failure(AuthError.Unknown(throwable = throwable))
    }
}
