/*
 * Builds the text and styling for the make-a-payment screen, choosing strings and type styles from
 * the session's brand flags. getMakeAPaymentUiItemModel reads string resources through a weak
 * reference to the context. It sentence-cases most titles with the session's brand marker and
 * takes the amount, other-amount and button text from brand-specific resources. The two apply
 * methods change a TextView in place and do nothing once the context has been collected. The brand
 * is read from the session preferences on every call, so results follow the current session rather
 * than a cached value.
 */
package com.valvirex.wallet.barclays.data.card.payment.mapper

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.valvirex.wallet.barclays.R
import com.valvirex.wallet.barclays.app.presentation.card.summary.model.MakeAPaymentUiItemModel
import com.valvirex.wallet.barclays.app.presentation.extensions.getStringOrEmpty
import com.valvirex.wallet.barclays.app.presentation.utils.CaseType
import com.valvirex.wallet.barclays.app.presentation.utils.toCase
import com.valvirex.wallet.barclays.data.session.ClientSessionPreferences
import java.lang.ref.WeakReference

/**
 * This mapper class handles the changes in the make a payment UI like titles, text font,
 * text color and line spacing depending on the brand information
 */
class MakeAPaymentUiDataMapper(
    context: Context,
    private val clientSessionPreferences: ClientSessionPreferences
) {

    /**
     * The context is held weakly so this mapper never keeps it alive, and every use must cope with
     * get() returning null.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    fun getMakeAPaymentUiItemModel(): MakeAPaymentUiItemModel {
        // Six titles go through toCase with CaseType.Sentence and the brand marker. The amount,
        // other-amount and button texts come from the branded helpers without toCase, so their
        // resource text is used as written. The zero-state message reuses the add-payment-method
        // button string.
        return MakeAPaymentUiItemModel(
            currentBalanceText = contextRef.getStringOrEmpty(R.string.text_current_balance)
                .toCase(CaseType.Sentence, clientSessionPreferences.brandMarker),
            statementBalanceText = contextRef.getStringOrEmpty(R.string.text_statement_balance)
                .toCase(CaseType.Sentence, clientSessionPreferences.brandMarker),
            minimumDueText = contextRef.getStringOrEmpty(R.string.text_minimum_due)
                .toCase(CaseType.Sentence, clientSessionPreferences.brandMarker),
            subTitlePaymentDateText = contextRef.getStringOrEmpty(R.string.text_payment_date)
                .toCase(CaseType.Sentence, clientSessionPreferences.brandMarker),
            subTitlePaymentMethodText = contextRef.getStringOrEmpty(R.string.text_payment_method)
                .toCase(CaseType.Sentence, clientSessionPreferences.brandMarker),
            subTitlePaymentAmountText = getSubTitlePaymentAmountTextBranded(clientSessionPreferences),
            otherPaymentText = getOtherPaymentTextBranded(clientSessionPreferences),
            buttonAddPaymentMethodCTAText = contextRef.getStringOrEmpty(R.string.button_add_payment_method)
                .toCase(CaseType.Sentence, clientSessionPreferences.brandMarker),
            buttonPaymentCTAText = getButtonPaymentCTATextBranded(clientSessionPreferences)
        )
    }

    /**
     * Return the title for the amount section, which will vary based on the brand
     */
    private fun getSubTitlePaymentAmountTextBranded(clientSessionPreferences: ClientSessionPreferences): String {
        // When isGap is true the Gap-specific resource is chosen; every other brand shares the
        // default string.
        return if (clientSessionPreferences.isGap)
            contextRef.getStringOrEmpty(R.string.text_payment_amount_gap) else contextRef.getStringOrEmpty(R.string.text_payment_amount
        )
    }

    /**
     * Return the CTA button text, which will vary based on the brand
     */
    private fun getButtonPaymentCTATextBranded(clientSessionPreferences: ClientSessionPreferences): String {
        // The same isGap choice as for the amount title, applied to the button label.
        return if (clientSessionPreferences.isGap)
            contextRef.getStringOrEmpty(R.string.text_card_make_payment_button_gap) else contextRef.getStringOrEmpty(R.string.text_card_make_payment_button)
    }

    /**
     * Return the text of the other amount option, which will vary based on the brand
     */
    private fun getOtherPaymentTextBranded(clientSessionPreferences: ClientSessionPreferences): String {
        // The same isGap choice, applied to the label of the custom amount option.
        return if (clientSessionPreferences.isGap)
            contextRef.getStringOrEmpty(R.string.text_other_gap) else contextRef.getStringOrEmpty(R.string.text_other)
    }

    /**
     * Passing the view's current typeface keeps its font family and changes only the style: NORMAL
     * for Gap, BOLD for every other brand.
     */
    fun applySectionHeaderStyleBranded(textView: TextView) {
        // The context is not used inside the block, but a collected context still skips styling
        // entirely.
        contextRef.get()?.let {
            if (clientSessionPreferences.isGap) {
                textView.setTypeface(textView.typeface, Typeface.NORMAL)
            } else {
                textView.setTypeface(textView.typeface, Typeface.BOLD)
            }
        }
    }

    /**
     * method to apply disclaimer style
     */
    fun applyDisclaimerStyleBranded(textView: TextView) {
        // Only the Gap brand is restyled here; other brands keep whatever font, color and spacing
        // the view already has.
        contextRef.get()?.let {
            if (clientSessionPreferences.isGap) {
                textView.setTypeface(
                    ResourcesCompat.getFont(it, R.font.gap_sans_regular),
                    Typeface.NORMAL
                )
                textView.setTextColor(ContextCompat.getColor(it, R.color.gap_product_detail_grey))
                // The dimension is added as extra pixels between lines, and MULTIPLIER of 1 leaves
                // the base line height unscaled.
                textView.setLineSpacing(it.resources.getDimension(R.dimen.line_spacing_all_2), MULTIPLIER)
            }
        }
    }
}
