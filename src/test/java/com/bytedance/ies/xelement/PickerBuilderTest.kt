/*
 * Builds date, time and cascade pickers from string settings and inspects the parsed options they
 * produce, with the Robolectric application as context.
 */
package com.bytedance.ies.xelement

import com.bytedance.ies.xelement.picker.builder.CascadePickerBuilder
import com.bytedance.ies.xelement.picker.builder.DatePickerBuilder
import com.bytedance.ies.xelement.picker.builder.TimePickerBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PickerBuilderTest {
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun datePickerParsesRangeAndDefaultInItsPattern() {
        // With type month and separator "/", strings read as year/month; "bad" does not parse, so
        // the end is left null while the start and default still apply.
        val options = DatePickerBuilder(context).setType("month").setSeparator("/")
            .setRange("2020/01", "bad").setDefaultDate("2021/05").build().options
        assertEquals(2020, options.startCalendar.get(Calendar.YEAR))
        // Calendar months count from zero, so "05" is expected as Calendar.MAY, not 5.
        assertEquals(Calendar.MAY, options.defaultCalendar.get(Calendar.MONTH))
        assertNull(options.endCalendar)
    }

    @Test
    fun timePickerParsesWithColonWhenSeparatorIsAPatternLetter() {
        // The default "10q30" is expected to read as 10:30 even though "q" was the separator set.
        val options = TimePickerBuilder(context).setType("minute").setSeparator("q")
            .setDefaultTime("10q30").build().options
        // HOUR_OF_DAY is the 24-hour field, so AM/PM does not affect the 10.
        assertEquals(10, options.defaultCalendar.get(Calendar.HOUR_OF_DAY))
        assertEquals(30, options.defaultCalendar.get(Calendar.MINUTE))
        // No range given: the whole day of the fixed default date.
        assertEquals(23, options.endCalendar.get(Calendar.HOUR_OF_DAY))
    }

    @Test
    fun cascadePickerCopiesTheCallersLists() {
        val data = mutableListOf(listOf("a", "b"), listOf("c"))
        // The caller's list is cleared after build and the options still hold two columns, so the
        // builder keeps its own copy.
        val view = CascadePickerBuilder(context).setLinkageData(data).setSelectedIndexes(listOf(1, 0)).build()
        data.clear()
        assertEquals(2, view.options.linkageData.size)
        assertEquals(listOf(1, 0), view.selectedIndexes)
    }
}
