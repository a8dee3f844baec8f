/*
 * Avatar-picking screen: a three-column grid of candidate avatars with a confirm button, driven by
 * a ProfileEditViewModel scoped to this fragment. onViewReady wires observers, then requests the
 * list. When the list arrives it fills the adapter, and the adapter seeds selectedIndex. A
 * selected index is mapped to a uri in avatarUriData, which enables the confirm button. Confirming
 * shows a loading state and calls updateAvatar. Any genderData value closes the activity, and any
 * errorData value clears the loading state.
 */
package com.bytedance.ultraman.m_profile.editprofile.editavatar

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ultraman.m_profile.R
import com.bytedance.ultraman.m_profile.editprofile.EditProfileHelper
import com.bytedance.ultraman.m_profile.editprofile.ProfileEditViewModel
import com.bytedance.ultraman.m_profile.util.ProfileUtils
import com.bytedance.ultraman.uikits.base.KyBaseViewModel
import com.bytedance.mivezo.uikits.base.fragment.BaseVmFragment
import com.bytedance.ultraman.uikits.ext.observeNonNull
import com.bytedance.ultraman.utils.DensityUtils
import com.bytedance.ultraman.utils.ViewUtils
import kotlinx.android.synthetic.main.ky_profile_edit_avatar_fragment.*

class ProfileEditAvatarFragment : BaseVmFragment<KyBaseViewModel>() {

    // A single adapter instance is both attached to the RecyclerView and observed in onViewReady.
    private val adapter by ViewUtils.unsafeLazy {
        ProfileEditAvatarAdapter()
    }

    override fun createViewModel(): KyBaseViewModel {
        return getProfileViewModel()
    }

    // ViewModelProvider(this) returns the same instance for this fragment on every call. The
    // viewModel casts below depend on createViewModel returning this type.
    fun getProfileViewModel(): ProfileEditViewModel = ViewModelProvider(this).get(ProfileEditViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.ky_profile_edit_avatar_fragment, container, false)
    }

    override fun onViewInit(view: View) {
        super.onViewInit(view)
        initTitleBar()
        initRecycleView()
        profileEditAvatarConfirmSb?.let { view ->
            ViewUtils.setOnClick(view) {
                // Loading is cleared only by the errorData observer; on success the activity
                // finishes instead.
                profileEditAvatarConfirmSb?.loadingState = true
                (viewModel as ProfileEditViewModel).updateAvatar()
            }
        }
        profileEditAvatarConfirmSb?.let { view ->
            with(ProfileUtils) {
                // The button starts disabled until a non-empty avatar uri is selected.
                view.updateBtnEnable(false)
            }
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        observeNonNull(adapter.selectedIndex) {
            // An index with no list entry, such as -1 when the current avatar is not found, leaves
            // avatarUriData unchanged because getOrNull returns null.
            val uriLiveData = (viewModel as ProfileEditViewModel).avatarUriData
            (viewModel as ProfileEditViewModel).avatarListData.value?.getOrNull(it)?.uri?.let { uri ->
                uriLiveData.value = uri
            }
        }

        observeNonNull((viewModel as ProfileEditViewModel).avatarUriData) {
            val button = profileEditAvatarConfirmSb
            button?.let { view ->
                with(ProfileUtils) {
                    // The button is enabled exactly when the selected uri is non-empty.
                    view.updateBtnEnable(!TextUtils.isEmpty(it))
                }
            }
        }

        observeNonNull((viewModel as ProfileEditViewModel).genderData) {
            // Any non-null genderData emission finishes the hosting activity.
            activity?.finish()
        }

        observeNonNull((viewModel as ProfileEditViewModel).avatarListData) {
            adapter.setData(it)
        }

        observeNonNull((viewModel as ProfileEditViewModel).errorData) {
            profileEditAvatarConfirmSb?.loadingState = false
        }

        (viewModel as ProfileEditViewModel).requestAvatarList()
    }

    private fun initTitleBar() {
        profileEditAvatarTitleBar?.let { view ->
            with(EditProfileHelper) {
                // With endText null the end button shows no text; the back button finishes the
                // activity.
                view.configView(
                        title = ViewUtils.getString(R.string.ky_profile_edit_avatar_title_bar_title),
                        endText = null,
                        onStartCallback = { activity?.finish() })
            }
        }

        profileEditAvatarTitleBar?.let { view ->
            with(EditProfileHelper) {
                view.setStatusBarTopMargin()
            }
        }

    }

    private fun initRecycleView() {
        profileEditAvatarRv?.let { recyclerView ->
            recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // Every cell gets 18 dp on each side, so neighbouring cells sit 36 dp apart,
                    // plus 20 dp below each row.
                    outRect.left = DensityUtils.dpToPx(18.0)
                    outRect.right = DensityUtils.dpToPx(18.0)
                    outRect.bottom = DensityUtils.dpToPx(20)
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {}
}
