/*
 * Converts network styling payloads into the layout model types. The public list mappers
 * (mapStyles, mapStyleList, mapAllBorders, mapBackgrounds) walk their input in order and carry
 * values from earlier entries into later ones, then hand each block to a single-block mapper. The
 * single-block mappers (mapStyleProperties, mapStyle, mapBorders, mapBackground) in turn call
 * private helpers that translate enums, parse space-separated number strings and check color
 * strings. The object keeps no state: every accumulator is a local of one call, so separate calls
 * do not affect each other.
 */
package app.layout

import app.android.helpers.AppUtils
import app.layout.model.BackgroundImageModel
import app.layout.model.BackgroundPropertiesModel
import app.layout.model.BasicStateBlockModel
import app.layout.model.ContainerChildPropertiesModel
import app.layout.model.Dismissal
import app.layout.model.DimensionPropertiesModel
import app.layout.model.GeneralPropertiesModel
import app.layout.model.Mode
import app.layout.model.Offset
import app.layout.model.Option
import app.layout.model.Padding
import app.layout.model.Position
import app.layout.model.ScaleType
import app.layout.model.Sizing
import app.layout.model.SpacingPropertiesModel
import app.layout.model.StatelessStylingBlock as StatelessBlockModel
import app.layout.model.ThemeColorModel
import app.layout.model.ThemeUrlModel
import network.model.BackgroundImage
import network.model.BackgroundImagePosition
import network.model.BackgroundImageScale
import network.model.BackgroundStylingProperties
import network.model.BasicStateStylingBlock
import network.model.DimensionHeightFitValue
import network.model.DimensionHeightValue
import network.model.DimensionStylingProperties
import network.model.DimensionWidth
import network.model.DimensionWidthFitValue
import network.model.FlexAlignment
import network.model.FlexChildStylingProperties
import network.model.NetworkGeneralProperties
import network.model.SpacingStylingProperties
import network.model.StatelessStylingBlock
import network.model.ThemeColor
import network.model.mergeBackground
import network.model.mergeDimension
import network.model.mergeDistributionStyles
import network.model.mergeFlexChild
import network.model.mergeSpacing

object StylingPropertiesMapper {
    /**
     * A fixed one-to-one table from image positions to layout positions, where a null input gives
     * null. The exhaustive when makes a new enum constant a compile error here.
     */
    fun mapAlignment(position: BackgroundImagePosition?): Position? =
        when (position) {
            BackgroundImagePosition.Top -> Position.TopEndPosition
            BackgroundImagePosition.Right -> Position.TopStartPosition
            BackgroundImagePosition.Bottom -> Position.StartPosition
            BackgroundImagePosition.Left -> Position.BottomPosition
            BackgroundImagePosition.Center -> Position.TopPosition
            BackgroundImagePosition.TopRight -> Position.BottomEndPosition
            BackgroundImagePosition.TopLeft -> Position.BottomStartPosition
            BackgroundImagePosition.BottomLeft -> Position.CenterPosition
            BackgroundImagePosition.BottomRight -> Position.EndPosition
            null -> null
        }

    /**
     * The default state is never null in the result: a missing default becomes an empty
     * BackgroundPropertiesModel(null, null). The other states stay null when absent, and nothing
     * is filled in from the default here.
     */
    fun mapBorders(properties: BasicStateStylingBlock<BackgroundStylingProperties?>): BasicStateBlockModel<BackgroundPropertiesModel> =
        BasicStateBlockModel(
            default = properties.default?.let { mapBackground(it) } ?: BackgroundPropertiesModel(null, null),
            pressed = properties.pressed?.let { mapBackground(it) },
            hovered = properties.hovered?.let { mapBackground(it) },
            focussed = properties.focussed?.let { mapBackground(it) },
            disabled = properties.disabled?.let { mapBackground(it) },
        )

    /**
     * Only the Fit variant reaches this method. Callers pass null for Fixed or Percentage heights,
     * which maps to null.
     */
    private fun mapHeight(height: DimensionHeightValue.Fit?): Mode? =
        when (height?.value) {
            DimensionHeightFitValue.FitHeight -> Mode.First
            DimensionHeightFitValue.WrapContent -> Mode.Second
            null -> null
        }

    /**
     * Reads the same alignSelf value as mapVerticalAlign, so one network alignment sets both axes
     * of the child model.
     */
    private fun mapHorizontalAlign(alignment: FlexAlignment?): Option? =
        when (alignment) {
            FlexAlignment.FlexStart -> Option.Third
            FlexAlignment.FlexEnd -> Option.Second
            FlexAlignment.Center -> Option.First
            FlexAlignment.Stretch -> Option.Fourth
            null -> null
        }

    /**
     * Reads at most the first two space-separated tokens. Missing or non-numeric tokens become 0,
     * so "12" gives Offset(12, 0) and both null and "" give Offset(0, 0).
     */
    private fun parseOffset(offset: String?): Offset = offset?.let { parseIntList(it, 2) }?.let {
        Offset(
            it.getOrNull(0) ?: 0,
            it.getOrNull(1) ?: 0,
        )
    } ?: Offset(0, 0)

    /**
     * Follows a 1-to-4 value shorthand. For example "8 16" becomes [8, 16] and takes the size-2
     * branch, giving Padding(8, 16, 8, 16). Any token that does not parse counts as 0, so "5 x"
     * gives Padding(5, 0, 5, 0).
     */
    private fun parsePadding(padding: String?): Padding =
        padding?.let { parseIntList(padding) }?.let {
            // parseIntList drops tokens past the fourth, so the size is never above 4. An empty
            // string splits into one empty token, which gives [null] and then all zeros.
            when (it.size) {
                1 -> Padding(it[0] ?: 0, it[0] ?: 0, it[0] ?: 0, it[0] ?: 0)
                2 -> Padding(it[0] ?: 0, it[1] ?: 0, it[0] ?: 0, it[1] ?: 0)
                3 -> Padding(it[0] ?: 0, it[1] ?: 0, it[2] ?: 0, it[1] ?: 0)
                4 -> Padding(it[0] ?: 0, it[1] ?: 0, it[2] ?: 0, it[3] ?: 0)
                else -> Padding(0, 0, 0, 0)
            }
        } ?: Padding(0, 0, 0, 0)

    /**
     * A fixed table from network scale names to layout scale types, where null stays null.
     */
    fun mapScaleType(scaleType: BackgroundImageScale?): ScaleType? =
        when (scaleType) {
            BackgroundImageScale.Crop -> ScaleType.FitScale
            BackgroundImageScale.Fit -> ScaleType.CropScale
            BackgroundImageScale.Fill -> ScaleType.FillScale
            null -> null
        }

    /**
     * Each FlexAlignment maps to one Sizing constant. Null gives null, so the vertical alignment
     * stays unset whenever alignSelf is absent.
     */
    private fun mapVerticalAlign(alignment: FlexAlignment?): Sizing? =
        when (alignment) {
            FlexAlignment.FlexStart -> Sizing.SizingVariantD
            FlexAlignment.FlexEnd -> Sizing.SizingVariantA
            FlexAlignment.Center -> Sizing.SizingVariantB
            FlexAlignment.Stretch -> Sizing.SizingVariantC
            null -> null
        }

    /**
     * Only the Fit variant of the width is translated here. Fixed and Percentage widths reach this
     * method as null and give null.
     */
    private fun mapWidth(width: DimensionWidth.Fit?): Dismissal? =
        when (width?.value) {
            DimensionWidthFitValue.FitWidth -> Dismissal.ByBackPress
            DimensionWidthFitValue.WrapContent -> Dismissal.ByTap
            null -> null
        }

    /**
     * The input is split on single spaces only, so a double space leaves an empty token, which
     * becomes null. Tokens past size are dropped before they are parsed.
     */
    private fun parseIntList(
        padding: String,
        size: Int = 4,
    ): List<Int?> =
        padding.split(' ')
            .take(size)
            .map { it.toIntOrNull() }

    /**
     * Both the light and the dark URL are copied as they are. Position and scale go through their
     * tables, so either can be null.
     */
    fun mapImage(image: BackgroundImage): BackgroundImageModel =
        BackgroundImageModel(
            url =
                ThemeUrlModel(
                    light = image.url.light,
                    dark = image.url.dark,
                ),
            position = mapAlignment(image.position),
            scaleType = mapScaleType(image.scale),
        )

    /**
     * The color goes through parseColor, which throws IllegalArgumentException on a bad hex
     * string, so this mapping can fail for the whole block.
     */
    fun mapBackground(background: BackgroundStylingProperties): BackgroundPropertiesModel =
        BackgroundPropertiesModel(
            backgroundColor = background.backgroundColor?.parseColor(),
            backgroundImage = background.backgroundImage?.let { mapImage(it) },
        )

    /**
     * For example, take the entries [default D, pressed P] and then [hovered H]. The second entry
     * gives default D, pressed P, hovered H, and D for focussed and disabled. Once a state has
     * been set, it keeps that value even if a later entry changes the default.
     */
    fun mapAllBorders(properties: List<BasicStateStylingBlock<BackgroundStylingProperties?>>): List<BasicStateBlockModel<BackgroundPropertiesModel>> {
        // Each state keeps the last value seen so far and falls back to the default style.
        var defaultTemp: BackgroundStylingProperties? = null
        var pressedTemp: BackgroundStylingProperties? = null
        var hoveredTemp: BackgroundStylingProperties? = null
        var focussedTemp: BackgroundStylingProperties? = null
        var disabledTemp: BackgroundStylingProperties? = null
        // The temps are captured and changed inside the lambda, so the result depends on map
        // running over the list in order.
        return properties.map {
            it.default?.also { property -> defaultTemp = property }
            it.pressed?.also { property -> pressedTemp = property }
            it.hovered?.also { property -> hoveredTemp = property }
            it.focussed?.also { property -> focussedTemp = property }
            it.disabled?.also { property -> disabledTemp = property }
            // When no earlier entry set a default, every state here can still be null. mapBorders
            // then turns the default into an empty model.
            BasicStateStylingBlock<BackgroundStylingProperties?>(
                defaultTemp,
                pressedTemp ?: defaultTemp,
                hoveredTemp ?: defaultTemp,
                focussedTemp ?: defaultTemp,
                disabledTemp ?: defaultTemp,
            )
        }
            .map(::mapBorders)
    }

    /**
     * Carries the last non-null default forward. For example [A, null, B] maps to [A, A, B]. A
     * list that starts with nulls gives empty BackgroundPropertiesModel(null, null) entries until
     * the first value.
     */
    fun mapBackgrounds(properties: List<StatelessStylingBlock<BackgroundStylingProperties>>): List<StatelessBlockModel<BackgroundPropertiesModel>> {
        var defaultTemp: BackgroundStylingProperties? = null
        return properties.map {
            defaultTemp = it.default ?: defaultTemp
            StatelessBlockModel(
                defaultTemp?.let { temp -> mapBackground(temp) } ?: BackgroundPropertiesModel(null, null),
            )
        }
    }

    /**
     * Weight and order are copied as they are. The two alignment fields come from the same
     * alignSelf.
     */
    private fun mapFlexChild(flexChild: FlexChildStylingProperties): ContainerChildPropertiesModel =
        ContainerChildPropertiesModel(
            weight = flexChild.weight,
            order = flexChild.order,
            horizontalAlignSelf = mapHorizontalAlign(flexChild.alignSelf),
            verticalAlignSelf = mapVerticalAlign(flexChild.alignSelf),
        )

    /**
     * Width and height are each checked against their Fit, Fixed and Percentage variants with safe
     * casts. Each casts to a different class, so at most one of width, fixWidth and
     * percentageWidth is set, and likewise for height. Percentages are divided by 100, so 50
     * becomes 0.5f.
     */
    private fun mapDimension(dimension: DimensionStylingProperties): DimensionPropertiesModel =
        DimensionPropertiesModel(
            width = mapWidth(dimension.width as? DimensionWidth.Fit),
            fixWidth = (dimension.width as? DimensionWidth.Fixed)?.value?.toInt(),
            percentageWidth = (dimension.width as? DimensionWidth.Percentage)?.let { it.value / 100.0f },
            minWidth = dimension.minWidth?.toInt(),
            maxWidth = dimension.maxWidth?.toInt(),
            height = mapHeight(dimension.height as? DimensionHeightValue.Fit),
            fixHeight = (dimension.height as? DimensionHeightValue.Fixed)?.value?.toInt(),
            percentageHeight = (dimension.height as? DimensionHeightValue.Percentage)?.let { it.value / 100.0f },
            minHeight = dimension.minHeight?.toInt(),
            maxHeight = dimension.maxHeight?.toInt(),
            rotateZ = dimension.rotateZ,
        )

    /**
     * Each of the five states keeps its own accumulator. For each entry, the state is merged with
     * that state's result from the entries before it, so later entries build on earlier ones. Only
     * the default is then merged with the other states, in mapStyleProperties.
     */
    fun mapStyles(styles: List<BasicStateStylingBlock<NetworkGeneralProperties>>): List<BasicStateBlockModel<GeneralPropertiesModel>> {
        // The default accumulator is always assigned, because every entry has a non-null default.
        var temp1: NetworkGeneralProperties? = null
        var temp2: NetworkGeneralProperties? = null
        var temp3: NetworkGeneralProperties? = null
        var temp4: NetworkGeneralProperties? = null
        var temp5: NetworkGeneralProperties? = null
        val list =
            styles.map {
                // The cast forces the merged default to be non-null. It is needed because
                // BasicStateStylingBlock here requires a non-null default.
                temp1 =
                    mergeDistributionStyles(
                        NetworkGeneralProperties(
                            it.default.dimension,
                            it.default.spacing,
                            it.default.flexChild,
                            it.default.background,
                        ),
                        temp1,
                    ) as NetworkGeneralProperties
                // Pressed, hovered, focussed and disabled may be null on an entry. The merge then
                // gets null as its first argument together with the accumulated value.
                temp2 =
                    mergeDistributionStyles(
                        it.pressed?.let { property -> NetworkGeneralProperties(property.dimension, property.spacing, property.flexChild, property.background) },
                        temp2,
                    )
                temp3 =
                    mergeDistributionStyles(
                        it.hovered?.let { property -> NetworkGeneralProperties(property.dimension, property.spacing, property.flexChild, property.background) },
                        temp3,
                    )
                temp4 =
                    mergeDistributionStyles(
                        it.focussed?.let { property -> NetworkGeneralProperties(property.dimension, property.spacing, property.flexChild, property.background) },
                        temp4,
                    )
                temp5 =
                    mergeDistributionStyles(
                        it.disabled?.let { property -> NetworkGeneralProperties(property.dimension, property.spacing, property.flexChild, property.background) },
                        temp5,
                    )

                // The block holds the merged values up to this entry, and mapStyleProperties maps
                // it straight after.
                BasicStateStylingBlock(
                    temp1,
                    temp2,
                    temp3,
                    temp4,
                    temp5,
                )
            }.map(::mapStyleProperties)
        return list
    }

    /**
     * The default is mapped as it is. Each other state that is present is merged field by field
     * with the default through the merge functions, with the state as the first argument. A state
     * that is null stays null.
     */
    fun mapStyleProperties(properties: BasicStateStylingBlock<NetworkGeneralProperties>): BasicStateBlockModel<GeneralPropertiesModel> =
        BasicStateBlockModel(
            default =
                mapStyle(
                    dimension = properties.default.dimension,
                    spacing = properties.default.spacing,
                    flexChild = properties.default.flexChild,
                    background = properties.default.background,
                ),
            pressed =
                properties.pressed?.let {
                    mapStyle(
                        dimension = mergeDimension(it.dimension, properties.default.dimension),
                        spacing = mergeSpacing(it.spacing, properties.default.spacing),
                        flexChild = mergeFlexChild(it.flexChild, properties.default.flexChild),
                        background = mergeBackground(it.background, properties.default.background),
                    )
                },
            hovered =
                properties.hovered?.let {
                    mapStyle(
                        dimension = mergeDimension(it.dimension, properties.default.dimension),
                        spacing = mergeSpacing(it.spacing, properties.default.spacing),
                        flexChild = mergeFlexChild(it.flexChild, properties.default.flexChild),
                        background = mergeBackground(it.background, properties.default.background),
                    )
                },
            focussed =
                properties.focussed?.let {
                    mapStyle(
                        dimension = mergeDimension(it.dimension, properties.default.dimension),
                        spacing = mergeSpacing(it.spacing, properties.default.spacing),
                        flexChild = mergeFlexChild(it.flexChild, properties.default.flexChild),
                        background = mergeBackground(it.background, properties.default.background),
                    )
                },
            disabled =
                properties.disabled?.let {
                    mapStyle(
                        dimension = mergeDimension(it.dimension, properties.default.dimension),
                        spacing = mergeSpacing(it.spacing, properties.default.spacing),
                        flexChild = mergeFlexChild(it.flexChild, properties.default.flexChild),
                        background = mergeBackground(it.background, properties.default.background),
                    )
                },
        )

    /**
     * Only dimension gets a value when it is missing: a DimensionPropertiesModel whose width and
     * height are null. Spacing, child properties and background stay null.
     */
    fun mapStyle(
        dimension: DimensionStylingProperties?,
        spacing: SpacingStylingProperties?,
        flexChild: FlexChildStylingProperties?,
        background: BackgroundStylingProperties?,
    ): GeneralPropertiesModel =
        GeneralPropertiesModel(
            dimension =
                dimension?.let { mapDimension(it) }
                    ?: DimensionPropertiesModel(
                        width = mapWidth(null),
                        height = mapHeight(null),
                    ),
            spacing = spacing?.let { mapSpacing(it) },
            childPropertiesModel = flexChild?.let { mapFlexChild(it) },
            background = background?.let { mapBackground(it) },
        )

    /**
     * The same fold as the default state of mapStyles, with one accumulator, and each merged value
     * is mapped at once with mapStyle.
     */
    fun mapStyleList(styles: List<StatelessStylingBlock<NetworkGeneralProperties>>): List<StatelessBlockModel<GeneralPropertiesModel>> {
        var temp: NetworkGeneralProperties? = null
        return styles.map {
            // Because temp is reassigned before it is read, each entry sees the merge of itself
            // with everything before it.
            temp =
                mergeDistributionStyles(
                    NetworkGeneralProperties(it.default.dimension, it.default.spacing, it.default.flexChild, it.default.background),
                    temp,
                ) as NetworkGeneralProperties
            StatelessBlockModel(
                mapStyle(temp.dimension, temp.spacing, temp.flexChild, temp.background),
            )
        }
    }

    /**
     * Padding and margin share the same parser with up to four values. The offset reads two
     * values, and a missing one becomes 0.
     */
    private fun mapSpacing(spacing: SpacingStylingProperties): SpacingPropertiesModel =
        SpacingPropertiesModel(
            padding = parsePadding(spacing.padding),
            margin = parsePadding(spacing.margin),
            offset = parseOffset(spacing.offset),
        )

    /**
     * Declared inside the object, so it can be called as an extension only where this object is in
     * scope. A null receiver gives ThemeColorModel(null, null).
     */
    fun ThemeColor?.parseColor(): ThemeColorModel {
        if (this == null) {
            return ThemeColorModel(null, null)
        }
        return try {
            // The parse results are discarded. These calls only make malformed light or dark
            // strings throw before the strings are stored.
            AppUtils.parseHexColor(this.light)
            // A null dark color is skipped here and stored as null.
            this.dark?.let { AppUtils.parseHexColor(it) }
            ThemeColorModel(
                light = this.light,
                dark = this.dark,
            )
        } catch (e: Exception) {
            // Any failure from either parse, including a null light value if parseHexColor rejects
            // it, becomes IllegalArgumentException. The message shows the ThemeColor, and the
            // original exception is not attached as the cause.
            throw IllegalArgumentException("Error parsing color $this")
        }
    }
}
