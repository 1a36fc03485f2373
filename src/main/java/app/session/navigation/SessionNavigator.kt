/*
 * Starts SessionActivity for sign-in or registration, packing the session type, preselected tab,
 * the screen's analytics name and the request code into the intent extras. Instances built from an
 * activity or fragment use the show methods, which go through startActivityForResult. Instances
 * built from a Context use the launch methods, which hand the intent to an ActivityResultLauncher.
 * All references are weak, so a cleared owner turns a call into a no-op.
 */
package app.session.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valvirex.velmedex.presentation.session.profile.SessionActivity
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionTabs
import com.valvirex.velmedex.presentation.session.profile.SessionFragment.Companion.SessionType
import java.lang.ref.WeakReference

class SessionNavigator {

    private var contextRef: WeakReference<Context?>
    /**
     * Only the second constructor sets this and activityRef; calling a show method on an instance
     * from the Context constructor throws UninitializedPropertyAccessException.
     */
    private lateinit var fragmentRef: WeakReference<Fragment?>
    private lateinit var activityRef: WeakReference<Activity?>
    private var screen: AnalyticsScreen

    constructor(context: Context, screen: AnalyticsScreen = AnalyticsScreen.BlankScreen()) {
        contextRef = WeakReference(context)
        this.screen = screen
    }

    constructor(activity: FragmentActivity? = null,
                fragment: Fragment? = null,
                screen: AnalyticsScreen = AnalyticsScreen.BlankScreen()) {
        fragmentRef = WeakReference(fragment)
        activityRef = WeakReference(activity)
        // The context is left empty, so launchRegister and launchSignIn do nothing on instances
        // built here.
        contextRef = WeakReference(null)
        this.screen = screen
    }

    companion object

    private fun createIntent(context: Context, bundle: Bundle): Intent {
        // putExtras copies the bundle's entries into the intent's extras.
        return Intent(context, SessionActivity::class.java).putExtras(bundle)
    }

    private fun startForResult(requestCode: Int, bundle: Bundle) {
        // A live fragment wins even when it has no context: the return below skips the activity,
        // so, for example, a detached fragment launches nothing. The activity is used only when
        // the fragment reference is empty.
        fragmentRef.get()?.let { fragment ->
            fragment.context?.let { context ->
                fragment.startActivityForResult(createIntent(context, bundle), requestCode)
            }
            return
        }
        activityRef.get()?.let { activity ->
            activity.startActivityForResult(createIntent(activity, bundle), requestCode)
        }
    }

    private fun launchWithContext(bundle: Bundle,
                                  resultLauncher: ActivityResultLauncher<Intent>) {
        // If the context has been collected, the launcher is not called.
        contextRef.get()?.let { context ->
            resultLauncher.launch(createIntent(context, bundle))
        }
    }

    fun showGuestSignIn(requestCode: Int = 911,
                        preselectedTab: SessionTabs = SessionTabs.AUTHENTICATED_SIGN_IN_TAB
    ) {
        // requestCode is also stored under requestCodeArg, so it travels with the intent.
        val bundle = bundleOf(
            "sessionType" to SessionType.GUEST_SIGN_IN,
            "preselectedTab" to preselectedTab,
            "screenType" to screen.analyticsName,
            "requestCodeArg" to requestCode
        )
        startForResult(requestCode, bundle)
    }

    fun showRegister(requestCode: Int = 911, previousScreenName: String? = null) {
        val bundle = bundleOf(
            "sessionType" to SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
            "preselectedTab" to SessionTabs.REGISTER_TAB,
            "screenType" to screen.analyticsName,
            "requestCodeArg" to requestCode,
            "previousScreenName" to previousScreenName
        )
        startForResult(requestCode, bundle)
    }

    /**
     * Same extras as showRegister; requestCode here only goes into the extras, since
     * ActivityResultLauncher.launch takes no request code.
     */
    fun launchRegister(resultLauncher: ActivityResultLauncher<Intent>, requestCode: Int = 911, previousScreenName: String? = null) {
        val bundle = bundleOf(
            "sessionType" to SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
            "preselectedTab" to SessionTabs.REGISTER_TAB,
            "screenType" to screen.analyticsName,
            "requestCodeArg" to requestCode,
            "previousScreenName" to previousScreenName
        )
        launchWithContext(bundle, resultLauncher)
    }

    /**
     * A null flowId is still put into the bundle under flowIdArg as a null entry.
     */
    fun showSignIn(requestCode: Int = 911, flowId: String? = null) {
        val bundle = bundleOf(
            "sessionType" to SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
            "preselectedTab" to SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
            "screenType" to screen.analyticsName,
            "requestCodeArg" to requestCode,
            "flowIdArg" to flowId,
        )
        startForResult(requestCode, bundle)
    }

    fun launchSignIn(resultLauncher: ActivityResultLauncher<Intent>,
                     requestCode: Int = 911,
                     flowId: String? = null
    ) {
        val bundle = bundleOf(
            "sessionType" to SessionType.REGULAR_AUTHENTICATED_SIGN_IN,
            "preselectedTab" to SessionTabs.AUTHENTICATED_SIGN_IN_TAB,
            "screenType" to screen.analyticsName,
            "requestCodeArg" to requestCode,
            "flowIdArg" to flowId,
        )
        launchWithContext(bundle, resultLauncher)
    }

    /**
     * analyticsName is what the show and launch methods put under screenType; each subclass only
     * sets a default for it.
     */
    sealed class AnalyticsScreen(val analyticsName: String) {
        class AccountScreen(analyticsName: String = "Account") : AnalyticsScreen(analyticsName)
        class WalletScreen(analyticsName: String = "Wallet") : AnalyticsScreen(analyticsName)
        class CustomerServiceScreen(analyticsName: String = "Customer Service") : AnalyticsScreen(
            analyticsName
        )
        class BagScreen2(analyticsName: String = "Bag") : AnalyticsScreen(analyticsName)
        class SplashScreen(analyticsName: String = "Splash") : AnalyticsScreen(analyticsName)
        class BlankScreen(analyticsName: String = "") : AnalyticsScreen(analyticsName)
    }
}
