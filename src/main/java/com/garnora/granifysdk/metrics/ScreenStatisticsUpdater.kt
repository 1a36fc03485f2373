/*
 * Records the device's screen configuration as metric counters. Density, font scale, layout and
 * orientation are counted once at construction, then compared with the live configuration whenever
 * a configuration-change broadcast arrives or the lifecycle owner starts. updateSettings stores
 * each differing value and collects its option, and triggerOnSettingUpdate counts only those
 * options. The broadcast listener is registered in onStart and removed in onStop, so changes made
 * while stopped are caught by the comparison in onStart.
 */
package com.garnora.granifysdk.metrics

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.garnora.granifysdk.helpers.BaseIntentHandler
import com.garnora.granifysdk.logging.Level
import com.garnora.granifysdk.logging.Logger
import com.garnora.granifysdk.metrics.ScreenStatisticsUpdater.ScreenStatisticOptions.DENSITY_DPI
import com.garnora.granifysdk.metrics.ScreenStatisticsUpdater.ScreenStatisticOptions.FONT_SCALE
import com.garnora.granifysdk.metrics.ScreenStatisticsUpdater.ScreenStatisticOptions.ORIENTATION
import com.garnora.granifysdk.metrics.ScreenStatisticsUpdater.ScreenStatisticOptions.SCREEN_LAYOUT

internal class ScreenStatisticsUpdater(
  private val context: Context
) : BaseIntentHandler(context, IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED)),
  DefaultLifecycleObserver {
  internal enum class ScreenStatisticOptions {
    DENSITY_DPI, FONT_SCALE, SCREEN_LAYOUT, ORIENTATION
  }

  /**
   * These fields start equal to the construction-time configuration, so a later updateSettings
   * reports only values that differ from it.
   */
  internal var densityDpi = context.resources.configuration.densityDpi
  internal var fontScale = context.resources.configuration.fontScale
  internal var screenLayout = context.resources.configuration.screenLayout
  internal var orientation = context.resources.configuration.orientation

  /**
   * Counts every starting value once, whether or not anything has changed yet.
   */
  init {
    // Initial setup
    val configuration = context.resources.configuration

    onDensityDpiChanged(configuration.densityDpi)
    onFontScaleChanged(configuration.fontScale)
    onScreenLayoutChanged(configuration.screenLayout)
    onOrientationChanged(configuration.orientation)
  }

  private fun onDensityDpiChanged(densityDpi: Int) {
    Logger.write("<init>: Density DPI changed to $densityDpi", Level.DEBUG)

    // For example, a density of 440 gives the category "densityDPI.440".
    val category = String.format("densityDPI.%d", densityDpi)
    Counter.countOnce(category)
  }

  private fun onFontScaleChanged(fontScale: Float) {
    Logger.write("<init>: Font scale changed to $fontScale", Level.DEBUG)

    // Dots are replaced, so a scale of 1.15 gives "fontScale.1_15".
    val category = String.format("fontScale.%s", fontScale.toString().replace('.', '_'))
    Counter.countOnce(category)
  }

  private fun onOrientationChanged(orientation: Int) {
    Logger.write("<init>: Orientation changed to $orientation", Level.DEBUG)

    // Orientation uses Counter.count rather than countOnce, unlike the other three settings.
    Counter.count(String.format("orientation.%d", orientation))
  }

  private fun onScreenLayoutChanged(screenLayout: Int) {
    Logger.write("<init>: Screen layout changed to $screenLayout", Level.DEBUG)

    val category = String.format("screenLayout.%d", screenLayout)
    Counter.countOnce(category)
  }

  /**
   * Each handler receives the field's already-updated value, and an empty set counts nothing.
   */
  private fun triggerOnSettingUpdate(settingsUpdated: Set<ScreenStatisticOptions>) {
    settingsUpdated.forEach { setting ->
      when (setting) {
        DENSITY_DPI -> onDensityDpiChanged(densityDpi)
        FONT_SCALE -> onFontScaleChanged(fontScale)
        SCREEN_LAYOUT -> onScreenLayoutChanged(screenLayout)
        ORIENTATION -> onOrientationChanged(orientation)
      }
    }
  }

  /**
   * The intent's contents are ignored; the current configuration is re-read from the context's
   * resources.
   */
  override fun onEventReceived(intent: Intent?) {
    updateSettings(context.resources.configuration)
  }

  override fun onStart(owner: LifecycleOwner) {
    super.onStart(owner)
    registerIntentListener()
    Logger.write("<init> started", Level.DEBUG)
    // Catches any change that happened while the listener was unregistered.
    updateSettings(context.resources.configuration)
  }

  override fun onStop(owner: LifecycleOwner) {
    super.onStop(owner)
    unregisterIntentListener()
    Logger.write("<init> stopped", Level.DEBUG)
  }

  /**
   * All four fields are stored before any counting happens. For example, if only fontScale moves
   * from 1.0 to 1.3, the set holds just FONT_SCALE and "fontScale.1_3" is counted.
   */
  internal fun updateSettings(config: Configuration) {
    val settingsUpdated = mutableSetOf<ScreenStatisticOptions>()

    val densityChanged = densityDpi != config.densityDpi
    if (densityChanged) {
      densityDpi = config.densityDpi
      settingsUpdated.add(DENSITY_DPI)
    }

    val fontScaleChanged = fontScale != config.fontScale
    if (fontScaleChanged) {
      fontScale = config.fontScale
      settingsUpdated.add(FONT_SCALE)
    }

    val screenLayoutChanged = screenLayout != config.screenLayout
    if (screenLayoutChanged) {
      screenLayout = config.screenLayout
      settingsUpdated.add(SCREEN_LAYOUT)
    }

    val orientationChanged = orientation != config.orientation
    if (orientationChanged) {
      orientation = config.orientation
      settingsUpdated.add(ORIENTATION)
    }

    triggerOnSettingUpdate(settingsUpdated)
  }
}
