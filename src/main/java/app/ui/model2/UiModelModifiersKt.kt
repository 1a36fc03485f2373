/*
 * Converts layout-model styling into UI-layer models and Compose Modifier chains. toComponentStyle
 * only copies values into a ContainerPropertiesUiModel. toShadowedModifier and toBorderedModifier
 * build real modifier chains in a fixed order: margin and offset first, then size constraints,
 * rotation, shadow, background, border, blur, and padding last. The state-block builders run one
 * of these for each set slot (default, pressed, hovered, focussed, disabled), and selectStateValue
 * picks one slot per breakpoint index from the current PseudoState. Drawing helpers, enum mappers
 * and a visibility tracker support those paths, and dark mode is always passed in as a flag.
 */
package app.ui.model2

import android.annotation.SuppressLint
import android.graphics.BlurMaskFilter
import android.graphics.Rect
import android.os.Build
import android.view.View
import offer.OfferState
import app.layout.model.Sizing
import app.layout.model.Visibility
import app.layout.model.TransitionType
import app.layout.model.BasicStateBlockModel
import app.layout.model.BorderPropertiesModel
import app.layout.model.BorderStyle
import app.layout.model.CarouselModel
import app.layout.model.ColumnModel
import app.layout.model.ContainerModel
import app.layout.model.ContainerPropertiesBlockState
import app.layout.model.ContainerPropertiesModel
import app.layout.model.ContainerPropertiesStateless
import app.layout.model.ContainerShadowModel
import app.layout.model.GeneralPropertiesModel
import app.layout.model.GroupedModel
import app.layout.model.Mode
import app.layout.model.ImageModel
import app.layout.model.Option
import app.layout.model.OneByOneModel
import app.layout.model.DisplayMode
import app.layout.model.Overflow
import app.layout.model.ProgressIndicatorModel
import app.layout.model.RowModel
import app.layout.model.ScreenType
import app.layout.model.StatelessStylingBlock
import app.layout.model.TextModel
import app.layout.model.WhenModel
import app.layout.model.ZStackModel
import app.ui.model2.BorderStyle as StrokeStyle
import app.ui.model2.Overflow as OverflowUi
import app.layout.model.Dismissal
import app.layout.model.resolveColor
import com.raltetia.core.ui.OpenTarget
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import kotlin.math.pow

/**
 * Maps breakpoints keyed by layout screen type to breakpoints keyed by display type.
 */
internal fun mapBreakpoints(breakpoints: Map<ScreenType, Int>?): Map<DisplayType, Int> =
        if (breakpoints == null) emptyMap()
        else
                breakpoints.entries.associate {
                        (when (it.key) {
                                // Each ScreenType maps to the DisplayType of the same name, and
                                // the breakpoint value is carried over unchanged. Because this
                                // when is an expression with no else branch, it must cover every
                                // ScreenType value, so a new value fails to compile here until it
                                // is mapped.
                                ScreenType.Landscape -> DisplayType.Landscape
                                ScreenType.Portrait -> DisplayType.Portrait
                                ScreenType.Mobile -> DisplayType.Mobile
                                ScreenType.Desktop -> DisplayType.Desktop
                        }) to
                                it.value
                }

/**
 * Copies values without building any modifier. Every nullable source collapses to null, so a call
 * with both arguments null gives a model whose fields are all null, except matchParentSize
 * (false), arrangement (Center from toArrangementModel's null branch) and alignment (Start from
 * toAlignmentBiasModel's null branch).
 */
@SuppressLint("ModifierFactoryExtensionFunction")
internal fun toComponentStyle(
        properties: GeneralPropertiesModel?,
        containerProperty: ContainerPropertiesModel?
): ContainerPropertiesUiModel =
        ContainerPropertiesUiModel(
                weight = properties?.childPropertiesModel?.weight,
                offset =
                        properties?.spacing?.offset?.let {
                                // Raw offset numbers become dp unchanged; for example, x = 4 and y
                                // = -2 become DpOffset(4.dp, -2.dp).
                                DpOffset(
                                        it.x.dp,
                                        it.y.dp
                                )
                        },
                minHeight = properties?.dimension?.minHeight?.dp,
                minWidth = properties?.dimension?.minWidth?.dp,
                maxHeight = properties?.dimension?.maxHeight?.dp,
                maxWidth = properties?.dimension?.maxWidth?.dp,
                fixedHeight = properties?.dimension?.fixHeight?.dp,
                fixedWidth = properties?.dimension?.fixWidth?.dp,
                percentHeight = properties?.dimension?.percentageHeight,
                percentWidth = properties?.dimension?.percentageWidth,
                width =
                        properties?.dimension?.width?.let {
                                // The width mode is reduced to a number: Dismissal.ByTap gives
                                // 0.0f and any other non-null value gives 1.0f, while an absent
                                // width stays null.
                                if (it is Dismissal.ByTap) 0.0f else 1.0f
                        },
                height =
                        properties?.dimension?.height?.let {
                                // Same reduction for height: Mode.Second gives 0.0f, any other set
                                // value gives 1.0f, and null stays null.
                                if (it is Mode.Second) 0.0f else 1.0f
                        },
                shadow =
                        containerProperty?.shadow?.let {
                                // The shadow colour keeps both its light and dark strings
                                // unresolved, unlike toShadowedModifier, which resolves it right
                                // away. A missing blur becomes 0.dp and a missing spread becomes
                                // 0.0f.
                                ShadowUiModel(
                                        ThemeColorUiModel(
                                                light = it.color.light,
                                                dark = it.color.dark
                                        ),
                                        blurRadius = it.blurRadius?.dp ?: 0.dp,
                                        spreadRadius = it.spreadRadius ?: 0.0f,
                                        offset = DpOffset(it.offset.x.dp, it.offset.y.dp)
                                )
                        },
                border =
                        containerProperty?.borderPropertiesModel?.let {
                                // The radius is converted to dp, but borderWidth is passed through
                                // in its raw form. Dashed becomes StrokeStyle.Dashed and any other
                                // border style becomes Solid.
                                BorderUiModel(
                                        ThemeColorUiModel(
                                                light = it.borderColor.light,
                                                dark = it.borderColor.dark
                                        ),
                                        borderRadius = it.borderRadius.dp,
                                        borderWidth = it.borderWidth,
                                        borderStyle =
                                                if (it.borderStyle == BorderStyle.Dashed) {
                                                        StrokeStyle.Dashed
                                                } else {
                                                        StrokeStyle.Solid
                                                },
                                        useTopCornerRadius = it.useTopCornerRadius
                                )
                        },
                blurRadius = containerProperty?.blur,
                backgroundColor = properties?.background?.backgroundColor?.let { ThemeColorUiModel(it.light, it.dark) },
                padding =
                        properties?.spacing?.padding?.let { spacing ->
                                PaddingValues(
                                        start = spacing.start.dp,
                                        top = spacing.top.dp,
                                        end = spacing.end.dp,
                                        bottom = spacing.bottom.dp
                                )
                        },
                margin =
                        properties?.spacing?.margin?.let {
                                // Margin uses the same PaddingValues type as padding; only the
                                // field it is stored in tells the two apart.
                                PaddingValues(
                                        start = it.start.dp,
                                        top = it.top.dp,
                                        end = it.end.dp,
                                        bottom = it.bottom.dp,
                                )
                        },
                matchParentSize = false,
                rotateZ = properties?.dimension?.rotateZ,
                arrangementUiModel = toArrangementModel(containerProperty?.arrangement),
                alignmentUiModel = toAlignmentBiasModel(containerProperty?.alignment),
                gap = containerProperty?.gap
        )

/**
 * Compose applies a chain from outer to inner in the order it is built, so each step below only
 * affects the steps after it. Margin shrinks the area that shadow, background and border use.
 * Padding comes last, so it insets only the content. The result is one Modifier for a single
 * state; the state builders call this once per slot.
 */
@SuppressLint("ModifierFactoryExtensionFunction")
internal fun toShadowedModifier(
        properties: GeneralPropertiesModel,
        shadowModel: ContainerShadowModel?,
        borderPropertiesModel: BorderPropertiesModel?,
        blurRadius: Float?,
        isDarkModeEnabled: Boolean
): Modifier {
        // The chain starts empty, and every step reassigns it through then, so an absent property
        // leaves the chain unchanged.
        var modifier: Modifier = Modifier
        // Margin is plain padding placed first, so the background and border are painted inside it
        // rather than across it.
        properties.spacing?.margin?.let {
                modifier =
                        modifier.then(
                                Modifier.padding(
                                        start = it.start.dp,
                                        top = it.top.dp,
                                        end = it.end.dp,
                                        bottom = it.bottom.dp
                                )
                        )
        }
        // Offset moves everything after it (shadow, background, border, content) without changing
        // the measured size reported to the parent.
        properties.spacing?.offset?.let {
                modifier =
                        modifier.then(
                                Modifier.offset(
                                        x = it.x.dp,
                                        y = it.y.dp
                                )
                        )
        }
        // Minimum constraints are added before maximum ones. Each later size modifier is measured
        // inside the constraints of the earlier ones.
        properties.dimension?.minWidth?.let {
                modifier = modifier.then(Modifier.widthIn(min = it.dp))
        }
        properties.dimension?.minHeight?.let {
                modifier = modifier.then(Modifier.heightIn(min = it.dp))
        }
        // Because the max constraint is coerced into the earlier min constraint, min wins when
        // they conflict. For example, minWidth 100 with maxWidth 50 gives a width of 100.
        properties.dimension?.maxWidth?.let {
                modifier = modifier.then(Modifier.widthIn(max = it.dp))
        }
        properties.dimension?.maxHeight?.let {
                modifier = modifier.then(Modifier.heightIn(max = it.dp))
        }
        // Mode.Second wraps the content height and Mode.First fills the maximum height; null or
        // any other value adds nothing. A fill placed here fixes the constraints that the later
        // fixHeight and percentageHeight are coerced into.
        when (properties.dimension?.height) {
                Mode.Second -> modifier = modifier.then(Modifier.wrapContentHeight())
                Mode.First -> modifier = modifier.then(Modifier.fillMaxHeight())
                else -> {}
        }
        properties.dimension?.fixHeight?.let {
                modifier = modifier.then(Modifier.height(it.dp))
        }
        // The width mode follows the same pattern: Dismissal.ByTap wraps, Dismissal.ByBackPress
        // fills, and anything else adds nothing.
        when (properties.dimension?.width) {
                Dismissal.ByTap -> modifier = modifier.then(Modifier.wrapContentWidth())
                Dismissal.ByBackPress -> modifier = modifier.then(Modifier.fillMaxWidth())
                else -> {}
        }
        properties.dimension?.fixWidth?.let {
                modifier = modifier.then(Modifier.width(it.dp))
        }
        // The fraction is taken of the constraints left at this point in the chain. For example,
        // 0.5 in a 400dp slot with no earlier size rule gives 200dp.
        properties.dimension?.percentageHeight?.let {
                modifier = modifier.then(Modifier.fillMaxHeight(it))
        }
        properties.dimension?.percentageWidth?.let {
                modifier = modifier.then(Modifier.fillMaxWidth(it))
        }
        // Rotation comes before shadow, background and border, so they all turn together with the
        // content. It changes drawing only, not the layout bounds.
        properties.dimension?.rotateZ?.let { modifier = modifier.then(Modifier.rotate(it)) }
        // The colour is resolved for the current mode now. A missing or unparsable colour becomes
        // Transparent, so the draw step is still added but paints nothing visible. Shadow sits in
        // the chain before background, so it is drawn underneath it.
        shadowModel?.let { shadowModel ->
                val shadowColor = shadowModel.color.resolveColor(isDarkModeEnabled)
                modifier =
                        modifier.then(
                                Modifier.coloredShadow(
                                        color = shadowColor?.parseColor() ?: Color.Transparent,
                                        blurRadius = shadowModel.blurRadius?.dp ?: 0.dp,
                                        offsetY = shadowModel.offset.y.dp,
                                        offsetX = shadowModel.offset.x.dp,
                                        spread = shadowModel.spreadRadius ?: 0.0f
                                )
                        )
        }
        // Background and border share one shape so their corners match. With no border, or a
        // radius of 0 or less, the shape is a plain rectangle. With useTopCornerRadius, a radius
        // of 12 rounds only topStart and topEnd by 12.dp and leaves the bottom corners square.
        val borderModifierShape: Shape =
                if (borderPropertiesModel != null && borderPropertiesModel.borderRadius > 0.0f) {
                        if (!borderPropertiesModel.useTopCornerRadius) {
                                RoundedCornerShape(borderPropertiesModel.borderRadius.dp)
                        } else {
                                RoundedCornerShape(
                                        topStart = borderPropertiesModel.borderRadius.dp,
                                        topEnd = borderPropertiesModel.borderRadius.dp
                                )
                        }
                } else {
                        RectangleShape
                }
        // Whenever a background image is set, the colour is forced to Transparent. The image
        // itself is not handled by this function.
        val backgroundColor =
                if (properties.background?.backgroundImage == null) {
                        properties.background
                                ?.backgroundColor
                                ?.resolveColor(isDarkModeEnabled)
                                ?.parseColor()
                                ?: Color.Transparent
                } else {
                        Color.Transparent
                }
        // The background is added even when it is Transparent, so this step is always present in
        // the returned chain.
        modifier =
                modifier.then(
                        Modifier.background(
                                color = backgroundColor,
                                shape = borderModifierShape
                        )
                )
        // The border comes after the background in the chain, so it is drawn over the background's
        // edge using the same shape.
        borderPropertiesModel?.let {
                val borderColor = it.borderColor.resolveColor(isDarkModeEnabled)
                modifier =
                        modifier.then(
                                Modifier.multiDimensionalBorder(
                                        strokeWidths = it.borderWidth,
                                        color = borderColor?.parseColor() ?: Color.Transparent,
                                        radius = it.borderRadius.dp,
                                        strokeStyle =
                                                if (it.borderStyle == BorderStyle.Dashed)
                                                        StrokeStyle.Dashed
                                                else StrokeStyle.Solid,
                                        shape = borderModifierShape
                                )
                        )
        }

        blurRadius?.let {
                // Below API 31 the blur is approximated by lowering the alpha.
                modifier =
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                                // blurRadiusScale turns a radius into an opacity: 0 gives 1.0, 2
                                // gives 0.5625, and 4 gives about 0.316.
                                modifier.then(Modifier.alpha(blurRadiusScale(it)))
                        } else {
                                // Blur is placed after shadow, background and border, so it acts
                                // only on what is drawn inside it: the padded content.
                                modifier.then(Modifier.blur(it.dp))
                        }
        }
        // Padding is applied last, so it insets only the content. For example, a 100dp slot with
        // 8dp side margins and 4dp side padding gives an 84dp background and 76dp of content.
        properties.spacing?.padding?.let {
                modifier =
                        modifier.then(
                                Modifier.padding(
                                        start = it.start.dp,
                                        top = it.top.dp,
                                        end = it.end.dp,
                                        bottom = it.bottom.dp
                                )
                        )
        }
        return modifier
}

/**
 * Builds the same ordered chain as toShadowedModifier, but with no shadow, border or blur. The
 * background has no shape, so it is always rectangular. When content is wrapped, it is pinned to
 * the top and start instead of being centred.
 */
@SuppressLint("ModifierFactoryExtensionFunction")
internal fun toBorderedModifier(
        properties: GeneralPropertiesModel,
        isDarkModeEnabled: Boolean
): Modifier {
        var modifier: Modifier = Modifier
        properties.spacing?.margin?.let {
                modifier =
                        modifier.then(
                                Modifier.padding(
                                        start = it.start.dp,
                                        top = it.top.dp,
                                        end = it.end.dp,
                                        bottom = it.bottom.dp
                                )
                        )
        }
        properties.spacing?.offset?.let {
                modifier =
                        modifier.then(
                                Modifier.offset(
                                        x = it.x.dp,
                                        y = it.y.dp
                                )
                        )
        }
        properties.dimension?.minWidth?.let {
                modifier = modifier.then(Modifier.widthIn(min = it.dp))
        }
        properties.dimension?.minHeight?.let {
                modifier = modifier.then(Modifier.heightIn(min = it.dp))
        }
        properties.dimension?.maxWidth?.let {
                modifier = modifier.then(Modifier.widthIn(max = it.dp))
        }
        properties.dimension?.maxHeight?.let {
                modifier = modifier.then(Modifier.heightIn(max = it.dp))
        }
        when (properties.dimension?.height) {
                // The align argument places wrapped content at the top when the incoming minimum
                // height is larger; toShadowedModifier leaves it at the default, which centres it.
                Mode.Second ->
                        modifier = modifier.then(Modifier.wrapContentHeight(align = Alignment.Top))
                Mode.First -> modifier = modifier.then(Modifier.fillMaxHeight())
                else -> {}
        }
        properties.dimension?.fixHeight?.let {
                modifier = modifier.then(Modifier.height(it.dp))
        }
        when (properties.dimension?.width) {
                // Wrapped width content is aligned to the start edge here, in contrast to the
                // centred default used by the shadowed builder.
                Dismissal.ByTap ->
                        modifier = modifier.then(Modifier.wrapContentWidth(align = Alignment.Start))
                Dismissal.ByBackPress -> modifier = modifier.then(Modifier.fillMaxWidth())
                else -> {}
        }
        properties.dimension?.fixWidth?.let {
                modifier = modifier.then(Modifier.width(it.dp))
        }
        properties.dimension?.percentageHeight?.let {
                modifier = modifier.then(Modifier.fillMaxHeight(it))
        }
        properties.dimension?.percentageWidth?.let {
                modifier = modifier.then(Modifier.fillMaxWidth(it))
        }
        properties.dimension?.rotateZ?.let { modifier = modifier.then(Modifier.rotate(it)) }
        val backgroundColor =
                if (properties.background?.backgroundImage == null) {
                        properties.background
                                ?.backgroundColor
                                ?.resolveColor(isDarkModeEnabled)
                                ?.parseColor()
                                ?: Color.Transparent
                } else {
                        Color.Transparent
                }
        // This background takes no shape argument, so corners are never rounded on this path.
        modifier = modifier.then(Modifier.background(backgroundColor))
        properties.spacing?.padding?.let {
                modifier =
                        modifier.then(
                                Modifier.padding(
                                        start = it.start.dp,
                                        top = it.top.dp,
                                        end = it.end.dp,
                                        bottom = it.bottom.dp
                                )
                        )
        }
        return modifier
}

/**
 * A missing overflow becomes Visible. This mapping never produces OverflowUi.Clip; that value is
 * reached only through other callers of Modifier.overflow.
 */
internal fun toOverflow(overflow: Overflow?): OverflowUi =
        when (overflow) {
                Overflow.Visible -> OverflowUi.Visible
                Overflow.Hidden -> OverflowUi.Hidden
                Overflow.Scroll -> OverflowUi.Scroll
                Overflow.Auto -> OverflowUi.Auto
                null -> OverflowUi.Visible
        }

/**
 * Uses only the default slot of each stateless block. Gap is not passed, so
 * ContainerPropertiesModel's own default for gap applies, unlike in toStyleStates.
 */
internal fun toStyleState(
        properties: StatelessStylingBlock<GeneralPropertiesModel>,
        containerProperty: ContainerPropertiesStateless?
): StatelessStyleUiModel<ContainerPropertiesUiModel> =
        StatelessStyleUiModel(
                toComponentStyle(
                        properties.default,
                        ContainerPropertiesModel(
                                alignment = containerProperty?.alignments?.default,
                                arrangement = containerProperty?.arrangements?.default,
                                shadow = containerProperty?.shadows?.default,
                                borderPropertiesModel = containerProperty?.borderPropertiesModels?.default,
                                blur = containerProperty?.blurs?.default
                        )
                )
        )

/**
 * Builds a single default-state GeneralProperties. Its fields are the weight, a shadowed modifier,
 * the vertical alignSelf mapped by toAlignSelfModel, and the horizontal alignSelf mapped by
 * toAlignmentBias.
 */
internal fun toStyleStateWithShadow(
        properties: StatelessStylingBlock<GeneralPropertiesModel>,
        shadowProperties: StatelessStylingBlock<ContainerShadowModel>?,
        borderProperties: StatelessStylingBlock<BorderPropertiesModel>?,
        blurProperties: StatelessStylingBlock<Float>?,
        isDarkModeEnabled: Boolean
): StatelessStyleUiModel<GeneralProperties> =
        StatelessStyleUiModel(
                GeneralProperties(
                        properties.default.childPropertiesModel?.weight,
                        toShadowedModifier(
                                properties.default,
                                shadowProperties?.default,
                                borderProperties?.default,
                                blurProperties?.default,
                                isDarkModeEnabled
                        ),
                        toAlignSelfModel(properties.default.childPropertiesModel?.verticalAlignSelf),
                        toAlignmentBias(properties.default.childPropertiesModel?.horizontalAlignSelf)
                )
        )

/**
 * The opacity is 0.75 raised to the radius. A radius of 1 gives 0.75 and 2 gives 0.5625, so
 * opacity falls toward zero as the radius grows but never reaches it.
 */
internal fun blurRadiusScale(radius: Float): Float = 1f * 0.75.pow(radius.toDouble()).toFloat()

/**
 * Draws one rectangle behind the content, grown by the spread on every side and shifted by the
 * offset. It is always a rectangle, because no shape is passed in. For example, at density 2, a
 * 100x50 px node with spread 4 and offset (2dp, 3dp) gets extra = 8 px and the rectangle (-4, -2,
 * 112, 64).
 */
internal fun Modifier.coloredShadow(
        color: Color,
        blurRadius: Dp,
        offsetY: Dp,
        offsetX: Dp,
        spread: Float
):
        Modifier =
    drawBehind {
        // The canvas is used directly because BlurMaskFilter has to be set on the framework Paint.
        // A new Paint is created on every draw pass.
        drawIntoCanvas { canvas ->
            val paint = Paint()
            // Calculate the shadow bounds based on the spread radius and the offset
            val extra = spread.dp.toPx()
            // Spread is a bare Float that is treated as dp, so it scales with density just like
            // the offsets.
            val left = offsetX.toPx() + (0f - extra)
            val top = offsetY.toPx() + (0f - extra)
            val right = size.width + extra + offsetX.toPx()
            val bottom = size.height + extra + offsetY.toPx()

            // Configure the paint for the shadow with blur effect
            val frameworkPaint = paint.asFrameworkPaint()
            frameworkPaint.color = color.toArgb()
            // A zero radius leaves the mask filter unset, so the rectangle is drawn with hard
            // edges.
            if (blurRadius != 0.dp) {
                frameworkPaint.maskFilter =
                        BlurMaskFilter(
                                blurRadius.toPx(),
                                BlurMaskFilter.Blur.NORMAL
                        )
            }

            // Draw the shadow over its full bounds so it can extend past the component
            canvas.drawRect(left, top, right, bottom, paint)
        }
    }

/**
 * Reports a node's visibility to the callback, tagged with the given breakpoint index. It is
 * composed so that each use site keeps its own lastVisible. The callback fires once on the first
 * positioning, because the starting value null never equals a Boolean. After that, it fires only
 * on changes: going from 0% to 30% visible fires true once, and moving on to 60% fires nothing.
 */
internal fun Modifier.componentVisibilityChange(
        callback: (breakpointIndex: Int, isVisible: Boolean) -> Unit,
        breakpointIndex: Int
): Modifier =
    composed {
        // The view is read during composition and then captured for the positioning callback,
        // which needs it to find the window's visible frame.
        val view = LocalView.current
        var lastVisible by remember { mutableStateOf<Boolean?>(null) }
        onGloballyPositioned {
                // Any positive visible fraction counts as visible, so a single overlapping pixel
                // row is enough.
                val visible = getViewVisibleFraction(it, view) > 0f
                if (lastVisible != visible) {
                        lastVisible = visible
                        callback(breakpointIndex, visible)
                }
        }
    }

/**
 * Draws a dashed rounded rectangle over the content. The pattern is 10 px on and 10 px off,
 * counted in pixels rather than dp. The stroke is centred on the node's edge, so when a clip comes
 * before it, as in multiDimensionalBorder, only the inner half shows.
 */
internal fun Modifier.dashedBorder(
        width: Dp,
        color: Color,
        corner: Dp
): Modifier =
    composed {
        // Width and corner are converted to pixels once per composition with the current density
        // and then captured by the draw lambda.
        val density = LocalDensity.current
        val widthPx = density.run { width.toPx() }
        val cornerPx = density.run { corner.toPx() }
        this.then(
                Modifier.drawWithContent {
                        // The content is drawn first, so the dashes appear on top of it.
                        drawContent()
                        drawRoundRect(
                                color = color,
                                style =
                                        Stroke(
                                                width = widthPx,
                                                pathEffect =
                                                        PathEffect.dashPathEffect(
                                                                floatArrayOf(10f, 10f),
                                                                0f
                                                        )
                                        ),
                                cornerRadius = CornerRadius(cornerPx)
                        )
                }
        )
    }

/**
 * Builds the same four fields as the shadowed state builders, but uses toBorderedModifier, so
 * there is no shadow, border or blur.
 */
private fun GeneralPropertiesModel.toGeneralStyle(isDarkModeEnabled: Boolean): GeneralProperties =
        GeneralProperties(
                childPropertiesModel?.weight,
                toBorderedModifier(this, isDarkModeEnabled),
                toAlignSelfModel(childPropertiesModel?.verticalAlignSelf),
                toAlignmentBias(childPropertiesModel?.horizontalAlignSelf)
        )

/**
 * Accepts the colour strings that the platform parser accepts, such as "#80FF0000" for red at
 * about half alpha. Any RuntimeException from the parser, including its IllegalArgumentException
 * for unknown text, yields Transparent instead of propagating.
 */
internal fun String.parseColor(): Color =
        try {
                Color(android.graphics.Color.parseColor(this))
        } catch (e: RuntimeException) {
                Color.Transparent
        }

/**
 * Searches the tree depth first, pre-order, and returns the first LayoutNode found. Only the five
 * container kinds are searched; any other child kind returns null without being searched.
 */
internal fun LayoutChild.findFirstAction(): LayoutNode? =
        when (this) {
                // In this copy the actions (links and buttons) are the LayoutNode kinds.
                is LayoutNode -> this
                is ColumnUiModel -> {
                        // The return inside forEach's lambda is non-local, so it exits
                        // findFirstAction itself with the first hit. The null on the next line is
                        // reached only when no child matched.
                        children.forEach { it.findFirstAction()?.let { return it } }
                        null
                }
                is RowUiModel -> {
                        children.forEach { it.findFirstAction()?.let { return it } }
                        null
                }
                is BoxUiModel -> {
                        children.forEach { it.findFirstAction()?.let { return it } }
                        null
                }
                is OverlayUiModel -> {
                        children.forEach { it.findFirstAction()?.let { return it } }
                        null
                }
                is WhenUiModel -> {
                        children.forEach { it.findFirstAction()?.let { return it } }
                        null
                }
                else -> null
        }

/**
 * Null stays null, meaning no override. Option.First, Second and Fourth map to Center, End and
 * Overflow, and every other value falls to Start.
 */
internal fun toAlignmentBias(alignSelf: Option?): AlignmentBias? =
    when (alignSelf) {
            null -> null
            Option.First -> AlignmentBias.Center
            Option.Second -> AlignmentBias.End
            Option.Fourth -> AlignmentBias.Overflow
            else -> AlignmentBias.Start
    }

/**
 * The receiver may be null. Null, like any value other than Internally or Passthrough, gives
 * OpenTarget.External.
 */
internal fun DisplayMode?.toOpenTarget(): OpenTarget =
        when (this) {
                DisplayMode.Internally -> OpenTarget.Internal
                DisplayMode.Passthrough -> OpenTarget.Passthrough
                else -> OpenTarget.External
        }

/**
 * Picks one state's value at the given breakpoint. Priority runs pressed, then focused, then
 * hovered, then disabled, and finally default. A state wins only if its flag is set and its value
 * exists. For example, if pressed and disabled are both true but only disabled has a value,
 * disabled is returned. The result is null when the list is null, the index is out of range, or
 * the chosen default is null.
 */
internal fun <T> selectStateValue(
        pseudoState: PseudoState,
        breakpointIndexToAccess: Int,
        stateBlock: List<BasicStateBlockUiModel<T>>?
): T? {
        // getOrNull makes an out-of-range index, such as 3 on a list of two blocks, read as
        // all-null instead of throwing.
        val default = stateBlock?.getOrNull(breakpointIndexToAccess)?.default
        val pressed = stateBlock?.getOrNull(breakpointIndexToAccess)?.pressed
        val focused = stateBlock?.getOrNull(breakpointIndexToAccess)?.focussed
        val hovered = stateBlock?.getOrNull(breakpointIndexToAccess)?.hovered
        val disabled = stateBlock?.getOrNull(breakpointIndexToAccess)?.disabled

        return when {
                pseudoState.isPressed && pressed != null -> pressed
                pseudoState.isFocused && focused != null -> focused
                pseudoState.isHovered && hovered != null -> hovered
                pseudoState.isDisabled && disabled != null -> disabled
                else -> default
        }
}

/**
 * The dark value is used only in dark mode and only when it exists. Otherwise light is returned,
 * and that may itself be null.
 */
internal fun ThemeColorUiModel.pickThemeColor(isDarkMode: Boolean): String? =
    if (isDarkMode && dark != null) {
            dark
    } else light

/**
 * Maps a vertical alignSelf. The order differs from toAlignmentBias: SizingVariantA gives End and
 * SizingVariantB gives Center. Null stays null and any other value gives Start.
 */
internal fun toAlignSelfModel(alignSelf: Sizing?): AlignmentBias? =
    when (alignSelf) {
            null -> null
            Sizing.SizingVariantA -> AlignmentBias.End
            Sizing.SizingVariantB -> AlignmentBias.Center
            Sizing.SizingVariantC -> AlignmentBias.Overflow
            else -> AlignmentBias.Start
    }

/**
 * Returns the share of the node's pixel area that lies inside the window's visible display frame.
 * For example, a 200x100 node (area 20000) overlapping by 200x40 (8000) gives 0.4. It returns 0
 * when the view or the node is detached, the area is zero, or nothing overlaps.
 */
private fun getViewVisibleFraction(coordinates: LayoutCoordinates, view: View): Float {
        if (!view.isAttachedToWindow || !coordinates.isAttached) return 0f
        val layoutArea = (coordinates.size.width * coordinates.size.height).toFloat()
        if (layoutArea == 0f) return 0f // to prevent divide by 0

        val windowDisplayRect = Rect()
        view.getWindowVisibleDisplayFrame(windowDisplayRect)
        val layoutBounds = coordinates.boundsInWindow()
        val layoutWindowBound = windowDisplayRect.toComposeRect().intersect(layoutBounds)

        // Compose's Rect.intersect can return a negative width or height for rectangles that do
        // not overlap, so that case is caught here rather than yielding a negative fraction.
        if (layoutWindowBound.height <= 0f || layoutWindowBound.width <= 0f) return 0f

        return (layoutWindowBound.height * layoutWindowBound.width) / layoutArea
}

/**
 * Has three paths. A width list of any size other than four gets a 0.dp border; since 0.dp equals
 * Dp.Hairline, Compose draws about one pixel. Four equal widths get a uniform border, solid or
 * dashed. Four unequal widths get one line per side. Every path clips to the shape first.
 */
internal fun Modifier.multiDimensionalBorder(
        strokeWidths: List<Float>,
        color: Color,
        radius: Dp,
        strokeStyle: StrokeStyle,
        shape: Shape
): Modifier {
        if (strokeWidths.size != 4) {
                return clip(shape)
                        .then(
                                border(
                                        width = 0.dp,
                                        color = color,
                                        shape = shape
                                )
                        )
        }
        // Compares every width with the first one, and the first mismatch switches to per-side
        // drawing. If all four match, the loop completes and execution falls through to the
        // uniform border.
        for (strokeWidth in strokeWidths) {
                if (strokeWidth != strokeWidths[0]) {
                        return clip(shape)
                                .then(
                                        composed {
                                                val density = LocalDensity.current
                                                // Side widths are converted from dp to pixels once
                                                // per composition with the current density.
                                                val widthsPx =
                                                        strokeWidths.map {
                                                                with(density) { it.dp.toPx() }
                                                        }
                                                // Dashed style uses a 10 px on, 10 px off pattern;
                                                // solid style passes null, which draws continuous
                                                // lines.
                                                val dashPathEffect: PathEffect? =
                                                        if (strokeStyle == StrokeStyle.Dashed) {
                                                                PathEffect.dashPathEffect(
                                                                        floatArrayOf(10f, 10f),
                                                                        0.0f
                                                                )
                                                        } else {
                                                                null
                                                        }
                                                this.then(
                                                        Modifier.drawWithContent {
                                                                drawContent()
                                                                // The list is read in the order top, end, bottom,
                                                                // start. For example, [2, 0, 2, 0] draws only the
                                                                // top and bottom lines. Start is drawn near x = 0
                                                                // and end near size.width.
                                                                val (topWidth, endWidth, bottomWidth, startWidth) =
                                                                        widthsPx
                                                                // Each line is offset by half its width, so the
                                                                // whole stroke stays inside the bounds. A 4 px top
                                                                // line sits at y = 2 and covers rows 0 to 4. A side
                                                                // with zero width is skipped entirely.
                                                                if (topWidth > 0f) {
                                                                        drawLine(
                                                                                color,
                                                                                Offset(0f, topWidth / 2),
                                                                                Offset(size.width, topWidth / 2),
                                                                                topWidth,
                                                                                pathEffect = dashPathEffect
                                                                        )
                                                                }
                                                                // The side lines run the full height, so they
                                                                // overlap the top and bottom lines at the corners.
                                                                if (endWidth > 0f) {
                                                                        drawLine(
                                                                                color,
                                                                                Offset(size.width - endWidth / 2, 0f),
                                                                                Offset(size.width - endWidth / 2, size.height),
                                                                                endWidth,
                                                                                pathEffect = dashPathEffect
                                                                        )
                                                                }
                                                                if (bottomWidth > 0f) {
                                                                        drawLine(
                                                                                color,
                                                                                Offset(0f, size.height - bottomWidth / 2),
                                                                                Offset(size.width, size.height - bottomWidth / 2),
                                                                                bottomWidth,
                                                                                pathEffect = dashPathEffect
                                                                        )
                                                                }
                                                                if (startWidth > 0f) {
                                                                        drawLine(
                                                                                color,
                                                                                Offset(startWidth / 2, 0f),
                                                                                Offset(startWidth / 2, size.height),
                                                                                startWidth,
                                                                                pathEffect = dashPathEffect
                                                                        )
                                                                }
                                                        }
                                                )
                                        }
                                )
                }
        }
        // A width of 0 becomes Dp.Hairline, which is about one pixel, so a uniform zero-width
        // border still shows a thin line.
        val borderWidth = if (strokeWidths[0] == 0.0f) Dp.Hairline else strokeWidths[0].dp
        return if (strokeStyle == StrokeStyle.Dashed) {
                // The dashed path rounds all four corners with the plain radius and then clips to
                // the shape. The solid path strokes the shape itself, so top-only rounding applies
                // only there.
                clip(shape).then(dashedBorder(borderWidth, color, radius))
        } else {
                clip(shape).then(border(borderWidth, color, shape))
        }
}

/**
 * This is composable because scrolling needs remembered state. Scroll and Auto both produce the
 * same scroll modifier. Changing between a scrolling and a non-scrolling value, or changing
 * orientation, leaves the remember call site, so the scroll position starts over.
 */
@Composable
internal fun Modifier.overflow(
        overflow: OverflowUi,
        orientation: Orientation,
        shape: Shape? = null
): Modifier =
    when (overflow) {
            OverflowUi.Visible -> this
            OverflowUi.Hidden -> this.then(Modifier.clipToBounds())
            // Clip uses the given shape when there is one and falls back to a plain rectangular
            // clip when it is null.
            OverflowUi.Clip ->
                    shape?.let { this.then(Modifier.clip(it)) }
                            ?: this.then(Modifier.clipToBounds())
            OverflowUi.Scroll,
            OverflowUi.Auto ->
                    when (orientation) {
                            Orientation.Vertical ->
                                    this.then(Modifier.verticalScroll(rememberScrollState()))
                            Orientation.Horizontal ->
                                    this.then(Modifier.horizontalScroll(rememberScrollState()))
                    }
    }

/**
 * Maps a Visibility value to an alignment bias. Null gives Start, so an unset alignment behaves
 * like GoneState.
 */
private fun toAlignmentBiasModel(alignmentModel: Visibility?): AlignmentBias =
    when (alignmentModel) {
            Visibility.VisibleState -> AlignmentBias.Center
            Visibility.GoneState -> AlignmentBias.Start
            Visibility.HiddenState -> AlignmentBias.End
            Visibility.PendingState -> AlignmentBias.Overflow
            null -> AlignmentBias.Start
    }

/**
 * Null gives Center here, whereas the alignment mapper above defaults to Start.
 */
private fun toArrangementModel(arrangementModel: TransitionType?): AlignmentBias2 =
    when (arrangementModel) {
            TransitionType.NoTransition -> AlignmentBias2.Start
            TransitionType.FadeTransition -> AlignmentBias2.Center
            TransitionType.SlideTransition -> AlignmentBias2.End
            null -> AlignmentBias2.Center
    }

/**
 * Start and Overflow both become Alignment.Start, because only Center and End have their own
 * branches.
 */
internal fun AlignmentBias.toHorizontalAlignment(): Alignment.Horizontal =
    when (this) {
            AlignmentBias.Center -> Alignment.CenterHorizontally
            AlignmentBias.End -> Alignment.End
            else -> Alignment.Start
    }

/**
 * Dispatches on the concrete model type to that type's mapper and passes the dark-mode flag along,
 * defaulting to false. Any type without a branch throws IllegalArgumentException, with its simple
 * class name in the message.
 */
internal fun app.layout.model.LayoutNode.toUiModel(isDarkModeEnabled: Boolean = false): LayoutChild =
    when (this) {
            is ColumnModel -> toLayout(isDarkModeEnabled)
            is RowModel -> toStyle(isDarkModeEnabled)
            is ZStackModel -> toLayoutModel(isDarkModeEnabled)
            is TextModel -> toTextComponentModel(isDarkModeEnabled)
            is ImageModel -> toUiModel(isDarkModeEnabled)
            is ProgressIndicatorModel -> toContainerUiModel(isDarkModeEnabled)
            is CarouselModel -> toProgressIndicatorUiModel(isDarkModeEnabled)
            is GroupedModel -> toLayoutModel(isDarkModeEnabled)
            is OneByOneModel -> toLayoutUiModel(isDarkModeEnabled)
            is WhenModel -> toUiModel(isDarkModeEnabled)
            // Links, buttons and responses (ContainerModel2), ComponentModel and the overlay and
            // bottom-sheet wrappers have no mapper to a child model in this copy.
            else -> throw IllegalArgumentException("No child UI model for ${this::class.simpleName}")
    }

/**
 * As for horizontal alignment, only Center and End have their own branches; Start and Overflow
 * both become Top.
 */
internal fun AlignmentBias.toVerticalAlignment(): Alignment.Vertical =
    when (this) {
            AlignmentBias.Center -> Alignment.CenterVertically
            AlignmentBias.End -> Alignment.Bottom
            else -> Alignment.Top
    }

/**
 * A State offer is converted by its state's name through OfferPosition.fromValue. A TextValue
 * whose text is null becomes an empty string.
 */
internal fun toAccessibility(data: OfferState): Content =
    when (data) {
            is OfferState.State -> Content.State(OfferPosition.fromValue(data.state.name))
            is OfferState.TextValue -> Content.Value(data.text ?: "")
            // OfferState is not sealed: Dismissed and any other state give no content.
            else -> Content.EmptyContent
    }

/**
 * Builds a ContainerPropertiesUiModel for each state, pairing each state's general properties with
 * that same state's container block. The default is always built, even from null inputs, because
 * toComponentStyle accepts null.
 */
internal fun toStyleStates(
        properties: BasicStateBlockModel<GeneralPropertiesModel>,
        containerProperty: ContainerPropertiesBlockState?
): BasicStateBlockUiModel<ContainerPropertiesUiModel> {
        // Unlike toStyleState, the gap is carried into the container model here.
        val defaultStyle =
                toComponentStyle(
                        properties.default,
                        ContainerPropertiesModel(
                                alignment = containerProperty?.alignments?.default,
                                arrangement = containerProperty?.arrangements?.default,
                                shadow = containerProperty?.shadows?.default,
                                borderPropertiesModel = containerProperty?.borderPropertiesModels?.default,
                                blur = containerProperty?.blurs?.default,
                                gap = containerProperty?.gaps?.default
                        )
                )
        // A non-default state exists only if its general properties are set. For example, a
        // pressed shadow with no pressed properties leaves pressedStyle null, and that shadow is
        // never used.
        val pressedStyle =
                properties.pressed?.let {
                        toComponentStyle(
                                it,
                                ContainerPropertiesModel(
                                        alignment = containerProperty?.alignments?.pressed,
                                        arrangement = containerProperty?.arrangements?.pressed,
                                        shadow = containerProperty?.shadows?.pressed,
                                        borderPropertiesModel = containerProperty?.borderPropertiesModels?.pressed,
                                        blur = containerProperty?.blurs?.pressed,
                                        gap = containerProperty?.gaps?.pressed
                                )
                        )
                }
        val hoveredStyle =
                properties.hovered?.let {
                        toComponentStyle(
                                it,
                                ContainerPropertiesModel(
                                        alignment = containerProperty?.alignments?.hovered,
                                        arrangement = containerProperty?.arrangements?.hovered,
                                        shadow = containerProperty?.shadows?.hovered,
                                        borderPropertiesModel = containerProperty?.borderPropertiesModels?.hovered,
                                        blur = containerProperty?.blurs?.hovered,
                                        gap = containerProperty?.gaps?.hovered
                                )
                        )
                }
        val focusedStyle =
                properties.focussed?.let {
                        toComponentStyle(
                                it,
                                ContainerPropertiesModel(
                                        alignment = containerProperty?.alignments?.focussed,
                                        arrangement = containerProperty?.arrangements?.focussed,
                                        shadow = containerProperty?.shadows?.focussed,
                                        borderPropertiesModel = containerProperty?.borderPropertiesModels?.focussed,
                                        blur = containerProperty?.blurs?.focussed,
                                        gap = containerProperty?.gaps?.focussed
                                )
                        )
                }
        val disabledStyle =
                properties.disabled?.let {
                        toComponentStyle(
                                it,
                                ContainerPropertiesModel(
                                        alignment = containerProperty?.alignments?.disabled,
                                        arrangement = containerProperty?.arrangements?.disabled,
                                        shadow = containerProperty?.shadows?.disabled,
                                        borderPropertiesModel = containerProperty?.borderPropertiesModels?.disabled,
                                        blur = containerProperty?.blurs?.disabled,
                                        gap = containerProperty?.gaps?.disabled
                                )
                        )
                }
        return BasicStateBlockUiModel(
                default = defaultStyle,
                pressed = pressedStyle,
                hovered = hoveredStyle,
                focussed = focusedStyle,
                disabled = disabledStyle
        )
}

/**
 * A full modifier chain is built up front for every state that is set. The alignSelf bias for
 * each state is read from that state's own properties.
 */
internal fun toStyleStatesWithShadow(
        properties: BasicStateBlockModel<GeneralPropertiesModel>,
        shadowProperties: BasicStateBlockModel<ContainerShadowModel>?,
        borderProperties: BasicStateBlockModel<BorderPropertiesModel>?,
        blurProperties: BasicStateBlockModel<Float>?,
        isDarkModeEnabled: Boolean
): BasicStateBlockUiModel<GeneralProperties> {
        // When default properties are absent, an empty GeneralPropertiesModel is used instead, so
        // a default chain is still built and at least its background step is present.
        val defaultStyle =
                GeneralProperties(
                        properties.default?.childPropertiesModel?.weight,
                        toShadowedModifier(
                                properties.default ?: GeneralPropertiesModel(),
                                shadowProperties?.default,
                                borderProperties?.default,
                                blurProperties?.default,
                                isDarkModeEnabled
                        ),
                        toAlignSelfModel(properties.default?.childPropertiesModel?.verticalAlignSelf),
                        toAlignmentBias(properties.default?.childPropertiesModel?.horizontalAlignSelf)
                )
        // As in toStyleStates, each non-default slot is null whenever that slot's general
        // properties are null, whatever its shadow, border or blur blocks hold.
        val pressedStyle =
                properties.pressed?.let {
                        GeneralProperties(
                                it.childPropertiesModel?.weight,
                                toShadowedModifier(
                                        it,
                                        shadowProperties?.pressed,
                                        borderProperties?.pressed,
                                        blurProperties?.pressed,
                                        isDarkModeEnabled
                                ),
                                toAlignSelfModel(it.childPropertiesModel?.verticalAlignSelf),
                                toAlignmentBias(it.childPropertiesModel?.horizontalAlignSelf)
                        )
                }
        val hoveredStyle =
                properties.hovered?.let {
                        GeneralProperties(
                                it.childPropertiesModel?.weight,
                                toShadowedModifier(
                                        it,
                                        shadowProperties?.hovered,
                                        borderProperties?.hovered,
                                        blurProperties?.hovered,
                                        isDarkModeEnabled
                                ),
                                toAlignSelfModel(it.childPropertiesModel?.verticalAlignSelf),
                                toAlignmentBias(it.childPropertiesModel?.horizontalAlignSelf)
                        )
                }
        val focusedStyle =
                properties.focussed?.let {
                        GeneralProperties(
                                it.childPropertiesModel?.weight,
                                toShadowedModifier(
                                        it,
                                        shadowProperties?.focussed,
                                        borderProperties?.focussed,
                                        blurProperties?.focussed,
                                        isDarkModeEnabled
                                ),
                                toAlignSelfModel(it.childPropertiesModel?.verticalAlignSelf),
                                toAlignmentBias(it.childPropertiesModel?.horizontalAlignSelf)
                        )
                }
        val disabledStyle =
                properties.disabled?.let {
                        GeneralProperties(
                                it.childPropertiesModel?.weight,
                                toShadowedModifier(
                                        it,
                                        shadowProperties?.disabled,
                                        borderProperties?.disabled,
                                        blurProperties?.disabled,
                                        isDarkModeEnabled
                                ),
                                toAlignSelfModel(it.childPropertiesModel?.verticalAlignSelf),
                                toAlignmentBias(it.childPropertiesModel?.horizontalAlignSelf)
                        )
                }
        return BasicStateBlockUiModel(
                default = defaultStyle,
                pressed = pressedStyle,
                hovered = hoveredStyle,
                focussed = focusedStyle,
                disabled = disabledStyle
        )
}

/**
 * Has the same slot rules as toStyleStatesWithShadow but uses toBorderedModifier, so no state gets
 * a shadow, border or blur. Null default properties fall back to an empty model, and the other
 * slots go through toGeneralStyle only when they are set.
 */
internal fun toStyleStatesWithoutShadow(
        properties: BasicStateBlockModel<GeneralPropertiesModel>,
        isDarkModeEnabled: Boolean
): BasicStateBlockUiModel<GeneralProperties> =
        BasicStateBlockUiModel(
                default =
                        GeneralProperties(
                                properties.default?.childPropertiesModel?.weight,
                                toBorderedModifier(properties.default ?: GeneralPropertiesModel(), isDarkModeEnabled),
                                toAlignSelfModel(properties.default?.childPropertiesModel?.verticalAlignSelf),
                                toAlignmentBias(properties.default?.childPropertiesModel?.horizontalAlignSelf)
                        ),
                pressed = properties.pressed?.toGeneralStyle(isDarkModeEnabled),
                hovered = properties.hovered?.toGeneralStyle(isDarkModeEnabled),
                focussed = properties.focussed?.toGeneralStyle(isDarkModeEnabled),
                disabled = properties.disabled?.toGeneralStyle(isDarkModeEnabled)
        )
