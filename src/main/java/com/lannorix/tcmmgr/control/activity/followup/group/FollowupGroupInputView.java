/*
 * Builds the chat input bar for a follow-up group. It has a text box with a send button, a voice
 * record button reached through a switch icon, and a panel of extra actions (camera, photo,
 * inquiry, shortcuts, visit address) opened by another icon. Each click and each finished
 * recording is passed to the single InputListener given to setListener, which must be set before
 * any button is tapped because onClick throws otherwise. The text watcher and the voiceMode flag
 * decide which of the paired controls is visible. Delayed posts to the main handler collapse the
 * action panel after a choice. Construction ends in text mode with the keyboard requested.
 */
package com.lannorix.tcmmgr.control.activity.followup.group;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.activity.followup.audio.AudioRecordButton;
import com.lannorix.tcmmgr.helpers.MainThreadHandler;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;

import app.data.PrefsHelper;

/**
 * 随访群输入框
 */
public class FollowupGroupInputView extends LinearLayout implements View.OnClickListener {

    private Context context;
    private View rootView;
    private TextView sendButton;
    private ImageView switchButton;
    private ImageView showDialogButton;
    private InputListener listener;
    private EditText editContent;
    private LinearLayout imageLayout;
    private AudioRecordButton recordButton;
    private TextView messageHintView;

    /**
     * Says which branch the next toggleVoiceMode call takes, not the current mode: false means the
     * next toggle shows the text box, true means it shows the record button. It starts false, so
     * the toggle at the end of initView leaves text mode on screen and the flag true.
     */
    private boolean voiceMode;

    public FollowupGroupInputView(Context context) {
        this(context, null);
    }

    public FollowupGroupInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(this.context);
    }

    /**
     * 初始化view
     *
     * @param context
     */
    private void initView(final Context context) {
        // Inflating with this as the root attaches the layout's views under this LinearLayout, so
        // rootView is this view and each findViewById below searches its children.
        rootView = View.inflate(context, R.layout.view_followup_group_input, this);

        editContent = (EditText) rootView.findViewById(R.id.edit_content);
        editContent.setOnTouchListener(new EditTouchListener());
        editContent.addTextChangedListener(new InputTextWatcher());

        showDialogButton = (ImageView) rootView.findViewById(R.id.iv_show_dialog);
        showDialogButton.setOnClickListener(this);

        sendButton = (TextView) rootView.findViewById(R.id.tv_send);
        sendButton.setOnClickListener(this);

        switchButton = (ImageView) rootView.findViewById(R.id.iv_switch);
        switchButton.setOnClickListener(this);

        imageLayout = (LinearLayout) rootView.findViewById(R.id.layout_image);
        rootView.findViewById(R.id.ll_camera).setOnClickListener(this);
        rootView.findViewById(R.id.ll_photo).setOnClickListener(this);
        rootView.findViewById(R.id.ll_inquiry).setOnClickListener(this);
        rootView.findViewById(R.id.ll_shotcut).setOnClickListener(this);
        rootView.findViewById(R.id.ll_diagnose_address).setOnClickListener(this);

        messageHintView = (TextView) rootView.findViewById(R.id.tv_message_new_hint);
        // Sets the shortcut entry's new-message hint from the stored messageNewHint flag; the
        // shortcut click handler writes that same flag.
        PrefsHelper.updateHintVisibility(context, messageHintView, PrefsHelper.messageNewHint);

        recordButton = (AudioRecordButton) rootView.findViewById(R.id.recordButton);
        // The listener is checked when a recording finishes, not when this callback is registered,
        // so a recording finished before setListener is dropped. The send is posted to the main
        // handler so onVoiceSend runs on that handler's thread, with the seconds and file path
        // reordered into the listener's argument order.
        recordButton.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishListener() {

            @Override
            public void onFinish(final float seconds, final String filePath) {
                if (listener != null) {
                    MainThreadHandler.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onVoiceSend(filePath, seconds);
                        }
                    });
                }
            }
        });

        // Runs once with voiceMode false, so the view opens showing the text box, takes focus and
        // asks for the keyboard.
        toggleVoiceMode();
    }

    /**
     * 类作用描述 处理输入内容变化
     *
     */
    class InputTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field's current text rather than s. Non-empty text shows the send button
            // and hides the panel icon, and emptying the box brings the icon back, so exactly one
            // of the two is visible after each edit.
            if (StringUtils.isNotEmpty(editContent.getText().toString())) {
                sendButton.setVisibility(VISIBLE);
                showDialogButton.setVisibility(GONE);
            } else {
                sendButton.setVisibility(GONE);
                showDialogButton.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * listener must not be null
     *
     * @param listener 输入框监听器
     */
    public void setListener(InputListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Every click path, including ones that never reach the listener such as opening the
        // panel, fails with this exception until setListener has been called.
        if (this.listener == null) {
            throw new IllegalArgumentException("listener must be not null");
        }
        switch (v.getId()) {
            case R.id.iv_show_dialog:
                toggleImageLayout();
                break;

            case R.id.tv_send:
                String text = editContent.getText().toString();
                // Empty text stops here with a toast. onTextSend gets the text as typed, and this
                // method does not empty the box; clearInput does that.
                if (StringUtils.isEmpty(text)) {
                    CommonUtils.showToast(context, "发送内容不能为空");
                    return;
                }
                listener.onTextSend(text);
                break;

            case R.id.iv_switch:
                // Switching modes also closes the action panel after the 50 ms delay used by
                // hideImageLayoutLater.
                toggleVoiceMode();
                hideImageLayoutLater();
                break;
            case R.id.ll_camera:
                listener.onCameraClick();
                hideImageLayoutLater();
                break;
            case R.id.ll_photo:
                listener.onPhotoClick();
                hideImageLayoutLater();
                break;
            case R.id.ll_inquiry:
                listener.onInquiryClick();
                hideImageLayoutLater();
                break;
            case R.id.ll_take_prescribe:
                listener.onTakePrescribeClick();
                hideImageLayoutLater();
                break;

            case R.id.ll_shotcut:
                listener.onShortcutClick();

                // The hint is hidden, and true is stored under messageNewHint in the appConfigure
                // preferences, only while it is still visible, so repeated taps write once.
                if (messageHintView.getVisibility() == View.VISIBLE) {
                    messageHintView.setVisibility(View.INVISIBLE);
                    PrefsHelper.setBoolean(context, PrefsHelper.messageNewHint, true,
                            PrefsHelper.appConfigure);
                }

                hideImageLayoutLater();
                break;
            case R.id.ll_diagnose_address:
                listener.onDiagnoseAddressClick();
                hideImageLayoutLater();
                break;
            case R.id.ll_electron_pre:
                listener.onElectronPrescribeClick();
                hideImageLayoutLater();
                break;
            default:
                break;
        }
    }

    /**
     * 类作用描述 处理触摸
     *
     */
    class EditTouchListener implements OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the finger-up event acts; down and move events pass through untouched.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                editContent.setFocusable(true);
                editContent.setFocusableInTouchMode(true);
                editContent.requestFocus();

                // An open panel is made INVISIBLE at once, keeping its space, and collapsed to
                // GONE 50 ms later.
                if (imageLayout != null && imageLayout.getVisibility() != View.GONE) {
                    imageLayout.setVisibility(View.INVISIBLE);
                    MainThreadHandler.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            imageLayout.setVisibility(View.GONE);
                        }
                    }, 50);
                }
            }
            // Returning false leaves the event to the EditText itself, so cursor placement and its
            // normal touch handling still happen.
            return false;
        }

    }

    private void toggleImageLayout() {
        setKeyboardVisible(false);

        // 隐藏/显示图片列表
        if (imageLayout.getVisibility() == View.VISIBLE) {
            imageLayout.setVisibility(View.GONE);
        } else {
            imageLayout.setVisibility(View.VISIBLE);
        }
    }

    public void resetRecordButton() {
        recordButton.reset();
    }

    public void setKeyboardVisible(boolean visible) {
        if (visible) {
            CommonUtils.showKeyboard(editContent, context);
        } else {
            CommonUtils.hideKeyboard(editContent, context);
        }
    }

    /**
     * In voice mode the keyboard is hidden before the text box is removed. In text mode the box is
     * made visible and focused before the keyboard is requested for editContent.
     */
    private void toggleVoiceMode() {
        if (voiceMode) {
            setKeyboardVisible(false);
            recordButton.setVisibility(VISIBLE);
            editContent.setVisibility(GONE);
            switchButton.setImageResource(R.drawable.icon_followup_keyboard);
        } else {
            recordButton.setVisibility(GONE);
            editContent.setVisibility(VISIBLE);
            editContent.requestFocus();
            switchButton.setImageResource(R.drawable.icon_followup_voice);
            setKeyboardVisible(true);
        }
        voiceMode = !voiceMode;
    }

    /**
     * The panel is collapsed on a later pass of the main handler, 50 ms after the call, rather
     * than at once.
     */
    public void hideImageLayoutLater() {
        MainThreadHandler.getMainHandler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (imageLayout != null) {
                    imageLayout.setVisibility(GONE);
                }
            }
        }, 50);
    }

    /**
     * 清空输入内容
     */
    public void clearInput() {
        // Setting empty text fires InputTextWatcher, which hides the send button and shows the
        // panel icon again.
        editContent.setText("");
    }

    /**
     * 获取输入框
     */
    public EditText getEditContent() {
        return editContent;
    }

    /**
     * 输入控件监听器
     */
    interface InputListener {

        /**
         * 输入文本
         *
         * @param text 输入的文本
         */
        void onTextSend(String text);

        /**
         * 输入语音
         *
         * @param filePath 录音文件路径
         * @param time     时长
         */
        void onVoiceSend(String filePath, float time);

        /**
         * 输入拍照
         */
        void onCameraClick();

        /**
         * 输入相册上传
         */
        void onPhotoClick();

        /**
         * 输入问诊相关
         */
        void onInquiryClick();

        /**
         * 输入开药相关
         */
        void onTakePrescribeClick();

        /**
         * 输入快捷短语
         */
        void onShortcutClick();

        /**
         * 输入就诊地址
         */
        void onDiagnoseAddressClick();

        /**
         * 输入电子处方
         */
        void onElectronPrescribeClick();
    }
}
