package com.talrarel.helper.listener;

/**
 * Click callback that hands back the object behind the click (an item, a result bean...).
 */
public interface OnReturnObjectClickListener {
    void onClick(Object object);
}
