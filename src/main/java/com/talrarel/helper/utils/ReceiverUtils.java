package com.talrarel.helper.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Registers one BroadcastReceiver for a set of actions and reports each broadcast with the index
 * of its action in the order given to setActionsAndRegister.
 */
public class ReceiverUtils {

    public interface ReceiverListener {
        /**
         * @param index position of the broadcast's action in the registered actions
         */
        void doSomething(int index, Intent intent);
    }

    private final Context context;
    private String[] actions;
    private ReceiverListener listener;
    private BroadcastReceiver receiver;

    public ReceiverUtils(Context context) {
        this.context = context;
    }

    public void setOnReceiverListener(ReceiverListener listener) {
        this.listener = listener;
    }

    /** Registers for the actions, replacing an earlier registration of this instance. */
    public void setActionsAndRegister(String... actions) {
        unRegisterReceiver();
        this.actions = actions;
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (listener == null || intent == null || ReceiverUtils.this.actions == null) {
                    return;
                }
                String action = intent.getAction();
                for (int i = 0; i < ReceiverUtils.this.actions.length; i++) {
                    if (ReceiverUtils.this.actions[i].equals(action)) {
                        listener.doSomething(i, intent);
                        return;
                    }
                }
            }
        };
        if (Build.VERSION.SDK_INT >= 33) {
            // from Android 13 a dynamic receiver must say whether other apps may reach it
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void unRegisterReceiver() {
        if (receiver != null) {
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // already unregistered
            }
            receiver = null;
        }
    }
}
