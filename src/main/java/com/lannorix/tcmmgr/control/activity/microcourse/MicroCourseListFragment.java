/*
 * Shows the courses of one category, or search results, in a two-column grid that refreshes by
 * pull and pages by scrolling. Every load ends in requestCourses, whose network callback hands the
 * parsed page to onCoursesLoaded. That method merges the page into the courses list shared with
 * the adapter, caches loads that are not first-page reloads under getSerializedString, and lets
 * updateLoadMoreState advance pageIndex. pageIndex is the shared cursor: a refresh resets it to 1,
 * a full page advances it, and both the request and the cache key read it. bindViews must run,
 * through onCreateView, before any load, since every load path uses the views and the list it
 * creates.
 */
package com.lannorix.tcmmgr.control.activity.microcourse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import callback.ErrorCallback;
import callback.JsonArrayCallback;

import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.MyApplication;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.CourseCategoryVO;
import com.lannorix.tcmmgr.bean.CourseCoverVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.adapter.microcourse.MicroCourseListAdapter;
import com.lannorix.tcmmgr.control.base.BaseFragment;
import com.lannorix.tcmmgr.helpers.StatEvents;
import com.lannorix.tcmmgr.helpers.rxresult.RxActivityResult;
import com.lannorix.tcmmgr.helpers.rxresult.ActivityResult;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.util.rx.RxHelper;
import com.lannorix.tcmmgr.widget.common.EmptyView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.IRecyclerView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.ISwipeRefreshLayout;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.LoadMoreFooterView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.OnLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import io.reactivex.annotations.NonNull;

import io.reactivex.functions.Consumer;

public class MicroCourseListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, MicroCourseListAdapter.OnCourseClickListener {

    /**
     * Read from the arguments; it supplies categoryId to requests and to the details screen, and
     * without it getSerializedString gives no cache key.
     */
    private CourseCategoryVO category;
    private String keyword;

    private EmptyView emptyView;
    private IRecyclerView recyclerView;
    private LoadMoreFooterView loadMoreFooter;
    private ISwipeRefreshLayout swipeRefreshLayout;

    private List<CourseCoverVO> courses;
    private MicroCourseListAdapter adapter;

    /**
     * Set only by searchCourses; only in this mode does an empty list show emptyView.
     */
    private boolean searchMode = false;
    /**
     * Starts at 1; after two full pages from a refresh it is 3, the next page to request.
     */
    private int pageIndex = 1;

    /**
     * A reset or a first-page reload replaces the list; otherwise the page is appended. Only the
     * fetched page, not the whole list, is cached, under the key built from the current pageIndex;
     * a first-page reload is no page at pageIndex and is not cached.
     */
    private void onCoursesLoaded(boolean reset, boolean firstPageLoad, List<CourseCoverVO> courses) {
        if (reset || firstPageLoad) {
            this.courses.clear();
        }

        this.courses.addAll(courses);
        if (!firstPageLoad)
            putSerializedParam(getSerializedString(), (Serializable) courses);

        swipeRefreshLayout.setRefreshing(false);
        // A first-page reload fetches items already shown, so it neither advances pageIndex nor
        // changes the footer.
        if (!firstPageLoad)
            updateLoadMoreState(courses.size());
        refreshEmptyState();
    }

    /**
     * Shows the spinner and starts the cache-then-network load through initViews; setRefreshing is
     * posted to the view, so it runs later on the UI thread rather than inside this call.
     */
    private void startRefreshing() {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        initViews();
    }

    /**
     * Takes the size of the page just loaded. A full page moves pageIndex on, for example from 1
     * to 2, and keeps scroll paging on; a shorter page, including an empty one, removes the
     * listener and shows the end footer.
     */
    private void updateLoadMoreState(int length) {
        // a full page means there may be more to load
        if (length >= ApiRequestHelper.PAGE_SIZE || length < 0) {
            this.pageIndex += 1;
            this.recyclerView.setOnLoadMoreListener(this);
            this.loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        } else {
            this.recyclerView.setOnLoadMoreListener(null);
            this.loadMoreFooter.setStatus(LoadMoreFooterView.Status.THE_END);
        }
    }

    /**
     * Runs after every load or clear and always notifies the adapter, because the adapter holds
     * the same courses list that was just changed in place. Outside search mode an empty list
     * leaves emptyView as it was.
     */
    private void refreshEmptyState() {
        if (courses == null || courses.size() == 0) {
            if (this.searchMode) {
                emptyView.setVisibility(View.VISIBLE);
            }
            // With nothing shown, paging stays off until a later load calls updateLoadMoreState
            // again.
            this.recyclerView.setOnLoadMoreListener(null);
            this.loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        this.adapter.notifyDataSetChanged();
    }

    /**
     * Creates the courses list and hands that same instance to the adapter; later loads clear and
     * fill this list instead of replacing it, so the adapter always sees the current items.
     */
    private void bindViews(View view) {
        courses = new ArrayList<>();

        this.emptyView = (EmptyView) view.findViewById(R.id.emptyView);

        this.recyclerView = (IRecyclerView) view.findViewById(R.id.iRecyclerView);
        this.swipeRefreshLayout = (ISwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);

        this.swipeRefreshLayout.setOnRefreshListener(this);
        this.swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);

        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.addItemDecoration(new SpaceItemDecoration(CommonUtils.dpToPx(getActivity(), 4.0F)));
        GridLayoutManager rvLayout = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);

        rvLayout.setSmoothScrollbarEnabled(true);
        this.recyclerView.setLayoutManager(rvLayout);

        this.loadMoreFooter = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        this.adapter = new MicroCourseListAdapter(this.courses, getActivity(), this);
        this.recyclerView.setIAdapter(this.adapter);
        // Paging is on from the start, but onLoadMore still waits until the adapter has items.
        this.recyclerView.setOnLoadMoreListener(this);
    }

    /**
     * With reset, paging starts over at page 1. With firstPageLoad, page 1 is asked for with a
     * caller-chosen pageSize and pageIndex is left alone. Otherwise the page at pageIndex is
     * requested. Without a stored token the method returns before anything is sent, and no
     * callback runs.
     */
    private void requestCourses(final boolean reset, final boolean firstPageLoad, int pageSize) {
        if (StringUtils.isEmpty(CommonUtils.getToken(getActivity()))) {
            return;
        }

        RequestParams params = new TokenRequestParams(MyApplication.getInstance());
        if (reset)
            this.pageIndex = 1;

        if (firstPageLoad)
            params.put("pageIndex", 1);
        else
            params.put("pageIndex", this.pageIndex);

        params.put("pageSize", pageSize);

        // The empty keyword set by onActivityCreated sends no searchKey, so category browsing is
        // unfiltered.
        if (StringUtils.isNotEmpty(this.keyword)) {
            params.put("searchKey", this.keyword);
        }

        // categoryId is sent only when both the category and its id exist.
        if (this.category != null && this.category.getCourseCategoryId() != null) {
            params.put("categoryId", this.category.getCourseCategoryId().toString());
        }

        ApiRequestHelper.requestJsonArray(getActivity(), false,
                params, ApiUrls.COURSE_GET_LIST_URL,
                new JsonArrayCallback() {
                    @Override
                    public void onSuccess(JSONArray responseBody) {
                        // Gson parses the JSON array into course covers before they are merged.
                        List<CourseCoverVO> courses = GsonUtils.getGson().fromJson(responseBody.toString(),
                                new TypeToken<List<CourseCoverVO>>() {
                                }.getType());

                        onCoursesLoaded(reset, firstPageLoad, courses);
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                        // On failure the spinner stops and the list and pageIndex stay unchanged;
                        // a failed next page hides the loading footer so paging can be tried again.
                        if (!reset && !firstPageLoad) {
                            loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
                        }
                        swipeRefreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        });
                    }
                });
    }

    /**
     * Enters search mode for the rest of the fragment's life and stores the keyword. A search
     * action reloads from page 1 with that keyword; any other call empties the list, which in
     * search mode shows emptyView.
     */
    public void searchCourses(boolean onSearchAction, String keyword) {
        this.searchMode = true;
        this.keyword = keyword;

        if (onSearchAction) {
            this.onRefresh();
        } else {
            this.courses.clear();
            refreshEmptyState();
        }
    }

    @Override
    public void onCourseClick(CourseCoverVO courseCoverVO) {
        StatEvents.reportEvent(getActivity(), "weike_list");
        Intent intent = new Intent(getActivity(), MicroCourseDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("courseId", String.valueOf(courseCoverVO.getCourseId()));
        bundle.putString("courseTitle", courseCoverVO.getCourseTitle());
        bundle.putString("coverImageUrl", courseCoverVO.getCourseImageUrl());
        if (this.category != null && this.category.getCourseCategoryId() != null) {
            bundle.putInt("courseCategoryId", this.category.getCourseCategoryId());
        }
        intent.putExtra("bundle", bundle);

        RxActivityResult.on(this).startIntent(intent)
                .subscribe(new Consumer<ActivityResult<MicroCourseListFragment>>() {
                    @Override
                    public void accept(@NonNull ActivityResult<MicroCourseListFragment> pair) throws Exception {
                        // reload the items already shown when the details screen reports a change
                        if (pair.getResultCode() == Activity.RESULT_OK
                                && courses != null && courses.size() > 0) {
                            // With 45 items shown, this asks for page 1 with pageSize 45, which
                            // replaces the list without changing pageIndex or the cache.
                            requestCourses(false, true, courses.size());
                        }
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // Nothing loads unless loadMoreFooter.canLoadMore() holds and the adapter already has items. The
        // footer shows LOADING before the cache or network is read.
        if (this.loadMoreFooter.canLoadMore()) {
            if (this.adapter.getItemCount() > 0) {
                this.loadMoreFooter.setStatus(LoadMoreFooterView.Status.LOADING);
                // initListeners reads the cache for the current pageIndex, then requests that page
                // from the network.
                initListeners();
            }
        }
    }

    @Override
    public String getSerializedString() {
        if (this.category == null) {
            return null;
        } else {
            if (this.category.getCourseCategoryId() != null) {
                return ApiUrls.COURSE_GET_LIST_URL + this.category.getCourseCategoryId() + pageIndex;
            } else {
                return ApiUrls.COURSE_GET_LIST_URL + pageIndex;
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            this.keyword = "";
            this.category = (CourseCategoryVO) getArguments().getSerializable("courseCategoryVO");

            if (this.category != null) {
                searchMode = false;
                startRefreshing();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept across view recreation, so bindViews, and the list it creates, run
        // once per fragment instance.
        if (rootView == null) {
            this.rootView = inflater.inflate(R.layout.microcourse_list, container, false);
            bindViews(this.rootView);
        }
        return this.rootView;
    }

    @Override
    public void onRefresh() {
        this.loadMoreFooter.setStatus(LoadMoreFooterView.Status.GONE);
        requestCourses(true, false, ApiRequestHelper.PAGE_SIZE);
    }

    @Override
    public void initViews() {
        RxHelper.fromProvider(new RxHelper.ValueProvider<List<CourseCoverVO>>() {
            @Override
            public List<CourseCoverVO> get() {
                return (List<CourseCoverVO>) getSerializedParam();
            }
        }).subscribe(new Consumer<List<CourseCoverVO>>() {
            @Override
            public void accept(@NonNull List<CourseCoverVO> courseCoverVOS) throws Exception {
                onCoursesLoaded(true, false, courseCoverVOS);
            }
        });
        onRefresh();
    }

    @Override
    public void initListeners() {
        RxHelper.fromProvider(new RxHelper.ValueProvider<List<CourseCoverVO>>() {
            @Override
            public List<CourseCoverVO> get() {
                return (List<CourseCoverVO>) getSerializedParam();
            }
        }).subscribe(new RxHelper.SimpleCompletableObserver() {
            @Override
            public void onComplete() {
                requestCourses(false, false, ApiRequestHelper.PAGE_SIZE);
            }

            @Override
            public void onNext(@NonNull Object value) {
                List<CourseCoverVO> courses = (List<CourseCoverVO>) value;
                onCoursesLoaded(false, false, courses);
            }
        });
    }
}
