/*
 * Shows a year and month birthday picker and a two-option gender choice, turns the selection into
 * an age label, and sends the birthday and gender to a user-update API. Setup runs once, the first
 * time the fragment is resumed, visible and not hidden: it reads the current year and month,
 * applies any stored birthday, then fills the pickers. Picker values are raw numbers that index
 * into yearOptions and monthOptions, and the getSelected helpers map them back to a year or month,
 * with 0 for the choose placeholder. Once the user moves off a placeholder, loadPickerData
 * rebuilds that list without it. On submit the listener may take over; otherwise the fragment
 * calls the API itself and reports the saved age and gender through the listener.
 */
package com.bytedance.mivezo.m_profile.guide

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.common.utility.Logger
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.ies.ugc.appinfo.AppConfig
import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.mivezo.basemodel.UserUpdateRequest
import com.bytedance.mivezo.basemodel.UserUpdateResponse
import com.bytedance.mivezo.i_profile.UserInfoEditor
import com.bytedance.mivezo.i_profile.listener.EditListener
import com.bytedance.mivezo.m_profile.R
import com.bytedance.ultraman.m_profile.api.TeenProfileApi
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.mivezo.uikits.widgets.picker.BaseNumberPicker
import com.bytedance.mivezo.uikits.widgets.picker.ProfileNonRecurrNumberPicker
import com.bytedance.ultraman.utils.SimpleObserver
import com.bytedance.ultraman.utils.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * layoutType 0 inflates the full page layout and any other value the popup layout. When isPopup is
 * true the stored birthday is ignored, so both pickers start on the placeholder.
 */
class AgeEditFragment(val listener: EditListener, private val layoutType: Int = 0, private val isPopup: Boolean = false) : KyBaseFragment() {
    companion object

    /**
     * Current year and month (1-12) from the device clock. loadCurrentDate sets them before
     * anything else reads them.
     */
    private var curMonth = 0
    /**
     * This is a raw month picker value, not a month: it is a 1-based position in monthOptions.
     * While a placeholder follows the sixth month, raw 7 is the placeholder and raw 8 is month 7.
     */
    private var selectedMonth = 0
    private var curYear = 0
    /**
     * Raw year picker value. getSelectedYear maps it to index selectedYear - (curYear - 21) in
     * yearOptions.
     */
    private var selectedYear = 0
    private var genderChanged = 0
    private var pickerChangeFlag = 0
    /**
     * End number of the month range last built. It starts at 0, so the first updateMonthOptions
     * call always builds the list, and later calls rebuild only when this value changes.
     */
    private var monthOptionsKey = 0
    /**
     * Set only when a stored birthday was parsed. setupYearPicker then refreshes the age text
     * itself.
     */
    private var hasParsedBirthday = false
    private var gender = 0
    private var yearOptions: ArrayList<String>? = null
    private var monthOptions: ArrayList<String>? = null
    /**
     * yearLoaded and monthLoaded turn true once the user leaves the placeholder. That list is then
     * rebuilt without it and never gets it back.
     */
    private var yearLoaded = false
    private var monthLoaded = false
    /**
     * True when a stored birthday was applied. Both lists are then built without a placeholder
     * from the start.
     */
    private var hasBirthday = false
    /**
     * Cleared in onDestroyView, so posted picker work and network callbacks stop touching the
     * view.
     */
    private var isShowing = false
    /**
     * Makes initOnVisible run its setup only once.
     */
    private var started = false

    /**
     * Runs both for user scrolls and when syncPicker moves the year picker in code.
     */
    private val yearChangeListener = object : BaseNumberPicker.OnValueChangedListener {
        override fun onValueChanged(picker: BaseNumberPicker, oldVal: Int, newVal: Int) {
            selectedYear = newVal
            pickerChangeFlag = 1
            updateAgeResult()
            updateStartButton()

            // The follow-up is posted to the picker's queue, so it runs after this change is
            // handled. isShowing is checked because the view may be gone by then.
            requireView().findViewById<ProfileNonRecurrNumberPicker>(R.id.teen_choose_year_picker)
                    .post {
                        if (isShowing) {
                            // Drops the year placeholder the first time a real year is chosen.
                            // loadPickerData returns early while the placeholder is still
                            // selected.
                            if (!yearLoaded && !hasBirthday) {
                                loadPickerData(true)
                            }
                            // The current year offers fewer months, so the month list is checked
                            // on every year change.
                            updateMonthOptions(getSelectedYear())
                        }
                    }
        }
    }

    private val monthChangeListener = object : BaseNumberPicker.OnValueChangedListener {
        override fun onValueChanged(picker: BaseNumberPicker, oldVal: Int, newVal: Int) {
            selectedMonth = newVal
            pickerChangeFlag = 1
            updateAgeResult()
            updateStartButton()

            // Only the first move to a real month, with no stored birthday, rebuilds the month
            // list. The post lets this change finish first.
            if (!monthLoaded && !hasBirthday) {
                requireView().findViewById<ProfileNonRecurrNumberPicker>(R.id.teen_choose_year_picker)
                        .post {
                            if (isShowing) {
                                loadPickerData(false)
                            }
                        }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(if (layoutType == 0) R.layout.teen_profile_edit_page else R.layout.teen_profile_edit_popup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Any of these three callbacks can be the last to make the fragment resumed, visible and
        // not hidden, so each one retries the setup.
        initOnVisible()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        initOnVisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        initOnVisible()
    }

    private fun initOnVisible() {
        // All four conditions must hold. started keeps a later visible moment from rebuilding the
        // pickers and listeners.
        if (!isHidden && userVisibleHint && isResumed && !started) {
            started = true
            isShowing = true

            // Order matters: loadBirthdayFromUser sets curYear and the selected values, bindViews
            // fills the pickers from them, and listeners are attached last.
            loadBirthdayFromUser()
            bindViews()
            bindClickListeners()
        }
    }

    override fun onDestroyView() {
        isShowing = false
        super.onDestroyView()
    }

    private fun loadBirthdayFromUser() {
        // curYear must be set first, since applyBirthday derives its defaults and clamps from it.
        loadCurrentDate()

        if (AccountProxyService.userService().getHasUid() && !isPopup) {
            // A missing user or birthday becomes an empty string, which takes the default branch.
            val birthday = AccountProxyService.userService().getCurUser()?.birthday ?: ""

            // Only a 10-character value is parsed, with the year read at positions 0-3 and the
            // month at 5-6.
            if ("" != birthday && birthday.length == 10) {
                applyBirthday(true, birthday)
            } else {
                applyBirthday(false, birthday)
            }

            gender = AccountProxyService.userService().getCurUser()?.gender ?: 0
        } else {
            applyBirthday(false, "")
        }
    }

    /**
     * When b is true, s is parsed. Otherwise the defaults are raw year curYear - 6 and raw month
     * 7, which point at the placeholder entries in lists built with one.
     */
    private fun applyBirthday(b: Boolean, s: String) {
        if (!b) {
            // Example with curYear Y: the list holds Y-21..Y-7 at indexes 0..14 and the
            // placeholder at 15, so raw Y-6 gives index 15.
            selectedYear = curYear - 6
            selectedMonth = 7
        } else {
            selectedYear = s.substring(0, 4).toInt()
            selectedMonth = s.substring(5, 7).toInt()

            Logger.d("TeenProfilePopupActivity", "" + selectedYear + selectedMonth)
            // A future year is pulled back to last year, and a month above 12 becomes 1. Other
            // values pass unchanged.
            selectedYear = if (selectedYear > curYear) {
                curYear - 1
            } else {
                selectedYear
            }

            selectedMonth = if (selectedMonth > 12) {
                1
            } else {
                selectedMonth
            }

            hasParsedBirthday = true
            hasBirthday = true
        }
    }

    private fun bindViews() {
        view?.run {
            // The close view is looked up nullably, so a layout without it gets no handler.
            findViewById<View?>(R.id.closeView)?.setOnClickListener({
                listener.onDismiss()
            })
        }

        // Shows the stored gender, or neither option when gender is 0.
        updateGenderView(gender)

        setupYearPicker()
    }


    private fun setupYearPicker() {
        // Both lists are created here, so updateMonthOptions has a monthOptions list to clear and
        // refill later.
        yearOptions = ArrayList()
        monthOptions = ArrayList()
        var y = curYear - 21
        while (y <= curYear) {
            yearOptions?.add(getString(R.string.teen_profile_popup_year, y))
            // Without a stored birthday the placeholder follows Y-7. The list then has 23 entries,
            // and the range ends at curYear + 1 to cover the extra slot.
            if (y == curYear - 7 && !hasBirthday) {
                yearOptions?.add(resources.getString(R.string.teen_profile_popup_choice_text))
            }
            y++
        }

        (requireView()!!.findViewById<ProfileNonRecurrNumberPicker>(R.id.teen_choose_year_picker)).let { picker ->
            val pre = picker.getCurrentNumber()
            picker.setDisplayedValues(yearOptions?.toTypedArray())
            picker.setStartNumber(curYear - 21)?.setEndNumber(if (!hasBirthday) curYear + 1 else curYear)

            // pre is read before the range changes. syncPicker moves the picker and fires the year
            // listener only when pre differs from selectedYear.
            syncPicker(true, pre, selectedYear)
            // Called directly too, because the listener's month update is posted and is skipped
            // when the values already match.
            updateMonthOptions(getSelectedYear())

            // syncPicker may skip the listener, so a parsed birthday gets its age text here.
            if (hasParsedBirthday) {
                updateAgeResult()
            }
            picker
        }
    }

    /**
     * The placeholder is offered only when there is no stored birthday and the user hasn't yet
     * picked a real month.
     */
    private fun isMonthPickerEnabled(): Boolean {
        return !hasBirthday && !monthLoaded
    }

    /**
     * Rebuilds monthOptions and the month picker when the range end changes. For the current year,
     * unless it is December, the list stops at curMonth; every other year gets all 12 months. A
     * placeholder follows month 6, or the last month when fewer than 7 are listed.
     */
    private fun updateMonthOptions(year: Int) {
        val monthPickerEnabled = isMonthPickerEnabled()
        // In the current year only the months up to now can be picked
        if (year == curYear && curMonth != 12) {
            var maxMonth = curMonth
            if (monthPickerEnabled) {
                // The placeholder adds one slot: for curMonth 4 the range is 1..5, with the
                // placeholder at raw 5.
                maxMonth++
            }
            if (monthOptionsKey != maxMonth) {
                // Read before the list is replaced, so the old label can still be resolved.
                val previousMonth = getSelectedMonth()
                monthOptionsKey = maxMonth
                monthOptions = ArrayList()
                for (i in 1..curMonth) {
                    monthOptions?.add(getString(R.string.teen_profile_popup_month, i))
                    if (curMonth > 6) {
                        if (i == 6 && monthPickerEnabled) {
                            monthOptions?.add(resources.getString(R.string.teen_profile_popup_choice_text))
                        }
                    } else if (i == curMonth && monthPickerEnabled) {
                        monthOptions?.add(resources.getString(R.string.teen_profile_popup_choice_text))
                    }
                }

                // Without the placeholder the raw value equals the month number.
                if (!monthPickerEnabled && previousMonth > 0) {
                    selectedMonth = previousMonth
                }
                // Without a placeholder, the selection may not go past the last listed month.
                if (selectedMonth > curMonth && !monthPickerEnabled) {
                    selectedMonth = curMonth
                }

                (requireView()!!.findViewById<ProfileNonRecurrNumberPicker>(R.id.teen_choose_month_picker)).let { picker ->
                    val pre = picker.getCurrentNumber()

                    picker.setDisplayedValues(monthOptions?.toTypedArray())
                    picker.setStartNumber(1)?.setEndNumber(maxMonth)

                    // When the placeholder is last (curMonth below 7), it sits at curMonth + 1.
                    // Otherwise selectedMonth is kept, and its default of 7 is the slot after
                    // month 6.
                    syncPicker(false, pre, if (monthPickerEnabled && curMonth < 7) curMonth + 1 else selectedMonth)

                    picker.requestLayout()
                    picker
                }
            }
            return
        }

        // Full year: 13 slots with the placeholder after month 6, or 12 without it.
        val nextMonthOptionsKey = if (monthPickerEnabled) 13 else 12
        if (monthOptionsKey != nextMonthOptionsKey) {
            val previousMonth = getSelectedMonth()
            monthOptionsKey = nextMonthOptionsKey
            // Cleared in place rather than replaced; previousMonth was read just before.
            monthOptions?.clear()
            for (i in 1..12) {
                monthOptions?.add(getString(R.string.teen_profile_popup_month, i))
                if (i == 6 && monthPickerEnabled) {
                    monthOptions?.add(resources.getString(R.string.teen_profile_popup_choice_text))
                }
            }

            (requireView()!!.findViewById<ProfileNonRecurrNumberPicker>(R.id.teen_choose_month_picker)).let { picker ->
                val pre = picker.getCurrentNumber()

                picker.setDisplayedValues(monthOptions?.toTypedArray())
                // When the old raw value didn't map into the old list, the month is read again
                // from the rebuilt list.
                val targetMonth = if (previousMonth == -1) getSelectedMonth() else previousMonth
                picker.setStartNumber(1)?.setEndNumber(nextMonthOptionsKey)

                // Raw 7 is the placeholder slot. Without a placeholder, raw value and month number
                // match, so targetMonth can be used directly.
                syncPicker(false, pre, if (monthPickerEnabled) 7 else targetMonth)

                picker.requestLayout()
                picker
            }
        }
    }

    /**
     * Moves a picker to newVal only when it differs from oldVal. It then calls the matching
     * listener directly, so selection state, age text and button update as they would for a user
     * scroll.
     */
    private fun syncPicker(isYear: Boolean, oldVal: Int, newVal: Int) {
        if (isYear) {
            requireView()!!.findViewById<ProfileNonRecurrNumberPicker>(R.id.teen_choose_year_picker).run {
                if (oldVal != newVal) {
                    this?.setCurrentNumber(newVal)
                    yearChangeListener.onValueChanged(this, oldVal, newVal)
                }
            }
        } else {
            requireView()!!.findViewById<ProfileNonRecurrNumberPicker>(R.id.teen_choose_month_picker).run {
                if (oldVal != newVal) {
                    this?.setCurrentNumber(newVal)
                    monthChangeListener.onValueChanged(this, oldVal, newVal)
                }
            }
        }
    }

    /**
     * The getSelected helpers return 0 for the placeholder and -1 for a value outside the list, so
     * both fail the > 0 checks. A month after the current one in the current year also fails.
     */
    private fun hasValidSelection(): Boolean {
        val selectedYear = getSelectedYear()
        val selectedMonth = getSelectedMonth()
        return selectedYear > 0 && selectedMonth > 0 && (selectedYear < curYear || selectedYear == curYear && selectedMonth <= curMonth)
    }

    private fun bindClickListeners() {
        // The boy and girl views set gender 1 and 2.
        requireView()!!.findViewById<LinearLayout>(R.id.boy_choice_view).setOnClickListener { updateGenderView(1) }
        requireView()!!.findViewById<LinearLayout>(R.id.girl_choice_view).setOnClickListener { updateGenderView(2) }
        requireView()!!.findViewById<ProfileNonRecurrNumberPicker>(R.id.teen_choose_year_picker).
            setOnValueChangedListener(yearChangeListener)
        requireView()!!.findViewById<ProfileNonRecurrNumberPicker>(R.id.teen_choose_month_picker).
            setOnValueChangedListener(monthChangeListener)
        // An incomplete choice only shows a tip toast.
        requireView()!!.findViewById<LinearLayout>(R.id.start_btn).setOnClickListener {
            if (gender != 0 && hasValidSelection()) {
                handleStartClick()
            } else {
                DmtToast.makeToast(AppConfig.context, resources.getString(R.string.teen_profile_popup_tip_toast)).show()
            }
        }
    }

    private fun handleStartClick() {
        // Repeats the click handler's check and returns early when gender or date is incomplete.
        if (gender == 0 || !hasValidSelection()) {
            return
        }
        // Months below 10 get a leading zero, so month 3 of year Y gives Y-03-01. The day is
        // always 01.
        val formattedMonth = getSelectedMonth().run { if (this < 10) "0" else "" }
        val birthday = "${getSelectedYear()}-$formattedMonth${getSelectedMonth()}-01"
        val submitCallback = { birthday: String?, gender: Int ->
            handleSubmitStart(birthday ?: "", gender)
        }
        // The listener may handle the input and call submitCallback later, possibly with other
        // values. When it returns false, the fragment submits at once. A null birthday passed back
        // becomes an empty string.
        if (!listener.onInputSubmitted(birthday, gender, submitCallback)) {
            submitCallback(birthday, gender)
        }
    }

    private fun handleSubmitStart(birthday: String, gender: Int) {
        requireView()!!.findViewById<ImageView>(R.id.loading_anim_view).let {
            it.visibility = View.VISIBLE
            // The linear interpolator keeps the loading image's rotation speed even.
            val rotation = AnimationUtils.loadAnimation(context, R.anim.teen_profile_guide_start_btn_anim)
            rotation.interpolator = LinearInterpolator()
            requireView()!!.findViewById<ImageView>(R.id.loading_anim_view).setAnimation(rotation)
            requireView()!!.findViewById<ImageView>(R.id.loading_anim_view).startAnimation(rotation)
        }

        requireView()!!.findViewById<FrameLayout>(R.id.cover_frame).let {
            it.visibility = View.VISIBLE
            // Swallow taps on the content while the request is running
            it.setOnClickListener { }
            // The cover stays visible after a successful response; only the error path hides it
            // again.
            submitUserProfile(birthday, gender)
        }
    }

    private fun updateAgeResult() {
        // Hides the result unless the selection is complete and not in the future.
        if (!hasValidSelection()) {
            requireView()!!.findViewById<TextView>(R.id.age_calculate_result).let {
                it.visibility = View.GONE
            }
            return
        }

        // Age in whole months. Example: current year Y and month 3, selected Y-4 and month 8:
        // 12Y+3 - (12Y-48+8) = 43 months, which is year 3 with remainder 7, so the half-age label
        // with 3 is shown.
        val month = (curYear * 12 + curMonth) - (getSelectedYear() * 12 + getSelectedMonth())
        val year = month / 12
        // Under 12 months shows the half-year label. Ages 1-5 switch to the half-age form once 6
        // or more extra months have passed, 6-18 show whole years, and anything above 18 shows the
        // adult label.
        val resultText = if (year <= 0) {
            resources.getString(R.string.teen_profile_popup_half_year)
        } else {
            when (year) {
                in 1..5 -> {
                    if (month % 12 < 6) {
                        getString(R.string.teen_profile_popup_age, year)
                    } else {
                        getString(R.string.teen_profile_popup_half_age, year)
                    }
                }
                in 6..18 -> getString(R.string.teen_profile_popup_age, year)
                else -> resources.getString(R.string.teen_profile_popup_adult)
            }
        }

        requireView()!!.findViewById<TextView>(R.id.age_calculate_result).let {
            it.visibility = View.VISIBLE
            it.text = resultText
        }
    }

    /**
     * Values other than 0, 1 and 2 change neither the views nor the stored gender. In every case
     * the start button is refreshed.
     */
    private fun updateGenderView(gender: Int) {
        when (gender) {
            1 -> {
                requireView()!!.findViewById<ImageView>(R.id.boy_image).setImageResource(R.drawable.teen_profile_guide_icon_boy_selected)
                requireView()!!.findViewById<ImageView>(R.id.girl_image).setImageResource(R.drawable.teen_profile_guide_icon_girl_normal)
                requireView()!!.findViewById<TextView>(R.id.boy_text).setTextColor(ViewUtils.getColor(R.color.TextPrimary))
                requireView()!!.findViewById<TextView>(R.id.girl_text).setTextColor(ViewUtils.getColor(R.color.TextQuaternary))
                if (this.gender != 1) {
                    genderChanged = 1
                }
                this.gender = 1
            }
            2 -> {
                requireView()!!.findViewById<ImageView>(R.id.boy_image).setImageResource(R.drawable.teen_profile_guide_icon_boy_normal)
                requireView()!!.findViewById<ImageView>(R.id.girl_image).setImageResource(R.drawable.teen_profile_guide_icon_girl_selected)
                requireView()!!.findViewById<TextView>(R.id.boy_text).setTextColor(ViewUtils.getColor(R.color.TextQuaternary))
                requireView()!!.findViewById<TextView>(R.id.girl_text).setTextColor(ViewUtils.getColor(R.color.TextPrimary))
                if (this.gender != 2) {
                    genderChanged = 1
                }
                this.gender = 2
            }
            0 -> {
                requireView()!!.findViewById<ImageView>(R.id.boy_image).setImageResource(R.drawable.teen_profile_guide_icon_boy_normal)
                requireView()!!.findViewById<ImageView>(R.id.girl_image).setImageResource(R.drawable.teen_profile_guide_icon_girl_normal)
                requireView()!!.findViewById<TextView>(R.id.boy_text).setTextColor(ViewUtils.getColor(R.color.TextQuaternary))
                requireView()!!.findViewById<TextView>(R.id.girl_text).setTextColor(ViewUtils.getColor(R.color.TextQuaternary))
                this.gender = 0
            }
        }

        updateStartButton()
    }

    private fun updateStartButton() {
        // The button stays clickable in both looks, because the click handler does its own check.
        if (hasValidSelection() && gender != 0) {
            requireView()!!.findViewById<LinearLayout>(R.id.start_btn).let {
                it.setBackgroundResource(R.drawable.teen_profile_guide_start_btn_choice)
            }
            requireView()!!.findViewById<TextView>(R.id.start_btn_text).setTextColor(ViewUtils.getColor(R.color.TextPrimary))
        } else {
            requireView()!!.findViewById<LinearLayout>(R.id.start_btn).let {
                it.setBackgroundResource(R.drawable.teen_profile_guide_start_btn)
            }
            // Semi-transparent text color for the disabled button
            requireView()!!.findViewById<TextView>(R.id.start_btn_text).setTextColor(1461065763)
            // The disabled look also stops and hides the loading image.
            requireView()!!.findViewById<ImageView>(R.id.loading_anim_view).clearAnimation()
            requireView()!!.findViewById<ImageView>(R.id.loading_anim_view).let {
                it.visibility = View.GONE
            }
        }
    }

    private fun submitUserProfile(birthday: String, gender: Int) {
        val requestParams = HashMap<String, String>()
        requestParams["gender"] = gender.toString()
        requestParams["birthday"] = birthday
        Logger.d("TeenProfilePopupActivity", birthday)
        // The request runs on the io scheduler, and its result is handled on the main thread.
        TeenProfileApi.api.updateUser(UserUpdateRequest(birthday = birthday, gender = gender)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SimpleObserver<UserUpdateResponse>() {
                    override fun onNext(t: UserUpdateResponse) {
                        // A response without a user does nothing, so the spinner and cover stay.
                        t.user?.let {
                            // The editor gets the server's age, gender and birthday, not the
                            // submitted values.
                            UserInfoEditor.getEditor().updateAge(it.age)
                            UserInfoEditor.getEditor().updateGender(it.gender)
                            UserInfoEditor.getEditor().updateBirthday(it.birthday)

                            if (isShowing) {
                                requireView()!!.findViewById<ImageView>(R.id.loading_anim_view).clearAnimation()
                            }
                            // The listener is notified even after the view is gone; only the view
                            // work and the toast check isShowing.
                            listener.onAgeGenderChanged(it.age, it.gender)
                            if (isShowing) {
                                DmtToast.makeToast(AppConfig.context, resources.getString(R.string.teen_profile_popup_success_toast)).show()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        // After onDestroyView nothing is shown.
                        if (!isShowing) {
                            return
                        }
                        requireView()!!.findViewById<ImageView>(R.id.loading_anim_view).clearAnimation()
                        requireView()!!.findViewById<ImageView>(R.id.loading_anim_view).let {
                            it.visibility = View.GONE
                        }
                        DmtToast.makeToast(AppConfig.context, resources.getString(R.string.ky_uikit_network_unavailable)).show()
                        // Removing the cover lets the user edit and submit again.
                        requireView()!!.findViewById<FrameLayout>(R.id.cover_frame).let {
                            it.visibility = View.GONE
                        }
                    }
                })
    }

    /**
     * Looks up the label at index selectedYear - curYear + 21. It returns 0 for the placeholder
     * and -1 when the list is null or the index is out of range; otherwise it drops the label's
     * last character and parses the rest.
     */
    private fun getSelectedYear(): Int {
        yearOptions?.run {
            val index = selectedYear - curYear + 21
            if (index < size && index >= 0) {
                val selected = this[index]
                if (selected == resources.getString(R.string.teen_profile_popup_choice_text)) {
                    return 0
                }
                return selected.substring(0, selected.length - 1).toInt()
            }
        }
        return -1
    }

    /**
     * Same mapping with index selectedMonth - 1: 0 for the placeholder, -1 when out of range,
     * otherwise the label without its last character, parsed.
     */
    private fun getSelectedMonth(): Int {
        monthOptions?.run {
            val index = selectedMonth - 1
            if (index < size && index >= 0) {
                val selected = monthOptions?.get(index)
                        ?: getString(R.string.teen_profile_popup_month, curMonth)
                if (selected == resources.getString(R.string.teen_profile_popup_choice_text)) {
                    return 0
                }
                return selected.substring(0, selected.length - 1).toInt()
            }
        }
        return -1
    }

    /**
     * With isYear true, rebuilds the year list without the placeholder. With false, marks the
     * month as chosen so updateMonthOptions rebuilds without it. Both return early while the
     * placeholder is selected or once done.
     */
    private fun loadPickerData(isYear: Boolean) {
        if (isYear) {
            if (yearLoaded) {
                return
            }
            getSelectedYear().let { year ->
                if (year == 0) {
                    return
                }

                yearLoaded = true
                yearOptions = ArrayList()
                var y = curYear - 21
                while (y <= curYear) {
                    yearOptions?.add(getString(R.string.teen_profile_popup_year, y))
                    y++
                }

                requireView()!!.findViewById<ProfileNonRecurrNumberPicker>(R.id.teen_choose_year_picker)?.run {
                    val pre = this.getCurrentNumber()
                    this.setDisplayedValues(yearOptions?.toTypedArray())
                    // Without the placeholder, raw values equal years, so the picker can be set to
                    // year directly.
                    this.setStartNumber(curYear - 21)?.setEndNumber(curYear)
                    syncPicker(true, pre, year)
                }
            }
        } else {
            if (monthLoaded) {
                return
            }
            getSelectedMonth().run {
                if (this == 0) {
                    return
                }

                monthLoaded = true
                // monthLoaded is set first, so isMonthPickerEnabled turns false and the range end
                // changes, which forces the rebuild.
                updateMonthOptions(getSelectedYear())
            }
        }
    }

    private fun loadCurrentDate() {
        // Locale.US keeps the digits ASCII so the substrings parse as numbers, and the month comes
        // out as 1-12. If the length check fails, curYear and curMonth keep 0.
        val formatTime = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)
                .format(Date(System.currentTimeMillis()))

        if (!TextUtils.isEmpty(formatTime) && formatTime.length == 14) {
            curYear = formatTime.substring(0, 4).toInt()
            curMonth = formatTime.substring(4, 6).toInt()
        }
    }
}
