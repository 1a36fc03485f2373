/*
 * Brand-dependent helpers for activities: they choose the theme, the OneTrust styling keys and the
 * background colour from the current brand in BrandManager. They also switch brands by tearing
 * down the app containers and relaunching the activity. The rest read or reset static flags on
 * VelmedexApp that decide whether the home screen refreshes. homeScreenComesToForeground clears the
 * flags that switchBrand and userSignInOrSignOut set, so once it runs, refreshAmsService depends
 * only on the background flag again.
 */
package com.valvirex.velmedex.presentation.utils.extensions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.valvirex.velmedex.R
import com.valvirex.velmedex.config.AppContainer
import com.valvirex.velmedex.config.VelmedexApp
import com.valvirex.velmedex.framework.general.persistentData.PersistentData.BrandVariable
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.support.onetrust.OtConfigParams
import com.valvirex.common.utils.extensions.resolveAttribute
import com.valvirex.velmedex.framework.utils.brandShortName

fun Activity.setTheme() {
    // Matches on brand id; a brand whose id fits none of these branches leaves the activity's
    // existing theme in place.
    when (BrandManager.INSTANCE.currentBrand.id) {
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

    // With force set to false, this style only fills attributes that the brand theme has not
    // already defined.
    theme.applyStyle(R.style.OptOutEdgeToEdgeEnforcement, false)
}

fun Activity.switchBrand(brand: Brand) {
    (application as? VelmedexApp)?.destroyContainers()
    BrandManager.INSTANCE.currentBrand = brand
    VelmedexApp.isBrandSwitched = true
    val container by lazy { AppContainer.getInstance(this) }
    container.analyticsService.recordPersistentKeyValueToAppLifecycle(
        BrandVariable(brand.brandShortName)
    )
    AppContainer.invalidate(this, container.featureFlagService, true)
    VelmedexApp.lifecycleListener.lastKillSwitchTimedOut = 0L // Resets kill switch timer
    // Relaunching the same activity class with the old intent's data rebuilds the screen under the
    // new brand's theme.
    val intent = Intent(this, this::class.java)
    intent.data = this.intent.data
    finish()
    startActivity(intent)
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
}

fun Activity.getOtConfigParams(): OtConfigParams {
    val backgroundColor = when (BrandManager.INSTANCE.currentBrand) {
        Brand.GAP, Brand.BananaRepublic, Brand.OldNavy -> R.color.black_color
        Brand.Athleta -> this.resolveAttribute(R.attr.colorPrimary)
    }
    val textTypeFaceKey = getOneTrustTypeFaceKey()
    val titleTypeFaceKey = getOneTrustTitleTypeFaceKey()
    return OtConfigParams(backgroundColor, textTypeFaceKey, titleTypeFaceKey)
}

fun Activity.getOneTrustTypeFaceKey(): String =
    getString(
        when (BrandManager.INSTANCE.currentBrand) {
            Brand.GAP -> R.string.one_trust_text_type_face_key_GAP
            Brand.BananaRepublic -> R.string.one_trust_text_type_face_key_BR
            Brand.OldNavy -> R.string.one_trust_text_type_face_key_ON
            Brand.Athleta -> R.string.one_trust_text_type_face_key_AT
        }
    )

fun Activity.getOneTrustTitleTypeFaceKey(): String =
    getString(
        when (BrandManager.INSTANCE.currentBrand) {
            Brand.GAP -> R.string.one_trust_text_type_face_key_GAP
            Brand.BananaRepublic -> R.string.one_trust_text_type_face_key_BR_Title
            Brand.OldNavy -> R.string.one_trust_text_type_face_key_ON
            Brand.Athleta -> R.string.one_trust_text_type_face_key_AT
        }
    )

fun Activity.refreshAmsService(): Boolean {
    // And binds tighter than or, so a pending sign-in or sign-out alone returns true. Otherwise
    // the home screen must be in the background with no brand switch pending.
    return VelmedexApp.homeScreenIsInBackground && !VelmedexApp.isBrandSwitched || VelmedexApp.isUserSignInOrSignOut
}

fun Activity.refreshFragment(): Boolean {
    return VelmedexApp.homeScreenIsInBackground
}

fun Activity.homeScreenComesToForeground() {
    VelmedexApp.homeScreenIsInBackground = false
    VelmedexApp.isBrandSwitched = false
    VelmedexApp.isUserSignInOrSignOut = false
}

fun Activity.userSignInOrSignOut() {
    VelmedexApp.isUserSignInOrSignOut = true
}

fun Activity.openUrlInBrowser(url: String) {
    val uri = Uri.parse(url)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // When no installed app can handle the URI, nothing is launched and the call returns silently.
    if (intent.resolveActivity(packageManager) != null) {
        ContextCompat.startActivity(this, intent, null)
    }
}
