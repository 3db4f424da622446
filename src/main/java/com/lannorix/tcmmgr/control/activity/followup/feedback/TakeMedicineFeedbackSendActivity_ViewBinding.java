/*
 * Binds the toolbar and send button of TakeMedicineFeedbackSendActivity and routes button clicks
 * to its onClick method. The constructor keeps the button in sendPatientView so that unbind can
 * remove the listener it installed, after clearing the activity's fields.
 */
package com.lannorix.tcmmgr.control.activity.followup.feedback;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class TakeMedicineFeedbackSendActivity_ViewBinding implements Unbinder {
  private TakeMedicineFeedbackSendActivity target;

  private View sendPatientView;

  @UiThread
  public TakeMedicineFeedbackSendActivity_ViewBinding(TakeMedicineFeedbackSendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeMedicineFeedbackSendActivity_ViewBinding(final TakeMedicineFeedbackSendActivity target,
      View source) {
    this.target = target;

    View view;
    // The button is looked up once, and the same view serves both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_send_patient, "field 'btnSendPatient' and method 'onClick'");
    target.btnSendPatient = Utils.castView(view, R.id.btn_send_patient, "field 'btnSendPatient'", Button.class);
    sendPatientView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been reset,
    // so a rapid double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeMedicineFeedbackSendActivity target = this.target;
    // As in the other binding, a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSendPatient = null;
    target.toolbar = null;

    sendPatientView.setOnClickListener(null);
    sendPatientView = null;
  }
}
