/*
 * Turns a listing screen's filter state into removable horizontal filter tags and, through the
 * fuller public entry point, the matching query parameters. The filter state is a list of
 * FilterModel groups whose entries carry a label, a value and selection flags. For each facet a
 * small dispatcher chooses between two paths: reading what the models already mark as selected, or
 * applying a raw facet string passed in by the caller. Shared helpers then build the tags through
 * one constructor wrapper. Every dispatcher appends to a single LinkedList owned by the public
 * caller, so call order sets tag order, and the keyed lookup's fallback skips values an earlier
 * call already added. Raw-string paths also write selection flags back into the passed
 * FilterEntryModel objects, and a final pass copies sortOrder from tags the caller already holds.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.domain.home.browse.search.model.FilterModel
import com.valvirex.velmedex.domain.home.browse.search.model.SortOption
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.framework.utils.ParamsUtil
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterQueryParam
import com.valvirex.velmedex.presentation.home.browse.shop.filter.HorizontalFilterTag
import com.valvirex.velmedex.presentation.home.browse.shop.filter.HorizontalFilterTagType
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.appLocale
import com.valvirex.common.utils.extensions.onNull
import java.util.LinkedList

/**
 * Declares no fields, so all state lives in the arguments. Each call mutates only the tag list,
 * and sometimes the filter entries, that it is handed, and returns fresh parameter lists.
 */
class FilterModelMapper() {

    /**
     * Builds tags only, in this fixed order: department, style, category, size, color, price,
     * review score, the remaining flexible facets, then sort. No raw facet string is passed, so
     * every dispatcher takes its model-lookup path and reads the isSelected flags. The query
     * parameter lists returned by the helpers are dropped here. Example: a selected Red color
     * entry plus a sort option yields a COLOR tag followed by a SORTBY tag, with nothing from the
     * price group unless both its MIN_SELECTED and MAX_SELECTED entries parse as numbers.
     */
    fun mapFilterModelsToHorizontalTags(
        filterModels: List<FilterModel>,
        sortBy: SortOption? = null
    ): LinkedList<HorizontalFilterTag> {
        val tagsList = LinkedList<HorizontalFilterTag>()

        // With department and plpSource both null, the department dispatcher falls to the keyed
        // lookup and tags with the DepartmentItemSelected type rather than KeyItem.
        mapFiltersToDepartmentTags(filterModels, tagsList)
        mapFiltersToStyleTags(filterModels, tagsList)
        mapFiltersToCategoryTags(filterModels, tagsList)
        mapFiltersToSizeTags(filterModels, tagsList)
        mapFiltersToColorTag(filterModels, tagsList)
        // Two arguments here resolve to the two-parameter price overload, since Kotlin prefers a
        // candidate that needs no default arguments.
        mapFiltersToPriceTag(filterModels, tagsList)
        mapFiltersToReviewScoreTags(filterModels, tagsList)
        // Runs after every core key, so in the fallback branch any flexible entry whose value
        // equals a tag already added above is skipped.
        mapFiltersToFlexFacetsTags(filterModels, tagsList)
        // Adds a tag only when sortBy is non-null, and always last.
        mapSortByToTag(sortBy, tagsList)

        return tagsList
    }

    /**
     * Delegates to the keyed lookup with FLEX_FACETS. Which branch of that lookup's case split
     * runs depends on how this key's id compares with the listed core ids.
     */
    private fun mapFiltersToFlexFacetsTags(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
    ): List<FilterQueryParam> {
        return mapFiltersToTagAccordingFilterKey(filters, FilterKey.FLEX_FACETS, destination)
    }

    /**
     * A non-empty style string takes precedence over model selection and is applied regardless of
     * plpSource, because this dispatcher has no plpSource parameter. Null or empty falls back to
     * the STYLE keyed lookup over current selection.
     */
    private fun mapFiltersToStyleTags(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        style: String? = null
    ): List<FilterQueryParam> {
        return if (!style.isNullOrEmpty())
            mapFiltersToTagAccordingToStyle(
                filters = filters,
                destination = destination,
                style = style
            )
        else
            mapFiltersToTagAccordingFilterKey(
                filters = filters,
                filterKey = FilterKey.STYLE,
                destination = destination
            )
    }

    /**
     * Category has no raw-string path. Its tags always come from entries already selected in the
     * group whose lowercased id equals the CATEGORY id.
     */
    private fun mapFiltersToCategoryTags(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
    ): List<FilterQueryParam> {
        return mapFiltersToTagAccordingFilterKey(
            filters = filters,
            filterKey = FilterKey.CATEGORY,
            destination = destination
        )
    }


    /**
     * Core lookup shared by most dispatchers. It adds tags to destination and returns one query
     * parameter for each tag it adds. For a core key it reads only the group whose lowercased id
     * equals the key id. For any other key it walks every group outside the core list and files
     * what it finds under that key. An entry must be selected and have a non-null value. A null
     * label still produces a tag, with an empty display.
     */
    private fun mapFiltersToTagAccordingFilterKey(
        filters: List<FilterModel>,
        filterKey: FilterKey,
        destination: LinkedList<HorizontalFilterTag>,
        horizontalFilterTagType: HorizontalFilterTagType = HorizontalFilterTagType.KeyItem
    ): List<FilterQueryParam> {
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        // A copy of filters minus every core group, compared by lowercased id. Groups with a null
        // id stay in the copy, because null never equals a listed id. Only the fallback branch
        // reads this copy, so a core group is never tagged again under some other key.
        val allSizesFilters = filters.toMutableList()
        allSizesFilters.removeAll {
            it.id?.lowercase() in listOf(
                FilterKey.DEPARTMENT.id(),
                FilterKey.STYLE.id(),
                FilterKey.CATEGORY.id(),
                FilterKey.SIZE.id(),
                FilterKey.COLOR.id(),
                FilterKey.PRICE.id(),
                FilterKey.REVIEWSCORE.id(),
                FilterKey.SORTBY.id()
            )
        }

        // Listed core ids read one matching group; every other id takes the fallback branch below.
        when (filterKey.id()) {
            FilterKey.DEPARTMENT.id(),
            FilterKey.STYLE.id(),
            FilterKey.CATEGORY.id(),
            FilterKey.SIZE.id(),
            "",
            FilterKey.COLOR.id(),
            FilterKey.PRICE.id(),
            FilterKey.REVIEWSCORE.id() -> {
                // find takes the first group whose lowercased id matches, so a later group with
                // the same id is ignored. A missing group or null entries adds nothing, and the
                // method returns an empty list. Example: a group with id Color and selected
                // entries Red and Blue gives two tags and two parameters under COLOR, provided the
                // COLOR id is the lowercase color.
                filters.find { it.id?.lowercase() == filterKey.id() }?.entries?.filter {
                    it.isSelected
                }?.forEach {
                    it.value?.let { value ->
                        destination.add(
                            buildHorizontalTagFilter(
                                filterKey = filterKey,
                                display = it.label ?: "",
                                value = value,
                                horizontalFilterTagType = horizontalFilterTagType
                            )
                        )
                        // The parameter name comes from the key id and its value from the entry,
                        // so tags and parameters pair up one for one in this branch.
                        filterQueryParams.add(
                            FilterQueryParam(
                                ParamsUtil.convertToParam(filterKey.id(), value),
                                value
                            )
                        )
                    }
                }
            }
            else -> {
                // Walks each non-core group in list order; the selection filter and duplicate
                // check run per entry.
                allSizesFilters.forEach { filterModel ->
                    filterModel.entries?.filter {
                        it.isSelected
                    }?.forEach {
                        // return@forEach skips only this entry, so an entry with a null value
                        // yields neither a tag nor a parameter.
                        val value = it.value ?: return@forEach
                        // Skips a value already present in destination from any earlier call,
                        // whatever key that tag has. When several dispatchers reach this branch in
                        // one pass, the first one tags each selected non-core entry and the later
                        // ones return no parameter for it. The check scans the whole list once per
                        // entry.
                        if (destination.any { tag ->
                                tag.value == value
                            }) return@forEach
                        // Depending on a case-insensitive prefix test on the group id, the entry
                        // becomes either a SIZE tag shown as group name, colon and label, or a tag
                        // under the requested key shown by its label. Example of the size form: a
                        // group named Waist with label 32 shows Waist: 32. The size form goes
                        // through getSizeHorizontalTag, so it always has the KeyItem type whatever
                        // horizontalFilterTagType was passed.
                        val tag = if (filterModel.id?.startsWith("", true).onNull(false)) {
                            getSizeHorizontalTag(
                                "${filterModel.name?.plus(": ")}${it.label ?: ""}",
                                value,
                            )
                        } else buildHorizontalTagFilter(
                            filterKey = filterKey,
                            display = it.label ?: "",
                            value = value,
                            horizontalFilterTagType = horizontalFilterTagType
                        )

                        destination.add(tag)

                        // The same prefix test picks the parameter name: a size-form tag is sent
                        // under the SIZE id, and the other form under the requested key.
                        val queryTagValue = if (filterModel.id?.startsWith(
                                "",
                                true
                            ).onNull(false)
                        ) FilterKey.SIZE.id() else filterKey.id()

                        filterQueryParams.add(
                            FilterQueryParam(
                                ParamsUtil.convertToParam(
                                    queryTagValue,
                                    value
                                ), value
                            )
                        )
                    }
                }
            }
        }

        return filterQueryParams
    }

    /**
     * Applies a raw style string. It parses the string into match values and sets isSelectedByUser
     * on each matching entry in groups whose id contains style (case-sensitive substring). It then
     * adds a STYLE tag for each match, with the group name as parent. Exactly one parameter is
     * returned, carrying the whole raw string, even when nothing matched. Entries with a null
     * value never match.
     */
    private fun mapFiltersToTagAccordingToStyle(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        horizontalFilterTagType: HorizontalFilterTagType = HorizontalFilterTagType.KeyItem,
        style: String
    ): List<FilterQueryParam> {
        // Parsed in the group-prefixed form, so an entry matches only when its stored value equals
        // a produced string such as women:boho exactly.
        val sizes = parseAllSizes(style)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                "style"
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true
                    it.value?.let { value ->
                        // Parent group taken from the filter id, first letter title-cased
                        val parentGroup = filter.id?.split(*charArrayOf())?.getOrNull(1)
                            ?.replaceFirstChar { char -> char.titlecase(appLocale) }.orEmpty()
                        // Display joins parentGroup and label with no separator; parentGroup and
                        // parent are also stored on the tag for grouping.
                        destination.add(
                            buildHorizontalTagFilter(
                                filterKey = FilterKey.STYLE,
                                display = "$parentGroup${it.label}", value = value,
                                parentGroup = parentGroup,
                                parent = filter.name,
                                horizontalFilterTagType = horizontalFilterTagType
                            )
                        )
                    }
                }
            }
        }
        // Added after the loop and outside any match check, so the raw string is always forwarded.
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("style", style),
                style
            )
        )
        return filterQueryParams
    }

    /**
     * Same flow as the style mapper, but for sizes. Matched entries get isSelected set rather than
     * isSelectedByUser, so any later lookup in the same pass that filters on isSelected treats
     * them as selected. Tags use the SIZE key and show parentGroup, a comma, the group name, a
     * colon and the label. Example: parentGroup Women, group Tops and label M show Women,Tops: M.
     * The single returned parameter carries the raw size string under the SIZE id.
     */
    private fun mapFiltersToTagAccordingToSize(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        horizontalFilterTagType: HorizontalFilterTagType = HorizontalFilterTagType.KeyItem,
        size: String
    ): List<FilterQueryParam> {
        val sizes = parseAllSizes(size)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        if (sizes.isNotEmpty()) {
            filters.filter { filter ->
                filter.id?.contains(
                    ""
                ) ?: false
            }.forEach { filter ->
                filter.entries?.filter {
                    sizes.contains(it.value)
                }?.let { selectedFilterEntryList ->
                    selectedFilterEntryList.forEach {
                        // Writes isSelected, unlike the isSelectedByUser flag set by every other
                        // raw-string mapper here.
                        it.isSelected = true
                        it.value?.let { value ->
                            // Parent group taken from the filter id, first letter title-cased
                            val parentGroup = filter.id?.split(*charArrayOf())?.getOrNull(1)
                                ?.replaceFirstChar { char -> char.titlecase(appLocale) }.orEmpty()
                            destination.add(
                                buildHorizontalTagFilter(
                                    filterKey = FilterKey.SIZE,
                                    display = "$parentGroup,${filter.name}: ${it.label}",
                                    value = value,
                                    parentGroup = parentGroup,
                                    parent = filter.name,
                                    horizontalFilterTagType = horizontalFilterTagType
                                )
                            )
                        }
                    }
                }
            }
        }

        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam(FilterKey.SIZE.id(), size),
                size
            )
        )
        return filterQueryParams
    }

    /**
     * Color counterpart of the style mapper. It parses with parseAllSizes, so group:value strings
     * work, and matches groups whose id contains color. Each COLOR tag shows parentGroup followed
     * directly by the label. One color parameter carries the raw string. Example: Red,Blue marks
     * entries valued Red and Blue and adds two tags.
     */
    private fun mapFiltersToTagAccordingToColor(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        horizontalFilterTagType: HorizontalFilterTagType = HorizontalFilterTagType.KeyItem,
        color: String
    ): List<FilterQueryParam> {
        val sizes = parseAllSizes(color)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                "color"
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true
                    it.value?.let { value ->
                        // Parent group taken from the filter id, first letter title-cased
                        val parentGroup = filter.id?.split(*charArrayOf())?.getOrNull(1)
                            ?.replaceFirstChar { char -> char.titlecase(appLocale) }.orEmpty()
                        destination.add(
                            buildHorizontalTagFilter(
                                filterKey = FilterKey.COLOR,
                                display = "$parentGroup${it.label}", value = value,
                                parentGroup = parentGroup,
                                parent = filter.name,
                                horizontalFilterTagType = horizontalFilterTagType
                            )
                        )
                    }
                }
            }
        }
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("color", color),
                color
            )
        )
        return filterQueryParams
    }

    /**
     * Reached from the department dispatcher when no department string is given and plpSource is
     * Deeplink. It takes the group whose id equals the DEPARTMENT id exactly, without lowercasing.
     * For every entry of that group it walks all the selected entries again. When the outer entry
     * is selected, it adds a FLEX_FACETS tag labelled with the inner entry and a DEPARTMENT-id
     * parameter carrying the outer entry's value. Example: two selected entries A and B give tags
     * A, B, A, B and parameter values A, A, B, B.
     */
    private fun mapFiltersToTagAccordingToDepartMent(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        horizontalFilterTagType: HorizontalFilterTagType = HorizontalFilterTagType.KeyItem,
        filterKey: FilterKey
    ): List<FilterQueryParam> {
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.find {
            it.id == filterKey.id()
        }?.entries?.forEach { filterModel ->
            filters.find {
                it.id == filterKey.id()
            }?.entries?.filter {
                it.isSelected
            }?.forEach {
                it.value?.let { value ->
                    if (filterModel.isSelected) {
                        destination.add(
                            buildHorizontalTagFilter(
                                filterKey = FilterKey.FLEX_FACETS,
                                display = it.label ?: "",
                                value = value,
                                horizontalFilterTagType = horizontalFilterTagType
                            )
                        )
                        filterQueryParams.add(
                            FilterQueryParam(
                                ParamsUtil.convertToParam(filterKey.id(), "${filterModel.value}"),
                                "${filterModel.value}"
                            )
                        )
                    }
                }
            }
        }
        return filterQueryParams
    }

    /**
     * Shape shared by the comma-split mappers below. It splits the string on commas and sets
     * isSelectedByUser on each entry whose value matches, in every group whose id contains the
     * given word (case-sensitive substring). It adds no tags and returns one parameter holding the
     * unsplit string. Example: summer,holiday marks the entries valued summer and holiday and
     * returns one collection parameter valued summer,holiday.
     */
    private fun mapFiltersToTagAccordingToCollection(
        filters: List<FilterModel>,
        collection: String
    ): List<FilterQueryParam> {
        val sizes = parseAllValues(collection)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                "collection"
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true

                }
            }
        }
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("collection", collection),
                collection
            )
        )
        return filterQueryParams
    }

    /**
     * Comma-split mapper for groups whose id contains occasion. It flags matches only and forwards
     * the raw string as the single occasion parameter.
     */
    private fun mapFiltersToTagAccordingToOccasion(
        filters: List<FilterModel>,
        occasion: String
    ): List<FilterQueryParam> {
        val sizes = parseAllValues(occasion)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                "occasion"
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true

                }
            }
        }
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("occasion", occasion),
                occasion
            )
        )
        return filterQueryParams
    }

    /**
     * Comma-split mapper on the substring rise, so any group id containing those four lowercase
     * letters anywhere has its matching entries flagged.
     */
    private fun mapFiltersToTagAccordingToRise(
        filters: List<FilterModel>,
        rise: String
    ): List<FilterQueryParam> {
        val sizes = parseAllValues(rise)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                "rise"
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true

                }
            }
        }
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("rise", rise),
                rise
            )
        )
        return filterQueryParams
    }

    /**
     * Comma-split mapper for activity. It flags matches in every group whose id contains activity
     * and returns one activity parameter, whether or not anything matched.
     */
    private fun mapFiltersToTagAccordingToActivity(
        filters: List<FilterModel>,
        activity: String
    ): List<FilterQueryParam> {
        val sizes = parseAllValues(activity)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                "activity"
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true

                }
            }
        }
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("activity", activity),
                activity
            )
        )
        return filterQueryParams
    }

    /**
     * Generic comma-split mapper: tagKey is both the substring searched for in group ids and the
     * name of the returned parameter. The fit, stretch and coverage dispatchers use it. Example:
     * tagKey stretch with tagValue high,low marks matching entries in groups whose id contains
     * stretch and returns one stretch parameter valued high,low.
     */
    private fun mapFiltersToTag(
        filters: List<FilterModel>,
        tagKey: String,
        tagValue: String,
    ): List<FilterQueryParam> {
        val sizes = parseAllValues(tagValue)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                tagKey
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true

                }
            }
        }
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam(tagKey, tagValue),
                tagValue
            )
        )
        return filterQueryParams
    }

    /**
     * Decision table shared by most optional-facet dispatchers, with D meaning details is
     * non-empty and L meaning plpSource equals Deeplink. If D and L both hold, the raw string is
     * applied. If exactly one holds, an empty list is returned and no tag or parameter is added,
     * so a value passed outside a deeplink is ignored and a deeplink without this facet suppresses
     * it. If neither holds, the DETAILS keyed lookup reads current selection. Example: details
     * pockets with plpSource null returns nothing.
     */
    private fun mapFiltersToDetailsTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        details: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (details.orEmpty()
                .isNotEmpty() || plpSource.orEmpty() == "Deeplink"
        ) {
            if (details.orEmpty().isNotEmpty() && plpSource.orEmpty() == "Deeplink")
                mapFiltersToTagAccordingToDetails(
                    filters = filters,
                    details = details.orEmpty()
                ) else emptyList()
        } else {
            mapFiltersToTagAccordingFilterKey(
                filters,
                FilterKey.DETAILS,
                destination
            )
        }
    }

    /**
     * Same decision table as the details dispatcher, driven by pt. The raw path flags groups whose
     * id contains performanceTechnology; the model path uses PERFORMANCETECHNOLOGY.
     */
    private fun mapFiltersToPerformanceTechnologyTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        pt: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (pt.orEmpty().isNotEmpty() || plpSource.orEmpty() == "Deeplink") {
            if (pt.orEmpty()
                    .isNotEmpty() && plpSource.orEmpty() == "Deeplink"
            ) mapFiltersToTagAccordingToPerformanceTechnology(
                filters = filters,
                performanceTech = pt.orEmpty()
            ) else emptyList()
        } else {
            mapFiltersToTagAccordingFilterKey(
                filters,
                FilterKey.PERFORMANCETECHNOLOGY,
                destination
            )
        }
    }

    /**
     * Same decision table, driven by fabric, falling back to the FABRICMATERIAL keyed lookup when
     * no string is given and the source is not a deeplink.
     */
    private fun mapFiltersToFabricMaterialTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        fabric: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (fabric.orEmpty().isNotEmpty() || plpSource.orEmpty() == "Deeplink") {
            if (fabric.orEmpty()
                    .isNotEmpty() && plpSource.orEmpty() == "Deeplink"
            ) mapFiltersToTagAccordingToFabricMaterial(
                filters = filters,
                fabric = fabric.orEmpty()
            ) else emptyList()
        } else {
            mapFiltersToTagAccordingFilterKey(
                filters,
                FilterKey.FABRICMATERIAL,
                destination
            )
        }

    }

    /**
     * Comma-split mapper for groups whose id contains destruction, forwarding the raw string as
     * one destruction parameter.
     */
    private fun mapFiltersToTagAccordingToDestruction(
        filters: List<FilterModel>,
        destruction: String
    ): List<FilterQueryParam> {
        val sizes = parseAllValues(destruction)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                "destruction"
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true

                }
            }
        }
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("destruction", destruction),
                destruction
            )
        )
        return filterQueryParams
    }

    /**
     * Comma-split mapper for neckline groups. Only entries whose value equals a comma-separated
     * part exactly are flagged.
     */
    private fun mapFiltersToTagAccordingToNechLine(
        filters: List<FilterModel>,
        neckline: String
    ): List<FilterQueryParam> {
        val sizes = parseAllValues(neckline)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                "neckline"
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true

                }
            }
        }
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("neckline", neckline),
                neckline
            )
        )
        return filterQueryParams
    }

    /**
     * Comma-split mapper matching the camel-case substring supportType. A group id written all in
     * lowercase would not match, unlike the lowercased comparison in the keyed lookup.
     */
    private fun mapFiltersToTagAccordingToSupportType(
        filters: List<FilterModel>,
        supportType: String
    ): List<FilterQueryParam> {
        val sizes = parseAllValues(supportType)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                "supportType"
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true

                }
            }
        }
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("supportType", supportType),
                supportType
            )
        )
        return filterQueryParams
    }

    /**
     * Comma-split mapper matching the camel-case substring pregnancyStage in group ids.
     */
    private fun mapFiltersToTagAccordingToPregnancyStage(
        filters: List<FilterModel>,
        pregnancyStage: String
    ): List<FilterQueryParam> {
        val sizes = parseAllValues(pregnancyStage)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                "pregnancyStage"
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true

                }
            }
        }
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("pregnancyStage", pregnancyStage),
                pregnancyStage
            )
        )
        return filterQueryParams
    }

    /**
     * Comma-split mapper matching the camel-case substring panelType, with one panelType parameter
     * carrying the raw string.
     */
    private fun mapFiltersToTagAccordingToPanelType(
        filters: List<FilterModel>,
        panelType: String
    ): List<FilterQueryParam> {
        val sizes = parseAllValues(panelType)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                "panelType"
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true

                }
            }
        }
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("panelType", panelType),
                panelType
            )
        )
        return filterQueryParams

    }

    /**
     * Comma-split mapper matching the camel-case substring sleeveLength, so it is distinct from
     * the length mapper's lowercase substring.
     */
    private fun mapFiltersToTagAccordingToSleeveLenght(
        filters: List<FilterModel>,
        sleeveLength: String
    ): List<FilterQueryParam> {
        val sizes = parseAllValues(sleeveLength)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                "sleeveLength"
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true

                }
            }
        }
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("sleeveLength", sleeveLength),
                sleeveLength
            )
        )
        return filterQueryParams

    }

    /**
     * Raw price path. It flags matching entries in groups whose id contains price, returns one
     * price parameter with the raw string, and may add a PRICE tag built from the first
     * comma-separated value.
     */
    private fun mapFiltersToTagAccordingToPrice(
        filters: List<FilterModel>,
        price: String,
        destination: LinkedList<HorizontalFilterTag>,
    ): List<FilterQueryParam> {
        val sizes = parseAllValues(price)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                "price"
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true

                }
            }
        }
        // The parameter carries the raw price string, not the normalised min-max text the tag
        // gets.
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("price", price),
                price
            )
        )

        if (sizes.isNotEmpty()) {
            // Splits the first parsed value into parts. With at least two parts and no dollar sign
            // in the first two, both are read with toFloat, which throws NumberFormatException on
            // non-numeric text. Values after the first comma are flagged on entries but never
            // become tags here.
            val inf = sizes[0].split(*charArrayOf())

            if (inf.size > 1 && !inf[0].contains("$") && !inf[1].contains("$")) {
                val min = inf[0].toFloat()
                val max = inf[1].toFloat()
                // Display truncates both bounds while the value keeps Float text. Example: min
                // 10.5 and max 50 give the display $10 - $50 and the value 10.5-50.0.
                destination.add(
                    getPriceHorizontalTag(
                        getPriceDisplay(min, max),
                        getPriceValue(min, max)
                    )
                )
            }
        }
        return filterQueryParams
    }

    /**
     * Splits a size, style or color string into match values. If the text contains a colon or a
     * hyphen, groups are separated by a pipe, each group is split on colons, and the part after
     * the first colon is split on commas and re-prefixed with its group. Example: women:s,m|men:l
     * gives women:s, women:m and men:l. Only the first two colon parts are read, so a:b:c yields
     * just a:b. Text with neither character is split on commas alone, so s,m gives s and m.
     */
    private fun parseAllSizes(size: String) = mutableListOf<String>().apply {
        if (size.contains(":") || size.contains("-")) {
            size.split("|").forEach { dpt ->
                val entry = dpt.split(":")
                val group = entry.first()
                // A group without a colon has no category; its values are kept as they are.
                entry.getOrElse(1) { group }.split(",").forEach { s ->
                    add(if (entry.size > 1) "$group:$s" else s)
                }
            }
        } else {
            // No trimming is done, so s, m yields s and a value with a leading space.
            size.split(",").forEach { s ->
                add(s)
            }
        }
    }

    /**
     * Splits on commas without trimming. Example: red, blue yields red and a value with a leading
     * space, which matches only an entry stored with that space. Text without a comma becomes a
     * one-element list.
     */
    private fun parseAllValues(color: String) = mutableListOf<String>().apply {
        if (color.contains(",")) {
            color.split(",").forEach { s ->
                add(s)
            }
        } else {
            add(color)
        }
    }

    /**
     * The mapping code builds nearly every tag through this wrapper. Everything except filterKey,
     * display and value is optional, defaulting to the KeyItem type with null parentGroup, parent
     * and queryName.
     */
    private fun buildHorizontalTagFilter(
        filterKey: FilterKey,
        display: String,
        value: String,
        parentGroup: String? = null,
        parent: String? = null,
        horizontalFilterTagType: HorizontalFilterTagType = HorizontalFilterTagType.KeyItem,
        queryName: String? = null
    ): HorizontalFilterTag {
        return HorizontalFilterTag(
            filterKey = filterKey,
            displayString = display,
            value = value,
            horizontalFilterTagType = horizontalFilterTagType,
            parentGroup = parentGroup,
            parent = parent,
            queryName = queryName
        )
    }

    /**
     * The only public factory that forwards queryName; the type stays KeyItem.
     */
    fun getFlexFacetsHorizontalTag(
        display: String,
        value: String,
        parentGroup: String? = null,
        parent: String? = null,
        queryName: String? = null
    ): HorizontalFilterTag {
        return buildHorizontalTagFilter(
            FilterKey.FLEX_FACETS,
            display,
            value, parentGroup,
            parent,
            queryName = queryName
        )
    }

    /**
     * Category tag with the KeyItem type; parentGroup and parent are passed through unchanged.
     */
    fun getCategoryHorizontalTag(
        display: String,
        value: String,
        parentGroup: String? = null,
        parent: String? = null
    ): HorizontalFilterTag {
        return buildHorizontalTagFilter(FilterKey.CATEGORY, display, value, parentGroup, parent)
    }

    /**
     * Review-score tag built the same way as the category one, under REVIEWSCORE.
     */
    fun getReviewScoreHorizontalTag(
        display: String,
        value: String,
        parentGroup: String? = null,
        parent: String? = null
    ): HorizontalFilterTag {
        return buildHorizontalTagFilter(
            FilterKey.REVIEWSCORE,
            display,
            value,
            parentGroup,
            parent
        )
    }

    /**
     * As with style and color, a non-empty size string is applied without any plpSource check.
     * Null or empty uses the SIZE keyed lookup.
     */
    private fun mapFiltersToSizeTags(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        size: String? = null
    ): List<FilterQueryParam> {
        return if (!size.isNullOrEmpty())
            mapFiltersToTagAccordingToSize(
                filters = filters,
                destination = destination,
                size = size
            )
        else
            mapFiltersToTagAccordingFilterKey(
                filters = filters,
                filterKey = FilterKey.SIZE,
                destination = destination
            )
    }

    /**
     * Also used by the keyed lookup's fallback branch, which is why size-form tags built there
     * carry KeyItem.
     */
    fun getSizeHorizontalTag(
        display: String,
        value: String,
        parentGroup: String? = null,
        parent: String? = null
    ): HorizontalFilterTag {
        return buildHorizontalTagFilter(
            FilterKey.SIZE,
            display,
            value, parentGroup,
            parent
        )
    }

    /**
     * A non-empty color string is applied through the raw color mapper whatever the source.
     * Otherwise the COLOR keyed lookup reads selected entries.
     */
    private fun mapFiltersToColorTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        color: String? = null
    ): List<FilterQueryParam> {
        return if (!color.isNullOrEmpty())
            mapFiltersToTagAccordingToColor(
                filters = filters,
                destination = destination,
                color = color
            )
        else mapFiltersToTagAccordingFilterKey(
            filters = filters,
            filterKey = FilterKey.COLOR,
            destination = destination
        )
    }

    /**
     * Review score has no raw-string path and always reflects the isSelected flags in the models.
     */
    private fun mapFiltersToReviewScoreTags(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
    ): List<FilterQueryParam> {
        return mapFiltersToTagAccordingFilterKey(
            filters = filters,
            filterKey = FilterKey.REVIEWSCORE,
            destination = destination
        )
    }

    /**
     * Adds one SORTBY tag labelled with the option's label and valued with its sort field. It
     * returns no parameter, so sort never appears in the returned parameter lists.
     */
    private fun mapSortByToTag(
        sortBy: SortOption?,
        destination: LinkedList<HorizontalFilterTag>,
    ) {
        sortBy?.let {
            destination.add(
                buildHorizontalTagFilter(
                    FilterKey.SORTBY,
                    sortBy.label,
                    sortBy.sort
                )
            )
        }
    }

    /**
     * Decision table of the details dispatcher, driven by collection. Only the deeplink-with-value
     * case flags entries; the model path uses COLLECTION.
     */
    private fun mapFiltersToCollectionTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        collection: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (collection.orEmpty()
                .isNotEmpty() || plpSource.orEmpty() == "Deeplink"
        ) {
            if (collection.orEmpty()
                    .isNotEmpty() && plpSource.orEmpty() == "Deeplink"
            ) mapFiltersToTagAccordingToCollection(
                filters = filters,
                collection = collection.orEmpty()
            ) else emptyList()
        } else {
            mapFiltersToTagAccordingFilterKey(
                filters,
                FilterKey.COLLECTION,
                destination
            )
        }
    }

    /**
     * Decision table driven by occasion, with the OCCASION keyed lookup when neither a value nor a
     * deeplink is present.
     */
    private fun mapFiltersToOccasionTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        occasion: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (occasion.orEmpty()
                .isNotEmpty() || plpSource.orEmpty() == "Deeplink"
        ) {
            if (occasion.orEmpty()
                    .isNotEmpty() && plpSource.orEmpty() == "Deeplink"
            ) mapFiltersToTagAccordingToOccasion(
                filters = filters,
                occasion = occasion.orEmpty()
            ) else emptyList()
        } else {
            mapFiltersToTagAccordingFilterKey(
                filters,
                FilterKey.OCCASION,
                destination
            )
        }
    }

    /**
     * Decision table driven by rise, using the RISE keyed lookup on the model path.
     */
    private fun mapFiltersToRiseTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        rise: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (rise.orEmpty()
                .isNotEmpty() || plpSource.orEmpty() == "Deeplink"
        ) {
            if (rise.orEmpty()
                    .isNotEmpty() && plpSource.orEmpty() == "Deeplink"
            ) mapFiltersToTagAccordingToRise(
                filters = filters,
                rise = rise.orEmpty()
            ) else emptyList()
        } else {
            mapFiltersToTagAccordingFilterKey(
                filters,
                FilterKey.RISE,
                destination
            )
        }
    }

    /**
     * Decision table driven by activity, using the ACTIVITY keyed lookup on the model path.
     */
    private fun mapFiltersToActivityTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        activity: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (activity.orEmpty()
                .isNotEmpty() || plpSource.orEmpty() == "Deeplink"
        ) {
            if (activity.orEmpty()
                    .isNotEmpty() && plpSource.orEmpty() == "Deeplink"
            ) mapFiltersToTagAccordingToActivity(
                filters = filters,
                activity = activity.orEmpty()
            ) else emptyList()
        } else {
            mapFiltersToTagAccordingFilterKey(
                filters,
                FilterKey.ACTIVITY,
                destination
            )
        }
    }

    /**
     * Decision table driven by fit; the raw path goes through the generic mapper and the model
     * path through the FIT keyed lookup.
     */
    private fun mapFiltersToFitTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        fit: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (fit.orEmpty()
                .isNotEmpty() || plpSource.orEmpty() == "Deeplink"
        ) {
            if (fit.orEmpty()
                    .isNotEmpty() && plpSource.orEmpty() == "Deeplink"
            ) mapFiltersToTag(
                filters = filters,
                tagKey = "",
                tagValue = fit.orEmpty()
            ) else emptyList()
        } else {
            mapFiltersToTagAccordingFilterKey(
                filters,
                FilterKey.FIT,
                destination
            )
        }
    }

    /**
     * Decision table driven by stretch; the raw path uses the generic mapper with stretch as both
     * id substring and parameter name.
     */
    private fun mapFiltersToStretchTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        stretch: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (stretch.orEmpty()
                .isNotEmpty() || plpSource.orEmpty() == "Deeplink"
        ) {
            if (stretch.orEmpty()
                    .isNotEmpty() && plpSource.orEmpty() == "Deeplink"
            ) mapFiltersToTag(
                filters = filters,
                tagKey = "stretch",
                tagValue = stretch.orEmpty()
            ) else emptyList()
        } else {
            mapFiltersToTagAccordingFilterKey(
                filters,
                FilterKey.STRETCH,
                destination
            )
        }
    }

    /**
     * Decision table driven by coverage; the raw path uses the generic mapper keyed on coverage.
     */
    private fun mapFiltersToCoverageTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        coverage: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (coverage.orEmpty()
                .isNotEmpty() || plpSource.orEmpty() == "Deeplink"
        ) {
            if (coverage.orEmpty()
                    .isNotEmpty() && plpSource.orEmpty() == "Deeplink"
            ) mapFiltersToTag(
                filters = filters,
                tagKey = "coverage",
                tagValue = coverage.orEmpty()
            ) else emptyList()
        } else {
            mapFiltersToTagAccordingFilterKey(
                filters,
                FilterKey.COVERAGE,
                destination
            )
        }
    }

    /**
     * Decision table driven by wash, using the WASH keyed lookup on the model path.
     */
    private fun mapFiltersToWashTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        wash: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (wash.orEmpty()
                .isNotEmpty() || plpSource.orEmpty() == "Deeplink"
        ) {
            if (wash.orEmpty()
                    .isNotEmpty() && plpSource.orEmpty() == "Deeplink"
            ) mapFiltersToTagAccordingToWash(
                filters = filters,
                wash = wash.orEmpty()
            ) else emptyList()
        } else {
            mapFiltersToTagAccordingFilterKey(
                filters,
                FilterKey.WASH,
                destination
            )
        }
    }

    /**
     * Decision table driven by length, using the LENGTH keyed lookup on the model path.
     */
    private fun mapFiltersToLengthTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        length: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (length.orEmpty()
                .isNotEmpty() || plpSource.orEmpty() == "Deeplink"
        ) {
            if (length.orEmpty()
                    .isNotEmpty() && plpSource.orEmpty() == "Deeplink"
            ) mapFiltersToTagAccordingToLength(
                filters = filters,
                length = length.orEmpty()
            ) else emptyList()
        } else {
            mapFiltersToTagAccordingFilterKey(
                filters,
                FilterKey.LENGTH,
                destination
            )
        }
    }

    /**
     * Decision table driven by legShape, using the LEGSHAPE keyed lookup on the model path.
     */
    private fun mapFiltersToLegShapeTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        legShape: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (legShape.orEmpty()
                .isNotEmpty() || plpSource.orEmpty() == "Deeplink"
        ) {
            if (legShape.orEmpty()
                    .isNotEmpty() && plpSource.orEmpty() == "Deeplink"
            ) mapFiltersToTagAccordingToLegShape(
                filters = filters,
                legShape = legShape.orEmpty()
            ) else emptyList()
        } else {
            mapFiltersToTagAccordingFilterKey(
                filters,
                FilterKey.LEGSHAPE,
                destination
            )
        }
    }

    /**
     * Comma-split mapper for groups whose id contains wash, returning one wash parameter.
     */
    private fun mapFiltersToTagAccordingToWash(
        filters: List<FilterModel>,
        wash: String
    ): List<FilterQueryParam> {
        val sizes = parseAllValues(wash)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                "wash"
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true
                }
            }
        }
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("wash", wash),
                wash
            )
        )
        return filterQueryParams
    }

    /**
     * Comma-split mapper on the lowercase substring length. An id such as sleeveLength does not
     * match because of its capital L.
     */
    private fun mapFiltersToTagAccordingToLength(
        filters: List<FilterModel>,
        length: String
    ): List<FilterQueryParam> {
        val sizes = parseAllValues(length)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                "length"
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true
                }
            }
        }
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("length", length),
                length
            )
        )
        return filterQueryParams
    }

    /**
     * Comma-split mapper matching the camel-case substring legShape.
     */
    private fun mapFiltersToTagAccordingToLegShape(
        filters: List<FilterModel>,
        legShape: String
    ): List<FilterQueryParam> {
        val sizes = parseAllValues(legShape)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                "legShape"
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true
                }
            }
        }
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("legShape", legShape),
                legShape
            )
        )
        return filterQueryParams
    }

    /**
     * Comma-split mapper for details groups, reached only when a details string arrives with a
     * deeplink source.
     */
    private fun mapFiltersToTagAccordingToDetails(
        filters: List<FilterModel>,
        details: String
    ): List<FilterQueryParam> {
        val sizes = parseAllValues(details)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                "details"
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true
                }
            }
        }
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("details", details),
                details
            )
        )
        return filterQueryParams
    }

    /**
     * Comma-split mapper for groups whose id contains performanceTechnology; the parameter name is
     * the same camel-case word.
     */
    private fun mapFiltersToTagAccordingToPerformanceTechnology(
        filters: List<FilterModel>,
        performanceTech: String
    ): List<FilterQueryParam> {
        val sizes = parseAllValues(performanceTech)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                "performanceTechnology"
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true
                }
            }
        }
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("performanceTechnology", performanceTech),
                performanceTech
            )
        )
        return filterQueryParams
    }

    /**
     * Comma-split mapper for groups whose id contains fabricMaterial, returning one fabricMaterial
     * parameter with the raw string.
     */
    private fun mapFiltersToTagAccordingToFabricMaterial(
        filters: List<FilterModel>,
        fabric: String
    ): List<FilterQueryParam> {
        val sizes = parseAllValues(fabric)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                "fabricMaterial"
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true
                }
            }
        }
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("fabricMaterial", fabric),
                fabric
            )
        )
        return filterQueryParams
    }

    /**
     * Decision table driven by destruction, using the DESTRUCTION keyed lookup on the model path.
     */
    private fun mapFiltersToDestructionTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        destruction: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (destruction.orEmpty()
                .isNotEmpty() || plpSource.orEmpty() == "Deeplink"
        ) {
            if (destruction.orEmpty()
                    .isNotEmpty() && plpSource.orEmpty() == "Deeplink"
            ) mapFiltersToTagAccordingToDestruction(
                filters = filters,
                destruction = destruction.orEmpty()
            ) else emptyList()
        } else {
            mapFiltersToTagAccordingFilterKey(
                filters,
                FilterKey.DESTRUCTION,
                destination
            )
        }
    }

    /**
     * Decision table driven by neckline, using the NECKLINE keyed lookup on the model path.
     */
    private fun mapFiltersToNecklineTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        neckline: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (neckline.orEmpty()
                .isNotEmpty() || plpSource.orEmpty() == "Deeplink"
        ) {
            if (neckline.orEmpty()
                    .isNotEmpty() && plpSource.orEmpty() == "Deeplink"
            ) mapFiltersToTagAccordingToNechLine(
                filters = filters,
                neckline = neckline.orEmpty()
            ) else emptyList()
        } else {
            mapFiltersToTagAccordingFilterKey(
                filters,
                FilterKey.NECKLINE,
                destination
            )
        }
    }

    /**
     * Decision table driven by supportType, using the SUPPORTTYPE keyed lookup on the model path.
     */
    private fun mapFiltersToSupportTypeTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        supportType: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (supportType.orEmpty()
                .isNotEmpty() || plpSource.orEmpty() == "Deeplink"
        ) {
            if (supportType.orEmpty()
                    .isNotEmpty() && plpSource.orEmpty() == "Deeplink"
            ) mapFiltersToTagAccordingToSupportType(
                filters = filters,
                supportType = supportType.orEmpty()
            ) else emptyList()
        } else {
            mapFiltersToTagAccordingFilterKey(
                filters,
                FilterKey.SUPPORTTYPE,
                destination
            )
        }
    }

    /**
     * Decision table driven by perganncyStage, which is forwarded as pregnancyStage to the raw
     * mapper.
     */
    private fun mapFiltersToPregnancyStageTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        perganncyStage: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (perganncyStage.orEmpty()
                .isNotEmpty() || plpSource.orEmpty() == "Deeplink"
        ) {
            if (perganncyStage.orEmpty()
                    .isNotEmpty() && plpSource.orEmpty() == "Deeplink"
            ) mapFiltersToTagAccordingToPregnancyStage(
                filters = filters,
                pregnancyStage = perganncyStage.orEmpty()
            ) else emptyList()
        } else {
            mapFiltersToTagAccordingFilterKey(
                filters,
                FilterKey.PREGNANCYSTAGE,
                destination
            )
        }
    }

    /**
     * Decision table driven by panelType, using the PANELTYPE keyed lookup on the model path.
     */
    private fun mapFiltersToPanelTypeTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        panelType: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (panelType.orEmpty()
                .isNotEmpty() || plpSource.orEmpty() == "Deeplink"
        ) {
            if (panelType.orEmpty()
                    .isNotEmpty() && plpSource.orEmpty() == "Deeplink"
            ) mapFiltersToTagAccordingToPanelType(
                filters = filters,
                panelType = panelType.orEmpty()
            ) else emptyList()
        } else {
            mapFiltersToTagAccordingFilterKey(
                filters,
                FilterKey.PANELTYPE,
                destination
            )
        }
    }

    /**
     * Decision table driven by sleeveLength, using the SLEEVELENGTH keyed lookup on the model
     * path.
     */
    private fun mapFiltersToSleeveLengthTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        sleeveLength: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (sleeveLength.orEmpty()
                .isNotEmpty() || plpSource.orEmpty() == "Deeplink"
        ) {
            if (sleeveLength.orEmpty()
                    .isNotEmpty() && plpSource.orEmpty() == "Deeplink"
            ) mapFiltersToTagAccordingToSleeveLenght(
                filters = filters,
                sleeveLength = sleeveLength.orEmpty()
            ) else emptyList()
        } else {
            mapFiltersToTagAccordingFilterKey(
                filters,
                FilterKey.SLEEVELENGTH,
                destination
            )
        }
    }

    /**
     * Decision table driven by price. The deeplink-with-value case may add a PRICE tag from the
     * raw string; the model path reads the MIN_SELECTED and MAX_SELECTED entries.
     */
    private fun mapFiltersToPriceTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        price: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (price.orEmpty()
                .isNotEmpty() || plpSource.orEmpty() == "Deeplink"
        ) {
            if (price.orEmpty()
                    .isNotEmpty() && plpSource.orEmpty() == "Deeplink"
            ) mapFiltersToTagAccordingToPrice(
                filters = filters,
                price = price.orEmpty(),
                destination = destination
            ) else emptyList()
        } else {
            // Resolves to the two-parameter overload declared below, since Kotlin prefers a
            // candidate that needs no default arguments, so this is not a call back into this
            // method.
            mapFiltersToPriceTag(
                filters,
                destination
            )
        }
    }

    /**
     * Builds tags and query parameters together from both model selection and the caller's raw
     * facet strings. Each facet string goes to its own dispatcher, and plpSource chooses between
     * raw application and model lookup as in the decision table. Among the raw paths, only
     * department, style, size, color and price add tags; the others only flag entries and add a
     * parameter. Returns the tag list and the parameter list as a Pair, parameters in call order,
     * after copying sortOrder from selectedTags.
     */
    fun mapFilterModelsToHorizontalTagsAndQueryParams(
        filterModels: List<FilterModel>,
        size: String?,
        color: String?,
        collection: String?,
        style: String?,
        occasion: String?,
        rise: String?,
        activity: String?,
        fit: String?,
        stretch: String?,
        coverage: String?,
        wash: String?,
        length: String?,
        legShape: String?,
        details: String?,
        performanceTechnology: String?,
        fabricMaterial: String?,
        destruction: String?,
        neckline: String?,
        supportType: String?,
        pregnancyStage: String?,
        panelType: String?,
        sleeveLength: String?,
        price: String?,
        braType: String?,
        sleeveType: String?,
        popularSearches: String?,
        packageQuantity: String?,
        itemType: String?,
        team: String?,
        inseam: String?,
        plpSource: String? = null,
        sortBy: SortOption? = null,
        department: String?,
        selectedTags: List<HorizontalFilterTag>
    ): Pair<LinkedList<HorizontalFilterTag>, List<FilterQueryParam>> {

        // Tags arrive through the destination argument of each helper, parameters through the
        // lists they return.
        val tagsList = LinkedList<HorizontalFilterTag>()
        val filterQueryParams = LinkedList<FilterQueryParam>()

        // Department goes first, so its tag leads the list. With a Deeplink source and no
        // department string it takes the nested entry walk.
        filterQueryParams.addAll(
            mapFiltersToDepartmentTags(
                filterModels = filterModels,
                destination = tagsList,
                department = department,
                plpSource = plpSource
            )
        )

        // Style, size and color apply their strings whenever non-empty, whatever plpSource is.
        filterQueryParams.addAll(
            mapFiltersToStyleTags(
                filters = filterModels,
                destination = tagsList,
                style = style,
            )
        )

        filterQueryParams.addAll(
            mapFiltersToSizeTags(
                filters = filterModels,
                destination = tagsList,
                size = size
            )
        )

        filterQueryParams.addAll(
            mapFiltersToColorTag(
                filters = filterModels,
                destination = tagsList,
                color = color
            )
        )

        // From here on, each facet follows the decision table, so with a Deeplink source any facet
        // without a string contributes nothing.
        filterQueryParams.addAll(
            mapFiltersToCollectionTag(
                filters = filterModels, destination = tagsList, collection = collection,
                plpSource = plpSource

            )
        )

        filterQueryParams.addAll(
            mapFiltersToOccasionTag(
                filters = filterModels, destination = tagsList, occasion = occasion,
                plpSource = plpSource
            )
        )

        filterQueryParams.addAll(
            mapFiltersToRiseTag(
                filters = filterModels, destination = tagsList, rise = rise,
                plpSource = plpSource
            )
        )

        filterQueryParams.addAll(
            mapFiltersToActivityTag(
                filters = filterModels, destination = tagsList, activity = activity,
                plpSource = plpSource
            )
        )

        filterQueryParams.addAll(
            mapFiltersToFitTag(
                filters = filterModels, destination = tagsList, fit = fit,
                plpSource = plpSource
            )
        )

        filterQueryParams.addAll(
            mapFiltersToStretchTag(
                filters = filterModels, destination = tagsList, stretch = stretch,
                plpSource = plpSource
            )
        )

        filterQueryParams.addAll(
            mapFiltersToCoverageTag(
                filters = filterModels, destination = tagsList, coverage = coverage,
                plpSource = plpSource
            )
        )

        filterQueryParams.addAll(
            mapFiltersToWashTag(
                filters = filterModels, destination = tagsList, wash = wash,
                plpSource = plpSource
            )
        )

        filterQueryParams.addAll(
            mapFiltersToLengthTag(
                filters = filterModels, destination = tagsList, length = length,
                plpSource = plpSource
            )
        )

        filterQueryParams.addAll(
            mapFiltersToLegShapeTag(
                filters = filterModels, destination = tagsList, legShape = legShape,
                plpSource = plpSource
            )
        )

        filterQueryParams.addAll(
            mapFiltersToDetailsTag(
                filters = filterModels, destination = tagsList, details = details,
                plpSource = plpSource
            )
        )

        filterQueryParams.addAll(
            mapFiltersToPerformanceTechnologyTag(
                filters = filterModels,
                destination = tagsList,
                pt = performanceTechnology,
                plpSource = plpSource
            )
        )

        filterQueryParams.addAll(
            mapFiltersToFabricMaterialTag(
                filters = filterModels,
                destination = tagsList,
                fabric = fabricMaterial,
                plpSource = plpSource
            )
        )

        filterQueryParams.addAll(
            mapFiltersToDestructionTag(
                filters = filterModels,
                destination = tagsList,
                destruction = destruction,
                plpSource = plpSource
            )
        )

        filterQueryParams.addAll(
            mapFiltersToNecklineTag(
                filters = filterModels,
                destination = tagsList,
                neckline = neckline,
                plpSource = plpSource
            )
        )

        filterQueryParams.addAll(
            mapFiltersToSupportTypeTag(
                filters = filterModels,
                destination = tagsList,
                supportType = supportType,
                plpSource = plpSource
            )
        )

        filterQueryParams.addAll(
            mapFiltersToPregnancyStageTag(
                filters = filterModels,
                destination = tagsList,
                perganncyStage = pregnancyStage,
                plpSource = plpSource
            )
        )

        filterQueryParams.addAll(
            mapFiltersToPanelTypeTag(
                filters = filterModels,
                destination = tagsList,
                panelType = panelType,
                plpSource = plpSource
            )
        )

        filterQueryParams.addAll(
            mapFiltersToSleeveLengthTag(
                filters = filterModels,
                destination = tagsList,
                sleeveLength = sleeveLength,
                plpSource = plpSource
            )
        )

        // Price sits after the facet strings. On the model path it needs both MIN_SELECTED and
        // MAX_SELECTED to parse.
        filterQueryParams.addAll(
            mapFiltersToPriceTag(
                filters = filterModels,
                destination = tagsList,
                price = price,
                plpSource = plpSource
            )
        )

        filterQueryParams.addAll(
            mapFiltersToBraTypeTag(
                filters = filterModels,
                destination = tagsList,
                braType = braType,
                plpSource = plpSource
            )
        )

        filterQueryParams.addAll(
            mapFiltersToSleeveTypeTag(
                filters = filterModels,
                destination = tagsList,
                sleeveType = sleeveType,
                plpSource = plpSource
            )
        )

        filterQueryParams.addAll(
            mapFiltersToPopularSearchesTag(
                filters = filterModels,
                destination = tagsList,
                popularSearches = popularSearches,
                plpSource = plpSource
            )
        )

        filterQueryParams.addAll(
            mapFiltersToPackageQuantityTag(
                filters = filterModels,
                destination = tagsList,
                packageQuantity = packageQuantity,
                plpSource = plpSource
            )
        )

        filterQueryParams.addAll(
            mapFiltersToItemTypeTag(
                filters = filterModels,
                destination = tagsList,
                itemType = itemType,
                plpSource = plpSource
            )
        )

        filterQueryParams.addAll(
            mapFiltersToTeamTag(
                filters = filterModels,
                destination = tagsList,
                team = team,
                plpSource = plpSource
            )
        )

        filterQueryParams.addAll(
            mapFiltersToInseamTag(
                filters = filterModels, destination = tagsList, inseam = inseam,
                plpSource = plpSource
            )
        )

        // Flexible facets run after every named facet, so their fallback scan adds only values no
        // earlier call has tagged.
        filterQueryParams.addAll(mapFiltersToFlexFacetsTags(filterModels, tagsList))

        filterQueryParams.addAll(mapFiltersToReviewScoreTags(filterModels, tagsList))

        // Sort adds a tag but no parameter.
        mapSortByToTag(sortBy, tagsList)

        // Runs last, so every tag built above, sort included, can inherit a sortOrder.
        setTagsSortOrder(selectedTags, tagsList)

        return tagsList to filterQueryParams
    }

    /**
     * Decision table driven by packageQuantity, using the PACKAGEQUANTITY keyed lookup on the
     * model path.
     */
    private fun mapFiltersToPackageQuantityTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        packageQuantity: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (packageQuantity.orEmpty()
                .isNotEmpty() || plpSource.orEmpty() == "Deeplink"
        ) {
            if (packageQuantity.orEmpty()
                    .isNotEmpty() && plpSource.orEmpty() == "Deeplink"
            ) mapFiltersToTagAccordingToPackageQuantity(
                filters = filters,
                packageQuantity = packageQuantity.orEmpty()
            ) else emptyList()
        } else {
            mapFiltersToTagAccordingFilterKey(
                filters,
                FilterKey.PACKAGEQUANTITY,
                destination
            )
        }
    }

    /**
     * Comma-split mapper for groups whose id contains packageQuantity, returning one
     * packageQuantity parameter.
     */
    private fun mapFiltersToTagAccordingToPackageQuantity(
        filters: List<FilterModel>,
        packageQuantity: String
    ): List<FilterQueryParam> {
        val sizes = parseAllValues(packageQuantity)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains("packageQuantity") ?: false
        }.forEach { filter ->
            filter.entries?.filter { sizes.contains(it.value) }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true
                }
            }
        }
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("packageQuantity", packageQuantity),
                packageQuantity
            )
        )
        return filterQueryParams
    }

    /**
     * Decision table driven by popularSearches, using the POPULARSEARCHES keyed lookup on the
     * model path.
     */
    private fun mapFiltersToPopularSearchesTag(
        filters: List<FilterModel>,
        destination:LinkedList<HorizontalFilterTag>,
        popularSearches: String? = null, plpSource: String? = null
    ): List<FilterQueryParam> {

        return if (popularSearches.orEmpty()
                .isNotEmpty() || plpSource.orEmpty() == "Deeplink"
        ) {
            if (popularSearches.orEmpty()
                    .isNotEmpty() && plpSource.orEmpty() == "Deeplink"
            ) mapFiltersToTagAccordingToPopularSearches(
                filters = filters,
                popularSearches = popularSearches.orEmpty()
            ) else emptyList()
        } else {
            mapFiltersToTagAccordingFilterKey(
                filters,
                FilterKey.POPULARSEARCHES,
                destination
            )
        }
    }

    /**
     * Comma-split mapper for groups whose id contains popularSearches; it flags matches and adds
     * no tag.
     */
    private fun mapFiltersToTagAccordingToPopularSearches(
        filters: List<FilterModel>,
        popularSearches: String
    ): List<FilterQueryParam> {
        val sizes = parseAllValues(popularSearches)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                "popularSearches"
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true

                }
            }
        }
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("popularSearches", popularSearches),
                popularSearches
            )
        )
        return filterQueryParams
    }

    /**
     * Decision table driven by sleeveType, using the SLEEVETYPE keyed lookup on the model path.
     */
    private fun mapFiltersToSleeveTypeTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>, sleeveType: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (sleeveType.orEmpty()
                .isNotEmpty() || plpSource.orEmpty() == "Deeplink"
        ) {
            if (sleeveType.orEmpty()
                    .isNotEmpty() && plpSource.orEmpty() == "Deeplink"
            ) mapFiltersToTagAccordingToSleeveType(
                filters = filters,
                sleeveType = sleeveType.orEmpty()
            ) else emptyList()
        } else {
            mapFiltersToTagAccordingFilterKey(
                filters,
                FilterKey.SLEEVETYPE,
                destination
            )
        }
    }

    /**
     * Comma-split mapper for groups whose id contains sleeveType, returning one sleeveType
     * parameter.
     */
    private fun mapFiltersToTagAccordingToSleeveType(
        filters: List<FilterModel>,
        sleeveType: String
    ): List<FilterQueryParam> {
        val sizes = parseAllValues(sleeveType)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                "sleeveType"
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true
                }
            }
        }
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("sleeveType", sleeveType),
                sleeveType
            )
        )
        return filterQueryParams
    }

    /**
     * Decision table driven by braType, using the BRATYPE keyed lookup on the model path.
     */
    private fun mapFiltersToBraTypeTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        braType: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (braType.orEmpty()
                .isNotEmpty() || plpSource.orEmpty() == "Deeplink"
        ) {
            if (braType.orEmpty()
                    .isNotEmpty() && plpSource.orEmpty() == "Deeplink"
            ) mapFiltersToTagAccordingToBraType(
                filters = filters,
                braType = braType.orEmpty()
            ) else emptyList()
        } else {
            mapFiltersToTagAccordingFilterKey(
                filters,
                FilterKey.BRATYPE,
                destination
            )
        }
    }

    /**
     * Same flag-and-single-parameter shape as the other comma-split mappers, reached only from the
     * bra type dispatcher.
     */
    private fun mapFiltersToTagAccordingToBraType(
        filters: List<FilterModel>,
        braType: String
    ): List<FilterQueryParam> {
        val sizes = parseAllValues(braType)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                ""
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true
                }
            }
        }
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("", braType),
                braType
            )
        )
        return filterQueryParams
    }


    /**
     * Decision table driven by itemType, using the ITEMTYPE keyed lookup on the model path.
     */
    private fun mapFiltersToItemTypeTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        itemType: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (itemType.orEmpty()
                .isNotEmpty() || plpSource.orEmpty() == "Deeplink"
        ) {
            if (itemType.orEmpty()
                    .isNotEmpty() && plpSource.orEmpty() == "Deeplink"
            ) mapFiltersToTagAccordingToItemType(
                filters = filters,
                itemType = itemType.orEmpty()
            ) else emptyList()
        } else {
            mapFiltersToTagAccordingFilterKey(
                filters,
                FilterKey.ITEMTYPE,
                destination
            )
        }
    }

    /**
     * Comma-split mapper for groups whose id contains itemType, returning one itemType parameter.
     */
    private fun mapFiltersToTagAccordingToItemType(
        filters: List<FilterModel>,
        itemType: String
    ): List<FilterQueryParam> {
        val sizes = parseAllValues(itemType)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                "itemType"
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true
                }
            }
        }
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("itemType", itemType),
                itemType
            )
        )
        return filterQueryParams
    }

    /**
     * Decision table driven by team, using the TEAM keyed lookup on the model path.
     */
    private fun mapFiltersToTeamTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        team: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (team.orEmpty().isNotEmpty() || plpSource.orEmpty() == "Deeplink"
        ) {
            if (team.orEmpty().isNotEmpty() && plpSource.orEmpty() == "Deeplink")
                mapFiltersToTagAccordingToTeam(
                    filters = filters,
                    team = team.orEmpty()
                ) else emptyList()
        } else {
            mapFiltersToTagAccordingFilterKey(
                filters,
                FilterKey.TEAM,
                destination
            )
        }
    }

    /**
     * Comma-split mapper on the substring team, so any group id containing it has matching entries
     * flagged.
     */
    private fun mapFiltersToTagAccordingToTeam(
        filters: List<FilterModel>,
        team: String
    ): List<FilterQueryParam> {
        val sizes = parseAllValues(team)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                "team"
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true
                }
            }
        }
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("team", team),
                team
            )
        )
        return filterQueryParams
    }

    /**
     * Decision table driven by inseam; the model path uses the INSEAM keyed lookup.
     */
    private fun mapFiltersToInseamTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        inseam: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        // equals here behaves the same as the == comparison in the other dispatchers.
        return if (inseam.orEmpty().isNotEmpty() || plpSource.orEmpty()
                .equals("Deeplink")
        ) {
            if (inseam.orEmpty().isNotEmpty() && plpSource.orEmpty() == "Deeplink")
                mapFiltersToTagAccordingToInseam(
                    filters = filters,
                    inseam = inseam.orEmpty()
                ) else emptyList()
        } else mapFiltersToTagAccordingFilterKey(
            filters = filters,
            filterKey = FilterKey.INSEAM,
            destination = destination
        )
    }

    /**
     * Comma-split mapper for groups whose id contains inseam, returning one inseam parameter.
     */
    private fun mapFiltersToTagAccordingToInseam(
        filters: List<FilterModel>,
        inseam: String
    ): List<FilterQueryParam> {
        val sizes = parseAllValues(inseam)
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        filters.filter { filter ->
            filter.id?.contains(
                "inseam"
            ) ?: false
        }.forEach { filter ->
            filter.entries?.filter {
                sizes.contains(it.value)
            }?.let { selectedFilterEntryList ->
                selectedFilterEntryList.forEach {
                    it.isSelectedByUser = true
                }
            }
        }
        filterQueryParams.add(
            FilterQueryParam(
                ParamsUtil.convertToParam("inseam", inseam),
                inseam
            )
        )
        return filterQueryParams
    }

    /**
     * Department uses its own table. A department string with a Deeplink source applies the
     * string. A non-deeplink source, with or without a string, reads the model selection. A
     * Deeplink source without a string takes the nested entry walk. Example: department women with
     * plpSource null ignores the string and tags whatever department entry is already selected.
     */
    private fun mapFiltersToDepartmentTags(
        filterModels: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        department: String? = null,
        plpSource: String? = null
    ): List<FilterQueryParam> {
        return if (department.orEmpty()
                .isNotEmpty() || plpSource.orEmpty() != "Deeplink"
        ) {
            if (department.orEmpty()
                    .isNotEmpty() && plpSource.orEmpty() == "Deeplink"
            ) {
                // Unlike the other comma-split mappers, this path also adds a DEPARTMENT tag per
                // match, with the DepartmentItemSelected type and empty strings for a null label
                // or value.
                val sizes = parseAllValues(department.orEmpty())
                val filterQueryParams = mutableListOf<FilterQueryParam>()
                filterModels.filter { filter ->
                    filter.id?.contains(
                        "department"
                    ) ?: false
                }.forEach { filter ->
                    filter.entries?.filter {
                        sizes.contains(it.value)
                    }?.let { selectedFilterEntryList ->
                        selectedFilterEntryList.forEach {
                            it.isSelectedByUser = true
                            destination.add(
                                buildHorizontalTagFilter(
                                    filterKey = FilterKey.DEPARTMENT,
                                    display = it.label.orEmpty(),
                                    value = it.value.orEmpty(),
                                    horizontalFilterTagType = HorizontalFilterTagType.DepartmentItemSelected
                                )
                            )
                        }
                    }
                }
                filterQueryParams.add(
                    FilterQueryParam(
                        ParamsUtil.convertToParam("department", department.orEmpty()),
                        department.orEmpty()
                    )
                )
                // The model path tags with DepartmentItemSelected instead of the default KeyItem.
                filterQueryParams
            } else mapFiltersToTagAccordingFilterKey(
                filterModels,
                FilterKey.DEPARTMENT,
                destination,
                HorizontalFilterTagType.DepartmentItemSelected
            )
        } else mapFiltersToTagAccordingToDepartMent(
            filterModels,
            destination,
            filterKey = FilterKey.DEPARTMENT
        )
    }

    /**
     * For every brand except the one compared against here, the display is prefixed, so Red
     * becomes Color: Red.
     */
    fun getColorHorizontalTag(
        display: String,
        value: String,
        parentGroup: String? = null,
        parent: String? = null
    ): HorizontalFilterTag {
        return buildHorizontalTagFilter(
            filterKey = FilterKey.COLOR,
            display = if (BrandManager.INSTANCE.getCurrentBrand() != Brand.GAP) "Color: $display" else display,
            value = value,
            parentGroup = parentGroup,
            parent = parent
        )
    }

    /**
     * Sort tag factory with the KeyItem type; display and value are passed through unchanged.
     */
    fun getSortByHorizontalTag(
        display: String,
        value: String,
        parentGroup: String? = null,
        parent: String? = null
    ): HorizontalFilterTag {
        return buildHorizontalTagFilter(
            filterKey = FilterKey.SORTBY,
            display = display,
            value = value,
            parentGroup = parentGroup,
            parent = parent
        )
    }

    /**
     * Builds a department tag from a single entry with the default KeyItem type, unlike the
     * DepartmentItemSelected type used by the department paths. A null label or value becomes an
     * empty string.
     */
    fun departmentFilterEntryToHorizontalTag(filterEntryModel: FilterEntryModel): HorizontalFilterTag {
        return buildHorizontalTagFilter(
            filterKey = FilterKey.DEPARTMENT,
            display = filterEntryModel.label.orEmpty(),
            value = filterEntryModel.value.orEmpty()
        )
    }

    /**
     * Model-path price lookup. It reads the bounds from labelled entries of the price group and
     * adds one tag and one parameter, or neither when either bound is missing or unparsable.
     */
    private fun mapFiltersToPriceTag(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>
    ): List<FilterQueryParam> {
        val filterQueryParams = mutableListOf<FilterQueryParam>()
        // Exact, case-sensitive id comparison, unlike the lowercased match in the keyed lookup.
        val priceFilterModel = filters.find { filter ->
            filter.id == FilterKey.PRICE.id()
        }
        if (priceFilterModel != null) {

            // Bounds are located by entry label, not by selection flag. A missing entry or text
            // that toFloatOrNull cannot parse gives null.
            val minPriceValue =
                priceFilterModel.entries?.find { entry -> entry.label == "MIN_SELECTED" }?.value
                    ?.toFloatOrNull()

            val maxPriceValue =
                priceFilterModel.entries?.find { entry -> entry.label == "MAX_SELECTED" }?.value
                    ?.toFloatOrNull()

            // Example: MIN_SELECTED 25 and MAX_SELECTED 100 give the display $25 - $100, and the
            // value 25.0-100.0 for both the tag and the PRICE-id parameter.
            if (minPriceValue != null && maxPriceValue != null) {
                val priceDisplay =
                    getPriceDisplay(minPriceValue, maxPriceValue)
                val priceValue =
                    getPriceValue(minPriceValue, maxPriceValue)

                destination.add(getPriceHorizontalTag(priceDisplay, priceValue))

                filterQueryParams.add(
                    FilterQueryParam(
                        ParamsUtil.convertToParam(FilterKey.PRICE.id(), priceValue),
                        priceValue
                    )
                )
            }
        }
        return filterQueryParams
    }

    /**
     * The dollar sign is literal text before each bound, and toInt truncates toward zero, so 19.99
     * shows as 19.
     */
    fun getPriceDisplay(minPrice: Float, maxPrice: Float) =
        "$${minPrice.toInt()} - $${maxPrice.toInt()}"

    /**
     * Float text keeps a decimal part, so 20 and 80 give 20.0-80.0.
     */
    fun getPriceValue(minPrice: Float, maxPrice: Float) = "$minPrice-$maxPrice"

    /**
     * Price tag factory with the KeyItem type, used by both price paths in this class.
     */
    fun getPriceHorizontalTag(
        display: String,
        value: String,
        parentGroup: String? = null,
        parent: String? = null
    ): HorizontalFilterTag {
        return buildHorizontalTagFilter(
            FilterKey.PRICE,
            display,
            value, parentGroup,
            parent
        )
    }

    /**
     * Returns the tag and parameter for the first selected entry of the group whose id equals the
     * DEPARTMENT id exactly. Returns null when that group, its entries or a selected entry is
     * absent. The tag is built directly with DepartmentItemSelected, and a null label or value
     * becomes an empty string in both halves.
     */
    fun mapFilterModelsToDepartmentHorizontalAndQueryParam(filterModels: List<FilterModel>): Pair<HorizontalFilterTag, FilterQueryParam>? {
        val departmentFilterModel = filterModels.find {
            it.id == FilterKey.DEPARTMENT.id()
        }
        val selectedDepartmentEntry = departmentFilterModel?.entries?.find { it.isSelected }
        return if (selectedDepartmentEntry != null) {
            Pair(
                HorizontalFilterTag(
                    filterKey = FilterKey.DEPARTMENT,
                    displayString = selectedDepartmentEntry.label.orEmpty(),
                    value = selectedDepartmentEntry.value.orEmpty(),
                    horizontalFilterTagType = HorizontalFilterTagType.DepartmentItemSelected
                ),
                FilterQueryParam(
                    ParamsUtil.convertToParam(
                        FilterKey.DEPARTMENT.id(),
                        selectedDepartmentEntry.value.orEmpty()
                    ), selectedDepartmentEntry.value.orEmpty()
                )
            )
        } else null
    }

    /**
     * Copies sortOrder from the caller's earlier tags onto matching new tags in place, leaving
     * list order unchanged. A selected tag matches when its value is equal and either its key
     * matches or the new tag is CATEGORY or STYLE, in which case any key will do. find takes the
     * first such selected tag. Example: a selected COLOR tag valued red with sortOrder 2 gives 2
     * to a new COLOR red tag, and also to a new STYLE red tag. Tags with no match keep the
     * sortOrder they were built with.
     */
    private fun setTagsSortOrder(
        selectedTags: List<HorizontalFilterTag>,
        destinationList: LinkedList<HorizontalFilterTag>
    ) {
        destinationList.forEach { horizontalTag ->
            val selectedTag = selectedTags.find { selectedTag ->
                (selectedTag.filterKey == horizontalTag.filterKey || horizontalTag.filterKey in listOf(
                    FilterKey.CATEGORY,
                    FilterKey.STYLE
                )) && selectedTag.value == horizontalTag.value
            }

            if (selectedTag != null) {
                horizontalTag.sortOrder = selectedTag.sortOrder
            }
        }
    }
}
