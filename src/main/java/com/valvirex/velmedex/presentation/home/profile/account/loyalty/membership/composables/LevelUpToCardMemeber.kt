/*
 * Draws a membership upsell block: a divider, then a column with a centered title, a subtitle, a
 * full-width illustration and an action button. All text, the image resource and the button label
 * come from a LevelUpToCardMemberUiModel. Type sizes, letter spacing and the title font family are
 * read from the current custom theme. The preview function builds the model with
 * LevelUpToCardMemberUIMapper for each brand that BrandPreviewProvider supplies.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.LevelUpToCardMemberUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.LevelUpToCardMemberUiModel
import com.valvirex.velmedex.presentation.utils.compose.BrandPreviewProvider
import com.valvirex.velmedex.presentation.utils.compose.BrandsPreview
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen1dp as dimen1dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen20dp as dimen20dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen24dp as dimen24dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.Gray33 as gray33
import com.valvirex.velmedex.presentation.utils.compose.GrayE0 as grayE0
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.common.commonFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.membership.membershipFontSizes

@Composable
fun LevelUpToCardMember(
    modifier: Modifier = Modifier,
    item: LevelUpToCardMemberUiModel,
    onClick: () -> Unit = {}
) {
    // The caller's modifier goes on both the divider and the column, and they are emitted as
    // siblings in the caller's layout. With the preview's 16dp horizontal padding, the divider's
    // own 16dp makes it inset 32dp on each side.
    HorizontalDivider(
        modifier = modifier.padding(horizontal = dimen16dp),
        thickness = dimen1dp, color = grayE0
    )
    Column(
        modifier = modifier.padding(vertical = dimen20dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The nested with scopes make titleFontFamily, titleSize, subtitleSize and the
        // letter-spacing values resolve as members of membershipFontSizes and commonFontFamilies.
        // Those two come from the theme read here.
        with(LocalCustomTheme.current) {
            with(membershipFontSizes) {
                with(commonFontFamilies) {
                    // The title's 16dp bottom padding and the subtitle's 8dp top padding add up to
                    // a 24dp gap between them.
                    Text(
                        text = item.title,
                        modifier = Modifier
                            .padding(bottom = dimen16dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineLarge.copy(
                            fontFamily = getTitleFontFamily(),
                            fontSize = titleSize,
                            letterSpacing = titleLetterSpacing
                        )
                    )

                    // Only color, size and letter spacing are overridden here, so the subtitle
                    // keeps bodyMedium's font family.
                    Text(
                        text = item.subtitle,
                        modifier = Modifier.padding(top = dimen8dp),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = gray33,
                            fontSize = subtitleSize,
                            letterSpacing = subTitleLetterSpacing
                        )
                    )
                }

            }
        }
        // FillWidth scales the image to the width left after 24dp of padding on each side, and the
        // height follows the aspect ratio. A null contentDescription marks it as decorative for
        // accessibility services.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimen24dp, vertical = dimen20dp),
            contentScale = ContentScale.FillWidth,
            alignment = Alignment.Center,
            painter = painterResource(id = item.image),
            contentDescription = null
        )
        // onClick is passed only to this button; the rest of the block is not clickable.
        ActionButton(item.buttonText, onClick = onClick)

    }
}

@BrandsPreview
@Composable
fun LevelUpToCardMemberPreview(
    @PreviewParameter(BrandPreviewProvider::class) brand: Brand
) {
    BrandsPreview(brand = brand) {
        val context = LocalContext.current
        // Arguments are positional, so the modifier comes first and the mapped model fills item.
        // onClick keeps its empty default.
        LevelUpToCardMember(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimen16dp),
            LevelUpToCardMemberUIMapper(context).toLevelUpToCardMemberUiModel(brand)
        )
    }
}
