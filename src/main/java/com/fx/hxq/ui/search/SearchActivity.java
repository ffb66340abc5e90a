/*
 * Hosts the search screen and switches one container between three search fragments: the main page
 * with history, a combined result page and a per-type "more" page. Typed or tapped queries all go
 * through search(). It updates the history list, saves it in the CommonService store under
 * DBType.SEARCH_RECORD, moves from the main page to the result page and forwards the text to the
 * shown fragment. The right-hand button, the back button and the system back key step back through
 * more, result and main, then finish. mCurFragment must name the fragment last shown, because
 * show() hides it in each transaction.
 */
package com.fx.hxq.ui.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fx.hxq.R;
import com.fx.hxq.server.DBType;
import com.fx.hxq.ui.base.BaseFragmentActivity;
import com.fx.hxq.view.viewpager.ClearEditText;
import com.talrarel.helper.db.CommonService;
import com.talrarel.helper.utils.STextUtils;
import com.talrarel.helper.utils.SUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseFragmentActivity {

    /**
     * Cap applied when a new query is added. With ten entries stored, a new one is put at the
     * front and the last one is removed, so ten remain.
     */
    private static final short MAX_SEARCH_RECORD_COUNT = 10;
    private SearchMainFragment mSearchMainFragment;
    private SearchResultFragment mSearchResultFragment;
    private SearchMoreFragment mSearchMoreFragment;
    private BaseSearchFragment mCurFragment;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.et_search)
    ClearEditText etSearch;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private List<String> mSearchRecords;
    private CommonService mCommonService;

    @Override
    protected int setTitleId() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        removeTitle();
        mSearchMainFragment = new SearchMainFragment();
        mSearchResultFragment = new SearchResultFragment();
        mSearchMoreFragment = new SearchMoreFragment();
        // Must be set before the first show(), because show() hides whatever mCurFragment points
        // to in the same transaction.
        mCurFragment = mSearchMainFragment;
        show(mSearchMainFragment);
        mCommonService = new CommonService(context);
        // 1028: cache key of the search history
        mSearchRecords = (List<String>)
                mCommonService.getListData(DBType.SEARCH_RECORD);
        // When no history is stored, an empty list is used instead, so search() can add to it and
        // onHistoryChange gets a real list.
        if (mSearchRecords == null) {
            mSearchRecords = new ArrayList<>();
        }
        mSearchMainFragment.onHistoryChange(mSearchRecords);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The label also acts as a mode. Text in the field shows the search label and an
                // empty field shows cancel; onViewClicked compares the label to pick the action.
                tvRight.setText(s.length() > 0 ? R.string.btn_search : R.string.btn_cancel);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter is handled, so one press searches once rather than on
                // both down and up. Blank input after trimming is ignored, and returning false
                // leaves the key to default handling too.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String searchText = etSearch.getText().toString().trim();
                    if (!STextUtils.isEmpty(searchText)) {
                        search(searchText);
                        SUtils.hideSoftInpuFromWindow(etSearch);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Hides the current fragment and shows the new one in one transaction, adding it to
     * fl_fragment on first use. Later calls only toggle visibility, so each fragment keeps its
     * views and loaded data. A null argument changes nothing.
     */
    private void show(BaseSearchFragment newFragment) {
        if (newFragment != null) {
            if (newFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction()
                        .hide(mCurFragment)
                        .show(newFragment)
                        .commit();
            } else {
                getSupportFragmentManager().beginTransaction()
                        .hide(mCurFragment)
                        .add(R.id.fl_fragment, newFragment)
                        .show(newFragment)
                        .commit();
            }
            mCurFragment = newFragment;
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void finishLoad() {

    }

    @Override
    protected void dealDatas(int requestType, Object data) {

    }

    @OnClick({R.id.tv_right, R.id.ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // The label set by the TextWatcher decides between stepping back and searching;
                // empty trimmed text is then dropped inside search().
                if (tvRight.getText().equals(getString(R.string.btn_cancel))) {
                    clickCancel();
                } else {
                    String searchText = etSearch.getText().toString().trim();
                    search(searchText);
                }
                break;
            case R.id.ll_back:
                // Back from the more page goes straight to main, skipping results. From results it
                // also empties the field, which switches the right button back to cancel.
                if (mCurFragment == mSearchMoreFragment) {
                    show(mSearchMainFragment);
                } else if (mCurFragment == mSearchResultFragment) {
                    etSearch.setText("");
                    show(mSearchMainFragment);
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Steps back one page: more goes to result, result goes to main, and main finishes the
     * activity. onBackPressed takes the same path.
     */
    private void clickCancel() {
        if (mCurFragment == mSearchMoreFragment) {
            show(mSearchResultFragment);
        } else if (mCurFragment == mSearchResultFragment) {
            show(mSearchMainFragment);
        } else {
            finish();
        }
    }

    /**
     * Empty text does nothing. For example, with history [b, a], searching "c" gives [c, b, a],
     * which is saved and pushed to the main page. Searching "a" again leaves the order as it is,
     * because duplicates are not moved.
     */
    public void search(String searchText) {
        if (searchText.length() > 0) {
            // Writes the text back so queries tapped from history fill the field, with the cursor
            // at the end.
            etSearch.setText(searchText);
            etSearch.setSelection(searchText.length());

            if (mSearchRecords != null && !mSearchRecords.contains(searchText)) {
                mSearchRecords.add(0, searchText);
                if (mSearchRecords.size() > MAX_SEARCH_RECORD_COUNT) {
                    // drop the oldest record
                    mSearchRecords.remove(mSearchRecords.size() - 1);
                }
                mCommonService.insert(DBType.SEARCH_RECORD, mSearchRecords);
                mSearchMainFragment.onHistoryChange(mSearchRecords);
            }
            // From main, the result page is shown first so that the following call goes to it; on
            // the result or more page the current fragment searches in place.
            if (mCurFragment == mSearchMainFragment) {
                show(mSearchResultFragment);
            }
            mCurFragment.search(searchText);
            SUtils.hideSoftInpuFromWindow(etSearch);
        }
    }

    /**
     * Called from the result page's "more" links. The type is set before the search so the more
     * page rebuilds its adapter for that type.
     */
    public void showSpecialResult(short type, String searchText) {
        show(mSearchMoreFragment);
        mSearchMoreFragment.onSearchTypeChange(type);
        mSearchMoreFragment.search(searchText);
    }

    @Override
    public void onBackPressed() {
        clickCancel();
    }
}
