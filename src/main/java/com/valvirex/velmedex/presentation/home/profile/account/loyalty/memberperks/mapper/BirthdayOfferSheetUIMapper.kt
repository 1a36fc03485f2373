/*
 * Turns a BirthdayOfferItem into the birthday discount bottom sheet content: a barcode image, a
 * formatted code label, and instruction text ending in a tappable terms link. The offer's title
 * and legal terms pass through unchanged. Strings and the barcode come through a weakly held
 * Context, and each call to getBirthdayDiscountSheetData builds a fresh result.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper

import android.content.Context

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle

import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.BarcodeGenerator
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.BirthdayOfferItem
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksBottomSheetContent

import java.lang.ref.WeakReference

private const val EMPTY_ANNOTATION = ""

private const val IMAGE_PLACEHOLDER = 1

private const val VIEW_TERMS_EVENT_TAG = "VIEW_TERMS_EVENT"

private const val SPACE = " "

class BirthdayOfferSheetUIMapper(
    context: Context,
    private val barcodeGenerator: BarcodeGenerator,
) {

    /**
     * Held weakly and read only through get() or the getStringOrEmpty extension, so the mapper
     * itself never keeps the Context from being collected.
     */
    private val contextRef = WeakReference(context)

    fun getBirthdayDiscountSheetData(birthdayOfferItem: BirthdayOfferItem): MemberPerksBottomSheetContent {
        // Falls back to a 1x1 placeholder when the context is gone or no barcode could be generated
        val bitmap = contextRef.get()
            ?.let { barcodeGenerator.getCodeBitmap(it,birthdayOfferItem.barCode) }
            ?: ImageBitmap(IMAGE_PLACEHOLDER, IMAGE_PLACEHOLDER)

        val codeUi = getCodeUi(birthdayOfferItem.promoCode)
        val instructionsUi = buildInstructionsWithTerms()

        return MemberPerksBottomSheetContent.BirthdayDiscountSheetData(
            title = birthdayOfferItem.title,
            barcodeImage = bitmap,
            codeUi = codeUi,
            code = birthdayOfferItem.promoCode,
            instructionsWithTerms = instructionsUi,
            legalTerms = birthdayOfferItem.legalTerms,
        )
    }

    /**
     * Formats the code label resource with promoCode as its argument; the sheet also carries the
     * raw promoCode next to this formatted label.
     */
    private fun getCodeUi(promoCode: String) = contextRef.getStringOrEmpty(
        R.string.text_code_label_birthday_discount_bottomsheet,
        promoCode
    )

    private fun buildInstructionsWithTerms(): AnnotatedString {
        val instructions = contextRef.getStringOrEmpty(R.string.text_code_description_birthday_discount_bottomsheet)
        val viewTerms = contextRef.getStringOrEmpty(R.string.text_view_terms)

        return buildAnnotatedString {
            append(instructions)
            append(SPACE)
            // The tag marks the range from here to pop(), which covers only the styled terms text.
            // A click handler that looks up VIEW_TERMS_EVENT_TAG by offset therefore reacts to the
            // link and not to the instructions before it.
            pushStringAnnotation(VIEW_TERMS_EVENT_TAG, EMPTY_ANNOTATION)
            withStyle(
                style = SpanStyle(
                    color = Color.Black,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append(viewTerms)
            }
            // Closes the annotation pushed above, so the tagged range ends exactly where the
            // underlined text ends.
            pop()
        }
    }
}
