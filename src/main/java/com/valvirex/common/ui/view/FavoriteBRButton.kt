/*
 * A toggle button for marking an item as favorite. The addedToFavorite setter keeps the label and
 * icon matched to the flag. Assigning onFavoriteClicked installs a click listener that flips the
 * flag and reports the new value.
 */
package com.valvirex.common.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import res.ArrangementModel
import res.ColorRes
import res.DimenRes
import res.StringRes
import res.TextAppearance

class FavoriteBRButton(context: Context, attributeSet: AttributeSet) : MaterialButton(context, attributeSet) {

    private val notFavoriteIcon = AppCompatResources.getDrawable(context, ArrangementModel.notFavoriteIcon)
    private val favoriteIcon = AppCompatResources.getDrawable(context, ArrangementModel.favoriteIcon)

    var addedToFavorite = false
    set(value) {
        field = value

        if (value) {
            text = context.getString(StringRes.addedToFavoriteText)
            icon = favoriteIcon
        } else {
            text = context.getString(StringRes.addToFavoriteText)
            icon = notFavoriteIcon
        }
    }

    /**
     * The initializer does not run the setter, so no click listener exists until a value is
     * assigned.
     */
    var onFavoriteClicked: ((Boolean) -> Unit)? = {}
    set(value) {
        field = value
        setOnClickListener {
            addedToFavorite = !addedToFavorite
            onFavoriteClicked?.invoke(addedToFavorite)
        }
    }

    init {
        // Assigned here so the setter sets the initial label.
        addedToFavorite = false
        setBackgroundResource(ArrangementModel.buttonBackground)
        // Cleared so the button's tint does not recolor the background drawable.
        backgroundTintList = null
        iconTint = ColorStateList.valueOf(ContextCompat.getColor(context, ColorRes.iconTint))
        setTextAppearance(TextAppearance.buttonText)
        icon = notFavoriteIcon
        iconGravity = ICON_GRAVITY_TEXT_START
        context.resources.getDimensionPixelSize(DimenRes.favoriteButtonPadding).let {
            setPadding(it, it, it, it)
        }
        isAllCaps = false
    }

    fun clearFavoriteListeners() {
        onFavoriteClicked = null
        // Setting null above runs the setter, which installs a listener again, so this call must
        // come after it to remove that listener.
        setOnClickListener(null)
    }
}
