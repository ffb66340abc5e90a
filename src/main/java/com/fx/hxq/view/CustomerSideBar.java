/*
 * Vertical letter index bar. init sorts the supplied items by letter with the default-locale
 * Collator, optionally puts a "&" entry first, and loads the text size and colour. onDraw spaces
 * the letters evenly down the bar, drawing items flagged isOnShow larger and fully opaque and the
 * rest faded. setIndex sets those flags from a visible range. onTouchEvent turns the touch y
 * position into an item index, changes the background and sets the static isSlideBarTouch flag
 * from touch down until up or cancel.
 */
package com.fx.hxq.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.ask.AllLibrarySelectAdapter;
import com.talrarel.helper.view.NRecycleView;

import java.text.Collator;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CustomerSideBar extends View {

    /**
     * The caller's list itself: init sorts it in place and may insert at index 0, and setIndex
     * rewrites the flags of its items.
     */
    private List<SideBarItem> items;

    /**
     * Static, so one value is shared by every instance.
     */
    public static boolean isSlideBarTouch;

    private TextView mDialogText;

    private SectionIndexer sectionIndexter = null;

    /**
     * Nonzero means a "&" entry is put first and every letter is drawn one slot higher.
     */
    private int shouldAddRecent;

    private NRecycleView nvContainer;

    private int textSize = 0;

    private int count = 0;

    public CustomerSideBar(Context context) {
        super(context);
    }

    public CustomerSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomerSideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Needs a non-null list whose letters are all non-null, because the comparator trims each one.
     * Only index 0 is checked after sorting, so a "&" sorted to any other position gets a second
     * "&" inserted in front.
     */
    public void init(Context context, List<SideBarItem> objs, int shouldAddRecent) {
        this.items = objs;
        Collections.sort(this.items, getAllAppComparator());
        this.shouldAddRecent = shouldAddRecent;
        if (shouldAddRecent != 0) {
            if (objs.size() > 0) {
                if (!objs.get(0).getLetter().equals("&")) {
                    SideBarItem sideBarItem = new SideBarItem();

                    sideBarItem.setLetter("&");
                    objs.add(0, sideBarItem);
                }
            }
        }
        textSize = context.getResources().getDimensionPixelSize(R.dimen.size_15);
        // Overrides the grey set in the field initialiser.
        color = context.getResources().getColor(R.color.white);
    }

    /**
     * Each call builds a new comparator on the default-locale Collator, which compares the letters
     * with surrounding whitespace trimmed.
     */
    public static final Comparator<SideBarItem> getAllAppComparator() {
        final Collator collator = Collator.getInstance();
        final Comparator<SideBarItem> comparator = new Comparator<SideBarItem>() {
            public final int compare(SideBarItem a, SideBarItem b) {
                int result = collator.compare(a.getLetter().trim(), b.getLetter()
                        .trim());
                return result;
            }
        };
        return comparator;
    }

    public void setTextView(TextView view) {
        mDialogText = view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);
        final int i = (int) ev.getY();
        if (items != null && !items.isEmpty()) {
            // Each item gets an equal band of the measured height, using integer division. For
            // example, 600 px and 26 items gives 23 px bands, so y=300 maps to 13. A band is
            // never narrower than 1 px.
            final int k = i / Math.max(1, getMeasuredHeight() / items.size());

            // Clamped to 0 through size-1, so touches above or below the bar pick the first or
            // last item.
            int idx = k >= items.size() ? items.size() - 1
                    : ((k < 0) ? 0 : k);
            // 触摸
            if (ev.getAction() == MotionEvent.ACTION_DOWN
                    || ev.getAction() == MotionEvent.ACTION_MOVE) {
                setBackgroundResource(R.drawable.trans);
                isSlideBarTouch = true;

                // The event is still consumed without a section indexer, so the up/cancel of the
                // gesture arrives here.
                if (sectionIndexter == null) {
                    return true;
                }

                if (idx < items.size()) {
                }

            }
            // 触摸结束
            if (ev.getAction() == MotionEvent.ACTION_UP
                    || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                // Clears the background set on touch down, ending the pressed look.
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                isSlideBarTouch = false;
                if (adapter != null) {
                }

            }
            // The whole gesture is consumed whenever items exist; with no items, false lets the
            // touch go to other views.
            return true;
        }
        return false;
    }

    private int color = 0xff858c94;

    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTextAlign(Paint.Align.CENTER);
        float widthCenter = getMeasuredWidth() / 2;
        if (items != null && items.size() > 0) {
            // One slot per item plus one spare slot. For example, 27 items on 560 px give slots of
            // 20 px, so baselines run from 20 to 540 px. With a "&" entry they run 0 to 520
            // instead, and baseline 0 leaves the "&" above the top edge.
            float height = getMeasuredHeight()
                    / (items.size() + 1.0f);

            /** 重点 **/
            // /items.size() 平均取分数
            // +1是为了 使最后一个字母不在最底端显示
            // 如果是有历史数据的话，&永远不会显示
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isOnShow) {
                    paint.setAlpha(255);
                    paint.setColor(getContext().getResources().getColor(R.color.white));
                    paint.setTextSize(textSize + 3);
                } else {
                    paint.setTextSize(textSize);
                    paint.setColor(getContext().getResources().getColor(R.color.white));
                    paint.setAlpha(100);
                }
                if (shouldAddRecent != 0) {
                    canvas.drawText(items.get(i).getLetter(), widthCenter, i
                            * height, paint);
                } else {
                    canvas.drawText(items.get(i).getLetter(), widthCenter, (i + 1)
                            * height, paint);
                }
            }
        }
        // Schedules another draw straight away, so flag changes from setIndex appear without a
        // separate invalidate call.
        invalidate();
        super.onDraw(canvas);
    }

    private int firstVisibleItem;

    /**
     * Clears every flag, then marks the visible range starting one item earlier when
     * firstVisibleItem is above 1. For example, first 5 with count 3 marks items 4, 5 and 6. An
     * index past the end throws, which the empty catch swallows, leaving the flags cleared.
     */
    public void setIndex(int firstVisibleItem, int visibleItemCount) {
        this.firstVisibleItem = firstVisibleItem;
        try {
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setOnShow(false);
                }
                // 0 and 1 stay as they are, and 2 becomes 1, so index 0 is only reached with 0.
                if (firstVisibleItem > 1) {
                    firstVisibleItem--;
                }
                items.get(firstVisibleItem).setOnShow(true);
                if (visibleItemCount != 0) {
                    for (int i = 0; i < visibleItemCount; i++) {
                        if (firstVisibleItem + i < items.size()) {
                            items.get(firstVisibleItem + i).setOnShow(true);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }


    }

    /**
     * Inner (non-static) class, so creating one needs a CustomerSideBar instance.
     */
    public class SideBarItem {
        private String letter;
        private boolean isOnShow;

        public SideBarItem() {
        }

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public boolean isOnShow() {
            return isOnShow;
        }

        public void setOnShow(boolean isOnShow) {
            this.isOnShow = isOnShow;
        }

        public SideBarItem(String letter, boolean isOnShow) {
            this.letter = letter;
            this.isOnShow = isOnShow;
        }
    }

    /**
     * Stored by setAdapter and only null-checked when a touch ends.
     */
    private AllLibrarySelectAdapter adapter;

    public void setAdapter(AllLibrarySelectAdapter cb) {
        this.adapter = cb;
    }


}
