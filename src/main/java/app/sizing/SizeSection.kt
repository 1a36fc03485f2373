/*
 * Draws the size or amount picker: a header row with a label and an optional size guide link, then
 * a bordered box that shows either a select prompt or the current choice next to a drop-down
 * arrow. All content comes from the parameters, and the only remembered values are the interaction
 * sources. Taps go out through the two callbacks. buttonTitleInformation is read by position:
 * entry 1 picks between the prompt and the choice, entry 0 is a caption above the choice in size
 * mode, and entry 2 is an optional suffix after entry 1.
 */
package app.sizing

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.valvirex.mobile.bananarepublic.R

import theme.ComposeBrongaTheme
import app.theme2.ThemeSelector

/**
 * buttonTitleInformation needs at least two entries in every case, and three in size mode once
 * entry 1 is non-empty, since indexing past its end throws IndexOutOfBoundsException.
 */
@Composable
fun SizeSection(
    buttonTitleInformation: List<String>,
    isPositionB: Boolean,
    isAmountMode: Boolean,
    isGuideHidden: Boolean,
    isOutOfStock: Boolean,
    onSizeClicked: () -> Unit,
    onSizeGuideClicked: () -> Unit
) {
    ComposeBrongaTheme {
        // The vertical padding comes from sectionPadding, so isPositionB true gives 8.dp above and
        // below and false gives 16.dp.
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(vertical = sectionPadding(isPositionB))
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 5.dp)
            ) {
                Text(
                    text = stringResource(
                        id = if (isAmountMode) {
                            R.string.amount_buy_box
                        } else {
                            R.string.size
                        }
                    ),
                    modifier = Modifier.alignByBaseline(),
                    fontWeight = FontWeight.Bold,
                    style = ThemeSelector.sizeSectionTextStyle
                )

                // The weighted spacer pushes the guide link to the right edge. alignByBaseline on
                // both texts keeps their baselines level even though their styles differ.
                Spacer(modifier = Modifier.weight(1f))

                // Amount mode never shows the guide link, whatever isGuideHidden says.
                if (!isAmountMode && !isGuideHidden) {
                    // With indication null there is no ripple on tap. The remembered interaction
                    // source keeps the same instance across recompositions.
                    Text(
                        text = stringResource(id = R.string.size_guide),
                        modifier = Modifier
                            .alignByBaseline()
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = { onSizeGuideClicked() }
                            ),
                        style = ThemeSelector.sizeSectionGuideTextStyle,
                        textDecoration = TextDecoration.Underline
                    )
                }
            }

            // The whole bordered box is one tap target for onSizeClicked. The text and arrow
            // inside have no click handlers of their own.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, Color.Black)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onSizeClicked() }
                    )
            ) {
                // The same 12 is the row's start padding and the arrow's end padding, so the
                // content sits 12dp from both sides of the border.
                val horizontalPadding = 12
                // Vertical padding is 13dp for the one-line layouts (the prompt, or amount mode)
                // and 7dp for the two-line size layout. For example, in size mode with entry 1 "M"
                // the padding is 7dp, and with entry 1 empty it is 13dp.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = horizontalPadding.dp,
                            top = if (buttonTitleInformation[1].isEmpty()) 13.dp else if (isAmountMode) 13.dp else 7.dp,
                            bottom = if (buttonTitleInformation[1].isEmpty()) 13.dp else if (isAmountMode) 13.dp else 7.dp
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // An empty second entry means no size has been chosen yet
                    if (buttonTitleInformation[1].isEmpty()) {
                        Text(
                            text = stringResource(
                                id = if (isAmountMode) {
                                    R.string.select_amount_buy_box
                                } else {
                                    R.string.size_select
                                }
                            ),
                            color = Color.Black,
                            style = ThemeSelector.largeButtonsStyle,
                            fontWeight = FontWeight.Normal
                        )
                    } else {
                        Column(verticalArrangement = Arrangement.Center) {
                            // Size mode stacks the caption from entry 0 above the detail line.
                            if (!isAmountMode) {
                                Text(
                                    text = buttonTitleInformation[0],
                                    color = Color.Black,
                                    style = ThemeSelector.smallButtonsStyle,
                                    fontWeight = FontWeight.Normal
                                )
                                Text(
                                    text = buildAnnotatedString {
                                        withStyle(
                                            style = SpanStyle(
                                                color = if (isOutOfStock) {
                                                    // The grey goes together with the strike-through, so
                                                    // an unavailable choice looks disabled.
                                                    outOfStockColor
                                                } else {
                                                    Color.Black
                                                },
                                                textDecoration = if (isOutOfStock) TextDecoration.LineThrough else TextDecoration.None
                                            )
                                        ) {
                                            // For ["Size", "M", "Regular"] this appends "M,
                                            // Regular". For ["Size", "M", ""] it appends only "M".
                                            if (buttonTitleInformation[2].isEmpty()) {
                                                append(buttonTitleInformation[1])
                                            } else {
                                                append(
                                                    "${buttonTitleInformation[1]}, ${buttonTitleInformation[2]}"
                                                )
                                            }
                                        }

                                        // This is appended outside withStyle, so it takes the
                                        // Text's black color and has no strike-through. An
                                        // out-of-stock "M" reads as a grey struck "M" followed by
                                        // " Out of Stock".
                                        if (isOutOfStock) {
                                            append(" Out of Stock")
                                        }
                                    },
                                    color = Color.Black,
                                    style = ThemeSelector.sizeDetailsTextStyle,
                                    fontWeight = FontWeight.Normal
                                )
                            } else {
                                // Amount mode shows only entry 1, in the large style, and entry 0
                                // is not read.
                                Text(
                                    text = buttonTitleInformation[1],
                                    color = Color.Black,
                                    style = ThemeSelector.largeButtonsStyle,
                                    fontWeight = FontWeight.Normal
                                )
                            }
                        }
                    }

                    // The arrow has a null contentDescription, so accessibility services treat it
                    // as decorative.
                    Icon(
                        painter = painterResource(id = R.drawable.drop_down_arrow),
                        tint = Color.Black,
                        contentDescription = null,
                        modifier = Modifier.padding(end = horizontalPadding.dp)
                    )
                }
            }
        }
    }
}

/**
 * This is the public entry point to the private padding rule below.
 */
fun sectionPadding(isPositionB: Boolean) = positionPadding(isPositionB)

/**
 * Position B gets the tighter 8.dp, and every other case gets 16.dp.
 */
private fun positionPadding(isPositionB: Boolean) = if (isPositionB) 8.dp else 16.dp

/**
 * This grey is used only on the struck-through text of an out-of-stock choice.
 */
private val outOfStockColor = Color(0xFF757575)
