/*
 * Inflates the progress tracker bar layout as its own child at construction; with no bind method,
 * the bar shows only what its layout defines.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.valvirex.velmedex.databinding.LayoutLoyaltyProgressTrackerBarBinding

class LoyaltyProgressTrackerBarView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding = LayoutLoyaltyProgressTrackerBarBinding.inflate(
        LayoutInflater.from(context), this, true
    )
}
