/*
 * Fades out RecyclerView items on removal by attaching a loaded animation to the item view before
 * the default remove handling runs.
 */
package app.animation

import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.mobile.bananarepublic.R

class FadeOutItemAnimator: DefaultItemAnimator() {
    override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean {
        holder?.itemView?.setAnimation(AnimationUtils.loadAnimation(holder?.itemView?.context, R.anim.fade_out_anim))
        return super.animateRemove(holder)
    }
    /**
     * Remove animations last 300 ms.
     */
    override fun getRemoveDuration(): Long {
        return 300
    }
}
