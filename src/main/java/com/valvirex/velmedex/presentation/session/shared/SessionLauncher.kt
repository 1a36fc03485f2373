/*
 * Builds an Intent for SessionActivity and starts it. The Intent's extras set the session type,
 * the preselected tab, the analytics screen name and the request code, plus an optional flow id or
 * previous screen name. The deprecated constructor keeps weak references to a Fragment or
 * FragmentActivity and uses startActivityForResult. The Context constructor keeps a weak Context
 * and hands the Intent to an ActivityResultLauncher. Every navigate method only builds a Bundle
 * for one of the two private launchers, and both launchers use getSessionIntent.
 */
package com.valvirex.velmedex.presentation.session.shared

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valvirex.velmedex.presentation.session.profile.SessionActivity
import com.valvirex.velmedex.presentation.session.profile.SessionFragment
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionTabs
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionType.GUEST_SIGN_IN
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN
import java.lang.ref.WeakReference

class SessionLauncher {
    /**
     * Wraps null in contextRef, so the ForResult methods launch nothing on an instance built this
     * way. When both a fragment and an activity are given, the fragment is used.
     */
    @Deprecated("Deprecated in order to use Context and new ActivityContracts API")
    constructor(
        activity: FragmentActivity? = null,
        fragment: Fragment? = null,
        screen: SignInSource = SignInSource.DefaultSource()
    ) {
        fragmentRef = WeakReference(fragment)
        activityRef = WeakReference(activity)
        contextRef = WeakReference(null)
        this.screen = screen
    }

    /**
     * Leaves the lateinit fragmentRef and activityRef unassigned, so only the ForResult methods
     * suit an instance built this way.
     */
    constructor(context: Context, screen: SignInSource = SignInSource.DefaultSource()) {
        contextRef = WeakReference(context)
        this.screen = screen
    }

    @Deprecated(
        "Deprecated in order to use Context and new ActivityContracts API.",
        replaceWith = ReplaceWith("navigateToSignInForResult(resultLauncher, requestCode, previousScreenName)")
    )
    /**
     * The enum values go into the Bundle as Serializable extras. A null flowId is still stored
     * under FLOW_ID_ARG, with a null value.
     */
    fun navigateToSignIn(requestCode: Int = DEFAULT_REQUEST_CODE, flowId: String? = null) {
        launchSessionActivity(
            requestCode,
            bundleOf(
                "sessionType" to SessionFragment.Companion.SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
                "preselectedTab" to SessionFragment.Companion.SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
                SCREEN_TYPE_ARG to screen.analyticsName,
                REQUEST_CODE_ARG to requestCode,
                FLOW_ID_ARG to flowId
            )
        )
    }

    @Deprecated(
        "Deprecated in order to use Context and new ActivityContracts API.",
        replaceWith = ReplaceWith("navigateToGuestSignInForResult(resultLauncher, requestCode, previousScreenName)")
    )
    /**
     * This is the only method that lets the caller choose the starting tab. It sends no flow id or
     * previous screen name.
     */
    fun navigateToGuestSignIn(
        requestCode: Int = DEFAULT_REQUEST_CODE,
        preselectedTab: SessionTabs = SessionTabs.AUTHENTICATED_SIGN_IN_TAB
    ) {
        launchSessionActivity(
            requestCode,
            bundleOf(
                "sessionType" to GUEST_SIGN_IN,
                "preselectedTab" to preselectedTab,
                SCREEN_TYPE_ARG to screen.analyticsName,
                REQUEST_CODE_ARG to requestCode,
            )
        )
    }

    @Deprecated(
        "Deprecated in order to use Context and new ActivityContracts API.",
        replaceWith =
            ReplaceWith(
                "navigateToRegisterForResult(resultLauncher, requestCode, previousScreenName)"
            )
    )
    /**
     * Uses the same session type as sign-in but preselects REGISTER_TAB and forwards
     * previousScreenName instead of a flow id.
     */
    fun navigateToRegister(
        requestCode: Int = DEFAULT_REQUEST_CODE,
        previousScreenName: String? = null
    ) {
        launchSessionActivity(
            requestCode,
            bundleOf(
                "sessionType" to REGULAR_AUTHENTICATED_SIGN_IN,
                "preselectedTab" to SessionTabs.REGISTER_TAB,
                SCREEN_TYPE_ARG to screen.analyticsName,
                REQUEST_CODE_ARG to requestCode,
                PREVIOUS_SCREEN_ARG to previousScreenName
            )
        )
    }

    /**
     * requestCode does not start anything here. It only travels in the extras under
     * REQUEST_CODE_ARG, because an ActivityResultLauncher routes results through its own
     * registration.
     */
    @SuppressLint("WrongConstant")
    fun navigateToSignInForResult(
        resultLauncher: ActivityResultLauncher<Intent>,
        requestCode: Int = DEFAULT_REQUEST_CODE,
        flowId: String? = null
    ) {
        launchSessionActivityForResult(
            bundleOf(
                "sessionType" to REGULAR_AUTHENTICATED_SIGN_IN,
                "preselectedTab" to SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
                SCREEN_TYPE_ARG to screen.analyticsName,
                REQUEST_CODE_ARG to requestCode,
                FLOW_ID_ARG to flowId
            ),
            resultLauncher
        )
    }

    fun navigateToRegisterForResult(
        resultLauncher: ActivityResultLauncher<Intent>,
        requestCode: Int = DEFAULT_REQUEST_CODE,
        previousScreenName: String? = null
    ) {
        launchSessionActivityForResult(
            bundleOf(
                "sessionType" to REGULAR_AUTHENTICATED_SIGN_IN,
                "preselectedTab" to SessionTabs.REGISTER_TAB,
                SCREEN_TYPE_ARG to screen.analyticsName,
                REQUEST_CODE_ARG to requestCode,
                PREVIOUS_SCREEN_ARG to previousScreenName
            ),
            resultLauncher
        )
    }

    private fun launchSessionActivityForResult(
        bundle: Bundle,
        resultLauncher: ActivityResultLauncher<Intent>
    ) {
        // If the Context is gone or was never set, nothing is launched and no error is raised.
        contextRef.get()?.let { context ->
            val intent = getSessionIntent(context, bundle)
            resultLauncher.launch(intent)
        }
    }

    /**
     * Tags the entry point. analyticsName is copied into every launch Bundle under
     * SCREEN_TYPE_ARG, and each subclass lets callers override its default.
     */
    sealed class SignInSource(val analyticsName: String) {
        class MyBagSource(analyticsName: String = "Bag") : SignInSource(analyticsName)
        class AccountSource(analyticsName: String = "Account") : SignInSource(analyticsName)
        class DefaultSource(analyticsName: String = EMPTY_VALUE) : SignInSource(analyticsName)
        class WalletSource(analyticsName: String = "Wallet") : SignInSource(analyticsName)
        class CustomerServiceSource(analyticsName: String = "Customer Service") : SignInSource(analyticsName)
    }

    @SuppressLint("WrongConstant")
    @Deprecated(
        "Deprecated in order to use Context and new ActivityContracts API.",
        replaceWith =
            ReplaceWith(
                "launchSessionActivityForResult(bundle, resultLauncher)"
            )
    )
    private fun launchSessionActivity(requestCode: Int = DEFAULT_REQUEST_CODE, bundle: Bundle) {
        // The fragment is tried first. Because let yields Unit after starting, the run branch is
        // reached only when fragmentRef holds no fragment.
        fragmentRef.get()?.let {
            // A detached fragment returns from the whole method, so the activity reference is not
            // tried as a fallback.
            val context = it.context ?: return
            val intent = getSessionIntent(context, bundle)
            it.startActivityForResult(intent, requestCode)
        }
            ?: run {
                activityRef.get()?.let {
                    val intent = getSessionIntent(it, bundle)
                    it.startActivityForResult(intent, requestCode)
                }
            }
    }

    private fun getSessionIntent(context: Context, bundle: Bundle): Intent {
        // putExtras copies every Bundle entry into the explicit Intent aimed at SessionActivity.
        return Intent(context, SessionActivity::class.java).putExtras(bundle)
    }

    private var screen: SignInSource

    @Deprecated("Deprecated in order to use Context and new ActivityContracts API")
    private lateinit var fragmentRef: WeakReference<Fragment?>

    @Deprecated("Deprecated in order to use Context and new ActivityContracts API")
    private lateinit var activityRef: WeakReference<Activity?>

    /**
     * Assigned in both constructors, so get() is the only null check the launchers need.
     */
    private var contextRef: WeakReference<Context?>

    companion object {
        // Default request code for both API styles.
        const val DEFAULT_REQUEST_CODE = 911
        // Keys under which the extras are stored. sessionType and preselectedTab are written as
        // inline literals instead.
        const val PREVIOUS_SCREEN_ARG = "previousScreenName"
        const val FLOW_ID_ARG  = "flowIdArg"
        const val SCREEN_TYPE_ARG = "screenType"
        const val REQUEST_CODE_ARG = "requestCodeArg"
    }
}

/**
 * Default analytics name of DefaultSource.
 */
private const val EMPTY_VALUE = ""
