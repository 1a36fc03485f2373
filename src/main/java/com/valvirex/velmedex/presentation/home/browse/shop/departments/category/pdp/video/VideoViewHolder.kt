/*
 * Wraps one pager item view for a RecyclerView and looks up its player by id. It reports taps as
 * the holder's adapter position together with the full item list it was given.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.video

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.libraries.videoplayer.ui.VideoPlayerView
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem

/**
 * Creates a new viewholder containing a VideoPlayerView
 *
 * @param itemView the view for this holder
 * @param onItemClick its what happen on click
 */
class VideoViewHolder(
    itemView: View,
    private val urlZoomList: List<ProductViewPagerItem>,
    private val onItemClick: (Int, List<ProductViewPagerItem>) -> Unit
) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

    /** The player view used for video playback  */
    val mPlayer: VideoPlayerView? = itemView.findViewById(R.id.vid_player)

    init {
        // The holder is its own listener, so a tap anywhere on the item view triggers onClick.
        itemView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // adapterPosition is RecyclerView.NO_POSITION when the holder is not bound, and that value
        // is passed on unchanged.
        onItemClick(adapterPosition, urlZoomList)
    }

}
