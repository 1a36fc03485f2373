/*
 * A RecyclerView holder that only wraps the given view and adds no binding logic.
 */
package com.valvirex.velmedex.presentation.utils.adapter.viewHolders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GenericViewHolder(view: View) : RecyclerView.ViewHolder(view)
