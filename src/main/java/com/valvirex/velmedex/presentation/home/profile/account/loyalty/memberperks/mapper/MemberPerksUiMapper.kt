/*
 * Assembles the member-perks screen model from customer offers, customer info, brand and
 * bounce-back offers, and exposes the entry points that build each bottom sheet.
 * toMemberPerksUiModel pulls the birthday values out of the offer list, passes the cash offers to
 * the bounce-back mapper, resolves brand-specific texts and the background, and decides whether
 * the level-up section appears. Most sheet builders delegate to the injected per-section mappers,
 * while the expired bonus cash and earn-and-redeem sheets are built here. All string lookups go
 * through one weakly held context, so results may be empty or null once that context is gone.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper

import android.content.Context

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.framework.profile.wallet.WalletFeatureFlagsHelper
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.BrandBackgroundProvider
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.mapper.LevelUpToCardMemberUIMapper
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.BirthDayOffersUiModel
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.BirthdayOfferItem
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksBottomSheetContent
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksUiModel
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.velmedex.presentation.utils.texts.getBrandedTextFromCamelCase
import com.valvirex.profile.loyalty.domain.model.BouncebackOffer
import com.valvirex.profile.loyalty.domain.model.BouncebackOfferUI
import com.valvirex.profile.loyalty.domain.model.CustomerInfo
import com.valvirex.profile.loyalty.domain.model.CustomerOffer
import com.valvirex.profile.loyalty.domain.model.OfferValue

import java.lang.ref.WeakReference

/**
 * Both this value and BIRTHDAY_OFFERS are accepted as birthday offer types when filtering customer
 * offers.
 */
const val BIRTHDAY_OFFER_TYPE = "BIRTHDAY"
const val BIRTHDAY_OFFERS = "BIRTHDAY_OFFERS"

/**
 * Only the first customer offer with this type supplies cash offer values to the bounce-back
 * mapper.
 */
private const val CASH_OFFERS = "CASH_OFFERS"

private const val SPACE = " "

/**
 * Tag attached to the terms label in the expired bonus cash description, so the tagged range can
 * be located later; its annotation value is EMPTY_STRING.
 */
private const val VIEW_TERMS_EVENT_TAG = "VIEW_TERMS_EVENT"

const val EMPTY_STRING = ""

class MemberPerksUiMapper(
    context: Context,
    private val levelUpToCardMemberUIMapper: LevelUpToCardMemberUIMapper,
    private val walletFeatureFlagsHelper: WalletFeatureFlagsHelper,
    private val birthdayOfferSheetUIMapper: BirthdayOfferSheetUIMapper,
    private val brandExclusivesUIMapper: BrandExclusivesUIMapper,
    private val otherBenefitsUiMapper: OtherBenefitsUiMapper,
    private val chooseYourOwnSaleSheetUIMapper: ChooseYourOwnSaleSheetUIMapper,
    private val bounceBackOffersUIMapper: BounceBackOffersUIMapper,
    private val brandBackgroundProvider: BrandBackgroundProvider,
    private val memberPerksHelper: MemberPerksHelper,
) {
    /**
     * The same weak reference is handed out by getContextRef, and every lookup here sees null once
     * the context is collected.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    fun toMemberPerksUiModel(
        customerOffers: List<CustomerOffer>?,
        customerInfo: CustomerInfo?,
        brand: Brand,
        bounceBackOffers: List<BouncebackOffer>?,
    ): MemberPerksUiModel {
        // Offer values from every birthday-typed offer are merged into one list, so two birthday
        // offers holding one and two values give three entries. A null offer list or a null
        // offerValue contributes nothing.
        val birthdayOffer: List<OfferValue> =
            customerOffers
                ?.filter { customerOffer ->
                    customerOffer.offerType == BIRTHDAY_OFFER_TYPE ||
                        customerOffer.offerType == BIRTHDAY_OFFERS
                }?.flatMap { birthdayOffer -> birthdayOffer.offerValue.orEmpty() } ?: listOf()
        val birthdayOffersUiModel =
            toBirthDayOffersUiModel(
                birthdayOffer,
                customerInfo?.dateOfBirth,
                brand,
            )

        val cashOffers = getCashOffer(customerOffers)

        val optionImageCardText =
            getImageCardTitleFormattedText(
                textResId = R.string.text_member_perks_option,
                brand = brand,
            )
        val optionCTA =
            getFormattedText(
                textResId = R.string.text_member_perks_subtitle,
                brand = brand,
            )

        val backgroundImage = brandBackgroundProvider.memberPerksBackgroundIdentifier(brand)

        // The level-up section is null, and so absent, unless shouldShowLevelUpToCardMemberSection
        // passes.
        val levelUpSection =
            if (shouldShowLevelUpToCardMemberSection(customerInfo)) {
                levelUpToCardMemberUIMapper.toLevelUpToCardMemberUiModel(brand)
            } else {
                null
            }
        val otherBenefitsModel = otherBenefitsUiMapper.toOtherBenefitsUiModel(customerOffers)
        // Bounce-back offers are mapped together with the cash offer values, which are null when
        // no CASH_OFFERS entry exists.
        val bounceBackOffersUiModel =
            bounceBackOffersUIMapper.toBouncebackOffersUiModel(bounceBackOffers, cashOffers)

        return MemberPerksUiModel(
            imageTitle = optionImageCardText,
            background = backgroundImage,
            imageSubTitle = optionCTA,
            birthDayOffers = birthdayOffersUiModel,
            levelUpToCardMemberUiModel = levelUpSection,
            otherBenefits = otherBenefitsModel,
            bounceBackOffersUiModel = bounceBackOffersUiModel,
        )
    }

    /**
     * Requires a non-null customerInfo with no error, the card-acquisition flag not disabled, and
     * isCardHolder exactly false. A null customerInfo or a null isCardHolder fails the last check,
     * so the section stays hidden.
     */
    private fun shouldShowLevelUpToCardMemberSection(customerInfo: CustomerInfo?): Boolean =
        customerInfo?.error == null &&
            !walletFeatureFlagsHelper.isBarclaysCardAcquisitionDisabled &&
            customerInfo?.isCardHolder == false

    /**
     * There are three outcomes. The result is null when the context is gone, a single add-birthday
     * prompt when no date of birth is known (even if birthday offers exist), and otherwise one
     * item per birthday offer, or null when there are none.
     */
    private fun toBirthDayOffersUiModel(
        birthdayOffer: List<OfferValue>,
        dateOfBirth: String?,
        brand: Brand,
    ): BirthDayOffersUiModel? {
        val context = contextRef.get() ?: return null
        if (dateOfBirth.isNullOrEmpty()) {
            val descriptionTxt = getFormattedText(R.string.text_member_perks_birthday_offers_without_offers, brand)
            // Single prompt item asking the customer to add a birthday
            val tellUsTitle = getFormattedText(R.string.text_member_perks_tell_us_birthday, brand)
            // Unlike the other texts here, this one is read from the resolved context directly and
            // is not brand-formatted.
            val tellUsDescription = context.getString(R.string.text_member_perks_description_tell_us_birthday)
            val addBirthdayLabel = getFormattedText(R.string.text_member_perks_add_birthday, brand)
            // The trailing true is set only on this prompt item; the offer items built below leave
            // that parameter unset.
            val offerValueDOB =
                listOf(
                    BirthdayOfferItem(
                        tellUsTitle,
                        tellUsDescription,
                        "",
                        addBirthdayLabel,
                        "",
                        "",
                        "",
                        "",
                        true,
                    ),
                )
            return BirthDayOffersUiModel(descriptionTxt, offerValueDOB)
        }

        // A known birthday with no offers hides the birthday section entirely.
        if (birthdayOffer.isEmpty()) return null

        // Each item takes only the first applicable brand and the first legal term's text, falling
        // back to empty strings. Its date range is empty when either date fails to parse.
        val offerItems =
            birthdayOffer.map { item ->
                BirthdayOfferItem(
                    title = item.promoName.orEmpty(),
                    description = item.promoDescription.orEmpty(),
                    availableDates =
                        memberPerksHelper.formatAvailableRange(
                            startIso = item.startDate,
                            endIso = item.expirationDate,
                        ),
                    textLink =
                        contextRef.getStringOrEmpty(
                            R.string.text_member_perks_view_code,
                        ),
                    barCode = item.barcode.orEmpty(),
                    promoCode = item.promoCode.orEmpty(),
                    applicableBrands =
                        item.applicableBrands.orEmpty().firstOrNull().orEmpty(),
                    legalTerms = item.legalTerms?.firstOrNull()?.text.orEmpty(),
                )
            }
        // The item count is the format argument, so three offers pass 3 into the birthday offers
        // string.
        val descriptionTxt =
            contextRef.getStringOrEmpty(
                R.string.text_member_perks_birthday_offers,
                offerItems.size,
            )
        return BirthDayOffersUiModel(descriptionTxt, offerItems)
    }

    /**
     * This and the sheet builders that follow delegate to the section mappers without adding logic
     * of their own.
     */
    fun getBirthdayDiscountSheetData(birthdayOfferItem: BirthdayOfferItem): MemberPerksBottomSheetContent = birthdayOfferSheetUIMapper.getBirthdayDiscountSheetData(birthdayOfferItem)

    fun getChooseYourOwnSaleDayItemSheetData(offerValueItem: OfferValue): MemberPerksBottomSheetContent = chooseYourOwnSaleSheetUIMapper.getChooseYourOwnSaleSheetData(offerValueItem)

    fun getBounceCashItemSheetData(bouncebackOffer: BouncebackOfferUI): MemberPerksBottomSheetContent = bounceBackOffersUIMapper.getBounceCashItemSheetData(bouncebackOffer)

    fun getBrandExclusivesSheetData(): MemberPerksBottomSheetContent = brandExclusivesUIMapper.toBrandExclusivesUiModel()

    /**
     * Returns the same weak reference this mapper uses, not a new one.
     */
    fun getContextRef(): WeakReference<Context> = contextRef

    /**
     * The convert-points title string fills both title and sheetTitle.
     */
    fun getExpiredBonusCashItem(): MemberPerksBottomSheetContent =
        MemberPerksBottomSheetContent.ConvertToCashPointsSheetData(
            title = contextRef.getStringOrEmpty(R.string.text_convert_points_bottom_sheet_title),
            subTitle = contextRef.getStringOrEmpty(R.string.text_convert_points_bottom_sheet_subtitle),
            description = buildInstructionsWithTerms(),
            ctaText = contextRef.getStringOrEmpty(R.string.text_convert_points_bottom_sheet_title),
        )

    /**
     * Appends the instructions, a space and then the terms label, underlined in black and wrapped
     * in a VIEW_TERMS_EVENT_TAG annotation.
     */
    private fun buildInstructionsWithTerms(): AnnotatedString {
        val instructions =
            contextRef.getStringOrEmpty(
                R.string.text_code_description_convert_expired_bonus_cash_bottomsheet,
            )
        val termsLabel = contextRef.getStringOrEmpty(R.string.text_view_terms)
        return buildAnnotatedString {
            append(instructions)
            append(SPACE)
            // The annotation opened here spans only the styled terms label because pop() closes it
            // right after; withStyle closes its own style.
            pushStringAnnotation(tag = VIEW_TERMS_EVENT_TAG, annotation = EMPTY_STRING)
            withStyle(
                style =
                    SpanStyle(
                        color = Color.Black,
                        textDecoration = TextDecoration.Underline,
                    ),
            ) { append(termsLabel) }
            pop()
        }
    }

    /**
     * Reads the resource string and applies brand formatting through getBrandedTextFromCamelCase.
     */
    private fun getFormattedText(
        textResId: Int,
        brand: Brand,
    ): String =
        getBrandedTextFromCamelCase(
            contextRef.getStringOrEmpty(
                textResId,
            ),
            brand,
        )

    /**
     * Only one brand value converts the text to sentence case; every other brand keeps the
     * resource text as written.
     */
    private fun getImageCardTitleFormattedText(
        textResId: Int,
        brand: Brand,
    ): String {
        val text = contextRef.getStringOrEmpty(textResId)
        return if (brand == Brand.GAP) {
            text.toCase(CaseType.SENTENCE)
        } else {
            text
        }
    }

    fun getEarnAndRedeemBottomSheetData(): MemberPerksBottomSheetContent =
        MemberPerksBottomSheetContent.EarnAndRedeemBottomSheetData(
            title = contextRef.getStringOrEmpty(R.string.text_member_perks_earn_and_redeem_title),
        )

    /**
     * Returns null when the offer list is null or has no CASH_OFFERS entry, and any matching
     * offers after the first are ignored.
     */
    private fun getCashOffer(customerOffers: List<CustomerOffer>?): List<OfferValue>? = customerOffers?.find { it.offerType == CASH_OFFERS }?.offerValue
}
