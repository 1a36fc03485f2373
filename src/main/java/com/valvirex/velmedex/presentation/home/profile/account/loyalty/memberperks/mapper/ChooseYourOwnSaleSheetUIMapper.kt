/*
 * Builds the bottom-sheet content for a single choose-your-own-sale offer by combining an
 * OfferValue's barcode, promo code, description and English legal terms with localized labels. The
 * context is held weakly, so every step must cope with a collected context: the barcode becomes
 * null and the helpers receive a null context. BarcodeGenerator renders the barcode and
 * BottomSheetUtility supplies the code label and instruction text. The mapper itself only gathers
 * these results into a ChooseYourOwnSaleDaySheetData.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.mapper

import android.content.Context

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.AnnotatedString

import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.domain.home.browse.search.model.LocaleOptions
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.BarcodeGenerator
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.BottomSheetUtility
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.model.MemberPerksBottomSheetContent
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import com.valvirex.profile.loyalty.domain.model.OfferValue

import java.lang.ref.WeakReference

class ChooseYourOwnSaleSheetUIMapper(
    context: Context,
    private val barcodeGenerator: BarcodeGenerator,
    private val bottomSheetUtility: BottomSheetUtility,
) {
    /**
     * Held weakly so the mapper does not keep the context alive; each use re-reads it with get()
     * and may see null.
     */
    private val contextRef = WeakReference(context)

    /**
     * Each field is computed independently, so a missing barcode, promo code, description or terms
     * entry blanks only that field and does not fail the whole sheet. The barcode is requested
     * only when the context is still present and the barcode string is non-null and non-empty.
     */
    fun getChooseYourOwnSaleSheetData(offerValueItem: OfferValue): MemberPerksBottomSheetContent {
        // Generate barcode bitmap if 'barcode' is not null or empty
        val barcodeImageBitmap: ImageBitmap? =
            contextRef.get()?.let { context ->
                offerValueItem.barcode?.takeIf { it.isNotEmpty() }?.let { barcode ->
                    barcodeGenerator.getCodeBitmap(context, barcode)
                }
            }

        // Fetch the 'Choose Your Own Sale' sheet title
        val title = contextRef.getStringOrEmpty(R.string.text_member_perks_cyosdl_title)

        // Receives the raw, possibly null promo code, while promoCode in the result gets the
        // empty-string fallback computed below.
        val codeLabel =
            bottomSheetUtility.getCodeUi(
                promoCode = offerValueItem.promoCode,
                context = contextRef.get(),
            )

        // Promo code value (default to empty string if null)
        val promoCodeValue = offerValueItem.promoCode.orEmpty()

        // The instruction text comes back from BottomSheetUtility as an AnnotatedString built from
        // the promo description, so the sheet can carry styled spans.
        val description: AnnotatedString =
            bottomSheetUtility.buildInstructionsWithTerms(
                instructions = offerValueItem.promoDescription,
                context = contextRef.get(),
            )

        // Retrieve English terms if available
        val description2 =
            offerValueItem.legalTerms
                ?.find { legalTerm ->
                    legalTerm.localeCode.equals(
                        LocaleOptions.EN_US.value,
                        ignoreCase = true,
                    )
                }?.text
                .orEmpty()

        // Retrieve and format the copy code button label
        val copyCode =
            contextRef
                .getStringOrEmpty(
                    R.string.text_copy_code_button,
                ).toCase(CaseType.SENTENCE)

        // Return the populated MemberPerksBottomSheetContent object
        return MemberPerksBottomSheetContent.ChooseYourOwnSaleDaySheetData(
            title = title,
            barcodeImage = barcodeImageBitmap,
            codeUi = codeLabel,
            code = promoCodeValue,
            instructionsWithTerms = description,
            legalTerms = description2,
            copyCodeCta = copyCode,
        )
    }
}
