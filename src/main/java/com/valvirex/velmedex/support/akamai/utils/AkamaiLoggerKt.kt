/*
 * TAG is the simple name of the AkamaiLogger interface, used by AkamaiLoggerImpl.
 */
package com.valvirex.velmedex.support.akamai.utils

private const val DEBUG = "debug"

internal val TAG: String? = AkamaiLogger::class.simpleName
