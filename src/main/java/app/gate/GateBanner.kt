/*
 * Shows a full-width, centered row on the brand color. The row holds an optional lock or unlock
 * icon followed by gate text of at most two lines. The text is chosen from the model's tier and
 * unlock state, and GAP card members get their own text. The brand is read from AppConfig on every
 * recomposition, so a changed brand shows up on the next redraw without a new model.
 */
package app.gate

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.config.AppConfig
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import com.valvirex.mobile.bananarepublic.R
import app.compose.WrapText

@Composable
fun GateBanner(model: GateBannerModel) {
    Row(
        Modifier
            .fillMaxWidth()
            .background(color = BrandConfig.current().brandColor)
            .padding(vertical = 8.dp, horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // The spacer sits inside this branch, so hiding the icon also removes the 5dp gap and the
        // text stays centered alone.
        if (model.showIcon) {
            // The drawable follows isUnlocked. contentDescription is null, so accessibility tools
            // treat the icon as decorative and only the text below conveys the gate state.
            Icon(
                painterResource(if (model.isUnlocked) R.drawable.ic_unlock else R.drawable.ic_lock),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = p1.p1_2.b.h()
            )

            Spacer(Modifier.size(5.dp))
        }

        val gateText =
            when {
                // Branch order matters, because the first match wins. On GAP, a CARD_MEMBER tier
                // always gets the cardmember string, even when isUnlocked is true. The same tier
                // and unlock state on another brand falls through to the unlocked text.
                brand == Brand.GAP && model.tier == LoyaltyTier.CARD_MEMBER -> stringResource(R.string.cardmember_exclusive_product)
                model.isUnlocked -> stringResource(R.string.exclusive_early_access_unlocked_text)
                // This branch is reached only when the model is locked. Any other locked tier
                // falls through to the formatted string, which takes tier.label as its argument.
                model.tier == LoyaltyTier.CARD_MEMBER -> stringResource(R.string.exclusive_early_access_cardmembers)
                else -> stringResource(R.string.exclusive_early_access_tier, model.tier.label)
            }

        WrapText(
            gateText,
            color = p1.p1_2.b.h(),
            align = v2.i_2.b.a(),
            lineHeight = 17.sp,
            overflow = v2.q_2.a.b(),
            maxLines = 2,
            style = BrandConfig.typography().semibold
        )
    }
}

// Brand of the running app, read on every access.
private val brand: Brand
    get() = AppConfig.getInstance().brand
