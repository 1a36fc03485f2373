package com.valvirex.velmedex.presentation.utils

// ratio of screen height
private const val KEYBOARD_HEIGHT_PERCENTAGE = 0.15
