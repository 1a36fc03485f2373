/*
 * Shows a countdown to an item's drop date, as days, hours and minutes over an optional image. The
 * remaining time is worked out once from the device clock and kept in Compose state. An Android
 * CountDownTimer then rewrites that state each minute, and the text redraws from it. When the
 * timer finishes, the caller's onTimerEnd runs. If the remaining time is not positive when this
 * composes, nothing is drawn, and a tap forwards the item's first hotspot.
 */
package app.featured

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
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.mobile.bananarepublic.R
import java.util.Date

@Composable
fun CountdownTimer(item: FeaturedItem.CountdownTimerItem, onTimerEnd: () -> Unit, onClick: (Hotspot) -> Unit) {
    // remember computes the start value only on first composition, so ticks and recompositions do
    // not re-read the clock.
    var remainingMillis by remember { mutableLongStateOf(calculateRemainingMillis(item.dropDate)) }

    if (remainingMillis > 0) {
        // Started once, not on every recomposition caused by its own ticks
        DisposableEffect(Unit) {
            // The timer starts from the value held at first composition and ticks every 60000 ms,
            // so the minute shown can trail real time by up to a minute.
            val timer = object : CountDownTimer(remainingMillis, 60000L) {
                override fun onTick(millisUntilFinished: Long) {
                    remainingMillis = millisUntilFinished
                }

                override fun onFinish() {
                    onTimerEnd()
                }
            }
            timer.start()
            // Cancelling on dispose stops ticks and onTimerEnd once this leaves the composition.
            onDispose { timer.cancel() }
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = { item.hotspots?.firstOrNull()?.let(onClick) }),
            contentAlignment = Alignment.Center
        ) {
            item.imageUrl?.let {
                AsyncImage(
                    model = it,
                    contentDescription = item.contentDescription
                )
            }
            Text(
                text = stringResource(
                    R.string.countdown_timer_format,
                    remainingMillis.extractDays(),
                    remainingMillis.extractHours(),
                    remainingMillis.extractMinutes()
                ),
                color = item.fontColor?.let { Color(it) } ?: Color.Unspecified,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

@Suppress("KotlinConstantConditions")
private fun calculateRemainingMillis(dropDate: Date?): Long {
    // Stays 0 for a null date or a date not after now, which hides the whole countdown.
    var remainingMillis: Long = 0
    if (dropDate != null) {
        val now = Date()
        if (now.before(dropDate)) {
            remainingMillis = dropDate.time - now.time
        }
    }
    return remainingMillis
}

//This functions will extract the days, hours and minutes from the remainingMillis and show them on Text
private fun Long.extractDays(): Int {
    // Example: 90,061,000 ms gives 90,061,000 / 86,400,000 = 1 day, then 3,661,000 / 3,600,000 = 1
    // hour, then 61,000 / 60,000 = 1 minute.
    return (this / (1000 * 60 * 60 * 24)).toInt()
}

private fun Long.extractHours(): Int {
    return ((this % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)).toInt()
}

private fun Long.extractMinutes(): Int {
    return ((this % (1000 * 60 * 60)) / (1000 * 60)).toInt()
}
