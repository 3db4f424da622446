/*
 * Inflates activity_new_add_drug and binds sixteen of its views by id, plus a nested binding for
 * an included layout, keeping them next to the RelativeLayout root. inflate hands the new tree to
 * bind. bind walks the ids in a fixed order, passes the included subtree to
 * IncludeWidgetToolbarBackBinding.bind, and builds the binding only after every lookup succeeds. A
 * missing id stops the walk and raises a NullPointerException naming that id, so an instance never
 * holds a null field. Views that belong to the included layout are reached through toolbarBinding
 * rather than through fields here.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class ActivityNewAddDrugBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText drugNameInput;

  @NonNull
  public final EditText drugWeightInput;

  @NonNull
  public final FrameLayout searchLayout;

  /**
   * A nested binding built from the view with id include; its own fields are filled by
   * IncludeWidgetToolbarBackBinding.bind, not by this class.
   */
  @NonNull
  public final IncludeWidgetToolbarBackBinding toolbarBinding;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final LinearLayout chooseCommonLayout;

  @NonNull
  public final LinearLayout chosenLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout searchContainer;

  /**
   * Found under lv_drug but typed as RecyclerView, so the layout must put a RecyclerView, not a
   * ListView, at that id.
   */
  @NonNull
  public final RecyclerView drugList;

  /**
   * recommendValuesList and searchResultList are separate ListViews, under lv_recommend_values and
   * lv_search_result respectively.
   */
  @NonNull
  public final ListView recommendValuesList;

  @NonNull
  public final ListView searchResultList;

  @NonNull
  public final ScrollView chosenScroll;

  @NonNull
  public final TextView chosenCountText;

  @NonNull
  public final TextView chosenMoneyText;

  @NonNull
  public final TextView drugUnitText;

  @NonNull
  public final TextView searchHintText;

  /**
   * Called only from bind, after every lookup, including the nested toolbar binding, has returned
   * a non-null result.
   */
  private ActivityNewAddDrugBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText drugNameInput, @NonNull EditText drugWeightInput,
      @NonNull FrameLayout searchLayout, @NonNull IncludeWidgetToolbarBackBinding toolbarBinding,
      @NonNull ImageView addButton, @NonNull LinearLayout chooseCommonLayout,
      @NonNull LinearLayout chosenLayout, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout searchContainer, @NonNull RecyclerView drugList,
      @NonNull ListView recommendValuesList, @NonNull ListView searchResultList,
      @NonNull ScrollView chosenScroll, @NonNull TextView chosenCountText,
      @NonNull TextView chosenMoneyText, @NonNull TextView drugUnitText,
      @NonNull TextView searchHintText) {
    this.rootView = rootView;
    this.drugNameInput = drugNameInput;
    this.drugWeightInput = drugWeightInput;
    this.searchLayout = searchLayout;
    this.toolbarBinding = toolbarBinding;
    this.addButton = addButton;
    this.chooseCommonLayout = chooseCommonLayout;
    this.chosenLayout = chosenLayout;
    this.emptyLayout = emptyLayout;
    this.searchContainer = searchContainer;
    this.drugList = drugList;
    this.recommendValuesList = recommendValuesList;
    this.searchResultList = searchResultList;
    this.chosenScroll = chosenScroll;
    this.chosenCountText = chosenCountText;
    this.chosenMoneyText = chosenMoneyText;
    this.drugUnitText = drugUnitText;
    this.searchHintText = searchHintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAddDrugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAddDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_new_add_drug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAddDrugBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id pointing at the view that was not found.
    int id;
    missingId: {
      // Lookups run in this order, so if both et_drug_name and tv_search_hint are absent, the
      // message names et_drug_name.
      id = R.id.et_drug_name;
      EditText drugNameInput = ViewBindings.findChildViewById(rootView, id);
      if (drugNameInput == null) {
        break missingId;
      }

      id = R.id.et_drug_weight;
      EditText drugWeightInput = ViewBindings.findChildViewById(rootView, id);
      if (drugWeightInput == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.include;
      // Only the presence of the include container is checked here; the ids inside it are checked
      // by the nested bind.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // id is not reassigned for this call, so an exception thrown inside the nested bind leaves
      // this method directly and skips the message below. If the nested bind returns, the walk
      // continues at iv_add.
      IncludeWidgetToolbarBackBinding toolbarBinding = IncludeWidgetToolbarBackBinding.bind(include);

      id = R.id.iv_add;
      ImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.ll_choose_common;
      LinearLayout chooseCommonLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseCommonLayout == null) {
        break missingId;
      }

      id = R.id.ll_chosen;
      LinearLayout chosenLayout = ViewBindings.findChildViewById(rootView, id);
      if (chosenLayout == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.lv_drug;
      RecyclerView drugList = ViewBindings.findChildViewById(rootView, id);
      if (drugList == null) {
        break missingId;
      }

      id = R.id.lv_recommend_values;
      ListView recommendValuesList = ViewBindings.findChildViewById(rootView, id);
      if (recommendValuesList == null) {
        break missingId;
      }

      id = R.id.lv_search_result;
      ListView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.sv_chosen;
      ScrollView chosenScroll = ViewBindings.findChildViewById(rootView, id);
      if (chosenScroll == null) {
        break missingId;
      }

      id = R.id.tv_chosen_count;
      TextView chosenCountText = ViewBindings.findChildViewById(rootView, id);
      if (chosenCountText == null) {
        break missingId;
      }

      id = R.id.tv_chosen_money;
      TextView chosenMoneyText = ViewBindings.findChildViewById(rootView, id);
      if (chosenMoneyText == null) {
        break missingId;
      }

      id = R.id.tv_drug_unit;
      TextView drugUnitText = ViewBindings.findChildViewById(rootView, id);
      if (drugUnitText == null) {
        break missingId;
      }

      id = R.id.tv_search_hint;
      TextView searchHintText = ViewBindings.findChildViewById(rootView, id);
      if (searchHintText == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout; otherwise this cast throws ClassCastException
      // after all seventeen lookups have succeeded.
      return new ActivityNewAddDrugBinding((RelativeLayout) rootView, drugNameInput,
          drugWeightInput, searchLayout, toolbarBinding, addButton, chooseCommonLayout, chosenLayout,
          emptyLayout, searchContainer, drugList, recommendValuesList, searchResultList, chosenScroll,
          chosenCountText, chosenMoneyText, drugUnitText, searchHintText);
    }
    // Resolves the last id set in the block to its resource name, for example one ending in
    // id/ll_empty when ll_empty is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
