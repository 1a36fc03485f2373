/*
 * Persists the value center flag and the sign-in and register analytics markers in a private
 * SharedPreferences file. Each property's getter and setter read and write a single key through
 * the BooleanPreferences helpers, and nothing is held in memory, so every access goes to
 * SharedPreferences.
 */
package com.valvirex.velmedex.framework.shared.wallet

import android.content.Context
import android.content.SharedPreferences

import com.valvirex.velmedex.data.home.profile.wallet.ValueCenterFlagStateDataSource
import com.valvirex.common.utils.preferences.BooleanPreferences

/**
 * This name serves both as the preferences file name and as the key of the value center flag
 * inside that file.
 */
const val PREFERENCE_NAME = "VALUE_CENTER_FLAG_PREF"
const val SIGN_IN_SOURCE_ANALYTIC_PREFERENCE_KEY = "SIGN_IN_ANALYTICS_SOURCE"
const val SIGN_IN_SCREEN_TYPE_ANALYTIC_PREFERENCE_KEY = "SIGN_IN_ANALYTICS_SCREEN_TYPE"
const val REGISTER_SOURCE_ANALYTIC_PREFERENCE_KEY = "REGISTER_ANALYTICS_SOURCE"
const val REGISTER_SCREEN_TYPE_ANALYTIC_PREFERENCE_KEY = "REGISTER_ANALYTICS_SCREEN_TYPE"
const val EMPTY_STRING = ""

class ValueCenterFlagPreference(applicationContext: Context) : ValueCenterFlagStateDataSource, BooleanPreferences {

    /**
     * MODE_PRIVATE keeps the file readable only by this app. The interface's get and put helpers
     * operate on this instance.
     */
    override val preferences: SharedPreferences = applicationContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    /**
     * Passes false as the default, so a key that was never written reads as false. The two
     * analytics booleans below follow the same rule.
     */
    override var valueCenterFlagState: Boolean
        get() = get(PREFERENCE_NAME, false)
        set(value) = put(PREFERENCE_NAME, value)

    override var signInAnalyticSource: Boolean
        get() = get(SIGN_IN_SOURCE_ANALYTIC_PREFERENCE_KEY, false)
        set(value) = put(SIGN_IN_SOURCE_ANALYTIC_PREFERENCE_KEY, value)

    override var registerAnalyticSource: Boolean
        get() = get(REGISTER_SOURCE_ANALYTIC_PREFERENCE_KEY, false)
        set(value) = put(REGISTER_SOURCE_ANALYTIC_PREFERENCE_KEY, value)

    /**
     * orEmpty turns any null from getString into an empty string, so callers never see null. An
     * unset key yields an empty string.
     */
    override var signInAnalyticScreenType: String
        get() = getString(SIGN_IN_SCREEN_TYPE_ANALYTIC_PREFERENCE_KEY, EMPTY_STRING).orEmpty()
        set(value) = putString(SIGN_IN_SCREEN_TYPE_ANALYTIC_PREFERENCE_KEY, value)

    override var registerAnalyticScreenType: String
        get() = getString(REGISTER_SCREEN_TYPE_ANALYTIC_PREFERENCE_KEY, EMPTY_STRING).orEmpty()
        set(value) = putString(REGISTER_SCREEN_TYPE_ANALYTIC_PREFERENCE_KEY, value)
}
