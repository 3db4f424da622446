/*
 * Search screen whose keyword field drives the list fragment in its layout; each search event from
 * the field is passed on to searchCourses with its action flag and keyword.
 */
package com.lannorix.tcmmgr.control.activity.microcourse;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.widget.common.ClearEditText;

public class MicroCourseSearchActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search_keyword)
    ClearEditText etSearchKeyword;

    private MicroCourseListFragment searchFragment;

    private void initSearchView() {
        this.toolbar.setTitle(null);
        setSupportActionBar(this.toolbar);

        // Looked up by id after setContentView; if it is not found, the check below drops search
        // events.
        searchFragment = (MicroCourseListFragment) getSupportFragmentManager().findFragmentById(R.id.microCourseListFragment);

        etSearchKeyword.setListener(new ClearEditText.OnSearchListener() {
            @Override
            public void onSearch(boolean isSearchAction, String keyword) {
                if (searchFragment != null) {
                    searchFragment.searchCourses(isSearchAction, keyword);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_search);
        // Binding must come first, because initSearchView uses the toolbar and the keyword field.
        ButterKnife.bind(this);

        initSearchView();
    }
}
