/*
 * Models the alternative contents of a member perks bottom sheet as a closed set of data-class
 * variants, each carrying a title, so a `when` over this sealed type can be exhaustive and
 * compiler-checked.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.AnnotatedString

sealed class MemberPerksBottomSheetContent {
    abstract val title: String

    data class EarnAndRedeemBottomSheetData(
        override val title: String
    ) : MemberPerksBottomSheetContent()

    /**
     * codeValue is the only `var` here and defaults to empty; since it is part of the data class's
     * equals and hashCode, changing it after use as a map key breaks lookups.
     */
    data class ConvertToCashPointsSheetData(
        override val title: String,
        val subTitle: String,
        val description: AnnotatedString,
        val ctaText: String,
        var codeValue: String = ""
    ) : MemberPerksBottomSheetContent()

    /**
     * barcodeImage and codeUi may be null while code is always present.
     */
    data class BounceCashSheetData(
        override val title: String,
        val barcodeImage: ImageBitmap?,
        val codeUi: String?,
        val code: String,
        val instructionsWithTerms: AnnotatedString,
        val legalTerms: String,
        val copyCodeCta: String
    ) : MemberPerksBottomSheetContent()

    data class ChooseYourOwnSaleDaySheetData(
        override val title: String,
        val barcodeImage: ImageBitmap?,
        val codeUi: String?,
        val code: String,
        val instructionsWithTerms: AnnotatedString,
        val legalTerms: String,
        val copyCodeCta: String
    ) : MemberPerksBottomSheetContent()

    /**
     * Unlike the other two code-bearing variants, barcodeImage and codeUi are non-null here, and
     * there is no copy-code CTA.
     */
    data class BirthdayDiscountSheetData(
        override val title: String,
        val barcodeImage: ImageBitmap,
        val codeUi: String,
        val code: String,
        val instructionsWithTerms: AnnotatedString,
        val legalTerms: String,
    ) : MemberPerksBottomSheetContent()

    /**
     * titles is a separate list alongside the inherited title.
     */
    data class BrandExclusivesUiModel(
        override val title: String,
        val titles: List<String>,
    ) : MemberPerksBottomSheetContent()
}
