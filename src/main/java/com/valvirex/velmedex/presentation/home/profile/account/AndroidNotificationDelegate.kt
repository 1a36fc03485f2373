/*
 * Android intent action and package extra that open an app's notification settings screen.
 */
package com.valvirex.velmedex.presentation.home.profile.account

private const val ACTION_NOTIFICATION_SETTINGS = "android.settings.APP_NOTIFICATION_SETTINGS"
private const val APP_PACKAGE_FULL_CANONICAL = "android.provider.extra.APP_PACKAGE"
