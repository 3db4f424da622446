/*
 * Offers a list of replacement SelfOwnedMedicineVO items and, on confirm, reports the chosen one
 * together with the position of the medicine being replaced. newInstance stores the list, the
 * listener and that position in fields. onCreateView binds the views and calls setupViews, and
 * onClick handles cancel and confirm.
 */
package com.lannorix.tcmmgr.control.activity.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.control.activity.eprescription.adapter.MedicineReplaceAdapter;
import com.lannorix.tcmmgr.control.base.BaseFragment;
import com.lannorix.tcmmgr.util.CommonUtils;

import greendao.SelfOwnedMedicineVO;

import java.util.List;

public class MedicineReplaceDialog extends BaseFragment {

    private List<SelfOwnedMedicineVO> medicines;
    private OnReplaceListener listener;
    /**
     * 要替换的用药位置，确认时原样回传给 listener
     */
    private int replacePosition = -1;

    private AppCompatTextView tvTitle;
    private AppCompatTextView tvCancel;
    private AppCompatTextView tvConfirm;

    private ListView listView;

    /**
     * pos is not checked or used here beyond being handed back unchanged to onReplace.
     */
    public static MedicineReplaceDialog newInstance(List<SelfOwnedMedicineVO> medicines, OnReplaceListener listener, int pos) {
        MedicineReplaceDialog dialog = new MedicineReplaceDialog();
        dialog.medicines = medicines;
        dialog.listener = listener;
        dialog.replacePosition = pos;
        return dialog;
    }

    private void setupViews() {
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        tvTitle.setText("该药材建议替换成以下品种");

        // Confirm treats the checked row position as an index into medicines, so the rows must
        // follow the list's order.
        MedicineReplaceAdapter adapter = new MedicineReplaceAdapter(medicines, getContext());
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
        if (v.getId() == R.id.tv_confirm) {
            // With no rows laid out, confirm does nothing at all, not even the hint toast.
            if (listView.getChildCount() > 0) {
                // getCheckedItemPosition reports a row only when the ListView is in single-choice
                // mode. Otherwise it returns INVALID_POSITION and the toast asks for a choice.
                int position = listView.getCheckedItemPosition();

                if (AdapterView.INVALID_POSITION != position) {
                    if (listener != null) {
                        // For example, checking the second row with replacePosition 4 calls
                        // onReplace(medicines.get(1), 4). With no listener, the dialog stays open.
                        listener.onReplace(medicines.get(position), replacePosition);
                        dismiss();
                    }
                } else {
                    CommonUtils.showToast(getContext(), "请选中要替换的药材");
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.medicine_replace_dialog_layout, container, false);
        tvTitle = view.findViewById(R.id.tv_title);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        listView = (ListView) view.findViewById(R.id.lv_list);

        setupViews();

        return view;
    }

    public interface OnReplaceListener {
        /**
         * 替代的药材
         *
         * @param medicineVO           新的替代药材
         * @param currentReplacePosition 要求替换的用药位置
         */
        void onReplace(SelfOwnedMedicineVO medicineVO, int currentReplacePosition);
    }
}
