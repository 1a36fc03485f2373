/*
 * Private Int step constants for the coach mark flow, visible only inside this file.
 */
@file:JvmName("CoachMarkViewModelDelegateKt")

package com.valvirex.velmedex.presentation.home.coachmark

// Steps of the coach mark flow
private const val COACH_MARK_NOT_INITIALIZED = 0
private const val COACH_MARK_STEP_ONE = 1
private const val COACH_MARK_STEP_TWO = 2
