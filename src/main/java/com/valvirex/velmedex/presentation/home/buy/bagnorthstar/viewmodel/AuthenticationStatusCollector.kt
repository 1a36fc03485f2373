/*
 * Copies a successful authentication status into a shared Ref holder, so the caller can read it
 * after collection ends.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.viewmodel

import com.valvirex.velmedex.domain.home.buy.model.AuthenticationStatus
import com.valvirex.common.utils.domain.Error
import app.result.Result
import app.result.Success
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

private class AuthenticationStatusCollector(private val authenticationStatus: Ref.ObjectRef<AuthenticationStatus>) :
    FlowCollector<Result<AuthenticationStatus, Error>> {
    override suspend fun emit(value: Result<AuthenticationStatus, Error>) {
        // A Failure is ignored and the ref keeps its earlier value. If several successes arrive,
        // the last one wins.
        if (value is Success) authenticationStatus.element = value.value
    }
}
