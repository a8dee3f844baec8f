/*
 * A process-wide singleton edits the current account user in place and pushes it back through the
 * user service. Each updater fetches the current user and returns silently when there is none. It
 * then mutates one field and calls updateCurUser. Age, birthday and gender are written only when
 * the value differs, which also sets the changed flag. The favourite and minor subscribing counts
 * are always shifted by one.
 */
package com.bytedance.mivezo.i_profile

import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.ultraman.basemodel.User

/**
 * 用户信息dirty修改编辑器
 */
class UserInfoEditor {

    companion object {
        fun getEditor() = EditorHolder.editor
    }

    /**
     * The holder object is initialized lazily on the first getEditor call, giving one shared
     * instance.
     */
    private object EditorHolder {
        val editor: UserInfoEditor = UserInfoEditor()
    }

    private var changed = false

    /**
     * 更新年龄
     */
    fun updateAge(age: Int) {
        val user = AccountProxyService.userService().getCurUser() ?: return
        // Skipping equal values avoids a redundant updateCurUser call: updateAge(8) on a user aged
        // 8 does nothing.
        if (user.age != age) {
            user.age = age
            changed = true
            AccountProxyService.userService().updateCurUser(user)
        }
    }

    /**
     * 更新生日
     */
    fun updateBirthday(date: String) {
        val user: User = AccountProxyService.userService().getCurUser() ?: return
        if (user.birthday != date) {
            user.birthday = date
            changed = true
            AccountProxyService.userService().updateCurUser(user)
        }
    }

    fun updateGender(gender: Int) {
        val user: User = AccountProxyService.userService().getCurUser() ?: return
        if (user.gender != gender) {
            user.gender = gender
            changed = true
            AccountProxyService.userService().updateCurUser(user)
        }
    }

    /**
     * 刷新收藏数量
     */
    fun adjustFavoritingCount(add: Boolean) {
        if (add) {
            addFavoritingCount(1)
        } else {
            addFavoritingCount(-1)
        }
    }

    /**
     * Example: favoritingCount 5 with change -1 becomes 4.
     */
    private fun addFavoritingCount(change: Int) {
        val user: User = AccountProxyService.userService().getCurUser() ?: return
        user.favoritingCount = user.favoritingCount + change
        AccountProxyService.userService().updateCurUser(user)
    }

    /**
     * 刷新少年订阅数量
     */
    fun adjustMinorSubscribingCount(add: Boolean) {
        val user: User = AccountProxyService.userService().getCurUser() ?: return
        user.minorSubscribingCount = if (add) user.minorSubscribingCount + 1 else user.minorSubscribingCount - 1
        AccountProxyService.userService().updateCurUser(user)
    }

}
