package com.valvirex.velmedex.presentation.home.shared

/**
 * Fragments implementing this marker interface will not allow screen capture
 * unless screen capture is enabled in the preferences.
 * Additionally, this interface shall be used in parent fragments to prevent children from running screen captures
 * Example:
 *  class SampleFragment : Fragment(), NoScreenCapture
 *
 */
interface NoScreenCapture
