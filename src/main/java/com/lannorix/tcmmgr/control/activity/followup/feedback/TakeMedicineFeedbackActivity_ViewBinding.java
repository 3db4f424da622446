/*
 * Connects TakeMedicineFeedbackActivity's view fields to the views of its layout, and clears them
 * again. The one-argument constructor uses the activity window's decor view as the search root and
 * delegates to the two-argument one. That constructor looks up each id and assigns the cast view
 * to the matching field. unbind is the reverse step and may run only once per binding.
 */
package com.lannorix.tcmmgr.control.activity.followup.feedback;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class TakeMedicineFeedbackActivity_ViewBinding implements Unbinder {
  private TakeMedicineFeedbackActivity target;

  @UiThread
  public TakeMedicineFeedbackActivity_ViewBinding(TakeMedicineFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeMedicineFeedbackActivity_ViewBinding(TakeMedicineFeedbackActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from source or the view is not of the given
    // class; the quoted field name is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvPatientInfo = Utils.findRequiredViewAsType(source, R.id.tv_patient_info, "field 'tvPatientInfo'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivPrescriptionPic = Utils.findRequiredViewAsType(source, R.id.iv_prescription_pic, "field 'ivPrescriptionPic'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvImprove = Utils.findRequiredViewAsType(source, R.id.tv_improve, "field 'tvImprove'", TextView.class);
    target.tvImproveNot = Utils.findRequiredViewAsType(source, R.id.tv_improve_not, "field 'tvImproveNot'", TextView.class);
    target.tvImproveAdd = Utils.findRequiredViewAsType(source, R.id.tv_improve_add, "field 'tvImproveAdd'", TextView.class);
    target.gvView = Utils.findRequiredViewAsType(source, R.id.gv_view, "field 'gvView'", GridView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvNoPhoto = Utils.findRequiredViewAsType(source, R.id.tv_no_photo, "field 'tvNoPhoto'", TextView.class);
    target.slvView = Utils.findRequiredViewAsType(source, R.id.slv_view, "field 'slvView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeMedicineFeedbackActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding object supports
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbinding is done.
    target.toolbar = null;
    target.tvPatientInfo = null;
    target.tvTime = null;
    target.ivPrescriptionPic = null;
    target.tvStatus = null;
    target.tvImprove = null;
    target.tvImproveNot = null;
    target.tvImproveAdd = null;
    target.gvView = null;
    target.tvNo = null;
    target.tvNoPhoto = null;
    target.slvView = null;
  }
}
