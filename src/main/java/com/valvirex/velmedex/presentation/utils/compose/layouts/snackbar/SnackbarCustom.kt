/*
 * Draws a full-width red banner with a white message and a close icon, raised above sibling
 * content by zIndex and pushed down by a top padding. Closing only calls the caller's callback, so
 * the caller decides whether the banner stays shown. The tag constant at the end of the file lets
 * UI tests find the banner.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts.snackbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.zIndex
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen60dp as dimen60dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.RedD0 as redD0

@Composable
fun SnackbarCustom(
    modifier: Modifier = Modifier,
    message: String,
    onActionClick: () -> Unit,
    topPadding: Dp = dimen60dp
) {
    // The caller's modifier is chained last, so its own padding or size acts inside the top
    // offset, and the built-in width, zIndex and test tag stay in place.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .zIndex(1f)
            .padding(top = topPadding)
            .testTag(TAG_SNACKBAR_CUSTOM)
            .then(modifier)
    ) {
        // A zero corner radius gives square edges, so the card only supplies the red fill and the
        // 4dp shadow.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(dimen0dp),
            colors = CardDefaults.cardColors(containerColor = redD0),
            elevation = CardDefaults.cardElevation(defaultElevation = dimen4dp)
        ) {
            Row(
                modifier = Modifier
                    .padding(horizontal = dimen16dp, vertical = dimen8dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1 gives the text all width left after the icon, so a long message wraps
                // instead of pushing the close button out of the row.
                Text(
                    text = message,
                    modifier = Modifier.weight(1f),
                    color = Color.White,
                    style = MaterialTheme.typography.bodySmall,
                )
                IconButton(onClick = { onActionClick() }) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close",
                        tint = Color.White
                    )
                }
            }
        }
    }
}

/**
 * The preview passes no top padding, so it shows the default 60dp offset.
 */
@Preview
@Composable
fun SnackbarPreview() {
    SnackbarCustom(
        message = "This is a SnackBar message",
        onActionClick = {}
    )
}

/**
 * Set on the outer Box, so tests that match this tag get the whole banner, padding included.
 */
const val TAG_SNACKBAR_CUSTOM  = "snackbar"
