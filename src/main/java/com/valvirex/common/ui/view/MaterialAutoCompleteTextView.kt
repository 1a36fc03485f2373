/*
 * An auto-complete text field that can act as the hint-aware child of the TextInputLayout in this
 * package. Its refresh calls resetHint, and it runs after updateText and on each resume of the
 * lifecycle given through lifecycleOwner. Focus changes pass the stored hint case and a
 * main-thread coroutine scope to updateHintOnFocus. That lifecycle's ON_DESTROY cancels the
 * scope's job.
 */
package com.valvirex.common.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.ui.extensions2.resetHint
import app.ui.extensions2.updateHintOnFocus
import app.ui.hint.HintCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class MaterialAutoCompleteTextView :
    com.google.android.material.textfield.MaterialAutoCompleteTextView,
    TextInputLayout.HintAwareView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Parent job of the scope; once cancelled, the scope starts no new coroutines.
     */
    private val job = Job()
    private val scope: CoroutineScope =
        CoroutineScope(job + Dispatchers.Main)

    /**
     * Each assignment adds two new observers to the given owner; assigning null only clears the
     * field.
     */
    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            value?.lifecycle?.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    job.cancel("Component Destroyed")
                }
            })
            value?.lifecycle?.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume() {
                    refresh()
                }
            })
            field = value
        }

    /**
     * Stays UpperCase until setHintCase is called; read on every focus change.
     */
    private var hintCase: HintCase = HintCase.UpperCase

    fun setHintCase(hintCase: HintCase) {
        this.hintCase = hintCase
    }

    override fun refresh() {
        resetHint(this)
    }

    fun updateText(text: CharSequence?) {
        setText(text)
        refresh()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateHintOnFocus(this, scope, hintCase)
    }
}
