/*
 * Exercises the account screens and the screens they open, mostly with a logged-in session. Each
 * test drives a screen by view ids and checks three things: the requests recorded by the test
 * server, the toasts, and the screens started next. VerifyActivity.setResultForTests supplies the
 * session id that sms code requests forward. The @After method clears it so that no later test
 * inherits a passing verification. Flows include changing the phone number in two code rounds,
 * binding a phone, logging out, the identity check and the fan club application.
 */
package com.fx.hxq.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.verificationsdk.ui.VerifyActivity;
import com.fx.hxq.R;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.ui.MainActivity;
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.fx.hxq.ui.discover.UserGuideActivity;
import com.fx.hxq.ui.mine.account.AboutUsActivity;
import com.fx.hxq.ui.mine.account.AccountSettingActivity;
import com.fx.hxq.ui.mine.account.FirstRecommendActivity;
import com.fx.hxq.ui.mine.account.HelpCenterActivity;
import com.fx.hxq.ui.mine.account.BindPhoneActivity;
import com.fx.hxq.ui.mine.account.CertificationActivity;
import com.fx.hxq.ui.mine.account.FanClubApplyActivity;
import com.fx.hxq.ui.mine.account.ModifyPhoneActivity;
import com.fx.hxq.ui.mine.account.MyIdCardActivity;
import com.fx.hxq.ui.mine.account.PhoneActivity;
import com.fx.hxq.ui.mine.account.PhoneModifyCompleteActivity;
import com.fx.hxq.ui.mine.account.SelectGroupActivity;
import com.fx.hxq.ui.mine.account.SystemSettingActivity;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

import org.junit.After;
import org.junit.Test;

import java.util.Collections;

/** Account settings and the screens it opens: phone, bind phone, certification, fan club; system settings. */
public class AccountTest extends MineJobTest {

    @After
    public void verificationFailsAgain() {
        // A null result leaves verification unset, the state tests start in unless they set a
        // session id themselves.
        VerifyActivity.setResultForTests(null);
    }

    @Test
    public void accountSettingShowsTheBindingsAndOpensThePhone() throws Exception {
        login();
        AccountSettingActivity account = start(AccountSettingActivity.class);
        // Waiting for the masked number first makes sure the account data has loaded before the
        // screen text is read once for the other labels.
        waitForText(account, "138****0001");
        String screen = screenText(account);
        assertTrue(screen, screen.contains("Mia on Weibo"));
        assertTrue(screen, screen.contains("已认证"));
        assertTrue(screen, screen.contains("已入驻"));
        click(account, R.id.rl_certification);
        // next checks the class of the intent the tap started before building that screen; the
        // account screen stays usable for the second tap.
        MyIdCardActivity card = next(MyIdCardActivity.class);
        waitForText(card, "Mia Chen");
        click(account, R.id.ll_bind_phone);
        PhoneActivity phone = next(PhoneActivity.class);
        waitForText(phone, "138-0000-0001");
    }

    @Test
    public void phoneIsVerifiedThenChangedToANewNumber() throws Exception {
        login();
        // JumpTo starts the phone screen with the number under KEY_PHONE, and launch builds the
        // screen from that started intent, so it gets the same extras.
        JumpTo.getInstance().jump(app, PhoneActivity.class, PhoneActivity.KEY_PHONE, "13800000001");
        PhoneActivity phone = launch(PhoneActivity.class);
        click(phone, R.id.btn_complete);
        ModifyPhoneActivity modify = next(ModifyPhoneActivity.class);
        // Verification must pass before the first code request, or no sms request is made.
        VerifyActivity.setResultForTests(Collections.singletonMap("sessionID", "s-4"));
        click(modify, R.id.tv_get_check_code);
        // The first round sends a code to the current number.
        assertEquals("13800000001", request("sms/checkcode/send").params.get("mobile"));
        type(modify, R.id.et_check_code, "111111");
        click(modify, R.id.btn_next);
        // Once the first code is accepted, the same screen moves on to the new-number step with
        // the modify-phone title.
        waitForText(modify, string(R.string.title_modify_phone));
        type(modify, R.id.et_phone, "13800000003");
        // Clearing the recorded calls drops the first sms request, so the next check can only
        // match the request for the new number.
        server.clear();
        click(modify, R.id.tv_get_check_code);
        assertEquals("13800000003", request("sms/checkcode/send").params.get("mobile"));
        type(modify, R.id.et_check_code, "222222");
        click(modify, R.id.btn_next);
        java.util.Map<String, String> sent = request("auth/mobile/changeMobile").params;
        // The change request sends the certificate from the first step together with the new
        // number.
        assertEquals("cert-1", sent.get("certificate"));
        assertEquals("13800000003", sent.get("mobile"));
        PhoneModifyCompleteActivity done = next(PhoneModifyCompleteActivity.class);
        waitForText(done, string(R.string.title_modify_phone));
    }

    @Test
    public void bindPhoneSendsACodeThenBinds() throws Exception {
        login();
        BindPhoneActivity bind = start(BindPhoneActivity.class);
        VerifyActivity.setResultForTests(Collections.singletonMap("sessionID", "s-5"));
        type(bind, R.id.edit_phone, "13800000005");
        click(bind, R.id.btn_send_check_code);
        // The session id from verification is forwarded in the sms request.
        assertEquals("s-5", request("sms/checkcode/send").params.get("sessionId"));
        type(bind, R.id.edit_check_code, "333333");
        click(bind, R.id.btn_bind_phone);
        assertEquals("13800000005", request("user/bind/phone").params.get("mobile"));
        waitFor(() -> "绑定成功".equals(lastToast()));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void aRegisteredNumberIsNotBound() throws Exception {
        login();
        BindPhoneActivity bind = start(BindPhoneActivity.class);
        type(bind, R.id.edit_phone, "13800000001");
        click(bind, R.id.btn_send_check_code);
        // After validation of an already registered number, the bind button ends up disabled and
        // no sms request is recorded.
        request("auth/mobile/validateMobile");
        waitFor(() -> !bind.findViewById(R.id.btn_bind_phone).isEnabled());
        assertNull(server.last("sms/checkcode/send"));
    }

    @Test
    public void logoutEndsTheSessionAndPushCanBeSwitchedOff() throws Exception {
        login();
        SystemSettingActivity settings = start(SystemSettingActivity.class);
        // The flag is read first because its starting value is unknown; the check is that one tap
        // flips it.
        boolean pushOn = SUtils.getBooleanData(app, "CHECK_SHOW_PUSH");
        click(settings, R.id.switch_button);
        assertEquals(!pushOn, SUtils.getBooleanData(app, "CHECK_SHOW_PUSH"));
        click(settings, R.id.sb_net_control);
        // The net-control switch must leave the push flag as it is.
        assertEquals(!pushOn, SUtils.getBooleanData(app, "CHECK_SHOW_PUSH"));

        click(settings, R.id.btn_exit);
        request("auth/mobile/logout");
        assertFalse(HxqUser.isLogin());
        // Logout also broadcasts EXIST_APP carrying 3 under TYPE_INT.
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "EXIST_APP".equals(i.getAction()) && i.getIntExtra(JumpTo.TYPE_INT, 0) == 3));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void certificationSendsNameAndIdOrShowsTheRefusal() throws Exception {
        login();
        CertificationActivity cert = start(CertificationActivity.class);
        type(cert, R.id.edt_name, "Mia");
        type(cert, R.id.edt_id, "11010119900101");
        click(cert, R.id.btn_submit);
        // A 14-character id fails the format check and shows a toast on the screen.
        assertEquals("身份证格式不正确，请查证后再输入", lastToast());
        type(cert, R.id.edt_id, "11010119900101123X");
        click(cert, R.id.btn_submit);
        assertEquals("11010119900101123X", request("user/identity/check").params.get("idCard"));
        waitFor(() -> "实名认证成功".equals(lastToast()));
        // Changing only the name makes the server refuse, and the screen shows the server's
        // message as a toast.
        type(cert, R.id.edt_name, "Wrong");
        click(cert, R.id.btn_submit);
        waitFor(() -> "Name and ID do not match".equals(lastToast()));
    }

    @Test
    public void fanClubApplicationViewShowsTheMaskedDetails() throws Exception {
        login();
        FanClubApplyActivity club = start(FanClubApplyActivity.class, FanClubApplyActivity.TYPE_LOOK);
        // TYPE_LOOK shows the stored application masked: the phone keeps its first three and last
        // four digits, the id its first and last four.
        waitForText(club, "138****0001");
        String screen = screenText(club);
        assertTrue(screen, screen.contains("Lin Star"));
        assertTrue(screen, screen.contains("1101**********1234"));
    }

    @Test
    public void fanClubApplicationPicksAGroupAndIsSent() throws Exception {
        login();
        FanClubApplyActivity club = start(FanClubApplyActivity.class, FanClubApplyActivity.TYPE_APPLY);
        click(club, R.id.et_club);
        SelectGroupActivity select = next(SelectGroupActivity.class);
        waitForText(select, "Ko Star");
        String screen = screenText(select);
        // The selection list must show An Star above Ko Star.
        assertTrue(screen, screen.indexOf("An Star") < screen.indexOf("Ko Star"));
        clickText(select, "Ko Star");
        assertTrue(select.isFinishing());
        Intent picked = shadowOf(select).getResultIntent();
        // The chosen group returns as a serialized GroupInfo extra; its xUserId of 8 is later sent
        // as "8".
        assertEquals(8, ((GroupInfo) picked.getSerializableExtra(SelectGroupActivity.KEY_SELECTED_GROUP)).getxUserId());
        // Results are not passed between the built screens on their own, so the picked result is
        // delivered to the apply screen by hand.
        shadowOf(club).receiveResult(select.getIntent(), Activity.RESULT_OK, picked);

        type(club, R.id.et_link, "http://weibo.example/mia");
        type(club, R.id.et_job, "Leader");
        type(club, R.id.et_phone, "13800000001");
        type(club, R.id.et_check_code, "444444");
        type(club, R.id.et_name, "Mia");
        type(club, R.id.et_identity, "110101199001011234");
        click(club, R.id.btn_apply);
        // A Latin-letter name fails the Chinese-name check, and the error appears on the name
        // field instead of a request going out.
        assertEquals("请输入真实的中文姓名", club.<android.widget.EditText>fv(R.id.et_name).getError().toString());
        type(club, R.id.et_name, "陈米娅");
        click(club, R.id.btn_apply);
        assertEquals("8", request("fansGroup/apply").params.get("xUserId"));
        waitFor(club::isFinishing);
        // A successful application finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(club).getResultCode());
    }

    @Test
    public void firstRecommendListsHotGroupsToJoinThenContinues() throws Exception {
        login();
        FirstRecommendActivity first = start(FirstRecommendActivity.class);
        waitForText(first, "Lin Star");
        assertTrue(screenText(first).contains("Hot Star"));
        clickText(first, "加入");
        // Tapping the first join label sends a follow request for xUserId 9, and the label then
        // changes to joined.
        assertEquals("9", request("xuser/attention").params.get("xUserId"));
        waitForText(first, "已加入");
        clickText(first, "继续");
        // Continuing broadcasts REFRESH_GROUP before the screen finishes.
        assertNotNull(lastBroadcast("REFRESH_GROUP"));
        assertTrue(first.isFinishing());
    }

    @Test
    public void helpAndAboutPagesShowTheirContent() {
        // The help and about pages are opened without a login.
        HelpCenterActivity help = start(HelpCenterActivity.class);
        assertTrue(screenText(help).contains(string(R.string.help_center_content)));
        AboutUsActivity about = start(AboutUsActivity.class);
        click(about, R.id.rl_guide);
        assertEquals(UserGuideActivity.class.getName(), nextStarted());
    }
}
