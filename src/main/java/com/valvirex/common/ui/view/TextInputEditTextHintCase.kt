/*
 * An edit text that applies a HintCase to its hint and has no refresh hook like the hint-aware
 * fields. It is itself a lifecycle observer, so onResume and onDestroy run only after a caller
 * adds it to a lifecycle. On resume it applies the stored case again, and on destroy it cancels
 * the scope's job.
 */
package com.valvirex.common.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.extensions2.updateHint
import app.ui.extensions2.updateHintWithCase
import app.ui.hint.HintCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class TextInputEditTextHintCase :
    com.google.android.material.textfield.TextInputEditText, DefaultLifecycleObserver {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getAutofillType(): Int = AUTOFILL_TYPE_NONE

    private val job = Job()
    private val scope: CoroutineScope =
        CoroutineScope(job + Dispatchers.Main)


    /**
     * Set only by setTextWithCase; onResume and focus changes use it again.
     */
    private var hintCase: HintCase = HintCase.Normal

    private fun setTextCase(type: HintCase) {
        updateHint(this, type)
    }

    /**
     * Omitting hintCase stores Normal and replaces any case set by an earlier call.
     */
    fun setTextWithCase(text: CharSequence?, hintCase: HintCase = HintCase.Normal) {
        this.hintCase = hintCase
        setText(text)
        setTextCase(hintCase)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // Goes through updateHintWithCase, with the stored case, rather than the focus helper used
        // by the other fields.
        updateHintWithCase(this, scope, hintCase)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        setTextCase(hintCase)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        job.cancel("Component Destroyed")
    }

}
