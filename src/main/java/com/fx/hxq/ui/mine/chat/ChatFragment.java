package com.fx.hxq.ui.mine.chat;

import android.content.Context;
import android.view.View;

import com.talrarel.helper.utils.STextUtils;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.message.TextMessage;

/**
 * 会话界面，过滤过空文本
 */
public class ChatFragment extends ConversationFragment {

    /**
     * Rows whose message is null or is a text message with no text are hidden, so empty messages take no space in the
     * list.
     */
    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context) {
            @Override
            protected void bindView(View v, int position, UIMessage data) {
                if (data != null && !(data.getContent() instanceof TextMessage && STextUtils.isEmpty(((TextMessage) data.getContent()).getContent()))) {
                    // Visibility is reset here because row views are reused, and a row hidden
                    // earlier would otherwise stay gone.
                    v.setVisibility(View.VISIBLE);
                    super.bindView(v, position, data);
                } else {
                    v.setVisibility(View.GONE);
                }
            }
        };
    }
}
