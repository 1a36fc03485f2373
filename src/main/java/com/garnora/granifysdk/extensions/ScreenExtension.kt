@file:JvmName("ScreenExtension")

package com.garnora.granifysdk.extensions

import android.content.Context
import com.garnora.granifysdk.models.Screen

/**
 * The screen of this context, as read now.
 */
fun Context.getScreen(): Screen = screen

@JvmName("getScreenOf")
fun getScreen(context: Context): Screen = context.screen
