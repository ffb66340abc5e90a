/*
 * Fills the invite form and taps the right-hand button, then checks what reaches the server. In
 * one test the fields are valid and the request's fields are checked along with the success
 * dialog. In the other, an empty name or a whitespace-only reason is refused with a toast and no
 * commit request is sent.
 */
package com.fx.hxq.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.fx.hxq.R;
import com.fx.hxq.standin.StandInServer;
import com.fx.hxq.ui.group.InviteRequestActivity;

import org.junit.Test;

/** Asking for a new star's circle to be opened. */
public class InviteRequestTest extends GroupJobBase {

    /**
     * Sets name, reason and contact, then taps the right-hand button, so every call both fills the
     * form and submits it.
     */
    private void fill(InviteRequestActivity activity, String name, String reason, String contact) {
        ((EditText) activity.findViewById(R.id.edt_name)).setText(name);
        ((EditText) activity.findViewById(R.id.edt_content)).setText(reason);
        ((EditText) activity.findViewById(R.id.edt_contact)).setText(contact);
        activity.findViewById(R.id.btn_right).performClick();
    }

    @Test
    public void inviteRequestSendsNameReasonAndContact() {
        InviteRequestActivity activity = start(InviteRequestActivity.class);
        fill(activity, "New Star", "Many fans here", "fan@example.com");
        StandInServer.Request sent = request("user/xuserapply/commit");
        assertEquals("New Star", sent.params.get("realname"));
        // The reason arrives without its spaces: "Many fans here" is sent as "Manyfanshere".
        assertEquals("Manyfanshere", sent.params.get("content"));
        // The contact goes out under the key "contract".
        assertEquals("fan@example.com", sent.params.get("contract"));
        waitFor(() -> dialogText().contains("开通爱豆申请提交成功"));
    }

    @Test
    public void inviteRequestRefusesEmptyFields() {
        InviteRequestActivity activity = start(InviteRequestActivity.class);
        fill(activity, "", "Many fans here", "fan@example.com");
        assertEquals("名称不能为空", lastToast());
        // A reason of two spaces counts as empty, so the toast for an empty reason follows.
        fill(activity, "New Star", "  ", "fan@example.com");
        assertEquals("原因不能为空", lastToast());
        // Settles pending work first, so a commit that went out late would still be caught by the
        // null check.
        settle();
        assertNull(server.last("user/xuserapply/commit"));
    }
}
