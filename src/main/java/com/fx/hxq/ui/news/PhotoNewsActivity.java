/*
 * Shows a photo article on two stacked pages: PhotoNewsFragment in home_content and
 * ViewAllPhotoFragment in home_content1. initData takes the topic id from a passed ExclusiveInfo
 * or a passed long, adds both fragments, then posts that id to Server.INTELLIGENCE_DETAIL.
 * dealDatas feeds the returned detail to both fragments and the user list to the second.
 * switchToFragment moves between the pages, hiding the old frame and showing the new one with a
 * 400 ms MoveAnimation when the page changes, and the back key on the second page returns to the
 * first.
 */
package com.fx.hxq.ui.news;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseFragment;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.ui.discover.bean.ExclusiveInfo;
import com.fx.hxq.ui.discover.bean.IntelligenceResp;
import com.fx.hxq.view.transformer.MoveAnimation;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.Logs;

import java.util.ArrayList;
import java.util.List;

public class PhotoNewsActivity extends BaseFragmentActivity {

    @BindView(R.id.home_content)
    FrameLayout newsLayout;
    @BindView(R.id.home_content1)
    FrameLayout allLayout;

    ExclusiveInfo exclusiveInfo;
    long topicID;

    @Override
    protected void loadData() {
        requestData();

    }

    final int REQUEST_DETAIL = 0;

    /**
     * 请求详情数据
     */
    private void requestData() {
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("id", topicID);
        parameter.putLog("请求情报详情");
        requestData(REQUEST_DETAIL, IntelligenceResp.class, parameter, Server.INTELLIGENCE_DETAIL, true);
    }

    @Override
    protected void finishLoad() {

    }

    @Override
    protected void dealDatas(int requestCode, Object obj) {
        switch (requestCode) {
            case REQUEST_DETAIL:
                IntelligenceResp detail = (IntelligenceResp) obj;
                // A null response leaves both fragments as they were.
                if (detail != null) {
                    exclusiveInfo = detail.getDetail();
                    newsFragment.refreshData(exclusiveInfo);
                    allPhotoFragment.refreshGroup(detail.getxUserList());
                    allPhotoFragment.refreshData(exclusiveInfo);
                }
                break;
        }
    }

    @Override
    protected void dealErrors(int requstCode, String requestType, String errString, boolean requestCode) {
        super.dealErrors(requstCode, requestType, errString, requestCode);
    }

    @Override
    protected int setTitleId() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_photo_news;
    }

    @Override
    protected void initData() {
        // A passed ExclusiveInfo takes precedence; a bare id is read with JumpTo.getLong only when
        // none was passed.
        exclusiveInfo = (ExclusiveInfo) JumpTo.getObject(this);
        if (exclusiveInfo == null) {
            topicID = JumpTo.getLong(this);
        } else {
            topicID = exclusiveInfo.getId();
        }

        removeTitle();
        changeHeaderStyleTrans(getResColor(R.color.black));

        // fgManager must be set before initFragment, which adds the fragments through it.
        fgManager = getSupportFragmentManager();
        initFragment();

        requestData();
    }


    BaseFragment curFragment;
    /**
     * 现在显示在第几个fragment
     */
    int curFragmentIndex;
    FragmentManager fgManager;
    List<FrameLayout> frameLayouts = new ArrayList<>();
    List<BaseFragment> fragments = new ArrayList<>();

    PhotoNewsFragment newsFragment;
    ViewAllPhotoFragment allPhotoFragment;

    private void initFragment() {
        frameLayouts.add(newsLayout);
        frameLayouts.add(allLayout);

        newsFragment = new PhotoNewsFragment();
        Bundle bundle = new Bundle();
        newsFragment.setArguments(bundle);
        fragments.add(newsFragment);
        allPhotoFragment = new ViewAllPhotoFragment();
        fragments.add(allPhotoFragment);

        curFragment = fragments.get(0);
        // Index i pairs each fragment with the frame at the same position, so both lists must hold
        // two entries in matching order.
        for (int i = 0; i < 2; i++) {
            try {
                // commitAllowingStateLoss lets the add go through even after state was saved; if
                // it still throws, the error is printed and loadData is still called on the
                // fragment.
                fgManager.beginTransaction().add(frameLayouts.get(i).getId(), fragments.get(i)).commitAllowingStateLoss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            fragments.get(i).loadData();
        }
    }

    public void switchToFragment(int position) {
        changeHeaderStyleTrans(getResColor(position == 0 ? R.color.black : R.color.half_greye1));
        Logs.i("position:" + position);
        // On the same position there is no slide, and the frame is just shown or hidden at once.
        boolean crossOrVertical = position == curFragmentIndex ? false : true;

        if (curFragment != null) {
            int direction = setDirection(position);

            // This first call still uses the old curFragmentIndex, so it hides the frame being
            // left.
            setFragmentAnim(direction, View.GONE, false, crossOrVertical);
        }
        curFragment = fragments.get(curFragmentIndex);
        // Direction is computed before curFragmentIndex changes, because setDirection compares
        // against the old index: going from 0 to 1 gives 3, and from 1 to 0 gives 4.
        int direction = setDirection(position);
        curFragmentIndex = position;
        // With the index now updated, this call shows the frame being entered.
        setFragmentAnim(direction, View.VISIBLE, true, crossOrVertical);

    }

    private void setFragmentAnim(int direction, final int visible, boolean enter,
                                 final boolean crossOrVertical) {
        // Always acts on the frame at curFragmentIndex, so callers pick the frame by when they
        // update that index.
        final FrameLayout curLayout = frameLayouts.get(curFragmentIndex);
        // Made visible first so an exit animation can be seen; the final visibility is applied at
        // once when not animating, otherwise when the animation ends.
        curLayout.setVisibility(View.VISIBLE);
        if (!crossOrVertical) {
            curLayout.setVisibility(visible);
        } else {
            Animation animation = MoveAnimation.create(direction, enter, 400);
            curLayout.setAnimation(animation);
            animation.start();
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    curLayout.setVisibility(visible);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    private int setDirection(int position) {
        // The result is -1 for the same page, 4 when moving to a lower index and 3 for a higher
        // one; these values are only passed on to MoveAnimation.create.
        int i = 0;
        if (curFragmentIndex == position) {
            i = -1;
        } else if (curFragmentIndex > position) {
            i = 4;
        } else {
            i = 3;
        }
        return i;
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result = false;
        // 返回键在第二页时回到第一页
        if (keyCode == KeyEvent.KEYCODE_BACK && curFragmentIndex == 1) {
            switchToFragment(0);
        } else {
            result = super.onKeyUp(keyCode, event);
        }
        return result;
    }

}
