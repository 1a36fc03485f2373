package com.valvirex.velmedex.presentation.splash.onboarding

import android.os.Build

private const val START_ANIMATION_DELAY: Long = 50
private const val ANIMATION_DURATION: Int = 2000
/**
 * TIRAMISU is API 33, where notification permission became a runtime permission.
 */
private const val NOTIFICATION_PERMISSION_MIN_SDK: Int = Build.VERSION_CODES.TIRAMISU
