/*
 * Draws one row of a loyalty points history list and previews it in each brand. The date and the
 * optional subtitle and footnote stack on the left. The points value sits on the right, with a
 * pending label above it when needed. Separator lines frame the row, and the caller decides
 * whether the closing one is drawn. The preview functions feed fixed sample values through the
 * brand wrapper so every combination of optional lines can be checked.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.PreviewParameter

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen4dp as dimen4dp
import com.valvirex.velmedex.presentation.utils.compose.components.Separator

/**
 * All content is passed in as ready-made strings, so the caller formats the date and points before
 * calling this.
 */
@Composable
fun TrackPointsItem(
    modifier: Modifier = Modifier,
    date: String,
    pointsEarned: String,
    subtitle: String? = null,
    footnote: String? = null,
    isPending: Boolean = false,
    isLastItem: Boolean = false,
    style: TextStyle = MaterialTheme.typography.bodyMedium
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        // The top separator is always drawn, whatever the row's position.
        Separator()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimen16dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets this column take all width the points column does not need, so long
            // text wraps instead of pushing the points off the row.
            Column(Modifier.weight(1f)) {
                Text(
                    text = date,
                    modifier = Modifier.paddingFromBaseline(bottom = dimen4dp), // Spacing
                    style = style
                )

                // A null subtitle emits nothing at all, so the row shrinks instead of leaving an
                // empty line.
                subtitle?.let {
                    Text(
                        text = subtitle,
                        modifier = Modifier.paddingFromBaseline(bottom = dimen4dp), // Spacing
                        style = style
                    )
                }

                footnote?.let {
                    Text(
                        text = footnote,
                        modifier = Modifier.paddingFromBaseline(bottom = dimen4dp),
                        style = style
                    )
                }
            }
            Column {
                // The pending label stacks above the points value, so a pending row is taller on
                // the right side.
                if (isPending) {
                    Text(
                        text = stringResource(R.string.loyalty_points_summary_pending_text),
                        style = style
                    )
                }

                Text(
                    text = pointsEarned,
                    style = style
                )
            }
        }
        // The closing separator is left out only for the row flagged as last.
        if (!isLastItem) {
            Separator()
        }
    }
}

@Composable
fun TrackPointsItemPreview(@PreviewParameter(BrandPreviewProvider::class) brand: Brand) {
    BrandsPreview(brand) {

        // The four rows cover subtitle and footnote, the pending label, and a bare last row
        // without a closing separator.
        Column() {
            TrackPointsItem(

                date = "July 12, 2024",
                pointsEarned = "20",
                subtitle = "This is a subtitle",
                footnote = "This is a footnote",
            )
            TrackPointsItem(

                date = "July 12, 2024",
                pointsEarned = "20",
                subtitle = "This is a subtitle",
                footnote = "This is a footnote",
                isPending = true,
            )
            TrackPointsItem(

                date = "July 12, 2024",
                pointsEarned = "20",
                subtitle = "This is a subtitle",
                footnote = "This is a footnote",
            )
            TrackPointsItem(

                date = "July 12, 2024",
                pointsEarned = "20",
                isLastItem = true
            )
        }
    }
}

@Composable
fun TrackPointsItemMinimalPreview(@PreviewParameter(BrandPreviewProvider::class) brand: Brand) {
    BrandsPreview(brand) {
        // This is the smallest input allowed: only the two required strings, with the closing
        // separator left out.
        TrackPointsItem(
            date = "July 12, 2024",
            pointsEarned = "20",
            isLastItem = true
        )
    }
}
