/*
 * String annotation kept at run time, readable by reflection on classes or other annotations.
 */
package com.bytedance.ultraman.debugsettings.kitsettings.annotation

import kotlin.annotation.AnnotationTarget.ANNOTATION_CLASS
import kotlin.annotation.AnnotationTarget.CLASS

@Target(CLASS, ANNOTATION_CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class DebugTitle(val value: String)
