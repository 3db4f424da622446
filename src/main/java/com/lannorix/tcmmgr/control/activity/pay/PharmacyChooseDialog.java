/*
 * Shows a bottom sheet listing DrPharmacyVO entries, with the current one passed to the adapter,
 * and reports the tapped entry to a listener. newInstance puts the current entry and the full list
 * in the bundle, and the listener in a field. onActivityCreated sizes the window, wires the cancel
 * container, then reads the bundle and builds the list. A tap reports and dismisses only when a
 * listener is set.
 */
package com.lannorix.tcmmgr.control.activity.pay;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.DrPharmacyVO;
import com.lannorix.tcmmgr.control.activity.eprescription.adapter.DrPharmacyAdapter;
import com.lannorix.tcmmgr.control.base.BaseFragment;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：选择药房
 */

public class PharmacyChooseDialog extends BaseFragment implements View.OnClickListener {
    /**
     * Public bundle keys; newInstance writes them and initPharmacyList reads them back.
     */
    public static final String CURRENT_PHARMACY = "current_pharmacy";
    public static final String ALL_PHARMACY = "all_pharmacy";
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.rl_cancle)
    RelativeLayout rlCancle;
    @BindView(R.id.lv_pharmacy)
    ListView lv_pharmacy;

    @BindView(R.id.sv_view)
    ScrollView svView;

    /**
     * The same list the adapter shows, so a tapped position indexes it directly.
     */
    private List<DrPharmacyVO> pharmacies;

    //显示选择状态
    private DrPharmacyAdapter adapter;
    //回调接口
    private OnPharmacyChosenListener listener;

    //当前药房
    private DrPharmacyVO currentPharmacy;


    /**
     * 设置监听器
     */
    private void setupCancel() {
        // Only the rl_cancle container gets this click listener, so it is the one view onClick
        // handles.
        rlCancle.setOnClickListener(this);
    }

    private void initPharmacyList() {
        Bundle args = getArguments();
        // Without a bundle no adapter is attached, so no item taps can arrive.
        if (args == null) {
            return;
        }

        pharmacies = (List<DrPharmacyVO>) args.getSerializable(ALL_PHARMACY);

        currentPharmacy = (DrPharmacyVO) args.getSerializable(CURRENT_PHARMACY);

        // The adapter receives the current entry alongside the full list.
        adapter = new DrPharmacyAdapter(getContext(), pharmacies, currentPharmacy);

        lv_pharmacy.setAdapter(adapter);

        lv_pharmacy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position maps straight into pharmacies because the adapter was built
                    // from that same list.
                    DrPharmacyVO pharmacyVO = pharmacies.get(position);

                    // With no listener the tap does nothing and the dialog stays open; with one,
                    // the choice is reported and then the dialog dismisses.
                    if(listener != null){
                        listener.onPharmacySelected(pharmacyVO);
                        dismiss();
                    }
                }
            });
    }

    /**
     * 设置对话框窗口
     */
    private void setupWindow() {
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        // Anchored to the bottom at full width, with height wrapping the list.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * allPharmacies must be Serializable at runtime or the cast throws ClassCastException; the
     * listener goes into a field rather than the bundle.
     */
    public static PharmacyChooseDialog newInstance(OnPharmacyChosenListener listener, DrPharmacyVO currentPharmacyVO
            , List<DrPharmacyVO> allPharmacies) {
        PharmacyChooseDialog fragment = new PharmacyChooseDialog();

        Bundle args = new Bundle();
        args.putSerializable(CURRENT_PHARMACY, currentPharmacyVO);
        args.putSerializable(ALL_PHARMACY, (Serializable) allPharmacies);
        fragment.setArguments(args);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window is set up before the list; initPharmacyList needs the views bound in
        // onCreateView.
        setupWindow();
        setupCancel();
        initPharmacyList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Closes without calling the listener.
            case R.id.rl_cancle:
                dismiss();
                break;
            default:
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set in onCreate, before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.shareDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pharmacy_choose_dialog_layout, container, false);
        // Binds the @BindView fields and keeps the unbinder in the inherited field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public interface OnPharmacyChosenListener {

        /**
         * Receives the tapped entry from the list passed to newInstance.
         */
        void onPharmacySelected(DrPharmacyVO pharmacyVO);
    }
}
