package com.valvirex.velmedex.presentation.home

import android.app.Activity
import android.os.Bundle

/**
 * Supplies the extras of the activity's intent, failing when the intent
 * or its extras are missing.
 */
public class ActivityExtrasProviderAlt(private val activity: Activity) : Function0<Bundle> {
  override fun invoke(): Bundle {
    val intent = activity.intent
    // Null extras throw here. A null intent yields null, so the later throw reports the missing
    // intent instead.
    val extras = if (intent != null) {
      intent.extras ?: throw IllegalStateException("Activity $activity has null extras in $intent")
    } else {
      null
    }
    return extras ?: throw IllegalStateException("Activity ${activity} has a null Intent")
  }
}
