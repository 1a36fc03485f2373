/*
 * Holds message and error text constants for token refresh handling, covering anonymous and
 * recognized tokens and the calling class name.
 */
package com.valvirex.velmedex.framework.network.interceptor.session

private const val MESSAGE_PROPERTY_KEY = "message"
private const val CALLED_FROM_CLASS_KEY = "VelmedexTokenRefresher"
/**
 * The %s placeholder is filled with a flow id through string formatting.
 */
private const val ERROR_SIGN_IN_REQUIRED = "Sign in required FlowId %s"
private const val ERROR_GETTING_ANONYMOUS_TOKEN = "Couldn't retrieve new Anonymous token"
private const val ERROR_GETTING_RECOGNIZED_TOKEN = "Couldn't retrieve new Recognized token"
private const val TOKEN_TYPE_RECOGNIZED = "Recognized"
private const val ERROR_REFRESHING_RECOGNIZED_TOKEN = "Couldn't refresh Recognized token"
