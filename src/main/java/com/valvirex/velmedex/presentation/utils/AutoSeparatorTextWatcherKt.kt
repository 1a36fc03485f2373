/*
 * Defines the one-character step that the separator watcher skips after each group.
 */
package com.valvirex.velmedex.presentation.utils

internal const val ONE_SPACE = 1
