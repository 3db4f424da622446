/*
 * Shows the user's favorites in a paged list with pull-to-refresh and load-more. onRefresh resets
 * page to 1 and loads with isRefresh true, which replaces the list, while onLoadMore loads the
 * next page and appends it. After each successful load, updateLoadMoreState uses the page size to
 * decide whether page advances and load-more stays on. A long press cancels a favorite through
 * FavoriteHelper and removes its row, and a click opens the course or headline detail with the row
 * position. An OrdinalHolder event on EventBus also removes the row at its ordinal.
 */
package com.lannorix.tcmmgr.control.activity.me;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.DoctorWebFavoritesRequestVO;
import com.lannorix.tcmmgr.bean.FavoritesVO;
import com.lannorix.tcmmgr.control.activity.microcourse.MicroCourseDetailsActivity;
import com.lannorix.tcmmgr.control.activity.workroom.HeadLineDetailActivity;
import com.lannorix.tcmmgr.control.adapter.me.FavoritesAdapter;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.DialogUtils;
import com.lannorix.tcmmgr.widget.common.EmptyView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.IRecyclerView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.ISwipeRefreshLayout;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.LoadMoreFooterView;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.OnLoadMoreListener;

import de.greenrobot.event.EventBus;

import event.OrdinalHolder;

import java.util.ArrayList;
import java.util.List;

public class FavoritesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        OnLoadMoreListener, FavoritesAdapter.FavoritesItemListener{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.swipeRefreshLayout)
    ISwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.tv_empty)
    EmptyView tvEmpty;


    /**
     * Page number for the next request. onRefresh resets it to 1, and updateLoadMoreState advances
     * it only after a full page.
     */
    private int page = 1;
    /**
     * Backs the adapter and is changed in place with clear, addAll and remove, so the adapter
     * always sees the same list object.
     */
    private List<FavoritesVO> favorites;
    private FavoritesAdapter adapter;

    private LoadMoreFooterView footerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        // Registering makes onEventMainThread receive OrdinalHolder events posted on the default
        // bus.
        EventBus.getDefault().register(this);
        // ButterKnife.bind must run before initViews, which uses the bound toolbar, swipe layout
        // and list.
        ButterKnife.bind(this);

        initViews();
        startRefreshing();
    }

    protected void initViews(){
        toolbar.setTitle("我的收藏");
        setSupportActionBar(toolbar);

        favorites = new ArrayList<>();

        //下拉刷新
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent);

        iRecyclerView.setHasFixedSize(true);
        iRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list object, so later changes to favorites appear after a
        // notify call.
        adapter = new FavoritesAdapter(favorites);
        adapter.setListener(this);
        iRecyclerView.setAdapter(adapter);

        // The footer is kept so the load state can be set to THE_END, LOADING or GONE.
        footerView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        iRecyclerView.setOnLoadMoreListener(this);
    }

    //开始进行刷新操作
    private void startRefreshing() {
        // Posting delays the spinner until the layout can take it, while onRefresh starts the
        // request immediately.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        onRefresh();
    }

    //停止刷新
    private void stopRefreshing(){
        swipeRefreshLayout.setRefreshing(false);
    }

    private void refreshList(){
        adapter.notifyDataSetChanged();
        // After notifying the adapter, either the list or the empty view is shown, depending on
        // whether any favorites are present.
        if(null != favorites && favorites.size() > 0){
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
        }else{
            swipeRefreshLayout.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only animates the row out; the empty view's visibility is not updated here.
     */
    private void removeItem(int position){
        favorites.remove(position);
        adapter.notifyItemRemoved(position);
    }

    //loadmore 状态更新 最后一页还是初始状态
    private void updateLoadMoreState(int size, boolean isRefresh){
        // A page of fewer than 20 items counts as the last one. For example, 7 items sets THE_END,
        // turns off load-more and leaves page unchanged, while 20 items moves page from 1 to 2 and
        // keeps loading on. The toast appears only for load-more, not for a refresh.
        if(size < 20 && size >= 0){
            if(!isRefresh)  CommonUtils.showToast(this, "已加载全部收藏");
            iRecyclerView.setOnLoadMoreListener(null);
            footerView.setStatus(LoadMoreFooterView.Status.THE_END);
        }else{
            page++;
            iRecyclerView.setOnLoadMoreListener(this);
            footerView.setStatus(LoadMoreFooterView.Status.GONE);
        }
    }

    /**
     * With isRefresh true the list is cleared before adding, so the first page replaces the old
     * rows; with false the next page is appended.
     */
    private void loadFavorites(final boolean isRefresh){
        FavoriteHelper.loadFavoritesPage(FavoritesActivity.this, page, new FavoriteHelper.FavoritesListCallback() {
            @Override
            public void onLoadFailed() {
                // Callbacks that arrive after the activity starts finishing are dropped, so no
                // views are touched.
                if(isFinishing()){return;}
                // On failure only the spinner stops, and the footer keeps whatever status it had.
                stopRefreshing();
            }

            @Override
            public void onLoadSuccess(List<FavoritesVO> favoritesVOS) {
                if(isFinishing()){return;}
                if(isRefresh)   favorites.clear();
                favorites.addAll(favoritesVOS);

                stopRefreshing();
                refreshList();
                updateLoadMoreState(favoritesVOS.size(), isRefresh);
            }
        });
    }

    /**
     * Builds the cancel request from the row's type, content and title, and removes the row at
     * position only when the helper reports success.
     */
    private void cancelFavorite(FavoritesVO vo, final int position){
        DoctorWebFavoritesRequestVO favoritesRequestVO = new DoctorWebFavoritesRequestVO();
        favoritesRequestVO.setWebFavoritesType(vo.getWebFavoritesType());
        favoritesRequestVO.setWebFavoritesContent(vo.getWebFavoritesContent());
        favoritesRequestVO.setWebFavoritesTitle(vo.getWebFavoritesTitle());
        FavoriteHelper.cancelFavorites(FavoritesActivity.this, favoritesRequestVO, new FavoriteHelper.FavoriteCallback() {
            @Override
            public void onSuccess() {
                removeItem(position);
            }
        });
    }

    public void onEventMainThread(OrdinalHolder holder) {
        if (isFinishing())  return;
        // The event's ordinal is used directly as the position to remove from the list and the
        // adapter.
        if(null != holder && null != favorites && favorites.size() > 0){
            removeItem(holder.getOrdinal());
        }
    }

    @Override
    public void onRefresh() {
        // Hides the footer before reloading from page 1.
        footerView.setStatus(LoadMoreFooterView.Status.GONE);

        page = 1;
        loadFavorites(true);
    }

    @Override
    public void onLoadMore() {
        // Load-more runs only when the footer allows it and the list already has rows, so an empty
        // list never requests a further page.
        if(footerView.canLoadMore() && adapter.getItemCount() > 0){
            footerView.setStatus(LoadMoreFooterView.Status.LOADING);
            loadFavorites(false);
        }
    }

    @Override
    public void onItemLongClick(final FavoritesVO vo, final int position) {
        if(null != vo){
            // The dialog offers a single entry; choosing it calls cancelFavorite with the
            // long-pressed row and its position.
            DialogUtils.showTextListDialog(FavoritesActivity.this, new String[] { getString(R.string.cancel_favorites) }, new DialogUtils.DialogClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    cancelFavorite(vo, position);
                }
            });
        }
    }

    @Override
    public void onItemClick(FavoritesVO vo, int position) {
        if(null != vo){
            Bundle bundle = new Bundle();
            // Type 1 opens the micro course detail, and any other type opens the headline detail.
            // Both get the row position and the "from_favorites" marker under the "from_type_kye"
            // key.
            if(vo.getWebFavoritesType() == 1){
                //微课
                //课程id
                bundle.putString("courseId", vo.getWebFavoritesContent());
                //课程的标题
                bundle.putString("courseTitle", vo.getWebFavoritesTitle());
                bundle.putInt("favoritesListPosition", position);
                bundle.putString("from_type_kye", "from_favorites");
                CommonUtils.startActivityWithBundle(this, MicroCourseDetailsActivity.class, bundle);
            }else{
                //头条
                bundle.putString("headlineNewsId", vo.getWebFavoritesContent());
                bundle.putString("from_type_kye", "from_favorites");
                bundle.putInt("current_click_position", position);
                bundle.putString("current_click_title", vo.getWebFavoritesTitle());
                CommonUtils.startActivityWithBundle(this, HeadLineDetailActivity.class, bundle);
            }

        }
    }
}
