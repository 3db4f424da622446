/*
 * Shows a full-screen notice that a named item has been deleted, with a single button that
 * dismisses it and notifies a DeleteListener. onCreateDialog builds the dialog once, turns off
 * dismissal by touching outside, binds the views and writes the message using the name passed to
 * newInstance. A CompositeDisposable is created with the window and released when the view is
 * destroyed.
 */
package com.lannorix.tcmmgr.control.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.base.BaseFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class DeleteCollectDialog extends BaseFragment {

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.bottom)
    View bottom;

    private Dialog dialog;
    private DeleteListener listener;
    /**
     * Inserted into the message between fixed text; a null name shows as "null" through string
     * concatenation.
     */
    private String itemName;

    private CompositeDisposable disposable;
    DisposableObserver<Integer> countdownObserver;

    public static DeleteCollectDialog newInstance(String itemName, DeleteListener listener) {
        DeleteCollectDialog fragment = new DeleteCollectDialog();
        fragment.listener = listener;
        fragment.itemName = itemName;
        return fragment;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        if (dialog == null && getActivity() != null) {
            dialog = new Dialog(getActivity(), R.style.feedback_dialog);
            dialog.setContentView(R.layout.delete_collect_dialog);
            // Outside touches do not dismiss, so the notice closes through tv_delete rather than a
            // stray tap.
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                unbinder = ButterKnife.bind(this, window.getDecorView());
                disposable = new CompositeDisposable();
            }
            // Runs after binding, because it writes to tv_content.
            showContent();
        }
        return dialog;
    }

    private void showContent() {
        String content = "当前" + itemName + "已删除，如有疑问请联系客服。";
        tv_content.setText(content);
    }

    @Override
    @OnClick({R.id.tv_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            // Unlike the other dialogs here, dismissal happens even when no listener is set; the
            // listener, if there is one, is notified afterwards.
            case R.id.tv_delete:
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onDelete();
                }
                break;
        }
    }

    /**
     * Same release steps as the other dialogs; errors are logged rather than thrown.
     */
    protected void releaseResources() {
        try {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
                disposable.clear();
                disposable = null;
            }
            if (countdownObserver != null && !countdownObserver.isDisposed()) {
                countdownObserver.dispose();
                countdownObserver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        releaseResources();
        super.onDestroyView();
    }

    /**
     * Called after the notice is dismissed.
     */
    public interface DeleteListener {
        void onDelete();
    }
}
