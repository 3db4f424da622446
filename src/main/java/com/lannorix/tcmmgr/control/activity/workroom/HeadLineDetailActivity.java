/*
 * Shows one headline article in a web view, with favorite, share and comment controls. `onCreate`
 * and `onNewIntent` read the article id from the intent, bind the views, then call `loadHeadline`.
 * A URL cached in Hawk under that id is shown at once, and the info request then fills
 * `headlineNews`, sets the like/share buttons, picks the page URL through `loadWebContent` and, if
 * the server reports comments, fetches them. The callbacks share `headlineNews`, `commentList` and
 * `commentCount`, and favoriting or sharing does nothing until `headlineNews` has arrived. When
 * the screen was opened from the favorites list, a failed info request offers to remove the
 * favorite and close.
 */
package com.lannorix.tcmmgr.control.activity.workroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.DoctorWebFavoritesRequestVO;
import com.lannorix.tcmmgr.bean.HeadlineNewsCommentRequestVo;
import com.lannorix.tcmmgr.bean.HeadlineNewsCommentVO;
import com.lannorix.tcmmgr.bean.HeadlineNewsResultVO;
import com.lannorix.tcmmgr.bean.ShareInforNetVO;
import com.lannorix.tcmmgr.constant.ApiUrls;
import com.lannorix.tcmmgr.control.activity.me.FavoriteHelper;
import com.lannorix.tcmmgr.control.activity.workroom.adapter.HeadlineCommentAdapter;
import com.lannorix.tcmmgr.control.dialog.DeleteCollectDialog;
import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.model.request.ApiRequestHelper;
import com.lannorix.tcmmgr.model.request.GsonUtils;
import com.lannorix.tcmmgr.model.request.ShareApi;
import com.lannorix.tcmmgr.model.request.TokenRequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.LogUtil;
import com.lannorix.tcmmgr.util.PrefsUtil;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.util.UrlUtil;
import com.lannorix.tcmmgr.widget.common.EmptyView;
import com.lannorix.tcmmgr.widget.common.ListViewForScrollView;
import com.lannorix.tcmmgr.widget.common.ProgressBarWebView;
import com.orhanobut.hawk.Hawk;

import callback.ErrorCallback;
import callback.JsonArrayCallback;
import callback.JsonObjectCallback;

import de.greenrobot.event.EventBus;

import event.NamedEntry;
import event.OrdinalHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * `CommentActivity` calls `submitComment` from its comment dialog, and the web view calls
 * `onPageFinished2` when the page is done, which reveals the comment bar.
 */
public class HeadLineDetailActivity extends CommentActivity implements CommentActivity.CommentListener, ProgressBarWebView.PageFinishedListener {

    /**
     * The same key is read either as a plain string extra or from inside a "bundle" extra; see
     * `readIntentExtras`.
     */
    private static final String EXTRA_HEADLINE_NEWS_ID = "headlineNewsId";
    /**
     * These values are compared with `headline.getType()` in `loadWebContent` to decide where the
     * page URL comes from.
     */
    private static final int TYPE_BY_ID = 1;
    private static final int TYPE_BY_CONTENT = 2;
    @BindView(R.id.progressBarWebView)
    ProgressBarWebView progressBarWebView;
    @BindView(R.id.tv_comment_count)
    AppCompatTextView tv_comment_count;
    @BindView(R.id.listViewForScrollView)
    ListViewForScrollView listViewForScrollView;
    @BindView(R.id.ll_comment_layout)
    LinearLayout commentLayout;
    @BindView(R.id.tv_comment_empty)
    TextView tvCommentEmpty;
    @BindView(R.id.ll_comment_bottom)
    LinearLayout commentBottomLayout;
    @BindView(R.id.tv_comment_edit)
    TextView tvCommentEdit;
    @BindView(R.id.rl_rootview)
    RelativeLayout rlRootview;
    @BindView(R.id.tv_empty)
    EmptyView tvEmpty;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The adapter is built on this same list, so changes to it take effect after
     * `notifyDataSetChanged`.
     */
    private List<HeadlineNewsCommentVO> commentList;
    private HeadlineCommentAdapter commentAdapter;
    private String headlineNewsId;
    private String webUrl;
    /**
     * Starts from the server's count and goes up by one for each comment posted here.
     */
    private int commentCount;
    /**
     * Never changes here, so with a page size of 100 only the first 100 comments are fetched.
     */
    private int page = 1;
    /**
     * Only the value "from_favorites" changes behavior: it enables the remove-favorite dialog on a
     * failed load.
     */
    private String fromType = "";
    //当前点击的位置
    private int clickPosition = -1;
    private String clickTitle = "";
    /**
     * Null until the info request succeeds; `toggleFavorite`, `shareHeadline` and
     * `updateLikeShareViews` test it first.
     */
    private HeadlineNewsResultVO headlineNews;

    /**
     * @param headlineNewsId 文章ID
     */
    public static void start(final Context context, final String headlineNewsId) {
        // Uses the plain extra, so `readIntentExtras` takes its else branch and `fromType` stays
        // "".
        Intent intent = new Intent(context, HeadLineDetailActivity.class);
        intent.putExtra(EXTRA_HEADLINE_NEWS_ID, headlineNewsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_head_line_detail);
        ButterKnife.bind(this);
        // The id must be read before `loadHeadline` needs it, and the views and adapter must exist
        // before the network callbacks touch them.
        readIntentExtras();
        initViews();
        loadHeadline();
    }

    /**
     * 读取Intent带过来的数据
     */
    private void readIntentExtras() {
        // The bundle form also carries the caller's list context (origin, clicked position and
        // title); the plain form carries only the id.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null && bundle.containsKey(EXTRA_HEADLINE_NEWS_ID)) {
            headlineNewsId = bundle.getString(EXTRA_HEADLINE_NEWS_ID);
            fromType = bundle.getString("from_type_kye");
            //点击第几个
            clickPosition = bundle.getInt("current_click_position", -1);
            //点击标题
            clickTitle = bundle.getString("current_click_title", "");
            // Posts a `NamedEntry` with key "_from_open_class", only when the screen was opened
            // with the bundle form.
            NamedEntry entry = new NamedEntry("_from_open_class", null);
            EventBus.getDefault().post(entry);
        } else {
            headlineNewsId = getIntent().getStringExtra(EXTRA_HEADLINE_NEWS_ID);
        }
    }

    /**
     * Each call creates a new empty `commentList` and adapter. When called again from
     * `onNewIntent`, the previous article's comments are dropped before the new ones load.
     */
    protected void initViews() {
        toolbar.setTitle(R.string.open_class);
        setSupportActionBar(toolbar);
        setCommentListener(this);
        commentList = new ArrayList<>();
        commentAdapter = new HeadlineCommentAdapter(this, commentList);
        listViewForScrollView.setAdapter(commentAdapter);
        tvCommentEdit.setOnClickListener(this);
        llLike.setOnClickListener(this);
        llShare.setOnClickListener(this);
        progressBarWebView.setOnPageLoadFinished(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent replaces the old one, and the screen is set up again for its article.
        setIntent(intent);
        readIntentExtras();
        initViews();
        loadHeadline();
        super.onNewIntent(intent);
    }

    /**
     * 加载开课信息
     */
    private void loadHeadline() {
        // Hawk maps an article id to the last page URL loaded for it, so the page can start before
        // the info request returns. `loadWebContent` loads again once the info arrives.
        final String html = Hawk.get(headlineNewsId, null);
        if (!TextUtils.isEmpty(html)) {
            progressBarWebView.loadUrl(html);
        }
        // The cache lookup comes first; without an id nothing is requested from the server.
        if (StringUtils.isEmpty(headlineNewsId)) {
            return;
        }
        TokenRequestParams requestParams = new TokenRequestParams(this);
        requestParams.put("headlineNewsId", headlineNewsId);
        ApiRequestHelper.requestJsonObject(this, true, requestParams, ApiUrls.GET_HEADLINE_NEWS_INFO_URL,
                new JsonObjectCallback() {
                    @Override
                    public void onSuccess(final JSONObject jsonObject) throws JSONException {
                        headlineNews = GsonUtils.getGson().fromJson(jsonObject.toString(), HeadlineNewsResultVO.class);
                        // Called before the null check, so a null result hides the like and share
                        // buttons.
                        updateLikeShareViews();
                        if (headlineNews == null || isFinishing()) {
                            return;
                        }
                        loadWebContent(headlineNews);
                        commentCount = headlineNews.getCommentCount();
                        // A count of zero or less hides the comment section and skips the comment
                        // request. A count of 3 shows "全部评论（3）" and loads the list.
                        if (commentCount <= 0) {
                            commentLayout.setVisibility(View.GONE);
                        } else {
                            commentLayout.setVisibility(View.VISIBLE);
                            tv_comment_count.setText("全部评论（" + commentCount + "）");
                            loadComments();
                        }

                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                        if (isFinishing()) {
                            return;
                        }
                        // Only a screen opened from favorites offers the dialog; otherwise the
                        // error is silent.
                        if (!TextUtils.isEmpty(fromType) && fromType.equals("from_favorites")) {
                            DeleteCollectDialog.newInstance("文章", new DeleteCollectDialog.DeleteListener() {
                                @Override
                                public void onDelete() {
                                    cancelFavoriteAndFinish();
                                }
                            }).show(getSupportFragmentManager(), "kljdsgdsgkl");
                        }
                    }
                });
    }

    /**
     * 取消收藏并且关闭界面
     */
    private void cancelFavoriteAndFinish() {
        // Builds the same favorite request as `toggleFavorite`. The title comes from the intent,
        // because `headlineNews` is still null after a failed info request.
        DoctorWebFavoritesRequestVO vo = new DoctorWebFavoritesRequestVO();
        vo.setWebFavoritesType(FavoriteHelper.WEB_FAVORITES_TYPE);
        vo.setWebFavoritesContent(headlineNewsId);
        vo.setWebFavoritesTitle(clickTitle);
        FavoriteHelper.postFavorites(this, vo, new FavoriteHelper.FavoriteCallback() {
            @Override
            public void onSuccess() {
                if (!isFinishing()) {
                    //通知上一个界面当前删除的位置
                    OrdinalHolder holder = new OrdinalHolder(clickPosition);
                    EventBus.getDefault().post(holder);
                    finish();
                }
            }
        });
    }

    /**
     * Type 1 builds the server page URL from the id. For example, id "42" gives
     * ".../web/get-headline-news-info?headlineNewsId=42". Type 2 uses the content field as the
     * URL. An article with neither has no page to load.
     */
    private void loadWebContent(HeadlineNewsResultVO headline) {
        if (headline != null) {
            if (Integer.valueOf(TYPE_BY_ID).equals(headline.getType()) && StringUtils.isNotEmpty(headline.getHeadlineNewsId())) {
                webUrl = String.format(ApiUrls.prependServerUrl("/web/get-headline-news-info?headlineNewsId=%s", this),
                        headline.getHeadlineNewsId());
            } else if (Integer.valueOf(TYPE_BY_CONTENT).equals(headline.getType()) && StringUtils.isNotEmpty(headline.getContent())) {
                webUrl = headline.getContent();
            }
            // If neither type branch set a URL and none was set before, there is no page to load.
            if (webUrl == null) {
                return;
            }

            String url = webUrl;
            if (!webUrl.contains("&") && !webUrl.contains("?")) {
                webUrl = webUrl + "?isMingyiApp=2";
            } else {
                webUrl = webUrl + "&isMingyiApp=2";
            }
            // Keyed by the activity's id, so the next time this article opens, `loadHeadline`
            // shows the page at once.
            Hawk.put(headlineNewsId, url);
            progressBarWebView.loadUrl(url);
        }
    }

    @Override
    protected void onResume() {
        // `resumeTimers` and `pauseTimers` act on every WebView in the process, not just this one.
        // `onPause` reverses these steps in the same order.
        progressBarWebView.resumeTimers();
        progressBarWebView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        progressBarWebView.pauseTimers();
        progressBarWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down before the activity's own teardown runs.
        ProgressBarWebView.destroyWebView(progressBarWebView);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The return value comes from the helper, which decides whether the key is consumed.
        return ProgressBarWebView.handleBackKey(progressBarWebView, this, keyCode, event);
    }

    @Override
    public void onPageFinished2() {
        // The comment bar stays hidden until the page has finished loading.
        commentBottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void submitComment() {
        // Needs an article id and non-empty text. Empty text shows a toast and leaves the dialog
        // open.
        if (StringUtils.isEmpty(headlineNewsId)) {
            return;
        }
        if (StringUtils.isEmpty(commentDialogFragment.getContent())) {
            CommonUtils.showToast(this, "评论内容不能为空");
            return;
        }
        showLoadingDialog("评论发送中,请稍后");
        HeadlineNewsCommentRequestVo requestVo = new HeadlineNewsCommentRequestVo();
        requestVo.setHeadlineNewsId(headlineNewsId);
        requestVo.setContent(commentDialogFragment.getContent());
        // Sends the comment as a JSON string under "commentRequestVO" with JSON streaming on. This
        // uses plain `RequestParams` rather than `TokenRequestParams`, with the URL built by
        // `UrlUtil`.
        RequestParams requestParams = new RequestParams();
        requestParams.put("commentRequestVO", GsonUtils.getGson().toJson(requestVo));
        requestParams.setUseJsonStreamer(true);
        String url = UrlUtil.formatUrl(this, ApiUrls.SAVE_HEADLINE_NEWS_COMMENT_URL);
        ApiRequestHelper.startJsonObjectRequest(this, false, requestParams, url,
                new JsonObjectCallback() {
                    @Override
                    public void onSuccess(final JSONObject jsonObject) throws JSONException {
                        dismissLoadingDialog();
                        final HeadlineNewsCommentVO newComment = GsonUtils.getGson().fromJson(jsonObject.toString(), HeadlineNewsCommentVO.class);
                        if (newComment != null) {
                            // `commentCount += 1` updates the field and the label in one step, for
                            // example 3 becomes "全部评论（4）". The new comment goes to index 0 so it
                            // shows first.
                            tv_comment_count.setText("全部评论（" + (commentCount += 1) + "）");
                            commentList.add(0, newComment);
                            // Also makes `commentLayout` visible, which matters when the article
                            // started with no comments and the section was hidden.
                            updateCommentEmptyState();
                            listViewForScrollView.smoothScrollToPosition(0);
                            commentAdapter.notifyDataSetChanged();
                        }
                        // The dialog is cleared and dismissed even when the response did not parse
                        // into a comment. Any exception here is only logged.
                        try {
                            commentDialogFragment.clearContent();
                            if (commentDialogFragment.isAdded()) {
                                commentDialogFragment.dismiss();
                            }
                        } catch (Exception e) {
                            LogUtil.logDebug("commentDialogFragment");
                        }
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                        // On failure only the loading dialog closes; the comment dialog keeps its
                        // text.
                        dismissLoadingDialog();
                        LogUtil.logDebug("IRequestFailureListener" + ApiUrls.SAVE_HEADLINE_NEWS_COMMENT_URL);
                    }
                });
    }

    private void onCommentsLoaded(int commentCount) {
    }

    private void loadComments() {
        // Fetches page `page` with up to 100 comments and appends them to `commentList`. The empty
        // state and adapter are refreshed only if the activity is still alive.
        RequestParams requestParams = new TokenRequestParams(this);
        requestParams.put("headlineNewsId", headlineNewsId);
        requestParams.put("page", page);
        requestParams.put("pageSize", 100);
        ApiRequestHelper.requestJsonArray(this, false, requestParams,
                ApiUrls.GET_HEADLINE_NEWS_COMMENT_LIST_URL,
                new JsonArrayCallback() {
                    @Override
                    public void onSuccess(JSONArray jsonArray) {
                        List<HeadlineNewsCommentVO> list = GsonUtils.getGson().
                                fromJson(jsonArray.toString(), new TypeToken<List<HeadlineNewsCommentVO>>() {
                                }.getType());
                        commentList.addAll(list);
                        if (isFinishing()) {
                            return;
                        }
                        updateCommentEmptyState();
                        commentAdapter.notifyDataSetChanged();
                        onCommentsLoaded(list.size());
                    }
                }, new ErrorCallback() {
                    @Override
                    public void onError() {
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // `CommentActivity` handles the click first, then this switch handles this screen's own
        // ids.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_like:
                //收藏
                toggleFavorite();
                break;
            case R.id.ll_share:
                //分享
                shareHeadline();
                break;
            case R.id.tv_comment_edit:
                showCommentDialog();
                break;
        }
    }

    private void shareHeadline() {
        if (headlineNews != null) {
            // Share details come from `ShareApi`, and the suffixed `webUrl` is shared together
            // with the web view.
            ShareApi.getShareInfo(this, 3,
                    headlineNews.getHeadlineNewsId(), new ShareApi.ShareInfoCallback() {
                        @Override
                        public void onShareInfo(ShareInforNetVO netVo) {
                            LogUtil.logInfo("分享的地址：" + webUrl);
                            ShareApi.shareFromVo(HeadLineDetailActivity.this, netVo, webUrl, progressBarWebView);
                        }
                    });
        }
    }

    private void updateLikeShareViews() {
        if (headlineNews != null) {
            // The icon follows `isFavoriteChoose`; both buttons are hidden while `headlineNews` is
            // null.
            if (headlineNews.isFavoriteChoose()) {
                ivLike.setImageResource(R.drawable.course_like_icon);
            } else {
                ivLike.setImageResource(R.drawable.course_unlike_icon);
            }
            llLike.setVisibility(View.VISIBLE);
            llShare.setVisibility(View.VISIBLE);
        } else {
            llLike.setVisibility(View.GONE);
            llShare.setVisibility(View.GONE);
        }
    }

    private void updateCommentEmptyState() {
        // Returns early while finishing or once the views are unbound (`tvCommentEmpty` becomes
        // null in `unbind`).
        if (isFinishing() || tvCommentEmpty == null) {
            return;
        }
        // A null or empty list shows the empty text; otherwise the text is hidden and the section
        // shown.
        if (commentList == null || commentList.size() <= 0) {
            tvCommentEmpty.setVisibility(View.VISIBLE);
        } else {
            tvCommentEmpty.setVisibility(View.GONE);
            commentLayout.setVisibility(View.VISIBLE);
        }
    }

    private void toggleFavorite() {
        if (headlineNews != null) {
            DoctorWebFavoritesRequestVO vo = new DoctorWebFavoritesRequestVO();
            vo.setWebFavoritesType(FavoriteHelper.WEB_FAVORITES_TYPE);
            vo.setWebFavoritesContent(headlineNews.getHeadlineNewsId());
            vo.setWebFavoritesTitle(headlineNews.getTitle());
            FavoriteHelper.postFavorites(this, vo, new FavoriteHelper.FavoriteCallback() {
                @Override
                public void onSuccess() {
                    if (isFinishing()) {
                        return;
                    }
                    // The toast is chosen from the state before the flip. The local flag flips
                    // only after the server call succeeds, and then the icon is redrawn.
                    if (headlineNews.isFavoriteChoose()) {
                        //当前状态是收藏
                        CommonUtils.showToastById(HeadLineDetailActivity.this, R.string.head_line_cancel_collect);
                    } else {
                        CommonUtils.showToastById(HeadLineDetailActivity.this, R.string.head_line_already_collect);
                    }
                    headlineNews.setFavoriteChoose(!headlineNews.isFavoriteChoose());
                    updateLikeShareViews();
                }
            });
        }
    }

    @NonNull
    private String getShareTitle() {
        // The default title is built from the app name, and a non-empty web page title takes its
        // place.
        String shareTitle = "分享" + getString(R.string.my_app_name) + "公开课";
        //优先使用网页上的title
        if (!StringUtils.isEmpty(progressBarWebView.getWebTitle())) {
            shareTitle = progressBarWebView.getWebTitle();
        }
        return shareTitle;
    }

    private String getCachedDesc() {
        // A stored value that is null or empty becomes "".
        String cachedDesc = PrefsUtil.getAppConstant("headlineNewsDesc", this);
        if (StringUtils.isEmpty(cachedDesc)) {
            return "";
        }
        return cachedDesc;
    }

    private String getCoverImage() {
        // The article's own cover URL, when present, replaces the stored default.
        String coverImage = PrefsUtil.getAppConstant("headlineNewsImage", this);
        if (headlineNews != null && StringUtils.isNotEmpty(headlineNews.getCoverImageUrl())) {
            coverImage = headlineNews.getCoverImageUrl();
        }
        return coverImage;
    }
}
