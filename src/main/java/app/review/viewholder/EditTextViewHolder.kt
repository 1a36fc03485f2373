/*
 * Binds one free-text review question to a form view and reports every text change as a trimmed
 * copy of the field. The field's answer type sets the input kind, and its key picks the prefill
 * and error behaviour. Keys containing "email" or "name" fall back to the email or firstName
 * passed to bind when no answer is stored, and those prefills are marked. setImeAction receives
 * whether another text box follows.
 */
package app.review.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemWriteReviewFormEditTextBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField
import com.valvirex.common.ui.view.CustomSimpleFormView
import com.valvirex.mobile.bananarepublic.R
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig

class EditTextViewHolder(
    private val binding: ItemWriteReviewFormEditTextBinding,
    private val isExpandable: Boolean,
    private val OnEditTextListener: (WriteReviewField) -> Unit,
) : RecyclerView.ViewHolder(binding.root), CustomSimpleFormView.OnEditTextChangedListener {

    private lateinit var item: WriteReviewField

    /**
     * Maps the field's answerType string: "numeric", "text" and "email" map directly, and null or
     * any other string falls back to TEXT.
     */
    private val answerType: CustomSimpleFormView.AnswerType
        get() {
            val fieldAnswerType = item.answerType
            return when (fieldAnswerType) {
                "numeric" -> CustomSimpleFormView.AnswerType.NUMERIC
                "text" -> CustomSimpleFormView.AnswerType.TEXT
                "email" -> CustomSimpleFormView.AnswerType.EMAIL
                else -> CustomSimpleFormView.AnswerType.TEXT
            }
        }

    /**
     * Read on each access, so it follows the configured brand; it feeds setFieldColors only in the
     * branded case.
     */
    private val neutralColor: Int
        get() = if (BrandConfig.getInstance().brand == Brand.Athleta) {
            R.color.athleta_neutral_color
        } else {
            R.color.gp_neutral
        }

    fun bind(
        item: WriteReviewField,
        firstName: String?,
        email: String?,
        isNextTextBox: Boolean,
    ) {
        this.item = item
        binding.formView.apply {
            if (BrandConfig.getInstance().brand == Brand.Athleta) {
                setFieldColors(
                    R.color.default_color,
                    R.color.default_color,
                    neutralColor,
                    R.color.default_color,
                    R.color.default_color
                )
                applyBrandStyle()
            }
            setAnswerType(this@EditTextViewHolder.answerType)
            // Helper text wins as the hint; the label is used when there is none.
            setHint(item.helperText ?: item.label)
            setLabel(item.label, item.required)
            setKey(item.key.orEmpty())
            setInputConfig(item.maxLength, isExpandable, item.key.orEmpty())
            setUpField()
            setOnEditTextChangedListener(this@EditTextViewHolder)
            // Order matters here. A key containing both "email" and "name" takes the email branch.
            // Matching is a case-sensitive substring test, so "userEmail" goes to the generic
            // branch.
            when {
                item.key?.contains("email") == true -> {
                    // A stored value takes priority. When item.value is null, the email argument
                    // prefills the box and is flagged by markPrefilled.
                    item.value?.let {
                        setPrefillText(it as String)
                    } ?: email?.let {
                        setPrefillText(it)
                        markPrefilled()
                    }
                    setFieldErrorMessage(this.context.getString(R.string.review_form_error_email))
                    // When the field carries an error, the visible field error is shown only if an
                    // email was supplied. The submit error message is set either way.
                    item.errorMessage?.let {
                        email?.let { error -> showFieldError() }
                        setSubmitErrorMessage(context.getString(R.string.review_form_error_email))
                    }
                }
                item.key?.contains("name") == true -> {
                    item.value?.let {
                        setPrefillText(it as String)
                    } ?: firstName?.let {
                        setPrefillText(it)
                        markPrefilled()
                    }
                    // Follows the same rule as the email branch, keyed to firstName and using the
                    // generic message.
                    item.errorMessage?.let {
                        firstName?.let { error -> showFieldError() }
                        setSubmitErrorMessage(context.getString(R.string.review_form_generic))
                    }
                }
                else -> {
                    // Other keys never prefill from the arguments and never call showFieldError;
                    // on error they only set the generic submit message.
                    item.value?.let { setPrefillText(it as String) }
                    item.errorMessage?.let {
                        setSubmitErrorMessage(context.getString(R.string.review_form_generic))
                    }
                }
            }
            setImeAction(isNextTextBox)
        }
    }

    /**
     * Each change sends a copy with trimmed text to the callback; the bound item itself is not
     * updated here.
     */
    override fun onEditTextChanged(text: String) {
        val updatedField = item.copy(value = text.trim())
        OnEditTextListener.invoke(updatedField)
    }
}
