// Stand-in for the RongIM chat SDK (io.rong, not served by any registry); see io.rong.imkit.RongIM.
// The input bar of the conversation screen: a text box, an emoticon button that shows the first
// emoticon tab of the registered modules under it, and a send button. Each registered module is
// attached to it when it is made.
package io.rong.imkit;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.rong.imkit.emoticon.IEmoticonTab;

import java.util.List;

public class RongExtension extends LinearLayout {

    private final EditText inputEditText;
    private View emoticonPager;

    public RongExtension(Context context, View.OnClickListener onSend) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        inputEditText = new EditText(context);
        bar.addView(inputEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button emoticon = new Button(context);
        emoticon.setText("\u263A");
        emoticon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleEmoticons();
            }
        });
        bar.addView(emoticon);
        Button send = new Button(context);
        send.setText("\u53D1\u9001");
        send.setOnClickListener(onSend);
        bar.addView(send);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            module.onAttachedToExtension(this);
        }
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    private void toggleEmoticons() {
        if (emoticonPager != null) {
            removeView(emoticonPager);
            emoticonPager = null;
            return;
        }
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IEmoticonTab> tabs = module.getEmoticonTabs();
            if (tabs != null && !tabs.isEmpty()) {
                emoticonPager = tabs.get(0).obtainTabPager(getContext());
                tabs.get(0).onTableSelected(0);
                addView(emoticonPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return;
            }
        }
    }
}
