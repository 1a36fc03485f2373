/*
 * Declares read-write flags and optional screen-type strings for value-center state and for
 * sign-in and register analytics.
 */
package com.valvirex.velmedex.data.home.profile.wallet

interface ValueCenterFlagStateDataSource {

    var valueCenterFlagState: Boolean
    var signInAnalyticSource: Boolean
    var signInAnalyticScreenType: String

    var registerAnalyticSource: Boolean
    var registerAnalyticScreenType: String

}
