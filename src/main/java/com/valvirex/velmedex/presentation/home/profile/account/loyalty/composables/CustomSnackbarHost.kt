/*
 * Shows the snackbars queued in a SnackbarHostState as a full-width, 48dp-tall, square-cornered
 * card with white message text and a close button. Fonts come from the custom theme and are passed
 * into the snackbar slot given to SnackbarHost. Each time the host state shows a message, that
 * slot builds the card from the current SnackbarData. Tapping the close button dismisses that
 * snackbar, which lets the host move on to the next queued one.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen48dp as dimen48dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.theme.LocalCustomTheme
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.fonts.profile.memberPerks.memberPerksFontFamilies
import com.valvirex.velmedex.presentation.utils.compose.theme.custom.weights.profile.memberPerksFontWeights

/**
 * Callers choose the text alignment and card color, but the text and icon are always white, so
 * backgroundColor should contrast with white.
 */
@Composable
fun CustomSnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    textAlign: TextAlign = TextAlign.Start,
    backgroundColor: Color = Color.Black
) {
    // The theme's font values are read here in the composable scope and captured by the snackbar
    // lambda below.
    val theme = LocalCustomTheme.current
    val memberPerksFontFamilies = theme.memberPerksFontFamilies
    val memberPerksFontWeights = theme.memberPerksFontWeights
    // The caller's modifier applies to the host only; the card builds its own Modifier, so the
    // card stays full-width and 48dp tall whatever the caller passes.
    SnackbarHost(
        hostState = hostState,
        modifier = modifier,
        snackbar = { data: SnackbarData ->
            Card(
                modifier = Modifier
                    .height(dimen48dp)
                    .fillMaxWidth(),
                shape = RectangleShape,
                colors = CardDefaults.cardColors(
                    containerColor = backgroundColor
                )
            ) {
                // Only start padding is set, so the icon button sits against the card's end edge.
                Row(
                    modifier = Modifier
                        .padding(start = dimen16dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the message all the width the icon button leaves, so a long
                    // message cannot push the button out of the row; textAlign takes effect inside
                    // that width.
                    Text(
                        text = data.visuals.message,
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .padding(end = dimen8dp),
                        textAlign = textAlign,
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = Color.White,
                            fontFamily = memberPerksFontFamilies.customSnackbarHostFontFamily,
                            fontWeight = memberPerksFontWeights.customSnackbarHostWeight
                        )
                    )
                    // data.dismiss() ends the snackbar shown now.
                    IconButton(
                        onClick = { data.dismiss() },
                        content = {
                            Icon(
                                painter = painterResource(id = R.drawable.icons_ic_close_24),
                                contentDescription = null,
                                tint = Color.White
                            )
                        }
                    )
                }
            }
        }
    )
}
