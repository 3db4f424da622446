/*
 * Shows a RecyclerView list of orders. Each row shows a prescription photo thumbnail or an
 * electronic-prescription icon, a source label, the price, the order date, a patient summary and
 * the status. A date heading appears above a row when its creation day differs from the previous
 * order's. Grouping only compares neighbours, so same-day orders separated by others get separate
 * headings. Row clicks and electronic-prescription icon clicks report the order at the holder's
 * current adapter position to an optional listener, while a photo prescription tap opens the photo
 * instead.
 */
package com.lannorix.tcmmgr.control.adapter.patient;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.OrderVO;
import com.lannorix.tcmmgr.control.activity.eprescription.SelfOwnedMedicineLoader;
import com.lannorix.tcmmgr.control.activity.patient.OrderStatusUtils;
import com.lannorix.tcmmgr.control.base.BaseActivity;
import com.lannorix.tcmmgr.helpers.StatEvents;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.DateUtils;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.widget.common.MYRecyclerView.IViewHolder;

import java.util.List;

public class TakePictureHisAdapter extends RecyclerView.Adapter<IViewHolder> {
    private List<OrderVO> orders;
    private OnItemClickListener itemClickListener;
    private Context context;

    public TakePictureHisAdapter(Context context, List<OrderVO> orders) {
        this.context = context;
        // The list is kept by reference, so the caller must notify the adapter after changing it.
        this.orders = orders;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets RecyclerView add the view itself
        // while the parent's layout parameters still apply.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_take_picture_his, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        OrderVO vo = orders.get(position);
        // The first row of a day shows the heading instead of the divider line; other rows show
        // only the line.
        if (isNewDateGroup(position)) {
            holder.tvTimeSplit.setVisibility(View.VISIBLE);
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.tvTimeSplit.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at bind time, so it stays
                // correct after inserts and removals. A value of -1 means the holder is no longer
                // in the adapter, and the click is ignored.
                if (itemClickListener != null && viewHolder.getAdapterPosition() != -1) {
                    itemClickListener.onItemClick(orders.get(viewHolder.getAdapterPosition()), viewHolder.getAdapterPosition());
                }
            }
        });
        bindItem(holder, vo);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * For orders created on days D, D, E, positions 0 to 2 give true, false, true. Out-of-range
     * positions give false.
     */
    private boolean isNewDateGroup(int position) {
        boolean isNewGroup = false;
        if (position >= 0 && position < orders.size()) {
            isNewGroup = true;
            if (position != 0) {
                isNewGroup = !DateUtils.isSameDay(orders.get(position).getCreateDatetime(),
                        orders.get(position - 1).getCreateDatetime());
            }
        }
        return isNewGroup;
    }

    private void bindItem(ViewHolder holder, final OrderVO item) {
        bindPrescription(holder, item);
        String dateFormat = "yyyy年MM月dd日";
        long create = item.getCreateDatetime();
        // A create time of 0 means no timestamp: the heading text is not set and the date line
        // shows 暂无.
        if (0 != create) {
            String dateStr = DateUtils.formatEpoch(create, dateFormat);
            // The words for today and yesterday replace the formatted date.
            if (DateUtils.isToday(item.getCreateDatetime()))
                holder.tvTimeSplit.setText(R.string.today);
            else if (DateUtils.isYesterday(item.getCreateDatetime()))
                holder.tvTimeSplit.setText(R.string.yesterday);
            else
                holder.tvTimeSplit.setText(dateStr);
        }
        // The medicine type name gets a dash only when it is non-empty, so the label reads either
        // "<type>-患者自主拍单" or just "患者自主拍单".
        String source = SelfOwnedMedicineLoader.getMedicineTypeName(context, item.getOdrMedicineType());
        if (!TextUtils.isEmpty(source)) {
            source += "-";
        }
        if (item.getOrderRefType() == 1) {
            holder.tvOrderSource.setText(String.format("%s患者自主拍单", source));
        } else if (item.getOrderRefType() == 2) {
            holder.tvOrderSource.setText(String.format("%s医生代拍单", source));
        }
        if (item.getOrderPrice() != null) {
            // Statuses 1 and 10 show 正在划价 instead of an amount.
            if (1 == item.getOrderStatus() || 10 == item.getOrderStatus()) {
                holder.tvOrderPrice.setText("正在划价");
            } else {
                // intValue truncates the price, so with pay type 2 a price of 0.5 gives 0 and
                // shows ¥1.00, while 1.5 gives 1 and is shown formatted.
                if (item.getPayType() == 2 && item.getOrderPrice() != null && item.getOrderPrice().intValue() < 1) {
                    holder.tvOrderPrice.setText("¥1.00");
                } else {
                    // The amount goes through its string form to a double before formatting.
                    holder.tvOrderPrice.setText(String.format("￥%s", CommonUtils.formatNumber(Double.parseDouble(item.getOrderPrice().toString()), 2, 2, 0)));
                }
            }
        } else {
            holder.tvOrderPrice.setText("暂无");
        }
        if (0 != create) {
            holder.tvOrderDate.setText(String.format("%s  %s", context.getString(R.string.order_date), DateUtils.formatDateTime(create)));
        } else {
            holder.tvOrderDate.setText(String.format("%s  %s", context.getString(R.string.order_date), "暂无"));
        }
        bindPatientInfoOrHint(holder, item);
        bindStatus(holder, item);
    }

    private void bindPrescription(final ViewHolder holder, OrderVO item) {
        if (item.getPreType() == 2) {
            // Clearing first cancels any pending photo load left from a recycled row, which could
            // otherwise replace the icon.
            Glide.with(context).clear(holder.ivPrescription);
            holder.ivPrescription.setImageResource(R.drawable.electron_prescription);
            holder.ivPrescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && holder.getAdapterPosition() != -1) {
                        itemClickListener.onItemClick(orders.get(holder.getAdapterPosition()), holder.getAdapterPosition());
                    }
                }
            });
        } else {
            int prescriptionImageSize = 63;
            // The image is decoded at 63 by 63 pixels, and a preview at 0.7 of that size can show
            // first.
            Glide.with(context)
                    .load(item.getPrescriptionImageUrl())
                    .thumbnail(0.7F)
                    .override(prescriptionImageSize, prescriptionImageSize)
                    .placeholder(R.drawable.prescription_default)
                    .error(R.drawable.prescription_default)
                    .centerCrop()
                    .into(holder.ivPrescription);
            // A photo opens only when a URL exists. Otherwise the listener is cleared so a
            // recycled row does not keep an old handler.
            if (StringUtils.isNotEmpty(item.getPrescriptionImageUrl())) {
                holder.ivPrescription.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.getAdapterPosition() != -1) {
                            StatEvents.reportEvent(context, "pharm_orderListPhotoClick");
                            // The context must be a BaseActivity for this cast. The URL is read
                            // from the order at the current position, not the bound item.
                            CommonUtils.openSinglePhotoFromBaseActivity((BaseActivity) context, orders.get(holder.getAdapterPosition()).getPrescriptionImageUrl(), holder.ivPrescription);
                        }
                    }
                });
            } else {
                holder.ivPrescription.setOnClickListener(null);
            }
        }
    }

    private void bindStatus(ViewHolder holder, OrderVO vo) {
        holder.tvStatus.setTextColor(OrderStatusUtils.getStatusColor(context, vo.getOrderStatus()));
        holder.tvStatus.setText(OrderStatusUtils.getStatusText(vo.getPreType(), vo.getOrderStatus()));
    }

    /**
     * 绑定患者信息
     */
    private void bindPatientInfo(ViewHolder holder, OrderVO item) {
        // Builds parts separated by two spaces and skips zero ages and null gender text. A name
        // "Wang" with age 3 and 6 months gives "Wang  3岁  6个月", followed by the gender text if
        // present.
        StringBuilder patientBuilder = new StringBuilder();
        if (item.getUserName() != null && !item.getUserName().isEmpty()) {
            patientBuilder.append(item.getUserName());
        }
        if (item.getUserAge() != 0) {
            patientBuilder.append("  ").append(item.getUserAge()).append("岁");
        }
        if (item.getUserAgeMonth() != 0) {
            patientBuilder.append("  ").append(item.getUserAgeMonth()).append("个月");
        }
        String sexStr = CommonUtils.genderText(item.getUserSex());
        if (sexStr != null) {
            patientBuilder.append("  ").append(sexStr);
        }
        holder.tvPatientInfo.setText(patientBuilder.toString());
    }

    public interface OnItemClickListener {
        void onItemClick(OrderVO orderVO, int position);
    }

    private void bindPatientInfoOrHint(ViewHolder holder, OrderVO item) {
        // Shows the completing hint only when the name is empty, the age in years is 0 and the sex
        // is neither 1 nor 2. Months alone do not count, and && binds tighter than ||.
        boolean isPatientInfoEmpty = true;
        if (item.getUserName() != null && !item.getUserName().isEmpty() || item.getUserAge() != 0) {
            isPatientInfoEmpty = false;
        }
        if (item.getUserSex() == 1 || item.getUserSex() == 2) {
            isPatientInfoEmpty = false;
        }
        if (isPatientInfoEmpty) {
            holder.tvPatientInfo.setText(R.string.patient_info_completing);
        } else {
            bindPatientInfo(holder, item);
        }
    }


    public static class ViewHolder extends IViewHolder {
        @BindView(R.id.tv_time_split)
        TextView tvTimeSplit;
        @BindView(R.id.tv_order_price)
        TextView tvOrderPrice;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_prescription)
        ImageView ivPrescription;
        @BindView(R.id.tv_patient_info)
        TextView tvPatientInfo;
        @BindView(R.id.tv_order_source)
        TextView tvOrderSource;
        @BindView(R.id.tv_order_date)
        TextView tvOrderDate;
        @BindView(R.id.view_line)
        View viewLine;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view, so they are ready before the first
            // bind.
            ButterKnife.bind(this, view);
        }
    }
}
