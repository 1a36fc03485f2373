/*
 * Builds an installment message for a bag total as a currency string, with the ic_afterpay_logo
 * and ic_afterpay_info drawables placed inline as drawable spans. bind chooses the layout from the
 * MitaRoState. In the below-threshold state the logo comes first and the minimum-amount text
 * follows. In the between-threshold state the text comes first, from messageId or a default
 * string, and the logo follows. HideMitaRo hides the whole view. In both visible states an info
 * icon ends the text, a content description and a custom accessibility action are set, and the
 * click listener is attached in every state.
 */
package com.valvirex.velmedex.presentation.home.shared.view

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.valvirex.velmedex.databinding.ViewAfterpayBinding
import com.valvirex.velmedex.domain.home.shared.buy.model.MitaRoState
import com.valvirex.common.ui.viewutils.DrawableSpan
import com.valvirex.mobile.bananarepublic.R
import app.ui.extensions2.setCustomAccessibilityAction
import app.ext.formatCurrency
import app.ext.setDebouncedClickListener

class MitaRoView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val binding =
        ViewAfterpayBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

    /**
     * Returns the same builder after adding one space, the character that the next drawable span
     * replaces.
     */
    private fun appendSpace(sb: SpannableStringBuilder): SpannableStringBuilder {
        return sb.append(" ")
    }

    private fun formatString(resourceId: Int, value: String): String {
        return context.getString(resourceId, value)
    }

    private fun setBetweenThresholdInfo(installmentValue: Double, messageId: Int) {
        // A messageId of 0, which is bind's default, selects the default between-range string.
        val id = if (messageId == 0) R.string.text_my_bag_totals_afterpay_between_range else messageId
        val formattedString = formatString(id, installmentValue.formatCurrency())
        val sb = SpannableStringBuilder()
        sb.append(formattedString)
        // The logo span covers the space appended right after the formatted text
        appendLogoSpan(sb, formattedString.length, formattedString.length + 1)
        setAfterpayInfo(sb)
        val afterpayTextView = binding.afterpayText

        afterpayTextView.text = sb
        // The description is the message, then a space, then the accessibility brand label.
        afterpayTextView.contentDescription = sb.append(" ").append(
            afterpayTextView.context.getString(R.string.text_accessibility_afterpay)
        )

        val actionLabel = afterpayTextView.context.getString(R.string.accessibility_action_open_link)
        afterpayTextView.setCustomAccessibilityAction(actionLabel)
    }

    /**
     * The caller's start and end must cover the space appended here. For example, the
     * below-threshold case passes 0..1 on an empty builder, and the between case passes text
     * length to text length plus one.
     */
    private fun appendLogoSpan(spannable: SpannableStringBuilder, start: Int, end: Int) {
        val logo = ContextCompat.getDrawable(context, R.drawable.ic_afterpay_logo)
        logo?.setBounds(0, 0, logo.intrinsicWidth, logo.intrinsicHeight)
        val logoSpan = logo?.let { drawable -> DrawableSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE) }
        appendSpace(spannable)
        spannable.setSpan(logoSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun setAfterpayInfo(sb: SpannableStringBuilder) {
        val info = ContextCompat.getDrawable(context, R.drawable.ic_afterpay_info)
        info?.setBounds(0, 0, info.intrinsicWidth, info.intrinsicHeight)
        val infoSpan = info?.let { DrawableSpan(it, DynamicDrawableSpan.ALIGN_BASELINE) }
        appendSpace(sb)
        // Covers only the final character, the space just appended; a 20-character builder grows
        // to 21 and gets the span over 20..21.
        sb.setSpan(infoSpan, sb.length - 1, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun setAfterpayMinimumThresholdView(minimumThresholdValue: Double) {
        val formattedString = formatString(
            R.string.text_my_bag_totals_afterpay_below_threshold,
            minimumThresholdValue.formatCurrency()
        )
        val sb = SpannableStringBuilder()
        // The logo is spanned on the still-empty builder, so the message text follows the logo.
        appendLogoSpan(sb, 0, 1)
        sb.append(formattedString)
        setAfterpayInfo(sb)
        val afterpayTextView = binding.afterpayText
        afterpayTextView.apply {
            text = sb
            // Here the accessibility label comes before the message, the reverse of the
            // between-threshold order.
            this.contentDescription =
                "${afterpayTextView.context.getString(R.string.text_accessibility_afterpay)} $sb"
            val actionLabel = afterpayTextView.context.getString(R.string.accessibility_action_open_link)
            afterpayTextView.setCustomAccessibilityAction(actionLabel)
        }
    }

    fun bind(
        mitaRoState: MitaRoState,
        onMitaRoClick: () -> Unit,
        messageId: Int = 0
    ) {
        when (mitaRoState) {
            is MitaRoState.MitaRoBelowThreshold -> {
                binding.root.visibility = VISIBLE
                setAfterpayMinimumThresholdView(mitaRoState.minThreshold)
            }
            is MitaRoState.HideMitaRo -> {
                binding.root.visibility = GONE
            }
            is MitaRoState.MitaRoBetweenThreshold -> {
                binding.root.visibility = VISIBLE
                setBetweenThresholdInfo(mitaRoState.installment, messageId)
            }
        }
        // The listener is set for every state, including HideMitaRo.
        binding.afterpayText.setDebouncedClickListener { onMitaRoClick() }
    }
}
