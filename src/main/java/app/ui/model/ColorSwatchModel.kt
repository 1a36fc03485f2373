/*
 * Immutable value holding a url, a label and a selected flag.
 */
package app.ui.model

data class ColorSwatchModel(
        val url:String,
        val isSelected:Boolean,
        val label:String
)
