/*
 * Builds an HTML-marked tooltip string listing the parts of a product's savings. buildTooltip
 * appends markdown savings, each SKU saving, reward savings and the bold total, always in that
 * order. Each of these parts except the total is followed by a <br>. The private append helpers
 * share one StringBuilder and resolve localized templates through a weak context reference.
 */
package app.banner

import android.content.Context
import app.ext.formatCurrency
import com.valvirex.velmedex.domain.home.buy.checkout.model.SkuSaving
import com.valvirex.mobile.bananarepublic.R
import extensions.WeakContextUtils
import java.lang.ref.WeakReference

/**
 * An algorithm for building a tooltip for product savings details.
 */
class SavingsTooltipBuilder(context: Context) {
    private val contextRef = WeakReference(context)

    private fun appendMarkdownSavings(stringBuilder: StringBuilder, markdownSavings: Double) {
        stringBuilder.append(
            WeakContextUtils.getFormattedStringOrEmpty(
                contextRef,
                R.string.text_product_savings_tooltip_markdown,
                markdownSavings.formatCurrency()
            )
        )
    }

    private fun appendRewardSavings(stringBuilder: StringBuilder, rewardSavings: Double) {
        stringBuilder.append(
            WeakContextUtils.getFormattedStringOrEmpty(
                contextRef,
                R.string.text_product_savings_tooltip_rewards,
                rewardSavings.formatCurrency()
            )
        )
    }

    /**
     * Entries whose display name contains Employee (case-sensitive) show that name; all others
     * show their code, and every entry ends with a line break.
     */
    private fun appendSkuSavings(stringBuilder: StringBuilder, skuSavings: List<SkuSaving>) =
        skuSavings.forEach { saving ->

            if (saving.displayName.contains("Employee")) {
                stringBuilder.append(
                    WeakContextUtils.getFormattedStringOrEmpty(
                        contextRef,
                        R.string.text_product_savings_tooltip_employee_discount,
                        saving.displayName,
                        saving.amount.formatCurrency()
                    )
                )
            } else {
                stringBuilder.append(
                    WeakContextUtils.getFormattedStringOrEmpty(
                        contextRef,
                        R.string.text_product_savings_tooltip_code,
                        saving.code,
                        saving.amount.formatCurrency()
                    )
                )
            }

            appendLineBreak(stringBuilder)
        }

    /**
     * The total is wrapped in <b> tags and, being last, gets no trailing line break.
     */
    private fun appendTotalSavings(stringBuilder: StringBuilder, totalSavings: Double) =
        stringBuilder.append("<b>").append(
            WeakContextUtils.getFormattedStringOrEmpty(
                contextRef,
                R.string.text_product_savings_tooltip_total_savings,
                totalSavings.formatCurrency()
            )
        ).append("</b>")

    private fun appendLineBreak(stringBuilder: StringBuilder) =
        stringBuilder.append("<br>")

    /**
     * Returns null only when markdown, SKU savings and total are all absent; reward savings alone
     * do not prevent null. Example: markdown 5.0, one code saving and total 8.0 give
     * markdown<br>code<br><b>total</b>.
     */
    fun buildTooltip(
        markdownSavings: Double?,
        skuSavings: List<SkuSaving>,
        totalSavingsOfSku: Double?,
        rewardSavings: Double?
    ): String? =
        if (markdownSavings == null && skuSavings.isEmpty() && totalSavingsOfSku == null) {
            null
        } else {
            with(StringBuilder()) {

                markdownSavings?.let { markdownAmount ->
                    appendMarkdownSavings(this, markdownAmount)
                    appendLineBreak(this)
                }
                appendSkuSavings(this, skuSavings)

                rewardSavings?.let { reward ->
                    appendRewardSavings(this, reward)
                    appendLineBreak(this)
                }
                totalSavingsOfSku?.let { total -> appendTotalSavings(this, total) }

                toString()
            }
        }
}
