/*
 * Binds a text input field of the review form and reports every edit as a copy of the field
 * holding the trimmed text. bind sets the form view's input type, hint, label, key and length
 * limit, and hooks up the change listener. It then prefills and marks errors in one of three ways:
 * keys containing "email", keys containing "name", and all other keys. For email and name keys a
 * saved value wins; if there is none, the passed email or first name is filled in and the box is
 * locked. isNextTextBox sets the keyboard action last.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.writereview.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemWriteReviewFormEditTextBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.ui.view.CustomSimpleFormView

/**
 * Keys are matched by substring. The email check runs before NAME, so a key that contains both
 * words takes the email branch.
 */
private const val EMAIL: String = "email"
private const val NAME: String = "name"
private const val BLANK: String = ""

class EdiTextViewHolder(
    private val binding: ItemWriteReviewFormEditTextBinding,
    private val isExpandable: Boolean,
    private val OnEditTextListener: (WriteReviewField) -> Unit
) :
    RecyclerView.ViewHolder(binding.root),
    CustomSimpleFormView.OnEditTextChangeListener {

    /**
     * Set in bind and read in afterTextChanged, so edits are reported against the most recently
     * bound field.
     */
    private lateinit var item: WriteReviewField
    fun bind(
        item: WriteReviewField,
        firstName: String?,
        email: String?,
        isNextTextBox: Boolean
    ) {
        this.item = item
        if (BrandManager.INSTANCE.getCurrentBrand() == Brand.Athleta) {
            // The third color argument comes from getHintTextColor. Other brands keep the view's
            // default colors and theme.
            binding.formView.setViewsColor(R.color.default_color, R.color.default_color, getHintTextColor(), R.color.default_color, R.color.default_color)
            binding.formView.setThemeforViews()
        }
        binding.formView.setAnswerType(getAnswerType(item.answerType))
        // helperText is used as the hint, and label is the fallback when it is null.
        binding.formView.setHint(item.helperText ?: item.label)
        binding.formView.setLabel(item.label, item.required)
        binding.formView.setKey(item.key ?: BLANK)
        binding.formView.setMaxCharCount(item.maxLength, isExpandable, item.key ?: BLANK)

        binding.formView.invokeEditTextListener()
        // Registered again on every bind so a recycled view reports edits to this holder.
        binding.formView.setOnEditTextChangedListener(this)

        if (item.key?.contains(EMAIL) == true) {
            when {
                // A saved value takes priority and stays editable. The cast throws
                // ClassCastException if the value is not a String.
                item.value != null -> {
                    binding.formView.setPrefillText(item.value as String)
                }

                // Used only when nothing is saved. The passed email is filled in and the box is
                // locked.
                email != null -> {
                    binding.formView.setPrefillText(email)
                    binding.formView.disableEditText()
                }
            }
            // The field-level email message is set for every email key, with or without a submit
            // error.
            binding.formView.setFieldErrorMessage(binding.formView.context.getString(R.string.review_form_error_email))
            if (item.errorMessage != null) {
                // On a submit error the box is cleared whenever an email was passed, even if the
                // text came from a saved value.
                if (email != null) binding.formView.clearEditText()
                binding.formView.setSubmitErrorMessage(
                    binding.formView.context.getString(R.string.review_form_error_email)
                )
            }
        } else if (item.key?.contains(NAME) == true) {
            when {
                item.value != null -> {
                    binding.formView.setPrefillText(item.value as String)
                }

                firstName != null -> {
                    binding.formView.setPrefillText(firstName)
                    binding.formView.disableEditText()
                }
            }
            if (item.errorMessage != null) {
                // As in the email branch, clearing depends on the passed value, here firstName.
                // The generic message is then shown.
                if (firstName != null) binding.formView.clearEditText()
                binding.formView.setSubmitErrorMessage(
                    binding.formView.context.getString(R.string.review_form_generic)
                )
            }
        } else {
            // Any other key, including a null key, is filled only from a saved value and is never
            // locked.
            item.value?.let { binding.formView.setPrefillText(it as String) }
            if (item.errorMessage != null) {
                binding.formView.setSubmitErrorMessage(
                    binding.formView.context.getString(R.string.review_form_generic)
                )
            }
        }
        binding.formView.setImeAction(isNextTextBox)
    }
    /**
     * A null or unknown answer type falls back to TEXT, the same as "text".
     */
    private fun getAnswerType(answerType: String?): CustomSimpleFormView.FormFieldType {
        return when (answerType) {
            "numeric" -> CustomSimpleFormView.FormFieldType.NUMERIC
            "text" -> CustomSimpleFormView.FormFieldType.TEXT
            "email" -> CustomSimpleFormView.FormFieldType.EMAIL
            else -> {
                CustomSimpleFormView.FormFieldType.TEXT
            }
        }
    }

    /**
     * Returns a color resource id, which bind passes as the hint color.
     */
    private fun getHintTextColor(): Int {
        return if (BrandManager.INSTANCE.getCurrentBrand() == Brand.Athleta) {
            R.color.athleta_neutral_color
        } else {
            R.color.gp_neutral
        }
    }

    /**
     * Each change sends a new copy with trimmed text, so " Ann " becomes "Ann". The stored item is
     * never updated, so every edit is copied from the field as it was bound.
     */
    override fun afterTextChanged(value: String) {
        OnEditTextListener(item.copy(value = value.trim()))
    }
}
