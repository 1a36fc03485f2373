/*
 * Shows a brand-dependent close icon, plus a preview that places it in the top-right corner of a
 * padded white box. The composable itself handles no clicks, so its size and click behaviour come
 * from the modifier the caller passes.
 */
package com.valvirex.velmedex.presentation.utils.compose.layouts

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.ComposeVelmedexTheme
import com.valvirex.velmedex.presentation.utils.compose.icons.iconClose
import com.valvirex.velmedex.presentation.utils.compose.icons.iconGPClose

/**
 * Close icon; the GAP brand uses its own icon variant.
 */
@Composable
fun CloseButton(modifier: Modifier = Modifier) {
    // The GAP check runs each time this composes, reading the singleton's current brand at that
    // moment.
    val closeIcon = if (BrandManager.INSTANCE.currentBrand == Brand.GAP) iconGPClose else iconClose
    // Color.Unspecified keeps the vector's own colours instead of tinting it with the current
    // content colour.
    Icon(
        imageVector = closeIcon,
        contentDescription = stringResource(R.string.text_order_confirmation_close_button_description),
        tint = Color.Unspecified,
        modifier = modifier
    )
}

@Preview(showBackground = true)
@Composable
private fun CloseButtonPreview() {
    val context = LocalContext.current
    val clickModifier = Modifier
        .size(24.dp)
        .clickable(onClick = remember(context) {
            {
                Toast.makeText(context, "Click on close button", Toast.LENGTH_SHORT).show()
            }
        })
    ComposeVelmedexTheme {
        // TopEnd alignment inside 16dp padding puts the 24dp icon at the top-right corner of the
        // white box.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(16.dp),
            contentAlignment = Alignment.TopEnd,
        ) {
            CloseButton(clickModifier)
        }
    }
}
