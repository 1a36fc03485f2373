/*
 * Reads the device OS release, model and build ID for the User-Agent.
 */
package com.valvirex.velmedex.support.akamai.utils

import android.os.Build

class AkamaiAndroidInfoProvider {
    fun getOSVersion(): String = Build.VERSION.RELEASE
    fun getBuildInfo() = "${Build.MODEL} Build/${Build.ID}"
}
