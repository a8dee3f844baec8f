/*
 * Callbacks for the age-gender edit fragment: value changes, input submission and dismissal.
 */
package com.bytedance.mivezo.i_profile.listener

interface EditListener {
    fun onAgeGenderChanged(age: Int, gender: Int)
    fun onInputSubmitted(content: String, type: Int, callback: (String?, Int) -> Unit) : Boolean
    fun onDismiss()
}
