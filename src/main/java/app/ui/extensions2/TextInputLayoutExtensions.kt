/*
 * Keeps a Material text input's floating hint in step with the field's focus, content and error.
 * Each public helper walks up from an EditText to its enclosing TextInputLayout and then sets the
 * hint's letter case and color. Focused fields get a color from the hintFocused theme attribute,
 * and unfocused ones get the fixed hintUnfocused color. updateHintOnFocus and updateHintWithCase
 * apply the color after a 200 ms coroutine delay in the caller's scope, while resetHint and
 * updateHint apply it at once. All uppercasing uses one shared locale, so results do not depend on
 * the device language.
 */
package app.ui.extensions2

import android.content.res.ColorStateList
import android.view.ViewParent
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import app.ext.ContextUtils.getAttrResourceId
import app.extensions.getUsLocale
import app.ext.toTitleCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.hint.HintCase
import theme.ColorRes
import theme.ColorTokens

/**
 * A single locale shared by every uppercase call here, so case conversion does not follow the
 * default locale.
 */
private val locale = getUsLocale()

private fun changeColorHint(
    textInputLayout: TextInputLayout,
    colorStateList: ColorStateList?,
    uiScope: CoroutineScope
) {
    // The color is set in uiScope after a 200 ms wait. The delay suspends on Dispatchers.Default
    // without blocking, and the setter runs back on uiScope's dispatcher. If uiScope is cancelled
    // during the wait, the color is never applied.
    uiScope.launch {
        // Short pause off the UI scope before the hint color is applied
        withContext(Dispatchers.Default) {
            delay(200)
        }
        textInputLayout.setDefaultHintTextColor(colorStateList)
    }
}

private fun TextInputLayout.setHintColor(colorStateList: ColorStateList?) {
    setDefaultHintTextColor(colorStateList)
}

/**
 * The when has no else branch, so it compiles only while UpperCase and Normal cover every
 * HintCase.
 */
fun applyHintCase(hintCase: HintCase, text: String): String {
    return when (hintCase) {
        is HintCase.UpperCase -> {
            text.uppercase(locale)
        }
        is HintCase.Normal -> {
            text
        }
    }
}


 /**
  * Recurses up the parent chain and returns the nearest TextInputLayout ancestor, or null once the
  * top of the hierarchy is passed.
  */
 private fun findTextInputLayout(view: ViewParent?): TextInputLayout? {
    if (view == null) return null
    return if (view is TextInputLayout) {
        view
    } else {
        findTextInputLayout(view.parent)
    }
}

fun updateHintOnFocus(editText: EditText, uiScope: CoroutineScope, hintCase: HintCase = HintCase.UpperCase) {
    // Without a TextInputLayout ancestor there is nothing to update.
    val textInputLayout = findTextInputLayout(editText.parent) ?: return

    val attrResourceId = getAttrResourceId(textInputLayout.context, ColorTokens.hintFocused)
    val colorStateList =
        ContextCompat.getColorStateList(textInputLayout.context, attrResourceId)
    val defaultHint = textInputLayout.hint.toString()

    if (editText.hasFocus()) {
        val adjustedHintText =
            if (hintCase == HintCase.Normal) defaultHint else defaultHint.uppercase(locale)
        textInputLayout.hint = adjustedHintText
        changeColorHint(textInputLayout, colorStateList, uiScope)
    } else {
        val editable = editText.text
        // An empty, error-free field that loses focus goes back to title case. A field with text
        // or an error keeps its current hint text. Both branches set the unfocused color.
        if (editable.isNullOrEmpty() && textInputLayout.error == null) {
            textInputLayout.hint = defaultHint.toTitleCase()
            changeColorHint(
                textInputLayout,
                ContextCompat.getColorStateList(textInputLayout.context, ColorRes.hintUnfocused),
                uiScope
            )
        } else {
            changeColorHint(
                textInputLayout,
                ContextCompat.getColorStateList(textInputLayout.context, ColorRes.hintUnfocused),
                uiScope
            )
        }
    }
}


/**
 * Follows the same flow as updateHintOnFocus, but the focused branch and the empty unfocused
 * branch both apply hintCase instead of forcing title case when focus leaves.
 */
fun updateHintWithCase(editText: EditText, uiScope: CoroutineScope, hintCase: HintCase) {
    val textInputLayout = findTextInputLayout(editText.parent) ?: return

    val attrResourceId = getAttrResourceId(textInputLayout.context, ColorTokens.hintFocused)
    val colorStateList =
        ContextCompat.getColorStateList(textInputLayout.context, attrResourceId)
    val currentHint = textInputLayout.hint.toString()

    if (editText.hasFocus()) {
        textInputLayout.hint = applyHintCase(hintCase, currentHint)
        changeColorHint(textInputLayout, colorStateList, uiScope)
    } else {
        val editable = editText.text
        if (editable.isNullOrEmpty() && textInputLayout.error == null) {
            textInputLayout.hint = applyHintCase(hintCase, currentHint)
            changeColorHint(
                textInputLayout,
                ContextCompat.getColorStateList(textInputLayout.context, ColorRes.hintUnfocused),
                uiScope
            )
        } else {
            // Text or an error is present, so only the color changes and the hint text is left as
            // it is.
            changeColorHint(
                textInputLayout,
                ContextCompat.getColorStateList(textInputLayout.context, ColorRes.hintUnfocused),
                uiScope
            )
        }
    }
}

/**
 * Sets case and color at once, without the coroutine delay. A field with text, an error or focus
 * counts as active: its hint is uppercased, and the color is chosen by focus. An idle field gets
 * title case and the unfocused color.
 */
fun resetHint(editText: EditText) {
    val textInputLayout = findTextInputLayout(editText.parent) ?: return

    val context = textInputLayout.context
    val hintText = textInputLayout.hint.toString()

    // Resolved up front because both the active-unfocused branch and the idle branch use it.
    val attentionColor = ContextCompat.getColorStateList(context, ColorRes.hintUnfocused)

    if (!editText.text.isNullOrEmpty() || textInputLayout.error != null  || editText.hasFocus() ) {
        textInputLayout.hint = hintText.uppercase(locale)
        if (editText.hasFocus()) {
            val attrResourceId = getAttrResourceId(context, ColorTokens.hintFocused)
            val colorStateList = ContextCompat.getColorStateList(context, attrResourceId)
            textInputLayout.setHintColor(colorStateList)
        } else {
            textInputLayout.setHintColor(attentionColor)
        }
    } else {
        textInputLayout.hint = hintText.toTitleCase()
        textInputLayout.setHintColor(attentionColor)
    }
}

/**
 * Like resetHint, except both branches set the hint text through hintCase, so only the color
 * depends on the active state. With Normal, the hint text stays unchanged.
 */
fun updateHint(editText: EditText, hintCase: HintCase) {
    val textInputLayout = findTextInputLayout(editText.parent) ?: return

    val context = textInputLayout.context
    val currentHint = textInputLayout.hint.toString()

    val attentionColor = ContextCompat.getColorStateList(context, ColorRes.hintUnfocused)

    if (!editText.text.isNullOrEmpty() || textInputLayout.error != null || editText.hasFocus()) {
        // When hint is active (not empty or focused), apply the chosen hintCase.
        textInputLayout.hint = applyHintCase(hintCase, currentHint)
        if (editText.hasFocus()) {
            val attrResourceId = getAttrResourceId(context, ColorTokens.hintFocused)
            val colorStateList = ContextCompat.getColorStateList(context, attrResourceId)
            textInputLayout.setHintColor(colorStateList)
        } else {
            textInputLayout.setHintColor(attentionColor)
        }
    } else {
        // When the hint is not active, the chosen hintCase is applied as well.
        textInputLayout.hint = applyHintCase(hintCase, currentHint)
        textInputLayout.setHintColor(attentionColor)
    }
}
