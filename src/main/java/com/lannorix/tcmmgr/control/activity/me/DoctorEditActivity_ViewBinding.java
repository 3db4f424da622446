/*
 * Wires the views of a DoctorEditActivity to its fields by looking each one up by resource id in a
 * root view, and clears them again on unbind. The one-argument constructor uses the activity
 * window's decor view as that root and delegates to the two-argument constructor, which fills
 * every field. unbind then nulls the same fields and can run only once, because a second call
 * throws. Each lookup names its field in a description string, so a missing or wrongly typed view
 * fails with a message pointing at that field.
 */
package com.lannorix.tcmmgr.control.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorix.tcmmgr.R;

public class DoctorEditActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity between binding and unbind; null marks the bindings as cleared.
     */
    private DoctorEditActivity target;

    @UiThread
    public DoctorEditActivity_ViewBinding(DoctorEditActivity target) {
        // Searching from the decor view covers the whole window content, so ids from the activity
        // layout, including the toolbar, can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DoctorEditActivity_ViewBinding(DoctorEditActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at once if the id is absent or the view is not of the given
        // class. rlGoAuth is bound to R.id.edit_name and goAuth to R.id.edit_name_auth, so those
        // field names differ from their ids.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
        target.rlGoAuth = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'rlGoAuth'", RelativeLayout.class);
        target.goAuth = Utils.findRequiredViewAsType(source, R.id.edit_name_auth, "field 'goAuth'", TextView.class);
        target.sex = Utils.findRequiredViewAsType(source, R.id.edit_sex_name, "field 'sex'", TextView.class);
        target.level = Utils.findRequiredViewAsType(source, R.id.edit_level_content, "field 'level'", TextView.class);
        target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
        target.rlBrithday = Utils.findRequiredViewAsType(source, R.id.rl_brithday, "field 'rlBrithday'", RelativeLayout.class);
        target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
        target.editRemak = Utils.findRequiredViewAsType(source, R.id.edit_education_background, "field 'editRemak'", TextView.class);
        target.goodAt = Utils.findRequiredViewAsType(source, R.id.good_at, "field 'goodAt'", TextView.class);
        target.tagsGroup = Utils.findRequiredViewAsType(source, R.id.tags_group, "field 'tagsGroup'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.nameArrow = Utils.findRequiredViewAsType(source, R.id.edit_name_arrow, "field 'nameArrow'", ImageView.class);
        target.avatarModify = Utils.findRequiredViewAsType(source, R.id.rl_avatar_modify, "field 'avatarModify'", RelativeLayout.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DoctorEditActivity target = this.target;
        // Reading target and then clearing it before the fields are nulled makes a second unbind
        // throw instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views, so they are not kept
        // reachable through these fields after unbind.
        target.toolbar = null;
        target.avatar = null;
        target.rlGoAuth = null;
        target.goAuth = null;
        target.sex = null;
        target.level = null;
        target.birthday = null;
        target.rlBrithday = null;
        target.editPhone = null;
        target.editRemak = null;
        target.goodAt = null;
        target.tagsGroup = null;
        target.scrollView = null;
        target.nameArrow = null;
        target.avatarModify = null;
        target.rlAddress = null;
    }
}
