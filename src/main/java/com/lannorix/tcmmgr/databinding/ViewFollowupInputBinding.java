/*
 * Gives typed access to the thirteen named children of the view_followup_input layout and its root
 * LinearLayout, among them an EmojiEditText, an EmojiView and an AudioRecordButton. Both inflate
 * overloads end in bind, which can also wrap a root already inflated from this layout. bind checks
 * each child in a fixed order and returns a binding only when all are found, so no public field of
 * a returned instance is null. The first absent id ends the bind with a NullPointerException
 * naming it.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.activity.followup.audio.AudioRecordButton;
import com.lannorix.tcmmgr.widget.emoji.EmojiEditText;
import com.lannorix.tcmmgr.widget.emoji.EmojiView;

public final class ViewFollowupInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EmojiEditText here, while ViewFollowupGroupInputBinding binds the same edit_content
   * id as a plain EditText; each layout must carry its own matching class.
   */
  @NonNull
  public final EmojiEditText editContent;

  @NonNull
  public final EmojiView evEmoji;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivShowDialog;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView llElectronPre;

  /**
   * ImageView here, whereas the group input binding types ll_inquiry as AppCompatTextView.
   */
  @NonNull
  public final ImageView llInquiry;

  @NonNull
  public final ImageView llShotcut;

  @NonNull
  public final ImageView llTakePrescribe;

  @NonNull
  public final AudioRecordButton recordButton;

  /**
   * A RelativeLayout container found by id, not the root, which is a LinearLayout.
   */
  @NonNull
  public final RelativeLayout rlBottomTxt;

  @NonNull
  public final TextView tvMessageNewHint;

  @NonNull
  public final TextView tvSend;

  private ViewFollowupInputBinding(@NonNull LinearLayout rootView,
      @NonNull EmojiEditText editContent, @NonNull EmojiView evEmoji,
      @NonNull ImageView ivEmoji, @NonNull ImageView ivShowDialog, @NonNull ImageView ivSwitch,
      @NonNull ImageView llElectronPre, @NonNull ImageView llInquiry,
      @NonNull ImageView llShotcut, @NonNull ImageView llTakePrescribe,
      @NonNull AudioRecordButton recordButton, @NonNull RelativeLayout rlBottomTxt,
      @NonNull TextView tvMessageNewHint, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.evEmoji = evEmoji;
    this.ivEmoji = ivEmoji;
    this.ivShowDialog = ivShowDialog;
    this.ivSwitch = ivSwitch;
    this.llElectronPre = llElectronPre;
    this.llInquiry = llInquiry;
    this.llShotcut = llShotcut;
    this.llTakePrescribe = llTakePrescribe;
    this.recordButton = recordButton;
    this.rlBottomTxt = rlBottomTxt;
    this.tvMessageNewHint = tvMessageNewHint;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFollowupInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFollowupInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root itself is returned and passed to bind; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.view_followup_input, parent, false);
    // Needs a non-null parent; with a null one, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFollowupInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so on a break it still names the child that came back
    // null, and later ids stay unchecked.
    missingId: {
      id = R.id.edit_content;
      // The generic lookup casts on assignment, so a view with this id of another class throws
      // ClassCastException rather than breaking out.
      EmojiEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.ev_emoji;
      EmojiView evEmoji = ViewBindings.findChildViewById(rootView, id);
      if (evEmoji == null) {
        break missingId;
      }

      // Checked after ev_emoji, so if both emoji views are missing the message names ev_emoji.
      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.iv_show_dialog;
      ImageView ivShowDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivShowDialog == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ll_electron_pre;
      ImageView llElectronPre = ViewBindings.findChildViewById(rootView, id);
      if (llElectronPre == null) {
        break missingId;
      }

      id = R.id.ll_inquiry;
      ImageView llInquiry = ViewBindings.findChildViewById(rootView, id);
      if (llInquiry == null) {
        break missingId;
      }

      id = R.id.ll_shotcut;
      ImageView llShotcut = ViewBindings.findChildViewById(rootView, id);
      if (llShotcut == null) {
        break missingId;
      }

      id = R.id.ll_take_prescribe;
      ImageView llTakePrescribe = ViewBindings.findChildViewById(rootView, id);
      if (llTakePrescribe == null) {
        break missingId;
      }

      id = R.id.recordButton;
      AudioRecordButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.rl_bottom_txt;
      RelativeLayout rlBottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomTxt == null) {
        break missingId;
      }

      id = R.id.tv_message_new_hint;
      TextView tvMessageNewHint = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageNewHint == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // Only reached after all thirteen lookups succeed; the root cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ViewFollowupInputBinding((LinearLayout) rootView, editContent, evEmoji, ivEmoji,
          ivShowDialog, ivSwitch, llElectronPre, llInquiry, llShotcut, llTakePrescribe,
          recordButton, rlBottomTxt, tvMessageNewHint, tvSend);
    }
    // getResourceName gives the held id in package:type/entry form, for example ending in
    // id/rl_bottom_txt when that container is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
