/*
 * Exercises the movement screens against the test server: the list with its date ranges and the
 * screen each row opens, the detail with its apply flow, the guest gate, the contact form checks
 * and the contact info screen. The apply flow needs this order: log in, start the detail, tap
 * apply, wait until the contact form has been started, build and fill that form by hand, then hand
 * its result back to the detail. The detail then sends confirmApply.
 */
package com.fx.hxq.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.home.ScreenJob;
import com.fx.hxq.ui.discover.movement.ContactInfoActivity;
import com.fx.hxq.ui.discover.movement.ContactWayEditActivity;
import com.fx.hxq.ui.discover.movement.MovementDetailActivity;
import com.fx.hxq.ui.discover.movement.MovementMoreActivity;
import com.fx.hxq.ui.mine.account.LoginActivity;
import com.fx.hxq.ui.vote.VoteActivity;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STimeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** Movements (activities): the list, the detail with its apply steps, the contact forms. */
public class MovementTest extends ScreenJob {

    @Test
    public void movementListShowsTimesAndOpensDetailOrDraw() {
        MovementMoreActivity list = start(MovementMoreActivity.class);
        // The date range is built with the app's formatter from the start and end times in the
        // server data, so it matches in any time zone. The first row adds two spaces and its
        // participant count.
        String time = "活动时间 " + STimeUtils.getDayWithFormat("MM-dd", 1700000000000L) + " 至 "
                + STimeUtils.getDayWithFormat("MM-dd", 1700600000000L);
        see(list, "Tour poster giveaway", time + "  12人参与", "Fan meeting draw", time);
        assertEquals("1", server.last("activity/list").params.get("type"));
        // Rows open different screens: movement 33 opens its detail, while 34 opens VoteActivity,
        // each with its id in TYPE_LONG.
        clickText(list.getWindow().getDecorView(), "Tour poster giveaway");
        assertEquals(33L, nextIntent(MovementDetailActivity.class).getLongExtra(JumpTo.TYPE_LONG, 0));
        clickText(list.getWindow().getDecorView(), "Fan meeting draw");
        assertEquals(34L, nextIntent(VoteActivity.class).getLongExtra(JumpTo.TYPE_LONG, 0));
    }

    @Test
    public void applyingAsksForTheContactThenConfirms() throws Exception {
        login();
        MovementDetailActivity detail = start(MovementDetailActivity.class, 33L);
        // The cost text is the label, then 50, then the points word, joined without spaces.
        see(detail, "Free  Tour poster giveaway", "共12人报名", string(R.string.label_address) + "Beijing",
                string(R.string.label_cost) + 50 + string(R.string.integral), string(R.string.btn_apply), "Can't wait!");
        // Both the full request path and the id are checked.
        assertEquals("/api/activity/detail", server.last("activity/detail").path);
        assertEquals("33", server.last("activity/detail").params.get("id"));
        assertEquals("12", request("user/comment/list").params.get("type"));

        click(detail, R.id.btn_apply);
        // Apply first sends activityId 33; the contact form is started only after that call, so
        // the test waits until some activity has been started.
        assertEquals("33", request("activity/apply").params.get("activityId"));
        waitLong(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent contact = nextIntent(ContactWayEditActivity.class);
        // Robolectric does not run a started activity by itself, so the form is built from the
        // captured intent and set up here.
        ContactWayEditActivity form = Robolectric.buildActivity(ContactWayEditActivity.class, contact)
                .setup().get();
        type(form, R.id.et_name, "Mia Chen");
        type(form, R.id.et_phone, "13800000001");
        click(form, R.id.btn_confirm);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The form's result is handed back to the detail as if the form had returned it. This step
        // triggers confirmApply with the typed name and phone.
        shadowOf(detail).receiveResult(contact, Activity.RESULT_OK, shadowOf(form).getResultIntent());

        Map<String, String> confirm = request("activity/confirmApply").params;
        assertEquals("13800000001", confirm.get("tel"));
        assertEquals("Mia Chen", confirm.get("userName"));
        see(detail, string(R.string.btn_applied));
        assertEquals(string(R.string.tip_apply_success), lastToast());
    }

    @Test
    public void applyingSendsAGuestToLogin() {
        MovementDetailActivity detail = start(MovementDetailActivity.class, 33L);
        see(detail, string(R.string.btn_apply));
        click(detail, R.id.btn_apply);
        nextIntent(LoginActivity.class);
        // A guest never reaches the apply call, so no apply request is recorded.
        assertTrue(server.last("activity/apply") == null);
    }

    @Test
    public void contactFormRefusesAShortNameOrABadPhone() {
        // A one-letter name is refused first; a five-digit phone is refused next. After both
        // refusals the form must still be open.
        ContactWayEditActivity form = start(ContactWayEditActivity.class, true);
        type(form, R.id.et_name, "M");
        type(form, R.id.et_phone, "13800000001");
        click(form, R.id.btn_confirm);
        assertEquals(string(R.string.tip_name_format_input), lastToast());
        type(form, R.id.et_name, "Mia Chen");
        type(form, R.id.et_phone, "12345");
        click(form, R.id.btn_confirm);
        assertEquals(string(R.string.tip_phone_format_input), lastToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void contactInfoShowsTheAppliedContact() {
        // The name and phone passed in are shown behind their labels, and confirm closes the
        // screen.
        ContactInfoActivity info = start(ContactInfoActivity.class, "Mia Chen", "13800000001");
        see(info, string(R.string.cert_name) + "Mia Chen", string(R.string.label_contact) + "13800000001");
        click(info, R.id.btn_confirm);
        assertTrue(info.isFinishing());
    }
}
