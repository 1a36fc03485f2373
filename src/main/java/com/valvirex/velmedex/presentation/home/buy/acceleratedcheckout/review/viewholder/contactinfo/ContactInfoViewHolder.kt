/*
 * Row holder for the review list's contact entry: bind copies the item's email into the email text
 * view, and no click handling is attached.
 */
package com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.viewholder.contactinfo

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemContactInfoBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem

class ContactInfoViewHolder(
    private val binding: ItemContactInfoBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MelteNexItem.ContactInfoAcceleratedItem) {
        binding.tvEmail.setText(item.email)
    }
}
