/*
 * Wires PharmacyHomeHelpListActivity's view fields to the views in its layout and clears them
 * again. The two-argument constructor looks up each id under the given root view and casts the
 * result to the field's type, failing when a view is missing or has another type. unbind nulls its
 * own back-reference before it clears the fields, so a second call throws IllegalStateException.
 */
package com.lannorix.tcmmgr.control.activity.patient;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class PharmacyHomeHelpListActivity_ViewBinding implements Unbinder {

    private PharmacyHomeHelpListActivity activity;

    @UiThread
    public PharmacyHomeHelpListActivity_ViewBinding(PharmacyHomeHelpListActivity activity) {
        // Uses the window's decor view as the root, so every view in the activity's content can be
        // found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public PharmacyHomeHelpListActivity_ViewBinding(PharmacyHomeHelpListActivity activity, View source) {
        this.activity = activity;
        activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        activity.ivAvater = Utils.findRequiredViewAsType(source, R.id.iv_avater, "field 'ivAvater'", AppCompatImageView.class);
        activity.tvAssistant = Utils.findRequiredViewAsType(source, R.id.tv_assistant, "field 'tvAssistant'", AppCompatTextView.class);
        activity.tvTelCounsel = Utils.findRequiredViewAsType(source, R.id.tv_tel_counsel, "field 'tvTelCounsel'", AppCompatTextView.class);
        activity.tvOnlineCounsel = Utils.findRequiredViewAsType(source, R.id.tv_online_counsel, "field 'tvOnlineCounsel'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PharmacyHomeHelpListActivity activity = this.activity;
        // A null reference means unbind already ran once.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The back-reference is cleared before the fields, so a repeated unbind fails at the check
        // above.
        this.activity = null;
        activity.toolbar = null;
        activity.recyclerView = null;
        activity.ivAvater = null;
        activity.tvAssistant = null;
        activity.tvTelCounsel = null;
        activity.tvOnlineCounsel = null;
    }
}
