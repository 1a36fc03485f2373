package app.flow

import app.result.AuthError
import app.result.Result2
import app.result.ResultMapper
import kotlinx.coroutines.flow.Flow

/**
 * An exception thrown upstream becomes a Failure with AuthError.Unknown, as in [ResultMapper].
 */
fun <T> Flow<Result2<T, AuthError>>.mapResult(): Flow<Result2<T, AuthError>> =
    ResultMapper.mapResult(this)
