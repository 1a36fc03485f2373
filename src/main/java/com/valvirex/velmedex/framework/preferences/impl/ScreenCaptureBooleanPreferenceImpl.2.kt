/*
 * Holds only the private name of a screen-capture preferences file.
 */
package com.valvirex.velmedex.framework.preferences.impl

private const val PREFERENCE_NAME = "SCREEN_CAPTURE_PREF"
