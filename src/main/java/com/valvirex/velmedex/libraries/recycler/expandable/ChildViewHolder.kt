package com.valvirex.velmedex.libraries.recycler.expandable

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder of a child row of an [ExpandableRecyclerAdapter].
 */
open class ChildViewHolder<C>(itemView: View) : RecyclerView.ViewHolder(itemView)
