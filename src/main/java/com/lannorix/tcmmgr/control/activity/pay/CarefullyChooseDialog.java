/*
 * Shows a title with the item count and a checkable list of CarefullyCheckDialogVO rows, and on
 * confirm hands the checked rows to an OnChooseListener. newInstance stores the list and the
 * listener in fields. onCreateView finds the views and calls setupViews, and clicks on cancel or
 * confirm come back through onClick. The data lives only in memory, not in the fragment's
 * arguments, which is why a recreated instance has none.
 */
package com.lannorix.tcmmgr.control.activity.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.CarefullyCheckDialogVO;
import com.lannorix.tcmmgr.control.activity.eprescription.adapter.CarefullyCheckAdapter;
import com.lannorix.tcmmgr.control.base.BaseFragment;
import com.lannorix.tcmmgr.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class CarefullyChooseDialog extends BaseFragment {

    private List<CarefullyCheckDialogVO> items;
    private OnChooseListener listener;

    private AppCompatTextView tvTitle;
    private AppCompatTextView tvCancel;
    private AppCompatTextView tvConfirm;

    private ListView listView;

    /**
     * The items and the listener exist only in these fields, so they must be passed here. Confirm
     * later indexes into this same list.
     */
    public static CarefullyChooseDialog newInstance(List<CarefullyCheckDialogVO> items, OnChooseListener listener) {
        CarefullyChooseDialog dialog = new CarefullyChooseDialog();
        dialog.items = items;
        dialog.listener = listener;
        return dialog;
    }

    private void setupViews() {
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);

        // The item count fills the title's format argument, so five items put "5" in the title.
        tvTitle.setText(String.format(getContext().getString(R.string.carefully_choose_dialog_title),
                String.valueOf(items.size())));

        CarefullyCheckAdapter adapter = new CarefullyCheckAdapter(items, getContext());
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
        if (v.getId() == R.id.tv_confirm) {
            int cnt = listView.getCheckedItemCount();
            long[] addids = listView.getCheckedItemIds();
            // When nothing is checked, a hint toast is shown and the dialog stays open.
            if (cnt <= 0) {
                CommonUtils.showToast(getContext(), getContext()
                        .getResources().getString(R.string.carefully_no_choose_hint));
            } else {
                List<CarefullyCheckDialogVO> selectedList = new ArrayList<>();
                // Each checked id is used directly as an index into items, so the adapter's item
                // ids must equal row positions. For example, ids [0, 2] select the first and third
                // items.
                for (int i = 0; i < addids.length; i++) {
                    selectedList.add(items.get(Integer.parseInt(String.valueOf(addids[i]))));
                }

                // With no listener, the dialog stays open even after a valid choice.
                if (listener != null) {
                    listener.onChoose(selectedList);
                    dismiss();
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.carefully_check_layout, container, false);
        tvTitle = view.findViewById(R.id.tv_title);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        listView = (ListView) view.findViewById(R.id.lv_list);

        // A dialog the framework recreated has no items and no listener; it closes, and the host's
        // hint opens a fresh one.
        if (items == null) {
            dismiss();
            return view;
        }
        // setupViews needs both the views found above and a non-null items list, so it runs only
        // after the null check.
        setupViews();

        return view;
    }

    public interface OnChooseListener {
        void onChoose(List<CarefullyCheckDialogVO> selectedList);
    }
}
