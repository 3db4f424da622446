package com.lannorix.tcmmgr.control.activity.eprescription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.base.BaseFragment;

/**
 * Guide shown when the doctor ticks "save as common prescription". Confirming tells the listener,
 * which stores that the guide has been seen; closing any other way shows it again next time.
 */
public class CommonPrespGuideDialog extends BaseFragment {

    private OnGuideConfirmListener listener;

    public interface OnGuideConfirmListener {
        void onConfirm();
    }

    /**
     * The listener is kept only in this field, like PreProtectDialog.
     */
    public static CommonPrespGuideDialog newInstance(OnGuideConfirmListener listener) {
        CommonPrespGuideDialog dialog = new CommonPrespGuideDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.shareDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_common_presp_guide, container, false);
        view.findViewById(R.id.tv_guide_confirm).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_guide_confirm) {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }
}
