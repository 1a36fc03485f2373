/*
 * Rebuilds the color tag list so that it follows the order of the filter entries. Existing tags
 * are reused where they match.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.color

import browse.filter.HorizontalFilterTag
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey
import com.valvirex.velmedex.presentation.home.browse.shop.filter.HorizontalFilterTagType
import java.util.LinkedList

private class MergeTagsFunction(private val filterEntries: List<FilterEntryModel>): (LinkedList<HorizontalFilterTag>) -> LinkedList<HorizontalFilterTag> {
    override operator fun invoke(tagList: LinkedList<HorizontalFilterTag>): LinkedList<HorizontalFilterTag> {
        val entryTags = LinkedList<HorizontalFilterTag>()
        filterEntries.forEach { entry ->
            tagList.indexOfFirst { entry.value == it.value && it.filterKey == FilterKey.COLOR }.let {
                if(it > -1) {
                    // removeAt takes the tag out of tagList, so duplicate entry values match later
                    // tags or get new ones.
                    entryTags.add(tagList.removeAt(it))
                } else {
                    // A null label or value becomes an empty string.
                    entryTags.add(HorizontalFilterTag(FilterKey.COLOR, entry.label.orEmpty(), entry.value.orEmpty(), HorizontalFilterTagType.KeyItem))
                }
            }
        }
        // For entries [red, blue] and tags [blue COLOR, M size], this returns [new red, blue], and
        // the caller's tagList is left holding only M.
        return entryTags
    }
}
