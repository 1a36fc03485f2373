/*
 * Wraps a shared flag store so callers can read and set three kinds of state: whether the
 * value-center API still has to be called, boolean sign-in and register analytic sources, and the
 * screen type string for each analytic event. Every method reads or writes one property on the
 * data source directly, so the state lives there and is shared with anything else using that data
 * source.
 */
package com.valvirex.velmedex.data.home.profile.wallet.usecase

import com.valvirex.velmedex.data.home.profile.wallet.ValueCenterFlagStateDataSource

class ValueCenterFlagUseCase(private val dataSource: ValueCenterFlagStateDataSource) {

    fun apiNeedsToBeCalled(): Boolean {
        return dataSource.valueCenterFlagState
    }

    fun markApiNeedsToBeCalled() {
        dataSource.valueCenterFlagState = true
    }

    /**
     * Clears the flag set by markApiNeedsToBeCalled, so apiNeedsToBeCalled returns false until the
     * next mark.
     */
    fun markApiWasCalled() {
        dataSource.valueCenterFlagState = false
    }

    fun signInAnalyticSource(): Boolean {
        return dataSource.signInAnalyticSource
    }

    fun registerAnalyticSource(): Boolean {
        return dataSource.registerAnalyticSource
    }

    fun setSignInAnalyticSource(source: Boolean) {
        dataSource.signInAnalyticSource = source
    }

    fun setRegisterAnalyticSource(source: Boolean) {
        dataSource.registerAnalyticSource = source
    }

    fun resetSignInAnalyticSource() {
        dataSource.signInAnalyticSource = false
    }

    fun resetRegisterAnalyticSource() {
        dataSource.registerAnalyticSource = false
    }
    fun signInAnalyticScreenType(): String {
        return dataSource.signInAnalyticScreenType
    }

    fun registerAnalyticScreenType(): String {
        return dataSource.registerAnalyticScreenType
    }

    fun markSignInAnalyticNeedsToBeCalled(state: String) {
        dataSource.signInAnalyticScreenType = state
    }

    fun markRegisterAnalyticNeedsToBeCalled(state: String) {
        dataSource.registerAnalyticScreenType = state
    }
}
