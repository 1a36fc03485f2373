/*
 * Renders a full-width white notification panel for a gate, with every varying part driven by a
 * GateNotificationModel: padding, row color, text, font size and weight, divider visibility and
 * whether the gate is past. Inside the padded box, a column stacks an optional top divider, a row
 * holding the message and possibly an outlined notify button, then an optional bottom divider.
 * Taps on that button go to the caller's onClick lambda, and nothing else in the panel reacts to
 * input.
 */
package app.gate

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valvirex.mobile.bananarepublic.R

/**
 * onClick defaults to an empty lambda, so a caller that passes only a model gets a button that
 * does nothing when tapped.
 */
@Composable
internal fun GateNotify(
    onClick: () -> Unit = {},
    model: GateNotificationModel
) {
    // Top and side padding come from the model while the bottom padding is fixed; for example,
    // leadingPadding 8 and horizontalPadding 20 give 8dp above, 20dp on each side and 16dp below.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(
                top = model.leadingPadding.dp,
                bottom = 16.dp,
                start = model.horizontalPadding.dp,
                end = model.horizontalPadding.dp
            ),
        contentAlignment = Alignment.Center
    ) {
        Column {
            // The same flag guards both dividers, so they appear or disappear together as a pair
            // framing the row.
            if (model.showDividers) {
                HorizontalDivider(
                    thickness = DividerDefaults.Thickness,
                    color = Color.LightGray
                )
            }
            // Background is applied before padding, so the model's color also fills the 16dp inset
            // around the text and the button.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(model.backgroundColor())
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Weight 1f gives the message all the width left after the spacer and button, and
                // longer text wraps to at most three lines.
                Text(
                    text = model.getText(),
                    modifier = Modifier.weight(1f),
                    fontWeight = model.fontWeight,
                    fontSize = model.getFontSize().sp,
                    color = model.textColor,
                    maxLines = 3
                )
                // The notify button is only offered while the gate has not passed
                if (!model.isPastGate) {
                    Spacer(modifier = Modifier.width(12.dp))
                    // The border uses the model's corner radius and the onSurface color, and the
                    // box keeps a fixed 40dp height whatever the label's size.
                    Box(
                        modifier = Modifier
                            .height(40.dp)
                            .border(
                                width = 1.dp,
                                color = MaterialTheme.colorScheme.onSurface,
                                shape = RoundedCornerShape(model.buttonCornerRadius.dp)
                            )
                            .background(Color.White)
                            .padding(horizontal = 16.dp)
                            .clickable { onClick() },
                        contentAlignment = Alignment.Center
                    ) {
                        // The label's size stays fixed at 14sp and does not follow
                        // model.getFontSize(), so it does not change with the message text.
                        Text(
                            text = stringResource(R.string.gated_notify_me_button),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 14.sp,
                            lineHeight = 16.sp
                        )
                    }
                }
            }
            if (model.showDividers) {
                HorizontalDivider(
                    thickness = DividerDefaults.Thickness,
                    color = Color.LightGray
                )
            }
        }
    }
}
