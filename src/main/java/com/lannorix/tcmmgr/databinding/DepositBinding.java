/*
 * Binds the fifteen required child views of the deposit layout into final public fields, so
 * callers reach them without repeated id lookups. A caller either inflates the layout through one
 * of the two inflate methods, both of which end in bind, or passes an already inflated root
 * straight to bind. bind looks up every child by id in a fixed order and only then calls the
 * private constructor. So every field of a returned instance is set, and the first missing view
 * instead aborts with an exception naming its id.
 */
package com.lannorix.tcmmgr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannorix.tcmmgr.R;

public final class DepositBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the interface's return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button bindNewCardButton;

  @NonNull
  public final Button getCodeButton;

  @NonNull
  public final Button capitalManagerGetMoneyButton;

  @NonNull
  public final TextView cardHolderValue;

  /**
   * Filled from the view with id edt_bank_account.
   */
  @NonNull
  public final EditText bankAccountInput;

  /**
   * Filled from id edt_bank_name but declared as TextView, while the other edt_ ids are bound as
   * EditText.
   */
  @NonNull
  public final TextView bankNameValue;

  @NonNull
  public final EditText bankNumInput;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final TextView getMoneyHint;

  @NonNull
  public final TextView myMoney;

  @NonNull
  public final TextView bankAccountLabel;

  @NonNull
  public final TextView bankNameLabel;

  @NonNull
  public final TextView bankNumLabel;

  @NonNull
  public final TextView cardHolderLabel;

  @NonNull
  public final TextView codeLabel;

  /**
   * Private, so instances come only from bind after all lookups succeed; the references are stored
   * as given, with no checks of their own.
   */
  private DepositBinding(@NonNull LinearLayout rootLayout, @NonNull Button bindNewCardButton,
      @NonNull Button getCodeButton, @NonNull Button capitalManagerGetMoneyButton,
      @NonNull TextView cardHolderValue, @NonNull EditText bankAccountInput,
      @NonNull TextView bankNameValue, @NonNull EditText bankNumInput, @NonNull EditText codeInput,
      @NonNull TextView getMoneyHint, @NonNull TextView myMoney,
      @NonNull TextView bankAccountLabel, @NonNull TextView bankNameLabel,
      @NonNull TextView bankNumLabel, @NonNull TextView cardHolderLabel,
      @NonNull TextView codeLabel) {
    this.rootLayout = rootLayout;
    this.bindNewCardButton = bindNewCardButton;
    this.getCodeButton = getCodeButton;
    this.capitalManagerGetMoneyButton = capitalManagerGetMoneyButton;
    this.cardHolderValue = cardHolderValue;
    this.bankAccountInput = bankAccountInput;
    this.bankNameValue = bankNameValue;
    this.bankNumInput = bankNumInput;
    this.codeInput = codeInput;
    this.getMoneyHint = getMoneyHint;
    this.myMoney = myMoney;
    this.bankAccountLabel = bankAccountLabel;
    this.bankNameLabel = bankNameLabel;
    this.bankNumLabel = bankNumLabel;
    this.cardHolderLabel = cardHolderLabel;
    this.codeLabel = codeLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * With a null parent, no container generates layout params for the root, and the root is
   * attached nowhere.
   */
  @NonNull
  public static DepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never allowed to attach; parent only supplies layout params for the root, and
   * attaching is done by hand below. When attachToParent is true, parent must be non-null, because
   * addView is called on it directly.
   */
  @NonNull
  public static DepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Each id is stored in id before its lookup so that, on failure, id names the view that was not
   * found. Example: if btn_get_code is absent, bind_new_card has already been found, id holds
   * btn_get_code, and the message carries that resource name.
   */
  @NonNull
  public static DepositBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bind_new_card;
      Button bindNewCard = ViewBindings.findChildViewById(rootView, id);
      if (bindNewCard == null) {
        break missingId;
      }

      id = R.id.btn_get_code;
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.capital_manager_get_money;
      Button capitalManagerGetMoney = ViewBindings.findChildViewById(rootView, id);
      if (capitalManagerGetMoney == null) {
        break missingId;
      }

      id = R.id.card_holder;
      TextView cardHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardHolder == null) {
        break missingId;
      }

      id = R.id.edt_bank_account;
      EditText edtBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (edtBankAccount == null) {
        break missingId;
      }

      id = R.id.edt_bank_name;
      TextView edtBankName = ViewBindings.findChildViewById(rootView, id);
      if (edtBankName == null) {
        break missingId;
      }

      id = R.id.edt_bank_num;
      EditText edtBankNum = ViewBindings.findChildViewById(rootView, id);
      if (edtBankNum == null) {
        break missingId;
      }

      id = R.id.edt_code;
      EditText edtCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCode == null) {
        break missingId;
      }

      id = R.id.get_money_hint;
      TextView getMoneyHint = ViewBindings.findChildViewById(rootView, id);
      if (getMoneyHint == null) {
        break missingId;
      }

      id = R.id.myMoney;
      TextView myMoney = ViewBindings.findChildViewById(rootView, id);
      if (myMoney == null) {
        break missingId;
      }

      id = R.id.tv_bank_account;
      TextView tvBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAccount == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_bank_num;
      TextView tvBankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNum == null) {
        break missingId;
      }

      id = R.id.tv_card_holder;
      TextView tvCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvCardHolder == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The cast assumes the layout root
      // is a LinearLayout. Locals map to fields by constructor position, so this argument order
      // must match the parameter order.
      return new DepositBinding((LinearLayout) rootView, bindNewCard, btnGetCode,
          capitalManagerGetMoney, cardHolder, edtBankAccount, edtBankName, edtBankNum, edtCode,
          getMoneyHint, myMoney, tvBankAccount, tvBankName, tvBankNum, tvCardHolder, tvCode);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as an exception instead of returning null, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
