/*
 * Stand-in for the FullStory Compose support, which the registry doesn't serve: nothing is
 * recorded here, so masking leaves the modifier as it is.
 */
package com.fullstory.compose

import androidx.compose.ui.Modifier

fun Modifier.fsMask(): Modifier = this
