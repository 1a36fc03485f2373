/*
 * A banner that slides down from above and fades in, shows a message with an optional close icon,
 * and slides and fades out when closed or after an optional timeout. One saveable boolean controls
 * visibility. A first effect sets it true so the enter animation plays. A timer or the close
 * button sets it false. A third effect, keyed on that boolean, waits one animation length before
 * calling onDropdownDismiss, so the caller removes the banner only after the exit animation has
 * finished.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.utils.compose.Dimen16dp as dimen16dp
import com.valvirex.velmedex.presentation.utils.compose.Dimen8dp as dimen8dp
import com.valvirex.velmedex.presentation.utils.compose.isLight
import com.valvirex.velmedex.presentation.utils.compose.RedD0 as redD0
import kotlinx.coroutines.delay

@Composable
fun DropdownMessage(
    modifier: Modifier = Modifier,
    message: String,
    showCloseButton: Boolean = true,
    dismissOn: Long = NO_AUTO_DISMISS,
    backgroundColor: Color = redD0,
    shape: Shape = RectangleShape,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge,
    animationDuration: Int = ANIMATION_DEFAULT_DURATION,
    onDropdownDismiss: () -> Unit
) {
    // Black text and icon on light backgrounds, white on dark ones, for contrast.
    val textColor = if (backgroundColor.isLight()) Color.Black else Color.White
    // The state starts false so AnimatedVisibility sees a change from false to true and animates
    // it rather than appearing at once.
    var dropdownsState by rememberSaveable { mutableStateOf(false) }

    // This runs only on first composition and turns on visibility, which starts the enter
    // transition.
    LaunchedEffect(Unit) {
        dropdownsState = true
    }

    // Auto-dismiss
    if (dismissOn > NO_AUTO_DISMISS) {
        // The timer runs only for positive values. For example, dismissOn = 3000 hides the banner
        // 3 s later. Keying on dismissOn restarts the countdown when the value changes.
        LaunchedEffect(dismissOn) {
            delay(dismissOn)
            dropdownsState = false
        }
    }

    // The state is also false on first composition, but switching it to true changes the key and
    // cancels that wait before the callback can fire.
    LaunchedEffect(dropdownsState) {
        if (!dropdownsState) {
            // With the default 400 ms, the callback fires just as the slide-out ends.
            delay(animationDuration.toLong())
            onDropdownDismiss()
        }
    }

    // Enter starts one full height above and fades in from 0.3 alpha. Exit uses the default
    // slide-out offset.
    AnimatedVisibility(
        visible = dropdownsState,
        enter = slideInVertically(animationSpec = tween(durationMillis = animationDuration)) { fullHeight ->
            -fullHeight
        }
            .plus(fadeIn(animationSpec = tween(durationMillis = animationDuration), INITIAL_ALPHA)),
        exit = slideOutVertically(animationSpec = tween(durationMillis = animationDuration))
            .plus(fadeOut(animationSpec = tween(durationMillis = animationDuration)))
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(color = backgroundColor, shape = shape)
                .padding(horizontal = dimen16dp, vertical = dimen8dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text the leftover width so long messages wrap and the close
            // button stays at the end.
            Text(
                text = message,
                modifier = Modifier.weight(1f),
                color = textColor,
                style = textStyle
            )
            if (showCloseButton) {
                // The click only hides the banner. onDropdownDismiss follows through the
                // state-keyed effect.
                IconButton(
                    onClick = {
                        dropdownsState = false
                    }
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = stringResource(id = R.string.text_close),
                        tint = textColor
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun DropdownMessagePreview() {
    // The long message shows wrapping next to the close button.
    DropdownMessage(
        message = "Select a size & length before adding to bag, Select a size & length before adding to bag",
        showCloseButton = true,
        backgroundColor = Color.Blue,
        shape = RectangleShape,
        onDropdownDismiss = {}
    )
}

/**
 * Starting opacity of the fade-in.
 */
private const val INITIAL_ALPHA: Float = 0.3f
/**
 * A dismissOn at or below this value disables auto-dismiss.
 */
private const val NO_AUTO_DISMISS = 0L
/**
 * Milliseconds, shared by both animations and the delay before the callback.
 */
private const val ANIMATION_DEFAULT_DURATION = 400
