/*
 * A text span that applies a ShaderBrush and a fixed alpha to a TextPaint whenever text is drawn.
 * The span's size is kept in a state object, and a derived state builds the shader from that size.
 * updateDrawState reads the derived value, so it uses the shader for the current size.
 */
package drawstyle

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import geometry.Size
import graphics.ShaderBrush
import platform.setAlpha
import runtime.MutableState
import runtime.State
import runtime.derivedStateOf
import runtime.mutableStateOf

internal class BrushSpan(val shaderBrush: ShaderBrush, private val alpha: Float) :
    CharacterStyle(),
    UpdateAppearance {
    private val sizeState: MutableState<Size> = mutableStateOf(Size.Unspecified)

    var size: Size
        get() = sizeState.value
        set(value) {
            sizeState.value = value
        }

    // No shader until a usable size has been set
    private val shaderState: State<Shader?> =
        derivedStateOf {
            if (size == Size.Unspecified || size.isEmpty()) {
                null
            } else {
                shaderBrush.createShader(size)
            }
        }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.setAlpha(alpha)
        // A null shader clears any shader already on the paint, so the text draws without a brush.
        textPaint.shader = shaderState.value
    }
}
