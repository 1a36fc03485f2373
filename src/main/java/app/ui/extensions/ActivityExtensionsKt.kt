/*
 * Activity helpers that map the current brand, read from the shared brand configuration, to theme,
 * typeface and color resources. Others read or write session flags kept on the application object,
 * so that state is shared by every activity. Switching brand updates that configuration, rebuilds
 * the app config and the session, then restarts the activity so the new theme applies.
 */
package app.ui.extensions

import android.app.Activity
import android.content.Intent
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.ContextUtils
import app.onetrust.OneTrustConfigParams
import app.ui.common2.BrandConfig
import app.variables.UserVariables
import com.valvirex.velmedex.config.AppConfig
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.mobile.bananarepublic.R
import com.valvirex.velmedex.framework.utils.brandShortName

/**
 * The when has no else, so adding a brand needs a branch here and in getTypefaceKey.
 */
fun Activity.getTitleTypefaceKey() =
    getString(
        when (BrandConfig.getInstance().brand) {
            Brand.OldNavy -> R.string.one_trust_text_type_face_key_ON
            Brand.BananaRepublic -> R.string.one_trust_text_type_face_key_BR_Title
            Brand.GAP -> R.string.one_trust_text_type_face_key_GAP
            Brand.Athleta -> R.string.one_trust_text_type_face_key_AT
        },
    )

fun Activity.getTypefaceKey() =
    getString(
        when (BrandConfig.getInstance().brand) {
            Brand.OldNavy -> R.string.one_trust_text_type_face_key_ON
            Brand.BananaRepublic -> R.string.one_trust_text_type_face_key_BR
            Brand.GAP -> R.string.one_trust_text_type_face_key_GAP
            Brand.Athleta -> R.string.one_trust_text_type_face_key_AT
        },
    )

fun Activity.getThemeColors(): OneTrustConfigParams {
    val primary =
        when (BrandConfig.getInstance().brand) {
            Brand.OldNavy, Brand.BananaRepublic, Brand.GAP -> R.color.black_color
            Brand.Athleta -> {
                // Resolved from the activity's current theme, so the color depends on which theme
                // is already set.
                ContextUtils.getAttrResourceId(this, com.appsflyer.R.attr.colorPrimary)
            }
        }
    val typefaceKey = getTypefaceKey()
    return OneTrustConfigParams(primary, typefaceKey, getTitleTypefaceKey())
}

fun Activity.clearAppFlags() {
    VelmedexApp.isHomeActivityPaused = false
    VelmedexApp.isSessionActive = false
    VelmedexApp.isSessionStarted = false
}

/**
 * True when the home activity is paused with no active session, or whenever a session has started.
 * For example, paused=true, active=true and started=false gives false.
 */
fun Activity.isSpecialFlowActive(): Boolean {
    return (VelmedexApp.isHomeActivityPaused && !VelmedexApp.isSessionActive) || VelmedexApp.isSessionStarted
}

fun Activity.applyBrandTheme() {
    val appTheme = BrandConfig.getInstance().brand
    // An unmatched id leaves the theme unchanged. setTheme only affects views inflated afterwards,
    // so call this before setting the content.
    when (appTheme.id) {
        Brand.GAP.id -> {
            setTheme(R.style.AppThemeGap)
        }

        Brand.BananaRepublic.id -> {
            setTheme(R.style.AppThemeBananaRepublic)
        }

        Brand.OldNavy.id -> {
            setTheme(R.style.AppThemeOldNavy)
        }

        Brand.Athleta.id -> {
            setTheme(R.style.AppThemeAthleta)
        }
    }
}

fun Activity.switchBrand(brand: Brand) {
    // The brand and the session flag are set, and the brand variable is stored, before the config
    // is reinitialized with its existing feature flag service. The session reset and the restart
    // come after that.
    BrandConfig.getInstance().setBrand(brand)
    VelmedexApp.isSessionActive = true
    val config =
        lazy {
            AppConfig.getOrCreate(this)
        }
    AppConfig.getOrCreate(this).userVariablesManager.setVariable(UserVariables.BrandVariable(brand.brandShortName))
    AppConfig.reinitialize(
        context = this,
        featureFlagService = config.unwrap().featureFlagService,
        isFirebaseCleared = true,
    )

    VelmedexApp.getSessionManager().resetSession(0L)
    // restart the current activity so the new brand theme is applied
    val destinationActivity = javaClass
    val intent = Intent(this, destinationActivity)
    // Copies the launch data URI so that the restarted activity receives the same data.
    intent.data = this.intent.data
    finish()
    startActivity(intent)
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
}

private fun Lazy<AppConfig>.unwrap() = value

fun Activity.markFlagActive() {
    VelmedexApp.isSessionStarted = true
}
