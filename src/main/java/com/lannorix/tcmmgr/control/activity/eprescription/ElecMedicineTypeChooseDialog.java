/*
 * A full-screen, bottom-anchored dialog that lists prescription types and reports the tapped one
 * to a callback. A factory method stores the callback and three visibility flags. onCreateView
 * then binds the views, wires the adapter over the shared items list and asks the loader for the
 * type list. A non-empty result goes to onDataReceived and is then pruned by filterDisplayedTypes.
 * onStart sizes the window, and onStop dismisses the dialog whenever it is still attached.
 */
package com.lannorix.tcmmgr.control.activity.eprescription;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.SelfOwnedMedicinePrescriptionVO;
import com.lannorix.tcmmgr.control.activity.eprescription.adapter.ElecMedicineChooseAdapter;
import com.lannorix.tcmmgr.control.base.BaseListFragment;

import listener.OnItemClickListener;

import java.util.Iterator;
import java.util.List;

/**
 * 处方开方类型选择Dialog
 */
public class ElecMedicineTypeChooseDialog extends BaseListFragment<SelfOwnedMedicinePrescriptionVO>
        implements View.OnClickListener, OnItemClickListener<SelfOwnedMedicinePrescriptionVO> {

    /**
     * Type ids compared against getTypeId(); within this class only TYPE_SIX, TYPE_TEN and
     * TYPE_ELEVEN are used, each to hide entries of that type.
     */
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_SEVEN = 7;
    public static final int TYPE_EIGHT = 8;
    public static final int TYPE_NINE = 9;
    public static final int TYPE_TEN = 10;
    public static final int TYPE_ELEVEN = 11;
    public static final int TYPE_201 = 201;
    public static final int TYPE_202 = 202;
    public static final int TYPE_501 = 501;
    public static final int TYPE_502 = 502;
    public static final int TYPE_401 = 401;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_progress)
    ProgressBar ivProgress;
    @BindView(R.id.xrv_view)
    XRecyclerView xrvView;

    /**
     * Assigned only by create; when null, a chosen type is dropped silently by notifyListener.
     */
    private OnTypeSelectedListener listener;
    private ElecMedicineChooseAdapter medicineAdapter;
    /**
     * When false, loaded entries with the matching type id are removed from the list; when true
     * they are kept.
     */
    private boolean showTypeSix;
    private boolean showTypeTen;

    private boolean showTypeEleven;

    public interface OnTypeSelectedListener {
        void onTypeSelected(SelfOwnedMedicinePrescriptionVO medicinePrescriptionVO);
    }

    /**
     * Type ten and type eleven are always shown here; only type six is chosen by the caller.
     */
    public static ElecMedicineTypeChooseDialog newInstance(OnTypeSelectedListener listener,
                                                           boolean showTypeSix) {
        return create(listener, showTypeSix, true,true);
    }

    /**
     * Type ten is always shown; types six and eleven follow the arguments.
     */
    public static ElecMedicineTypeChooseDialog newInstanceWithTypes(OnTypeSelectedListener listener,
                                                                    boolean showTypeSix, boolean showTypeEleven) {
        return create(listener, showTypeSix, true,showTypeEleven);
    }

    /**
     * Builds the instance with the plain constructor and assigns the fields directly.
     */
    public static ElecMedicineTypeChooseDialog create(OnTypeSelectedListener listener,
                                                      boolean showTypeSix, boolean showTypeTen, boolean showTypeEleven) {
        ElecMedicineTypeChooseDialog dialog = new ElecMedicineTypeChooseDialog();
        dialog.listener = listener;
        dialog.showTypeSix = showTypeSix;
        dialog.showTypeTen = showTypeTen;
        dialog.showTypeEleven = showTypeEleven;
        return dialog;
    }

    /**
     * Removal goes through the iterator so the list can shrink during the walk. An entry survives
     * only if getDisplay() is exactly 1, and that test comes first, so hidden entries go whatever
     * the flags are. Example: with showTypeSix false, an entry with display 1 and type 6 is
     * removed, while display 1 and type 7 stays.
     */
    private void filterDisplayedTypes() {
        Iterator<SelfOwnedMedicinePrescriptionVO> iterator = items.iterator();
        while (iterator.hasNext()) {
            SelfOwnedMedicinePrescriptionVO medicine = iterator.next();
            if (medicine.getDisplay() != 1) {
                iterator.remove();
            } else if (!showTypeSix && medicine.getTypeId() == TYPE_SIX) {
                iterator.remove();
            } else if (!showTypeTen && medicine.getTypeId() == TYPE_TEN) {
                iterator.remove();
            } else if (!showTypeEleven && medicine.getTypeId() == TYPE_ELEVEN) {
                iterator.remove();
            }
        }
        // Redraws the adapter, which was built over items, so the pruned list is what appears.
        medicineAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(SelfOwnedMedicinePrescriptionVO item, int position) {
        onTypeChosen(item);
    }
    @Override
    public void onItemLongClick(SelfOwnedMedicinePrescriptionVO item, int position) {

    }
    /**
     * A null item is ignored, so the listener never receives null from here.
     */
    private void onTypeChosen(SelfOwnedMedicinePrescriptionVO medicine) {
        if (medicine != null) {
            notifyListener(medicine);
        }
    }
    /**
     * getDialog() must already exist, which is why this runs from onStart rather than
     * onCreateView.
     */
    private void setupWindow() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Gravity is set before the full-size layout, so the window is anchored to the bottom
        // edge.
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // 宽高全屏
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    private void notifyListener(SelfOwnedMedicinePrescriptionVO medicinePrescriptionVO) {
        if (listener != null) {
            listener.onTypeSelected(medicinePrescriptionVO);
        }
    }

    @Override
    public void onClick(View view) {
        // Dismisses only while the fragment is attached to its host.
        if (view.getId() == R.id.toolbar && isAdded()) {
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is built, which happens after onCreate.
        setStyle(STYLE_NO_FRAME, R.style.Dialog_FS);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.elec_medicine_type_chose_dialog, container, false);
        // Binding must come before the toolbar is touched, or toolbar would still be null.
        ButterKnife.bind(this, rootView);
        toolbar.setTitle("选择开方类型");
        toolbar.setOnClickListener(this);

        // Passing this as the item listener is what routes taps to onItemClick.
        medicineAdapter = new ElecMedicineChooseAdapter(getActivity(), items, this);
        setRecyclerView(xrvView);
        disablePullLoad();
        setAdapter(medicineAdapter);

        // 加载开方类型
        SelfOwnedMedicineLoader.loadPrescriptionList(getContext(), new SelfOwnedMedicineLoader.OnPrescriptionsLoadedListener() {
            @Override
            public void onPrescriptionsLoaded(List<SelfOwnedMedicinePrescriptionVO> result) {
                if (result != null && !result.isEmpty()) {
                    // Data is handed over first and filtered second, so the pruning acts on the
                    // newly received entries.
                    onDataReceived(result);
                    filterDisplayedTypes();
                }
            }
        });

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        setupWindow();
    }

    @Override
    public void onStop() {
        // dismissAllowingStateLoss is used because state may already be saved by onStop, and a
        // plain dismiss can then throw an IllegalStateException.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
        super.onStop();
    }
}
