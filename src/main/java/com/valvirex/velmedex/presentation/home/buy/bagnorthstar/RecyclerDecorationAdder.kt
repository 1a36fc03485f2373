/*
 * Adds each spacing decoration it receives to the given RecyclerView, so it can be passed as a
 * per-item callback.
 */
package com.valvirex.velmedex.presentation.home.buy.bagnorthstar

import androidx.recyclerview.widget.RecyclerView
import app.plp.facet.SpacingItemDecoration

internal class RecyclerDecorationAdder(private val recyclerView: RecyclerView) : Function1<SpacingItemDecoration, Unit> {
    override fun invoke(decoration: SpacingItemDecoration) {
        addDecoration(decoration)
    }

    /**
     * Each call adds another decoration, so repeated calls stack their spacing.
     */
    private fun addDecoration(_it: SpacingItemDecoration) {
        recyclerView.addItemDecoration(_it)
    }
}
