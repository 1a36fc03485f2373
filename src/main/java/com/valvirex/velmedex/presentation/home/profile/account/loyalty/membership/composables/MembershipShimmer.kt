/*
 * Builds the loading placeholder for the membership screen as a single full-width Column of
 * ShimmerCard blocks separated by fixed spacers. The order of cards and spacers fixes the vertical
 * rhythm: a short card, a wider inset card, a row of two equal cards, then six repeated short
 * cards. Only the wider card and the two-card row are pulled in by 16dp from the sides. The
 * component takes no parameters, so every size is fixed by the dimension constants used here.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen12dp as dimen12dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen177dp as dimen177dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen22dp as dimen22dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen38dp as dimen38dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen73dp as dimen73dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.layouts.shimmer.ShimmerCard

@Composable
fun MembershipShimmer() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Leading gap before the first placeholder card.
        Spacer(modifier = Modifier.height(dimen12dp))

        ShimmerCard(
            height = dimen73dp,
            cornerRadius = dimen6dp
        )
        // The two spacers stack into one 24dp gap (8dp + 16dp).
        Spacer(modifier = Modifier.height(dimen8dp))
        Spacer(modifier = Modifier.height(dimen16dp))

        ShimmerCard(
            height = dimen177dp,
            horizontalPadding = dimen16dp,
            cornerRadius = dimen6dp
        )
        // Again 16dp + 8dp, giving a 24dp gap above the row.
        Spacer(modifier = Modifier.height(dimen16dp))
        Spacer(modifier = Modifier.height(dimen8dp))
        // The row is 38dp tall with 16dp side padding, and it splits its width into two equal
        // weighted slots. The 8dp inner paddings add to the 16dp spacedBy gap, so the slots'
        // contents sit 32dp apart.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimen38dp)
                .padding(start = dimen16dp, end = dimen16dp),
            horizontalArrangement = Arrangement.spacedBy(dimen16dp),
            verticalAlignment = Alignment.Top
        ) {
            ShimmerCard(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = dimen8dp),
                height = dimen22dp,
                horizontalPadding = dimen0dp,
                cornerRadius = dimen6dp
            )
            ShimmerCard(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = dimen8dp),
                height = dimen22dp,
                horizontalPadding = dimen0dp,
                cornerRadius = dimen6dp
            )
        }
        // Each pass emits a card plus an 8dp spacer, so the last pass leaves 8dp that joins the
        // final 16dp spacer into a 24dp bottom gap.
        repeat(6) {
            ShimmerCard(
                height = dimen73dp,
                horizontalPadding = dimen0dp,
                cornerRadius = dimen6dp
            )
            Spacer(modifier = Modifier.height(dimen8dp))
        }
        Spacer(modifier = Modifier.height(dimen16dp))
    }
}

/**
 * The preview is wrapped in MaterialTheme so that any theme values read by the shimmer resolve.
 */
@Preview
@Composable
fun ShimmerPlaceholderPreview() {
    MaterialTheme {
        MembershipShimmer()
    }
}

/**
 * The tier tracker's place while its data is missing: one card under the section separator.
 */
@Composable
fun MembershipTierTrackerShimmer() {
    Column(modifier = Modifier.fillMaxWidth()) {
        MembershipSeparator(thickness = dimen16dp, topSeparator = true, bottomSeparator = true)
        Spacer(modifier = Modifier.height(dimen16dp))
        ShimmerCard(height = dimen177dp, cornerRadius = dimen6dp)
    }
}
