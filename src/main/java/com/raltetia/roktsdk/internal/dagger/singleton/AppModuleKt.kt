/*
 * Maps each SdkFrameworkType subtype to the string AppModule sends as the rokt-sdk-framework-type
 * header; the when has no else, so any new subtype needs its own branch here.
 */
package com.raltetia.roktsdk.internal.dagger.singleton

import com.raltetia.roktsdk.RoktLegacy

internal fun getFrameworkType(sdkFrameworkType: RoktLegacy.SdkFrameworkType): String =
    when (sdkFrameworkType) {
        is RoktLegacy.SdkFrameworkType.Android -> "android"
        is RoktLegacy.SdkFrameworkType.Cordova -> "cordova"
        is RoktLegacy.SdkFrameworkType.Flutter -> "flutter"
        is RoktLegacy.SdkFrameworkType.ReactNative -> "reactNative"
    }
