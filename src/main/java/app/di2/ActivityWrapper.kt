/*
 * Holds an Activity privately and declares no members of its own.
 */
package app.di2

import android.app.Activity

class ActivityWrapper(private val activity: Activity)
