/*
 * Drives the profile screens of a logged-in user against the test server. Each test starts one
 * activity, acts on its views, then checks the request the screen sent and what changed
 * afterwards: the HxqUser statics, the screen text or the activity result. Screens that only
 * return a choice are checked through their result intent, and the mark picker is shown to send
 * nothing at all. The avatar test passes the album's answer back by hand, because the album screen
 * is recorded as started but never runs.
 */
package com.fx.hxq.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fx.hxq.R;
import com.fx.hxq.common.constant.ResourceData;
import com.fx.hxq.common.type.HxqUser;
import com.fx.hxq.module.album.AlbumActivity;
import com.fx.hxq.module.album.util.ImageItem;
import com.fx.hxq.ui.mine.bean.UserAffinityInfo;
import com.fx.hxq.ui.mine.bean.UserTagInfo;
import com.fx.hxq.ui.mine.user.EditSignatureActivity;
import com.fx.hxq.ui.mine.user.EditUserNameActivity;
import com.fx.hxq.ui.mine.user.UserAffinityActivity;
import com.fx.hxq.ui.mine.user.UserHobiitActivity;
import com.fx.hxq.ui.mine.user.UserInfoActivity;
import com.fx.hxq.ui.mine.user.UserMarkActivity;
import com.talrarel.helper.utils.JumpTo;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Editing my profile: the profile page, nickname, signature, hobbies, marks, affinity and avatar. */
public class ProfileTest extends MineJobTest {

    @Test
    public void profileShowsMyDetailsAndChangesTheAvatarFromTheAlbum() throws Exception {
        login();
        UserInfoActivity profile = start(UserInfoActivity.class);
        waitForText(profile, "1995-05-17");
        String screen = screenText(profile);
        // screenText puts each view's text on its own line, so a label and its value on adjacent
        // lines tie that value to that label.
        assertTrue(screen, screen.contains("性别\n女"));
        assertTrue(screen, screen.contains("Hello there"));
        // Several personality marks or hobbies are shown on one line, joined by '、'.
        assertTrue(screen, screen.contains("Cheerful、Night owl"));
        assertTrue(screen, screen.contains("Music、Film"));
        assertTrue(screen, screen.contains("本命\nLin Star"));
        assertTrue(screen, screen.contains("Lin Star\nBig fan"));

        // Tapping the avatar opens a choice dialog, and its album entry starts AlbumActivity,
        // which is only recorded.
        click(profile, R.id.ll_avatar);
        clickInDialog("从相册选择");
        Intent album = shadowOf(app).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        File photo = new File(app.getCacheDir(), "picked.png");
        // A real PNG from the server data is copied into the cache, so the picked path exists and
        // can be uploaded.
        Files.copy(new File("stubs/server/data/img/red.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ImageItem picked = new ImageItem();
        picked.setImagePath(photo.getAbsolutePath());
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(picked);
        // The album answers with an ArrayList of ImageItem under JumpTo.TYPE_OBJECT. Receiving it
        // makes the profile upload the picture and then send the profile update.
        shadowOf(profile).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra(JumpTo.TYPE_OBJECT, items));
        String avatar = request("user/home/updateUserInfo").params.get("userImg");
        // The userImg sent must be the uploaded file's URL under the server's oss/test/user/ path,
        // still ending in .png.
        assertTrue(avatar, avatar.startsWith(server.host() + "oss/test/user/") && avatar.endsWith(".png"));
        // HxqUser.USER_ICON changes only after the update is answered, so the test waits for it
        // rather than reading it at once.
        waitFor(() -> avatar.equals(HxqUser.USER_ICON));
    }

    @Test
    public void savingTheBirthdayKeepsTheAvatar() throws Exception {
        login();
        String avatar = server.host() + "oss/test/user/mia.png";
        // A known avatar is set first, so any change the birthday save makes to USER_ICON is
        // caught by the last assertion.
        HxqUser.USER_ICON = avatar;
        UserInfoActivity profile = start(UserInfoActivity.class);
        waitForText(profile, "1995-05-17");
        clickText(profile, "生日");
        // Finishing the date dialog without turning it still saves, and sends the birthday already
        // shown.
        latestDialog().findViewById(R.id.tv_finish).performClick();
        assertEquals("1995-05-17", request("user/home/updateUserInfo").params.get("birthday"));
        waitFor(() -> "修改成功".equals(lastToast()));
        assertEquals(avatar, HxqUser.USER_ICON);
    }

    @Test
    public void lifeRelationIsPickedFromTheAffinities() throws Exception {
        login();
        UserInfoActivity profile = start(UserInfoActivity.class);
        waitForText(profile, "本命\nLin Star");
        clickText(profile, "本命");
        // Choosing another affinity here makes it the life relation. The request carries that
        // user's id, 8 in the server data, with lifeRelation true.
        clickInDialog("Ko Star");
        clickInDialog("完成");
        Map<String, String> sent = request("user/home/updateAffinity").params;
        assertEquals("8", sent.get("xuserId"));
        assertEquals("true", sent.get("lifeRelation"));
        waitForText(profile, "本命\nKo Star");
    }

    @Test
    public void nicknameIsSavedAndAnEmptyOneRefused() throws Exception {
        login();
        EditUserNameActivity edit = start(EditUserNameActivity.class);
        waitForText(edit, "Mia");
        // The counter shows current length over the limit: 'Mia' is 3 of 12.
        assertTrue(screenText(edit).contains("3/12"));
        // A name made only of spaces counts as empty. It is refused with a toast and nothing is
        // sent.
        type(edit, R.id.edt_content, "  ");
        click(edit, R.id.btn_right);
        assertEquals("内容不能为空", lastToast());
        assertNull(server.last("user/home/updateUserInfo"));
        type(edit, R.id.edt_content, "Mia Li");
        click(edit, R.id.btn_right);
        // Spaces are removed, not just trimmed: 'Mia Li' goes out as 'MiaLi', and the same value
        // lands in HxqUser.USER_NAME.
        assertEquals("MiaLi", request("user/home/updateUserInfo").params.get("realName"));
        waitFor(edit::isFinishing);
        assertEquals("MiaLi", HxqUser.USER_NAME);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    @Test
    public void signatureIsSavedEvenEmpty() throws Exception {
        login();
        HxqUser.USER_SIGN = "Old words";
        EditSignatureActivity edit = start(EditSignatureActivity.class);
        // The counter starts from HxqUser.USER_SIGN: 'Old words' is 9 of 20.
        waitForText(edit, "9/20");
        // Unlike the nickname, an empty signature is accepted. It is sent as an empty sign and
        // clears USER_SIGN.
        type(edit, R.id.edt_content, "");
        click(edit, R.id.btn_right);
        assertEquals("", request("user/home/updateUserInfo").params.get("sign"));
        waitFor(edit::isFinishing);
        assertEquals("", HxqUser.USER_SIGN);
    }

    @Test
    public void affinityIsChosenAndSaved() throws Exception {
        login();
        UserAffinityInfo info = new UserAffinityInfo();
        info.setXuserId(7);
        info.setName("Lin Star");
        info.setRelationship("Big fan");
        // The current affinity arrives as a UserAffinityInfo extra, and its xuserId 7 is what the
        // save sends back.
        UserAffinityActivity affinity = start(UserAffinityActivity.class, info);
        waitForText(affinity, "Big fan");
        // The second fixed option of ResourceData.AFFINITS is picked, and the same string comes
        // back as the TYPE_STRING result.
        clickText(affinity, ResourceData.AFFINITS[1]);
        click(affinity, R.id.btn_right);
        Map<String, String> sent = request("user/home/updateAffinity").params;
        assertEquals(ResourceData.AFFINITS[1], sent.get("affinity"));
        assertEquals("7", sent.get("xuserId"));
        waitFor(affinity::isFinishing);
        assertEquals(ResourceData.AFFINITS[1], shadowOf(affinity).getResultIntent().getStringExtra(JumpTo.TYPE_STRING));
    }

    @Test
    public void hobbiesAreAddedFromTheSuggestionsAndSaved() throws Exception {
        login();
        ArrayList<UserTagInfo> mine = new ArrayList<>();
        UserTagInfo music = new UserTagInfo();
        music.setId(1);
        music.setName("Music");
        music.setDeletable(true);
        mine.add(music);
        UserHobiitActivity hobbies = start(UserHobiitActivity.class, mine);
        // Travel is one of the suggestions, so seeing it means they have loaded.
        waitForText(hobbies, "Travel");
        clickText(hobbies, "Film");
        click(hobbies, R.id.btn_right);
        // tags holds the comma-joined ids of the chosen hobbies: the existing Music (1), then
        // Film, which has id 2 in the suggestions.
        assertEquals("1,2", request("user/home/updateInterest").params.get("tags"));
        assertTrue(hobbies.isFinishing());
        List<?> result = (List<?>) shadowOf(hobbies).getResultIntent().getSerializableExtra(JumpTo.TYPE_OBJECT);
        // The result holds both hobbies, so the caller gets the new set back directly.
        assertEquals(2, result.size());
    }

    @Test
    public void marksArePickedFromTheFixedListWithoutARequest() {
        // No login is needed, because marks come from the fixed ResourceData.MARKS list.
        UserMarkActivity marks = start(UserMarkActivity.class);
        waitForText(marks, "请在下方添加标签~");
        clickText(marks, ResourceData.MARKS[1]);
        clickText(marks, ResourceData.MARKS[2]);
        click(marks, R.id.btn_right);
        List<?> result = (List<?>) shadowOf(marks).getResultIntent().getSerializableExtra(JumpTo.TYPE_OBJECT);
        // The second entry of the result is MARKS[2], the later of the two picks.
        assertEquals(ResourceData.MARKS[2], ((UserTagInfo) result.get(1)).getName());
        assertNull(server.last("user/home/updateInterest"));
    }
}
