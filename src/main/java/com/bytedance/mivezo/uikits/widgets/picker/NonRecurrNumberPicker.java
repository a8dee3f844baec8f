/*
 * Extends BaseNumberPicker so that rows stop at the ends of the range instead of wrapping.
 * layoutItems leaves out-of-range indexes as they are, and onDraw leaves those rows blank.
 * moveItems limits each step so that the first value cannot pass below the center and the last
 * cannot pass above it. centerIndex names the slot that last held the selection and anchors that
 * check.
 */
package com.bytedance.mivezo.uikits.widgets.picker;

import android.content.Context;
import android.util.AttributeSet;

public class NonRecurrNumberPicker extends BaseNumberPicker{

    public NonRecurrNumberPicker(Context context) {
        super(context);
    }

    public NonRecurrNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonRecurrNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    int centerIndex;

    /**
     * Same placement as the base, but without wrapping, so e.g. selectedIndex 1 leaves slots 0 and
     * 1 at -2 and -1.
     */
    @Override
    protected void layoutItems() {
        centerIndex = items.length/2;
        for(int i = 0; i < items.length; i++){
            Item item = new Item(selectedIndex - 3 + i, topBoundary + itemHeight * i);
            items[i] = item;
        }
    }

    /**
     * The slot at centerIndex may move only between center - (values.length - 1 - selectedIndex)
     * rows and center + selectedIndex rows. E.g. 10 values, selectedIndex 2, itemHeight 40 and
     * center 200 allow -80..280 px; a step past that becomes the step that brings the slot to the
     * center.
     */
    @Override
    protected void moveItems(int delta) {
        //判断是否滑过顶端了，

        if((items[centerIndex].offset + delta) > (viewHeight / 2 + selectedIndex * itemHeight) || (items[centerIndex].offset + delta) < (viewHeight / 2 - (values.length- 1- selectedIndex)*itemHeight)){
            delta = viewHeight / 2 - items[centerIndex].offset;
        }

        // Recycling moves a slot rowNumber + 2 rows but keeps its raw index.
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

                // Only a slot holding a real value can take the selection, and it becomes the new
                // centerIndex.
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
