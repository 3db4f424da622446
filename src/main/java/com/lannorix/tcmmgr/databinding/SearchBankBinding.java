/*
 * Binds the search_bank layout, exposing its RecyclerView with ID rv_bank as bankList beneath a
 * LinearLayout root. bind returns only when that list exists; otherwise it throws
 * NullPointerException naming rv_bank.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class SearchBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name bankList comes from the layout ID rv_bank; the names differ, so search for
   * rv_bank when editing the layout.
   */
  @NonNull
  public final RecyclerView bankList;

  private SearchBankBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView bankList) {
    this.rootView = rootView;
    this.bankList = bankList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root for bind; with attachToParent true the caller must
    // pass a non-null parent for addView.
    View root = inflater.inflate(R.layout.search_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBankBinding bind(@NonNull View rootView) {
    // The ID of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_bank;
      RecyclerView bankList = ViewBindings.findChildViewById(rootView, id);
      if (bankList == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new SearchBankBinding((LinearLayout) rootView, bankList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
