/*
 * File name, key and missing-value default that SignifydPreferenceImpl uses for the stored session
 * ID.
 */
@file:JvmName("SignifydPreferenceImplKt")

package com.valvirex.velmedex.support.signifyd.preferences.impl

/**
 * Signifyd Constants
 */
internal const val PREFERENCE_NAME = "SIGNIFYD_PREFERENCE"
internal const val SIGNIFYD_SESSION_ID_KEY = "SIGNIFYD_SESSION_ID"
internal const val EMPTY_SESSION = ""
