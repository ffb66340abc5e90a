// Stand-in for the RongIM chat SDK (io.rong, not served by any registry); see io.rong.imkit.RongIM.
// The rows of the conversation screen, one TextView a message: a received message shows its
// sender's name (or id) before the text, a sent one is aligned to the end.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter {

    private final Context context;
    private final List<UIMessage> messages = new ArrayList<>();

    public MessageListAdapter(Context context) {
        this.context = context;
    }

    public void setMessages(List<UIMessage> list) {
        messages.clear();
        messages.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return messages.get(position).getMessage().getMessageId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            TextView textView = new TextView(context);
            textView.setPadding(padding, padding, padding, padding);
            view = textView;
        }
        bindView(view, position, getItem(position));
        return view;
    }

    /**
     * A message that is not a text message gets a null text here, so a received one shows as
     * "name: null" and a sent one shows empty, whereas the real adapter draws each content type
     * through its provider.
     */
    protected void bindView(View v, int position, UIMessage data) {
        TextView textView = (TextView) v;
        Message message = data.getMessage();
        CharSequence text = data.getTextMessageContent();
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            textView.setGravity(Gravity.END);
            textView.setText(text);
        } else {
            UserInfo sender = RongUserInfoManager.getInstance().getUserInfo(message.getSenderUserId());
            String name = sender != null && sender.getName() != null ? sender.getName() : message.getSenderUserId();
            textView.setGravity(Gravity.START);
            textView.setText(name + ": " + text);
        }
    }
}
