/*
 * Registers one receiver for a list of actions and turns each matching intent into a callback
 * carrying that action's index. register calls unregister first, so an owner holds at most one
 * receiver; unregister must come before the owner is gone.
 */
package com.fx.hxq.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * The receiver behind initBroadcast: it listens for the given actions and reports each intent with
 * the position of its action in the list.
 */
class BaseBroadcast {
    interface Callback {
        void onReceive(int actionIndex, Intent intent);
    }

    private Context context;
    private BroadcastReceiver receiver;

    /**
     * Replaces any earlier registration of this owner.
     */
    void register(Context context, final String[] actions, final Callback callback) {
        unregister();
        if (actions == null || actions.length == 0) {
            return;
        }
        // Falls back to the given context when there is no application context; unregister later
        // uses this stored context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        IntentFilter filter = new IntentFilter();
        for (String action : actions) {
            filter.addAction(action);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                String action = intent.getAction();
                // The index follows array order: with actions {"A","B","A"}, an "A" intent reports
                // 0. Unknown actions are dropped.
                for (int i = 0; i < actions.length; i++) {
                    if (actions[i].equals(action)) {
                        callback.onReceive(i, intent);
                        return;
                    }
                }
            }
        };
        // From API 33 a runtime receiver must declare its export state; RECEIVER_NOT_EXPORTED
        // leaves it only broadcasts from this app.
        if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(receiver, filter);
        }
    }

    void unregister() {
        if (receiver != null) {
            // Unregistering a receiver that is not registered throws, so a repeated call is
            // harmless.
            try {
                context.unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // already gone
            }
            receiver = null;
        }
    }
}
