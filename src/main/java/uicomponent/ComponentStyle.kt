/*
 * Bundles one component's layout and appearance settings. Most values arrive as Compose State
 * holders and are read through getters that fetch the current value on each access. A composable
 * reading these getters during composition therefore sees later state changes, while shadow,
 * border, arrangements and intrinsic size stay fixed once constructed. The class only reads its
 * states and never writes them.
 */
package uicomponent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.model2.BorderUiModel
import app.ui.model2.ShadowUiModel
import androidx.compose.ui.unit.DpOffset

/**
 * Takes State objects rather than plain values, so whoever owns those states can change styling
 * without building a new ComponentStyle.
 */
class ComponentStyle(
    margin: State<PaddingValues?>,
    offset: State<DpOffset>,
    minWidth: State<Dp>,
    minHeight: State<Dp>,
    maxWidth: State<Dp>,
    maxHeight: State<Dp>,
    fixWidth: State<Dp>,
    fixHeight: State<Dp>,
    percentageWidth: State<Float>,
    percentageHeight: State<Float>,
    width: State<Float>,
    height: State<Float>,
    shadow: ShadowUiModel?,
    border: BorderUiModel?,
    blurRadius: State<Float>,
    backgroundColor: State<Color>,
    padding: State<PaddingValues?>,
    rotation: State<Float>,
    horizontalArrangement: Arrangement.Horizontal,
    verticalArrangement: Arrangement.Vertical,
    alignmentBias: State<Float>,
    intrinsicSize: IntrinsicSize?
) {
    /**
     * The backing fields keep the State wrappers themselves, not snapshots, so nothing is read
     * until a getter is called.
     */
    private val marginState: State<PaddingValues?>
    private val offsetState: State<DpOffset>
    private val widthState: State<Float>
    private val heightState: State<Float>
    private val blurRadiusState: State<Float>
    private val fixWidthState: State<Dp>
    private val fixHeightState: State<Dp>
    private val maxWidthState: State<Dp>
    private val maxHeightState: State<Dp>
    private val minWidthState: State<Dp>
    private val minHeightState: State<Dp>
    private val percentageWidthState: State<Float>
    private val percentageHeightState: State<Float>
    private val backgroundColorState: State<Color>
    private val paddingState: State<PaddingValues?>
    /**
     * Arrangements, intrinsic size, shadow and border are stored as plain values, so changing them
     * needs a new instance.
     */
    val horizontalArrangement: Arrangement.Horizontal
    val verticalArrangement: Arrangement.Vertical
    val intrinsicSize: IntrinsicSize?
    private val alignmentBiasState: State<Float>
    val shadow: ShadowUiModel?
    val border: BorderUiModel?
    private val rotationState: State<Float>
    /**
     * Each constructor argument is copied into its backing field one to one; the order of these
     * assignments has no effect because none reads another.
     */
    init {
        this.marginState = margin
        this.offsetState = offset
        this.widthState = width
        this.heightState = height
        this.blurRadiusState = blurRadius
        this.fixHeightState = fixHeight
        this.fixWidthState = fixWidth
        this.maxHeightState = maxHeight
        this.maxWidthState = maxWidth
        this.minWidthState = minWidth
        this.minHeightState = minHeight
        this.percentageWidthState = percentageWidth
        this.percentageHeightState = percentageHeight
        this.backgroundColorState = backgroundColor
        this.paddingState = padding
        this.horizontalArrangement = horizontalArrangement
        this.verticalArrangement = verticalArrangement
        this.intrinsicSize = intrinsicSize
        this.alignmentBiasState = alignmentBias
        this.shadow = shadow
        this.border = border
        this.rotationState = rotation
    }

    /**
     * Each getter reads State.value when called, so calling it from composition ties that
     * composable to changes in the matching state.
     */
    val alignmentBias: Float
        get() = alignmentBiasState.value.toFloat()
    val backgroundColor: Color
        get() = backgroundColorState.value
    val blurRadius: Float
        get() = blurRadiusState.value.toFloat()
    val fixHeight: Dp
        get() = fixHeightState.value
    val fixWidth: Dp
        get() = fixWidthState.value
    val height: Float
        get() = heightState.value.toFloat()
    /**
     * Margin and padding may be null, and the null is returned unchanged for the caller to handle.
     */
    val margin: PaddingValues?
        get() = marginState.value
    val maxHeight: Dp
        get() = maxHeightState.value
    val maxWidth: Dp
        get() = maxWidthState.value
    val minHeight: Dp
        get() = minHeightState.value
    val minWidth: Dp
        get() = minWidthState.value
    /**
     * Offset is read fresh on every access like the other state-backed values.
     */
    val offset: DpOffset
        get() = offsetState.value
    val padding: PaddingValues?
        get() = paddingState.value
    val percentageHeight: Float
        get() = percentageHeightState.value.toFloat()
    val percentageWidth: Float
        get() = percentageWidthState.value.toFloat()
    val width: Float
        get() = widthState.value.toFloat()
    /**
     * Rotation is returned as stored, with no conversion.
     */
    val rotation: Float
        get() = rotationState.value
}
