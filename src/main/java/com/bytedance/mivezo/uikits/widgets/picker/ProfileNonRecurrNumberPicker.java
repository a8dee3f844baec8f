/*
 * Extends BaseNumberPicker with a layoutItems that leaves out-of-range indexes unwrapped, so
 * onDraw leaves those rows blank. Its moveItems limits a step only when the selection already sits
 * at the first or last value. centerIndex names the slot that last held the selection and anchors
 * that check. A range of one value freezes movement, and every step logs selectedIndex.
 */
package com.bytedance.mivezo.uikits.widgets.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

/**
 * Same non-wrapping behaviour as NonRecurrNumberPicker, built on BaseNumberPicker with its Item and
 * selectedIndex.
 */
public class ProfileNonRecurrNumberPicker extends BaseNumberPicker {
    public ProfileNonRecurrNumberPicker(Context context) {
        super(context);
    }

    public ProfileNonRecurrNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileNonRecurrNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    int centerIndex;

    @Override
    protected void layoutItems() {
        // Slot i starts i rows below topBoundary, and centerIndex starts at the middle of the
        // array.
        centerIndex = items.length/2;
        for(int i = 0; i < items.length; i++){
            Item item = new Item(selectedIndex - 3 + i, topBoundary + itemHeight * i);
            items[i] = item;
        }
    }

    @Override
    protected void moveItems(int delta) {
        //判断是否滑过顶端了，
        Log.i("NumberPicker",""+selectedIndex);
        // At the first value, a step that would push the tracked slot below the center is
        // shortened to end at the center. At the last value, the same applies above the center.
        // E.g. offset 200, center 200 and delta +30 at index 0 becomes 0.
        if(selectedIndex == 0 && (items[centerIndex].offset + delta) > viewHeight / 2){
            delta =( viewHeight / 2 - items[centerIndex].offset);
        }else if(selectedIndex == values.length -1 && (items[centerIndex].offset + delta) < viewHeight / 2  ){
            delta = (viewHeight / 2 - items[centerIndex].offset);
        }

        // When the range holds a single number, no step moves the rows.
        if(selectedIndex == (endNumber-startNumber) && selectedIndex == 0){
            delta = 0;
        }

        // Recycling moves a slot rowNumber + 2 rows while keeping its raw, possibly out-of-range
        // index.
        for (int i = 0; i < items.length; i++) {
            items[i].offset += delta;
            //下面是取模处理越界
            if (items[i].offset >= bottomBoundary + itemHeight) {
                items[i].offset -= (rowNumber + 2) * itemHeight;
                items[i].index -= rowNumber + 2;
            }
            if (items[i].offset <= topBoundary - itemHeight) {
                items[i].offset += (rowNumber + 2) * itemHeight;
                items[i].index += rowNumber + 2;
            }


            if (Math.abs(items[i].offset - viewHeight / 2) < itemHeight / 4) {
                int old = currentNumber;

                // Only a slot holding a real value becomes the selection, and it becomes the new
                // centerIndex used by the end checks.
                if(items[i].index >= 0 && items[i].index < values.length) {
                    centerIndex = i;
                    selectedIndex = items[i].index;
                    currentNumber = values[selectedIndex];
                }

                if (old != currentNumber) {
                    if (null != valueChangedListener) {
                        valueChangedListener.onValueChanged(this, old, currentNumber);
                    }
                    if (settleListener != null && soundEffectsEnabled) {
                        settleListener.onSettle();
                    }
                }
            }
        }
    }
}
