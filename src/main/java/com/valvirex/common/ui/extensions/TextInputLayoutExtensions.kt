/*
 * Sets the hint text and hint colour of the TextInputLayout around an EditText from the field's
 * focus, text and error state. Each public updater first climbs the EditText's parents to find
 * that layout and does nothing when there is none. A focused field gets the theme's
 * colorPrimaryVariant colour, and any other state gets medium_gray. The delayed variants change
 * the hint text at once but set the colour in a coroutine on the caller's scope after
 * WAITING_TIME_FORM_INPUT_TEXT_ANIMATION. The "Now" variants set the colour synchronously. All
 * case changes use appLocale.
 */
package com.valvirex.common.ui.extensions

import android.content.res.ColorStateList
import android.view.ViewParent
import android.widget.EditText

import androidx.core.content.ContextCompat

import com.valvirex.common.ui.R
import com.valvirex.common.ui.utils.HintCase
import com.valvirex.common.utils.extensions.getAppLocale
import com.valvirex.common.utils.extensions.resolveAttribute
import com.valvirex.common.utils.extensions.toCamelCase
import com.google.android.material.textfield.TextInputLayout

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This is initialized once, when this file's class first loads, so every case conversion here uses
 * that same locale for the rest of the process.
 */
private val appLocale: Locale = getAppLocale()

/**
 * Updates the hint of a [TextInputLayout] if the value of the hint contains a value
 * @param editText the associated EditText that will define the color to put on the hint, the supported one are colorPrimaryVariant and medium_gray
 * @param uiScope the UI scope used to launch a coroutine and change not to early the color of the hint
 * @param hintCase define the type of case to apply on the hint of the TextInputLayout
 * */
fun updateHintDelayed(
    editText: EditText,
    uiScope: CoroutineScope,
    hintCase: HintCase = HintCase.UpperCase
) {
    searchTextInputLayout(editText.parent)?.let {
        val wrapper = it
        val context = wrapper.context
        // This holds the theme's colorPrimaryVariant colour, which is used below for the focused
        // state.
        val hintTextColorMediumGray = ContextCompat.getColorStateList(
            context,
            context.resolveAttribute(R.attr.colorPrimaryVariant)
        )
        val hint = wrapper.hint
        // While the field has focus, the requested case is applied to the hint through getTextCase.
        if (editText.hasFocus()) {
            wrapper.hint = getTextCase(hintCase, hint.toString())
            changeColorHint(wrapper, hintTextColorMediumGray, uiScope)
        } else {
            // An unfocused field with text or an error keeps its hint text, and only the colour
            // turns gray. An empty field without an error gets its hint passed through
            // toCamelCase.
            if ((editText.text ?: "").isNotEmpty() || wrapper.error != null) {
                changeColorHint(
                    wrapper,
                    ContextCompat.getColorStateList(context, R.color.medium_gray), uiScope
                )
            } else {
                wrapper.hint = hint.toString().toCamelCase()
                changeColorHint(
                    wrapper,
                    ContextCompat.getColorStateList(context, R.color.medium_gray),
                    uiScope
                )
            }
        }
    }
}


private fun changeColorHint(
    wrapper: TextInputLayout,
    hintTextColor: ColorStateList?,
    uiScope: CoroutineScope
) {
    // The delay runs on Dispatchers.Default, and the colour is set after control returns to
    // uiScope's dispatcher. If the scope is cancelled within the 200 ms, the colour never changes.
    // Every call launches a separate coroutine.
    uiScope.launch {
        withContext(Dispatchers.Default) {
            delay(WAITING_TIME_FORM_INPUT_TEXT_ANIMATION)
        }
        wrapper.defaultHintTextColor = hintTextColor
    }
}

/**
 * The wait in milliseconds before a delayed hint colour is applied.
 */
private const val WAITING_TIME_FORM_INPUT_TEXT_ANIMATION = 200L

/**
 * Updates the hint of a TextInputLayout if the value of the hint contains a value
 * @param [editText] the associated EditText that will define the color to put on the hint, the supported one is medium_gray
 * */
fun updateHintNow(editText: EditText) {
    // The hint always goes through toCamelCase, whatever the field's state, and the colour is then
    // set at once.
    searchTextInputLayout(editText.parent)?.let {
        val wrapper = it
        val context = wrapper.context
        val hint = wrapper.hint.toString()
        val hintTextColorMediumGray = ContextCompat.getColorStateList(context, R.color.medium_gray)
        wrapper.hint = hint.toCamelCase()
        val text = editText.text
        // Both unfocused paths apply medium_gray, so in practice the colour depends only on focus.
        if (!text.isNullOrEmpty() || wrapper.error != null || editText.hasFocus()) {
            if (editText.hasFocus()) {
                val color = ContextCompat.getColorStateList(
                    context,
                    context.resolveAttribute(R.attr.colorPrimaryVariant)
                )
                changeColorHintNow(wrapper, color)
            } else {
                changeColorHintNow(wrapper, hintTextColorMediumGray)
            }
        } else {
            changeColorHintNow(wrapper, hintTextColorMediumGray)
        }
    }
}

/**
 * Change the hint of the TextInputLayout and the color, if the color of the editText related to the TextInputLayout is still present will be kept for more animation cohesion
 *@param editText the EditText related to the TextInputLayout
 *@param hintCase the type of character case to apply on the hint
 **/
fun updateHintNowWithTextCase(editText: EditText, hintCase: HintCase) {
    // Both branches apply getTextCase to the hint in the same way, so the hint text does not
    // depend on state; only the colour does, and it is colorPrimaryVariant solely when the field
    // has focus.
    searchTextInputLayout(editText.parent)?.let {
        val wrapper = it
        val context = wrapper.context
        val hint = wrapper.hint.toString()
        val hintTextColorMediumGray = ContextCompat.getColorStateList(context, R.color.medium_gray)
        val text = editText.text
        if (!text.isNullOrEmpty() || wrapper.error != null || editText.hasFocus()) {
            wrapper.hint = getTextCase(hintCase, hint)
            if (editText.hasFocus()) {
                val color = ContextCompat.getColorStateList(
                    context,
                    context.resolveAttribute(R.attr.colorPrimaryVariant)
                )
                changeColorHintNow(wrapper, color)
            } else {
                changeColorHintNow(wrapper, hintTextColorMediumGray)
            }
        } else {
            wrapper.hint = getTextCase(hintCase, hint)
            changeColorHintNow(wrapper, hintTextColorMediumGray)
        }
    }
}

/**
 * Updates the hint of a [TextInputLayout] if the value of the hint contains a value
 * @param editText the associated EditText that will define the color to put on the hint, the supported one are colorPrimaryVariant and medium_gray
 * @param uiScope the UI scope used to launch a coroutine and change not to early the color of the hint
 * @param hintCase define the type of case to apply on the hint of the TextInputLayout
 * */
fun updateHintDelayedTextCase(
    editText: EditText,
    uiScope: CoroutineScope,
    hintCase: HintCase,
) {
    // Works like updateHintDelayed but uses getTextCase, so LowerCase really lower-cases the hint.
    // It also never calls toCamelCase.
    searchTextInputLayout(editText.parent)?.let {
        val wrapper = it
        val context = wrapper.context
        val hintTextColorPrimary = ContextCompat.getColorStateList(
            context,
            context.resolveAttribute(R.attr.colorPrimaryVariant)
        )
        val hint = wrapper.hint
        if (editText.hasFocus()) {
            wrapper.hint = getTextCase(hintCase, hint.toString())
            changeColorHint(wrapper, hintTextColorPrimary, uiScope)
        } else {
            // An unfocused field with text or an error keeps its current hint text and only
            // changes colour.
            if ((editText.text ?: "").isNotEmpty() || wrapper.error != null) {
                changeColorHint(
                    wrapper,
                    ContextCompat.getColorStateList(context, R.color.medium_gray), uiScope
                )
            } else {
                wrapper.hint = getTextCase(hintCase, hint.toString())
                changeColorHint(
                    wrapper,
                    ContextCompat.getColorStateList(context, R.color.medium_gray),
                    uiScope
                )
            }
        }
    }
}

/**
 * Applies a specific [HintCase] to a specific text using current app locale
 * @param hintCase the case type
 * @param text the base text on which apply the [HintCase]
 * @return the new text with the [HintCase] applied
 */
fun getTextCase(hintCase: HintCase, text: String): String = when (hintCase) {
    is HintCase.UpperCase -> text.uppercase(appLocale)
    is HintCase.LowerCase -> text.lowercase(appLocale)
    is HintCase.IgnoreCase -> text
}

/**
 * The colour is applied on the calling thread with no delay, unlike changeColorHint.
 */
private fun changeColorHintNow(wrapper: TextInputLayout, hintTextColor: ColorStateList?) {
    wrapper.defaultHintTextColor = hintTextColor
}

/**
 * Walks up the parent chain recursively and returns the nearest TextInputLayout ancestor, so the
 * EditText can sit at any depth below it. It returns null once it passes the root.
 */
private fun searchTextInputLayout(view: ViewParent?): TextInputLayout? {
    if (view == null) return null
    return if (view is TextInputLayout) {
        view
    } else {
        searchTextInputLayout(view.parent)
    }
}
