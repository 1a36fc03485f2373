/*
 * Lays out a fixed placeholder for the member perks screen as one full-width column of shimmer
 * cards. The cards have set heights, widths and paddings and are stacked top to bottom. A preview
 * wraps the placeholder in a MaterialTheme. Nothing is passed in and no state is kept, so the
 * layout never changes between calls.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.valvirex.velmedex.presentation.utils.compose.Dimen0dp as dimen0dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen167dp as dimen167dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen220dp as dimen220dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen22dp as dimen22dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen3dp as dimen3dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen6dp as dimen6dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.layouts.shimmer.ShimmerCard

@Composable
fun MemberPerksShimmer() {

    // spacedBy puts 8dp between every pair of children, and the Spacer children add to that gap
    // rather than replace it. For example, the 8dp Spacer below gives 8+8+8 = 24dp of column
    // spacing before the next card's own top padding.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimen8dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The tall lead card has zero top and bottom padding, so it sits flush at the top of the
        // column.
        ShimmerCard(
            modifier = Modifier.padding(top = dimen0dp, bottom = dimen0dp),
            height = dimen220dp,
        )
        Spacer(Modifier.height(dimen8dp))
        // This narrow card is 167dp wide and 22dp high. The same shape appears three times, and
        // the cards after it leave modifier and height at ShimmerCard's defaults.
        ShimmerCard(
            modifier = Modifier.width(dimen167dp).padding(top = dimen16dp, bottom = dimen6dp),
            height = dimen22dp,
        )
        Spacer(Modifier.height(dimen3dp))
        ShimmerCard(
            modifier = Modifier.padding(top = dimen16dp, bottom = dimen6dp),
        )
        ShimmerCard(
            modifier = Modifier.padding(top = dimen16dp, bottom = dimen6dp),
        )
        ShimmerCard(
            modifier = Modifier.padding(top = dimen16dp, bottom = dimen6dp),
        )
        Spacer(Modifier.height(dimen3dp))
        ShimmerCard(
            modifier = Modifier.width(dimen167dp).padding(top = dimen16dp, bottom = dimen6dp),
            height = dimen22dp,
        )
        Spacer(Modifier.height(dimen3dp))
        ShimmerCard(
            modifier = Modifier.width(dimen167dp).padding(top = dimen16dp, bottom = dimen6dp),
            height = dimen22dp,
        )
        // Five identical cards close the list, so changing this count changes the placeholder's
        // total height.
        repeat(5) {
            ShimmerCard(
                modifier = Modifier.padding(top = dimen16dp, bottom = dimen6dp),
            )
        }
        // This trailing 3dp spacer still gets an 8dp gap before it from spacedBy, so it adds 11dp
        // below the last card.
        Spacer(Modifier.height(dimen3dp))
    }
}

/**
 * Preview-only entry point. showBackground draws a background behind the placeholder in the IDE
 * preview.
 */
@Preview(showBackground = true)
@Composable
fun ShimmerPlaceholderPreview() {
    MaterialTheme {
        MemberPerksShimmer()
    }
}
