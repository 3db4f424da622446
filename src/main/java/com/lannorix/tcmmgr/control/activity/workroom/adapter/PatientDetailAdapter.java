/*
 * Lists a patient's prescriptions as collapsible cards. Each row shows the medicine type name, a
 * text built from the medicines, dose count, decoction choice, materials, advice and return date,
 * and a Group of views hidden until the row is expanded. The expanded flag lives in each
 * SelectBean of the shared list rather than in the holder, so it survives recycling. Tapping the
 * toggle flips the flag and requests a partial rebind with payload 1, which only updates the Group
 * and the label. The content text is built on the io scheduler and set on the main thread, and
 * each build is tracked in the caller's CompositeDisposable.
 */
package com.lannorix.tcmmgr.control.activity.workroom.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.PatientPrescriptionBean;
import com.lannorix.tcmmgr.bean.SelectBean;
import com.lannorix.tcmmgr.control.activity.eprescription.SelfOwnedMedicineLoader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import io.reactivex.functions.Consumer;

public class PatientDetailAdapter extends RecyclerView.Adapter<PatientDetailAdapter.MyViewHolder> {

    private List<SelectBean<PatientPrescriptionBean>> items;

    /**
     * The caller owns this composite; the adapter only adds and removes subscriptions, so clearing
     * it on the caller's side cancels any text still being built.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;

    public PatientDetailAdapter(io.reactivex.disposables.CompositeDisposable disposables,
                                List<SelectBean<PatientPrescriptionBean>> items) {
        this.items = items;
        this.disposables = disposables;
    }

    /**
     * Maps the item's select flag to the Group's visibility and the toggle label. Unselected hides
     * the Group and shows "展开 ▼"; selected shows it and "收起 ▲". Both bind paths call this, so the
     * label and the visibility follow the data.
     */
    private void updateExpandState(MyViewHolder holder, int position) {
        if (!items.get(position).isSelect()) {
            holder.group.setVisibility(View.GONE);
            holder.extend.setText("展开 ▼");
        } else {
            holder.group.setVisibility(View.VISIBLE);
            holder.extend.setText("收起 ▲");
        }
    }

    public List<SelectBean<PatientPrescriptionBean>> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {

        updateExpandState(holder, position);

        final PatientPrescriptionBean prescription = items.get(position).getItem();

        holder.preType.setText(SelfOwnedMedicineLoader.getMedicineTypeName(
                holder.preType.getContext(), prescription.getMedicineType()));
        // In RxJava 2, CompositeDisposable.remove also disposes, so a recycled holder cancels the
        // build for its old item and that text cannot land on the new one.
        if (holder.contentDisposable != null) {
            disposables.remove(holder.contentDisposable);
        }
        // Example: take one medicine "X" with amount 10 and unit g, a count of 7, a type other
        // than 13, decoction flag 1 with 14 bags of 200, no materials, and empty advice and date.
        // The text then reads "X 10g \n副数：7副\n是否熬药：是 14袋，200ml\n辅料：\n医嘱：\n建议复诊日期：".
        Disposable disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                StringBuilder builder = new StringBuilder();
                for (PatientPrescriptionBean.MedicineBean medicine : prescription.getMedicineItems()) {
                    builder.append(medicine.getMedicineName())
                            .append(" ")
                            .append(medicine.getMedicineAmount())
                            .append(medicine.getMedicineUnit())
                            .append(" ");
                }
                // medicine type 13 is counted in "份", all others in "副"
                String medicineTypeUnit = prescription.getMedicineType() == 13 ? "份" : "副";
                builder.append("\n").append(medicineTypeUnit).append("数：")
                        .append(prescription.getMedicineCount())
                        .append(medicineTypeUnit);
                builder.append("\n").append("是否熬药：");
                // Only the value 1 counts as decocting; any other value prints "否".
                if (prescription.getTisaneInd() == 1) {
                    builder.append("是 ").append(prescription.getTisaneTotal()).append("袋，")
                            .append(prescription.getTisaneCapacity()).append("ml");
                } else {
                    builder.append("否");
                }
                builder.append("\n").append("辅料").append("：");
                for (PatientPrescriptionBean.MaterialBean material : prescription.getMaterialItems()) {
                    builder.append(material.getMaterialName())
                            .append(" ")
                            .append(material.getMaterialWeight())
                            .append(material.getMaterialUnit())
                            .append(" ");
                }

                builder.append("\n").append("医嘱：");
                // Empty or null advice or return date leaves just its label, so the lines keep the
                // same order.
                if (!TextUtils.isEmpty(prescription.getAdvice())) {
                    builder.append(prescription.getAdvice());
                }
                builder.append("\n").append("建议复诊日期：");
                if (!TextUtils.isEmpty(prescription.getReturnSchedulingDate())) {
                    builder.append(prescription.getReturnSchedulingDate());
                }

                emitter.onNext(builder.toString());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        holder.content.setText(s);
                    }
                });

        disposables.add(disposable);
        // Kept so the next bind of this holder can cancel it.
        holder.contentDisposable = disposable;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position, @NonNull List<Object> payloads) {
        // payload 1 means only the expand state changed
        if (!payloads.isEmpty() && payloads.get(0).equals(1)) {
            // A partial rebind leaves the type and content text as they are and starts no new
            // build.
            updateExpandState(holder, position);
        } else {
            // Any other payload, or none, goes through the base class to the full bind above.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_patient_detail_pre, parent, false);
        return new MyViewHolder(view);

    }

    public void setItems(List<SelectBean<PatientPrescriptionBean>> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_adp_patient_detail_pre_type)
        TextView preType;
        @BindView(R.id.tv_adp_patient_detail_pre_content)
        TextView content;
        @BindView(R.id.tv_adp_detail_pre_extend)
        TextView extend;
        @BindView(R.id.group_adp_patient_detail)
        Group group;

        Disposable contentDisposable;

        MyViewHolder(View view) {

            super(view);

            ButterKnife.bind(this, view);

            extend.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // During layout or after removal the position is NO_POSITION, and indexing the list
            // with it would throw.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            items.get(getAdapterPosition()).setSelect(!items.get(getAdapterPosition()).isSelect());
            // Payload 1 routes the rebind to the partial path, so the content text is not rebuilt.
            notifyItemChanged(getAdapterPosition(), 1);
        }
    }
}
