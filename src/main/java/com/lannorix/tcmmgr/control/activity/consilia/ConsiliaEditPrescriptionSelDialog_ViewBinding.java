/*
 * Binds the three buttons of ConsiliaEditPrescriptionSelDialog from a source view and sends every
 * click on them to the dialog's single onClick(View). The constructor looks up each required view,
 * casts it to Button and stores it in the dialog's field. It also keeps the raw view here so
 * unbind can later detach its listener. unbind clears all of this and may run only once, because a
 * second call finds target already null and throws.
 */
package com.lannorix.tcmmgr.control.activity.consilia;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

/**
 * Consilia edit prescription select dialog view binding.
 */
public class ConsiliaEditPrescriptionSelDialog_ViewBinding implements Unbinder {
    private ConsiliaEditPrescriptionSelDialog target;

    private View prescriptionButtonView;
    private View pictureButtonView;
    private View cancelButtonView;

    @UiThread
    public ConsiliaEditPrescriptionSelDialog_ViewBinding(final ConsiliaEditPrescriptionSelDialog target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an error naming the field and method when the id is missing
        // from the source layout.
        view = Utils.findRequiredView(source, R.id.btn_prescription, "field 'btnPrescription' and method 'onClick'");
        target.btnPrescription = Utils.castView(view, R.id.btn_prescription, "field 'btnPrescription'", Button.class);
        this.prescriptionButtonView = view;
        // The debouncing listener ignores a second tap that arrives before the first is
        // dispatched. All three buttons pass the tapped view to the same onClick, so it can branch
        // on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_picture, "field 'btnPicture' and method 'onClick'");
        target.btnPicture = Utils.castView(view, R.id.btn_picture, "field 'btnPicture'", Button.class);
        this.pictureButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        this.cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConsiliaEditPrescriptionSelDialog target = this.target;
        // target is nulled before anything else, so a repeated unbind throws instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnPrescription = null;
        target.btnPicture = null;
        target.btnCancel = null;

        // The listeners are detached so the views no longer hold the anonymous listeners that
        // reference the dialog.
        this.prescriptionButtonView.setOnClickListener(null);
        this.prescriptionButtonView = null;

        this.pictureButtonView.setOnClickListener(null);
        this.pictureButtonView = null;

        this.cancelButtonView.setOnClickListener(null);
        this.cancelButtonView = null;
    }
}
