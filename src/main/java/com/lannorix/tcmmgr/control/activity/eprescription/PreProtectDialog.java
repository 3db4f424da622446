/*
 * Shows a frameless dialog with no title bar and two send buttons, protected and direct, then
 * reports which one was tapped. The listener comes only from newInstance and is held in a plain
 * field. The dialog dismisses itself before calling back, passing true for the protected button
 * and false for direct send.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.base.BaseFragment;

public class PreProtectDialog extends BaseFragment {
    private AppCompatButton sendButton;

    private AppCompatButton directSendButton;

    /**
     * Null unless it was passed to newInstance; while it is null, both buttons are ignored and the
     * dialog stays open.
     */
    private ProtectChoiceListener listener;

    public interface ProtectChoiceListener {
        /**
         *
         * @param isGood true if the protected send button was chosen, false for direct send.
         */
        public void onChoice(boolean isGood);
    }

    public static PreProtectDialog newInstance(ProtectChoiceListener listener) {
        PreProtectDialog dialog = new PreProtectDialog();
        dialog.listener = listener;
        return dialog;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_protect_send:
                if (listener != null) {
                    // Dismisses before the callback runs; the state-loss variant avoids an
                    // exception if the host has already saved its state.
                    dismissAllowingStateLoss();
                    listener.onChoice(true);
                }
                break;
            case R.id.bt_direct_sent:
                if (listener != null) {
                    dismissAllowingStateLoss();
                    listener.onChoice(false);
                }
                break;
            default:
                break;
        }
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
        // Removes the title bar from the dialog's window before the content is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.pre_protect_dialog, container, false);
        sendButton = view.findViewById(R.id.bt_protect_send);
        directSendButton = view.findViewById(R.id.bt_direct_sent);
        sendButton.setOnClickListener(this);
        directSendButton.setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window placement runs here because the dialog's window has been set up by this point in
        // the lifecycle.
        setDialogBottom();
    }
}
