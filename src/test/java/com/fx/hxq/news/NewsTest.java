/*
 * Drives the news screens, each test starting one activity and checking the texts it shows, the
 * parameters of the request that fed it, and the intent that a tap starts. The tests do not depend
 * on each other. The last test opens the comments page directly with the article id 503, the same
 * id the album test passes on from its comment count.
 */
package com.fx.hxq.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.alibaba.fastjson.JSON;
import com.fx.hxq.R;
import com.fx.hxq.home.ScreenJob;
import com.fx.hxq.ui.discover.bean.ExclusiveInfo;
import com.fx.hxq.ui.news.ChannelMoreActivity;
import com.fx.hxq.ui.news.PhotoNewsActivity;
import com.fx.hxq.ui.news.SingleChannelActivity;
import com.fx.hxq.ui.news.ViewAllCommentsActivity;
import com.talrarel.helper.utils.JumpTo;

import org.junit.Test;

/** News channels, photo albums and the all-comments page. */
public class NewsTest extends ScreenJob {

    @Test
    public void channelListShowsChannelsAndOpensOne() {
        ChannelMoreActivity channels = start(ChannelMoreActivity.class);
        see(channels, "News", "Latest news", "12,000阅读", "Photos", "3,400阅读");
        clickText(channels.getWindow().getDecorView(), "Photos");
        // Tapping "Photos" must give the channel screen the type 2 as its int extra; the default 0
        // would mean no type was passed.
        assertEquals(2, nextIntent(SingleChannelActivity.class).getIntExtra(JumpTo.TYPE_INT, 0));
    }

    @Test
    public void channelShowsItsDetailAndNewestThenHottestArticles() {
        // The channel is started with type 1, and the detail request must carry it as the string
        // "1" in its "type" parameter.
        SingleChannelActivity channel = start(SingleChannelActivity.class, 1);
        see(channel, "News", "1.2万 浏览", "Latest news", "Channel: press conference", "Channel: new album cover");
        assertEquals("1", server.last("article/channel/detail").params.get("type"));
        ((ViewPager) channel.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Pager page 1 holds the hot list; the two checks that follow show that category 0 and
        // category 1 were both requested, one per page.
        see(channel, "Channel hot: fan letters", "Channel hot: backstage tour");
        assertTrue(sent("article/channel/recommend", "category", "0"));
        assertTrue(sent("article/channel/recommend", "category", "1"));
    }

    @Test
    public void albumShowsItsPhotosThenTheAllPhotosPage() {
        ExclusiveInfo item = JSON.parseObject("{\"id\":503,\"articleType\":1,\"title\":\"Concert photo set\"}",
                ExclusiveInfo.class);
        PhotoNewsActivity album = start(PhotoNewsActivity.class, item);
        see(album, "1/2", "Opening song", "来源:Fan Club", "评论 2");
        assertEquals("503", server.last("article/detail").params.get("id"));

        // Page 1 shows the photos and related items. The related list is keyed by "articleId"
        // while the detail request used "id", and both carry the parsed item's 503.
        album.switchToFragment(1);
        see(album, "Photos", "Lin Star", "Related: rehearsal notes", "Related: ticket guide", "Detail ad: fan meeting");
        assertEquals("503", server.last("article/related/list").params.get("articleId"));
        click(album, R.id.rl_channel);
        assertEquals(2, nextIntent(SingleChannelActivity.class).getIntExtra(JumpTo.TYPE_INT, 0));

        // Returning to page 0 makes the comment count view the one that the click below reaches.
        album.switchToFragment(0);
        click(album, R.id.tv_comment_count);
        // The comment count passes the article id as a long extra, so it is checked as 503L, not
        // as the string seen in the requests.
        assertEquals(503L, nextIntent(ViewAllCommentsActivity.class).getLongExtra(JumpTo.TYPE_LONG, 0));
    }

    @Test
    public void allCommentsShowTheCountAndTheComments() {
        ViewAllCommentsActivity comments = start(ViewAllCommentsActivity.class, 503L);
        see(comments, "全部评论 (2)", "Can't wait!", "See you there");
        assertEquals("503", server.last("user/comment/list").params.get("topicId"));
    }
}
