/*
 * Holds one carousel page's views and reports clicks on the whole item with its adapter position
 * and the full list it was built with.
 */
package app.productcarousel

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.libraries.videoplayer.ui.VideoPlayerView
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import com.valvirex.mobile.bananarepublic.R

class ProductViewHolder
(
    itemView: View,
    private val urlZoomList: List<ProductViewPagerItem>,
    private val onItemClick: (adapterPosition: Int, urlZoomList: List<ProductViewPagerItem>) -> Unit
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    // The view is looked up by id on first access, and create reads videoPlayer right away to set
    // the root tag and attach the listener.
    val videoPlayer: VideoPlayerView by lazy { itemView.findViewById<VideoPlayerView>(R.id.vid_player) }
    val progressBar: ProgressBar by lazy { itemView.findViewById<ProgressBar>(R.id.video_progress) }

    init {
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        onItemClick(adapterPosition, urlZoomList)
    }

}
