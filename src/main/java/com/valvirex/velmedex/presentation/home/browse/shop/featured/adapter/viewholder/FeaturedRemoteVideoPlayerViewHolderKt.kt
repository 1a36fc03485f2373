/*
 * Holds private constants for remote video playback: an item size, autoplay, autoloop and automute
 * parameter names, and their on/off values.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

private const val ITEM_SIZE = 4
private const val PARAM_AUTO_LOOP = "autoLoop"
private const val PARAM_AUTO_MUTE = "autoMute"
private const val PARAM_AUTO_PLAY = "autoPlay"
private const val AUTO_MUTE_ON = 0.0f
private const val AUTO_MUTE_OFF = 1.0f
private const val AUTO_PLAY_ON = true
private const val AUTO_PLAY_OFF = false
