/*
 * Binds the views of the activity_pre_summary_old layout to typed public fields under a
 * ConstraintLayout root. inflate creates the view tree and passes its root to bind. bind looks up
 * 30 required views in field order and either hands them all to the private constructor or throws
 * at the first one that is absent. Most inputs come as an EditText paired with a TextView of the
 * same stem ending in Title: diagnosis, dialectical, past, pulse, reason, solution, symptom, think
 * and tongue. A RatingBar is paired the same way with preSummaryRatTitle. The binding holds
 * references only and does nothing after construction.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityPreSummaryOldBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind obtains it by casting the view it receives, so the layout root
   * must stay a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as android.widget.Button, so an AppCompatButton placed at this id in the layout still
   * fits, because it subclasses Button.
   */
  @NonNull
  public final Button preSummaryBtn;

  @NonNull
  public final TextView preSummaryChooseTitle;

  /**
   * Has its own id, pre_summary_choose_title2, and bind requires it in addition to
   * preSummaryChooseTitle.
   */
  @NonNull
  public final TextView preSummaryChooseTitle2;

  @NonNull
  public final TextView preSummaryContentTitle;

  @NonNull
  public final TextView preSummaryCurativeTitle;

  /**
   * The first of nine EditText fields; each is looked up right before its matching Title TextView,
   * and bind requires both.
   */
  @NonNull
  public final EditText preSummaryDiagnosisEdt;

  @NonNull
  public final TextView preSummaryDiagnosisTitle;

  @NonNull
  public final EditText preSummaryDialecticalEdt;

  @NonNull
  public final TextView preSummaryDialecticalTitle;

  @NonNull
  public final ImageView preSummaryImg;

  /**
   * Typed as plain View, so any widget with this id passes the lookup, and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View preSummaryItem;

  /**
   * Also plain View, so bind accepts any view type at pre_summary_line.
   */
  @NonNull
  public final View preSummaryLine;

  @NonNull
  public final EditText preSummaryPastEdt;

  @NonNull
  public final TextView preSummaryPastTitle;

  @NonNull
  public final TextView preSummaryPerson;

  @NonNull
  public final EditText preSummaryPulseEdt;

  @NonNull
  public final TextView preSummaryPulseTitle;

  /**
   * A RatingBar; the view at pre_summary_rat must be RatingBar or a subclass, or its assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RatingBar preSummaryRat;

  @NonNull
  public final TextView preSummaryRatTitle;

  @NonNull
  public final EditText preSummaryReasonEdt;

  @NonNull
  public final TextView preSummaryReasonTitle;

  @NonNull
  public final EditText preSummarySolutionEdt;

  @NonNull
  public final TextView preSummarySolutionTitle;

  /**
   * Typed as TextView; the view with id pre_summary_sp_v must be a TextView or subclass, or bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final TextView preSummarySpV;

  @NonNull
  public final EditText preSummarySymptomEdt;

  @NonNull
  public final TextView preSummarySymptomTitle;

  @NonNull
  public final EditText preSummaryThinkEdt;

  @NonNull
  public final TextView preSummaryThinkTitle;

  @NonNull
  public final EditText preSummaryTongueEdt;

  @NonNull
  public final TextView preSummaryTongueTitle;

  /**
   * Private, so bind is the only way in; by the time it runs, bind has found all 30 views, so
   * every public field is non-null.
   */
  private ActivityPreSummaryOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button preSummaryBtn, @NonNull TextView preSummaryChooseTitle,
      @NonNull TextView preSummaryChooseTitle2, @NonNull TextView preSummaryContentTitle,
      @NonNull TextView preSummaryCurativeTitle, @NonNull EditText preSummaryDiagnosisEdt,
      @NonNull TextView preSummaryDiagnosisTitle, @NonNull EditText preSummaryDialecticalEdt,
      @NonNull TextView preSummaryDialecticalTitle, @NonNull ImageView preSummaryImg,
      @NonNull View preSummaryItem, @NonNull View preSummaryLine,
      @NonNull EditText preSummaryPastEdt, @NonNull TextView preSummaryPastTitle,
      @NonNull TextView preSummaryPerson, @NonNull EditText preSummaryPulseEdt,
      @NonNull TextView preSummaryPulseTitle, @NonNull RatingBar preSummaryRat,
      @NonNull TextView preSummaryRatTitle, @NonNull EditText preSummaryReasonEdt,
      @NonNull TextView preSummaryReasonTitle, @NonNull EditText preSummarySolutionEdt,
      @NonNull TextView preSummarySolutionTitle, @NonNull TextView preSummarySpV,
      @NonNull EditText preSummarySymptomEdt, @NonNull TextView preSummarySymptomTitle,
      @NonNull EditText preSummaryThinkEdt, @NonNull TextView preSummaryThinkTitle,
      @NonNull EditText preSummaryTongueEdt, @NonNull TextView preSummaryTongueTitle) {
    this.rootView = rootView;
    this.preSummaryBtn = preSummaryBtn;
    this.preSummaryChooseTitle = preSummaryChooseTitle;
    this.preSummaryChooseTitle2 = preSummaryChooseTitle2;
    this.preSummaryContentTitle = preSummaryContentTitle;
    this.preSummaryCurativeTitle = preSummaryCurativeTitle;
    this.preSummaryDiagnosisEdt = preSummaryDiagnosisEdt;
    this.preSummaryDiagnosisTitle = preSummaryDiagnosisTitle;
    this.preSummaryDialecticalEdt = preSummaryDialecticalEdt;
    this.preSummaryDialecticalTitle = preSummaryDialecticalTitle;
    this.preSummaryImg = preSummaryImg;
    this.preSummaryItem = preSummaryItem;
    this.preSummaryLine = preSummaryLine;
    this.preSummaryPastEdt = preSummaryPastEdt;
    this.preSummaryPastTitle = preSummaryPastTitle;
    this.preSummaryPerson = preSummaryPerson;
    this.preSummaryPulseEdt = preSummaryPulseEdt;
    this.preSummaryPulseTitle = preSummaryPulseTitle;
    this.preSummaryRat = preSummaryRat;
    this.preSummaryRatTitle = preSummaryRatTitle;
    this.preSummaryReasonEdt = preSummaryReasonEdt;
    this.preSummaryReasonTitle = preSummaryReasonTitle;
    this.preSummarySolutionEdt = preSummarySolutionEdt;
    this.preSummarySolutionTitle = preSummarySolutionTitle;
    this.preSummarySpV = preSummarySpV;
    this.preSummarySymptomEdt = preSummarySymptomEdt;
    this.preSummarySymptomTitle = preSummarySymptomTitle;
    this.preSummaryThinkEdt = preSummaryThinkEdt;
    this.preSummaryThinkTitle = preSummaryThinkTitle;
    this.preSummaryTongueEdt = preSummaryTongueEdt;
    this.preSummaryTongueTitle = preSummaryTongueTitle;
  }

  /**
   * Gives the same root instance that bind was called with, so callers can attach or display it
   * directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes are dropped by LayoutInflater and the
   * view is left detached.
   */
  @NonNull
  public static ActivityPreSummaryOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the root is added to parent afterwards when attachToParent
   * is true, so a null parent with that flag set fails at addView.
   */
  @NonNull
  public static ActivityPreSummaryOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pre_summary_old, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root pointing at the layout's own top view rather than at
      // parent, which the inflater would return if it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A lookup runs only after every earlier one has succeeded, and id is overwritten before each,
   * so after a break it holds the failing id. Example: if pre_summary_img is found but
   * pre_summary_item is absent, id equals R.id.pre_summary_item, the 19 later lookups never run,
   * and the exception names pre_summary_item.
   */
  @NonNull
  public static ActivityPreSummaryOldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Leaving the block normally is impossible, since its last statement returns; the code after
    // it runs only after a break.
    missingId: {
      id = R.id.pre_summary_btn;
      Button preSummaryBtn = ViewBindings.findChildViewById(rootView, id);
      if (preSummaryBtn == null) {
        break missingId;
      }

      id = R.id.pre_summary_choose_title;
      TextView preSummaryChooseTitle = ViewBindings.findChildViewById(rootView, id);
      if (preSummaryChooseTitle == null) {
        break missingId;
      }

      id = R.id.pre_summary_choose_title2;
      TextView preSummaryChooseTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (preSummaryChooseTitle2 == null) {
        break missingId;
      }

      id = R.id.pre_summary_content_title;
      TextView preSummaryContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (preSummaryContentTitle == null) {
        break missingId;
      }

      id = R.id.pre_summary_curative_title;
      TextView preSummaryCurativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (preSummaryCurativeTitle == null) {
        break missingId;
      }

      id = R.id.pre_summary_diagnosis_edt;
      EditText preSummaryDiagnosisEdt = ViewBindings.findChildViewById(rootView, id);
      if (preSummaryDiagnosisEdt == null) {
        break missingId;
      }

      id = R.id.pre_summary_diagnosis_title;
      TextView preSummaryDiagnosisTitle = ViewBindings.findChildViewById(rootView, id);
      if (preSummaryDiagnosisTitle == null) {
        break missingId;
      }

      id = R.id.pre_summary_dialectical_edt;
      EditText preSummaryDialecticalEdt = ViewBindings.findChildViewById(rootView, id);
      if (preSummaryDialecticalEdt == null) {
        break missingId;
      }

      id = R.id.pre_summary_dialectical_title;
      TextView preSummaryDialecticalTitle = ViewBindings.findChildViewById(rootView, id);
      if (preSummaryDialecticalTitle == null) {
        break missingId;
      }

      id = R.id.pre_summary_img;
      ImageView preSummaryImg = ViewBindings.findChildViewById(rootView, id);
      if (preSummaryImg == null) {
        break missingId;
      }

      id = R.id.pre_summary_item;
      // findChildViewById is generic, so with View as the target type any view with this id is
      // accepted; type mismatches can arise only on the narrower lookups.
      View preSummaryItem = ViewBindings.findChildViewById(rootView, id);
      if (preSummaryItem == null) {
        break missingId;
      }

      id = R.id.pre_summary_line;
      View preSummaryLine = ViewBindings.findChildViewById(rootView, id);
      if (preSummaryLine == null) {
        break missingId;
      }

      id = R.id.pre_summary_past_edt;
      EditText preSummaryPastEdt = ViewBindings.findChildViewById(rootView, id);
      if (preSummaryPastEdt == null) {
        break missingId;
      }

      id = R.id.pre_summary_past_title;
      TextView preSummaryPastTitle = ViewBindings.findChildViewById(rootView, id);
      if (preSummaryPastTitle == null) {
        break missingId;
      }

      id = R.id.pre_summary_person;
      TextView preSummaryPerson = ViewBindings.findChildViewById(rootView, id);
      if (preSummaryPerson == null) {
        break missingId;
      }

      id = R.id.pre_summary_pulse_edt;
      EditText preSummaryPulseEdt = ViewBindings.findChildViewById(rootView, id);
      if (preSummaryPulseEdt == null) {
        break missingId;
      }

      id = R.id.pre_summary_pulse_title;
      TextView preSummaryPulseTitle = ViewBindings.findChildViewById(rootView, id);
      if (preSummaryPulseTitle == null) {
        break missingId;
      }

      id = R.id.pre_summary_rat;
      // Assigning the generic result to RatingBar is where a wrong widget type at this id would
      // throw.
      RatingBar preSummaryRat = ViewBindings.findChildViewById(rootView, id);
      if (preSummaryRat == null) {
        break missingId;
      }

      id = R.id.pre_summary_rat_title;
      TextView preSummaryRatTitle = ViewBindings.findChildViewById(rootView, id);
      if (preSummaryRatTitle == null) {
        break missingId;
      }

      id = R.id.pre_summary_reason_edt;
      EditText preSummaryReasonEdt = ViewBindings.findChildViewById(rootView, id);
      if (preSummaryReasonEdt == null) {
        break missingId;
      }

      id = R.id.pre_summary_reason_title;
      TextView preSummaryReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (preSummaryReasonTitle == null) {
        break missingId;
      }

      id = R.id.pre_summary_solution_edt;
      EditText preSummarySolutionEdt = ViewBindings.findChildViewById(rootView, id);
      if (preSummarySolutionEdt == null) {
        break missingId;
      }

      id = R.id.pre_summary_solution_title;
      TextView preSummarySolutionTitle = ViewBindings.findChildViewById(rootView, id);
      if (preSummarySolutionTitle == null) {
        break missingId;
      }

      id = R.id.pre_summary_sp_v;
      TextView preSummarySpV = ViewBindings.findChildViewById(rootView, id);
      if (preSummarySpV == null) {
        break missingId;
      }

      id = R.id.pre_summary_symptom_edt;
      EditText preSummarySymptomEdt = ViewBindings.findChildViewById(rootView, id);
      if (preSummarySymptomEdt == null) {
        break missingId;
      }

      id = R.id.pre_summary_symptom_title;
      TextView preSummarySymptomTitle = ViewBindings.findChildViewById(rootView, id);
      if (preSummarySymptomTitle == null) {
        break missingId;
      }

      id = R.id.pre_summary_think_edt;
      EditText preSummaryThinkEdt = ViewBindings.findChildViewById(rootView, id);
      if (preSummaryThinkEdt == null) {
        break missingId;
      }

      id = R.id.pre_summary_think_title;
      TextView preSummaryThinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (preSummaryThinkTitle == null) {
        break missingId;
      }

      id = R.id.pre_summary_tongue_edt;
      EditText preSummaryTongueEdt = ViewBindings.findChildViewById(rootView, id);
      if (preSummaryTongueEdt == null) {
        break missingId;
      }

      id = R.id.pre_summary_tongue_title;
      TextView preSummaryTongueTitle = ViewBindings.findChildViewById(rootView, id);
      if (preSummaryTongueTitle == null) {
        break missingId;
      }

      // Each child's type was checked by its assignment above; only the root's type is checked
      // here, by this cast.
      return new ActivityPreSummaryOldBinding((ConstraintLayout) rootView, preSummaryBtn,
          preSummaryChooseTitle, preSummaryChooseTitle2, preSummaryContentTitle,
          preSummaryCurativeTitle, preSummaryDiagnosisEdt, preSummaryDiagnosisTitle,
          preSummaryDialecticalEdt, preSummaryDialecticalTitle, preSummaryImg, preSummaryItem,
          preSummaryLine, preSummaryPastEdt, preSummaryPastTitle, preSummaryPerson,
          preSummaryPulseEdt, preSummaryPulseTitle, preSummaryRat, preSummaryRatTitle,
          preSummaryReasonEdt, preSummaryReasonTitle, preSummarySolutionEdt, preSummarySolutionTitle,
          preSummarySpV, preSummarySymptomEdt, preSummarySymptomTitle, preSummaryThinkEdt,
          preSummaryThinkTitle, preSummaryTongueEdt, preSummaryTongueTitle);
    }
    // Resolves the failing numeric id to its resource name, package:id/entry, so the message names
    // the missing view; this runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees that a caller never gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
