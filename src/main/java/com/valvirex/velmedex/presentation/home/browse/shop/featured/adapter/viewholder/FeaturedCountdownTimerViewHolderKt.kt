/*
 * Renders a countdown to an item's drop date. The remaining time is computed on first composition,
 * and a CountDownTimer writes each tick into state, which recomposes the days, hours and minutes
 * text. Nothing is drawn when the drop date is missing or already past. onTimerEnd fires when the
 * timer finishes, and a tap anywhere on the box forwards the first hotspot.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import android.os.CountDownTimer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import coil.compose.AsyncImage
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import java.util.Date

@Composable
fun TimerAppComponentMiddle(
    item: FeaturedItem.CountdownTimerItem,
    onTimerEnd: () -> Unit,
    onClick: (Hotspot) -> Unit,
) {
    // remember has no key, so this value is computed once per composition and is not recomputed if
    // item changes while the composable stays composed.
    var remainingTime by remember { mutableLongStateOf(getRemainingTimeInMillis(item.dropDate)) }

    // Zero covers a null, past or current drop date, and in that case neither the timer nor any UI
    // is created.
    if (remainingTime > NO_TIME) {
        // Start a single timer for this composition and cancel it when it leaves
        DisposableEffect(Unit) {
            // The timer starts from the remaining time at the moment the effect runs and ticks
            // once a minute; the Unit key keeps tick-driven recompositions from restarting it.
            val timer = object : CountDownTimer(remainingTime, MINUTE_IN_MILLISECONDS) {
                override fun onTick(millisUntilFinished: Long) {
                    remainingTime = millisUntilFinished
                }
                override fun onFinish() { onTimerEnd() }
            }.start()
            onDispose { timer.cancel() }
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Only the first hotspot is used, and a null or empty list makes the tap do
                    // nothing.
                    item.hotspots?.getOrNull(0)?.let { onClick(it) }
                },
            contentAlignment = Alignment.Center,
        ) {
            item.imageUrl?.let {
                AsyncImage(
                    model = it,
                    contentDescription = item.contentDescription,
                )
            }
            Text(
                text = stringResource(
                    R.string.countdown_timer_format,
                    getDays(remainingTime),
                    getHours(remainingTime),
                    getMinutes(remainingTime),
                ),
                color = item.fontColor?.let { Color(it.toInt()) } ?: Color.Unspecified,
                style = MaterialTheme.typography.headlineSmall,
            )
        }
    }
}

private const val DAY_IN_MILLISECONDS = 24 * 60 * 60 * 1000L
private const val HOUR_IN_MILLISECONDS = 60 * 60 * 1000L
private const val MINUTE_IN_MILLISECONDS = 60 * 1000L
private const val NO_TIME = 0L

/**
 * Returns 0 for a null date or one that is not after now, which hides the countdown.
 */
private fun getRemainingTimeInMillis(dropDate: Date?): Long {
    val now = Date()
    return if (dropDate != null && now.before(dropDate)) dropDate.time - now.time else 0L
}

/**
 * Example: 90,061,000 ms gives 1 day, then 3,661,000 ms left gives 1 hour, then 61,000 ms gives 1
 * minute; seconds are truncated, so 59 s shows as 0 minutes.
 */
private fun getDays(millis: Long) = (millis / DAY_IN_MILLISECONDS).toInt()
private fun getHours(millis: Long) = ((millis % DAY_IN_MILLISECONDS) / HOUR_IN_MILLISECONDS).toInt()
private fun getMinutes(millis: Long) = ((millis % HOUR_IN_MILLISECONDS) / MINUTE_IN_MILLISECONDS).toInt()
