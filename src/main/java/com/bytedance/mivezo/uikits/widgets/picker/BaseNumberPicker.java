/*
 * Draws a vertically scrolling column of numbers from startNumber to endNumber, or of
 * caller-supplied labels, with two divider lines around the selected row and an optional flag
 * label beside it. Styled attributes set the range, colors, sizes and row count. updateRange
 * clamps these into the values array and selectedIndex. onMeasure fixes the row height and
 * boundaries before layoutItems places the Item slots. Drags move the slots directly through
 * moveItems, while flings and snaps run a Scroller that computeScroll turns into the same
 * moveItems calls. moveItems recycles slots that leave the boundaries, wraps their indexes around
 * the range, picks the row nearest the center and notifies listeners; subclasses override
 * layoutItems and moveItems to change this.
 */
package com.bytedance.mivezo.uikits.widgets.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewConfigurationCompat;

import com.bytedance.mivezo.uikits.R;

import java.util.HashSet;
import java.util.Set;

/**
 * 可上下滚动的数字控件
 */
public class BaseNumberPicker extends View {
    private static final int DEFAULT_TEXT_COLOR = Color.rgb(0, 150, 136);
    private static final int DEFAULT_FLAG_COLOR = Color.rgb(0, 150, 136);
    private static final int DEFAULT_BACKGROUND_COLOR = Color.rgb(255, 255, 255);

    protected int startNumber;
    protected int endNumber;
    protected int currentNumber;
    protected int normalTextColor;
    protected float normalTextSize;
    private String numberFormat;
    protected int dividerColor;

    protected String flagText;
    protected int flagTextColor;
    protected float flagTextSize;

    /**
     * Row slots, sized to rowNumber + 4 by createItems and filled by layoutItems once the row
     * height is known.
     */
    protected Item[] items;
    /**
     * Text height plus verticalSpacing, set in onMeasure; recycle jumps and snap targets are whole
     * multiples of it.
     */
    protected int itemHeight;
    protected int rowNumber;
    protected int backgroundColor;

    protected OnValueChangedListener valueChangedListener;
    protected SettleListener settleListener;

    /**
     * Three rows above and below the view center, set in onMeasure; moveItems moves a slot to the
     * other end once it passes one row beyond either edge.
     */
    protected int topBoundary;
    protected int bottomBoundary;

    /**
     * Consecutive numbers from startNumber, one per row; when displayTexts is set, its length
     * follows the label count instead.
     */
    protected int[] values;
    protected String[] displayTexts;
    /**
     * Filled while onDraw draws the rows and cleared before it returns, so it is empty between
     * frames.
     */
    protected Set<String> drawnTexts = new HashSet<>();

    /**
     * Band between the two divider lines: one row high, vertically centered, built once in
     * onMeasure.
     */
    protected RectF bounds;
    protected Rect flagBounds;

    protected int verticalSpacing;
    protected float dividerStroke;
    protected float dividerLength;
    /**
     * Index into values of the centered row; updateRange sets it to currentNumber - startNumber
     * and moveItems updates it as rows pass the center.
     */
    protected int selectedIndex;

    protected Paint dividerPaint;
    protected TextPaint normalPaint;
    protected TextPaint selectedPaint;
    protected TextPaint flagPaint;

    /**
     * Bounds of a run of zeros as long as endNumber's digit count, used as the size of every row
     * in measuring, layout and drawing.
     */
    protected Rect textBounds;

    protected int selectedTextColor;
    protected boolean selectedTextBold;
    protected float selectedTextSize;

    /**
     * Positions shared by onTouchEvent and computeScroll; lastY is the last applied coordinate, so
     * each step moves the rows by currentY - lastY.
     */
    protected int deltaY;
    protected int lastY;
    protected int currentY;

    protected Scroller flingScroller;
    protected Scroller snapScroller;

    protected boolean isDragging;

    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    private VelocityTracker velocityTracker;

    protected int viewWidth;
    protected int viewHeight;

    private float density;

    public BaseNumberPicker(Context context) {
        this(context, null);
    }

    public BaseNumberPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Density must be known before readAttributes, because the size defaults there are given
        // in dp and scaled by it.
        this.density = getResources().getDisplayMetrics().density;
        readAttributes(context, attrs, defStyleAttr);
        init();
        // Runs after readAttributes because the slot count depends on rowNumber.
        createItems();
    }

    protected void createItems(){
        items = new Item[rowNumber + 4];
    }

    private void readAttributes(Context context, AttributeSet attributeSet, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.NumberPicker, defStyleAttr, 0);
        normalTextColor = ta.getColor(R.styleable.NumberPicker_dateTextColor, DEFAULT_TEXT_COLOR);
        // E.g. on a density-3 screen the default text size is 32 * 3 = 96 px.
        normalTextSize = ta.getDimension(R.styleable.NumberPicker_dateTextSize, 32 * density);
        dividerColor = ta.getColor(R.styleable.NumberPicker_dividerColor, DEFAULT_TEXT_COLOR);
        startNumber = ta.getInteger(R.styleable.NumberPicker_startNumber, 0);
        endNumber = ta.getInteger(R.styleable.NumberPicker_endNumber, 0);
        currentNumber = ta.getInteger(R.styleable.NumberPicker_currentNumber, 0);
        verticalSpacing = (int) ta.getDimension(R.styleable.NumberPicker_verticalSpacing, 16 * density);

        flagText = ta.getString(R.styleable.NumberPicker_flagText);
        flagTextColor = ta.getColor(R.styleable.NumberPicker_flagTextColor, DEFAULT_FLAG_COLOR);
        flagTextSize = ta.getDimension(R.styleable.NumberPicker_flagTextSize, 12 * density);

        backgroundColor = ta.getColor(R.styleable.NumberPicker_backgroundColor, DEFAULT_BACKGROUND_COLOR);
        rowNumber = ta.getInteger(R.styleable.NumberPicker_rowNumber, 5);
        dividerStroke = ta.getDimension(R.styleable.NumberPicker_dividerStroke, 2 * density);
        // 0 means the dividers span the full view width; onDraw resolves it.
        dividerLength = ta.getDimension(R.styleable.NumberPicker_dividerLength, 0);

        // Selected color and size fall back to the normal ones when the attributes are not set.
        selectedTextColor = ta.getColor(R.styleable.NumberPicker_mSelectedTextColor, normalTextColor);
        selectedTextBold = ta.getBoolean(R.styleable.NumberPicker_mSelectedTextBold, false);
        selectedTextSize = ta.getDimension(R.styleable.NumberPicker_mSelectedTextSize, normalTextSize);

        ta.recycle();
    }

    protected void init() {
        // Order matters: measureText reads the clamped endNumber and measures with the paints,
        // into the rects that initRects creates.
        updateRange();
        initPaints();
        initRects();
        measureText();
        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(viewConfiguration);

        minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        // Fling speed is capped at one eighth of the system maximum, which keeps flings short.
        maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity() / 8;

        flingScroller = new Scroller(getContext(), null);
        // The decelerating interpolator makes a snap slow down as the row reaches its place.
        snapScroller = new Scroller(getContext(), new DecelerateInterpolator(2.5f));
    }

    protected void updateRange() {
        // Negative bounds throw before anything is clamped. Otherwise an inverted range collapses,
        // e.g. start 10 and end 5 become 10..10, and currentNumber is pulled into the range.
        if (startNumber < 0 || endNumber < 0) {
            throw new IllegalArgumentException("number can not be negative");
        }
        if(startNumber > endNumber){
            endNumber = startNumber;
        }
        if(currentNumber < startNumber){
            currentNumber = startNumber;
        }
        if(currentNumber > endNumber){
            currentNumber = endNumber;
        }

        if(null != displayTexts){
            values = new int[displayTexts.length];
        }else {
            values = new int[endNumber - startNumber + 1];
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = startNumber + i;
        }
        // E.g. range 10..20 with current 13 gives selectedIndex 3.
        selectedIndex = currentNumber - startNumber;

    }

    private void initPaints() {
        selectedPaint = new TextPaint();
        selectedPaint.setTextSize(normalTextSize);
        selectedPaint.setColor(normalTextColor);
        selectedPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setTextAlign(Paint.Align.CENTER);

        normalPaint = new TextPaint(selectedPaint);
        // Unselected rows use the same size at 30% of the color's alpha, e.g. 255 becomes 76.
        normalPaint.setColor(Color.argb((int) (0.3f * (float) Color.alpha(normalTextColor)), Color.red(normalTextColor), Color.green(normalTextColor), Color.blue(normalTextColor)));

        flagPaint = new TextPaint();
        flagPaint.setTextSize(flagTextSize);
        flagPaint.setColor(flagTextColor);
        flagPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        flagPaint.setTextAlign(Paint.Align.LEFT);

        dividerPaint = new Paint();
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(dividerStroke);
    }

    private void initRects() {
        textBounds = new Rect();
        flagBounds = new Rect();
    }

    private void measureText() {
        // E.g. endNumber 120 measures "000", so every row is sized for three digits.
        int maxLength = String.valueOf(endNumber).length();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < maxLength; i++) {
            builder.append("0");
        }
        selectedPaint.getTextBounds(builder.toString(), 0, builder.toString().length(), textBounds);
        if (null != flagText) {
            flagPaint.getTextBounds(flagText, 0, flagText.length(), flagBounds);
        }
    }

    /**
     * Paints the background, the two dividers at the edges of bounds, the flag label, then each
     * slot whose index is in range.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        //画分割线
        if (dividerLength == 0) {
            // The resolved width is stored, so later draws reuse it.
            dividerLength = viewWidth;
        }
        float lineLength = dividerLength > viewWidth ? viewWidth : dividerLength;
        canvas.drawLine(viewWidth / 2 - lineLength / 2, bounds.top, viewWidth / 2 + lineLength / 2, bounds.top, dividerPaint);
        canvas.drawLine(viewWidth / 2 - lineLength / 2, bounds.bottom, viewWidth / 2 + lineLength / 2, bounds.bottom, dividerPaint);
        if (null != flagText) {
            //画flag文字
            int xPos = (int) ((viewWidth + textBounds.width()) / 2 + 4 * density);
            canvas.drawText(flagText, xPos, viewHeight / 2 + textBounds.height() / 2 - 4, flagPaint);
        }
        //画数字
        for (int i = 0; i < items.length; i++) {
            String str = "";
            // Slots outside the numeric span stay blank; an index past the end of values draws an
            // empty string.
            if(items[i].index >= 0 && items[i].index <= (endNumber-startNumber)) {
                if (items[i].index >= 0 && items[i].index < values.length) {
                    if (null != displayTexts) {
                        str = displayTexts[items[i].index];
                    } else {
                        if(null != numberFormat){
                            str = String.format(numberFormat, values[items[i].index]);
                        }else {
                            str = String.valueOf(values[items[i].index]);
                        }
                    }
                }
                if(selectedIndex == items[i].index){
                    selectedPaint.setFakeBoldText(selectedTextBold);
                    selectedPaint.setTextSize(selectedTextSize);
                    selectedPaint.setColor(selectedTextColor);
                }else {
                    selectedPaint.setFakeBoldText(false);
                    selectedPaint.setTextSize(normalTextSize);
                    selectedPaint.setColor(normalTextColor);
                }
                // The baseline lies half a text height below offset, so offset marks the row's
                // vertical center. Only the row at selectedIndex uses selectedPaint; the others
                // use the faded normalPaint.
                canvas.drawText(str, viewWidth / 2, items[i].offset + textBounds.height() / 2, items[i].index == selectedIndex ? selectedPaint
                        : normalPaint);
                drawnTexts.add(str);
            }
        }
        drawnTexts.clear();

        // After a finger lift (ACTION_UP is 1), each frame checks whether the fling has ended and
        // then starts a snap; snapToNearestItem ignores the call while a snap runs.
        if (1 == touchAction) {
            if (flingScroller.isFinished()) {
                snapToNearestItem();
            }
        }
    }

    /**
     * Slides the rows so that they line up with the row grid again. lastY is reset because
     * snapScroller starts at 0. E.g. itemHeight 40 with items[0] 27 px below topBoundary rounds to
     * one row and scrolls 13 px down over 300 ms; at 10 px above it rounds to 0 and scrolls 10 px
     * down.
     */
    protected void snapToNearestItem() {
        if (snapScroller.isFinished()) {
            lastY = 0;
            int delta = items[0].offset - topBoundary;

            int index = Math.round((float) delta / (float) itemHeight);
            int offset = topBoundary + index * itemHeight - items[0].offset;
            if (offset != 0) {
                snapScroller.startScroll(0, 0, 0, offset, 300);
            }
        }
    }

    /**
     * Measures the view from textBounds when the size is not exact, and on the first pass fixes
     * the geometry that all later scrolling uses.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            viewWidth = widthSize;
        } else {
            viewWidth = getPaddingLeft() + textBounds.width() + getPaddingRight() + flagBounds.width() + 6;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            viewHeight = heightSize;
        } else {
            // E.g. rowNumber 5, text height 40 and spacing 16 give 5*40 + 4*16 = 264 px plus
            // padding.
            viewHeight = rowNumber * textBounds.height() + (rowNumber - 1) * verticalSpacing + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(viewWidth, viewHeight);

        // Geometry is built only while bounds is null, so a later remeasure keeps the first row
        // height and boundaries.
        if (null == bounds) {
            bounds = new RectF();
            bounds.left = 0;
            bounds.right = viewWidth;
            bounds.top = (viewHeight - textBounds.height() - verticalSpacing) / 2;
            bounds.bottom = (viewHeight + textBounds.height() + verticalSpacing) / 2;
            itemHeight = textBounds.height() + verticalSpacing;
            topBoundary = viewHeight / 2 - 3 * itemHeight;
            bottomBoundary = viewHeight / 2 + 3 * itemHeight;
            layoutItems();
        }
    }

    /**
     * Slot i is placed i rows below topBoundary, so slot 3 sits at the center holding
     * selectedIndex. Indexes are wrapped by one range length, e.g. selectedIndex 1 of 10 values
     * gives slot 0 index 8.
     */
    protected void layoutItems(){
        for (int i = 0; i < items.length; i++) {
            Item item = new Item(selectedIndex - 3 + i, topBoundary + itemHeight * i);
            if(item.index > values.length-1){
                item.index = item.index - values.length;
            }else if(item.index < 0){
                item.index = item.index + values.length;
            }
            items[i] = item;
        }
    }


    /**
     * Last masked action, read by onDraw. It starts as cancel, so no snap runs before the first
     * touch.
     */
    protected int touchAction = MotionEvent.ACTION_CANCEL;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view does not consume touches.
        if (!isEnabled()) {
            return false;
        }

        if (null == velocityTracker) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        touchAction = MotionEventCompat.getActionMasked(event);
        switch (touchAction) {
            case MotionEvent.ACTION_DOWN:
                // Stops parent scroll containers from taking over the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = (int) event.getY();
                // Touching during a fling or snap stops it where it is.
                if (!flingScroller.isFinished() || !snapScroller.isFinished()) {
                    flingScroller.forceFinished(true);
                    snapScroller.forceFinished(true);
                    // 空闲
                    dispatchScrollState(0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                currentY = (int) event.getY();
                deltaY = currentY - lastY;
                // Until the movement exceeds touchSlop the event is left unconsumed; once dragging
                // starts, every move applies.
                if (!isDragging && Math.abs(deltaY) < touchSlop) {
                    return false;
                }
                isDragging = true;

                // The slop is taken off each large step, e.g. touchSlop 16 and a 20 px move shift
                // the rows 4 px.
                if (deltaY > touchSlop) {
                    deltaY -= touchSlop;
                } else if (deltaY < -touchSlop) {
                    deltaY += touchSlop;
                }

                lastY = currentY;
                moveItems(deltaY);
                // 手指拖动
                dispatchScrollState(1);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                VelocityTracker velocityTracker = this.velocityTracker;
                // Velocity in px per second, capped at maxFlingVelocity.
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int initialVelocity = (int) this.velocityTracker.getYVelocity();

                if (Math.abs(initialVelocity) > minFlingVelocity) {
                    fling(initialVelocity);
                    // 惯性滑动
                    dispatchScrollState(2);
                } else {
                    snapToNearestItem();
                    invalidate();
                }

                // The tracker is released at lift and obtained again on the next event.
                this.velocityTracker.recycle();
                this.velocityTracker = null;
                break;
        }
        return true;
    }

    /**
     * Called by the framework while drawing after an invalidate. The fling scroller takes
     * priority; only after it finishes does the snap scroller drive the rows. Idle is reported as
     * soon as the fling ends, and dispatchScrollState drops repeats.
     */
    @Override
    public void computeScroll() {
        Scroller scroller = flingScroller;
        if (scroller.isFinished()) {
            // 惯性滑动的 flingScroller 已完成，表明已无惯性滑动，状态更改为空闲
            dispatchScrollState(0);
            scroller = snapScroller;
            if (scroller.isFinished()) {
                return;
            }
        }
        scroller.computeScrollOffset();
        currentY = scroller.getCurrY();

        deltaY = currentY - lastY;
        moveItems(deltaY);
        invalidate();

        lastY = currentY;
    }

    //真正会值变化的在这了啦
    protected void moveItems(int delta){
        // Shifts every slot by delta px, then recycles and selects. A slot more than one row past
        // bottomBoundary jumps up rowNumber + 2 rows and its index drops by as many, wrapped into
        // values. E.g. rowNumber 5 and itemHeight 40 move it 280 px, and index 2 of 10 goes to -5,
        // then 5.
        for (int i = 0; i < items.length; i++) {
            items[i].offset += delta;
            //下面是取模处理越界
            if (items[i].offset >= bottomBoundary + itemHeight) {
                items[i].offset -= (rowNumber + 2) * itemHeight;
                items[i].index -= rowNumber + 2;

                while (items[i].index < 0) {
                    items[i].index += values.length;
                }
            }
            if (items[i].offset <= topBoundary - itemHeight) {
                items[i].offset += (rowNumber + 2) * itemHeight;
                items[i].index += rowNumber + 2;

                while (items[i].index > values.length - 1) {
                    items[i].index -= values.length;
                }
            }
            // A slot within a quarter row of the center becomes the selection, e.g. under 10 px
            // for itemHeight 40; listeners are told only when the number changes.
            if (Math.abs(items[i].offset - viewHeight / 2) < itemHeight / 4) {
                // Math.min keeps selectedIndex inside values.
                selectedIndex = Math.min(items[i].index, values.length - 1);
                int old = currentNumber;

                if (selectedIndex >= 0) {
                    currentNumber = values[selectedIndex];
                }

                if (old != currentNumber) {
                    if (null != valueChangedListener) {
                        valueChangedListener.onValueChanged(this, old, currentNumber);
                    }
                    // The settle callback also depends on the sound-effects flag mirrored by
                    // setSoundEffectsEnabled.
                    if (settleListener != null && soundEffectsEnabled) {
                        settleListener.onSettle();
                    }
                }
            }
        }
    }

    /**
     * Maps a fling onto the range 0 to ten times normalTextSize. A downward fling starts at 0 and
     * an upward one at the top, and lastY matches that start so computeScroll measures from it.
     * E.g. a 96 px text size bounds one fling at 960 px of travel.
     */
    private void fling(int initialVelocity) {
        if (initialVelocity > 0) {
            int i = (int) (normalTextSize * 10);
            lastY = 0;
            // 这里的offset设置成10倍normalTextSize
            flingScroller.fling(0, 0, 0, initialVelocity, 0, 0, 0, i);
        } else if (initialVelocity < 0) {
            int i = (int) (normalTextSize * 10);
            lastY = i;
            flingScroller.fling(0, i, 0, initialVelocity, 0, 0, 0, i);
        }
        invalidate();
    }

    /**
     * Setters re-clamp through updateRange. A negative value throws IllegalArgumentException, and
     * e.g. setCurrentNumber(99) on 0..50 gives 50. layoutItems then rebuilds the slots; before the
     * first measure the row height is 0, and onMeasure lays them out again.
     */
    public BaseNumberPicker setStartNumber(int startNumber) {
        this.startNumber = startNumber;
        updateRange();
        layoutItems();
        invalidate();
        return this;
    }

    public BaseNumberPicker setEndNumber(int endNumber) {
        this.endNumber = endNumber;
        updateRange();
        layoutItems();
        invalidate();
        return this;
    }

    public BaseNumberPicker setCurrentNumber(int currentNumber) {
        this.currentNumber = currentNumber;
        updateRange();
        layoutItems();
        invalidate();
        return this;
    }

    public int getCurrentNumber() {
        return currentNumber;
    }

    public int getStartNumber() {
        return startNumber;
    }

    public int getEndNumber() {
        return endNumber;
    }

    /**
     * Told when a drag or fling settles on another number; setCurrentNumber does not tell it.
     */
    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.valueChangedListener = listener;
    }

    public OnValueChangedListener getOnValueChangedListener() {
        return valueChangedListener;
    }

    public interface OnValueChangedListener {
        void onValueChanged(BaseNumberPicker picker, int oldVal, int newVal);
    }

    /**
     * Interface to listen for changes of the scroll state.
     */
    public interface OnScrollStateListener {
        /**
         * Callback invoked while the number picker scroll state has changed.
         *
         * @param picker      The view whose scroll state is being reported.
         * @param scrollState The new scroll state: 0 idle, 1 touch scroll, 2 fling.
         */
        void onScrollStateChanged(BaseNumberPicker picker, int scrollState);
    }

    /**
     * Last state reported: 0 idle, 1 dragging, 2 flinging. It starts idle, so an initial idle
     * report is dropped.
     */
    private int scrollState = 0;
    private OnScrollStateListener stateListener;

    /**
     * Notifies the listener only when the state differs from the last one sent.
     */
    private void dispatchScrollState(int state) {
        if (this.scrollState == state) {
            return;
        }
        this.scrollState = state;
        OnScrollStateListener listener = stateListener;
        if (listener != null) {
            listener.onScrollStateChanged(this, state);
        }
    }

    @Override
    public void setSoundEffectsEnabled(boolean soundEffectsEnabled) {
        super.setSoundEffectsEnabled(soundEffectsEnabled);
        // A copy is kept because moveItems reads the field to decide whether to call the settle
        // callback.
        this.soundEffectsEnabled = soundEffectsEnabled;
    }

    /**
     * A row slot: index points into values or displayTexts, and offset is the y of the row center
     * in px. moveItems changes both in place.
     */
    public class Item {
        public int index;
        public int offset;

        public Item(int index, int offset) {
            this.index = index;
            this.offset = offset;
        }
    }

    protected boolean soundEffectsEnabled = true;

    /**
     * Labels replace the numbers in onDraw and their count sets the length of values; the slots
     * are not re-laid out here.
     */
    public BaseNumberPicker setDisplayedValues(String[] viewTxtArr) {
        this.displayTexts = viewTxtArr;
        updateRange();
        invalidate();
        return this;
    }

    /**
     * Used with String.format on each number in onDraw when no labels are set, e.g. "%02d" shows 7
     * as 07, from the next draw on.
     */
    public void setNumberFormat(String format) {
        this.numberFormat = format;
    }
}
