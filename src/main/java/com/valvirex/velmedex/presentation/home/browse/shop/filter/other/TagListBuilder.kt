/*
 * Rebuilds the tags for one filter key in entry order, reusing a tag with the same value and key
 * or else making a KeyItem tag, with a null label or value becoming empty.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.other

import browse.filter.HorizontalFilterTag
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey
import com.valvirex.velmedex.presentation.home.browse.shop.filter.HorizontalFilterTagType
import java.util.LinkedList

internal class TagListBuilder(
	private val entries: List<FilterEntryModel>,
	private val key: FilterKey) : Function1<LinkedList<HorizontalFilterTag>, LinkedList<HorizontalFilterTag>> {

	override fun invoke(tagList: LinkedList<HorizontalFilterTag>): LinkedList<HorizontalFilterTag> {

		val outList = LinkedList<HorizontalFilterTag>()

		entries.forEach { model ->

			val checkedIndex = tagList.indexOfFirst { model.value == it.value && it.filterKey == key }

			if (checkedIndex > -1) {
				// removeAt takes the tag out of tagList, so a repeated entry value gets a new tag
				// instead of reusing one twice.
				outList.add(tagList.removeAt(checkedIndex))
			} else {
				outList.add(HorizontalFilterTag(key, model.label ?: "", model.value
					?: "", HorizontalFilterTagType.KeyItem))
			}
		}

		return outList
	}

}
