/*
 * Extension helpers for User and Aweme: status flags, like counts, comparison of displayed profile
 * fields, avatar choice gated on audit status, and age text.
 */
package com.bytedance.ultraman.utils

import android.content.Context
import com.bytedance.lighten.core.model.UrlListModel
import com.bytedance.ultraman.basemodel.Aweme
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.bytedance.ultraman.basemodel.User

fun User.hasSubscribed(): Boolean = this.minorSubscribeStatus == 1

fun User.hasBlocked(): Boolean = this.minorBlockStatus == 1

/**
 * Each call changes diggCount by one whatever userDigg already is, so two calls with true add two.
 */
fun Aweme.updateDigg(isDigg: Boolean) {
    if (isDigg) {
        statistics.diggCount = statistics.diggCount + 1
        userDigg = 1
    } else {
        statistics.diggCount = statistics.diggCount - 1
        userDigg = 0
    }
}

/**
 * A user is shown when status is null or non-zero and the account is not secret.
 */
fun User.ifShow() = (status == null || status != 0) && !isSecret

/**
 * Null user gives false; cover lists compare as sets of URIs, and avatars compare by URI only.
 */
fun User.teenEqual(user: User?): Boolean {
    if (user == null) return false
    return coverUrls.isSameUrlList(user?.coverUrls)
            && nickname == user?.nickname
            && favoritingCount == user!!.favoritingCount
            && signature == user.signature
            && avatarMedium.isSameUrl(user.avatarMedium)
            && avatarThumb.isSameUrl(user.avatarThumb)
            && avatarLarger.isSameUrl(user.avatarLarger)
            && avatarUri == user.avatarUri
            && age == user.age
            && this.birthday == user.birthday
            && this.birthdayHideLevel == user.birthdayHideLevel
            && gender == user.gender
            && showGenderStrategy == user.showGenderStrategy
            && bindPhone == user.bindPhone
            && minorSubscribingCount == user.minorSubscribingCount
            && this.uid == user.uid
            && this.secUid == user.secUid
            && this.showUserBanDialog == user.showUserBanDialog
}

fun UrlModel?.isSameUrl(other: UrlModel?): Boolean {
    return this?.uri == other?.uri
}

/**
 * Order and duplicates are ignored and null lists equal empty ones: [a, b, a] matches [b, a].
 */
fun List<UrlModel?>?.isSameUrlList(other: List<UrlModel?>?): Boolean {
    return this?.map {
        it?.uri
    }.orEmpty().toSet() == other?.map {
        it?.uri
    }.orEmpty().toSet()
}

fun User.avatarImageUrlModel(avatarType: Int): UrlListModel {
    return AvatarUrlMapper.map(avatarUrlModel(avatarType))
}

/**
 * Any audit status other than 1 gives null for every avatarType; type 0 or an unknown type falls
 * back to medium, then thumb, then larger.
 */
fun User.avatarUrlModel(avatarType: Int = 0): UrlModel? {

    // 头像未审核通过，不显示任何头像，包括默认头像
    if (this.minorHeadAuditStatus != 1) return null

    return when (avatarType) {
        1 -> this.avatarThumb
        2 -> this.avatarLarger
        3 -> this.avatarMedium
        4 -> this.avatar168x168
        5 -> this.avatar300x300
        else -> this.defaultAvatarUrlModel()
    }
}

fun User.defaultAvatarUrlModel(): UrlModel? {
    return this.avatarMedium ?: this.avatarThumb ?: this.avatarLarger
}

/**
 * 0 or less gives the prompt string, 5 the half-age string, and anything over 180 the over-18
 * string.
 */
fun getTeenAgeText(age: Int, context: Context): String {
    if (age <= 0) return context.getString(R.string.teen_profile_please_choose_age)
    if (age == 5) return context.getString(R.string.teen_profile_half_age)
    if (age > 180) return context.getString(R.string.teen_profile_age_over_18)
    val agePrefix = age / 10
    // The half form applies only up to 60: 45 gives age_half with 4, 75 gives age with 7, and 180
    // gives age with 18.
    return if (age <= 60 && age.rem(10) >= 5) {
        context.getString(R.string.teen_profile_age_half, agePrefix)
    } else {
        context.getString(R.string.teen_profile_age, agePrefix)
    }
}
