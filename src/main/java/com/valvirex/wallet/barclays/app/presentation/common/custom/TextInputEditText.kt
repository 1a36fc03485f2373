/*
 * An edit text with its own coroutine scope on the main dispatcher, backed by a single Job. The
 * scope is passed to a focus-change extension on every focus change. The hint state is refreshed
 * whenever the enclosing layout reports an error change or the lifecycle owner resumes. The job is
 * cancelled only through an observer added when lifecycleOwner is set. A cancelled Job cannot
 * restart, so the scope stays inactive for the rest of this view's life. Autofill is turned off.
 */
package com.valvirex.wallet.barclays.app.presentation.common.custom

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import app.extensions.onFocusChanged
import app.extensions.refreshHintState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

/**
 *  A [com.google.android.material.textfield.TextInputEditText] that adds a scope and job instance
 *  and allows us to perform coroutines based on lifecycle events.
 */
class TextInputEditText : com.google.android.material.textfield.TextInputEditText, TextInputLayout.ErrorListener {

    private val job: Job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Every assignment adds two new observers and does not remove those added for an earlier
     * owner. Assigning the same owner twice therefore registers each callback twice.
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
                    // On resume, the hint state is refreshed the same way as after an error
                    // change.
                    onErrorChanged()
                }
            })
            field = value
        }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun onErrorChanged() {
        refreshHintState(this)
    }

    override fun getAutofillType(): Int = View.AUTOFILL_TYPE_NONE
    
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        // This two-argument call resolves to the app.extensions function, not to this override.
        onFocusChanged(this, scope)
    }
}
