/*
 * Annotation kept only in source, absent from compiled classes.
 */
package com.valvirex.velmedex.presentation.utils.view

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class ViewVisibility
