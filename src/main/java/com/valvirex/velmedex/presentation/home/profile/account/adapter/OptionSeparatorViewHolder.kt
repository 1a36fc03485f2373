/*
 * Holder for separator rows; it has no bind step and no click handling.
 */
package com.valvirex.velmedex.presentation.home.profile.account.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class OptionSeparatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
