package com.fx.hxq.ui.ask;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.ui.ask.bean.LibraryInfo;
import com.talrarel.helper.recycle.SRecycleMoreAdapter;
import com.talrarel.helper.utils.SUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * All question libraries sorted by the index letter of their names, with a letter header above the
 * first library of each letter. getScrollPosition gives the row a LetterView letter should scroll
 * to; a tap on a row goes to the item click listener set by the screen.
 */
public class AllLibrarySelectAdapter extends SRecycleMoreAdapter {
    private final Map<Long, String> letters = new HashMap<>();

    public AllLibrarySelectAdapter(Context context) {
        super(context);
    }

    /**
     * Sorts the libraries by letter ("#" last) and hands them to the list.
     */
    public void setLibraries(List<LibraryInfo> infos) {
        List<LibraryInfo> sorted = new ArrayList<>();
        letters.clear();
        if (infos != null) {
            for (LibraryInfo info : infos) {
                letters.put(info.getId(), getLetter(info.getRepositoryName()));
                sorted.add(info);
            }
        }
        Collections.sort(sorted, new Comparator<LibraryInfo>() {
            @Override
            public int compare(LibraryInfo a, LibraryInfo b) {
                String la = letterOf(a);
                String lb = letterOf(b);
                if (!la.equals(lb)) {
                    if ("#".equals(la)) {
                        return 1;
                    }
                    if ("#".equals(lb)) {
                        return -1;
                    }
                    return la.compareTo(lb);
                }
                return 0;
            }
        });
        notifyDataChanged(sorted);
    }

    /**
     * Position of the first library filed under character; a letter with no library gives the
     * first library of a later letter, or the last row when none follows.
     */
    public int getScrollPosition(String character) {
        int count = items.size();
        for (int i = 0; i < count; i++) {
            String letter = letterOf((LibraryInfo) items.get(i));
            if (letter.equals(character) || (!"#".equals(character) && ("#".equals(letter) || letter.compareTo(character) > 0))) {
                return i + getHeaderCount();
            }
        }
        return count > 0 ? count - 1 + getHeaderCount() : 0;
    }

    private String letterOf(LibraryInfo info) {
        String letter = letters.get(info.getId());
        if (letter == null) {
            letter = getLetter(info.getRepositoryName());
            letters.put(info.getId(), letter);
        }
        return letter;
    }

    /**
     * Upper-case first letter of the name: Latin letters as they are, Chinese characters by their
     * pinyin; anything else files under "#".
     */
    static String getLetter(String name) {
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        String first = name.substring(0, 1);
        if (Build.VERSION.SDK_INT >= 29 && !first.matches("[A-Za-z]")) {
            try {
                first = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII").transliterate(first);
            } catch (Throwable e) {
                return "#";
            }
        }
        if (first.length() > 0) {
            String letter = first.substring(0, 1).toUpperCase(Locale.ENGLISH);
            if (letter.matches("[A-Z]")) {
                return letter;
            }
        }
        return "#";
    }

    @Override
    public RecyclerView.ViewHolder setContentView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_library_select, parent, false);
        return new TabViewHolder(view);
    }

    @Override
    public void bindContentView(RecyclerView.ViewHolder holder, final int position) {
        TabViewHolder hd = (TabViewHolder) holder;
        LibraryInfo info = (LibraryInfo) items.get(position);
        String letter = letterOf(info);
        // The header shows only above the first library of its letter.
        boolean first = position == 0 || !letter.equals(letterOf((LibraryInfo) items.get(position - 1)));
        hd.tvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
        hd.tvLetter.setText(letter);
        SUtils.setNotEmptText(hd.tvName, info.getRepositoryName());
        SUtils.setPicWithHolder(hd.ivIcon, info.getRepositoryImg(), R.drawable.default_icon_triangle);
    }

    private class TabViewHolder extends RecyclerView.ViewHolder {
        private TextView tvLetter;
        private ImageView ivIcon;
        private TextView tvName;
        private LinearLayout llParent;

        public TabViewHolder(View itemView) {
            super(itemView);
            tvLetter = (TextView) itemView.findViewById(R.id.tv_letter);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_nav);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent);
        }
    }
}
