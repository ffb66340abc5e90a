/*
 * Drives the login, registration and password-reset screens without a prior login. It checks the
 * stored user, the toasts and the requests the test server records. Malformed numbers are rejected
 * on the device, before any request is made. Where a test needs verification to pass, it sets a
 * session id through VerifyActivity.setResultForTests, which the sms requests forward. The @After
 * method clears that id again, so a test that leaves it unset sees verification fail.
 */
package com.fx.hxq.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.verificationsdk.ui.VerifyActivity;
import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.ui.mine.account.LoginActivity;
import com.fx.hxq.ui.mine.account.RegisterActivity;
import com.fx.hxq.ui.mine.account.ResetPasswordActivity;
import com.fx.hxq.ui.mine.account.ValidatePhoneActivity;
import com.fx.hxq.ui.mine.bean.CustomerInfo;
import com.talrarel.helper.db.CommonService;

import org.junit.After;
import org.junit.Test;

import java.util.Collections;

/** Login with phone and password, registration, and the forgotten-password reset. */
public class LoginTest extends MineJobTest {

    @After
    public void verificationFailsAgain() {
        VerifyActivity.setResultForTests(null);
    }

    @Test
    public void loginWithPhoneAndPasswordStoresTheUser() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "secret1");
        click(login, R.id.btn_login);
        // The typed password goes out as is in the password parameter.
        assertEquals("secret1", request("auth/mobile/loginByPassword").params.get("password"));
        waitFor(HxqUser::isLogin);
        assertEquals(1001, HxqUser.USER_ID);
        assertEquals("13800000001", HxqUser.USER_PHONE);
        // Besides the static HxqUser fields, the logged-in customer is stored through
        // CommonService and read back here under 1010 with the same user id.
        assertEquals(1001, ((CustomerInfo) new CommonService(app).getObjectData(1010)).getUserId());
        assertTrue(login.isFinishing());
    }

    @Test
    public void badNumbersAndRefusalsLeaveTheGuestLoggedOut() {
        LoginActivity login = start(LoginActivity.class);
        // A 7-digit number fails the phone format check.
        type(login, R.id.et_phone, "1380000");
        type(login, R.id.et_password, "secret1");
        click(login, R.id.btn_login);
        assertEquals(string(R.string.tip_phone_format), lastToast());
        // No login request was recorded, so the check happened on the device.
        assertNull(server.last("auth/mobile/loginByPassword"));

        // A well-formed number the server refuses produces the server's message as a toast, and
        // the screen stays open.
        type(login, R.id.et_phone, "13800000009");
        click(login, R.id.btn_login);
        waitFor(() -> "Wrong password".equals(lastToast()));
        assertFalse(HxqUser.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatAndWeiboSignInNeedTheirApps() {
        LoginActivity login = start(LoginActivity.class);
        // Without the WeChat or Weibo app installed, each button only shows an install toast.
        click(login, R.id.iv_wechat);
        assertEquals(string(R.string.tip_install_wechat), lastToast());
        click(login, R.id.iv_weibo);
        assertEquals(string(R.string.tip_install_weibo), lastToast());
        assertFalse(HxqUser.isLogin());
    }

    @Test
    public void registerWithPhoneCheckCodeAndPassword() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity register = next(RegisterActivity.class);
        VerifyActivity.setResultForTests(Collections.singletonMap("sessionID", "s-1"));
        type(register, R.id.et_phone, "13800000005");
        click(register, R.id.btn_send_check_code);
        assertEquals("s-1", request("sms/checkcode/send").params.get("sessionId"));
        // After the code is sent, the code input area appears together with the number masked to
        // 138****0005.
        waitFor(() -> register.findViewById(R.id.ll_input_check_code).isShown());
        waitForText(register, "138****0005");
        type(register, R.id.et_check_code, "123456");
        type(register, R.id.et_password, "abc12345");
        click(register, R.id.btn_complete);
        // Completing before ticking the agreement gives the protocol toast, so a second tap is
        // needed after cb_agree.
        assertEquals(string(R.string.tip_select_agree_protocol), lastToast());
        click(register, R.id.cb_agree);
        click(register, R.id.btn_complete);
        // The registration request carries the typed check code.
        assertEquals("123456", request("auth/mobile/registerByPsw").params.get("checkCode"));
        waitFor(HxqUser::isLogin);
        assertEquals(1002, HxqUser.USER_ID);
        assertTrue(register.isFinishing());
    }

    @Test
    public void failedVerificationSendsNoCheckCode() {
        // No session id is set here, so verification fails.
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.et_phone, "13800000005");
        click(register, R.id.btn_send_check_code);
        waitFor(() -> "验证失败".equals(lastToast()));
        // The failed verification stops the flow before the mobile validation call, so neither
        // request is recorded.
        assertNull(server.last("auth/mobile/validateMobile"));
        assertNull(server.last("sms/checkcode/send"));
    }

    @Test
    public void forgottenPasswordIsResetWithACheckCode() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget);
        ValidatePhoneActivity validate = next(ValidatePhoneActivity.class);
        waitForText(validate, string(R.string.password_reset_title_find));
        VerifyActivity.setResultForTests(Collections.singletonMap("sessionID", "s-2"));
        type(validate, R.id.et_phone, "13800000001");
        click(validate, R.id.tv_get_check_code);
        waitFor(() -> string(R.string.tip_check_code_send_success).equals(lastToast()));
        type(validate, R.id.et_check_code, "654321");
        click(validate, R.id.btn_next);
        ResetPasswordActivity reset = next(ResetPasswordActivity.class);
        type(reset, R.id.et_new_password, "newpass1");
        click(reset, R.id.btn_complete);
        // The reset sends the certificate issued when the check code was validated.
        assertEquals("cert-1", request("auth/mobile/resetPassword").params.get("certificate"));
        waitFor(() -> string(R.string.tip_reset_password_success).equals(lastToast()));
        // After the reset the app starts the login screen again.
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void anUnregisteredNumberGetsNoResetCode() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget);
        ValidatePhoneActivity validate = next(ValidatePhoneActivity.class);
        VerifyActivity.setResultForTests(Collections.singletonMap("sessionID", "s-3"));
        type(validate, R.id.et_phone, "13800000006");
        click(validate, R.id.tv_get_check_code);
        // An unregistered number stops after validation with a toast, and no sms request follows.
        waitFor(() -> string(R.string.tip_phone_unregister).equals(lastToast()));
        assertNull(server.last("sms/checkcode/send"));
    }
}
