/*
 * Runs the receiving-address screens for a logged-in user against server data in which Mia Chen is
 * the default address and Ann Li, id 42, is not. Screens opened for a result are built by hand
 * from the recorded intent, and their result intent is passed back through receiveResult. Each
 * test therefore follows the chain the app uses: list to editor, or prize address to list and
 * back. defaultMark finds a row's default label from its name, and address builds the AddressInfo
 * a prize screen opens with.
 */
package com.fx.hxq.mine.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.message.ScreenJob;
import com.fx.hxq.standin.StandInServer;
import com.fx.hxq.ui.mine.AddressEditActivity;
import com.fx.hxq.ui.mine.ReceiverAddressActivity;
import com.fx.hxq.ui.mine.ReceivingListActivity;
import com.fx.hxq.ui.mine.RegionSelectActivity;
import com.fx.hxq.ui.mine.bean.AddressInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/**
 * ReceivingListActivity (account settings' address list, or the picker of an order / a prize),
 * AddressEditActivity (add or edit, with its field checks) and ReceiverAddressActivity (the
 * address of a prize, changed through the list).
 */
public class AddressTest extends ScreenJob {

    /** The "default" mark of the row that shows the name. */
    private static TextView defaultMark(Activity activity, String name) {
        // The name must be on screen. Its view's ancestors are climbed to the first one holding
        // tv_default, which is that row.
        View row = findText(activity.getWindow().getDecorView(), name);
        while (row.findViewById(R.id.tv_default) == null) {
            row = (View) row.getParent();
        }
        return (TextView) row.findViewById(R.id.tv_default);
    }

    /**
     * Every address gets the same mobile, 13800000001, which the prize screen then shows.
     */
    private static AddressInfo address(long id, String name, String area, String street) {
        AddressInfo info = new AddressInfo();
        info.setId(id);
        info.setRealName(name);
        info.setMobile("13800000001");
        info.setArea(area);
        info.setAddress(street);
        return info;
    }

    @Test
    public void receivingListShowsAddressesAndChangesTheDefault() throws Exception {
        login();
        ReceivingListActivity list = start(ReceivingListActivity.class, 3);
        // see() waits until all these texts show. Area and street are shown joined by a space on
        // one line.
        see(list, "Ann Li", "13800000002", "Shanghai Xuhui 8 River St", "Mia Chen", "Beijing Haidian 1 Garden Rd");
        // The non-default row offers '设为默认', while the default row reads '默认地址'.
        assertEquals("设为默认", defaultMark(list, "Ann Li").getText().toString());
        assertEquals("默认地址", defaultMark(list, "Mia Chen").getText().toString());

        View mark = defaultMark(list, "Ann Li");
        // The click listener sits on an ancestor of the label, so the walk stops at the first view
        // that has one.
        while (!mark.hasOnClickListeners()) {
            mark = (View) mark.getParent();
        }
        mark.performClick();
        // 42 is Ann Li's id in the server data.
        assertEquals("42", request("user/address/editDefaulted").params.get("id"));
        waitFor(() -> "默认地址".contentEquals(defaultMark(list, "Ann Li").getText()));
        // Only one address is the default at a time, so Mia Chen's row turns back.
        assertEquals("设为默认", defaultMark(list, "Mia Chen").getText().toString());
    }

    @Test
    public void addingAnAddressChecksEachFieldThenListsIt() throws Exception {
        login();
        ReceivingListActivity list = start(ReceivingListActivity.class, 3);
        see(list, "Mia Chen");
        click(list, R.id.btn_add);
        ShadowActivity.IntentForResult add = shadowOf(list).getNextStartedActivityForResult();
        // The editor is built from the intent the list recorded, so it gets the same extras.
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, add.intent).setup().get();

        type(edit, R.id.et_name, "Wang");
        click(edit, R.id.btn_save);
        // Checks run in the order name, phone, region, street, and each save stops at the first
        // failing one. 'Wang' fails because the name must be 2 to 15 Chinese characters.
        assertEquals("请输入2-15个汉字", lastToast());
        type(edit, R.id.et_name, "王小明");
        type(edit, R.id.et_phone, "12345");
        click(edit, R.id.btn_save);
        assertEquals("请输入正确手机格式", lastToast());
        type(edit, R.id.et_phone, "13900000003");
        click(edit, R.id.btn_save);
        assertEquals("请选择地区", lastToast());

        // The area comes from the region picker.
        click(edit, R.id.et_area);
        ShadowActivity.IntentForResult region = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(RegionSelectActivity.class.getName(), region.intent.getComponent().getClassName());
        // The region string comes back under RegionSelectActivity.KEY_REGION and is sent unchanged
        // as area.
        shadowOf(edit).receiveResult(region.intent, Activity.RESULT_OK,
                new Intent().putExtra(RegionSelectActivity.KEY_REGION, "广东省 深圳市 南山区"));
        click(edit, R.id.btn_save);
        assertEquals("请输入具体地址", lastToast());
        // While any check fails, nothing is posted.
        assertTrue(server.last("user/address/add") == null);

        type(edit, R.id.et_address, "科技园1号");
        click(edit, R.id.btn_save);
        StandInServer.Request sent = request("user/address/add");
        assertEquals("王小明", sent.params.get("realName"));
        assertEquals("13900000003", sent.params.get("mobile"));
        assertEquals("广东省 深圳市 南山区", sent.params.get("area"));
        assertEquals("科技园1号", sent.params.get("address"));
        waitFor(edit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

        // The list receives the editor's own result intent, as the app would pass it on.
        shadowOf(list).receiveResult(add.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        see(list, "王小明", "广东省 深圳市 南山区 科技园1号", "Ann Li", "Mia Chen");
    }

    @Test
    public void editingAnAddressReplacesItsRow() throws Exception {
        login();
        ReceivingListActivity list = start(ReceivingListActivity.class, 3);
        see(list, "Ann Li");
        // tv_edit sits under the label's grandparent, which is Ann Li's row.
        TextView edit = (TextView) ((View) defaultMark(list, "Ann Li").getParent().getParent()).findViewById(R.id.tv_edit);
        edit.performClick();
        ShadowActivity.IntentForResult change = shadowOf(list).getNextStartedActivityForResult();
        AddressEditActivity editor = Robolectric.buildActivity(AddressEditActivity.class, change.intent).setup().get();
        assertEquals("Ann Li", ((TextView) editor.findViewById(R.id.et_name)).getText().toString());
        type(editor, R.id.et_name, "李安");
        type(editor, R.id.et_address, "9 River St");
        click(editor, R.id.btn_save);
        // An edit posts to user/address/edit with the existing id, not to add.
        assertEquals("42", request("user/address/edit").params.get("id"));
        waitFor(editor::isFinishing);

        shadowOf(list).receiveResult(change.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        // The area 'Shanghai Xuhui' is kept, and only the name and street change in the row.
        see(list, "李安", "Shanghai Xuhui 9 River St", "Mia Chen");
    }

    @Test
    public void prizeAddressIsChangedThroughTheList() throws Exception {
        login();
        // DrawActivity: commonResultJump(ReceiverAddressActivity, addressInfo, REQUEST_CODE_ADDRESS, 1)
        ReceiverAddressActivity receiver = start(ReceiverAddressActivity.class,
                address(41, "Mia Chen", "Beijing Haidian", "1 Garden Rd"), 1);
        see(receiver, "Mia Chen", "13800000001", "Beijing Haidian 1 Garden Rd");

        click(receiver, R.id.btn_edit);
        // The edit button opens the list as a picker, for a result.
        ShadowActivity.IntentForResult pick = shadowOf(receiver).getNextStartedActivityForResult();
        ReceivingListActivity list = Robolectric.buildActivity(ReceivingListActivity.class, pick.intent).setup().get();
        // In this mode, tapping a row finishes the list with that address as its result.
        clickText(list, "Ann Li");
        assertTrue(list.isFinishing());
        shadowOf(receiver).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        see(receiver, "Ann Li", "Shanghai Xuhui 8 River St");

        click(receiver, R.id.btn_confirm);
        assertTrue(receiver.isFinishing());
        AddressInfo chosen = (AddressInfo) shadowOf(receiver).getResultIntent().getSerializableExtra(ReceiverAddressActivity.KEY_ADDRESS);
        // Confirm returns the chosen address under KEY_ADDRESS. Id 42 shows it is Ann Li's, not
        // the 41 the screen opened with.
        assertEquals(42, chosen.getId());
    }
}
