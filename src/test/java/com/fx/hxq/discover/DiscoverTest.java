/*
 * Drives the discover screens against the test server. Each test starts an activity with its
 * extras and waits for the expected texts with see. It then checks the parameters of the requests
 * the screen made and which screen it started next. The article detail tests cover reading the
 * article, the login gate on voting, liking and voting, and an error answer. The other tests cover
 * the user guide, related groups and articles, the subject list and its detail, an empty subject
 * list and the rule text. Every expected text and id comes from the data the server is loaded
 * with.
 */
package com.fx.hxq.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fx.hxq.R;
import com.fx.hxq.home.ScreenJob;
import com.fx.hxq.ui.discover.AboutGroupActivity;
import com.fx.hxq.ui.discover.IntelligenceDetailActivity;
import com.fx.hxq.ui.discover.RelatedMoreActivity;
import com.fx.hxq.ui.discover.RuleActivity;
import com.fx.hxq.ui.discover.SubjectActivity;
import com.fx.hxq.ui.discover.SubjectDetailActivity;
import com.fx.hxq.ui.discover.UserGuideActivity;
import com.fx.hxq.ui.group.CircleDetailActivity;
import com.fx.hxq.ui.group.bean.GroupInfo;
import com.fx.hxq.ui.mine.account.LoginActivity;
import com.fx.hxq.ui.news.SingleChannelActivity;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.STimeUtils;
import com.talrarel.helper.utils.SUtils;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;

/** Articles (intelligence), their groups and related lists, subjects, rules and the user guide. */
public class DiscoverTest extends ScreenJob {

    @Test
    public void articleShowsTitleLikesVoteGroupsRelatedAdAndComments() {
        IntelligenceDetailActivity detail = start(IntelligenceDetailActivity.class, 501L);
        // The deadline text is built with the app's own parseSceneTime, so the expectation follows
        // whatever format and time zone that formatter uses and is not a fixed string.
        see(detail, "Tour dates announced", "1,234人点赞", "Which city first?", "Beijing", "75%", "Shanghai",
                "Lin Star", "粉丝:5200 人气:88000", "Related: rehearsal notes", "Related: ticket guide",
                "Detail ad: fan meeting", "Can't wait!", "See you there", "News",
                "截止时间: " + SUtils.parseSceneTime(4102444800000L));
        // The same article id, 501, must reach both the detail call and the related-list call. The
        // ad space (11) and the comment type (3) are fixed for this screen; other screens here ask
        // for comment types 12 and 9.
        assertEquals("501", server.last("article/detail").params.get("id"));
        assertEquals("501", server.last("article/related/list").params.get("articleId"));
        assertEquals("11", server.last("ad/show").params.get("spaceId"));
        assertEquals("3", request("user/comment/list").params.get("type"));
        click(detail, R.id.rl_channel);
        // Tapping the channel row must start SingleChannelActivity with type 1 in TYPE_INT; 0 is
        // only the default for a missing extra, so a missing extra fails the check.
        assertEquals(1, nextIntent(SingleChannelActivity.class).getIntExtra(JumpTo.TYPE_INT, 0));
    }

    @Test
    public void likeAndVoteNeedLoginThenAreSent() throws Exception {
        IntelligenceDetailActivity detail = start(IntelligenceDetailActivity.class, 501L);
        see(detail, "Beijing");
        // As a guest, the first tap on vote must start LoginActivity and nothing else.
        click(detail, R.id.btn_vote);
        nextIntent(LoginActivity.class);

        login();
        // Once logged in, the like request carries likeFlag true and thirdId 501, and the count
        // moves from 1,234 to 1,235 with the liked label shown.
        click(detail, R.id.ll_like);
        assertEquals("true", request("user/like").params.get("likeFlag"));
        assertEquals("501", server.last("user/like").params.get("thirdId"));
        see(detail, "1,235人点赞", "已赞");

        // Voting with no option chosen only shows the select tip; after Beijing is chosen, the
        // vote call sends option 911 of vote 91.
        click(detail, R.id.btn_vote);
        assertEquals(string(R.string.tip_select), lastToast());
        clickText(detail.getWindow().getDecorView(), "Beijing");
        click(detail, R.id.btn_vote);
        assertEquals("911", request("user/vote/voting").params.get("optionIds"));
        assertEquals("91", server.last("user/vote/voting").params.get("voteId"));
        see(detail, "已投票");
        assertEquals("投票成功", lastToast());
    }

    @Test
    public void articleErrorAnswerShowsItsMessage() {
        // The server data answers article 599 with an error, so the screen shows the server's
        // message in place of the article.
        IntelligenceDetailActivity detail = start(IntelligenceDetailActivity.class, 599L);
        see(detail, "Article removed");
    }

    @Test
    public void userGuideIsTheGuideArticle() {
        // The guide screen loads article 25627 through the same article/detail call and shows the
        // guide title with the article's text.
        UserGuideActivity guide = start(UserGuideActivity.class, 25627L);
        see(guide, string(R.string.user_guide), "Tour dates announced");
        assertEquals("25627", server.last("article/detail").params.get("id"));
    }

    @Test
    public void relatedGroupsListAndOpenACircle() {
        // The groups are handed in as an extra, parsed from JSON whose keys are the field names
        // GroupInfo is read with.
        ArrayList<GroupInfo> groups = new ArrayList<>(JSON.parseArray(
                "[{\"xUserId\":7,\"xRealname\":\"Lin Star\",\"title\":\"Singer\",\"attentionCount\":5200,\"popularTotalValue\":88000},"
                        + "{\"xUserId\":8,\"xRealname\":\"Ko Star\",\"title\":\"Actor\",\"attentionCount\":3100,\"popularTotalValue\":42000}]",
                GroupInfo.class));
        AboutGroupActivity about = start(AboutGroupActivity.class, groups);
        see(about, "Lin Star", "Ko Star", "粉丝:3100 人气:42000");
        // findViewById returns the first follow button in the view tree, here the one on Lin
        // Star's row, so the circle opened is xUserId 7.
        about.findViewById(R.id.btn_follow).performClick();
        assertEquals(7L, nextIntent(CircleDetailActivity.class).getLongExtra(JumpTo.TYPE_LONG, 0));
    }

    @Test
    public void relatedMoreListsTheSubjectsArticles() {
        // Subject 601 and type 4 reach subject/tag/list as its id and type parameters.
        RelatedMoreActivity more = start(RelatedMoreActivity.class, 601L, 4);
        see(more, string(R.string.title_related_intelligence), "Tour dates announced", "New single tops chart");
        assertEquals("4", server.last("subject/tag/list").params.get("type"));
        assertEquals("601", server.last("subject/tag/list").params.get("id"));
    }

    @Test
    public void subjectListOpensASubjectWithItsContent() {
        SubjectActivity subjects = start(SubjectActivity.class);
        see(subjects, "Summer tour special", "Ten years on stage");
        // Tapping the first subject opens its detail, which loads subject 601 and asks for
        // comments of type 9.
        clickText(subjects.getWindow().getDecorView(), "Summer tour special");
        SubjectDetailActivity detail = next(SubjectDetailActivity.class);
        see(detail, "Summer tour special", "Lin Star", "Ko Star", "Who wins the duet battle?", "16人参战",
                "Tour poster giveaway", "Tour dates announced", "Can't wait!",
                string(R.string.label_update_time, STimeUtils.getDayWithFormat("yyyy-MM-dd HH:mm", 1699990000000L)));
        assertEquals("601", server.last("subject/detail").params.get("id"));
        assertEquals("9", server.last("user/comment/list").params.get("type"));
    }

    @Test
    public void emptySubjectListShowsTheEmptyView() {
        // The empty-lists data is loaded ahead of the usual sources, so subject/list answers with
        // no rows while other calls still get their answers.
        server.use(new File("src/test/resources/server-empty-lists"), TEST_DATA, new File("stubs/server/data"));
        SubjectActivity subjects = start(SubjectActivity.class);
        // Waiting for subject/list first means the empty view is checked after the empty answer
        // has arrived.
        request("subject/list");
        see(subjects, "暂无数据");
    }

    @Test
    public void ruleScreenShowsTheRulesOfItsTitle() {
        // The title passed in picks the rule text. Only the start of the text is checked, so the
        // rest of the rule text can change without failing the test.
        RuleActivity rule = start(RuleActivity.class, "问答规则");
        see(rule, "问答规则");
        assertTrue(((TextView) rule.findViewById(R.id.text_content)).getText().toString().startsWith("1.选择明星后"));
    }
}
