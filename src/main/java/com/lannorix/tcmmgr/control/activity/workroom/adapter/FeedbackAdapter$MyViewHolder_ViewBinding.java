/*
 * Connects six views of a FeedbackAdapter.MyViewHolder to its fields by resource id and releases
 * them later. ButterKnife.bind in the holder constructor creates this object with the row view as
 * source, and unbind sets the same fields back to null so the holder stops referencing the views.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class FeedbackAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private FeedbackAdapter.MyViewHolder target;

    @UiThread
    public FeedbackAdapter$MyViewHolder_ViewBinding(FeedbackAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup finds the view by id in the row, casts it to the given class and throws if
        // it is absent, naming the quoted field; the rating and choice-title views are not set
        // here, since the holder finds them itself.
        target.feedbackTime = Utils.findRequiredViewAsType(source, R.id.adp_feedback_time, "field 'feedbackTime'", TextView.class);
        target.feedbackImg = Utils.findRequiredViewAsType(source, R.id.adp_feedback_img, "field 'feedbackImg'", ImageView.class);
        target.feedbackPerson = Utils.findRequiredViewAsType(source, R.id.adp_feedback_person, "field 'feedbackPerson'", TextView.class);
        target.btn1 = Utils.findRequiredViewAsType(source, R.id.adp_feedback_btn_1, "field 'btn1'", TextView.class);
        target.btn2 = Utils.findRequiredViewAsType(source, R.id.adp_feedback_btn_2, "field 'btn2'", TextView.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.adp_feedback_group, "field 'group'", Group.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedbackAdapter.MyViewHolder target = this.target;
        // A second call finds target already null and throws, so each binding can be released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.feedbackTime = null;
        target.feedbackImg = null;
        target.feedbackPerson = null;
        target.btn1 = null;
        target.btn2 = null;
        target.group = null;
    }
}
