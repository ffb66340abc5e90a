/*
 * Lists all circles ordered by an index letter taken from pingyinIndex, with "#" for anything that
 * is not A–Z. notifyDataChanged sorts a copy before handing it to the base adapter, and
 * bindContentView relies on that order to show a letter heading only above the first circle of
 * each letter. getScrollPosition uses the same order to find the first row at or after a letter,
 * and adds the header count to turn it into an adapter position. The circle whose xUserId matches
 * the id given to the constructor is marked with a check.
 */
package com.fx.hxq.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.SUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * All circles sorted by the index letter the server gives them (pingyinIndex), with the letter
 * above the first circle of each letter and a check on the circle chosen before. The screen's
 * LetterView scrolls to getScrollPosition(letter); a tap goes to the item click listener.
 */
public class AllGroupSelectAdapter extends SRecycleMoreAdapter {

    /**
     * Zero means nothing is selected, because bindContentView never checks a row when this is 0.
     */
    private long mSelectedId;

    public AllGroupSelectAdapter(Context context, long selectedId) {
        super(context);
        mSelectedId = selectedId;
    }

    /**
     * Sorts the circles by letter ("#" last) before showing them.
     */
    @Override
    public void notifyDataChanged(List<?> list) {
        // Sorting happens on a new list, so the caller's list keeps its order. A null list becomes
        // an empty one.
        List<Object> sorted = new ArrayList<>();
        if (list != null) {
            sorted.addAll(list);
        }
        // Every element is cast to GroupInfo, so any other type throws here. Collections.sort is
        // stable, so circles with the same letter keep the server's order.
        Collections.sort(sorted, new Comparator<Object>() {
            @Override
            public int compare(Object a, Object b) {
                String la = letterOf((GroupInfo) a);
                String lb = letterOf((GroupInfo) b);
                // "#" sorts after every letter, and two "#" circles compare equal through
                // compareTo below.
                if ("#".equals(la) && !"#".equals(lb)) {
                    return 1;
                }
                if ("#".equals(lb) && !"#".equals(la)) {
                    return -1;
                }
                // Both strings are single letters A–Z here, so compareTo gives alphabetical order.
                return la.compareTo(lb);
            }
        });
        super.notifyDataChanged(sorted);
    }

    /**
     * Row of the first circle filed under character, or of the first circle of a later letter;
     * the last row when none follows.
     */
    public int getScrollPosition(String character) {
        // Items are expected in the sorted order, since the loop stops at the first row that is
        // not before the letter.
        int count = items == null ? 0 : items.size();
        for (int i = 0; i < count; i++) {
            String letter = letterOf((GroupInfo) items.get(i));
            // A row matches if its letter equals the one asked for, or, for a letter other than
            // "#", if it is "#" or a later letter. With rows A, A, C, # and "B", rows 0 and 1 fail
            // and row 2 (C) is returned. "#" only matches "#" rows.
            if (letter.equals(character) || (!"#".equals(character) && ("#".equals(letter) || letter.compareTo(character) > 0))) {
                return i + getHeaderCount();
            }
        }
        // With no row at or after the letter (for example "#" with no "#" circles), this returns
        // the last row. It returns 0 for an empty list.
        return count > 0 ? count - 1 + getHeaderCount() : 0;
    }

    private static String letterOf(GroupInfo info) {
        String index = info.getPingyinIndex();
        if (!TextUtils.isEmpty(index)) {
            // Locale.ENGLISH keeps the upper-casing from following the device's locale rules. Only
            // the first character counts.
            String letter = index.substring(0, 1).toUpperCase(Locale.ENGLISH);
            // Digits, symbols and characters outside A–Z all fall through to "#", and so does an
            // empty or null index.
            if (letter.matches("[A-Z]")) {
                return letter;
            }
        }
        return "#";
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_group_select, parent, false));
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, int position) {
        Holder hd = (Holder) holder;
        GroupInfo info = (GroupInfo) items.get(position);
        String letter = letterOf(info);
        // The position == 0 check comes first, which prevents reading index -1. After that, a
        // letter heading shows only where the letter changes from the row above.
        boolean showLetter = position == 0 || !letter.equals(letterOf((GroupInfo) items.get(position - 1)));
        hd.tvLetter.setVisibility(showLetter ? View.VISIBLE : View.GONE);
        hd.tvLetter.setText(letter);
        SUtils.setPicWithHolder(hd.ivAvatar, info.getHeadImg(), R.drawable.morentouxiang);
        SUtils.setNotEmptText(hd.tvName, info.getxRealname());
        // INVISIBLE rather than GONE keeps the check's space, so names line up whether or not a
        // row is checked.
        hd.ivCheck.setVisibility(info.getxUserId() == mSelectedId && mSelectedId != 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private static class Holder extends RecyclerView.ViewHolder {
        TextView tvLetter, tvName;
        ImageView ivAvatar, ivCheck;

        Holder(View itemView) {
            super(itemView);
            tvLetter = (TextView) itemView.findViewById(R.id.tv_letter);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            ivAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
        }
    }
}
