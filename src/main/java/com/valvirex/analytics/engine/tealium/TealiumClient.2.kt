/*
 * Holds private string constants for blank, space, underscore and bracket characters, plus keys
 * for Tealium badges, audiences, visitor profile and a signed-in label.
 */
package com.valvirex.analytics.engine.tealium

private const val BLANK = ""
private const val SPACE = " "
private const val UNDER_SCORE = "_"
private const val START_BRACKET = "["
private const val END_BRACKET = "]"
private const val TEALIUM_BADGES = "tealium_badges"
private const val TEALIUM_AUDIENCES = "tealium_audiences"
private const val TEALIUM_VISITOR_PROFILE = "tealium_visitor_profile"
private const val USER_SIGNED_IN = "User Signed in"
