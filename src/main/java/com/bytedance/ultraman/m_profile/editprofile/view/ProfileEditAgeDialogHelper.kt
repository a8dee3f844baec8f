/*
 * Drives a bottom-sheet dialog where the user picks a birth year and month on two number pickers
 * and submits them through ProfileEditViewModel.updateBirthday. When the stored birthday is
 * unusable, each list gets an extra placeholder entry and starts on it, so the user must actively
 * choose. The first real choice removes that entry for good. Picker numbers are positions: a
 * position minus the picker's start number indexes yearItems or monthItems, and that label is
 * parsed back into a year or month. Setup must read the clock before the selected date and build
 * the year picker before the month picker, because month bounds depend on the selected year.
 * Change listeners post work that rebuilds the lists, refreshes the age label and enables the
 * confirm button, and the view model's observers end loading after a save.
 */
package com.bytedance.ultraman.m_profile.editprofile.view

import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.common.utility.Logger
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.ies.ugc.appinfo.AppConfig
import com.bytedance.mivezo.account.api.getCurrentUser
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.m_profile.R
import com.bytedance.ultraman.m_profile.editprofile.ProfileEditViewModel
import com.bytedance.ultraman.m_profile.util.ProfileUtils
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.ultraman.uikits.shape.ShapeButton
import com.bytedance.ultraman.uikits.widgets.KyLoadingShapeButton
import com.bytedance.ultraman.uikits.widgets.NoBackgroundBottomSheetDialog
import com.bytedance.mivezo.uikits.widgets.picker.BaseNumberPicker
import com.bytedance.mivezo.uikits.widgets.picker.ProfileNonRecurrNumberPicker
import com.bytedance.ultraman.utils.ViewUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ProfileEditAgeDialogHelper(fragment: KyBaseFragment) :
    KyBaseBottomDialogHelper<ProfileEditViewModel>(fragment) {

    /**
     * Filled from the system clock by initCurrentDate, and stays 0 if the formatted text is not
     * six characters long.
     */
    private var currentYear = 0
    private var currentMonth = 0
    /**
     * Holds picker positions, not calendar values: while a placeholder is listed, position and
     * label differ, so getYearAt and getSelectedMonthIndex translate them.
     */
    private var selectedYear = 0
    private var selectedMonth = 0
    /**
     * Set once the user lands on a real entry while a placeholder is shown; nothing here clears
     * them, so the placeholder never returns.
     */
    private var monthChosen = false
    private var yearChosen = false
    /**
     * Birthday normalized to yyyy-MM-dd, or empty when there is no current user or parsing fails.
     */
    private val birthdayText: String by ViewUtils.createLazy {
        getCurrentUser()?.let { formatBirthday(it) } ?: ""
    }

    /**
     * Labels shown by the pickers; the entry at picker number minus start number is the selected
     * one.
     */
    private val yearItems: ArrayList<String> = ArrayList()
    private val monthItems: ArrayList<String> = ArrayList()


    /**
     * Looked up in the dialog on first access and then cached, so a read before the dialog exists
     * keeps null.
     */
    private val yearPicker: ProfileNonRecurrNumberPicker? by lazy {
        bottomSheetDialog?.findViewById<ProfileNonRecurrNumberPicker>(
            R.id.editAgeYearPicker
        )
    }

    private val monthPicker: ProfileNonRecurrNumberPicker? by lazy {
        bottomSheetDialog?.findViewById<ProfileNonRecurrNumberPicker>(
            R.id.editAgeMonthPicker
        )
    }

    private val confirmButton: KyLoadingShapeButton? by lazy {
        bottomSheetDialog?.findViewById<KyLoadingShapeButton>(
            R.id.editAgeConfirmSb
        )
    }

    /**
     * The year list spans 22 years, from 21 years back up to the current year.
     */
    private fun getMinYear() = currentYear - 21
    private fun getMaxYear() = currentYear - 0

    private fun getYearPickerMin() = getMinYear()
    /**
     * The placeholder adds one position, so 22 years plus the placeholder need positions min
     * through min+22.
     */
    private fun getYearPickerMax() = if (isYearChoiceVisible()) getMaxYear() + 1 else getMaxYear()

    private fun isCurrentYear() = currentYear == selectedYear

    private fun getMinMonth() = 1
    /**
     * In the current year months stop at today's month, so no future birth month is listed.
     */
    private fun getMonthUpperBound() = if (isCurrentYear()) currentMonth else 12

    private fun getMonthPickerMin() = getMinMonth()
    private fun getMonthPickerMax() =
        if (isMonthChoiceVisible()) getMonthUpperBound() + 1 else getMonthUpperBound()

    private fun getDefaultMaxYear() = currentYear - 7
    /**
     * With the placeholder shown this is position min+15, the placeholder itself, since indices 0
     * to 14 hold the years up to currentYear-7; with a valid birthday it is just the year six
     * before the current one.
     */
    private fun getDefaultYear() = getDefaultMaxYear() + 1
    /**
     * Month after which the placeholder is inserted, so default position 7 lands on index 6, the
     * placeholder.
     */
    private fun getDefaultMonthChoiceIndex() = 6
    private fun getDefaultMonth() = 7

    /**
     * Any text other than exactly ten characters counts as no usable birthday.
     */
    private fun isBirthdayInvalid() = birthdayText.length != 10

    private fun isMonthChoiceVisible() = isBirthdayInvalid() && !monthChosen
    private fun isYearChoiceVisible() = isBirthdayInvalid() && !yearChosen


    override fun onFragmentAttached() {
        // Treated as the save-success signal: end loading, toast and close; the dialog check
        // ignores emissions while no dialog is open.
        viewModel.genderData.observe(fragment, Observer {
            bottomSheetDialog?.let {
                confirmButton?.loadingState = false
                DmtToast.makeText(
                    ViewUtils.getAppContext(),
                    ViewUtils.getString(R.string.ky_profile_edit_birthday_commit_success)
                ).show()
                dismissDialog()
            }
        })
        // On failure only loading ends, so the dialog stays open for another try.
        viewModel.errorData.observe(fragment, Observer {
            bottomSheetDialog?.let {
                confirmButton?.loadingState = false
            }
        })
    }

    private fun dismissDialog() {
        bottomSheetDialog?.dismiss()
        // Cleared so the observers above ignore later emissions.
        bottomSheetDialog = null
    }

    override fun getLayoutId(): Int {
        return R.layout.ky_profile_edit_age_layout
    }

    override fun createViewModel(): ProfileEditViewModel =
        ViewModelProvider(fragment).get(ProfileEditViewModel::class.java)

    override fun NoBackgroundBottomSheetDialog.initDialog() {
        // The current date must be known before the defaults and clamps, and the pickers need the
        // selected date.
        initDates()
        setupPickers()
        setupClickListeners()
    }

    private fun initDates() {
        initCurrentDate()
        initSelectedDate()
    }

    private fun formatBirthday(user: User): String {
        return try {
            if (TextUtils.isEmpty(user.birthday)) {
                ""
            } else {
                // Parsing then reformatting normalizes the text to yyyy-MM-dd; any parse failure
                // falls to the catch and yields empty.
                val ages = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(user.birthday)
                SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(ages) ?: ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    private fun initSelectedDate() {
        val birthday = birthdayText
        if (isBirthdayInvalid()) {
            setDefaultDate()
        } else {
            // In yyyy-MM-dd, characters 0-3 are the year and 5-6 the month.
            selectedYear = birthday.substring(0, 4).toInt()
            selectedMonth = birthday.substring(5, 7).toInt()
            Logger.d(
                "TeenProfilePopupActivity",
                "" + selectedYear + selectedMonth
            )
            // A future year or a month above 12 falls back to the defaults; with a valid birthday
            // no placeholder exists, so these are real values.
            if (selectedYear > currentYear) {
                selectedYear = getDefaultYear()
            }
            if (selectedMonth > 12) {
                selectedMonth = getDefaultMonth()
            }
        }
    }

    private fun setDefaultDate() {
        selectedYear = getDefaultYear()
        selectedMonth = getDefaultMonth()
    }

    private fun setupPickers() {
        // The year goes first because refreshMonthPicker reads selectedYear for the month bound;
        // this class attaches its listeners only afterwards, so setup notifies none of them.
        setupYearPicker()
        refreshMonthPicker()
        yearPicker?.setOnValueChangedListener(createYearChangeListener())
        monthPicker?.setOnValueChangedListener(createMonthChangeListener())
        updateConfirmButton()
        updateAgeText()
    }

    private fun setupYearPicker() {
        buildYearItems()
        yearPicker?.apply {
            setDisplayedValues(yearItems.toTypedArray())
            setStartNumber(getYearPickerMin())
            setEndNumber(getYearPickerMax())
            setCurrentNumber(selectedYear)
        }
    }

    private fun buildYearItems() {
        yearItems.clear()
        // With a placeholder, it follows the label for currentYear-7, so every later year sits one
        // position further on.
        for (year in getMinYear()..getMaxYear()) {
            yearItems.add(ViewUtils.getAppContext()
                .getString(R.string.teen_profile_popup_year, year))
            if (year == getDefaultMaxYear() && isYearChoiceVisible()) {
                yearItems.add(ViewUtils.getString(R.string.teen_profile_popup_choice_text))
            }
        }
    }

    private fun createMonthChangeListener(): BaseNumberPicker.OnValueChangedListener {
        return object : BaseNumberPicker.OnValueChangedListener {
            override fun onValueChanged(
                numberPicker: BaseNumberPicker,
                oldVal: Int,
                newVal: Int,
            ) {
                selectedMonth = newVal
                // The follow-up is posted to the picker's queue and runs after this callback
                // returns.
                monthPicker?.post {
                    updateMonthChoice()
                    updateAgeText()
                    updateConfirmButton()
                }
            }
        }
    }

    private fun createYearChangeListener(): BaseNumberPicker.OnValueChangedListener {
        return object : BaseNumberPicker.OnValueChangedListener {
            override fun onValueChanged(
                numberPicker: BaseNumberPicker,
                oldVal: Int,
                newVal: Int,
            ) {
                // Month bounds depend on the year, so the month list is refreshed on every year
                // change.
                selectedYear = newVal
                yearPicker?.post {
                    refreshYearsAfterChoice()
                    refreshMonthPicker()
                    updateAgeText()
                    updateConfirmButton()
                }
            }
        }
    }

    private fun refreshYearsAfterChoice() {
        if (!isYearChoiceVisible()) {
            return
        }

        // Example: with the placeholder at index 15, position min+16 holds currentYear-6; after
        // rebuilding without the placeholder, the position equal to that year shows the same year.
        val value = getYearAt(selectedYear)
        if (value == 0) {
            return
        }
        yearChosen = true

        yearPicker?.run {
            buildYearItems()
            setDisplayedValues(yearItems.toTypedArray())
            setStartNumber(getYearPickerMin())
            setEndNumber(getYearPickerMax())
            // An old value of -1 forces the listener to fire, which stores the position and posts
            // another pass that returns early because yearChosen is set.
            setPickerValue(this, -1, value)
        }
    }

    private fun updateMonthChoice() {
        if (!isMonthChoiceVisible()) {
            return
        }

        val index = getSelectedMonthIndex()
        // 0 means the user is still on the placeholder, so nothing changes yet.
        if (index == 0) {
            return
        }
        monthChosen = true
        // Dropping the placeholder lowers the wanted end number by one, so needsMonthRebuild
        // reports a mismatch.
        refreshMonthPicker()
    }

    private fun refreshMonthPicker() {
        if (isCurrentYear()) {
            if (needsMonthRebuild()) {
                buildMonthItems()
                // In the current year the loop may stop before month 6, so the "choose" entry is
                // appended at the end; once the loop reaches month 6 it was already added after it.
                if (getMonthUpperBound() < getDefaultMonthChoiceIndex() && isMonthChoiceVisible()) {
                    monthItems.add(
                        ViewUtils.getString(R.string.teen_profile_popup_choice_text)
                    )
                }
                // A position past the last month is clamped to currentMonth, or to currentMonth+1
                // when the placeholder is listed; e.g. currentMonth 4 lists months 1-4 plus the
                // placeholder, so position 7 becomes 5, the placeholder.
                if (selectedMonth > currentMonth && !isMonthChoiceVisible()) {
                    selectedMonth = currentMonth
                }
                if (selectedMonth > currentMonth && isMonthChoiceVisible()) {
                    selectedMonth = currentMonth + 1
                }
                monthPicker?.run {
                    // The previous position is passed so setPickerValue notifies only on a real
                    // change.
                    val omonth = currentNumber
                    setDisplayedValues(monthItems.toTypedArray())
                    setStartNumber(getMonthPickerMin())
                    setEndNumber(getMonthPickerMax())
                    setPickerValue(this, omonth, selectedMonth)
                }
            }
        } else {
            if (needsMonthRebuild()) {
                // Read before rebuilding, so it reflects the label the user saw.
                val value = getSelectedMonthIndex()
                buildMonthItems()
                monthPicker?.run {
                    val omonth = currentNumber
                    setDisplayedValues(monthItems.toTypedArray())
                    setStartNumber(getMonthPickerMin())
                    setEndNumber(getMonthPickerMax())
                    // While the placeholder is listed the position is kept; otherwise the list
                    // holds plain months 1 to 12, so the month value becomes the position, and -1
                    // falls back to a lookup in the new list.
                    setPickerValue(
                        this,
                        omonth,
                        if (isMonthChoiceVisible()) selectedMonth
                        else if (value == -1) getSelectedMonthIndex() else value
                    )
                }
            }
        }
    }

    /**
     * True when the picker bounds or the first and last labels differ from the wanted range; on
     * first use the list is empty, both parses give -1, and a rebuild follows.
     */
    private fun needsMonthRebuild(): Boolean {
        val startNumber = monthPicker?.getStartNumber()
        val endNumber = monthPicker?.getEndNumber()
        val start = parseMonthItem(0)
        val end = parseMonthItem(monthItems.lastIndex)
        return !(endNumber == getMonthPickerMax() && startNumber == getMonthPickerMin() && start == getMinMonth() && end == getMonthUpperBound())
    }

    private fun buildMonthItems() {
        monthItems.clear()
        for (month in getMinMonth()..getMonthUpperBound()) {
            monthItems.add(ViewUtils.getAppContext()
                .getString(R.string.teen_profile_popup_month, month))
            if (isMonthChoiceVisible() && month == getDefaultMonthChoiceIndex()) {
                monthItems.add(
                    ViewUtils.getString(R.string.teen_profile_popup_choice_text)
                )
            }
        }
    }

    // Sets the value and notifies the picker's listener, since setting it does not
    private fun setPickerValue(picker: ProfileNonRecurrNumberPicker, oldVal: Int, newVal: Int) {
        // Equal values skip both setting the number and notifying.
        if (oldVal == newVal) {
            return
        }
        picker.setCurrentNumber(newVal)
        picker.getOnValueChangedListener()?.onValueChanged(picker, oldVal, newVal)
    }

    private fun isAgeValid(): Boolean {
        val year = getYearAt(selectedYear)
        val month = getSelectedMonthIndex()
        // 0 is the placeholder and -1 an out-of-range position; neither is a real choice.
        if (year <= 0 || month <= 0) {
            return false
        } else {
            // Rejects future dates: the year must be earlier, or the current year with a month not
            // after today's.
            if (year < currentYear || (currentYear == year && month <= currentMonth)) {
                return true
            }
        }
        return false
    }

    private fun setupClickListeners() {
        confirmButton?.setOnClickListener {
            if (!isAgeValid()) {
                DmtToast.makeText(
                    AppConfig.context,
                    ViewUtils.getString(R.string.teen_profile_popup_tip_toast)
                ).show()
                return@setOnClickListener
            } else {
                // The result arrives through the observers set up in onFragmentAttached, which end
                // this loading state.
                confirmButton?.loadingState = true
                viewModel.updateBirthday(
                    getYearAt(selectedYear),
                    getSelectedMonthIndex()
                )
            }
        }
        bottomSheetDialog?.run {
            findViewById<ImageView>(R.id.editAgeCloseIv)?.setOnClickListener {
                dismissDialog()
            }
        }
    }

    private fun updateConfirmButton() = confirmButton?.let { button ->
        with(ProfileUtils) { button.updateBtnEnable(isAgeValid()) }
    }

    private fun getYearAt(pos: Int): Int {
        // Converts a picker position to a list index; e.g. position min+3 reads index 3.
        return parseYearItem(pos - getYearPickerMin())
    }

    // Returns 0 for the "choose" entry and -1 when the index is out of range
    private fun parseYearItem(index: Int): Int {
        return yearItems.getOrNull(index)?.let {
            if (it == ViewUtils.getString(R.string.teen_profile_popup_choice_text)) {
                return 0
            }
            // Labels end in one suffix character, which is dropped before the number is parsed.
            return it.substring(0, it.length - 1).toInt()
        } ?: -1
    }

    private fun getSelectedMonthIndex(): Int {
        // Yields the selected month number, 0 for the placeholder or -1 when out of range.
        return parseMonthItem(selectedMonth - getMonthPickerMin())
    }

    private fun parseMonthItem(index: Int): Int {
        return monthItems.getOrNull(index)?.let {
            if (it == ViewUtils.getString(R.string.teen_profile_popup_choice_text)) {
                return 0
            }
            return it.substring(0, it.length - 1).toInt()
        } ?: -1
    }

    private fun initCurrentDate() {
        val time = System.currentTimeMillis()
        // Year and month are zero-padded, so characters 0-3 are the year and 4-5 the month.
        val yyyyMM = SimpleDateFormat("yyyyMM", Locale.CHINA).format(Date(time))
        if (yyyyMM != null && !TextUtils.isEmpty(yyyyMM) && yyyyMM.length == 6) {
            currentYear = yyyyMM.substring(0, 4).toInt()
            currentMonth = yyyyMM.substring(4, 6).toInt()
        }
    }

    private fun updateAgeText() {
        // An invalid or incomplete choice clears the age label instead of leaving a stale age.
        if (!isAgeValid()) {
            bottomSheetDialog?.run {
                findViewById<ShapeButton>(
                    R.id.editAgeShowAgeSb
                )?.run {
                    ViewUtils.setText(
                        this,
                        null
                    )
                }
            }
        } else {
            // The age comes from today's year and month against the chosen ones, formatted by
            // ProfileUtils.
            val age = ProfileUtils.calculateAgeDelta(
                currentYear,
                currentMonth,
                getYearAt(selectedYear),
                getSelectedMonthIndex()
            )
            val ageText = with(ProfileUtils) { age.formatAge() }
            Log.d("dev_user", "ageText:$ageText")
            bottomSheetDialog?.run {
                findViewById<ShapeButton>(
                    R.id.editAgeShowAgeSb
                )?.run {
                    ViewUtils.setText(
                        this,
                        ageText
                    )
                }
            }
        }
    }

    companion object
}
