/*
 * Shared profile helpers: an RxJava subscribe shortcut that runs work on the IO scheduler and
 * delivers on the main thread, avatar URL selection, text for gender and age, button enable
 * styling, and age-difference arithmetic. Ages are whole numbers in tenths of a year, so formatAge
 * and calculateAgeDelta work in the same unit.
 */
package com.bytedance.ultraman.m_profile.util

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.m_profile.R
import com.bytedance.ultraman.uikits.shape.ShapeButton
import com.bytedance.ultraman.utils.SimpleObserver
import com.bytedance.ultraman.utils.ViewUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ProfileUtils {
    /**
     * Subscribes and returns nothing, so the subscription cannot be disposed by the caller; with
     * no errorBlock, errors are dropped silently.
     */
    fun <T> Observable<T>.defaultSubscribe(errorBlock: ((error: Throwable) -> Unit)? = null, nextBlock: ((t: T) -> Unit)) {
        this.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DefaultSubscriber(errorBlock, nextBlock))
    }

    private class DefaultSubscriber<T>(private val errorBlock: ((error: Throwable) -> Unit)?,
                                       private val nextBlock: ((t: T) -> Unit)) : SimpleObserver<T>() {
        override fun onError(e: Throwable) {
            errorBlock?.invoke(e)
        }

        override fun onNext(t: T) {
            nextBlock.invoke(t)
        }
    }

    fun getGridItemWidth(): Int {
        // Integer division by three, for a three-column grid: a 1080 screen gives 360, and 1081
        // also gives 360.
        return ViewUtils.getScreenWidth() / 3
    }

    fun getAvatarUrls(user: User?): Array<String>? {
        val avatarModel = pickAvatarModel(user)

        return toUrlArray(avatarModel)
    }

    private fun toUrlArray(model: UrlModel?): Array<String>? {
        // Null when the model or its urlList is null.
        return model?.urlList?.toTypedArray()
    }

    private fun pickAvatarModel(user: User?): UrlModel? {
        // Takes the largest avatar present, falling back to medium and then thumb; a null user
        // gives null.
        return user?.avatarLarger ?: user?.avatarMedium ?: user?.avatarThumb
    }

    fun User.getGenderText(): String {
        // Gender 1 and 2 map to fixed labels, and any other value shows the prompt asking the user
        // to choose.
        return when (gender) {
            1 -> ViewUtils.getString(R.string.teen_profile_popup_boy_gender)
            2 -> ViewUtils.getString(R.string.teen_profile_popup_girl_gender)
            else -> ViewUtils.getString(R.string.teen_profile_popup_choice_text)
        }
    }

    fun User.getAgeText(): String? {
        return age.formatAge()
    }

    fun Int.formatAge(): String? {
        val age = this
        // Branch order matters. Over 180 shows the adult text, 0 is unset and gives null, and 5 is
        // half a year. Under 60, a value not on a whole year shows a half-age with age / 10 when
        // it is 10 or more (25 gives 2), and null otherwise (7 gives null). Everything else shows
        // whole years as age / 10, so 30 gives 3, 180 gives 18, and 65 takes that last branch and
        // shows 6.
        return when {
            age > 180 -> ViewUtils.getString(R.string.teen_profile_popup_adult)
            age == 0 -> null
            age == 5 -> ViewUtils.getString(R.string.teen_profile_popup_half_year)
            age < 60 && age % 10 != 0 -> if (age in 10..60) ViewUtils.getContext().getString(R.string.teen_profile_popup_half_age, age / 10) else null
            else -> ViewUtils.getContext().getString(R.string.teen_profile_popup_age, age / 10)
        }
    }

    /**
     * @param enable 是否可用
     * @param enableText 正向文案
     * @param disableText 反向文案
     */
    fun ShapeButton.updateBtnEnable(enable: Boolean, enableText: String? = null, disableText: String? = null) {
        // A null text leaves the current label as it is; isEnabled is set after the colors for
        // both states.
        if (enable) {
            setText(enableText ?: text)
            setColors(
                    ViewUtils.getColor(R.color.Primary),
                    textColor = ViewUtils.getColor(R.color.TextPrimary)
            )
        } else {
            setText(disableText ?: text)
            setColors(
                    ViewUtils.getColor(R.color.BGTertiary2),
                    textColor = ViewUtils.getColor(R.color.TextQuaternary)
            )
        }
        isEnabled = enable
    }

    /**
     * 计算年龄差值，注意将年龄差值转换为最接近且小于差值的最大5倍数
     */
    fun calculateAgeDelta(newYear: Int, newMonth: Int, oldYear: Int, oldMonth: Int): Int {
        // The difference is in months. For example, new 5 years 3 months against old 4 years 1
        // month gives 14 months, 14 / 12 * 10 = 11.67, which truncates to 11 and then rounds down
        // to a multiple of 5, giving 10 tenths of a year.
        val deltaMonth = newYear * 12 + newMonth - oldYear * 12 - oldMonth
        var deltaAge = (deltaMonth.toFloat() / 12 * 10).toInt()
        deltaAge = deltaAge / 5 * 5
        // Any difference that rounds to 0, such as 3 months (2.5, then 2, then 0), is raised to 5,
        // so the result is never zero.
        if (deltaAge == 0) {
            deltaAge = 5
        }
        return deltaAge
    }
}
