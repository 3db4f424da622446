package com.lannorix.tcmmgr.control.activity.workroom;

import android.app.ProgressDialog;
import android.view.View;

import app.data.PrefsHelper;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.activity.me.dynamic.CommentDialogFragment;
import com.lannorix.tcmmgr.control.base.BaseActivity;

/**
 * Base for screens with a comment input. The send button of the input dialog hands over to the
 * subclass's CommentListener, which posts the comment and closes the dialog itself.
 */
public class CommentActivity extends BaseActivity {
    protected CommentDialogFragment commentDialogFragment;

    private CommentListener commentListener;

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    /**
     * One dialog instance is reused, so a draft typed earlier stays in it.
     */
    public void showCommentDialog() {
        if (commentDialogFragment == null) {
            commentDialogFragment = CommentDialogFragment.newInstance(this);
        }
        commentDialogFragment.show(getSupportFragmentManager(), "CommentDialogFragment");
    }

    public ProgressDialog showLoadingDialog(String message) {
        ProgressDialog dialog = showLoadingDialog();
        dialog.setMessage(message);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.btn_send && commentListener != null) {
            if (commentDialogFragment == null) {
                // After recreation the dialog shown is the one the framework restored.
                commentDialogFragment = (CommentDialogFragment) getSupportFragmentManager().findFragmentByTag("CommentDialogFragment");
            }
            commentListener.submitComment();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The saved draft is cleared so the next screen starts with an empty input.
        PrefsHelper.setString(this, PrefsHelper.dynamicCommentContent, "", PrefsHelper.dynamicCommentData);
    }

    public interface CommentListener {
        void submitComment();
    }
}
