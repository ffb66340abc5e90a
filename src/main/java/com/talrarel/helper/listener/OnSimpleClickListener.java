package com.talrarel.helper.listener;

/**
 * Click callback that only carries the position (or index) of what was clicked.
 */
public interface OnSimpleClickListener {
    void onClick(int position);
}
