/*
 * Fills the icon, title and subtitle of a resiliency-state view from theme attributes, resolved
 * through the context of the binding's root view.
 */
package app.error

import android.content.Context
import android.view.View
import app.ext.ContextUtils
import com.valvirex.velmedex.databinding.ViewCustomResiliencyStateBinding
import resources.DrawableLoader

class ResiliencyStateBinder(private val binding: ViewCustomResiliencyStateBinding) {

    private val context: Context = binding.root.context

    fun setErrorIcon(errorIconAttribute: Int) {
        val errorIcon = ContextUtils.getAttrResourceId(context, errorIconAttribute)
        // An id of 0 is treated as no icon, so the image is hidden instead of loaded.
        if (errorIcon == 0) {
            binding.errorImage.visibility = View.GONE
        } else {
            binding.errorImage.setImageDrawable(DrawableLoader.getDrawable(context, errorIcon))
            binding.errorImage.visibility = View.VISIBLE
        }
    }

    /**
     * The attribute must resolve to a text resource, because the id goes straight to getText with
     * no zero check.
     */
    fun setSubtitle(subtitleAttribute: Int) {
        binding.errorSubtitle.text =
            context.getText(ContextUtils.getAttrResourceId(context, subtitleAttribute))
    }

    fun setTitle(titleAttribute: Int) {
        binding.errorTitle.text =
            context.getText(ContextUtils.getAttrResourceId(context, titleAttribute))
    }
}
