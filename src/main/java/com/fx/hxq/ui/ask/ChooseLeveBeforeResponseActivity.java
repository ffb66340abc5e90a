/*
 * Variant of ChooseLeveActivity that sets its own title and targets ResponseQuestionActivity as
 * the next screen.
 */
package com.fx.hxq.ui.ask;

import com.fx.hxq.R;

public class ChooseLeveBeforeResponseActivity extends ChooseLeveActivity {


    @Override
    protected int setTitleId() {
        return R.string.title_question_level;
    }

    @Override
    protected void init() {
        TARGET_CLASS = ResponseQuestionActivity.class;
    }
}
