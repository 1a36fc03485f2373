/*
 * Adapts a RecyclerView with a LinearLayoutManager for the visibility calculators. Visible
 * positions come from the layout manager's find methods.
 */
package com.valvirex.velmedex.libraries.visibility.scroll

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewItemPositionGetter(
    private val layoutManager: LinearLayoutManager,
    private val recyclerView: RecyclerView
) : ItemsPositionGetter {

    /**
     * The index is a child index among laid-out views, not an adapter position.
     */
    override fun getChildAt(position: Int): View? = layoutManager.getChildAt(position)

    override fun indexOfChild(view: View): Int = recyclerView.indexOfChild(view)

    override fun getChildCount(): Int = recyclerView.childCount

    override fun getFirstVisiblePosition(): Int = layoutManager.findFirstVisibleItemPosition()

    override fun getLastVisiblePosition(): Int = layoutManager.findLastVisibleItemPosition()
}
