/*
 * Builds the HTML text of a product card's savings popup. The order is fixed: the markdown line,
 * one line per SKU saving, the rewards line, then the bold total. Each amount goes through
 * dollarFormat into a string resource, and the lines are separated by <br>. Strings are resolved
 * through a weakly held Context.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar.mapper

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.buy.checkout.model.SkuSaving
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import java.lang.ref.WeakReference

/**
 * Prefix that sends a SKU saving to the employee-discount template instead of the code template.
 */
private const val EMPLOYEE = "Employee"

class ProductCardSavingsPopupUiMapper(context: Context) {

    private val contextRef = WeakReference(context)

    fun getHtmlDescriptionOrNull(
        markdownSavings: Double?,
        skuSavings: List<SkuSaving>,
        totalSavingsOfSku: Double?,
        rewardSavings: Double?,
    ): String? {
        // Null only when markdown, SKU savings and total are all absent. Rewards alone give null,
        // so (null, [], null, 5.0) returns null.
        if (markdownSavings == null && skuSavings.isEmpty() && totalSavingsOfSku == null) return null
        val htmlString = StringBuilder()

        markdownSavings?.let {
            appendMarkdownSavings(htmlString, it)
            breakLine(htmlString)
        }

        appendSkuSavingsAndBreakLines(htmlString, skuSavings)

        rewardSavings?.let {
            appendRewardSavings(htmlString, it)
            breakLine(htmlString)
        }

        // The total gets no trailing <br>, so it is always the last line. When it is null, the
        // text ends with the <br> of the previous line.
        totalSavingsOfSku?.let {
            appendTotalSavings(htmlString, totalSavingsOfSku)
        }

        return htmlString.toString()
    }

    private fun appendMarkdownSavings(htmlString: StringBuilder, markdownSavings: Double) {
        htmlString.append(
            contextRef.getStringOrEmpty(
                R.string.text_product_savings_tooltip_markdown,
                markdownSavings.dollarFormat()
            )
        )
    }

    private fun appendRewardSavings(htmlString: StringBuilder, rewardSavings: Double) {
        htmlString.append(
            contextRef.getStringOrEmpty(
                R.string.text_product_savings_tooltip_rewards,
                rewardSavings.dollarFormat()
            )
        )
    }

    private fun breakLine(htmlString: StringBuilder) {
        htmlString.append("<br>")
    }

    private fun appendSkuSavingsAndBreakLines(
        htmlString: StringBuilder,
        skuSavings: List<SkuSaving>
    ) {
        skuSavings.forEach { saving ->
            if (saving.displayName.startsWith(EMPLOYEE)) {
                htmlString.append(
                    contextRef.getStringOrEmpty(
                        R.string.text_product_savings_tooltip_employee_discount,
                        saving.displayName,
                        saving.amount.dollarFormat()
                    )
                )
            } else {
                htmlString.append(
                    contextRef.getStringOrEmpty(
                        R.string.text_product_savings_tooltip_code,
                        saving.code,
                        saving.amount.dollarFormat()
                    )
                )
            }
            breakLine(htmlString)
        }
    }

    private fun appendTotalSavings(
        htmlString: StringBuilder,
        totalSavings: Double
    ) {
        // The bold tags wrap the whole resolved total string.
        htmlString.append("<b>")
        htmlString.append(
            contextRef.getStringOrEmpty(
                R.string.text_product_savings_tooltip_total_savings,
                totalSavings.dollarFormat()
            )
        )
        htmlString.append("</b>")
    }
}
