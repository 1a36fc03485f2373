/*
 * Copies progress values onto a ProgressBar; max is set first and left unchanged when null.
 */
package com.valvirex.velmedex.presentation.utils.extensions

import android.widget.ProgressBar

import com.valvirex.velmedex.presentation.home.profile.wallet.model.ProgressBarValues

fun ProgressBar.setProgressBarValue(progressBarValues: ProgressBarValues) {
    progressBarValues.maxValue?.let { maxValue ->
        max = maxValue
    }
    progress = progressBarValues.currentValue
}
