/*
 * Copies ProgressBarValues onto a ProgressBar; a null maximum leaves the bar's existing max
 * unchanged.
 */
package app.ui.extensions

import android.widget.ProgressBar
import com.valvirex.velmedex.presentation.home.profile.wallet.model.ProgressBarValues

fun ProgressBar.applyProgressValues(progressBarValues: ProgressBarValues) {
    progressBarValues.maxValue?.let { max = it.toInt() }
    progress = progressBarValues.currentValue
}
