// Stand-in for the RongIM chat SDK (io.rong, not served by any registry); see io.rong.imkit.RongIM.
// The conversation screen: the messages of the conversation its activity's URI names
// (rong://<package>/conversation/<type>?targetId=..), in a list, and the input bar, whose send
// button sends the typed text into the conversation. Tapping a message goes to the
// ConversationBehaviorListener.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

public class ConversationFragment extends Fragment {

    private Conversation.ConversationType conversationType;
    private String targetId;
    private MessageListAdapter adapter;
    private RongExtension extension;
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        readConversation();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(context);
        adapter = onResolveAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                if (listener != null) {
                    // The boolean returned by onMessageClick is dropped, whereas the real SDK
                    // treats false as a request to run its own default handling of the click.
                    listener.onMessageClick(context, view, adapter.getItem(position).getMessage());
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                RongIM.ConversationBehaviorListener listener = RongIM.getConversationBehaviorListener();
                return listener != null && listener.onMessageLongClick(context, view, adapter.getItem(position).getMessage());
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        extension = new RongExtension(context, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        root.addView(extension, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.addMessageObserver(refresh);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIM.removeMessageObserver(refresh);
    }

    private void readConversation() {
        Uri uri = getActivity() == null ? null : getActivity().getIntent().getData();
        if (uri == null) {
            return;
        }
        targetId = uri.getQueryParameter("targetId");
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (type.getName().equals(uri.getLastPathSegment())) {
                conversationType = type;
            }
        }
    }

    private void refresh() {
        if (adapter == null || conversationType == null) {
            return;
        }
        List<UIMessage> list = new ArrayList<>();
        for (Message message : RongIM.getMessages(conversationType, targetId)) {
            list.add(UIMessage.obtain(message));
        }
        adapter.setMessages(list);
    }

    private void sendText() {
        String text = extension.getInputEditText().getText().toString();
        if (conversationType == null || TextUtils.isEmpty(text.trim())) {
            return;
        }
        extension.getInputEditText().setText("");
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)),
                null, null, null);
    }
}
