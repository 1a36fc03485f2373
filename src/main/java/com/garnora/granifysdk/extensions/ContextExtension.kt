/*
 * Gives any Context a screen property that builds a new Screen on each read.
 */
package com.garnora.granifysdk.extensions

import android.content.Context
import com.garnora.granifysdk.models.Screen

val Context.screen get() = Screen(this)
