/*
 * Shows a full-screen confirmation that lists a doctor's schedule entries and asks whether to
 * check in at the first entry's store, with the store name highlighted. onCreateDialog builds the
 * dialog once, binds its views and fills them in setupViews, which also disables check-in when the
 * amount passes 2000. Tapping check-in dismisses the dialog and notifies a CheckinListener; cancel
 * only dismisses. A CompositeDisposable is created with the window and released with the view.
 */
package com.lannorix.tcmmgr.control.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.DoctorScheduleBean;
import com.lannorix.tcmmgr.control.adapter.me.CheckInStoreAdapter;
import com.lannorix.tcmmgr.control.base.BaseFragment;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class CheckinDialog extends BaseFragment {

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.rv_store)
    RecyclerView rv_store;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_check_in)
    TextView tv_check_in;

    private Dialog dialog;
    private CheckinListener listener;
    /**
     * Must hold at least one entry, because setupViews reads index 0 for the store name.
     */
    private List<DoctorScheduleBean> scheduleList;
    private CheckInStoreAdapter storeAdapter;
    private io.reactivex.disposables.CompositeDisposable disposable;
    DisposableObserver<Integer> countdownObserver;
    /**
     * Compared against 2000 to decide whether check-in is allowed.
     */
    private double amount;

    public static CheckinDialog newInstance(CheckinListener listener, List<DoctorScheduleBean> scheduleList,
                                            double amount) {
        CheckinDialog fragment = new CheckinDialog();
        fragment.listener = listener;
        fragment.scheduleList = scheduleList;
        fragment.amount = amount;
        return fragment;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Binding runs before setupViews, which writes to the bound views and overrides the
        // clickable state that the bound click listener set.
        if (dialog == null && getActivity() != null) {
            dialog = new Dialog(getActivity(), R.style.feedback_dialog);
            dialog.setContentView(R.layout.checkin_dialog);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                unbinder = ButterKnife.bind(this, window.getDecorView());
                disposable = new io.reactivex.disposables.CompositeDisposable();
            }
            setupViews();
        }
        return dialog;
    }

    /**
     * Colors only the middle part: the span runs from the end of src1 to the end of src1 +
     * content, so src1 "ab" with content "XYZ" gives 2 to 5. SPAN_EXCLUSIVE_INCLUSIVE lets text
     * appended right after content take the color too. getContext() must be non-null for the color
     * lookup.
     */
    private SpannableStringBuilder buildContentText(String src1, String content, String src2) {
        SpannableStringBuilder contentText = new SpannableStringBuilder(src1 + content + src2);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                R.color.money_deposit_color));
        contentText.setSpan(colorSpan, src1.length(), (src1 + content).length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return contentText;
    }

    @SuppressLint("CheckResult")
    private void setupViews() {
        SpannableStringBuilder builder = buildContentText("是否确认在\"", scheduleList.get(0).storeName, "\"进行确认？");
        tv_content.setText(builder);
        // The test is strictly greater. An amount of 2000 keeps check-in enabled, while 2000.01
        // shows the hint, dims the button to half opacity and makes it unclickable, so taps no
        // longer reach its click listener.
        if (amount > 2000) {
            tv_hint.setVisibility(View.VISIBLE);
            tv_check_in.setAlpha(0.5f);
            tv_check_in.setClickable(false);
        } else {
            tv_hint.setVisibility(View.GONE);
            tv_check_in.setAlpha(1.0f);
            tv_check_in.setClickable(true);
        }
        // The full schedule list goes to a vertical list through CheckInStoreAdapter, while only
        // the first entry names the store in the question.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_store.setLayoutManager(layoutManager);
        storeAdapter = new CheckInStoreAdapter(R.layout.check_in_store_item);
        rv_store.setAdapter(storeAdapter);
        storeAdapter.setData(scheduleList);
    }

    private void noop() {

    }

    @Override
    @OnClick({R.id.tv_cancel, R.id.tv_check_in})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_check_in:
                // With no listener, the tap neither dismisses nor notifies.
                if (listener != null) {
                    dismissAllowingStateLoss();
                    listener.onCheckIn();
                }
                break;
        }
    }


    /**
     * Same release steps as the other dialogs: the composite is disposed, cleared and nulled so a
     * repeated call skips it, and errors are logged.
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
     * Called once check-in is confirmed, after dismissal has started.
     */
    public interface CheckinListener {
        void onCheckIn();
    }
}
