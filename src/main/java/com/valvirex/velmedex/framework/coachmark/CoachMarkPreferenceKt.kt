/*
 * Preference file name and the key for the nav bar coach mark flag.
 */
package com.valvirex.velmedex.framework.coachmark

const val PREFERENCE_NAME = "COACH_MARK_PREF"

const val NAV_BAR_COACH_MARK_PREF = "NAV_BAR_COACH_MARK_PREF"
