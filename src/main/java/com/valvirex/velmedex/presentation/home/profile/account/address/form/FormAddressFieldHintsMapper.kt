/*
 * Supplies the hint text for each field of an address form. A non-blank value in the optional
 * FormAddressFieldHints is returned unchanged. Otherwise a string resource is read through
 * getStringOrEmpty on the weak context reference. Every getter except the phone one converts that
 * resource to sentence case. The getters share no state and cache nothing, so they can be called
 * in any order and each call reads the resource again.
 */
package com.valvirex.velmedex.presentation.home.profile.account.address.form

import android.content.Context
import com.valvirex.velmedex.R
import com.valvirex.velmedex.common.extensions.getStringOrEmpty
import com.valvirex.velmedex.presentation.home.profile.account.address.form.model.FormAddressFieldHints
import com.valvirex.velmedex.presentation.utils.extensions.CaseType
import com.valvirex.velmedex.presentation.utils.extensions.toCase
import java.lang.ref.WeakReference

/**
 * When formAddressFieldHints is left at its null default, every getter falls back to its string
 * resource.
 */
class FormAddressFieldHintsMapper(
    context: Context,
    private val formAddressFieldHints: FormAddressFieldHints? = null
) {

    /**
     * A WeakReference does not keep the Context from being garbage collected, so this mapper does
     * not hold an Activity alive.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context)

    fun getFirstNameHint(): String {
        // Three cases take the resource path: a null hints object, a null field, or a blank field
        // such as "  ". Checking the field for null first lets the compiler smart-cast it, so
        // isBlank needs no safe call.
        return if (formAddressFieldHints?.firstName == null || formAddressFieldHints.firstName.isBlank()) {
            contextRef.getStringOrEmpty(
                R.string.text_shipping_add_edit_address_first_name_hint
            ).toCase(CaseType.SENTENCE)
        } else {
            // The supplied hint keeps its own casing; only resource fallbacks pass through toCase.
            formAddressFieldHints.firstName
        }
    }

    fun getLastNameHint(): String {
        return if (formAddressFieldHints?.lastName == null || formAddressFieldHints.lastName.isBlank()) {
            contextRef.getStringOrEmpty(
                R.string.text_shipping_add_edit_address_last_name_hint
            ).toCase(CaseType.SENTENCE)
        } else {
            formAddressFieldHints.lastName
        }
    }

    fun getAddressLine1Hint(): String {
        return if (formAddressFieldHints?.addressLine1 == null || formAddressFieldHints.addressLine1.isBlank()) {
            contextRef.getStringOrEmpty(
                R.string.text_shipping_add_edit_address_address_line_1_hint
            ).toCase(CaseType.SENTENCE)
        } else {
            formAddressFieldHints.addressLine1
        }
    }

    fun getAddressLine2Hint(): String {
        return if (formAddressFieldHints?.addressLine2 == null || formAddressFieldHints.addressLine2.isBlank()) {
            contextRef.getStringOrEmpty(
                R.string.text_shipping_add_edit_address_address_line_2_hint
            ).toCase(CaseType.SENTENCE)
        } else {
            formAddressFieldHints.addressLine2
        }
    }

    fun getCityHint(): String {
        return if (formAddressFieldHints?.city == null || formAddressFieldHints.city.isBlank()) {
            contextRef.getStringOrEmpty(
                R.string.text_shipping_add_edit_address_city_hint
            ).toCase(CaseType.SENTENCE)
        } else {
            formAddressFieldHints.city
        }
    }

    fun getStateHint(): String {
        return if (formAddressFieldHints?.state == null || formAddressFieldHints.state.isBlank()) {
            contextRef.getStringOrEmpty(
                R.string.text_shipping_add_edit_address_state_hint
            ).toCase(CaseType.SENTENCE)
        } else {
            formAddressFieldHints.state
        }
    }

    fun getZipCodeHint(): String {
        return if (formAddressFieldHints?.zipCode == null || formAddressFieldHints.zipCode.isBlank()) {
            contextRef.getStringOrEmpty(
                R.string.text_shipping_add_edit_address_zip_code_hint
            ).toCase(CaseType.SENTENCE)
        } else {
            formAddressFieldHints.zipCode
        }
    }

    /**
     * Unlike the other getters, the fallback text here is used as read with no case conversion,
     * and isGap (false by default) picks between two resources. A supplied non-blank dayPhone hint
     * wins regardless of isGap.
     */
    fun getDayPhoneHint(isGap: Boolean = false): String {
        return if (formAddressFieldHints?.dayPhone == null || formAddressFieldHints.dayPhone.isBlank()) {
            if (isGap) {
                contextRef.getStringOrEmpty(R.string.text_shipping_add_edit_address_day_phone_hint_gap)
            } else {
                contextRef.getStringOrEmpty(R.string.text_shipping_add_edit_address_day_phone_hint)
            }
        } else {
            formAddressFieldHints.dayPhone
        }
    }

    fun getEmailHint(): String {
        return if (formAddressFieldHints?.email == null || formAddressFieldHints.email.isBlank()) {
            contextRef.getStringOrEmpty(
                R.string.text_shipping_add_edit_address_email_hint
            ).toCase(CaseType.SENTENCE)
        } else {
            formAddressFieldHints.email
        }
    }
}
