/*
 * Plays the lucky draw and its prize-record screens against the test server as a logged-in user,
 * checking the activity id and record id carried by each request. A goods prize, or a record
 * without an address, leads to the default address being fetched and shown in
 * ReceiverAddressActivity. The test plays that screen's result back with receiveResult and checks
 * the add-address request and the save toast that follow. The wheel is triggered with a raw touch
 * pair at its centre, sent by tap.
 */
package com.fx.hxq.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.fx.hxq.R;
import com.fx.hxq.shop.ShopJobTest;
import com.fx.hxq.ui.mine.ReceiverAddressActivity;
import com.fx.hxq.ui.mine.bean.AddressInfo;
import com.fx.hxq.ui.mine.dialog.DrawWinDialog;
import com.fx.hxq.ui.mine.recharge.DrawActivity;
import com.fx.hxq.ui.mine.recharge.DrawWinRecordActivity;
import com.fx.hxq.ui.mine.recharge.ReceivingInfoActivity;
import com.fx.hxq.view.DrawView;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.view.SRecycleView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The lucky draw, its prize records and the delivery address of a prize. */
public class DrawTest extends ShopJobTest {

    @Test
    public void drawWinsPrizeAndSavesItsAddress() throws Exception {
        login();
        DrawActivity draw = start(DrawActivity.class);
        // Two draws are left before the spin; one is used, so the count must read 1 after the win.
        waitForText(draw, "剩余抽奖次数2");
        assertEquals("Spring draw", draw.getTitle().toString());
        assertEquals("7", request("chargeLottery/winnerRecord/roll").params.get("activityId"));

        DrawView wheel = draw.findViewById(R.id.dv_draw);
        // The tap waits for layout because it aims at half the wheel's width and height; at zero
        // size it would land on 0,0.
        waitFor(() -> wheel.getWidth() > 0);
        tap(wheel);
        assertEquals("7", request("chargeLottery/start").params.get("activityId"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof DrawWinDialog);
        Dialog win = latestDialog();
        assertTrue(screenText(draw).contains("剩余抽奖次数1"));
        // Closing the win dialog is the step after which the goods prize asks for an address.
        click(win.findViewById(R.id.v_close));

        // A goods prize asks for the delivery address: the default one is shown to confirm.
        request("user/address/getDefaulted");
        waitFor(() -> shadowOf(draw).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(draw).getNextStartedActivity();
        assertEquals(ReceiverAddressActivity.class.getName(), confirm.getComponent().getClassName());
        AddressInfo address = (AddressInfo) confirm.getSerializableExtra(JumpTo.TYPE_OBJECT);
        // The confirm screen's result is played back under the key "k_a", carrying the same
        // address object the screen was started with.
        shadowOf(draw).receiveResult(confirm, Activity.RESULT_OK, new Intent().putExtra("k_a", address));
        Map<String, String> sent = request("chargeWinnerRecord/address/add").params;
        // 501 is the prize record id; the address and phone number come from the default address
        // the server returned.
        assertEquals("501", sent.get("id"));
        assertEquals("Beijing Haidian 1 Garden Rd", sent.get("address"));
        assertEquals("13800000001", sent.get("tel"));
        waitFor(() -> "保存成功".equals(lastToast()));
    }

    @Test
    public void winRecordsListAndSetMissingAddress() throws Exception {
        login();
        DrawWinRecordActivity records = start(DrawWinRecordActivity.class, 7L);
        waitForText(records, "Mug");
        // The title counts the records, 2 in the test data.
        assertEquals("中奖记录(2)", records.getTitle().toString());
        assertTrue(screenText(records).contains("Hoodie"));
        assertEquals("7", server.last("chargeLottery/winnerRecord/list").params.get("activityId"));
        // SRecycleView wraps the RecyclerView whose children are the rows on screen, in list
        // order.
        RecyclerView list = ((SRecycleView) records.findViewById(R.id.sv_container)).getRefreshViewForTypeRecycleView();

        // A record with an address only shows it.
        click(list.getChildAt(1).findViewById(R.id.btn_address));
        // Row 1 already has an address, so its button opens ReceivingInfoActivity, and the confirm
        // button there only closes that screen.
        Intent shown = shadowOf(records).getNextStartedActivity();
        assertEquals(ReceivingInfoActivity.class.getName(), shown.getComponent().getClassName());
        ReceivingInfoActivity info = launchFrom(shown);
        assertTrue(screenText(info).contains("Beijing 1 Garden Rd"));
        click(info.findViewById(R.id.btn_confirm));
        assertTrue(info.isFinishing());

        // A record without one gets the default address, confirmed and saved on that record.
        click(list.getChildAt(0).findViewById(R.id.btn_address));
        // Row 0 has none, so the flow matches the one after a draw, and the save is tied to record
        // 501.
        request("user/address/getDefaulted");
        waitFor(() -> shadowOf(records).peekNextStartedActivity() != null);
        Intent confirm = shadowOf(records).getNextStartedActivity();
        assertEquals(ReceiverAddressActivity.class.getName(), confirm.getComponent().getClassName());
        shadowOf(records).receiveResult(confirm, Activity.RESULT_OK,
                new Intent().putExtra("k_a", confirm.getSerializableExtra(JumpTo.TYPE_OBJECT)));
        assertEquals("501", request("chargeWinnerRecord/address/add").params.get("id"));
        waitFor(() -> "保存成功".equals(lastToast()));
    }

    private ReceivingInfoActivity launchFrom(Intent intent) {
        return Robolectric.buildActivity(ReceivingInfoActivity.class, intent).setup().get();
    }

    /** Presses and releases the wheel's centre button. */
    private static void tap(View view) {
        // Coordinates relative to the view: a wheel 600 by 600 pixels is pressed at 300,300.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows the down 50 ms later at the same point.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
