package app.result

import app.ext.parseDate as parseDateOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import java.util.Date

/**
 * Maps repository flows into app results: a value or failure passes through unchanged, an
 * exception thrown upstream becomes a [Failure] with [AuthError.Unknown].
 */
object ResultMapper {

    fun <T> map(flow: Flow<Result2<T, AuthError>>): Flow<Result2<T, AuthError>> =
        flow.catch { throwable -> emit(Failure(AuthError.Unknown(throwable = throwable))) }

    fun <T> mapResult(flow: Flow<Result2<T, AuthError>>): Flow<Result2<T, AuthError>> = map(flow)

    fun <T> mapResults(flow: Flow<Result2<T, AuthError>>): Flow<Result2<T, AuthError>> = map(flow)

    fun <T> mapToResult(flow: Flow<Result2<T, AuthError>>): Flow<Result2<T, AuthError>> = map(flow)

    fun <T> toAppResult(flow: Flow<Result2<T, AuthError>>): Flow<Result2<T, AuthError>> = map(flow)

    fun <T> handle(flow: Flow<Result2<T, AuthError>>): Flow<Result2<T, AuthError>> = map(flow)

    /**
     * Null when [date] does not match [pattern].
     */
    fun parseDate(date: String, pattern: String): Date? = parseDateOrNull(date, pattern)
}
