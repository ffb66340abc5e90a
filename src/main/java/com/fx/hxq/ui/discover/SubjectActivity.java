/*
 * Shows a paged list of subjects in a SubjectAdapter. initData finds the SRecycleView, attaches
 * the adapter and triggers the first load. loadData then posts the page index and a count of 10 to
 * the subject/list endpoint under request code 0.
 */
package com.fx.hxq.ui.discover;

import com.fx.hxq.R;
import com.fx.hxq.server.Const;
import com.fx.hxq.server.Server;
import com.fx.hxq.ui.base.BaseActivity;
import com.fx.hxq.ui.discover.bean.SubjectInfo;
import com.talrarel.helper.server.SummerParameter;
import com.talrarel.helper.view.SRecycleView;

public class SubjectActivity extends BaseActivity {

    SubjectAdapter subjectAdapter;
    SRecycleView svContainer;

    @Override
    protected int setTitleId() {
        return R.string.subject;
    }
    @Override
    protected int setContentView() {
        return R.layout.view_srecyleview;
    }
    @Override
    protected void initData(){
        svContainer = (SRecycleView) findViewById(R.id.sv_container);
        setSRecyleView(svContainer);
        subjectAdapter = new SubjectAdapter(context);

        svContainer.setAdapter(subjectAdapter);

        loadData();

    }
    @Override
    protected void dealDatas(int requestCode, Object obj){
        // Only request code 0, the one loadData uses, is passed to handleViewData; responses for
        // other codes are dropped.
        switch (requestCode){
            case 0:
                handleViewData(obj);
                break;

        }

    }
    @Override
    public void loadData(){
        SummerParameter parameter = Const.getPostParameters();
        parameter.put("page", pageIndex);
        parameter.put("count", 10);
        requestData(0, SubjectInfo.class, parameter, Server.with("subject/list"), true);

    }

}
