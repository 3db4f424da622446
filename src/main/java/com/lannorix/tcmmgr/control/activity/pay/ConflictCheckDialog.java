/*
 * Shows a centred list of ConflictVO entries with their type names. Cancel deletes the list stored
 * in Hawk under CONFLICT_VO_LIST_KEY, and confirm-to-sign notifies an OnConfirmListener.
 * newInstance supplies the data and the listener as fields, and onCreateView binds the views and
 * the adapter. onStart sizes the window once the dialog window exists.
 */
package com.lannorix.tcmmgr.control.activity.pay;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.ConflictVO;
import com.lannorix.tcmmgr.control.activity.consilia.camera.util.ScreenSizeUtil;
import com.lannorix.tcmmgr.control.activity.eprescription.adapter.ConflictAdapter;
import com.lannorix.tcmmgr.control.base.BaseFragment;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.orhanobut.hawk.Hawk;

import java.util.List;
import java.util.Map;

public class ConflictCheckDialog extends BaseFragment {

    public static final int TYPE_PRIMARY = 1;
    /**
     * TYPE_SECONDARY is derived from TYPE_PRIMARY, giving 2.
     */
    public static final int TYPE_SECONDARY = TYPE_PRIMARY + 1;

    public static final String SIGN_CODE_A = "18f";
    public static final String SIGN_CODE_B = "19w";
    public static final String SIGN_CODE_C = "20c";

    /**
     * Key of the Hawk entry that cancel deletes. Confirm leaves that entry in place for later use.
     */
    public static final String CONFLICT_VO_LIST_KEY = "conflictVOList";

    private List<ConflictVO> conflicts;
    private Map<Integer, String> typeNames;
    private OnConfirmListener listener;

    private AppCompatTextView tvTitle;
    private AppCompatTextView tvTitleHint;
    private AppCompatTextView tvCancel;
    private AppCompatTextView tvConfirm;

    private View divider;

    private ListView listView;

    /**
     * All three arguments live only in fields, and conflicts and typeNames go straight to
     * ConflictAdapter.
     */
    public static ConflictCheckDialog newInstance(List<ConflictVO> conflicts,
                                                  Map<Integer, String> typeNames,
                                                  OnConfirmListener listener) {
        ConflictCheckDialog dialog = new ConflictCheckDialog();
        dialog.conflicts = conflicts;
        dialog.typeNames = typeNames;
        dialog.listener = listener;
        return dialog;
    }

    private void setupViews() {
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        tvTitle.setText(getContext().getString(R.string.wei_title));
        tvTitleHint.setText(getContext().getString(R.string.wei_title_hint));
        // Setting the confirm label here replaces whatever text the layout gives it.
        tvConfirm.setText("确认签名");

        ConflictAdapter adapter = new ConflictAdapter(getContext(), conflicts, typeNames);
        listView.setAdapter(adapter);
    }

    /**
     * The width is the screen width minus 60dp and the height is half the screen height. For
     * example, a 1080px-wide screen at density 3 gives 1080 − 180 = 900px, and a 1920px-tall
     * screen gives 960px.
     */
    public void adjustWindowSize() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // 设置居中
        wl.gravity = Gravity.CENTER;
        // Gravity is written back before setLayout so that the sized window stays centred.
        window.setAttributes(wl);

        window.setLayout(CommonUtils.getScreenWidth(getContext())
                        - CommonUtils.dpToPx(getContext(), 60.0F),
                ScreenSizeUtil.getScreenSize(getActivity()).y / 2);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_cancel) {
            // Removing the stored conflict list means cancelling discards it entirely.
            Hawk.delete(CONFLICT_VO_LIST_KEY);
            dismiss();
        }
        if (v.getId() == R.id.tv_confirm) {
            // dismiss runs before the callback, so the listener acts while the dialog is already
            // closing.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.conflict_check_layout, container, false);
        tvTitle = view.findViewById(R.id.tv_title);
        tvTitleHint = view.findViewById(R.id.tv_title_hint);
        divider = view.findViewById(R.id.view_divider);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        listView = (ListView) view.findViewById(R.id.lv_list);

        setupViews();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, after the dialog's window exists, so the size is reapplied whenever
        // the dialog comes back to the foreground.
        adjustWindowSize();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
