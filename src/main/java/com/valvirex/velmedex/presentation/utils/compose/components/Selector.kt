/*
 * Draws a full-width tappable row with a label, an optional sub-label below it, and an optional
 * trailing icon. Callers pass the click handler, padding and text styles. Both text styles default
 * to the ambient LocalTextStyle. The preview wraps one sample row in VelmedexTheme.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.utils.compose.theme.VelmedexTheme

@Composable
fun Selector(
    label: String,
    modifier: Modifier = Modifier,
    subLabel: String? = null,
    iconRes: Int? = null,
    padding: PaddingValues = PaddingValues(),
    labelStyle: TextStyle = LocalTextStyle.current,
    subLabelStyle: TextStyle = LocalTextStyle.current,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, then clickable before padding, so the padded area also
    // responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(padding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // weight(1f) gives the text column all the width the icon leaves over, so a long label
        // wraps instead of pushing the icon off the row.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(text = label, style = labelStyle)
            // The spacer and sub-label appear only when subLabel is non-null and non-empty. Null
            // or "" leaves just the label, with no extra gap.
            subLabel?.takeIf { it.isNotEmpty() }?.let {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_all_4)))
                Text(text = it, style = subLabelStyle)
            }
        }

        // With iconRes null this column is empty and takes no width.
        Column {
            iconRes?.let {
                // The content description is always the same string resource, whichever drawable
                // is passed.
                Icon(painter = painterResource(it), contentDescription = stringResource(R.string.size_selector_arrow_down))
            }
        }
    }
}

@Preview
@Composable
private fun SelectorPreview() {
    VelmedexTheme {
        Selector(
            label = "Label",
            subLabel = "Sub-Label",
            iconRes = R.drawable.size_guide_arrow,
            onClick = {}
        )
    }
}
