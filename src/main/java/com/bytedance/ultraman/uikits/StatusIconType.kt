/*
 * Lists the status illustrations, each giving its drawable and whether the caption beside it
 * should use inverse text colour. The WHITE constants override isInverseText to return their own
 * private true value. The BLACK constants fall back to the shared default, which returns false.
 * StatusViewFactory.createEmptyView reads both methods to pick the icon and tint the title.
 */
package com.bytedance.ultraman.uikits

import androidx.annotation.DrawableRes

/**
 *  读取icon
 * */
enum class StatusIconType {
    NETWORK_ERROR_WHITE {
        override fun getIconRes() = R.drawable.ky_uikits_ic_status_network_error_white
        // A per-constant value: the shared inverseText field below is not touched here.
        private val inverse = true
        override fun isInverseText(): Boolean = inverse
    },
    NETWORK_ERROR_BLACK {
        override fun getIconRes() = R.drawable.ky_uikits_ic_status_network_error_black
    },
    EMPTY_COLLECT_WHITE {
        override fun getIconRes() = R.drawable.ky_uikits_ic_status_empty_collect_white
        private val inverse = true
        override fun isInverseText(): Boolean = inverse
    },
    EMPTY_COLLECT_BLACK {
        override fun getIconRes() = R.drawable.ky_uikits_ic_status_empty_collect_black
    },
    EMPTY_LIKE_WHITE {
        override fun getIconRes() = R.drawable.ky_uikits_ic_status_empty_like_white
        private val inverse = true
        override fun isInverseText(): Boolean = inverse
    },
    EMPTY_LIKE_BLACK {
        override fun getIconRes() = R.drawable.ky_uikits_ic_status_empty_like_black
    },
    EMPTY_SUBSCRIBE_WHITE {
        override fun getIconRes() = R.drawable.ky_uikits_ic_status_empty_subscribe_white
        private val inverse = true
        override fun isInverseText(): Boolean = inverse
    },
    EMPTY_SUBSCRIBE_BLACK {
        override fun getIconRes() = R.drawable.ky_uikits_ic_status_empty_subscribe_black
    },
    EMPTY_CONTENT_WHITE {
        override fun getIconRes() = R.drawable.ky_uikits_ic_status_empty_content_white
        private val inverse = true
        override fun isInverseText(): Boolean = inverse
    },
    EMPTY_CONTENT_BLACK {
        override fun getIconRes() = R.drawable.ky_uikits_ic_status_empty_content_black
    },
    EMPTY_BLOCK_AUTHOR_BLACK {
        override fun getIconRes() = R.drawable.ky_uikits_ic_status_empty_block_author_black
    };

    private var inverseText = false
    /**
     * The default for constants that do not override it, which is every BLACK entry.
     */
    open fun isInverseText() = inverseText

    /**
     * Abstract, so every constant must name its drawable.
     */
    @DrawableRes
    abstract fun getIconRes(): Int
}
