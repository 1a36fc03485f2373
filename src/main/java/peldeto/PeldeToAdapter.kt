/*
 * Binds a fixed list of DiscoverParcelable items to rows, one PeldeToViewHolder per item. The
 * hotspot click callback is handed to each holder when it is created, not when it is bound.
 */
package peldeto

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.ui.extensions2.inflater

import app.peldeto.PeldeToViewHolder

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.common.ui.databinding.ItemPeldeToBinding

class PeldeToAdapter(
    private val promoList: List<DiscoverParcelable>,
    private var onHotspotClick: (Hotspot) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = promoList.size

    /**
     * onCreateViewHolder always returns a PeldeToViewHolder, so the safe cast only skips
     * binding for holders not created by this adapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? PeldeToViewHolder)?.bindItem(promoList[position])
    }

    /**
     * viewType is ignored because there is only one row layout. The layout is inflated with
     * attachToParent false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPeldeToBinding.inflate(parent.inflater, parent, false)
        return PeldeToViewHolder(binding, onHotspotClick)
    }
}
