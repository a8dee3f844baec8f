/*
 * Immutable event value holding an age; being a data class, instances compare equal by age.
 */
package com.bytedance.mivezo.i_profile

data class TeenBirthdaySuccessEvent(
    val age: Int
)
