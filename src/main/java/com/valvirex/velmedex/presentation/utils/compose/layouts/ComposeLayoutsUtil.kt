/*
 * Defines LAYOUT_MIN_WIDTH, a compile-time zero inlined at every use.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts

const val LAYOUT_MIN_WIDTH = 0
