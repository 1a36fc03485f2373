/*
 * Renders the gated-product banner on a product page as a full-width row: an optional lock or
 * unlock icon followed by a one- or two-line message. GateBanner picks the message from the tier,
 * sign-in and unlock flags on GatedBannerModel. It hands plain messages to BannerText and link
 * messages to ClickableBannerText, which makes a single word tappable. That word calls back
 * through onSignInClick or onApplyNowClick. The private previews render fixed combinations of
 * model values for the design tool.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.gate

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.GatedBannerModel
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.browse.pdpColors

/**
 * Separates the lead-in text from the link word, so the link range in ClickableBannerText starts
 * just after this character.
 */
private const val SPACE = " "

/**
 * Builds the [GateBanner] Composable with data from the [GatedBannerModel].
 *
 * @param model Data that establishes the display of this Gate Banner.
 * @param onSignInClick Callback executed when the user clicks the Sign In link.
 * @param onApplyNowClick Callback executed when the user clicks the Apply Now link.
 */
@Composable
fun GateBanner(
    model: GatedBannerModel,
    onSignInClick: () -> Unit,
    onApplyNowClick: () -> Unit
) {
    // Brings the page's custom color set into scope so backgroundGatedBannerColor can be read
    // directly.
    with(LocalCustomTheme.current.pdpColors) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundGatedBannerColor)
                .padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon slot appears only when isIconLocked is set; isProductUnlocked then chooses
            // the open or closed glyph, so a locked-icon model can still show the unlock glyph.
            if (model.isIconLocked) {
                Icon(
                    modifier = Modifier.size(16.dp),
                    painter = painterResource(
                        id = if (model.isProductUnlocked) {
                            R.drawable.ic_unlock
                        } else {
                            R.drawable.ic_lock
                        }
                    ),
                    contentDescription = null,
                    tint = Color.White
                )
                // Keeps a 5dp gap between icon and text, and is skipped along with the icon.
                Spacer(modifier = Modifier.size(5.dp))
            }

            // Scoping to the model lets the branch conditions read its flags and tier without the
            // model prefix.
            with(model) {
                val isCardMember = productTier == ProductTier.CARD_MEMBER
                // Branches are checked top to bottom and the first match wins, so order sets
                // priority. For example, a signed-in card member with isProductUnlocked true gets
                // the card-member text, because the unlocked text is only reached when the user is
                // neither signed in nor a card member.
                when {
                    isSignedIn && isCardMember && isNewCardApplied -> {
                        BannerText(R.string.early_access_cardmembers_congrats_on_credit_card)
                    }

                    isSignedIn && isCardMember -> {
                        BannerText(R.string.early_access_cardmembers_credit_card)
                    }

                    // A signed-in user without the card-member tier gets the Apply Now link (true
                    // selects it).
                    isSignedIn -> ClickableBannerText(true, onSignInClick, onApplyNowClick)

                    // A card member who is not signed in gets the Sign In link instead.
                    isCardMember -> ClickableBannerText(false, onSignInClick, onApplyNowClick)

                    model.isProductUnlocked -> BannerText(
                        R.string.exclusive_early_access_unlocked_text
                    )

                    else -> BannerText(
                        R.string.exclusive_early_access_tier, productTier.label
                    )
                }
            }
        }
    }
}

/**
 * Composable that displays the banner text.
 *
 * @param textRes Pass the resource for the text.
 * @param arg (Optional) Pass the argument that should be included in the text.
 */
@Composable
private fun BannerText(@StringRes textRes: Int, arg: String = "") {
    // An empty arg, which is the default, uses the lookup without format arguments; any other
    // value is passed as the single format argument.
    val text = if (arg.isNotEmpty()) {
        stringResource(id = textRes, arg)
    } else {
        stringResource(id = textRes)
    }
    Text(
        text = text,
        color = Color.White,
        textAlign = TextAlign.Center,
        lineHeight = 17.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.bodyMedium.copy(
            color = Color.Black,
            fontFamily = FontFamily(Font(resId = R.font.gap_sans_regular))
        )
    )
}

/**
 * Composable that displays the clickable banner text setting it as a link.
 *
 * @param isApplyNow Determine if the banner will display the "Apply Now" link.
 * @param onSignInClick Callback executed when the user clicks the Sign In link.
 * @param onApplyNowClick Callback executed when the user clicks the Apply Now link.
 */
@Composable
private fun ClickableBannerText(
    isApplyNow: Boolean,
    onSignInClick: () -> Unit,
    onApplyNowClick: () -> Unit
) {
    // The same word is both the visible link text and the link's tag.
    val linkWord = stringResource(if (isApplyNow) R.string.text_apply_now else R.string.sign_in_label)

    val annotatedString = buildAnnotatedString {
        append(stringResource(R.string.early_access_cardmembers))
        append(SPACE)
        // Remembered so the listener is rebuilt only when the flag or either callback changes.
        // remember can be called here because buildAnnotatedString runs its block inline within
        // this composable.
        val listener = remember(isApplyNow, onSignInClick, onApplyNowClick) {
            // Exactly one of the two callbacks fires per tap, chosen by the same flag that chose
            // the word.
            LinkInteractionListener {
                if (isApplyNow) {
                    onApplyNowClick()
                } else {
                    onSignInClick()
                }
            }
        }
        // The link covers exactly the underlined word appended below
        addLink(
            LinkAnnotation.Clickable(tag = linkWord, linkInteractionListener = listener),
            length,
            length + linkWord.length
        )
        // Appended after the link is registered, so the underlined span and the clickable range
        // cover the same characters.
        withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
            append(linkWord)
        }
    }

    // Shares its layout with BannerText: centered, 17sp line height, at most two lines, with
    // overflow cut by an ellipsis.
    Text(
        text = annotatedString,
        color = Color.White,
        textAlign = TextAlign.Center,
        lineHeight = 17.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = MaterialTheme.typography.bodyMedium.copy(
            color = Color.Black,
            fontFamily = FontFamily(Font(resId = R.font.gap_sans_regular))
        )
    )
}

/**
 * NONE tier, signed out and locked: falls through every branch to the tier-label message.
 */
@Preview(showBackground = true)
@Composable
private fun GatedBannerNoneNotSignedInProductLocked() {
    Surface {
        GateBanner(
            model = GatedBannerModel(
                productTier = ProductTier.NONE,
                isProductUnlocked = false,
                isSignedIn = false
            ),
            {},
            {}
        )
    }
}

/**
 * CORE tier with the same flags also reaches the tier-label fallback.
 */
@Preview(showBackground = true)
@Composable
private fun GatedBannerCoreNotSignedInProductLocked() {
    Surface {
        GateBanner(
            model = GatedBannerModel(
                productTier = ProductTier.CORE,
                isProductUnlocked = false,
                isSignedIn = false
            ),
            {},
            {}
        )
    }
}

/**
 * ENTHUSIAST tier, signed out and locked, likewise shows its tier label.
 */
@Preview(showBackground = true)
@Composable
private fun GatedBannerEnthusiastProductLocked() {
    Surface {
        GateBanner(
            model = GatedBannerModel(
                productTier = ProductTier.ENTHUSIAST,
                isProductUnlocked = false,
                isSignedIn = false
            ),
            {},
            {}
        )
    }
}

/**
 * Card member who is signed out: shows the lead-in text with the Sign In link.
 */
@Preview(showBackground = true)
@Composable
private fun GatedBannerCardMemberNotSignedIn() {
    Surface {
        GateBanner(
            model = GatedBannerModel(
                productTier = ProductTier.CARD_MEMBER,
                isProductUnlocked = false,
                isSignedIn = false
            ),
            {},
            {}
        )
    }
}

/**
 * Signed-in card member with a newly applied card: takes the first branch, the congratulations
 * message.
 */
@Preview(showBackground = true)
@Composable
private fun GatedBannerCardMemberSignedIn() {
    Surface {
        GateBanner(
            model = GatedBannerModel(
                productTier = ProductTier.CARD_MEMBER,
                isProductUnlocked = false,
                isSignedIn = true,
                isNewCardApplied = true
            ),
            {},
            {}
        )
    }
}
