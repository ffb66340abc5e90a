/*
 * Debounces clicks on one view: touch-down plays a 0.9 scale animation, the first click calls the
 * listener, and later clicks are dropped until a flag set on each click is cleared 300 ms later.
 * The touch and click listeners share the isOnClick flag, which a cancelled gesture also clears.
 * Call withView before onClick, since onClick registers on the stored view.
 */
package com.fx.hxq.common.util;

import android.view.MotionEvent;
import android.view.View;

import com.fx.hxq.common.listener.SViewCLickListener;
import com.talrarel.helper.utils.SAnimUtils;

public class ClickUtils {
    SViewCLickListener listener;
    View view;
    public ClickUtils withView(View view) {
        this.view = view;
        isOnClick = false;
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        SAnimUtils.scale(view, 0.9f, true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        isOnClick = false;
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the view still goes on to report
                // the click.
                return false;
            }
        });
        return this;
    }

    /**
     * Calling this before withView throws a NullPointerException, because view is still null.
     */
    public void onClick(final SViewCLickListener listener) {

        this.listener = listener;
        view.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if(!isOnClick){
                                            listener.click(v);
                                        }

                                        // ignore further clicks for 300 ms
                                        isOnClick = true;

                                        view.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                isOnClick= false;
                                            }
                                        }, 300);
                                    }
                                }
        );
    }

    boolean isOnClick;

}
