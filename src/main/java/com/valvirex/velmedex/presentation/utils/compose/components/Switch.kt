/*
 * Draws a settings-style row with a text label on the left and a Material 3 switch on the right,
 * both driven by one SwitchOption. SwitchWithLabel reads the label texts, click handlers, checked
 * state and accessibility descriptions from that option. FullScreenSwitchWithLabel wraps the row
 * at full width with fixed padding and can place extra content below it.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchColors
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.utils.compose.clickableWithoutIndication
import com.valvirex.velmedex.presentation.utils.compose.contentDescription
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase

@Composable
fun SwitchWithLabel(
    option: SwitchOption,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    extraLabelStyle: TextStyle? = null,
    colors: SwitchColors = SwitchDefaults.colors(),
) {
    // SpaceBetween pushes the label column and the switch to opposite ends when the caller's
    // modifier gives the row extra width.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.clickableWithoutIndication(
                onClickLabel = option.labelContentDescription,
                onClick = option.onLabelClick ?: {}
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = option.label.toCase(CaseType.TITLE),
                style = style
            )
            // The second line of text appears only when extraLabel is non-null. When
            // extraLabelStyle is null it uses the main label style.
            option.extraLabel?.let {
                Text(
                    text = it.toCase(CaseType.TITLE),
                    style = extraLabelStyle ?: style
                )
            }
        }
        // The switch only shows option.isChecked and passes toggles to option.onChange, so the
        // caller must update isChecked for the switch to move.
        Switch(
            checked = option.isChecked,
            onCheckedChange = option.onChange,
            modifier = Modifier.contentDescription(option.contentDescription.orEmpty()),
            colors = colors
        )
    }
}

@Composable
fun FullScreenSwitchWithLabel(
    option: SwitchOption,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    extraLabelStyle: TextStyle? = null,
    colors: SwitchColors = SwitchDefaults.colors(),
    content: @Composable (() -> Unit)? = null
) {
    // The caller's modifier goes to the inner switch row, not to this column.
    Column(
        modifier = Modifier
    ) {
        SwitchWithLabel(
            option = option,
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(R.dimen.padding_all_16),
                    vertical = dimensionResource(R.dimen.padding_all_10)
                ),
            style = style,
            extraLabelStyle = extraLabelStyle,
            colors = colors
        )
        // Optional content appears below the switch row only when it is non-null.
        content?.invoke()
    }
}
