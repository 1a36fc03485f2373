/*
 * Helpers for dates and for turning flow exceptions into Failure results. The date helpers parse
 * with the default locale or multiply epoch seconds by 1000. The catch helpers replace an upstream
 * exception with one final Failure(Error.Unknown) emission, after which the flow completes.
 */
package com.valvirex.velmedex.domain.utils

import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * Extension to generate a Date from a String using the [pattern] provided
 */
fun String.toDateWithFormat(pattern: String): Date? =
    SimpleDateFormat(pattern, Locale.getDefault()).parse(this)

/**
 * Extension function to map [Long] epoch seconds (e.g. 1583984400) to a [Date]
 */
fun Long.epochSecondsToDate() = Date(this.times(1000))

/**
 * On failure the second half of the pair is always null, passed through an unchecked cast to T.
 */
fun <S : Any?, T: Any?> Flow<Pair<Result<S, Error>, T>>.catchWithUnknownErrorAndHeaders() =
    catch { cause: Throwable ->
        emit(Pair(Failure(Error.Unknown(throwable = cause)), null as T))
    }

fun <S : Any?> Flow<Result<S, Error>>.catchWithUnknownError() =
    catch { cause: Throwable ->
        emit(Failure(Error.Unknown(throwable = cause)))
    }
