/*
 * Fragment showing one SubjectInfo as an image and title card; tapping it records an area_suject
 * click with the subject's id and opens SubjectDetailActivity. The subject is read only in
 * onCreateView, so bindData must run before the view is created for the card to show content.
 */
package com.fx.hxq.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fx.hxq.R;
import com.fx.hxq.server.CUtils;
import com.fx.hxq.ui.discover.SubjectDetailActivity;
import com.fx.hxq.ui.discover.bean.SubjectInfo;
import com.talrarel.helper.utils.JumpTo;
import com.talrarel.helper.utils.SUtils;

public class SubjectFragment extends Fragment {
    ImageView ivIcon;
    TextView tvTitle;
    LinearLayout rlParent;
    private SubjectInfo subjectInfo;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout params on the layout's root are not applied from a
        // container.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_home_subject,null);
        ivIcon = (ImageView) rootView.findViewById(R.id.iv_nav);
        tvTitle = (TextView) rootView.findViewById(R.id.tv_title);
        rlParent = (LinearLayout) rootView.findViewById(R.id.rl_parent);
        // With no subject bound, the card keeps the layout's default content and gets no click
        // handler.
        if(subjectInfo!=null){
            SUtils.setNotEmptText(tvTitle,subjectInfo.getTitle());
            SUtils.setPicWithHolder(ivIcon,subjectInfo.getHeadImg(),200, R.drawable.default_icon_linear);
            if(rlParent!=null){
                rlParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 〖统计〗专区-专题点击
                        CUtils.onClick("area_suject",""+subjectInfo.getId());
                        JumpTo.getInstance().commonJump(getContext(), SubjectDetailActivity.class,subjectInfo.getId());
                    }
                });
            }
        }
        return rootView;
    }
    /**
     * Stores the subject without touching any views, so a call after onCreateView changes nothing
     * on screen until the view is created again.
     */
    public void bindData(SubjectInfo items){
        subjectInfo = items;
    }
}
