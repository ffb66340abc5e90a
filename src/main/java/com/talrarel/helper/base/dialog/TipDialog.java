/*
 * Shows a question dialog whose text lives in fields until its views exist. The constructors store
 * the layout, listener and content; BaseCenterDialog inflates the layout on first show and calls
 * initView, which looks up the four text views, wires the buttons and runs refresh. Each setter
 * stores its value and calls refresh, which writes only to views already found, so values set
 * before show() are applied when initView runs and values set later show at once.
 */
package com.talrarel.helper.base.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrarel.helper.R;

/**
 * A question with a confirm and a cancel button (layout dialog_hxq, or the layout given). The
 * content may hold simple HTML (<br>, <font>). An empty title hides the title line. Confirm
 * calls onSure(), cancel calls onCancel(); both close the dialog first.
 */
public class TipDialog extends BaseCenterDialog {

    /** What the buttons of a TipDialog do. */
    public interface DialogAfterClickListener {
        void onSure();

        void onCancel();
    }

    /**
     * Returned by setContainerView, so it is fixed before the first show.
     */
    private final int layoutRes;
    private final DialogAfterClickListener listener;
    private String title;
    private String content;
    private String confirmTitle;
    private String cancelTitle;

    /**
     * Null until initView, and null afterwards for any id the layout lacks or that is not a
     * TextView; refresh and initView check each one.
     */
    private TextView tvTitle;
    private TextView tvContent;
    private TextView btnConfirm;
    private TextView btnCancel;

    public TipDialog(Context context, String content, DialogAfterClickListener listener) {
        this(context, R.layout.dialog_hxq, listener);
        // Assigned after the delegating constructor, which leaves content null.
        this.content = content;
    }

    /** A tip dialog with its own layout (looked up for tv_title, tv_content, btn_confirm, btn_cancel). */
    public TipDialog(Context context, int layoutRes, DialogAfterClickListener listener) {
        super(context);
        this.layoutRes = layoutRes;
        this.listener = listener;
    }

    public static TipDialog getInstance(Context context, String content, DialogAfterClickListener listener) {
        return new TipDialog(context, content, listener);
    }

    @Override
    public int setContainerView() {
        return layoutRes;
    }

    @Override
    public void initView(View view) {
        tvTitle = find(view, R.id.tv_title);
        tvContent = find(view, R.id.tv_content);
        btnConfirm = find(view, R.id.btn_confirm);
        btnCancel = find(view, R.id.btn_cancel);
        if (btnConfirm != null) {
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the listener runs, and with a null listener the
                    // button only closes it.
                    cancelDialog();
                    if (listener != null) {
                        listener.onSure();
                    }
                }
            });
        }
        if (btnCancel != null) {
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelDialog();
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
        }
        refresh();
    }

    private static TextView find(View root, int id) {
        View v = root.findViewById(id);
        // Returning null instead of casting lets a custom layout leave out any of the four views.
        return v instanceof TextView ? (TextView) v : null;
    }

    @SuppressWarnings("deprecation")
    private void refresh() {
        if (tvTitle != null) {
            // A null or empty title hides the line, so the layout's own title text never shows
            // unless a title is set.
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(Html.fromHtml(title));
            }
        }
        if (tvContent != null) {
            // Null content shows as empty text and is not passed to Html.fromHtml.
            tvContent.setText(content == null ? "" : Html.fromHtml(content));
        }
        if (btnConfirm != null) {
            // Label order: a set button title, else the text the layout already has, else the
            // default label.
            if (confirmTitle != null) {
                btnConfirm.setText(confirmTitle);
            } else if (TextUtils.isEmpty(btnConfirm.getText())) {
                btnConfirm.setText("确定");
            }
        }
        if (btnCancel != null) {
            if (cancelTitle != null) {
                btnCancel.setText(cancelTitle);
            } else if (TextUtils.isEmpty(btnCancel.getText())) {
                btnCancel.setText("取消");
            }
        }
    }

    public void setTitle(String title) {
        this.title = title;
        refresh();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Routes Dialog's own setTitle into the in-layout title line, so it gets the same HTML and
        // hiding rules; null hides the line.
        setTitle(title == null ? null : title.toString());
    }

    public void setContent(String content) {
        this.content = content;
        refresh();
    }

    public String getContent() {
        return content;
    }

    public void setConfirmButtonTitle(String confirmTitle) {
        this.confirmTitle = confirmTitle;
        refresh();
    }

    public void setCancelButtonTitle(String cancelTitle) {
        this.cancelTitle = cancelTitle;
        refresh();
    }
}
