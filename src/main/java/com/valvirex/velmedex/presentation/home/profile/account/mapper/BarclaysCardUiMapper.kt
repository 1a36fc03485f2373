/*
 * Turns card state objects into UI items for two uses: wallet tiles through getBarclaysCards, and
 * a titled payment-method list through toBarclaysCardList. Wallet tiles put cards whose brand text
 * contains the current brand name first, and exactly one tile is flagged as the brand tile. Each
 * tile gets labels, dollar-formatted amounts and a relative due-date phrase. Payment-method
 * entries get a bold, primary-coloured spannable name. All text comes from resources through a
 * weak Context reference.
 */
package com.valvirex.velmedex.presentation.home.profile.account.mapper

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.presentation.home.profile.account.paymentmethods.model.BarclaysCardItem
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.velmedex.presentation.home.shared.model.BarclaysCardsModel
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.wallet.barclays.app.presentation.extensions.dollarFormat
import com.valvirex.common.utils.extensions.resolveAttributeColor
import com.valvirex.common.utils.providers.SpannableStringProvider
import com.valvirex.wallet.barclays.domain.card.model.BarclaysCardState
import java.lang.ref.WeakReference
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

class BarclaysCardUiMapper(context: Context, private val spannableStringProvider: SpannableStringProvider) {

    private val contextRef = WeakReference(context)

    /**
     * A null model, null cards or an empty list all give an empty result, and a single card
     * becomes the brand tile. With more cards, the list is split by isCardBrand. Example: cards
     * [X, Abc1, Abc2] with brandName "abc" give Abc1 as the brand tile, then Abc2, then X. If
     * nothing matches, the first card is the brand tile and the rest keep input order. Every tile
     * gets top margin 12.
     */
    fun getBarclaysCards(
        barclaysCardsModel: BarclaysCardsModel?,
        brandName: String
    ): List<WalletItem.BarclaysCardItem> {
        val listBarclaysCard: MutableList<WalletItem.BarclaysCardItem> = mutableListOf()
        barclaysCardsModel?.cards?.takeIf { it.isNotEmpty() }?.let { listCards ->

            when (listCards.size) {
                ONE_CARD -> {
                    listBarclaysCard.add(
                        toBarclaysCardItem(
                            listCards.first(),
                            12,
                            true
                        )
                    )
                }
                else -> {
                    // Cards of the given brand go first; the first shown card is the brand tile
                    with(
                        listCards.partition {
                            isCardBrand(
                                it.brand,
                                brandName
                            )
                        }
                    ) {
                        // partition keeps input order inside each half, so the brand tile is
                        // always the earliest matching card.
                        if (this.first.isNotEmpty()) {
                            listBarclaysCard.add(
                                toBarclaysCardItem(
                                    this.first.first(),
                                    12,
                                    true
                                )
                            )
                            // drop(FIRST_CARD) skips the card already added as the brand tile, so
                            // it is not added twice.
                            listBarclaysCard.addAll(
                                this.first.drop(FIRST_CARD).map { card ->
                                    toBarclaysCardItem(
                                        card,
                                        12
                                    )
                                }
                            )
                            listBarclaysCard.addAll(
                                this.second.map { card ->
                                    toBarclaysCardItem(
                                        card,
                                        12
                                    )
                                }
                            )
                        } else {
                            // Reached only when no card matches, so second holds every card. That
                            // list has at least two entries here, so first() cannot throw.
                            listBarclaysCard.add(
                                toBarclaysCardItem(
                                    this.second.first(),
                                    12,
                                    true
                                )
                            )
                            listBarclaysCard.addAll(
                                this.second.drop(FIRST_CARD).map { card ->
                                    toBarclaysCardItem(
                                        card,
                                        12
                                    )
                                }
                            )
                        }
                    }
                }
            }
        }

        return listBarclaysCard
    }

    /**
     * isBrandTile defaults to false, so only the explicit true calls mark a tile. The card number
     * is inserted into the last-digits template, and both amounts go through dollarFormat. All
     * titles and the button label are forced to sentence case.
     */
    private fun toBarclaysCardItem(
        barclaysCardState: BarclaysCardState,
        topMargin: Int,
        isBrandTile: Boolean = false
    ) = WalletItem.BarclaysCardItem(
        barclaysCardState.id,
        barclaysCardState.name,
        barclaysCardState.branCardIconResourceId,
        contextRef.getStringOrEmpty(R.string.text_last_digits, barclaysCardState.number),
        barclaysCardState.currentBalance.dollarFormat(),
        barclaysCardState.accountId,
        topMargin,
        isBrandTile,
        nextPayment = getDayPayment(barclaysCardState.paymentDue)?.let { it.toCase(CaseType.SENTENCE) },
        barclaysCardState.availableCredit.dollarFormat(),
        currentBalanceCTAText = contextRef.getStringOrEmpty(R.string.text_current_balance)
            .toCase(CaseType.SENTENCE),
        availableCreditCTAText = contextRef.getStringOrEmpty(
            R.string.text_account_barclays_card_available_credit
        ).toCase(CaseType.SENTENCE),
        makePaymentCTAText = contextRef.getStringOrEmpty(
            R.string.text_make_payment
        ).toCase(CaseType.SENTENCE)
    )

    /**
     * A null or empty due date gives null. Otherwise the date is parsed with DATE_FORMAT, and a
     * string in another format throws. The result is the count of whole days from today to the due
     * date. Example: 5 days ahead picks the days template with 5, 1 picks the tomorrow text, and 0
     * picks the today text.
     */
    private fun getDayPayment(paymentDue: String?): String? {
        return paymentDue?.takeIf { it.isNotEmpty() }?.let {
            val payment =
                LocalDate.parse(
                    it,
                    DateTimeFormatter.ofPattern(
                        DATE_FORMAT
                    )
                )
            val now = LocalDate.now()
            val numberDays = ChronoUnit.DAYS.between(now, payment).toInt()
            when {
                numberDays == ONE_DAY -> contextRef.getStringOrEmpty(
                    R.string.text_account_barclays_card_next_payment_tomorrow
                )
                numberDays > ONE_DAY -> contextRef.getStringOrEmpty(
                    R.string.text_account_barclays_card_next_payment_days,
                    numberDays
                )
                // A negative count, meaning a past due date, shows an empty string. That leaves
                // zero as the only value for the else branch.
                numberDays < ZERO_DAY -> EMPTY_STRING
                else -> contextRef.getStringOrEmpty(
                    R.string.text_account_barclays_card_next_payment_today
                )
            }
        }
    }

    /**
     * Case-insensitive substring test: brandName "abc" matches a card brand "ABC Rewards". An
     * empty brandName matches every card.
     */
    private fun isCardBrand(name: String, brandName: String) =
        name.contains(brandName, ignoreCase = true)

    /**
     * Null or empty input gives an empty list, so no title is shown without cards. Otherwise one
     * title item comes first, followed by one entry per card in input order, keyed by accountId.
     */
    fun toBarclaysCardList(listBarclaysCard: List<BarclaysCardState>?): List<BarclaysCardItem> {
        return listBarclaysCard?.takeIf { it.isNotEmpty() }?.let {
            val barclaysList: MutableList<BarclaysCardItem> = mutableListOf()
            barclaysList.add(
                BarclaysCardItem.BarclaysTitle(
                    contextRef.getStringOrEmpty(
                        R.string.text_payment_method_title_barclays_card
                    )
                )
            )
            barclaysList.addAll(
                it.map { card -> BarclaysCardItem.BarclaysCard(card.accountId, getNameCard(card.name)) }
            )

            barclaysList
        } ?: emptyList()
    }

    /**
     * Returns an empty SpannableString once the Context has been collected. The colour falls back
     * to NO_COLOR when the lookup yields null. The bold and colour spans both cover the whole
     * formatted string.
     */
    private fun getNameCard(nameCard: String): SpannableString {
        val context = contextRef.get() ?: return SpannableString("")

        val textColor: Int =
            contextRef.get()?.resolveAttributeColor(R.attr.colorPrimary)
                ?: NO_COLOR

        val stringText = context.getString(R.string.text_payment_method_barclays_card, nameCard)

        val name = spannableStringProvider.getSpannableString(stringText)
        name.setSpan(
            StyleSpan(Typeface.BOLD),
            START_INDEX,
            stringText.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        name.setSpan(
            ForegroundColorSpan(textColor),
            START_INDEX,
            stringText.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return name
    }
}
