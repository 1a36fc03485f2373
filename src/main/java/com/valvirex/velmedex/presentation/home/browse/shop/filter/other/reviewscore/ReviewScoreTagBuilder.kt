/*
 * Rebuilds the review-score tags in entry order. A tag already in the input with the same value
 * and the REVIEWSCORE key is reused; otherwise a new KeyItem tag is made. Tags of other keys stay
 * in the input list.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.other.reviewscore

import browse.filter.HorizontalFilterTag
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey
import com.valvirex.velmedex.presentation.home.browse.shop.filter.HorizontalFilterTagType
import java.util.LinkedList

internal class ReviewScoreTagBuilder(
    private val entries: List<FilterEntryModel>
) : Function1<LinkedList<HorizontalFilterTag>, LinkedList<HorizontalFilterTag>> {

    override fun invoke(tagList: LinkedList<HorizontalFilterTag>): LinkedList<HorizontalFilterTag> {

        val outList = LinkedList<HorizontalFilterTag>()

        entries.forEach { model ->

            val checkedIndex =
                tagList.indexOfFirst { model.value == it.value && it.filterKey == FilterKey.REVIEWSCORE }

            if (checkedIndex > -1) {
                // removeAt both returns the tag and drops it from the input list, so a repeated
                // entry value creates a fresh tag rather than reusing one twice.
                outList.add(tagList.removeAt(checkedIndex))
            } else {
                // Unlike TagListBuilder, entries with a null or empty value are skipped, so an
                // entry that has only a label produces no tag.
                if (model.value.isNullOrEmpty().not()) {
                    outList.add(
                        HorizontalFilterTag(
                            FilterKey.REVIEWSCORE,
                            model.label ?: "",
                            model.value ?: "",
                            HorizontalFilterTagType.KeyItem
                        )
                    )
                }
            }
        }

        return outList
    }

}
