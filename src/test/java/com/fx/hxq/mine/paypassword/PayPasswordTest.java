/*
 * Changes the pay password on UpdataPayPasswordActivity for a logged-in user with a bound phone.
 * Sending a code first goes through VerifyActivity, whose result the tests set directly. Its
 * sessionID is passed with the SMS request, and without a result no code is sent. The change then
 * needs a code and a new password, each refused with an error on its field. The server's answer
 * ends either in a toast and finish or in an error dialog.
 */
package com.fx.hxq.mine.paypassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.verificationsdk.ui.VerifyActivity;
import com.fx.hxq.R;
import com.fx.hxq.message.ScreenJob;
import com.fx.hxq.standin.StandInServer;
import com.fx.hxq.ui.mine.UpdataPayPasswordActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** UpdataPayPasswordActivity (account settings, phone bound): an SMS code to the bound phone, then the new password. */
public class PayPasswordTest extends ScreenJob {

    @After
    public void failVerificationAgain() {
        // The verification result is set on the class, so it outlives one test. Clearing it stops
        // a success leaking into a test that expects verification to fail.
        VerifyActivity.setResultForTests(null);
    }

    @Test
    public void payPasswordSendsACodeToTheBoundPhoneThenChangesIt() throws Exception {
        login();
        UpdataPayPasswordActivity activity = start(UpdataPayPasswordActivity.class);
        // The bound phone is shown masked, while the SMS request carries the full number.
        see(activity, "138****0001");
        VerifyActivity.setResultForTests(Collections.singletonMap("sessionID", "session-9"));
        click(activity, R.id.btn_send_check_code);
        StandInServer.Request sms = request("sms/checkcode/send");
        assertEquals("13800000001", sms.params.get("mobile"));
        assertEquals("3", sms.params.get("scene"));
        // The session id from verification is passed on as sessionId.
        assertEquals("session-9", sms.params.get("sessionId"));
        waitFor(() -> "发送成功，注意查收".equals(lastToast()));

        click(activity, R.id.btn_bind_phone);
        // btn_bind_phone submits the change. The code is checked before the password, and each
        // error goes on its field rather than into a toast.
        assertEquals("请输入验证码", ((EditText) activity.findViewById(R.id.edit_check_code)).getError().toString());
        type(activity, R.id.edit_check_code, "2468");
        click(activity, R.id.btn_bind_phone);
        assertEquals("请输入新密码", ((EditText) activity.findViewById(R.id.edit_password)).getError().toString());
        assertNull(server.last("user/paypsd/change"));
        type(activity, R.id.edit_password, "135790");
        click(activity, R.id.btn_bind_phone);
        StandInServer.Request change = request("user/paypsd/change");
        assertEquals("2468", change.params.get("checkCode"));
        assertEquals("135790", change.params.get("newPwd"));
        waitFor(activity::isFinishing);
        assertEquals("修改成功", lastToast());
    }

    @Test
    public void failedVerificationSendsNoCodeAndAWrongCodeIsShown() throws Exception {
        login();
        UpdataPayPasswordActivity activity = start(UpdataPayPasswordActivity.class);
        see(activity, "138****0001");
        // No result is set, so verification fails and no SMS request is made.
        click(activity, R.id.btn_send_check_code);
        waitFor(() -> "验证失败".equals(lastToast()));
        assertNull(server.last("sms/checkcode/send"));

        type(activity, R.id.edit_check_code, "0000");
        type(activity, R.id.edit_password, "135790");
        click(activity, R.id.btn_bind_phone);
        request("user/paypsd/change");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        // The server refuses the wrong code. Its message appears in a dialog rather than a toast,
        // and the screen stays open.
        assertEquals("Wrong check code",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        assertFalse(activity.isFinishing());
    }
}
