/*
 * Turns a container's property model into a ComponentStyle whose sizes, offset, blur, rotation,
 * alignment and background colour are Compose animation states, then turns such a style into one
 * chained Modifier. updateTransitionData picks the target model, keeps one tween animation per
 * value and wraps the unanimated margin and padding in states it overwrites on each composition.
 * getModifier appends a modifier only when its value is set, so unset values (Dp.Unspecified, NaN,
 * null) add nothing. Both functions resolve themed colours with the darkModeEnabled they are
 * given.
 */
package uicomponent

import android.annotation.SuppressLint
import android.os.Build
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import app.ui.model2.ContainerPropertiesUiModel
import app.ui.model2.blurRadiusScale
import app.ui.model2.coloredShadow
import app.ui.model2.multiDimensionalBorder
import app.ui.model2.parseColor
import app.ui.model2.pickThemeColor

/**
 * The style of a container: in Normal mode its own properties, in Transition mode the transition
 * properties where they are set. Sizes, offset, blur, rotation, alignment and background colour
 * animate to their new values over duration milliseconds; unset sizes are Dp.Unspecified or NaN.
 */
@Composable
internal fun updateTransitionData(
    transitionMode: TransitionMode,
    properties: ContainerPropertiesUiModel?,
    transitionProperty: ContainerPropertiesUiModel?,
    darkModeEnabled: Boolean,
    duration: Int,
): ComponentStyle {
    // Transition mode with no transition model falls back to the normal properties. If both are
    // null, every value animates to its unset form, the colour to Transparent and the gap to 0 dp.
    val target = if (transitionMode == TransitionMode.Transition && transitionProperty != null) transitionProperty else properties
    val dpSpec = tween<Dp>(durationMillis = duration)
    val floatSpec = tween<Float>(durationMillis = duration)

    // Each call of these helpers is its own remembered animation, identified by its place in the
    // composition. They must therefore run unconditionally and in the same order every time. A
    // null target becomes Dp.Unspecified.
    @Composable
    fun dp(value: Dp?, label: String): State<Dp> = animateDpAsState(value ?: Dp.Unspecified, dpSpec, label)

    // A null target becomes NaN, which getModifier treats as unset.
    @Composable
    fun float(value: Float?, label: String): State<Float> = animateFloatAsState(value ?: Float.NaN, floatSpec, label = label)

    val offsetX = dp(target?.offset?.x, "offsetX")
    val offsetY = dp(target?.offset?.y, "offsetY")
    // Remember without keys keeps the first pair of states, and the object's getter reads them on
    // each access, so the offset follows both animations. If either axis is unspecified the offset
    // is zero: for example, x at 8 dp with no y gives DpOffset.Zero.
    val offset = remember { derivedOffset(offsetX, offsetY) }
    // The colour string for the current mode is picked and parsed. With none the background is
    // Transparent, so a colour fades in from transparent and out to it.
    val backgroundColor = animateColorAsState(
        target?.backgroundColor?.pickThemeColor(darkModeEnabled)?.parseColor() ?: Color.Transparent,
        tween(durationMillis = duration),
        label = "backgroundColor"
    )
    // The gap is not animated; it jumps to its new value.
    val gap = (target?.gap ?: 0f).dp
    // When no arrangement is set, bias -1 puts a row's children at the start and a column's at the
    // top, with the gap between neighbours. Shadow and border switch at once without animation,
    // and intrinsicSize is always null here.
    return ComponentStyle(
        margin = rememberUpdated(target?.margin),
        offset = offset,
        minWidth = dp(target?.minWidth, "minWidth"),
        minHeight = dp(target?.minHeight, "minHeight"),
        maxWidth = dp(target?.maxWidth, "maxWidth"),
        maxHeight = dp(target?.maxHeight, "maxHeight"),
        fixWidth = dp(target?.fixedWidth, "fixedWidth"),
        fixHeight = dp(target?.fixedHeight, "fixedHeight"),
        percentageWidth = float(target?.percentWidth, "percentWidth"),
        percentageHeight = float(target?.percentHeight, "percentHeight"),
        width = float(target?.width, "width"),
        height = float(target?.height, "height"),
        shadow = target?.shadow,
        border = target?.border,
        blurRadius = float(target?.blurRadius, "blurRadius"),
        backgroundColor = backgroundColor,
        padding = rememberUpdated(target?.padding),
        rotation = float(target?.rotateZ, "rotateZ"),
        horizontalArrangement = Arrangement.spacedBy(
            gap, BiasAlignment.Horizontal(target?.arrangementUiModel?.bias ?: -1f)
        ),
        verticalArrangement = Arrangement.spacedBy(
            gap, BiasAlignment.Vertical(target?.arrangementUiModel?.bias ?: -1f)
        ),
        alignmentBias = float(target?.alignmentUiModel?.bias, "alignmentBias"),
        intrinsicSize = null
    )
}

/**
 * Keeps one MutableState per call site and writes the latest value into it during each
 * composition. Readers of the state therefore see the current target, with no animation.
 */
@Composable
private fun <T> rememberUpdated(value: T): State<T> {
    val state = remember { mutableStateOf(value) }
    state.value = value
    return state
}

/**
 * The pair is rebuilt on every read rather than cached, which keeps it current with both axes.
 */
private fun derivedOffset(x: State<Dp>, y: State<Dp>): State<DpOffset> = object : State<DpOffset> {
    override val value: DpOffset
        get() = if (x.value.isSpecified && y.value.isSpecified) DpOffset(x.value, y.value) else DpOffset.Zero
}

/**
 * The modifier of a style, in the order of app.ui.model2.toShadowedModifier: margin, offset,
 * sizes, rotation, shadow, background and border on one shape, blur, then padding.
 */
@SuppressLint("ModifierFactoryExtensionFunction")
internal fun getModifier(style: ComponentStyle, darkModeEnabled: Boolean): Modifier = with(style) {
    // Modifiers apply from the outside in, so this order shapes the layout: margin outside
    // everything, size bounds before the drawn layers, padding innermost.
    var modifier: Modifier = Modifier
    margin?.let { modifier = modifier.then(Modifier.padding(it)) }
    modifier = modifier.then(Modifier.offset(offset.x, offset.y))
    // Each later size modifier works within the constraints left by earlier ones, so these min and
    // max bounds limit the fill and fixed sizes below.
    if (minWidth.isSpecified) modifier = modifier.then(Modifier.widthIn(min = minWidth))
    if (minHeight.isSpecified) modifier = modifier.then(Modifier.heightIn(min = minHeight))
    if (maxWidth.isSpecified) modifier = modifier.then(Modifier.widthIn(max = maxWidth))
    if (maxHeight.isSpecified) modifier = modifier.then(Modifier.heightIn(max = maxHeight))
    // 0 wraps, any other set value fills (see toComponentStyle).
    if (!height.isNaN()) {
        modifier = modifier.then(if (height == 0f) Modifier.wrapContentHeight() else Modifier.fillMaxHeight())
    }
    if (fixHeight.isSpecified) modifier = modifier.then(Modifier.height(fixHeight))
    if (!width.isNaN()) {
        modifier = modifier.then(if (width == 0f) Modifier.wrapContentWidth() else Modifier.fillMaxWidth())
    }
    if (fixWidth.isSpecified) modifier = modifier.then(Modifier.width(fixWidth))
    // A fraction of the parent's maximum: for example, 0.5 takes half the available height.
    if (!percentageHeight.isNaN()) modifier = modifier.then(Modifier.fillMaxHeight(percentageHeight))
    if (!percentageWidth.isNaN()) modifier = modifier.then(Modifier.fillMaxWidth(percentageWidth))
    // Rotation comes before shadow, background and border, so those turn with the content.
    if (!rotation.isNaN()) modifier = modifier.then(Modifier.rotate(rotation))
    shadow?.let {
        modifier = modifier.then(
            Modifier.coloredShadow(
                color = it.color?.pickThemeColor(darkModeEnabled)?.parseColor() ?: Color.Transparent,
                blurRadius = it.blurRadius,
                offsetY = it.offset.y,
                offsetX = it.offset.x,
                spread = it.spreadRadius
            )
        )
    }
    val border = border
    // Only a positive radius rounds the corners, and useTopCornerRadius rounds just the top two.
    // For example, a 12 dp radius gives 12 dp top corners and square bottom ones. Background and
    // border share this shape so their outlines match.
    val shape: Shape = if (border != null && border.borderRadius > 0.dp) {
        if (!border.useTopCornerRadius) {
            RoundedCornerShape(border.borderRadius)
        } else {
            RoundedCornerShape(topStart = border.borderRadius, topEnd = border.borderRadius)
        }
    } else {
        RectangleShape
    }
    // The background is always added, and is transparent when no colour is set.
    modifier = modifier.then(Modifier.background(color = backgroundColor, shape = shape))
    border?.let {
        modifier = modifier.then(
            Modifier.multiDimensionalBorder(
                strokeWidths = it.borderWidth,
                color = it.borderColor?.pickThemeColor(darkModeEnabled)?.parseColor() ?: Color.Transparent,
                radius = it.borderRadius,
                strokeStyle = it.borderStyle,
                shape = shape
            )
        )
    }
    if (!blurRadius.isNaN()) {
        // Below API 31 the blur is approximated by lowering the alpha, as in toShadowedModifier.
        modifier = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            modifier.then(Modifier.alpha(blurRadiusScale(blurRadius)))
        } else {
            modifier.then(Modifier.blur(blurRadius.dp))
        }
    }
    // Padding comes last so it insets the content inside the background and border.
    padding?.let { modifier = modifier.then(Modifier.padding(it)) }
    modifier
}
