/*
 * Private constants naming the X-App-Name header and the os query parameter, together with their
 * values.
 */
package com.valvirex.velmedex.framework.network.headers

private const val X_APP_NAME_HEADER = "X-App-Name"
private const val X_APP_NAME_VALUE = "MOBILE_APP_ANDROID"
private const val OS_PARAM_KEY = "os"
private const val OS_PARAM_VALUE = "android"
