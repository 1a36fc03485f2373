/*
 * Draws a product-page notice: a full-width row whose label text and colors come from a
 * GateNotificationModel, optionally framed by light gray dividers above and below. When the model
 * reports that notifications are not allowed, a bordered button sits to the right of the label,
 * and tapping it invokes the onClick callback. The model supplies spacing, colors, text and corner
 * radius, while fixed sizes come from GateSectionDimensions. A preview shows the layout at default
 * size and on a 411dp wide screen.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.ComposeVelmedexTheme

/**
 * onClick defaults to a no-op and is only wired up when the button is shown, so callers that
 * always allow notifications can omit it.
 */
@Composable
internal fun GateNotify(onClick: () ->Unit = {}, model: GateNotificationModel) {
    // The outer horizontal padding comes from the model, while the vertical padding is always
    // 16dp.
    Box (
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = model.boxHorizontalPadding().dp, vertical = GateSectionDimensions.CONTENT_PADDING.dp),
        contentAlignment = Alignment.Center
    ) {

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The same useDividers flag controls both the top and the bottom divider, so the
                // row always gets both lines or neither.
                if (model.useDividers) {
                    Divider(
                        thickness = DividerDefaults.Thickness,
                        color = Color.LightGray
                    )
                }
                // The frame color fills only this row, so dividers and outer padding stay outside
                // the colored area, and content sits 16dp in from every edge.
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .background(model.frameColor())
                    .padding(GateSectionDimensions.CONTENT_PADDING.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ){
                        // The weight of 1f gives the label all width the button leaves free, so
                        // long text wraps onto up to three lines instead of pushing the button off
                        // screen.
                        Text(
                            text = model.labelText(),
                            modifier = Modifier
                                .weight(1f),
                            color = model.labelColor,
                            fontSize = model.labelSize.sp,
                            fontWeight = model.labelWeight,
                            maxLines = 3
                        )
                    // The spacer and button are both added only in this branch, so when
                    // notifications are already allowed the label spans the whole row with no gap
                    // after it.
                    if (model.areNotificationsAllowed.not()) {
                        Spacer(Modifier.width(GateSectionDimensions.TextButton.UPPER_SPACE.dp))
                        // The button is fixed at 40dp high, and its border uses the theme's
                        // primary color with a 1dp stroke and the model's corner radius.
                        Box(
                            modifier = Modifier
                                .height(40.dp)
                                .border(
                                    width = GateSectionDimensions.BOX_BORDER_STROKE.dp,
                                    color = MaterialTheme.colorScheme.primary,
                                    shape = RoundedCornerShape(model.buttonRadius.dp)
                                )
                                .background(Color.White)
                                .padding(horizontal = GateSectionDimensions.CONTENT_PADDING.dp)
                                .clickable(onClick = onClick),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = stringResource(R.string.gated_notify_me_button),
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 14.sp,
                                lineHeight = 16.sp
                            )
                        }
                    }
                }
                if (model.useDividers) {
                    Divider(
                        thickness = DividerDefaults.Thickness,
                        color = Color.LightGray
                    )
                }
            }
        }
}

/**
 * Two previews render the same content: one at the default size, one on a 411 by 891dp device with
 * a white background.
 */
@Preview(name = "Request to notify", group = "GAP")
@Preview(name = "Request to notify - wide", showBackground = true, backgroundColor = 0xFFFFFFFF,
    device = "spec:width=411dp,height=891dp")
@Composable
private fun GateNotification_Request() {
    ComposeVelmedexTheme {
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Notifications not allowed: the preview shows the notify button.
            GateNotify(
                model = GateNotificationModel(Brand.GAP, areNotificationsAllowed = false),
                onClick = {}
            )
        }
    }
}
