/*
 * Shows a follow-up consultation chat as a list adapter that turns each stored message into a row
 * matching its raw view type. getView reads the item's raw type and sends it to a get*View helper;
 * most helpers go through bindByType, which inflates a layout, builds the matching holder and
 * keeps it in the view tag so a recycled row is rebound rather than rebuilt. Holder binding is
 * layered: BaseViewHolder2 sets the avatar, hint button and time label, SendStatusViewHolder adds
 * the send-progress state, and each subclass binds its own content and forwards taps to the
 * OnFollowupActionListener. Shield, start/end marker and end-description rows use separate holders
 * without an avatar. The time label compares each item with the one before it in the shared items
 * list, and most tap handlers call the listener without a null check, so the adapter expects a
 * listener.
 */
package com.lannorix.tcmmgr.control.adapter.followup;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.lannorix.tcmmgr.MyApplication;
import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.helpers.imageloader.ImageLoader;
import com.lannorix.tcmmgr.helpers.imageloader.ImageRequest;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.DateUtils;
import com.lannorix.tcmmgr.util.SpanStyler;
import com.lannorix.tcmmgr.util.StringUtils;

import app.emoji.EmojiHelper;

import greendao.DbMessageListVO;

import java.util.List;

/**
 * 咨询列表
 */
public class FollowupListAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied: getCount, getItem, getView and the time-gap check all read
     * this list directly, so the caller changes it and then has to notify the adapter.
     */
    private List<DbMessageListVO> items;//数据源
    private Context context;
    /**
     * Reported through getViewTypeCount so the list keeps one recycle bucket per view type; the
     * raw message types handled in getView run from 0 to 17, which gives 18 buckets.
     */
    private int viewTypeCount = 18;
    private OnFollowupActionListener listener;
    /**
     * Target decode size in pixels passed to Glide's override by both image holders, so images are
     * decoded at 400 by 400 whatever their source size.
     */
    private static int IMAGE_SIZE = 400;

    public FollowupListAdapter(List<DbMessageListVO> items, Context context, OnFollowupActionListener l) {
        this.items = items;
        this.context = context;
        this.listener = l;
    }

    /**
     * Chooses which holder subclass bindByType builds; getView maps one or more raw integer types
     * onto each constant, and several constants share InquiryViewHolder.
     */
    enum Type {
        DOCTORCONTENT, DOCTORIMAGE, DOCTORVOICE, DOCTORPRESCRIPTION, DOCTORINQUIRY,
        PATIENTCONTENT, PATIENTIMAGE, PATIENTVOICE, PATIENTINQUIRY, DIAGNOSEADDRESS, PATIENTTAKINGFEEDBACK,DOCTORTAKINGFEEDBACK,PATIENTPAYCONSULT,PATIENTQUEST
    }


    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the stored raw type unchanged; the list recycles rows by this value, so the
        // convertView handed to getView was built for an item of the same raw type.
        return items.get(position).getViewType();
    }


    /**
     * The first row always shows its time; any later row shows it only when it is more than five
     * whole minutes after the previous item, so a run of quick messages shares one label.
     */
    private void bindTime(DbMessageListVO vo, int i, TextView tvTime) {
        //时间判断
        if (i == 0) {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(DateUtils.formatTodayOrDateTime(vo.getCreateDatetime().intValue()));
        } else {
            DbMessageListVO lastMsg = items.get(i - 1);
            // The two timestamps are truncated to int, subtracted in int arithmetic and then
            // widened to long; a later item that is older than its neighbour gives a negative gap
            // and hides the label.
            long missSec = vo.getCreateDatetime().intValue() - lastMsg.getCreateDatetime().intValue();
            // Integer division drops the remainder: a 359-second gap gives 5 minutes and hides the
            // label, while a 360-second gap gives 6 and shows it.
            long moreMissMin = missSec / 60;//分钟
            //大于5分钟在显示
            if (moreMissMin > 5) {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(DateUtils.formatTodayOrDateTime(vo.getCreateDatetime().intValue()));
            } else {
                tvTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A new layout is inflated when there is no view to reuse or its tag holds a different holder
     * class; this makes sure the cast below succeeds on a view recycled from another row kind.
     */
    private View bindConsultEndDesc(View view, int layout, final DbMessageListVO vo, final int i) {
        ConsultEndDescViewHolder holder;
        if (view == null || !(view.getTag() instanceof ConsultEndDescViewHolder)) {
            view = View.inflate(context, layout, null);
            holder = new ConsultEndDescViewHolder(view);
            view.setTag(holder);
        }
        holder = (ConsultEndDescViewHolder) view.getTag();
        holder.bind(vo, i);
        return view;
    }

    /**
     * 结束、开始咨询
     */
    private View bindStartEndFlag(View view, int layout, final DbMessageListVO vo, final int i) {
        StartEndFlagViewHolder holder;
        if (view == null || !(view.getTag() instanceof StartEndFlagViewHolder)) {
            view = View.inflate(context, layout, null);
            holder = new StartEndFlagViewHolder(view);
            view.setTag(holder);
        }
        holder = (StartEndFlagViewHolder) view.getTag();
        holder.bind(vo, i);
        return view;
    }

    /**
     * 遮罩
     */
    private View bindShield(View view, int layout) {
        ShieldViewHolder holder;
        if (view == null || !(view.getTag() instanceof ShieldViewHolder)) {
            view = View.inflate(context, layout, null);
            holder = new ShieldViewHolder(view);
            view.setTag(holder);
        }
        holder = (ShieldViewHolder) view.getTag();
        holder.bindShield();
        return view;
    }

    /* 处理图片
     *
     */
    private static void limitImageSize(ImageView imageView) {
        // Width cap is one third of the screen width, limited to 200 dp. For example, a 1080 px
        // screen at density 3 gives 360 px against a 600 px limit, so 360 is used; a 2400 px
        // screen at density 2 gives 800 against 400, so 400 is used.
        int mWidth = MyApplication.screenWidth / 3;
        int mHeight = MyApplication.screenWidth / 3;
        int limit = CommonUtils.dpToPx(imageView.getContext(), 200f);
        mWidth = mWidth > limit ? limit : mWidth;
        mHeight = mHeight <= limit ? limit : mHeight;
        imageView.setMaxWidth(mWidth);
        imageView.setMaxHeight(mHeight);
    }

    /**
     * Common header of every chat row: the time label, the hint button and the avatar, all found
     * by ids that every chat layout has to provide; subclasses call super.bind before binding
     * their own content.
     */
    abstract class BaseViewHolder2 {
        TextView timeView;
        TextView prescriptionButton;
        ImageView avatarView;

        public BaseViewHolder2(View view) {
            this.timeView = (TextView) view.findViewById(R.id.view_stub_time);
            this.prescriptionButton = (TextView) view.findViewById(R.id.view_stub_make_prescription);
            this.avatarView = (ImageView) view.findViewById(R.id.iv_head);
        }

        /**
         * A null hint flag counts as false, so the button is hidden unless the item explicitly
         * asks for it; when shown, its text comes from the item's hint content.
         */
        private void bindPrescriptionButton(final DbMessageListVO vo) {
            if (vo.getIsShowHint() != null && vo.getIsShowHint()) {
                prescriptionButton.setText(vo.getHintContent());
                prescriptionButton.setVisibility(View.VISIBLE);
            } else {
                prescriptionButton.setVisibility(View.GONE);
            }
        }

        /**
         * Same five-minute rule as bindTime, reading the previous item through the enclosing
         * adapter's list, so it needs the position that getView passed in.
         */
        private void bindTimeLabel(DbMessageListVO vo, int i) {
            //时间判断
            if (i == 0) {
                timeView.setVisibility(View.VISIBLE);
                timeView.setText(DateUtils.formatTodayOrDateTime(vo.getCreateDatetime().intValue()));
            } else {
                DbMessageListVO lastMsg = items.get(i - 1);
                long missSec = vo.getCreateDatetime().intValue() - lastMsg.getCreateDatetime().intValue();
                long moreMissMin = missSec / 60;//分钟
                //大于5分钟在显示
                if (moreMissMin > 5) {
                    timeView.setVisibility(View.VISIBLE);
                    timeView.setText(DateUtils.formatTodayOrDateTime(vo.getCreateDatetime().intValue()));
                } else {
                    timeView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * 粘性头绑定,每个条目都有
         * 设置头像,即时,点击事件
         */
        protected void bind(final DbMessageListVO vo, int i) {
            bindAvatar(vo, avatarView);
            bindPrescriptionButton(vo);
            bindTimeLabel(vo, i);
        }
    }

    /**
     * Text message from the patient side; it has no send-status views, unlike the doctor text
     * holder.
     */
    class PatientContentViewHolder extends BaseViewHolder2 {
        TextView contentView;

        public PatientContentViewHolder(View view) {
            super(view);
            this.contentView = (TextView) view.findViewById(R.id.tv_content);
        }

        @Override
        protected void bind(final DbMessageListVO vo, int i) {
            super.bind(vo, i);

            String content = vo.getMsgContent();
            //绑定
            if (StringUtils.isNotEmpty(content)) {
                //表情替换
                SpannableString spanString = EmojiHelper.replaceEmojiText(context, contentView, content);
                contentView.setText(spanString);
            }
            //点击事件
            contentView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View arg0) {
                    listener.onContentLongClick(vo);
                    return true;
                }
            });
        }
    }


    /**
     * Raw type 0 in getView.
     */
    private View getPatientContentView(View view, final DbMessageListVO vo, final int i) {
        return bindByType(view, vo, Type.PATIENTCONTENT, R.layout.followup_list_item_patient_content, i);
    }

    class PatientImageViewHolder extends BaseViewHolder2 {
        ImageView imageView;

        public PatientImageViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.iv_img);
        }

        @Override
        protected void bind(final DbMessageListVO vo, int i) {
            super.bind(vo, i);
            //限制大小
            limitImageSize(imageView);
            //绑定图片
            Glide.with(imageView.getContext().getApplicationContext()).load(vo.getMsgImages())
                    .thumbnail(0.7f)
                    .override(IMAGE_SIZE, IMAGE_SIZE)
                    .placeholder(R.drawable.prescription_default)
                    .error(R.drawable.prescription_default)
                    .into(imageView);
            imageView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View arg0) {
                    listener.onImageLongClick(vo);
                    return true;
                }
            });
            // A plain tap also goes to the listener with the whole item, so the listener decides
            // what to open.
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.onImageClick(vo);
                }
            });
        }
    }

    /**
     * Raw type 1 in getView.
     */
    private View getPatientImageView(View view, final DbMessageListVO vo, final int i) {
        return bindByType(view, vo, Type.PATIENTIMAGE, R.layout.followup_list_item_patient_pic, i);
    }

    /**
     * Raw type 2 in getView.
     */
    private View getPatientVoiceView(View view, final DbMessageListVO vo, final int i) {
        return bindByType(view, vo, Type.PATIENTVOICE, R.layout.followup_list_item_patient_voice, i);
    }

    class PatientVoiceViewHolder extends BaseViewHolder2 {
        LinearLayout voiceLayout;
        View voiceView;
        TextView secondsView;

        public PatientVoiceViewHolder(View view) {
            super(view);
            // The voice container uses the tv_content id, the same id that text rows use for their
            // content view.
            this.voiceLayout = (LinearLayout) view.findViewById(R.id.tv_content);
            this.voiceView = view.findViewById(R.id.view_voice);
            this.secondsView = (TextView) view.findViewById(R.id.tv_seconds);
        }

        @Override
        protected void bind(final DbMessageListVO vo, int i) {
            super.bind(vo, i);
            voiceLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Passes the inner voice view and source 1 so the listener can tell this
                    // patient-side row from the doctor-side row, which passes 2.
                    listener.onVoiceClick(vo, voiceView, 1);
                }
            });
            //长按
            voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    listener.onVoiceLongClick(vo);
                    return true;
                }
            });

            //时长
            if (!StringUtils.isEmpty(vo.getMsgContent()) && !"0".equals(vo.getMsgContent())) {
                secondsView.setText(String.format("%s s", vo.getMsgContent()));
            }

        }
    }

    /**
     * Raw type 9 in getView; it shares the inquiry layout with types 13, 14 and 17.
     */
    private View getPatientInquiryView(View view, final DbMessageListVO vo, final int i) {
        return bindByType(view, vo, Type.PATIENTINQUIRY, R.layout.followup_list_item_patient_inquiry, i);
    }

    /**
     * Raw type 17; InquiryViewHolder tells it apart from the others by the item's raw type, not by
     * this constant.
     */
    private View getPatientQuestView(View view, final DbMessageListVO vo, final int i) {
        return bindByType(view, vo, Type.PATIENTQUEST, R.layout.followup_list_item_patient_inquiry, i);
    }

    /**
     * Raw types 13 and 14 both land here and get the same description card.
     */
    private View getPatientPayConsultView(View view, final DbMessageListVO vo, final int i) {
        return bindByType(view, vo, Type.PATIENTPAYCONSULT, R.layout.followup_list_item_patient_inquiry, i);
    }

    /**
     * Raw type 3 in getView.
     */
    private View getDoctorContentView(View view, final DbMessageListVO vo, final int i) {
        return bindByType(view, vo, Type.DOCTORCONTENT, R.layout.followup_list_item_doctor_content, i);
    }

    /**
     * Adds the progress spinner and failure icon that the doctor-side and card rows use to show
     * delivery state.
     */
    class SendStatusViewHolder extends BaseViewHolder2 {
        ImageView failureView;
        ProgressBar progressBar;

        public SendStatusViewHolder(View view) {
            super(view);
            this.failureView = (ImageView) view.findViewById(R.id.iv_send_failure);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }

        @Override
        protected void bind(final DbMessageListVO vo, int i) {
            super.bind(vo, i);
            // Applied after the header bind, so the spinner and icon always reflect this item's
            // send status before the subclass binds its content.
            updateSendStatus(vo.getSendStatus(), progressBar, failureView);
        }
    }

    /**
     * Doctor text message: the same emoji-converted text and long-press as the patient version,
     * plus send status from the parent holder.
     */
    class DoctorContentViewHolder extends SendStatusViewHolder {
        TextView contentView;

        public DoctorContentViewHolder(View view) {
            super(view);
            this.contentView = (TextView) view.findViewById(R.id.tv_content);
        }

        @Override
        protected void bind(final DbMessageListVO vo, int i) {
            super.bind(vo, i);

            String content = vo.getMsgContent();
            //绑定
            if (StringUtils.isNotEmpty(content)) {
                //表情替换
                SpannableString spanString = EmojiHelper.replaceEmojiText(context, contentView, content);
                contentView.setText(spanString);
            }
            //点击事件
            contentView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View arg0) {
                    listener.onContentLongClick(vo);
                    return true;
                }
            });
        }
    }


    /**
     * Same sizing, loading and tap handling as the patient image holder, plus send status.
     */
    class DoctorImageViewHolder extends SendStatusViewHolder {
        ImageView imageView;

        public DoctorImageViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.iv_img);
        }

        @Override
        protected void bind(final DbMessageListVO vo, int i) {
            super.bind(vo, i);

            limitImageSize(imageView);

            String url = vo.getMsgImages();

            Glide.with(imageView.getContext().getApplicationContext()).load(url)
                    .thumbnail(0.7f)
                    .override(IMAGE_SIZE, IMAGE_SIZE)
                    .placeholder(R.drawable.prescription_default)
                    .error(R.drawable.prescription_default)
                    .into(imageView);
            imageView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View arg0) {
                    listener.onImageLongClick(vo);
                    return true;
                }
            });
            //点击
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.onImageClick(vo);
                }
            });
        }
    }

    /**
     * Raw type 4 in getView.
     */
    private View getDoctorImageView(View view, final DbMessageListVO vo, final int i) {
        return bindByType(view, vo, Type.DOCTORIMAGE, R.layout.followup_list_item_doctor_pic, i);
    }

    /**
     * Address card; unlike most holders it checks the listener for null before both tap and
     * long-press.
     */
    class DiagnoseAddressViewHolder extends SendStatusViewHolder {
        RelativeLayout addressLayout;

        public DiagnoseAddressViewHolder(View view) {
            super(view);
            this.addressLayout = (RelativeLayout) view.findViewById(R.id.tv_content);
        }

        @Override
        protected void bind(final DbMessageListVO vo, int i) {
            super.bind(vo, i);
            addressLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onAddressClick(vo);
                    }
                }
            });
            addressLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null){
                        listener.onAddressLongClick(vo);
                    }
                    // The long press is consumed even when there is no listener.
                    return true;
                }
            });
        }

    }

    /**
     * Raw type 10 in getView.
     */
    private View getDiagnoseAddressView(View view, final DbMessageListVO vo, final int i) {
        return bindByType(view, vo, Type.DIAGNOSEADDRESS, R.layout.followup_list_item_diagnose_address, i);
    }

    /**
     * Raw type 12 in getView.
     */
    private View getDoctorTakingFeedbackView(View view, final DbMessageListVO vo, final int i) {
        return bindByType(view, vo, Type.DOCTORTAKINGFEEDBACK, R.layout.followup_list_item_doctor_taking_feedback, i);
    }

    /**
     * Raw type 11 in getView.
     */
    private View getPatientTakingFeedbackView(View view, final DbMessageListVO vo, final int i) {
        return bindByType(view, vo, Type.PATIENTTAKINGFEEDBACK, R.layout.followup_list_item_patient_taking_feedback, i);
    }


    /**
     * Doctor-side voice row: same duration display and long-press as the patient version, but
     * reports source 2 on tap.
     */
    class DoctorVoiceViewHolder extends SendStatusViewHolder {
        LinearLayout voiceLayout;
        View voiceView;
        TextView secondsView;

        public DoctorVoiceViewHolder(View view) {
            super(view);
            this.voiceLayout = (LinearLayout) view.findViewById(R.id.tv_content);
            this.voiceView = view.findViewById(R.id.view_voice);
            this.secondsView = (TextView) view.findViewById(R.id.tv_seconds);
        }

        @Override
        protected void bind(final DbMessageListVO vo, int i) {
            super.bind(vo, i);
            voiceLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.onVoiceClick(vo, voiceView, 2);
                }
            });
            //长按
            voiceLayout.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    listener.onVoiceLongClick(vo);
                    return true;
                }
            });

            //时长
            if (!StringUtils.isEmpty(vo.getMsgContent()) && !"0".equals(vo.getMsgContent())) {
                secondsView.setText(String.format("%s s", vo.getMsgContent()));
            }

        }
    }

    /**
     * Raw type 5 in getView.
     */
    private View getDoctorVoiceView(View view, final DbMessageListVO vo, final int i) {
        return bindByType(view, vo, Type.DOCTORVOICE, R.layout.followup_list_item_doctor_voice, i);
    }

    /**
     * Raw type 8 in getView.
     */
    private View getDoctorInquiryView(View view, final DbMessageListVO vo, final int i) {
        return bindByType(view, vo, Type.DOCTORINQUIRY, R.layout.followup_list_item_doctor_inquiry, i);
    }


    /**
     * Card holder shared by five Type constants; the icon, title and result text are chosen from
     * the item's raw view type, so one layout can serve several kinds of message.
     */
    class InquiryViewHolder extends SendStatusViewHolder {
        RelativeLayout contentLayout;
        ImageView imageView;
        TextView titleView;
        TextView resultView;
        TextView statusView;

        public InquiryViewHolder(View view) {
            super(view);
            this.contentLayout = (RelativeLayout) view.findViewById(R.id.tv_content);
            this.imageView = (ImageView) view.findViewById(R.id.iv_prescription);
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
            this.resultView = (TextView) view.findViewById(R.id.tv_result);
            this.statusView = (TextView) view.findViewById(R.id.tv_status);
        }

        @Override
        protected void bind(final DbMessageListVO vo, int i) {
            super.bind(vo, i);
            // Types 6 and 7 are both prescriptions and differ only in the result line; the status
            // text and its colour come from the prescription status.
            if (vo.getViewType() == 6) {
                imageView.setImageResource(R.drawable.icon_follow_up_presp);
                titleView.setText(context.getString(R.string.follow_up_presp));
                // getStatusText indexes by status minus one, so a status outside 1 to 6 throws
                // here.
                String text = getStatusText(vo.getPrescriptionStatus());
                resultView.setText(context.getString(R.string.follow_up_presp_photo_query));
                statusView.setText(text);
                statusView.setTextColor(ContextCompat.getColor(context, getStatusColor(vo.getPrescriptionStatus())));
            } else if (vo.getViewType() == 7) {
                imageView.setImageResource(R.drawable.icon_follow_up_presp);
                titleView.setText(context.getString(R.string.follow_up_presp));
                String text = getStatusText(vo.getPrescriptionStatus());
                resultView.setText(context.getString(R.string.follow_up_presp_query));
                statusView.setText(text);
                statusView.setTextColor(ContextCompat.getColor(context, getStatusColor(vo.getPrescriptionStatus())));
            } else if (vo.getViewType() == 9) {
                imageView.setImageResource(R.drawable.icon_inquriy_done);
                titleView.setText(context.getString(R.string.follow_up_inquiry_patient));
                // A category of exactly 0 gives the first label; null or any other value gives the
                // second. The label is appended to the title as a coloured span.
                String text = vo.getCategory() != null && vo.getCategory() == 0 ? "免费" : "已支付";
                SpannableString spannableString = SpanStyler.foregroundColor(text, 0, text.length(), context.getResources().getColor(R.color.nav_bg));
                titleView.append(spannableString);
                resultView.setText(context.getString(R.string.follow_up_inquiry_query));
            } else if (vo.getViewType().intValue() == 17) {
                imageView.setImageResource(R.drawable.icon_inquiry);
                titleView.setText(context.getString(R.string.follow_up_quest));
                resultView.setText(context.getString(R.string.follow_up_quest_detail));
            } else if(vo.getViewType().intValue() == 13 || vo.getViewType().intValue() == 14){
                imageView.setImageResource(R.drawable.pay_consult_order);
                titleView.setText("病情描述\n");
                // An empty or null description becomes an empty string, so the span covers 0 to 0
                // and text.length() cannot hit a null.
                String text = TextUtils.isEmpty(vo.getMsgContent()) ? "" : vo.getMsgContent();
                SpannableString spannableString = SpanStyler.foregroundColor(text, 0, text.length(), context.getResources().getColor(R.color.nav_bg));
                titleView.append(spannableString);
                resultView.setText("查看病情描述");
            }
            else if(vo.getViewType().intValue() == 8) {
                imageView.setImageResource(R.drawable.icon_inquiry);
                titleView.setText(context.getString(R.string.follow_up_inquiry));
                resultView.setText(context.getString(R.string.follow_up_inquiry_query));
            }


            // Long press and tap both go to the inquiry callbacks whatever the raw type, and the
            // listener tells the cards apart by the item.
            contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onInquiryLongClick(vo);
                    return true;
                }
            });
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onInquiryClick(vo);
                }
            });
        }
    }

    /**
     * 绑定用户标识数据
     *
     * @param item 数据
     */
    public void bindAvatar(final DbMessageListVO item, final ImageView imageView) {
        // Loads the sender avatar through the shared ImageLoader with a circle crop, using the
        // default avatar both while loading and on failure.
        ImageRequest.ImageRequestBuilder builder = new ImageRequest.ImageRequestBuilder();
        builder.setUrl(item.getMsgSenderAvatar())
                .setImageView(imageView)
                .setCircleCrop(true)
                .setPlaceholderResId(R.drawable.default_avater)
                .setErrorResId(R.drawable.default_avater);
        ImageLoader.getInstance().load(imageView.getContext(), builder.build());

        //点击头像
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar taps reach the listener only when one is set and the message type is not
                // 2.
                if (listener != null && item.getMsgType() != 2) {
                    listener.onAvatarClick(item);
                }
            }
        });
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @NonNull
    private View bindByType(View view, final DbMessageListVO vo, Type type, final int res, final int i) {
        BaseViewHolder2 holder;
        if (view == null || !(view.getTag() instanceof BaseViewHolder2)) {
            view = View.inflate(context, res, null);
            // Every Type constant has a case, and the prescription, inquiry, quest and
            // paid-consult constants all build InquiryViewHolder.
            switch (type) {
                case PATIENTCONTENT:
                    holder = new PatientContentViewHolder(view);
                    break;
                case PATIENTIMAGE:
                    holder = new PatientImageViewHolder(view);
                    break;
                case PATIENTVOICE:
                    holder = new PatientVoiceViewHolder(view);
                    break;
                case PATIENTINQUIRY:
                    holder = new InquiryViewHolder(view);
                    break;
                case PATIENTQUEST:
                    holder = new InquiryViewHolder(view);
                    break;
                case PATIENTPAYCONSULT:
                    holder = new InquiryViewHolder(view);
                    break;
                case DIAGNOSEADDRESS:
                    holder = new DiagnoseAddressViewHolder(view);
                    break;
                case PATIENTTAKINGFEEDBACK:
                    holder = new TakingFeedbackViewHolder(view);
                    break;
                case DOCTORCONTENT:
                    holder = new DoctorContentViewHolder(view);
                    break;
                case DOCTORIMAGE:
                    holder = new DoctorImageViewHolder(view);
                    break;
                case DOCTORVOICE:
                    holder = new DoctorVoiceViewHolder(view);
                    break;
                case DOCTORPRESCRIPTION:
                    holder = new InquiryViewHolder(view);
                    break;
                case DOCTORINQUIRY:
                    holder = new InquiryViewHolder(view);
                    break;
                case DOCTORTAKINGFEEDBACK:
                    holder = new TakingFeedbackViewHolder(view);
                    break;
                default:
                    holder = null;
                    break;
            }
            view.setTag(holder);
        }

        // Reads the tag again so the fresh and reused paths share one bind call.
        holder = (BaseViewHolder2) view.getTag();
        holder.bind(vo, i);
        return view;
    }

    /**
     * Feedback card: raw type 11 gets the patient icon and title, 12 the doctor ones; any other
     * raw type leaves them as they were.
     */
    class TakingFeedbackViewHolder extends SendStatusViewHolder {
        RelativeLayout contentLayout;
        ImageView iconView;
        TextView titleView;

        public TakingFeedbackViewHolder(View view) {
            super(view);
            this.contentLayout = (RelativeLayout) view.findViewById(R.id.tv_content);
            this.iconView = (ImageView) view.findViewById(R.id.iv_taking_feedback);
            this.titleView = (TextView) view.findViewById(R.id.tv_title);
        }

        @Override
        protected void bind(final DbMessageListVO vo, int i) {
            super.bind(vo, i);
            if (vo.getViewType() == 11) {
                iconView.setImageResource(R.drawable.icon_taking_feedback_patient);
                titleView.setText(context.getString(R.string.follow_up_taking_patient));
            } else if (vo.getViewType() == 12) {
                iconView.setImageResource(R.drawable.icon_taking_feedback);
                titleView.setText(context.getString(R.string.follow_up_taking));
            }

            // Long press and tap go to the feedback callbacks with the whole item.
            contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onFeedbackLongClick(vo);
                    return true;
                }
            });
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onFeedbackClick(vo);
                }
            });
        }
    }

    /**
     * Callbacks for row interactions; each one receives the tapped message item.
     */
    public interface OnFollowupActionListener {

        void onAvatarClick(DbMessageListVO vo);

        void onInquiryLongClick(DbMessageListVO vo);

        void onInquiryClick(DbMessageListVO vo);

        void onContentLongClick(DbMessageListVO vo);

        void onImageLongClick(DbMessageListVO vo);

        void onImageClick(DbMessageListVO vo);

        void onVoiceLongClick(DbMessageListVO vo);

        /**
         * sourceType is 1 from the patient voice holder and 2 from the doctor voice holder.
         */
        void onVoiceClick(DbMessageListVO vo, View voiceView, int sourceType);

        void onAddressClick(DbMessageListVO vo);

        void onAddressLongClick(DbMessageListVO vo);

        void onFeedbackClick(DbMessageListVO vo);

        void onFeedbackLongClick(DbMessageListVO vo);

    }

    /**
     * Raw types 6 and 7 in getView.
     */
    private View getDoctorPrescriptionView(View view, final DbMessageListVO vo, final int i) {
        return bindByType(view, vo, Type.DOCTORPRESCRIPTION, R.layout.followup_list_item_doctor_prescription, i);
    }

    private View getStartEndFlagView(View view, final DbMessageListVO vo, final int i) {
        // Raw type 15: a session start or end marker that shows the message content and the time
        // label.
        view = bindStartEndFlag(view, R.layout.followup_list_item_consult_start_end_flag, vo, i);
        return view;
    }

    private View getConsultEndDescView(View view, final DbMessageListVO vo, final int i) {
        // Raw type 16: consultation end description, laid out like the marker row.
        view = bindConsultEndDesc(view, R.layout.followup_list_item_consult_end_desc, vo, i);
        return view;
    }

    /**
     * Returns a colour resource id, not a colour: status 2 or 3 gives nav_bg, anything else the
     * red status colour, resolved by the caller through ContextCompat.
     */
    public static int getStatusColor(int status) {
        return status == 2 || status == 3 ? R.color.nav_bg : R.color.presp_record_status_red;
    }

    private View getShieldView(View view) {
        // Raw type -100: masked row with a fixed text.
        view = bindShield(view, R.layout.followup_list_item_patient_shield);
        return view;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Dispatches on the raw type: -100 is checked first, then 0 to 17, with 6 and 7 sharing
        // one path and 13 and 14 sharing another.
        final DbMessageListVO vo = items.get(i);
        int type = getItemViewType(i);
        if (type == -100) {
            view = getShieldView(view);
        } else {
            if (type == 0) {//内容
                view = getPatientContentView(view, vo, i);
            } else if (type == 1) {//图片
                view = getPatientImageView(view, vo, i);
            } else if (type == 2) {//语音
                view = getPatientVoiceView(view, vo, i);
            } else if (type == 3) {//内容
                view = getDoctorContentView(view, vo, i);
            } else if (type == 4) {//图片
                view = getDoctorImageView(view, vo, i);
            } else if (type == 5) {//语音
                view = getDoctorVoiceView(view, vo, i);
            } else if (type == 6 || type == 7) {//处方
                view = getDoctorPrescriptionView(view, vo, i);
            } else if (type == 9) {//服务订单(付费咨询)
                view = getPatientInquiryView(view, vo, i);
            }
            else if (type == 17) {
                view = getPatientQuestView(view, vo, i);
            } else if (type == 13 || type == 14) { //咨询
                view = getPatientPayConsultView(view, vo, i);
            }
            else if (type == 8) {//服务订单(医生服务订单)
                view = getDoctorInquiryView(view, vo, i);
            } else if (type == 10) {//诊断信息
                view = getDiagnoseAddressView(view, vo, i);
            } else if (type == 12) {
                view = getDoctorTakingFeedbackView(view, vo, i);
            } else if (type == 11) {
                view = getPatientTakingFeedbackView(view, vo, i);
            } else if (type == 15) { // 开始和结束咨询
                view = getStartEndFlagView(view, vo, i);
            } else if (type == 16) { // 咨询结束描述
                view = getConsultEndDescView(view, vo, i);
            }
        }
        return view;
    }

    public static String getStatusText(Integer prescriptionStatus) {
        // Maps status 1 to 6 onto the array by subtracting one, so status 3 gives the third label;
        // 0 or 7 throws ArrayIndexOutOfBoundsException, and null throws on unboxing.
        return new String[]{"待支付诊费", "已支付诊费", "已购药", "已放弃", "用户删除", "医生删除"}[prescriptionStatus - 1];
    }

    /**
     * Does nothing when either view is missing. Status 2 hides both views, -1 shows only the
     * failure icon, and 1 shows only the spinner; any other value leaves them unchanged, and a
     * null status throws on unboxing.
     */
    public static void updateSendStatus(Integer sendStatus, ProgressBar progressBar, ImageView failureView) {
        if (progressBar != null && failureView != null) {
            if (sendStatus == 2) {
                progressBar.setVisibility(View.GONE);
                failureView.setVisibility(View.GONE);
            } else if (sendStatus == -1) {
                progressBar.setVisibility(View.GONE);
                failureView.setVisibility(View.VISIBLE);
            } else if (sendStatus == 1) {
                progressBar.setVisibility(View.VISIBLE);
                failureView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tolerates a null view and a missing text view by skipping the work, so bindShield becomes a
     * no-op.
     */
    class ShieldViewHolder {
        TextView shieldText;

        public ShieldViewHolder(View view) {
            if (view != null) {
                this.shieldText = (TextView) view.findViewById(R.id.tv_shield);
            }
        }

        protected void bindShield() {
            if (shieldText == null) {
                return;
            }
            shieldText.setText(context.getResources().getString(R.string.follow_up_shield));
        }
    }

    /**
     * Marker row without an avatar; its time label uses the adapter's bindTime with the same
     * five-minute rule.
     */
    class StartEndFlagViewHolder {
        TextView timeView;
        TextView startEndView;

        public StartEndFlagViewHolder(View view) {
            if (view != null) {
                this.timeView = (TextView) view.findViewById(R.id.tv_time);
                this.startEndView = (TextView) view.findViewById(R.id.tv_start_end);
            }
        }

        /**
         * The marker text is taken directly from the message content.
         */
        protected void bind(final DbMessageListVO vo, int i) {
            //结束、开始文本
            startEndView.setText(vo.getMsgContent());
            //时间
            bindTime(vo, i, timeView);
        }

    }

    /**
     * End-description row; it binds like the marker row but writes into its own description view.
     */
    class ConsultEndDescViewHolder {
        TextView timeView;
        TextView endDescView;

        public ConsultEndDescViewHolder(View view) {
            if (view != null) {
                this.timeView = (TextView) view.findViewById(R.id.tv_time);
                this.endDescView = (TextView) view.findViewById(R.id.tv_end_desc);
            }
        }

        protected void bind(final DbMessageListVO vo, int i) {
            //结束描述文本
            endDescView.setText(vo.getMsgContent());
            //时间
            bindTime(vo, i, timeView);
        }

    }
}
