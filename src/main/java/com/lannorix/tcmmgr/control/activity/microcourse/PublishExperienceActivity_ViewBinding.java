/*
 * Binds PublishExperienceActivity's annotated view fields to views found under a source view, by
 * default the window's decor view. Clicks on the case layout go to selectedConsilia through a
 * debouncing listener. The binding keeps the target and the clicked view so that unbind can clear
 * every field and detach the listener, and unbind may run only once.
 */
package com.lannorix.tcmmgr.control.activity.microcourse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.widget.SquareView;

public class PublishExperienceActivity_ViewBinding implements Unbinder {
    private PublishExperienceActivity target;

    /**
     * Kept separately so unbind can remove the click listener after the target's fields have been
     * nulled.
     */
    private View consiliaClickView;

    @UiThread
    public PublishExperienceActivity_ViewBinding(PublishExperienceActivity target) {
        // Uses the decor view so that lookups search the whole window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishExperienceActivity_ViewBinding(final PublishExperienceActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.experienceContent = Utils.findRequiredViewAsType(source, R.id.experience_content, "field " +
                "'experienceContent'", EditText.class);
        target.squareView = Utils.findRequiredViewAsType(source, R.id.squareView, "field 'squareView'", SquareView.class);
        // Required lookups throw when the id is missing, putting the given description in the
        // message. A layout lacking one of these views therefore fails at bind time.
        View consiliaView = Utils.findRequiredView(source, R.id.consilia_layout,
                "field 'consiliaLayout' and method 'selectedConsilia'");
        target.consiliaLayout = consiliaView;
        consiliaClickView = consiliaView;
        // The debouncing listener ignores a rapid repeat click, so a double tap opens the case
        // picker once.
        consiliaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectedConsilia();
            }
        });
        target.consiliaName = Utils.findRequiredViewAsType(source, R.id.consilia_name, "field 'consiliaName'",
                TextView.class);
        target.doctorAvater = Utils.findRequiredViewAsType(source, R.id.doctor_avater, "field 'doctorAvater'",
                ImageView.class);
        target.hasHideConsiliaPicture = Utils.findRequiredViewAsType(source, R.id.has_hide_consilia_picture,
                "field 'hasHideConsiliaPicture'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishExperienceActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.experienceContent = null;
        target.squareView = null;
        target.consiliaLayout = null;
        target.consiliaName = null;
        target.doctorAvater = null;
        target.hasHideConsiliaPicture = null;

        consiliaClickView.setOnClickListener(null);
        consiliaClickView = null;
    }
}
