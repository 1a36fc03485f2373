/*
 * Shows one description string from a SimpleTextModel in an account row. It keeps no model
 * reference and handles no clicks.
 */
package app.account.textoption

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemAccountSimpleTextBinding
import com.valvirex.velmedex.presentation.home.profile.account.model.SimpleTextModel

class SimpleTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val binding = ItemAccountSimpleTextBinding.bind(view)

    fun bind(simpleTextModel: SimpleTextModel) {
        binding.simpleTextDescription.text = simpleTextModel.description
    }
}
