/*
 * Sizes, moves and fills the cover image at the top of the page. initView gives the cover its
 * resting height and center-crop scaling. initViewModel routes tab values to updateUserCover and
 * new users to updateUser. The resting height, coverTopOffset, is the grid item width plus 20dp,
 * and every update of the height starts again from it.
 */
package com.bytedance.mivezo.m_profile.mine.viewhelper

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.ultraman.basemodel.User
import com.bytedance.mivezo.m_profile.R
import com.bytedance.mivezo.m_profile.mine.TeenProfileMineViewModel
import com.bytedance.ultraman.m_profile.util.ProfileUtils
import com.bytedance.ultraman.m_profile.mine.viewhelper.TeenProfileMineViewBaseHelper
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.ultraman.uikits.ext.AvatarLoader
import com.bytedance.ultraman.utils.DensityUtils
import com.bytedance.ultraman.utils.ViewUtils
import com.bytedance.ultraman.utils.updateLayoutParams
import com.facebook.drawee.drawable.ScalingUtils

class TeenProfileMineCoverHelper : TeenProfileMineViewBaseHelper() {
    override fun initView(fragment: KyBaseFragment) {
        fragment.requireView().findViewById<SmartImageView>(R.id.teenMineHeadCoverBgIv)
            ?.let {
                it.updateLayoutParams {
                    height = coverTopOffset
                }
                it.hierarchy?.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP)
            }
    }

    override fun initViewModel(viewModel: TeenProfileMineViewModel) {
        // Values from tabLiveData are taken as a scroll translation in pixels.
        observeLiveData(viewModel.tabLiveData, this@TeenProfileMineCoverHelper::updateUserCover)
        observeLiveData(viewModel.userLiveData, this@TeenProfileMineCoverHelper::updateUser)
    }

    private val coverHeight: Int
        get() {
            // This is the size of the loaded image, not the view height. A 1080-pixel-wide screen
            // gives 1080 × 0.47466666 ≈ 512.6, which truncates to 512.
            return (ViewUtils.getScreenWidth() * 0.47466666f).toInt()
        }

    private val coverTopOffset: Int
        get() {
            return ProfileUtils.getGridItemWidth() + DensityUtils.dpToPx(20)
        }

    /**
     * A positive value such as 30 moves the cover up to translationY -30 at resting height. A
     * negative value such as -40 keeps the cover in place and makes it 40 taller than
     * coverTopOffset.
     */
    private fun updateUserCover(translation: Int) {
        var translationY = 0F
        var newHeight = coverTopOffset

        // Scrolling up moves the cover, pulling down stretches it
        if (translation >= 0) {
            translationY -= translation
        } else {
            newHeight += -translation
        }
        fragment?.requireView()?.findViewById<SmartImageView>(R.id.teenMineHeadCoverBgIv)?.apply {
            this.translationY = translationY
            updateLayoutParams {
                height = newHeight
            }
        }
    }

    private fun updateUser(user: User) {
        // Any earlier pull-down stretch is undone before the new cover loads.
        resetCoverHeight()
        // With null or empty cover URLs, only the height is reset and the previous image stays.
        user.coverUrls?.getOrNull(0)?.let { coverUrl ->
            fragment?.requireView()?.findViewById<SmartImageView>(R.id.teenMineHeadCoverBgIv)
                ?.apply {
                    // The last cover's tag is cleared, so the new cover is always requested.
                    tag = null
                    hierarchy.setPlaceholderImage(R.color.BGTertiary2)
                }?.let { view ->
                    AvatarLoader.loadImage(view, coverUrl) {
                        // The image is decoded at screen width by coverHeight, while the view
                        // keeps its offset-based height and center-crops the image to fit.
                        it.resize(ViewUtils.getScreenWidth(), coverHeight)
                    }
                }
        }
    }

    private fun resetCoverHeight() {
        fragment?.requireView()?.findViewById<SmartImageView>(R.id.teenMineHeadCoverBgIv)
            ?.updateLayoutParams {
                height = coverTopOffset
            }
    }

    companion object
}
