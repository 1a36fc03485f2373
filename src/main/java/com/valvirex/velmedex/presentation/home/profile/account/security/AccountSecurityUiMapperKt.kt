/*
 * Private constants for formatting account security data: an input timestamp pattern, an output
 * display pattern, the label for today, a mobile app id, and platform and device name strings.
 */
package com.valvirex.velmedex.presentation.home.profile.account.security

private const val MOBILE_APP_ID = "mobile"

private const val TODAY = "Today"
private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
private const val DATE_FORMAT_TO = "MMM d, yyyy 'at' h:mma"

private const val MACINTOSH = "Macintosh"
private const val ANDROID = "Android"
private const val ANDROID_DEVICE = "Android Device"
private const val IPHONE = "iPhone"
private const val IOS = "iOS"
private const val IOS_DEVICE = "iOS Device"
private const val WINDOWS = "Windows"
private const val LINUX = "Linux"
