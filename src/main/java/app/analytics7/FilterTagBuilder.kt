package app.analytics7

import com.valvirex.velmedex.framework.utils.Brand
import app.core3.QueryUtils
import app.extensions.getUsLocale
import app.ui.common2.BrandConfig
import browse.filter.FilterQueryParam
import browse.filter.HorizontalFilterTag
import com.valvirex.velmedex.domain.home.browse.search.model.FilterModel
import com.valvirex.velmedex.domain.home.browse.search.model.SortOption
import com.valvirex.velmedex.presentation.home.browse.shop.filter.FilterKey
import com.valvirex.velmedex.presentation.home.browse.shop.filter.HorizontalFilterTagType
import java.util.LinkedList

private const val DEEPLINK = "Deeplink"

class FilterTagBuilder {

    fun collectFilterTags(
        filterModels: List<FilterModel>,
        sortBy: SortOption?
    ): LinkedList<HorizontalFilterTag> {
        val filterTags = LinkedList<HorizontalFilterTag>()
        addDepartmentFilters(filterModels, filterTags)
        addStyleFilters(filterModels, filterTags)
        addCategoryFilters(filterModels, filterTags)
        addSizeFilters(filterModels, filterTags)
        addColorFilters(filterModels, filterTags)
        addPriceRangeFilters(filterModels, filterTags)
        addReviewScoreFilters(filterModels, filterTags)
        addFlexFacetFilters(filterModels, filterTags)
        addSortByTag(sortBy, filterTags)
        return filterTags
    }

    @Suppress("LongParameterList")
    fun buildFilterResult(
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
        plpSource: String?,
        sortBy: SortOption?
    ): Pair<LinkedList<HorizontalFilterTag>, List<FilterQueryParam>> {
        val filterTags = LinkedList<HorizontalFilterTag>()
        val queryParams = LinkedList<FilterQueryParam>()
        queryParams.addAll(addDepartmentFilters(filterModels, filterTags, plpSource))
        queryParams.addAll(addStyleFilters(filterModels, filterTags, style))
        queryParams.addAll(addSizeFilters(filterModels, filterTags, size))
        queryParams.addAll(addColorFilters(filterModels, filterTags, color))
        queryParams.addAll(addCollectionFilters(filterModels, filterTags, collection, plpSource))
        queryParams.addAll(addOccasionFilters(filterModels, filterTags, occasion, plpSource))
        queryParams.addAll(addRiseFilters(filterModels, filterTags, rise, plpSource))
        queryParams.addAll(addActivityFilters(filterModels, filterTags, activity, plpSource))
        queryParams.addAll(addFitFilters(filterModels, filterTags, fit, plpSource))
        queryParams.addAll(addStretchFilters(filterModels, filterTags, stretch, plpSource))
        queryParams.addAll(addCoverageFilters(filterModels, filterTags, coverage, plpSource))
        queryParams.addAll(addWashFilters(filterModels, filterTags, wash, plpSource))
        queryParams.addAll(addLengthFilters(filterModels, filterTags, length, plpSource))
        queryParams.addAll(addLegShapeFilters(filterModels, filterTags, legShape, plpSource))
        queryParams.addAll(addDetailsFilters(filterModels, filterTags, details, plpSource))
        queryParams.addAll(
            addPerformanceTechFilters(
                filterModels,
                filterTags,
                performanceTechnology,
                plpSource
            )
        )
        queryParams.addAll(addFabricFilters(filterModels, filterTags, fabricMaterial, plpSource))
        queryParams.addAll(addDestructionFilters(filterModels, filterTags, destruction, plpSource))
        queryParams.addAll(addNecklineFilters(filterModels, filterTags, neckline, plpSource))
        queryParams.addAll(addSupportTypeFilters(filterModels, filterTags, supportType, plpSource))
        queryParams.addAll(
            addPregnancyStageFilters(
                filterModels,
                filterTags,
                pregnancyStage,
                plpSource
            )
        )
        queryParams.addAll(addPanelTypeFilters(filterModels, filterTags, panelType, plpSource))
        queryParams.addAll(addSleeveLengthFilters(filterModels, filterTags, sleeveLength, plpSource))
        queryParams.addAll(addPriceFilters(filterModels, filterTags, price, plpSource))
        queryParams.addAll(addBraTypeFilters(filterModels, filterTags, braType, plpSource))
        queryParams.addAll(addSleeveTypeFilters(filterModels, filterTags, sleeveType, plpSource))
        queryParams.addAll(
            addPopularSearchesFilters(
                filterModels,
                filterTags,
                popularSearches,
                plpSource
            )
        )
        queryParams.addAll(
            addPackageQuantityFilters(
                filterModels,
                filterTags,
                packageQuantity,
                plpSource
            )
        )
        queryParams.addAll(addFlexFacetFilters(filterModels, filterTags))
        queryParams.addAll(addReviewScoreFilters(filterModels, filterTags))
        addSortByTag(sortBy, filterTags)

        return filterTags to queryParams
    }

    fun createCategoryTag(
        display: String,
        value: String,
        parentGroup: String? = null,
        parent: String? = null
    ): HorizontalFilterTag = buildTag(
        FilterKey.CATEGORY,
        display,
        value,
        parentGroup,
        parent,
        HorizontalFilterTagType.KeyItem,
        null
    )

    fun createColorTag(
        display: String,
        value: String,
        parentGroup: String? = null,
        parent: String? = null
    ): HorizontalFilterTag {
        val label =
            if (BrandConfig.getInstance().brand == Brand.GAP) display else "Color: $display"
        return buildTag(
            FilterKey.COLOR,
            label,
            value,
            parentGroup,
            parent,
            HorizontalFilterTagType.KeyItem,
            null
        )
    }

    fun createFlexFacetTag(
        display: String,
        value: String,
        parentGroup: String? = null,
        parent: String? = null,
        queryName: String? = null,
    ): HorizontalFilterTag = buildTag(
        FilterKey.FLEX_FACETS, display, value, parentGroup, parent, HorizontalFilterTagType.KeyItem,
        queryName
    )

    fun formatPriceLabel(minPrice: Int, maxPrice: Int): String = "$$minPrice - $$maxPrice"

    fun createPriceTag(
        display: String,
        value: String,
        parentGroup: String? = null,
        parent: String? = null
    ): HorizontalFilterTag = buildTag(
        FilterKey.PRICE,
        display,
        value,
        parentGroup,
        parent,
        HorizontalFilterTagType.KeyItem,
        null
    )

    fun formatPriceValue(minPrice: Int, maxPrice: Int): String = "$minPrice-$maxPrice"

    fun createReviewScoreTag(
        display: String,
        value: String,
        parentGroup: String? = null,
        parent: String? = null
    ): HorizontalFilterTag = buildTag(
        FilterKey.REVIEWSCORE,
        display,
        value,
        parentGroup,
        parent,
        HorizontalFilterTagType.KeyItem,
        null
    )

    fun createSizeTag(
        display: String,
        value: String,
        parentGroup: String?,
        parent: String?
    ): HorizontalFilterTag = buildTag(
        FilterKey.SIZE,
        display,
        value,
        parentGroup,
        parent,
        HorizontalFilterTagType.KeyItem,
        null
    )

    fun createSortByTag(
        display: String,
        value: String,
        parentGroup: String? = null,
        parent: String? = null
    ): HorizontalFilterTag = buildTag(
        FilterKey.SORTBY,
        display,
        value,
        parentGroup,
        parent,
        HorizontalFilterTagType.KeyItem,
        null
    )

    fun findDepartmentTag(filterModels: List<FilterModel>): Pair<HorizontalFilterTag, FilterQueryParam>? {
        val departmentFilter = filterModels.find { it.id == FilterKey.DEPARTMENT.id() }
        val entry = departmentFilter?.entries?.find { it.isSelected }
        return if (entry != null) {
            val tag = HorizontalFilterTag(
                FilterKey.DEPARTMENT,
                entry.label.orEmpty(),
                entry.value.orEmpty(),
                HorizontalFilterTagType.DepartmentItemSelected,
            )
            val queryParam = FilterQueryParam(
                QueryUtils.keyValue(FilterKey.DEPARTMENT.id(), entry.value.orEmpty()),
                entry.value.orEmpty()
            )
            tag to queryParam
        } else {
            null
        }
    }

    private fun buildTag(
        filterKey: FilterKey,
        display: String,
        value: String,
        parentGroup: String? = null,
        parent: String? = null,
        horizontalFilterTagType: HorizontalFilterTagType = HorizontalFilterTagType.KeyItem,
        queryName: String? = null,
    ): HorizontalFilterTag = HorizontalFilterTag(
        filterKey = filterKey,
        displayString = display,
        value = value,
        horizontalFilterTagType = horizontalFilterTagType,
        parentGroup = parentGroup,
        parent = parent,
        queryName = queryName,
    )

    private fun addDepartmentFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        plpSource: String? = null,
    ): List<FilterQueryParam> {
        return if (plpSource == "Deeplink") {
            addSelectedSubEntries(
                filters = filters,
                destination = destination,
                horizontalFilterTagType = HorizontalFilterTagType.KeyItem,
                filterKey = FilterKey.DEPARTMENT
            )
        } else {
            addSelectedEntries(
                filters = filters,
                filterKey = FilterKey.DEPARTMENT,
                destination = destination,
                horizontalFilterTagType = HorizontalFilterTagType.DepartmentItemSelected
            )
        }
    }

    private fun addStyleFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        style: String? = null,
    ): List<FilterQueryParam> {
        return if (style.isNullOrEmpty()) {
            addSelectedEntries(filters, FilterKey.STYLE, destination)
        } else {
            addStyleTags(
                filters = filters,
                destination = destination,
                style = style
            )
        }
    }

    private fun addCategoryFilters(filters: List<FilterModel>, destination: LinkedList<HorizontalFilterTag>): List<FilterQueryParam> =
        addSelectedEntries(filters, FilterKey.CATEGORY, destination)

    private fun addSizeFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        size: String? = null,
    ): List<FilterQueryParam> {
        return if (size.isNullOrEmpty()) {
            addSelectedEntries(filters, FilterKey.SIZE, destination)
        } else {
            addSizeTags(
                filters = filters,
                destination = destination,
                size = size
            )
        }
    }

    private fun addColorFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        color: String? = null,
    ): List<FilterQueryParam> {
        return if (color.isNullOrEmpty()) {
            addSelectedEntries(filters, FilterKey.COLOR, destination)
        } else {
            addColorTags(
                filters,
                destination,
                color = color
            )
        }
    }

    private fun addCollectionFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        collection: String? = null,
        plpSource: String? = null,
    ): List<FilterQueryParam> {
        return if (collection.isNullOrEmpty() && plpSource != DEEPLINK) {
            addSelectedEntries(filters, FilterKey.COLLECTION, destination)
        } else {
            if (!collection.isNullOrEmpty() && plpSource == DEEPLINK) {
                selectCollectionEntries(filters, collection)
            } else {
                ArrayList()
            }
        }
    }

    private fun addOccasionFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        occasion: String? = null,
        plpSource: String? = null,
    ): List<FilterQueryParam> {
        return if (occasion.isNullOrEmpty() && plpSource != DEEPLINK) {
            addSelectedEntries(filters, FilterKey.OCCASION, destination)
        } else {
            if (!occasion.isNullOrEmpty() && plpSource == DEEPLINK) {
                selectOccasionEntries(filters, occasion)
            } else {
                ArrayList()
            }
        }
    }

    private fun addRiseFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        rise: String? = null,
        plpSource: String? = null,
    ): List<FilterQueryParam> {
        return if (rise.isNullOrEmpty() && plpSource != DEEPLINK) {
            addSelectedEntries(filters, FilterKey.RISE, destination)
        } else {
            if (!rise.isNullOrEmpty() && plpSource == DEEPLINK) {
                selectRiseEntries(filters, rise)
            } else {
                ArrayList()
            }
        }
    }

    private fun addActivityFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        activity: String? = null,
        plpSource: String? = null,
    ): List<FilterQueryParam> {
        return if (activity.isNullOrEmpty() && plpSource != DEEPLINK) {
            addSelectedEntries(filters, FilterKey.ACTIVITY, destination)
        } else {
            if (!activity.isNullOrEmpty() && plpSource == DEEPLINK) {
                selectActivityEntries(filters, activity)
            } else {
                ArrayList()
            }
        }
    }

    private fun addFitFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        fit: String? = null,
        plpSource: String? = null,
    ): List<FilterQueryParam> {
        return if (fit.isNullOrEmpty() && plpSource != DEEPLINK) {
            addSelectedEntries(filters, FilterKey.FIT, destination)
        } else {
            if (!fit.isNullOrEmpty() && plpSource == DEEPLINK) {
                selectByTagKey(filters, "", fit)
            } else {
                ArrayList()
            }
        }
    }

    private fun addStretchFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        stretch: String? = null,
        plpSource: String? = null,
    ): List<FilterQueryParam> {
        return if (stretch.isNullOrEmpty() && plpSource != DEEPLINK) {
            addSelectedEntries(filters, FilterKey.STRETCH, destination)
        } else {
            if (!stretch.isNullOrEmpty() && plpSource == DEEPLINK) {
                selectByTagKey(filters, "stretch", stretch)
            } else {
                ArrayList()
            }
        }
    }

    private fun addCoverageFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        coverage: String? = null,
        plpSource: String? = null,
    ): List<FilterQueryParam> {
        return if (coverage.isNullOrEmpty() && plpSource != DEEPLINK) {
            addSelectedEntries(filters, FilterKey.COVERAGE, destination)
        } else {
            if (!coverage.isNullOrEmpty() && plpSource == DEEPLINK) {
                selectByTagKey(filters, "coverage", coverage)
            } else {
                ArrayList()
            }
        }
    }

    private fun addWashFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        wash: String? = null,
        plpSource: String? = null,
    ): List<FilterQueryParam> {
        return if (wash.isNullOrEmpty() && plpSource != DEEPLINK) {
            addSelectedEntries(filters, FilterKey.WASH, destination)
        } else {
            if (!wash.isNullOrEmpty() && plpSource == DEEPLINK) {
                selectWashEntries(filters, wash)
            } else {
                ArrayList()
            }
        }
    }

    private fun addLengthFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        length: String? = null,
        plpSource: String? = null,
    ): List<FilterQueryParam> {
        return if (length.isNullOrEmpty() && plpSource != DEEPLINK) {
            addSelectedEntries(filters, FilterKey.LENGTH, destination)
        } else {
            if (!length.isNullOrEmpty() && plpSource == DEEPLINK) {
                selectLengthEntries(filters, length)
            } else {
                ArrayList()
            }
        }
    }

    private fun addLegShapeFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        legShape: String? = null,
        plpSource: String? = null,
    ): List<FilterQueryParam> {
        return if (legShape.isNullOrEmpty() && plpSource != DEEPLINK) {
            addSelectedEntries(filters, FilterKey.LEGSHAPE, destination)
        } else {
            if (!legShape.isNullOrEmpty() && plpSource == DEEPLINK) {
                selectLegShapeEntries(filters, legShape)
            } else {
                ArrayList()
            }
        }
    }

    private fun addDetailsFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        details: String? = null,
        plpSource: String? = null,
    ): List<FilterQueryParam> {
        return if (details.isNullOrEmpty() && plpSource != DEEPLINK) {
            addSelectedEntries(filters, FilterKey.DETAILS, destination)
        } else {
            if (!details.isNullOrEmpty() && plpSource == DEEPLINK) {
                selectDetailsEntries(filters, details)
            } else {
                ArrayList()
            }
        }
    }

    private fun addPerformanceTechFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        pt: String? = null,
        plpSource: String? = null,
    ): List<FilterQueryParam> {
        return if (pt.isNullOrEmpty() && plpSource != DEEPLINK) {
            addSelectedEntries(filters, FilterKey.PERFORMANCETECHNOLOGY, destination)
        } else {
            if (!pt.isNullOrEmpty() && plpSource == DEEPLINK) {
                selectPerformanceTechEntries(filters, pt)
            } else {
                ArrayList()
            }
        }
    }

    private fun addFabricFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        fabric: String? = null,
        plpSource: String? = null,
    ): List<FilterQueryParam> {
        return if (fabric.isNullOrEmpty() && plpSource != DEEPLINK) {
            addSelectedEntries(filters, FilterKey.FABRICMATERIAL, destination)
        } else {
            if (!fabric.isNullOrEmpty() && plpSource == DEEPLINK) {
                selectFabricEntries(filters, fabric)
            } else {
                ArrayList()
            }
        }
    }

    private fun addDestructionFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        destruction: String? = null,
        plpSource: String? = null,
    ): List<FilterQueryParam> {
        return if (destruction.isNullOrEmpty() && plpSource != DEEPLINK) {
            addSelectedEntries(filters, FilterKey.DESTRUCTION, destination)
        } else {
            if (!destruction.isNullOrEmpty() && plpSource == DEEPLINK) {
                selectDestructionEntries(filters, destruction)
            } else {
                ArrayList()
            }
        }
    }

    private fun addNecklineFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        neckline: String? = null,
        plpSource: String? = null,
    ): List<FilterQueryParam> {
        return if (neckline.isNullOrEmpty() && plpSource != DEEPLINK) {
            addSelectedEntries(filters, FilterKey.NECKLINE, destination)
        } else {
            if (!neckline.isNullOrEmpty() && plpSource == DEEPLINK) {
                selectNecklineEntries(filters, neckline)
            } else {
                ArrayList()
            }
        }
    }

    private fun addSupportTypeFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        supportType: String? = null,
        plpSource: String? = null,
    ): List<FilterQueryParam> {
        return if (supportType.isNullOrEmpty() && plpSource != DEEPLINK) {
            addSelectedEntries(filters, FilterKey.SUPPORTTYPE, destination)
        } else {
            if (!supportType.isNullOrEmpty() && plpSource == DEEPLINK) {
                selectSupportTypeEntries(filters, supportType)
            } else {
                ArrayList()
            }
        }
    }

    private fun addPregnancyStageFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        perganncyStage: String? = null,
        plpSource: String? = null,
    ): List<FilterQueryParam> {
        return if (perganncyStage.isNullOrEmpty() && plpSource != DEEPLINK) {
            addSelectedEntries(filters, FilterKey.PREGNANCYSTAGE, destination)
        } else {
            if (!perganncyStage.isNullOrEmpty() && plpSource == DEEPLINK) {
                selectPregnancyStageEntries(filters, perganncyStage)
            } else {
                ArrayList()
            }
        }
    }

    private fun addPanelTypeFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        panelType: String? = null,
        plpSource: String? = null,
    ): List<FilterQueryParam> {
        return if (panelType.isNullOrEmpty() && plpSource != DEEPLINK) {
            addSelectedEntries(filters, FilterKey.PANELTYPE, destination)
        } else {
            if (!panelType.isNullOrEmpty() && plpSource == DEEPLINK) {
                selectPanelTypeEntries(filters, panelType)
            } else {
                ArrayList()
            }
        }
    }

    private fun addSleeveLengthFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        sleeveLength: String? = null,
        plpSource: String? = null,
    ): List<FilterQueryParam> {
        return if (sleeveLength.isNullOrEmpty() && plpSource != DEEPLINK) {
            addSelectedEntries(filters, FilterKey.SLEEVELENGTH, destination)
        } else {
            if (!sleeveLength.isNullOrEmpty() && plpSource == DEEPLINK) {
                selectSleeveLengthEntries(filters, sleeveLength)
            } else {
                ArrayList()
            }
        }
    }

    private fun addBraTypeFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        braType: String? = null,
        plpSource: String? = null,
    ): List<FilterQueryParam> {
        return if (braType.isNullOrEmpty() && plpSource != DEEPLINK) {
            addSelectedEntries(filters, FilterKey.BRATYPE, destination)
        } else {
            if (!braType.isNullOrEmpty() && plpSource == DEEPLINK) {
                selectBraTypeEntries(filters, braType)
            } else {
                ArrayList()
            }
        }
    }

    private fun addSleeveTypeFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        sleeveType: String? = null,
        plpSource: String? = null,
    ): List<FilterQueryParam> {
        return if (sleeveType.isNullOrEmpty() && plpSource != DEEPLINK) {
            addSelectedEntries(filters, FilterKey.SLEEVETYPE, destination)
        } else {
            if (!sleeveType.isNullOrEmpty() && plpSource == DEEPLINK) {
                selectSleeveTypeEntries(filters, sleeveType)
            } else {
                ArrayList()
            }
        }
    }

    private fun addPopularSearchesFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        popularSearches: String? = null,
        plpSource: String? = null,
    ): List<FilterQueryParam> {
        return if (popularSearches.isNullOrEmpty() && plpSource != DEEPLINK) {
            addSelectedEntries(filters, FilterKey.POPULARSEARCHES, destination)
        } else {
            if (!popularSearches.isNullOrEmpty() && plpSource == DEEPLINK) {
                selectPopularSearchesEntries(filters, popularSearches)
            } else {
                ArrayList()
            }
        }
    }

    private fun addPackageQuantityFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        packageQuantity: String? = null,
        plpSource: String? = null,
    ): List<FilterQueryParam> {
        return if (packageQuantity.isNullOrEmpty() && plpSource != DEEPLINK) {
            addSelectedEntries(filters, FilterKey.PACKAGEQUANTITY, destination)
        } else {
            if (!packageQuantity.isNullOrEmpty() && plpSource == DEEPLINK) {
                selectPackageQuantityEntries(filters, packageQuantity)
            } else {
                ArrayList()
            }
        }
    }

    private fun addFlexFacetFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
    ): List<FilterQueryParam> = addSelectedEntries(filters, FilterKey.FLEX_FACETS, destination)

    private fun addPriceRangeFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
    ): List<FilterQueryParam> {
        val priceParams = mutableListOf<FilterQueryParam>()

        val priceFilter = filters.find { it.id == FilterKey.PRICE.id() }
        priceFilter?.let {
            val minVal = priceFilter.entries
                ?.find { it.label == "MIN_SELECTED" }
                ?.value
                ?.toIntOrNull()

            val maxVal = priceFilter.entries
                ?.find { it.label == "MAX_SELECTED" }
                ?.value
                ?.toIntOrNull()

            if (minVal != null && maxVal != null) {
                val labelText = formatPriceLabel(minVal, maxVal)
                val valueText = formatPriceValue(minVal, maxVal)

                destination.add(createPriceTag(labelText, valueText))
                priceParams.add(
                    FilterQueryParam(
                        QueryUtils.keyValue(FilterKey.PRICE.id(), valueText),
                        valueText
                    )
                )
            }
        }

        return priceParams
    }

    private fun addPriceFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        price: String? = null,
        plpSource: String? = null,
    ): List<FilterQueryParam> {
        return if (price.isNullOrEmpty() && plpSource != DEEPLINK) {
            addPriceRangeFilters(
                filters = filters,
                destination = destination
            )
        } else {
            if (!price.isNullOrEmpty() && plpSource == DEEPLINK) {
                selectPriceEntries(filters, price, destination)
            } else {
                ArrayList()
            }
        }
    }

    private fun addReviewScoreFilters(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
    ): List<FilterQueryParam> =
        addSelectedEntries(filters, FilterKey.REVIEWSCORE, destination)

    private fun addSortByTag(
        sortBy: SortOption?,
        destination: LinkedList<HorizontalFilterTag>,
    ) {
        if (sortBy != null && !sortBy.label.equals("featured", ignoreCase = true)) {
            val tag = buildTag(
                FilterKey.SORTBY,
                sortBy.label,
                sortBy.sort
            )
            destination.add(
                tag
            )
        }
    }

    private fun addSizeTags(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        horizontalFilterTagType: HorizontalFilterTagType = HorizontalFilterTagType.KeyItem,
        size: String,
    ): List<FilterQueryParam> {

        val sizeValue = splitSizeValues(size)
        val queryParams = mutableListOf<FilterQueryParam>()
        if (!sizeValue.isNullOrEmpty()) {
            filters.filter { it.id?.contains("") == true }.forEach { filterModel ->
                filterModel.entries?.filter { entry ->
                    sizeValue.any { it == entry.value }
                }?.forEach { itt ->
                    itt.isSelectedByUser = true
                    itt.value?.let { value ->
                        val parentName = filterModel.id?.split(*charArrayOf())?.getOrNull(1)
                            ?.replaceFirstChar { currentchar ->
                                currentchar.titlecase(getUsLocale())
                            }
                            .orEmpty()
                        val tag = buildTag(
                            filterKey = FilterKey.SIZE,
                            display = "${parentName},${filterModel.name}: ${itt.label}",
                            value = value,
                            parentGroup = parentName,
                            parent = filterModel.name,
                            horizontalFilterTagType = horizontalFilterTagType
                        )
                        destination.add(
                            tag
                        )
                        queryParams.add(
                            FilterQueryParam(
                                QueryUtils.keyValue(filterModel.id.orEmpty(), value),
                                value
                            )
                        )
                    }
                }
            }
        }
        return queryParams
    }

    private fun addStyleTags(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        horizontalFilterTagType: HorizontalFilterTagType = HorizontalFilterTagType.KeyItem,
        style: String,
    ): List<FilterQueryParam> {
        val styleValue = splitSizeValues(style)
        val queryParams = mutableListOf<FilterQueryParam>()
        filters.filter { it.id?.contains("style") == true }.forEach { filterModel ->
            filterModel.entries?.filter { entry ->
                styleValue.any { it == entry.value }
            }?.forEach { itt ->
                itt.isSelectedByUser = true
                itt.value?.let { value ->
                    val parentName = filterModel.id?.split(*charArrayOf())?.getOrNull(1)
                        ?.replaceFirstChar { currentchar ->
                            currentchar.titlecase(getUsLocale())
                        }
                        .orEmpty()
                    val tag = buildTag(
                        FilterKey.STYLE,
                        parentName + itt.label,
                        value,
                        parentGroup = parentName,
                        parent = filterModel.name,
                        horizontalFilterTagType = horizontalFilterTagType
                    )
                    destination.add(
                        tag
                    )
                }
            }
        }
        queryParams.add(
            FilterQueryParam(
                QueryUtils.keyValue("style", style),
                style
            )
        )
        return queryParams
    }

    private fun addColorTags(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        horizontalFilterTagType: HorizontalFilterTagType = HorizontalFilterTagType.KeyItem,
        color: String,
    ): List<FilterQueryParam> {
        val colorValue = splitSizeValues(color)
        val queryParams = mutableListOf<FilterQueryParam>()
        filters.filter { it.id?.contains("color") == true }.forEach { filterModel ->
            filterModel.entries?.filter { entry ->
                colorValue.any { it == entry.value }
            }?.forEach { itt ->
                itt.isSelectedByUser = true
                itt.value?.let { value ->
                    val parentName = filterModel.id?.split(*charArrayOf())?.getOrNull(1)
                        ?.replaceFirstChar { currentchar ->
                            currentchar.titlecase(getUsLocale())
                        }
                        .orEmpty()
                    val tag = buildTag(
                        FilterKey.COLOR,
                        parentName + itt.label,
                        value,
                        parentGroup = parentName,
                        parent = filterModel.name,
                        horizontalFilterTagType = horizontalFilterTagType
                    )
                    destination.add(
                        tag
                    )
                }
            }
        }
        queryParams.add(
            FilterQueryParam(
                QueryUtils.keyValue("color", color),
                color
            )
        )
        return queryParams
    }

    private fun selectByTagKey(
        filters: List<FilterModel>,
        tagKey: String,
        tagValue: String,
    ): List<FilterQueryParam> {
        val items = splitValues(tagValue)
        val queryTag = mutableListOf<FilterQueryParam>()
        filters.filter { it.id?.contains(tagKey) == true }.forEach { filterModel ->
            filterModel.entries?.filter { entry ->
                items.any { it == entry.value }
            }?.forEach { itt ->
                itt.isSelectedByUser = true
            }
        }

        queryTag.add(
            FilterQueryParam(
                QueryUtils.keyValue(tagKey, tagValue),
                tagValue
            )
        )
        return queryTag
    }

    private fun selectRiseEntries(
        filters: List<FilterModel>,
        rise: String,
    ): List<FilterQueryParam> {
        val items = splitValues(rise)
        val queryRise = mutableListOf<FilterQueryParam>()
        filters.filter { it.id?.contains("rise") == true }.forEach { filterModel ->
            filterModel.entries?.filter { entry ->
                items.any { it == entry.value }
            }?.forEach { itt ->
                itt.isSelectedByUser = true
            }
        }

        queryRise.add(
            FilterQueryParam(
                QueryUtils.keyValue("rise", rise),
                rise
            )
        )
        return queryRise
    }

    private fun selectSleeveLengthEntries(
        filters: List<FilterModel>,
        sleeveLength: String,
    ): List<FilterQueryParam> {
        val items = splitValues(sleeveLength)
        val querySleeveLength = mutableListOf<FilterQueryParam>()
        filters.filter { it.id?.contains("sleeveLength") == true }.forEach { filterModel ->
            filterModel.entries?.filter { entry ->
                items.any { it == entry.value }
            }?.forEach { itt ->
                itt.isSelectedByUser = true
            }
        }

        querySleeveLength.add(
            FilterQueryParam(
                QueryUtils.keyValue("sleeveLength", sleeveLength),
                sleeveLength
            )
        )
        return querySleeveLength
    }

    private fun selectActivityEntries(
        filters: List<FilterModel>,
        activity: String,
    ): List<FilterQueryParam> {
        val items = splitValues(activity)
        val queryActivity = mutableListOf<FilterQueryParam>()
        filters.filter { it.id?.contains("activity") == true }.forEach { filterModel ->
            filterModel.entries?.filter { entry ->
                items.any { it == entry.value }
            }?.forEach { itt ->
                itt.isSelectedByUser = true
            }
        }

        queryActivity.add(
            FilterQueryParam(
                QueryUtils.keyValue("activity", activity),
                activity
            )
        )
        return queryActivity
    }

    private fun selectWashEntries(
        filters: List<FilterModel>,
        wash: String,
    ): List<FilterQueryParam> {
        val items = splitValues(wash)
        val queryWash = mutableListOf<FilterQueryParam>()
        filters.filter { it.id?.contains("wash") == true }.forEach { filterModel ->
            filterModel.entries?.filter { entry ->
                items.any { it == entry.value }
            }?.forEach { itt ->
                itt.isSelectedByUser = true
            }
        }

        queryWash.add(
            FilterQueryParam(
                QueryUtils.keyValue("wash", wash),
                wash
            )
        )
        return queryWash
    }

    private fun selectLengthEntries(
        filters: List<FilterModel>,
        length: String,
    ): List<FilterQueryParam> {
        val items = splitValues(length)
        val queryLength = mutableListOf<FilterQueryParam>()
        filters.filter { it.id?.contains("length") == true }.forEach { filterModel ->
            filterModel.entries?.filter { entry ->
                items.any { it == entry.value }
            }?.forEach { itt ->
                itt.isSelectedByUser = true
            }
        }

        queryLength.add(
            FilterQueryParam(
                QueryUtils.keyValue("length", length),
                length
            )
        )
        return queryLength
    }

    private fun selectLegShapeEntries(
        filters: List<FilterModel>,
        legShape: String,
    ): List<FilterQueryParam> {
        val items = splitValues(legShape)
        val queryLegShape = mutableListOf<FilterQueryParam>()
        filters.filter { it.id?.contains("legShape") == true }.forEach { filterModel ->
            filterModel.entries?.filter { entry ->
                items.any { it == entry.value }
            }?.forEach { itt ->
                itt.isSelectedByUser = true
            }
        }

        queryLegShape.add(
            FilterQueryParam(
                QueryUtils.keyValue("legShape", legShape),
                legShape
            )
        )
        return queryLegShape
    }

    private fun selectCollectionEntries(
        filters: List<FilterModel>,
        collection: String,
    ): List<FilterQueryParam> {
        val items = splitValues(collection)
        val queryCollection = mutableListOf<FilterQueryParam>()
        filters.filter { it.id?.contains("collection") == true }.forEach { filterModel ->
            filterModel.entries?.filter { entry ->
                items.any { it == entry.value }
            }?.forEach { itt ->
                itt.isSelectedByUser = true
            }
        }

        queryCollection.add(
            FilterQueryParam(
                QueryUtils.keyValue("collection", collection),
                collection
            )
        )
        return queryCollection
    }

    private fun selectOccasionEntries(
        filters: List<FilterModel>,
        occasion: String,
    ): List<FilterQueryParam> {
        val items = splitValues(occasion)
        val queryOccasion = mutableListOf<FilterQueryParam>()
        filters.filter { it.id?.contains("occasion") == true }.forEach { filterModel ->
            filterModel.entries?.filter { entry ->
                items.any { it == entry.value }
            }?.forEach { itt ->
                itt.isSelectedByUser = true
            }
        }

        queryOccasion.add(
            FilterQueryParam(
                QueryUtils.keyValue("occasion", occasion),
                occasion
            )
        )
        return queryOccasion
    }

    private fun selectDestructionEntries(
        filters: List<FilterModel>,
        destruction: String,
    ): List<FilterQueryParam> {
        val items = splitValues(destruction)
        val queryDestruction = mutableListOf<FilterQueryParam>()
        filters.filter { it.id?.contains("destruction") == true }.forEach { filterModel ->
            filterModel.entries?.filter { entry ->
                items.any { it == entry.value }
            }?.forEach { itt ->
                itt.isSelectedByUser = true
            }
        }

        queryDestruction.add(
            FilterQueryParam(
                QueryUtils.keyValue("destruction", destruction),
                destruction
            )
        )
        return queryDestruction
    }

    private fun selectNecklineEntries(
        filters: List<FilterModel>,
        neckline: String,
    ): List<FilterQueryParam> {
        val items = splitValues(neckline)
        val queryNeckline = mutableListOf<FilterQueryParam>()
        filters.filter { it.id?.contains("neckline") == true }.forEach { filterModel ->
            filterModel.entries?.filter { entry ->
                items.any { it == entry.value }
            }?.forEach { itt ->
                itt.isSelectedByUser = true
            }
        }

        queryNeckline.add(
            FilterQueryParam(
                QueryUtils.keyValue("neckline", neckline),
                neckline
            )
        )
        return queryNeckline
    }

    private fun selectSupportTypeEntries(
        filters: List<FilterModel>,
        supportType: String,
    ): List<FilterQueryParam> {
        val items = splitValues(supportType)
        val querySupportType = mutableListOf<FilterQueryParam>()
        filters.filter { it.id?.contains("supportType") == true }.forEach { filterModel ->
            filterModel.entries?.filter { entry ->
                items.any { it == entry.value }
            }?.forEach { itt ->
                itt.isSelectedByUser = true
            }
        }

        querySupportType.add(
            FilterQueryParam(
                QueryUtils.keyValue("supportType", supportType),
                supportType
            )
        )
        return querySupportType
    }

    private fun selectPregnancyStageEntries(
        filters: List<FilterModel>,
        pregnancyStage: String,
    ): List<FilterQueryParam> {
        val items = splitValues(pregnancyStage)
        val queryPregnancyStage = mutableListOf<FilterQueryParam>()
        filters.filter { it.id?.contains("pregnancyStage") == true }.forEach { filterModel ->
            filterModel.entries?.filter { entry ->
                items.any { it == entry.value }
            }?.forEach { itt ->
                itt.isSelectedByUser = true
            }
        }

        queryPregnancyStage.add(
            FilterQueryParam(
                QueryUtils.keyValue("pregnancyStage", pregnancyStage),
                pregnancyStage
            )
        )
        return queryPregnancyStage
    }

    private fun selectPanelTypeEntries(
        filters: List<FilterModel>,
        panelType: String,
    ): List<FilterQueryParam> {
        val items = splitValues(panelType)
        val queryPanelType = mutableListOf<FilterQueryParam>()
        filters.filter { it.id?.contains("panelType") == true }.forEach { filterModel ->
            filterModel.entries?.filter { entry ->
                items.any { it == entry.value }
            }?.forEach { itt ->
                itt.isSelectedByUser = true
            }
        }

        queryPanelType.add(
            FilterQueryParam(
                QueryUtils.keyValue("panelType", panelType),
                panelType
            )
        )
        return queryPanelType
    }

    private fun selectSleeveTypeEntries(
        filters: List<FilterModel>,
        sleeveType: String,
    ): List<FilterQueryParam> {
        val items = splitValues(sleeveType)
        val querySleeveType = mutableListOf<FilterQueryParam>()
        filters.filter { it.id?.contains("sleeveType") == true }.forEach { filterModel ->
            filterModel.entries?.filter { entry ->
                items.any { it == entry.value }
            }?.forEach { itt ->
                itt.isSelectedByUser = true
            }
        }

        querySleeveType.add(
            FilterQueryParam(
                QueryUtils.keyValue("sleeveType", sleeveType),
                sleeveType
            )
        )
        return querySleeveType
    }

    private fun selectBraTypeEntries(
        filters: List<FilterModel>,
        braType: String,
    ): List<FilterQueryParam> {
        val items = splitValues(braType)
        val queryBraType = mutableListOf<FilterQueryParam>()
        filters.filter { it.id?.contains("") == true }.forEach { filterModel ->
            filterModel.entries?.filter { entry ->
                items.any { it == entry.value }
            }?.forEach { itt ->
                itt.isSelectedByUser = true
            }
        }

        queryBraType.add(
            FilterQueryParam(
                QueryUtils.keyValue("", braType),
                braType
            )
        )
        return queryBraType
    }

    private fun selectPerformanceTechEntries(
        filters: List<FilterModel>,
        performanceTech: String,
    ): List<FilterQueryParam> {
        val items = splitValues(performanceTech)
        val queryPerformanceTechnology = mutableListOf<FilterQueryParam>()
        filters.filter { it.id?.contains("performanceTechnology") == true }.forEach { filterModel ->
            filterModel.entries?.filter { entry ->
                items.any { it == entry.value }
            }?.forEach { itt ->
                itt.isSelectedByUser = true
            }
        }

        queryPerformanceTechnology.add(
            FilterQueryParam(
                QueryUtils.keyValue("performanceTechnology", performanceTech),
                performanceTech
            )
        )
        return queryPerformanceTechnology
    }

    private fun selectDetailsEntries(
        filters: List<FilterModel>,
        details: String,
    ): List<FilterQueryParam> {
        val items = splitValues(details)
        val queryDetails = mutableListOf<FilterQueryParam>()
        filters.filter { it.id?.contains("details") == true }.forEach { filterModel ->
            filterModel.entries?.filter { entry ->
                items.any { it == entry.value }
            }?.forEach { itt ->
                itt.isSelectedByUser = true
            }
        }

        queryDetails.add(
            FilterQueryParam(
                QueryUtils.keyValue("details", details),
                details
            )
        )
        return queryDetails
    }

    private fun selectPriceEntries(
        filters: List<FilterModel>,
        price: String,
        destination: LinkedList<HorizontalFilterTag>,
    ): List<FilterQueryParam> {
        val items = splitValues(price)
        val queryPrice = mutableListOf<FilterQueryParam>()
        filters.filter { it.id?.contains("price") == true }.forEach { filterModel ->
            filterModel.entries?.filter { entry ->
                items.any { it == entry.value }
            }?.forEach { itt ->
                itt.isSelectedByUser = true
            }
        }

        queryPrice.add(
            FilterQueryParam(
                QueryUtils.keyValue("price", price),
                price
            )
        )

        if (items.isNotEmpty()) {
            val arr = items[0].split(*charArrayOf())
            if (arr.size > 1 && !arr[0].contains("$") && !arr[1].contains("$")) {
                val minVal = arr[0].toInt()
                val maxVal = arr[1].toInt()
                destination.add(
                    createPriceTag(
                        display = formatPriceLabel(minVal, maxVal),
                        value = formatPriceValue(minVal, maxVal)
                    )
                )
            }
        }

        return queryPrice
    }

    private fun selectPopularSearchesEntries(
        filters: List<FilterModel>,
        popularSearches: String,
    ): List<FilterQueryParam> {
        val items = splitValues(popularSearches)
        val querySearches = mutableListOf<FilterQueryParam>()
        filters.filter { it.id?.contains("popularSearches") == true }.forEach { filterModel ->
            filterModel.entries?.filter { entry ->
                items.any { it == entry.value }
            }?.forEach { itt ->
                itt.isSelectedByUser = true
            }
        }

        querySearches.add(
            FilterQueryParam(
                QueryUtils.keyValue("popularSearches", popularSearches),
                popularSearches
            )
        )
        return querySearches
    }

    private fun selectPackageQuantityEntries(
        filters: List<FilterModel>,
        packageQuantity: String,
    ): List<FilterQueryParam> {
        val items = splitValues(packageQuantity)
        val queryPackageQuantity = mutableListOf<FilterQueryParam>()
        filters.filter { it.id?.contains("packageQuantity") == true }.forEach { filterModel ->
            filterModel.entries?.filter { entry ->
                items.any { it == entry.value }
            }?.forEach { itt ->
                itt.isSelectedByUser = true
            }
        }

        queryPackageQuantity.add(
            FilterQueryParam(
                QueryUtils.keyValue("packageQuantity", packageQuantity),
                packageQuantity
            )
        )
        return queryPackageQuantity
    }

    private fun selectFabricEntries(
        filters: List<FilterModel>,
        fabric: String,
    ): List<FilterQueryParam> {
        val items = splitValues(fabric)
        val queryFabricMaterial = mutableListOf<FilterQueryParam>()
        filters.filter { it.id?.contains("fabricMaterial") == true }.forEach { filterModel ->
            filterModel.entries?.filter { entry ->
                items.any { it == entry.value }
            }?.forEach { itt ->
                itt.isSelectedByUser = true
            }
        }

        queryFabricMaterial.add(
            FilterQueryParam(
                QueryUtils.keyValue("fabricMaterial", fabric),
                fabric
            )
        )
        return queryFabricMaterial
    }

    private fun splitSizeValues(size: String): List<String> {
        val sizes = mutableListOf<String>()

        if (size.contains(":") || size.contains("-")) {
            size.split("|").forEach { sizeGroup ->
                val splitSize = sizeGroup.split(":")
                val category = splitSize[0]
                // A group without a colon has no category; its values are kept as they are.
                val sizeValues = splitSize.getOrElse(1) { category }.split(",")

                sizeValues.forEach { value ->
                    sizes.add(if (splitSize.size > 1) "$category:$value" else value)
                }
            }
        } else {
            size.split(",").forEach { sizes.add(it) }
        }

        return sizes
    }

    private fun splitValues(color: String): List<String> {
        val colors = mutableListOf<String>()

        if (color.contains(",")) {
            color.split(",").forEach { value ->
                colors.add(value)
            }
        } else {
            colors.add(color)
        }

        return colors
    }

    private fun addSelectedSubEntries(
        filters: List<FilterModel>,
        destination: LinkedList<HorizontalFilterTag>,
        horizontalFilterTagType: HorizontalFilterTagType,
        filterKey: FilterKey,
    ): List<FilterQueryParam> {
        val queryParams = mutableListOf<FilterQueryParam>()
        val filterModel = filters.find { it.id == filterKey.id() }
        filterModel?.entries?.forEach { subCategory ->
            // Pour chaque entrée, on reparcourt les entrées sélectionnées du même filtre
            filterModel.entries?.filter { it.isSelected }?.forEach { entry ->
                val value = entry.value
                if (value != null && subCategory.isSelected) {
                    destination.add(
                        buildTag(
                            filterKey = FilterKey.FLEX_FACETS,
                            display = entry.label.orEmpty(),
                            value = value,
                            horizontalFilterTagType = horizontalFilterTagType,
                        )
                    )

                    queryParams.add(
                        FilterQueryParam(
                            QueryUtils.keyValue(
                                key = filterKey.id(),
                                value = subCategory.value.toString()
                            ),
                            subCategory.value.toString()
                        )
                    )
                }
            }
        }

        return queryParams
    }

    private fun addSelectedEntries(
        filters: List<FilterModel>,
        filterKey: FilterKey,
        destination: LinkedList<HorizontalFilterTag>,
        horizontalFilterTagType: HorizontalFilterTagType = HorizontalFilterTagType.KeyItem,
    ): List<FilterQueryParam> {
        val queryParams = mutableListOf<FilterQueryParam>()
        val flatFilters = filters.toMutableList()

        // Supprimer les filtres principaux
        val mainFiltersToIgnore = filters.filter {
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
        flatFilters.removeAll(mainFiltersToIgnore)

        //  Si filterKey est un filtre principal,
        //  on prend les entries du filtre lui-même
        if (filterKey.id() in listOf(
                FilterKey.DEPARTMENT.id(),
                FilterKey.STYLE.id(),
                FilterKey.CATEGORY.id(),
                FilterKey.SIZE.id(),
                "",
                FilterKey.COLOR.id(),
                FilterKey.PRICE.id(),
                FilterKey.REVIEWSCORE.id()
            )
        ) {
            val mainFilter = filters.find { it.id?.lowercase() == filterKey.id() }
            mainFilter?.entries
                ?.filter { it.isSelected }
                ?.forEach { entry ->
                    entry.value?.let { value ->
                        destination.add(
                            buildTag(
                                filterKey = filterKey,
                                display = entry.label.orEmpty(),
                                value = value,
                                horizontalFilterTagType = horizontalFilterTagType
                            )
                        )
                        queryParams.add(
                            FilterQueryParam(
                                QueryUtils.keyValue(
                                    key = filterKey.id(),
                                    value = value
                                ),
                                value
                            )
                        )
                    }
                }
            return queryParams
        }
        flatFilters.forEach { filterModel ->
            filterModel.entries?.filter { it.isSelected }?.forEach { entry ->
                entry.value?.let {
                    if (destination.none { tag -> tag.value == it}) {
                        destination.add(
                            buildTag(
                                filterKey = filterKey,
                                display = entry.label.orEmpty(),
                                value = it,
                                horizontalFilterTagType = horizontalFilterTagType
                            )
                        )

                        queryParams.add(
                            FilterQueryParam(
                                QueryUtils.keyValue(
                                    key = filterKey.id(),
                                    value = it
                                ),
                                it
                            )
                        )
                    }
                }
            }
        }
        return queryParams
    }

}
