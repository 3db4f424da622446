/*
 * Builds the chat input bar: a text field with emoji panel, a hold-to-talk button swapped in for
 * the text field, a send or add-image button chosen by whether text is present, and shortcut
 * entries. Every action goes to the FollowupActionListener, which must be set before any button is
 * clicked because onClick throws without it. voiceMode decides which input is visible and is
 * flipped once at the end of initView, so the bar opens in text mode. Recorded audio reaches the
 * listener through a post to the main thread.
 */
package com.lannorix.tcmmgr.control.activity.followup;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.activity.followup.audio.AudioRecordButton;
import com.lannorix.tcmmgr.databinding.ViewFollowupInputBinding;
import com.lannorix.tcmmgr.helpers.MainThreadHandler;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.widget.emoji.EmojiEditText;
import com.lannorix.tcmmgr.widget.emoji.EmojiView;
import com.lannorix.tcmmgr.widget.emoji.bean.EmojiBean;

import app.data.PrefsHelper;

/**
 * 随访聊天输入框：文字（带表情）、语音、拍照/相册、问诊单、快捷回复、拍方与电子处方
 */
public class FollowupInputView extends LinearLayout implements View.OnClickListener {

    private final Context context;
    private ViewFollowupInputBinding binding;
    private FollowupActionListener listener;
    /**
     * 为 true 时下一次切换进入语音模式；初始化时切换一次，打开后显示文字输入
     */
    private boolean voiceMode;

    public FollowupInputView(Context context) {
        this(context, null);
    }

    public FollowupInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        binding = ViewFollowupInputBinding.inflate(LayoutInflater.from(context), this, true);

        binding.editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 有内容时显示发送按钮，否则显示选图按钮
                boolean hasText = StringUtils.isNotEmpty(binding.editContent.getText().toString());
                // Example: typing one character hides ivShowDialog and shows tvSend; deleting it
                // swaps them back.
                binding.tvSend.setVisibility(hasText ? VISIBLE : GONE);
                binding.ivShowDialog.setVisibility(hasText ? GONE : VISIBLE);
            }
        });
        binding.editContent.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the text field closes the emoji panel so it and the keyboard are not
                // shown together; returning false still lets the field take focus and place the
                // cursor.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    hideAllPanels();
                }
                return false;
            }
        });

        binding.evEmoji.setupEmojis(new EmojiView.EmojiSelectionListener() {
            @Override
            public void onDeleteClick() {
                // The panel's delete key removes the last character; a chosen emoji is inserted by
                // its text form and image resource.
                binding.editContent.deleteLastChar();
            }

            @Override
            public void onEmojiSelected(EmojiBean emoji) {
                binding.editContent.insertEmoji(emoji.getImageStr(), emoji.getImageResId());
            }
        });

        binding.ivEmoji.setOnClickListener(this);
        binding.ivShowDialog.setOnClickListener(this);
        binding.ivSwitch.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);
        binding.llElectronPre.setOnClickListener(this);
        binding.llInquiry.setOnClickListener(this);
        binding.llShotcut.setOnClickListener(this);
        binding.llTakePrescribe.setOnClickListener(this);

        // Sets the hint on the shortcut entry from the preference key messageNewHint, which the
        // shortcut click below writes.
        PrefsHelper.updateHintVisibility(context, binding.tvMessageNewHint, PrefsHelper.messageNewHint);

        binding.recordButton.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishListener() {
            @Override
            public void onFinish(final float seconds, final String filePath) {
                if (listener != null) {
                    // Posting defers the callback to a later main-thread message, so the listener
                    // runs after the record button's touch handling has returned.
                    MainThreadHandler.getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAudioRecorded(filePath, seconds);
                        }
                    });
                }
            }
        });

        // voiceMode starts false, so this call shows the text field and sets voiceMode to true.
        toggleVoiceMode();
    }

    public void setListener(FollowupActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Even opening the emoji panel throws here if setListener has not run.
        if (listener == null) {
            throw new IllegalArgumentException("listener must be not null");
        }
        switch (v.getId()) {
            case R.id.iv_emoji:
                toggleEmojiPanel();
                break;
            case R.id.iv_show_dialog:
                hideAllPanels();
                showImageSourceDialog();
                break;
            case R.id.iv_switch:
                hideAllPanels();
                toggleVoiceMode();
                break;
            case R.id.tv_send:
                String text = binding.editContent.getText().toString();
                // Empty text is refused with a toast; the field is left as is, and clearInput
                // empties it.
                if (StringUtils.isEmpty(text)) {
                    CommonUtils.showToast(context, "发送内容不能为空");
                    return;
                }
                listener.onSendText(text);
                break;
            case R.id.ll_electron_pre:
                hideAllPanels();
                listener.onElectronPrescription();
                break;
            case R.id.ll_inquiry:
                hideAllPanels();
                listener.onInquiry();
                break;
            case R.id.ll_shotcut:
                hideAllPanels();
                listener.onShortcut();
                // The hint is dismissed on first use of shortcuts: it becomes INVISIBLE, keeping
                // its space, and true is stored under messageNewHint in appConfigure.
                if (binding.tvMessageNewHint.getVisibility() == View.VISIBLE) {
                    binding.tvMessageNewHint.setVisibility(View.INVISIBLE);
                    PrefsHelper.setBoolean(context, PrefsHelper.messageNewHint, true,
                            PrefsHelper.appConfigure);
                }
                break;
            case R.id.ll_take_prescribe:
                hideAllPanels();
                listener.onTakePrescribe();
                break;
            default:
                break;
        }
    }

    /**
     * 选择拍照或相册
     */
    private void showImageSourceDialog() {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is the camera; any other item is the gallery.
                        if (which == 0) {
                            listener.onCamera();
                        } else {
                            listener.onPhoto();
                        }
                    }
                })
                .show();
    }

    private void toggleEmojiPanel() {
        if (binding.evEmoji.getVisibility() == View.VISIBLE) {
            // Closing the panel brings the keyboard back; opening it hides the keyboard first so
            // the two do not overlap.
            binding.evEmoji.setVisibility(View.GONE);
            setKeyboardVisible(true);
        } else {
            // 表情只能输入到文字框，语音模式时先切回文字
            if (!voiceMode) {
                toggleVoiceMode();
            }
            setKeyboardVisible(false);
            binding.evEmoji.setVisibility(View.VISIBLE);
            listener.onEmojiPanelOpened();
        }
    }

    private void toggleVoiceMode() {
        // voiceMode true means text input is shown, so this branch switches to the record button;
        // the flag is inverted after either branch. Example: after initView it is true, one tap on
        // iv_switch shows the record button and sets it false, a second tap returns to text.
        if (voiceMode) {
            setKeyboardVisible(false);
            binding.recordButton.setVisibility(VISIBLE);
            binding.editContent.setVisibility(GONE);
            binding.ivSwitch.setImageResource(R.drawable.icon_followup_keyboard);
        } else {
            binding.recordButton.setVisibility(GONE);
            binding.editContent.setVisibility(VISIBLE);
            // Focus goes to the text field so typing can start at once; the keyboard itself is not
            // opened here.
            binding.editContent.requestFocus();
            binding.ivSwitch.setImageResource(R.drawable.icon_followup_voice);
        }
        voiceMode = !voiceMode;
    }

    /**
     * 收起表情面板
     */
    public void hideAllPanels() {
        // Only the emoji panel exists to hide, so every action button calls this before handing
        // off to the listener.
        binding.evEmoji.setVisibility(View.GONE);
    }

    public void setKeyboardVisible(boolean visible) {
        if (visible) {
            CommonUtils.showKeyboard(binding.editContent, context);
        } else {
            CommonUtils.hideKeyboard(binding.editContent, context);
        }
    }

    /**
     * 清空输入内容
     */
    public void clearInput() {
        binding.editContent.setText("");
    }

    public EmojiEditText getEditContent() {
        return binding.editContent;
    }

    /**
     * 输入框的各种操作
     */
    public interface FollowupActionListener {
        /**
         * Called only with non-empty text.
         */
        void onSendText(String content);

        /**
         * @param voiceFileName 录音文件路径
         * @param voiceTime     时长（秒）
         */
        void onAudioRecorded(String voiceFileName, float voiceTime);

        /**
         * Called only when the panel opens, not when it closes.
         */
        void onEmojiPanelOpened();

        void onCamera();

        void onPhoto();

        void onInquiry();

        void onShortcut();

        void onTakePrescribe();

        void onElectronPrescription();

        void onDiagnoseAddress();

        void onTakingFeedback();
    }
}
