/*
 * Shows one patient's consultation history as a list: row 0 is a patient header filled from the
 * first record, and each later row renders one diagnosis record. For a diagnosis row, the record's
 * disease pictures and prescription pictures are converted into one image list and then split into
 * an illness group and a prescription group that feed two photo grids. Each part of the row
 * (complaint, diagnosis, prescription, doctor note) is shown or hidden from its own data on every
 * bind. Taps go to the ActionListener given to the constructor, and edit and patient taps are only
 * wired for records with no hospital id or from the current hospital.
 */
package com.lannorix.tcmmgr.control.adapter.consilia;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lannorix.tcmmgr.R;
import com.lannorix.tcmmgr.bean.CommonlyPrescriptionVO;
import com.lannorix.tcmmgr.bean.MedicalRecordImageVO;
import com.lannorix.tcmmgr.constant.AppConstants;
import com.lannorix.tcmmgr.util.CommonUtils;
import com.lannorix.tcmmgr.util.DateUtils;
import com.lannorix.tcmmgr.util.HospitalUtils;
import com.lannorix.tcmmgr.util.StringUtils;
import com.lannorix.tcmmgr.widget.common.ListViewForScrollView;
import com.lannorix.tcmmgr.widget.common.NoScrollGridView;

import greendao.ConsiliaEditDiagnosisVO;
import greendao.ConsiliaEditDiseasePicVO;
import greendao.ConsiliaEditPrescriptionVO;

import java.util.ArrayList;
import java.util.List;

public class ConsiliaBrowseAdapter extends RecyclerView.Adapter<ConsiliaBrowseAdapter.ViewHolder>{

    /**
     * Position 0 is the only head row; every other position uses the item layout.
     */
    private static final int TYPE_HEAD = 1;
    private static final int TYPE_ITEM = 2;

    private ActionListener listener;
    /**
     * Diagnosis row n shows element n-1, while the header reads element 0.
     */
    private List<ConsiliaEditDiagnosisVO> diagnoses;

    public ConsiliaBrowseAdapter(List<ConsiliaEditDiagnosisVO> diagnoses,ActionListener listener){
        this.diagnoses = diagnoses;
        this.listener = listener;
    }

    /**
     * onEditClick receives the adapter position, one more than the record's index in the list;
     * onImageClick receives the index inside the tapped grid together with that grid's own URL
     * list.
     */
    public interface ActionListener{
        void onPatientClick(ConsiliaEditDiagnosisVO diagnosis);

        void onEditClick(ConsiliaEditDiagnosisVO diagnosis,int position);

        void onImageClick(int pos, @NonNull ArrayList<String> imgUrls, @NonNull View v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout patientInfoLayout;
        AppCompatTextView patientName;
        AppCompatTextView patientPhone;
        ImageView processIcon;
        AppCompatTextView processText;
        AppCompatTextView diagnoseTime;
        AppCompatTextView editButton;

        View illnessLayout;
        AppCompatTextView illnessDesc;
        NoScrollGridView illnessPhotoGrid;

        View diagnoseLayout;
        AppCompatTextView diagnoseDesc;

        ListViewForScrollView prescriptionList;

        View prescribeLayout;
        AppCompatTextView prescribeRemark;

        NoScrollGridView prescribePhotoGrid;

        View noteLayout;
        AppCompatTextView noteDesc;

        /**
         * Looks up only the views of the given layout; fields of the other layout stay null, so a
         * holder must only be bound as the row kind it was created for.
         */
        public ViewHolder(View itemView,int viewType) {
            super(itemView);
            if(viewType == TYPE_HEAD){
                patientInfoLayout = itemView.findViewById(R.id.rl_patient_info);
                patientName = itemView.findViewById(R.id.tv_patient_info);
                patientPhone = itemView.findViewById(R.id.tv_patient_phone);
            }else{
                processIcon = itemView.findViewById(R.id.item_iv_diagnose_process);
                processText = itemView.findViewById(R.id.item_tv_diagnose_process);
                diagnoseTime = itemView.findViewById(R.id.item_tv_diagnose_time);
                editButton = itemView.findViewById(R.id.item_tv_edit);

                illnessLayout = itemView.findViewById(R.id.v_illness);
                illnessDesc = itemView.findViewById(R.id.item_tv_illness_desc);
                illnessPhotoGrid = itemView.findViewById(R.id.photo_grid_illness);

                diagnoseLayout = itemView.findViewById(R.id.v_diagnose);
                diagnoseDesc = itemView.findViewById(R.id.item_tv_diagnose_desc);

                prescriptionList = itemView.findViewById(R.id.item_lv_electron_prescription);

                prescribeLayout = itemView.findViewById(R.id.v_prescribe);
                prescribeRemark = itemView.findViewById(R.id.item_tv_prescribe_remark);

                prescribePhotoGrid = itemView.findViewById(R.id.item_gv_prescribe_photo);

                noteLayout = itemView.findViewById(R.id.v_note);
                noteDesc = itemView.findViewById(R.id.item_tv_note_desc);
            }
        }
    }

    private void bindDiagnosisItem(ViewHolder holder, final int position){
        if(diagnoses != null && diagnoses.size() > 0){
            // Offset by one because position 0 is the header. Position 1 gets the first-diagnosis
            // icon and text, and every later position the repeat-diagnosis ones.
            final ConsiliaEditDiagnosisVO vo = diagnoses.get(position - 1);
            if(position == 1){
                holder.processIcon.setImageResource(R.drawable.consilia_first_diagnose);
                holder.processText.setText(R.string.first_diagnose);
            }else{
                holder.processIcon.setImageResource(R.drawable.consilia_repeat_diagnose);
                holder.processText.setText(R.string.repeat_diagnose);
            }
            //诊断时间
            holder.diagnoseTime.setText(DateUtils.formatDotDate(vo.getDiagnosisDate()));

            // Both picture sources are merged, then split by type: any image whose type is not the
            // prescription type, including both disease types, joins the illness group. Each group
            // keeps a URL list in the same order, so a grid index points at the matching URL.
            List<MedicalRecordImageVO> images = collectImages(vo);
            List<MedicalRecordImageVO> illnessImages = new ArrayList<>();
            final ArrayList<String> illnessImageUrls = new ArrayList<>();
            final List<MedicalRecordImageVO> prescriptionImages = new ArrayList<>();
            final ArrayList<String> prescriptionImageUrls = new ArrayList<>();
            if(images != null && images.size() > 0){
                for(MedicalRecordImageVO vo1 : images){
                    if(!vo1.getImageType().equals(AppConstants.IMAGE_TYPE_PRESCRIPTION)){
                        illnessImages.add(vo1);
                        illnessImageUrls.add(vo1.getImageUrl());
                    }else{
                        prescriptionImages.add(vo1);
                        prescriptionImageUrls.add(vo1.getImageUrl());
                    }
                }
            }
            // Holders are reused, so each bind sets every visibility explicitly instead of relying
            // on what the layout or an earlier record left.
            holder.illnessLayout.setVisibility(View.VISIBLE);//默认显示主诉区域
            if(StringUtils.isNotEmpty(vo.getIllness())){
                //设置主诉文字
                holder.illnessDesc.setVisibility(View.VISIBLE);
                holder.illnessDesc.setText(StringUtils.nullToEmpty(vo.getIllness()));
                // The photo grid's top margin follows the text: 10dp below complaint text, 2dp
                // when the text is hidden. The cast needs the grid's parent to be a
                // RelativeLayout.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.illnessPhotoGrid.getLayoutParams();
                layoutParams.topMargin = CommonUtils.dpToPx(holder.illnessPhotoGrid.getContext(),10.0F);
                holder.illnessPhotoGrid.setLayoutParams(layoutParams);
            }else{
                holder.illnessDesc.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.illnessPhotoGrid.getLayoutParams();
                layoutParams.topMargin = CommonUtils.dpToPx(holder.illnessPhotoGrid.getContext(),2.0F);
                holder.illnessPhotoGrid.setLayoutParams(layoutParams);
            }

            if(illnessImages.size() > 0){
                //设置病例图片
                final MedicalRecordImageAdapter illnessAdapter = new MedicalRecordImageAdapter(illnessImages);
                holder.illnessPhotoGrid.setVisibility(View.VISIBLE);
                holder.illnessPhotoGrid.setAdapter(illnessAdapter);
                // A fresh adapter and listener on each bind make a recycled grid show this
                // record's images and report taps against this record's URL list.
                holder.illnessPhotoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                        listener.onImageClick(pos,illnessImageUrls,v);
                    }
                });
            }else{
                holder.illnessPhotoGrid.setVisibility(View.GONE);
            }

            // The complaint block is hidden only when there is neither complaint text nor any
            // illness picture.
            if(StringUtils.isEmpty(vo.getIllness()) && illnessImages.size() == 0){
                holder.illnessLayout.setVisibility(View.GONE);
            }

            //显示诊断信息
            if(StringUtils.isNotEmpty(vo.getDiagnosis())){
                holder.diagnoseLayout.setVisibility(View.VISIBLE);
                holder.diagnoseDesc.setText(StringUtils.nullToEmpty(vo.getDiagnosis()));
            }else{
                holder.diagnoseLayout.setVisibility(View.GONE);
            }

            //初始化处方区域
            holder.prescribeLayout.setVisibility(View.VISIBLE);
            if(prescriptionImages.size() > 0){
                //设置处方图片
                final MedicalRecordImageAdapter prescriptionImageAdapter = new MedicalRecordImageAdapter(prescriptionImages);
                holder.prescribePhotoGrid.setVisibility(View.VISIBLE);
                holder.prescribePhotoGrid.setAdapter(prescriptionImageAdapter);
                holder.prescribePhotoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                        listener.onImageClick(pos,prescriptionImageUrls,v);
                    }
                });
            }else{
                holder.prescribePhotoGrid.setVisibility(View.GONE);
            }

            //设置处方文字信息
            if(StringUtils.isNotEmpty(vo.getNote())){
                // The remark under the prescription shows the record's note, while the separate
                // doctor-note block further down shows the comment field.
                holder.prescribeRemark.setVisibility(View.VISIBLE);
                holder.prescribeRemark.setText(StringUtils.nullToEmpty(vo.getNote()));
            }else{
                holder.prescribeRemark.setVisibility(View.GONE);
            }

            //处方
            final List<CommonlyPrescriptionVO> commonlyPrescriptions = vo.getCommonlyPrescriptions();
            if(commonlyPrescriptions != null && commonlyPrescriptions.size() > 0){
                holder.prescriptionList.setVisibility(View.VISIBLE);
                //展示电子处方
                PrescriptionAdapter prescriptionAdapter = new PrescriptionAdapter(commonlyPrescriptions,
                        null,true);
                holder.prescriptionList.setAdapter(prescriptionAdapter);
            }else{
                holder.prescriptionList.setVisibility(View.GONE);
            }

            // The prescription block is hidden only when all three parts are absent: note text,
            // electronic prescriptions and prescription pictures.
            if(StringUtils.isEmpty(vo.getNote())){
                if(commonlyPrescriptions == null || commonlyPrescriptions.size() == 0){
                    if(prescriptionImages.size() == 0){
                        holder.prescribeLayout.setVisibility(View.GONE);//文字、电子处方、处方图片皆没有
                    }
                }
            }

            //添加医生备注
            if(StringUtils.isNotEmpty(vo.getComment())){
                holder.noteLayout.setVisibility(View.VISIBLE);
                holder.noteDesc.setText(StringUtils.nullToEmpty(vo.getComment()));
            }else{
                holder.noteLayout.setVisibility(View.GONE);
            }


            //判断该病例是否由该诊所生成的
            if(vo.getHospitalId() == null || HospitalUtils.isCurrentHospital(vo.getHospitalId())){
                holder.editButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onEditClick(vo,position);
                    }
                });
            }else{
                holder.editButton.setOnClickListener(null);
            }

        }
    }

    private MedicalRecordImageVO diseasePicToImage(ConsiliaEditDiseasePicVO vo){
        MedicalRecordImageVO vo1 = new MedicalRecordImageVO();
        // Type 0 maps to the disease image type; any other value, null included, maps to the
        // other-disease type. The remote URL is used when non-empty, otherwise the local file
        // path.
        if(vo.getPicType() != null && vo.getPicType().equals(0)){
            vo1.setImageType(AppConstants.IMAGE_TYPE_DISEASE);
        }else{
            vo1.setImageType(AppConstants.IMAGE_TYPE_DISEASE_OTHER);
        }
        if(!TextUtils.isEmpty(vo.getPicUrl())){
            vo1.setImageUrl(vo.getPicUrl());
        }else{
            vo1.setImageUrl(vo.getPicLocalPath());
        }
        return vo1;
    }

    private List<MedicalRecordImageVO> collectImages(ConsiliaEditDiagnosisVO vo){
        // Disease pictures are added before prescription pictures, and that order survives the
        // split into the two groups.
        List<ConsiliaEditDiseasePicVO> diseasePicVOs = vo.getDiseasePicVOs();//获取病例图片
        List<ConsiliaEditPrescriptionVO> consiliaEditPicPrescriptionVOs = vo.getConsiliaEditPicPrescriptionVOs();//获取处方图片
        List<MedicalRecordImageVO> images = new ArrayList<>();
        if(diseasePicVOs != null && diseasePicVOs.size() > 0){
            for(ConsiliaEditDiseasePicVO vo1 : diseasePicVOs){
                images.add(diseasePicToImage(vo1));
            }
        }
        if(consiliaEditPicPrescriptionVOs != null && consiliaEditPicPrescriptionVOs.size() > 0){
            for(ConsiliaEditPrescriptionVO vo1 : consiliaEditPicPrescriptionVOs){
                images.add(prescriptionToImage(vo1));
            }
        }
        return images;
    }

    private MedicalRecordImageVO prescriptionToImage(ConsiliaEditPrescriptionVO vo){
        MedicalRecordImageVO vo1 = new MedicalRecordImageVO();
        vo1.setImageType(AppConstants.IMAGE_TYPE_PRESCRIPTION);
        // The library prescription URL is used when non-empty; otherwise the value of the newly
        // added picture is taken.
        if(!TextUtils.isEmpty(vo.getLibPicPrescriptionUrl())){
            vo1.setImageUrl(vo.getLibPicPrescriptionUrl());
        }else{
            vo1.setImageUrl(vo.getNewPicPrescription());
        }

        return vo1;
    }

    private void bindPatientHeader(ViewHolder holder,int position){
        if(diagnoses != null && diagnoses.size() > 0){
            // Reads the record at the header's own position, which is 0, so the patient details
            // come from the first diagnosis.
            final ConsiliaEditDiagnosisVO vo = diagnoses.get(position);
            String userInfo = "";
            // Builds a single line of name, sex and age joined by full-width commas, with 未命名 when
            // no name is set. Example: 张三, male, 3 years and 2 months gives 张三，男，3岁2个月; with 0
            // years and 5 months it gives 张三，男，5个月.
            if(StringUtils.isNotEmpty(vo.getUserName())){
                userInfo = vo.getUserName();
            }else{
                userInfo = "未命名";
            }
            if(vo.getUserSex() != null){
                String sex = "";
                // Sex values other than the two constants add nothing to the line.
                if(vo.getUserSex().equals(AppConstants.SEX_MALE)){
                    sex = "男";
                }else if(vo.getUserSex().equals(AppConstants.SEX_FEMALE)){
                    sex = "女";
                }
                if(TextUtils.isEmpty(userInfo)){
                    if(!TextUtils.isEmpty(sex)){
                        userInfo = userInfo + sex;
                    }
                }else{
                    if(!TextUtils.isEmpty(sex)){
                        userInfo = userInfo + "，" + sex;
                    }
                }
            }

            if(vo.getUserAgeYear() != null && !vo.getUserAgeYear().equals(0)){
                if(TextUtils.isEmpty(userInfo)){
                    userInfo = userInfo + vo.getUserAgeYear() + "岁";
                }else{
                    userInfo = userInfo + "，" + vo.getUserAgeYear() + "岁";
                }
                // Months follow the years directly, with no comma between them.
                if(vo.getUserAgeMonth() != null && !vo.getUserAgeMonth().equals(0)){
                    userInfo = userInfo + vo.getUserAgeMonth() + "个月";
                }
            }else{
                if(vo.getUserAgeMonth() != null && !vo.getUserAgeMonth().equals(0)){
                    if(TextUtils.isEmpty(userInfo)){
                        userInfo = userInfo + vo.getUserAgeMonth() + "个月";
                    }else{
                        userInfo = userInfo + "，" + vo.getUserAgeMonth() + "个月";
                    }
                }
            }

            holder.patientName.setText(userInfo);
            // The phone line is hidden when the number is empty.
            if(StringUtils.isNotEmpty(vo.getUserPhone())){
                holder.patientPhone.setText(vo.getUserPhone());
                holder.patientPhone.setVisibility(View.VISIBLE);
            }else{
                holder.patientPhone.setVisibility(View.GONE);
            }

            //判断该病例是否由该诊所生成的
            if(vo.getHospitalId() == null || HospitalUtils.isCurrentHospital(vo.getHospitalId())){
                holder.patientInfoLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onPatientClick(vo);
                    }
                });
            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Dispatches on the position-based view type, so each holder reaches the binder that
        // matches the views it looked up.
        int viewType = getItemViewType(position);
        if(viewType == TYPE_HEAD){
            bindPatientHeader(holder,position);
        }else{
            bindDiagnosisItem(holder,position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header and diagnosis rows inflate different layouts, and the type passed on tells the
        // holder which views to look up.
        if(viewType == TYPE_HEAD){
            View head = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_browse_consilia_head, parent, false);
            return new ViewHolder(head,TYPE_HEAD);
        }
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_browse_consilia_item, parent, false);
        return new ViewHolder(item,TYPE_ITEM);
    }

    @Override
    public int getItemCount() {
        // One header row plus one row per diagnosis, so the list must not be null. With an empty
        // list only the header is counted, and both binders then leave the views untouched.
        return 1 + diagnoses.size();
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return TYPE_HEAD;
        }else{
            return TYPE_ITEM;
        }
    }
}
