/*
 * Keeps the member perks header as one shared composable value. It reads the custom theme once
 * from localCustomTheme.current and uses it for both the title font size and the title font
 * family. These go onto a copy of the Material headlineSmall style with the weight set to Normal,
 * so that style's other fields are kept. The title, description and background image are resolved
 * from resources each time the lambda composes.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme as localCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks.memberPerksFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks.memberPerksFontSizes

/**
 * The theme is read inside the lambda rather than stored in the object. The fonts therefore follow
 * whichever localCustomTheme value is provided where the lambda is composed.
 */
object `ComposableSingletons$TopSectionHeaderImageKt` {
    // Member perks header with the theme's member perks fonts.
    internal val `lambda$1849706466`: @Composable () -> Unit = {
        val theme = localCustomTheme.current
        TopSectionHeaderImage(
            title = stringResource(R.string.text_member_perks_option),
            description = stringResource(R.string.text_member_perks_subtitle),
            titleTextStyle = MaterialTheme.typography.headlineSmall.copy(
                fontSize =
                    theme.memberPerksFontSizes
                        .memberPerksHeaderTitleFontSize,
                fontWeight = FontWeight.Normal,
                fontFamily =
                    theme.memberPerksFontFamilies
                        .headerFontFamily
            ),
            textColorStartMargin = dimen24dp,
            backgroundImg = painterResource(R.drawable.background_image_member_perks_on)
        )
    }
}
