/*
 * Item animator that gives removed cards the fade_out_anim animation and a fixed removal time,
 * leaving the rest of the removal to DefaultItemAnimator.
 */
package com.valvirex.velmedex.presentation.home.browse.brazecontent

import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R

class BrazeCardAnimator : DefaultItemAnimator() {
    override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean {
        // A null holder skips the animation setup but still reaches super.
        holder?.itemView?.apply {
            animation = AnimationUtils.loadAnimation(
                context,
                com.valvirex.velmedex.R.anim.fade_out_anim
            )
        }
        return super.animateRemove(holder)
    }

    override fun getRemoveDuration(): Long {
        return ANIMATION_DURATION
    }
}
