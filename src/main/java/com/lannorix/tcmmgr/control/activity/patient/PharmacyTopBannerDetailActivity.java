/*
 * Shows a pharmacy top banner's web page on top of BaseWebViewActivity. initData reads the
 * PharmacyBannerVO stored as "topBanner" inside the "bundle" extra and uses its title for the
 * toolbar, and getUrl supplies the banner's URL. The share menu item appears only when
 * getShareInd() is 1; selecting it fetches share info, using 2 and the banner's getPbId(), and
 * passes the result to ShareApi.shareFromVo.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.PharmacyBannerVO;
import com.lannorix.tcmmgr.bean.ShareInforNetVO;
import com.lannorix.tcmmgr.control.base.BaseWebViewActivity;
import com.lannorix.tcmmgr.model.request.ShareApi;

public class PharmacyTopBannerDetailActivity extends BaseWebViewActivity{

    private PharmacyBannerVO banner;

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null && intent.hasExtra("bundle")) {
            banner = (PharmacyBannerVO)intent.getBundleExtra("bundle").getParcelable("topBanner");
            toolbar.setTitle(banner.getTitle());
            setSupportActionBar(toolbar);
        }
    }

    @Override
    public String getUrl() {
        if (!TextUtils.isEmpty(banner.getUrl())) {
            return banner.getUrl();
        }
        // A null or empty banner URL yields null.
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share item is inflated only when a banner is loaded and its share flag is 1.
        if(banner !=null && banner.getShareInd() == 1){
            getMenuInflater().inflate(R.menu.share, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.share){
            // The share info arrives asynchronously, and the sharing itself happens in the
            // callback.
            ShareApi.getShareInfo(this, 2 ,banner.getPbId(), new ShareApi.ShareInfoCallback() {
                @Override
                public void onShareInfo(ShareInforNetVO vo) {
                    ShareApi.shareFromVo(PharmacyTopBannerDetailActivity.this, vo, banner.getUrl(),getWebView());
                }
            });
        }
        return super.onOptionsItemSelected(item);
    }
}
