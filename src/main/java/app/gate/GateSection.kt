/*
 * Draws a bordered gate card whose spacing, border colour, icon and controls all come from
 * predicates read off a GateSectionModel each time it composes, with no state kept here. The title
 * row is always shown. A lock or unlock icon, a full-width setup button and a tappable apply-card
 * line each appear only when their own predicate holds. Taps go back to the caller through two
 * callbacks that default to no-ops, so a caller that passes neither gets controls that do nothing.
 */
package app.gate

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.valvirex.mobile.bananarepublic.R

import designsystem.AppText

/**
 * Bordered gate card: an optional lock icon next to the title, an optional action button
 * and an optional apply-card link.
 */
@Composable
fun GateSection(
        model: GateSectionModel,
        onPrimaryAction: () -> Unit = {},
        onSecondaryAction: () -> Unit = {}
) {
    // Padding comes before border in the chain, so the border is drawn inside the 6.dp side inset.
    // The vertical inset is 0.dp when isActionable is true and 8.dp otherwise. The border is black
    // only when isUnlocked is true. The corner radius is the same cornerRadius() value the button
    // uses, so both shapes match.
    Box(
            modifier = Modifier
                    .padding(
                            horizontal = 6.dp,
                            vertical = if (model.isActionable()) 0.dp else 8.dp
                    )
                    .border(
                            width = 1.dp,
                            color = if (model.isUnlocked()) Color.Black else Color.White,
                            shape = RoundedCornerShape(model.cornerRadius().dp)
                    )
    ) {
        // This follows the outer rule: 16.dp vertical padding only when the card is not
        // actionable, so an actionable card's content sits flush with its top and bottom border.
        Column(
                modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = if (model.isActionable()) 0.dp else 16.dp
                )
        ) {
            Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
            ) {
                // The icon and title share this inner row, so the outer full-width row centres
                // them as one group rather than spreading them apart.
                Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                ) {
                    // Whether the icon shows depends on isAccessible, but which drawable it uses
                    // depends on isEligibleForUpgrade, so a change to either state must take both
                    // predicates into account.
                    if (model.isAccessible()) {
                        // Top alignment keeps the 16.dp icon level with the first line when the
                        // title wraps to two lines, instead of centring it between them.
                        Box(
                                modifier = Modifier
                                        .size(16.dp)
                                        .align(Alignment.Top),
                                contentAlignment = Alignment.Center
                        ) {
                            // The content description is "Lock" for both drawables.
                            Icon(
                                    painter = painterResource(
                                            id = if (model.isEligibleForUpgrade()) {
                                                R.drawable.ic_unlock // unlocked state drawable
                                            } else {
                                                R.drawable.ic_lock // locked state drawable
                                            }
                                    ),
                                    contentDescription = "Lock"
                            )
                        }
                        // The 2.dp gap is added only alongside the icon, so a title without an
                        // icon stays exactly centred.
                        Spacer(modifier = Modifier.width(2.dp))
                    }
                    AppText(
                            text = model.titleLabel(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            lineHeight = 17.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                    )
                }
            }
            if (model.needsAccountSetup()) {
                Spacer(modifier = Modifier.height(16.dp))
                // needsAccountCreation is read inside the click lambda, so it is checked at tap
                // time. For example, with needsAccountSetup true and needsAccountCreation false, a
                // tap calls onSecondaryAction.
                Button(
                        onClick = {
                            if (model.needsAccountCreation()) {
                                onPrimaryAction()
                            } else {
                                onSecondaryAction()
                            }
                        },
                        modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp),
                        colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.primary
                        ),
                        shape = RoundedCornerShape(model.cornerRadius().dp)
                ) {
                    Text(
                            text = model.buttonLabel(),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                    )
                }
            }
            if (model.canApplyForCard()) {
                Spacer(modifier = Modifier.height(12.dp))
                // This line calls the same onSecondaryAction as the button's else branch, so the
                // callback alone does not tell the caller which control was tapped.
                Text(
                        text = stringResource(id = R.string.gated_apply_card),
                        modifier = Modifier.fillMaxWidth().clickable { onSecondaryAction() },
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                )
            }
        }
    }
}
