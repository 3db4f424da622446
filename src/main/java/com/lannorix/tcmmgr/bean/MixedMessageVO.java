/*
 * Converts one server-style chat message into zero or more local DbMessageListVO rows for storage
 * and display. convertServeVO2DBVO reads the incoming category and dispatches to a handle method
 * or an add method. Each add method copies the shared sender, time, id and status fields, stamps a
 * fixed local category, and picks a viewType, usually by whether msgType is TYPE_DOCTOR.
 * convertServeVOList2DBVOList runs that conversion for each message and concatenates the results
 * in input order. The static methods keep no state, and every conversion path here marks its rows
 * SEND_SUCCESS.
 */
package com.lannorix.tcmmgr.bean;

import androidx.annotation.NonNull;

import com.lannorix.tcmmgr.util.StringUtils;

import greendao.DbMessageListVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 此对象类似服务器发送过来的对象
 * 使用时需要转换为本地格式{@link DbMessageListVO}
 */
public class MixedMessageVO implements Serializable {
    /**
     * Boxed Integer like prescriptionStatus, so compare the two with equals rather than ==.
     */
    public static final Integer PRESCRIPTION_STATUS_UNPAY = 1;

    /**
     * Negative marker that lies outside the range of every other category code in this class.
     */
    public static final int CATEGORY_PATIENT_SHIELD = -100;//患者止步标记

    /**
     * Values for the sendStatus argument of the add methods; the conversions in this class pass
     * only SEND_SUCCESS.
     */
    public static final int SENDING = 1;//发送中
    public static final int SEND_SUCCESS = 2;//发送成功
    public static final int SEND_FAILURE = -1;//发送失败

    /**
     * Category and view-type codes share one int space, and many names share a value: 2 is both
     * CATEGORY_PATIENT_VOICE and CATEGORY_CONTENT, and 3 is both CATEGORY_IMAGE and
     * CATEGORY_DOCTOR_CONTENT. A number's meaning therefore depends on whether it is read as a
     * stored category or as a viewType.
     */
    public static final int CATEGORY_PATIENT_CONTENT = 0;
    public static final int CATEGORY_PATIENT_IMAGE = 1;
    public static final int CATEGORY_PATIENT_VOICE = 2;
    public static final int CATEGORY_IMAGE = 3;
    public static final int CATEGORY_VOICE = 4;
    public static final int CATEGORY_PRESCRIPTION = 5;
    /**
     * Stored category for text rows built by addContentType, unless the incoming category is 6 or
     * 7.
     */
    public static final int CATEGORY_CONTENT = 2;
    public static final int CATEGORY_CONTENT_IMPROVE = 7;
    public static final int CATEGORY_DOCTOR_CONTENT = 3;//医生消息
    public static final int CATEGORY_DOCTOR_IMAGE = 4;//医生图片
    public static final int CATEGORY_DOCTOR_VOICE = 5;//医生语音
    public static final int CATEGORY_DOCTOR_PRESCRIPTION = 6;//医生处方
    public static final int CATEGORY_DOCTOR_ELECTRON_PRESCRIPTION=7;//电子处方
    public static final int CATEGORY_DOCTOR_INQUIRY =8;//问诊单
    /**
     * convertServeVO2DBVO sends both 8 and 12 to handInquiry, so older inquiry messages end up
     * with the same row shape as new ones.
     */
    public static final int CATEGORY_INQUIRY_OLD = 8;

    public static final int CATEGORY_PATIENT_REQUEST = 30;//患者提出开处方的申请

    /**
     * Used here as the viewType for patient inquiry rows; as a stored category, 9 means
     * CATEGORY_ELECTRONIC_PRESCRIPTION.
     */
    public static final int CATEGORY_PATIENT_INQUIRY = 9;
    public static final int CATEGORY_DIAGNOSE_ADDRESS=10;

    public static final int CATEGORY_PATIENT_TAKING_FEEDBACK = 11;//患者服药信息
    public static final int CATEGORY_TAKING_FEEDBACK = 11;
    public static final int CATEGORY_DOCTOR_TAKING_FEEDBACK = 12;
    /**
     * Stored category for inquiry rows, and also an incoming code routed to handInquiry. Because
     * that branch is tested before the taking-feedback branch, an incoming 12 never reaches
     * addTakingFeedback, even though CATEGORY_DOCTOR_TAKING_FEEDBACK is 12 as well.
     */
    public static final int CATEGORY_INQUIRY = 12;
    /**
     * Still the value convertServeVO2DBVO matches in order to build a diagnosis-address row
     * through addDiagnoseAddress.
     */
    @Deprecated
    public static final int CATEGORY_DIAGNOSE=10;

    public static final int CATEGORY_ELECTRONIC_PRESCRIPTION = 9;
    /**
     * Of these msgType values, only TYPE_DOCTOR (2) selects a doctor view type in the add methods;
     * 1, 4, 5 and 6 all get the patient view.
     */
    public static final int TYPE_PATIENT = 1;    //患者标识
    public static final int TYPE_DOCTOR = 2;    //医生标识
    public static final int TYPE_PATIENT_VISIBLE = 5;
    public static final int TYPE_DOCTOR_VISIBLE = 4;

    /**
     * Together with TYPE_DOCTOR_VISIBLE, these are the only msgType values for which consult
     * start/end and end-description notices become rows; notices with any other msgType are
     * dropped.
     */
    public static final int TYPE_DOCTOR_PATIENT_VISIBLE =6;

    /**
     * An incoming 13 goes to handPayConsult, which passes 13 as both the stored category and the
     * viewType.
     */
    public static final int CATEGORY_PATIENT_CONSULT_ORDER = 13;//患者端付费咨询
    public static final int CATEGORY_CONSULT_ORDER = 13;
    /**
     * An incoming 14 likewise becomes a row with category 14 and viewType 14.
     */
    public static final int CATEGORY_PATIENT_CONSULT_DESC = 14;//患者端付费咨询后确定订单已支付信息
    public static final int CATEGORY_CONSULT_DESC = 14;

    public static final int CATEGORY_PATIENT_QUEST=17;//患者端普通模式下的提交问题
    public static final int CATEGORY_CONSULT_QUEST = 17;


    public static final int CATEGORY_SYSTEM_CONSULT_START_OR_END = 15;//全局服务状态提醒
    public static final int CATEGORY_CONSULT_START_OR_END = 15;

    public static final int CATEGORY_SYSTEM_CONSULT_END_DESC = 16;//服务结束通知
    public static final int CATEGORY_CONSULT_END_DESC = 16;
    /**
     * As an incoming category, 6 is kept by addContentType instead of being mapped to
     * CATEGORY_CONTENT; as a viewType, the same number is CATEGORY_DOCTOR_PRESCRIPTION.
     */
    public static final int CATEGORY_CONTENT_PRESCRIPTION_FEEDBACK_REMIND=6;//诊断回执提醒


    /**
     * Defaults to 0, so a message whose category is never set falls through to
     * handleTextAndImageType.
     */
    private int category = CATEGORY_PATIENT_CONTENT;//消息类型 -> 见上方定义
    private Integer createDatetime;//时间戳类型
    private String msgContent;
    /**
     * Copied to every row made from this message, so the text row and the image rows of one
     * message share the same id.
     */
    private int msgId;//当前消息的id
    /**
     * Most converters keep only the first entry; handleTextAndImageType instead makes one image
     * row per entry.
     */
    private List<String> msgImages;
    private Integer msgPrescriptionPrice;//消息处方的价格
    private String msgSenderAvatar;
    private String msgSenderName;
    private String msgSenderRemark;//消息发送者的备注名
    private Integer msgStatus;
    /**
     * Drives the doctor/patient viewType choice and gates the consult notices; it is an int, so an
     * unset value reads as 0 and takes the patient branch.
     */
    private int msgType;//消息发送方及可见范围 -> 见 TYPE_ 常量
    private Integer prescriptionStatus;

    /**
     * 咨询结束时的提醒
     */
    public static DbMessageListVO addConsultEndDescType(MixedMessageVO mixedMessageVO, int sendStatus) {
        // Copies the common fields and fixes both category and viewType to 16; images, price and
        // prescription status are not carried over.
        DbMessageListVO messageListVO = new DbMessageListVO();
        messageListVO.setCategory(CATEGORY_CONSULT_END_DESC);
        messageListVO.setCreateDatetime(mixedMessageVO.getCreateDatetime());
        messageListVO.setMsgContent(mixedMessageVO.getMsgContent());
        messageListVO.setMsgId(mixedMessageVO.getMsgId());
        messageListVO.setMsgSenderAvatar(mixedMessageVO.getMsgSenderAvatar());
        messageListVO.setMsgSenderRemark(mixedMessageVO.getMsgSenderRemark());
        messageListVO.setMsgSenderName(mixedMessageVO.getMsgSenderName());
        messageListVO.setMsgStatus(mixedMessageVO.getMsgStatus());
        messageListVO.setMsgType(mixedMessageVO.getMsgType());
        messageListVO.setSendStatus(sendStatus);
        messageListVO.setViewType(CATEGORY_CONSULT_END_DESC);
        return messageListVO;
    }



    /**
     * 付费咨询时，咨询开始和结束的时提醒
     */
    public static DbMessageListVO addConsultStartOrEndType(MixedMessageVO mixedMessageVO, int sendStatus) {
        // Same field copy as addConsultEndDescType, but with 15 for both the category and the
        // viewType.
        DbMessageListVO messageListVO = new DbMessageListVO();
        messageListVO.setCategory(CATEGORY_CONSULT_START_OR_END);
        messageListVO.setCreateDatetime(mixedMessageVO.getCreateDatetime());
        messageListVO.setMsgContent(mixedMessageVO.getMsgContent());
        messageListVO.setMsgId(mixedMessageVO.getMsgId());
        messageListVO.setMsgSenderAvatar(mixedMessageVO.getMsgSenderAvatar());
        messageListVO.setMsgSenderRemark(mixedMessageVO.getMsgSenderRemark());
        messageListVO.setMsgSenderName(mixedMessageVO.getMsgSenderName());
        messageListVO.setMsgStatus(mixedMessageVO.getMsgStatus());
        messageListVO.setMsgType(mixedMessageVO.getMsgType());
        messageListVO.setSendStatus(sendStatus);
        messageListVO.setViewType(CATEGORY_CONSULT_START_OR_END);

        return messageListVO;
    }


    /**
     * 创建DbMessageListVO类型
     */
    @NonNull
    public static DbMessageListVO addContentType(MixedMessageVO servicedata, int sendStatus) {
        // The stored category is kept only when it is 6 or 7; any other incoming code, for example
        // 0 for patient text, is stored as 2.
        DbMessageListVO messageListVO = new DbMessageListVO();
        if (servicedata.getCategory() == CATEGORY_CONTENT_PRESCRIPTION_FEEDBACK_REMIND) {
            messageListVO.setCategory(CATEGORY_CONTENT_PRESCRIPTION_FEEDBACK_REMIND);
        } else if (servicedata.getCategory() == CATEGORY_CONTENT_IMPROVE) {
            messageListVO.setCategory(CATEGORY_CONTENT_IMPROVE);
        } else {
            messageListVO.setCategory(CATEGORY_CONTENT);
        }
        messageListVO.setCreateDatetime(servicedata.getCreateDatetime());
        messageListVO.setMsgContent(servicedata.getMsgContent());
        messageListVO.setMsgId(servicedata.getMsgId());
        messageListVO.setMsgSenderAvatar(servicedata.getMsgSenderAvatar());
        messageListVO.setMsgSenderRemark(servicedata.getMsgSenderRemark());
        messageListVO.setMsgSenderName(servicedata.getMsgSenderName());
        messageListVO.setMsgStatus(servicedata.getMsgStatus());
        messageListVO.setMsgType(servicedata.getMsgType());
        messageListVO.setSendStatus(sendStatus);
        // Example: msgType 2 gives viewType 3; msgType 1, 4, 5 or 6 gives viewType 0.
        int viewType;
        if (servicedata.getMsgType() == TYPE_DOCTOR) {
            viewType = CATEGORY_DOCTOR_CONTENT;
        } else {
            viewType = CATEGORY_PATIENT_CONTENT;
        }
        messageListVO.setViewType(viewType);
        return messageListVO;
    }

    /**
     * 诊断和服务中心
     */
    public static DbMessageListVO addDiagnoseAddress(MixedMessageVO servicedata, int sendStatus) {
        // Category and viewType are both 10; prescriptionStatus is carried over, but price is not.
        DbMessageListVO messageListVO = new DbMessageListVO();
        messageListVO.setCategory(CATEGORY_DIAGNOSE_ADDRESS);
        messageListVO.setCreateDatetime(servicedata.getCreateDatetime());
        messageListVO.setMsgId(servicedata.getMsgId());
        messageListVO.setMsgSenderAvatar(servicedata.getMsgSenderAvatar());
        messageListVO.setMsgSenderRemark(servicedata.getMsgSenderRemark());
        messageListVO.setMsgSenderName(servicedata.getMsgSenderName());
        messageListVO.setMsgStatus(servicedata.getMsgStatus());
        messageListVO.setMsgType(servicedata.getMsgType());
        messageListVO.setSendStatus(sendStatus);
        messageListVO.setMsgContent(servicedata.getMsgContent());
        messageListVO.setPrescriptionStatus(servicedata.getPrescriptionStatus());

        // setMsgImages receives a single String here, so only the first URL is kept and later ones
        // are dropped; a null or empty list leaves the field unset.
        List<String> msgImages = servicedata.getMsgImages();
        if (msgImages != null && msgImages.size() > 0) {
            String url = msgImages.get(0);
            messageListVO.setMsgImages(url);
        }
        messageListVO.setViewType(CATEGORY_DIAGNOSE_ADDRESS);
        return messageListVO;
    }

    /**
     * 电子处方
     */
    public static DbMessageListVO addElectronPrescription(MixedMessageVO servicedata, int sendStatus) {
        // Stored category is 9 but viewType is 7, unlike the diagnose and quest rows, whose two
        // codes match.
        DbMessageListVO messageListVO = new DbMessageListVO();
        messageListVO.setCategory(CATEGORY_ELECTRONIC_PRESCRIPTION);
        messageListVO.setCreateDatetime(servicedata.getCreateDatetime());
        messageListVO.setMsgId(servicedata.getMsgId());
        messageListVO.setMsgSenderAvatar(servicedata.getMsgSenderAvatar());
        messageListVO.setMsgSenderRemark(servicedata.getMsgSenderRemark());
        messageListVO.setMsgSenderName(servicedata.getMsgSenderName());
        messageListVO.setMsgStatus(servicedata.getMsgStatus());
        messageListVO.setMsgType(servicedata.getMsgType());
        messageListVO.setSendStatus(sendStatus);
        messageListVO.setMsgContent(servicedata.getMsgContent());
        messageListVO.setPrescriptionStatus(servicedata.getPrescriptionStatus());

        // Keeps only the first URL, as in addDiagnoseAddress.
        List<String> msgImages = servicedata.getMsgImages();
        if (msgImages != null && msgImages.size() > 0) {
            String url = msgImages.get(0);
            messageListVO.setMsgImages(url);
        }
        messageListVO.setViewType(CATEGORY_DOCTOR_ELECTRON_PRESCRIPTION);
        return messageListVO;
    }
    /**
     * 创建DbMessageListVO类型
     */
    public static DbMessageListVO addImageType(MixedMessageVO servicedata, int sendStatus, String imageUrl) {
        DbMessageListVO messageListVO = new DbMessageListVO();
        messageListVO.setCategory(CATEGORY_IMAGE);
        messageListVO.setCreateDatetime(servicedata.getCreateDatetime());
        messageListVO.setMsgId(servicedata.getMsgId());
        messageListVO.setMsgSenderAvatar(servicedata.getMsgSenderAvatar());
        messageListVO.setMsgSenderRemark(servicedata.getMsgSenderRemark());
        messageListVO.setMsgSenderName(servicedata.getMsgSenderName());
        messageListVO.setMsgStatus(servicedata.getMsgStatus());
        messageListVO.setMsgType(servicedata.getMsgType());
        messageListVO.setSendStatus(sendStatus);
        // The URL comes from the argument rather than from msgImages, which lets the caller build
        // one row per URL. msgContent is not copied to image rows.
        messageListVO.setMsgImages(imageUrl);

        int viewType;
        // Doctor images get viewType 4; all other senders get 1.
        if (servicedata.getMsgType() == TYPE_DOCTOR) {
            viewType = CATEGORY_DOCTOR_IMAGE;
        } else {
            viewType = CATEGORY_PATIENT_IMAGE;
        }

        messageListVO.setViewType(viewType);
        return messageListVO;
    }

    /**
     * 付费咨询开单
     */
    public static DbMessageListVO addPayConsultType(MixedMessageVO servicedata, int sendStatus, int category, int viewType) {
        // Category and viewType come from the caller, and handPayConsult passes either 13/13 or
        // 14/14. Unlike text rows, price and prescription status are copied as well.
        DbMessageListVO messageListVO = new DbMessageListVO();
        messageListVO.setCategory(category);      //付费咨询
        messageListVO.setCreateDatetime(servicedata.getCreateDatetime());
        messageListVO.setMsgContent(servicedata.getMsgContent());
        messageListVO.setMsgId(servicedata.getMsgId());
        messageListVO.setMsgSenderAvatar(servicedata.getMsgSenderAvatar());
        messageListVO.setMsgSenderRemark(servicedata.getMsgSenderRemark());
        messageListVO.setMsgSenderName(servicedata.getMsgSenderName());
        messageListVO.setMsgStatus(servicedata.getMsgStatus());
        messageListVO.setMsgType(servicedata.getMsgType());
        messageListVO.setPrescriptionStatus(servicedata.getPrescriptionStatus());
        messageListVO.setMsgPrescriptionPrice(servicedata.getMsgPrescriptionPrice());

        List<String> msgImages = servicedata.getMsgImages();
        if (msgImages != null && msgImages.size() > 0) {
            String url = msgImages.get(0);
            messageListVO.setMsgImages(url);
        }
        messageListVO.setSendStatus(sendStatus);
        messageListVO.setViewType(viewType);
        return messageListVO;
    }

    /**
     * 患者问诊信息
     */
    public static DbMessageListVO addInquiryType(MixedMessageVO servicedata, int sendStatus) {
        DbMessageListVO messageListVO = new DbMessageListVO();
        messageListVO.setCategory(CATEGORY_INQUIRY);
        messageListVO.setCreateDatetime(servicedata.getCreateDatetime());
        messageListVO.setMsgContent(servicedata.getMsgContent());
        messageListVO.setMsgId(servicedata.getMsgId());
        messageListVO.setMsgSenderAvatar(servicedata.getMsgSenderAvatar());
        messageListVO.setMsgSenderRemark(servicedata.getMsgSenderRemark());
        messageListVO.setMsgSenderName(servicedata.getMsgSenderName());
        messageListVO.setMsgStatus(servicedata.getMsgStatus());
        messageListVO.setMsgType(servicedata.getMsgType());
        messageListVO.setPrescriptionStatus(servicedata.getPrescriptionStatus());
        messageListVO.setMsgPrescriptionPrice(servicedata.getMsgPrescriptionPrice());

        List<String> msgImages = servicedata.getMsgImages();
        if (msgImages != null && msgImages.size() > 0) {
            String url = msgImages.get(0);
            messageListVO.setMsgImages(url);
        }
        messageListVO.setSendStatus(sendStatus);

        // Example: msgType 2 gives viewType 8; any other msgType gives 9.
        int viewType = servicedata.getMsgType() == TYPE_DOCTOR ?   CATEGORY_DOCTOR_INQUIRY : CATEGORY_PATIENT_INQUIRY;
        messageListVO.setViewType(viewType);
        return messageListVO;
    }

    /**
     * 创建DbMessageListVO类型
     */
    public static DbMessageListVO addPrescription(MixedMessageVO servicedata, int sendStatus) {
        // Stored category is 5 and viewType is always 6, whoever the sender.
        DbMessageListVO messageListVO = new DbMessageListVO();
        messageListVO.setCategory(CATEGORY_PRESCRIPTION);
        messageListVO.setCreateDatetime(servicedata.getCreateDatetime());
        messageListVO.setMsgId(servicedata.getMsgId());
        messageListVO.setMsgSenderAvatar(servicedata.getMsgSenderAvatar());
        messageListVO.setMsgSenderRemark(servicedata.getMsgSenderRemark());
        messageListVO.setMsgSenderName(servicedata.getMsgSenderName());
        messageListVO.setMsgStatus(servicedata.getMsgStatus());
        messageListVO.setMsgType(servicedata.getMsgType());
        messageListVO.setSendStatus(sendStatus);
        messageListVO.setMsgContent(servicedata.getMsgContent());
        messageListVO.setPrescriptionStatus(servicedata.getPrescriptionStatus());

        List<String> msgImages = servicedata.getMsgImages();
        if (msgImages != null && msgImages.size() > 0) {
            String url = msgImages.get(0);
            messageListVO.setMsgImages(url);
        }

        messageListVO.setViewType(CATEGORY_DOCTOR_PRESCRIPTION);
        return messageListVO;
    }

    public static DbMessageListVO addQuest(MixedMessageVO servicedata, int sendStatus) {
        // Category and viewType are both 17; the first image and prescriptionStatus are carried
        // over.
        DbMessageListVO messageListVO = new DbMessageListVO();
        messageListVO.setCategory(CATEGORY_PATIENT_QUEST);
        messageListVO.setCreateDatetime(servicedata.getCreateDatetime());
        messageListVO.setMsgId(servicedata.getMsgId());
        messageListVO.setMsgSenderAvatar(servicedata.getMsgSenderAvatar());
        messageListVO.setMsgSenderRemark(servicedata.getMsgSenderRemark());
        messageListVO.setMsgSenderName(servicedata.getMsgSenderName());
        messageListVO.setMsgStatus(servicedata.getMsgStatus());
        messageListVO.setMsgType(servicedata.getMsgType());
        messageListVO.setSendStatus(sendStatus);
        messageListVO.setMsgContent(servicedata.getMsgContent());
        messageListVO.setPrescriptionStatus(servicedata.getPrescriptionStatus());

        List<String> msgImages = servicedata.getMsgImages();
        if (msgImages != null && msgImages.size() > 0) {
            String url = msgImages.get(0);
            messageListVO.setMsgImages(url);
        }
        messageListVO.setViewType(CATEGORY_PATIENT_QUEST);
        return messageListVO;

    }

    /**
     * 创建DbMessageListVO类型
     */
    public static DbMessageListVO addTakingFeedback(MixedMessageVO servicedata, int sendStatus) {
        // No images, price or prescription status are copied for feedback rows.
        DbMessageListVO messageListVO = new DbMessageListVO();
        messageListVO.setCategory(CATEGORY_PATIENT_TAKING_FEEDBACK);//患者服药信息
        messageListVO.setCreateDatetime(servicedata.getCreateDatetime());
        messageListVO.setMsgContent(servicedata.getMsgContent());
        messageListVO.setMsgId(servicedata.getMsgId());
        messageListVO.setMsgSenderAvatar(servicedata.getMsgSenderAvatar());
        messageListVO.setMsgSenderRemark(servicedata.getMsgSenderRemark());
        messageListVO.setMsgSenderName(servicedata.getMsgSenderName());
        messageListVO.setMsgStatus(servicedata.getMsgStatus());
        messageListVO.setMsgType(servicedata.getMsgType());
        messageListVO.setSendStatus(sendStatus);
        // Doctor rows get viewType 12; all others get 11.
        messageListVO.setViewType(servicedata.getMsgType() == TYPE_DOCTOR ? CATEGORY_DOCTOR_TAKING_FEEDBACK : CATEGORY_PATIENT_TAKING_FEEDBACK);

        return messageListVO;
    }

    /**
     * 创建DbMessageListVO类型
     */
    public static DbMessageListVO addVoiceType(MixedMessageVO servicedata, int sendStatus) {
        // Voice rows store msgContent together with the first URL of msgImages.
        DbMessageListVO messageListVO = new DbMessageListVO();
        messageListVO.setCategory(CATEGORY_VOICE);
        messageListVO.setCreateDatetime(servicedata.getCreateDatetime());
        messageListVO.setMsgContent(servicedata.getMsgContent());
        messageListVO.setMsgId(servicedata.getMsgId());
        messageListVO.setMsgSenderAvatar(servicedata.getMsgSenderAvatar());
        messageListVO.setMsgSenderRemark(servicedata.getMsgSenderRemark());
        messageListVO.setMsgSenderName(servicedata.getMsgSenderName());
        messageListVO.setMsgStatus(servicedata.getMsgStatus());
        messageListVO.setMsgType(servicedata.getMsgType());

        List<String> msgImages = servicedata.getMsgImages();
        if (msgImages != null && msgImages.size() > 0) {
            String url = msgImages.get(0);
            messageListVO.setMsgImages(url);
        }

        messageListVO.setSendStatus(sendStatus);
        // Doctor voice gets viewType 5; all other senders get 2.
        messageListVO.setViewType(servicedata.getMsgType() == TYPE_DOCTOR ? CATEGORY_DOCTOR_VOICE : CATEGORY_PATIENT_VOICE);
        return messageListVO;
    }

    /**
     * Returns a new list. It holds one row for most categories, no rows for a consult notice whose
     * msgType is not 4 or 6, and a text row plus one row per image on the fallback path. A null
     * argument throws NullPointerException at the first getter.
     */
    public static List<DbMessageListVO> convertServeVO2DBVO(MixedMessageVO mixedMessageVO) {
        List<DbMessageListVO> databaseMessageVOList = new ArrayList<>();
        int category = mixedMessageVO.getCategory();
        // Example: category 5 goes to addPrescription, 9 to addElectronPrescription, 10 to
        // addDiagnoseAddress, and 17 to addQuest, each giving exactly one row.
        if (category == CATEGORY_PRESCRIPTION || category == CATEGORY_ELECTRONIC_PRESCRIPTION
                ||category== CATEGORY_DIAGNOSE|| category== CATEGORY_PATIENT_QUEST) {
            if (category == CATEGORY_PRESCRIPTION) {
                databaseMessageVOList.add(addPrescription(mixedMessageVO, SEND_SUCCESS));
            } else if (category == CATEGORY_ELECTRONIC_PRESCRIPTION) {
                databaseMessageVOList.add(addElectronPrescription(mixedMessageVO, SEND_SUCCESS));
            } else if (category == CATEGORY_DIAGNOSE) {
                databaseMessageVOList.add(addDiagnoseAddress(mixedMessageVO, SEND_SUCCESS));
            }else if(category==CATEGORY_PATIENT_QUEST){
                databaseMessageVOList.add(addQuest(mixedMessageVO, SEND_SUCCESS));
            }
        } else if (mixedMessageVO.getCategory() == MixedMessageVO.CATEGORY_VOICE) {
            // Incoming category 4 is voice, even though 4 is also the doctor image viewType.
            handleVoiceType(mixedMessageVO, databaseMessageVOList);
        }else if ((category == CATEGORY_INQUIRY) || (category == MixedMessageVO.CATEGORY_INQUIRY_OLD)) {
            handInquiry(mixedMessageVO, databaseMessageVOList);
        } else if (category == CATEGORY_PATIENT_CONSULT_ORDER) {
            handPayConsult(mixedMessageVO, databaseMessageVOList, CATEGORY_CONSULT_ORDER, CATEGORY_PATIENT_CONSULT_ORDER);
        } else if (category == CATEGORY_PATIENT_CONSULT_DESC) {
            handPayConsult(mixedMessageVO, databaseMessageVOList, CATEGORY_CONSULT_DESC, CATEGORY_PATIENT_CONSULT_DESC);
        } else if (category == CATEGORY_PATIENT_TAKING_FEEDBACK) {
            databaseMessageVOList.add(addTakingFeedback(mixedMessageVO, SEND_SUCCESS));
        } else if (category == CATEGORY_SYSTEM_CONSULT_START_OR_END) {
            handleConsultStartOrEndType(mixedMessageVO, databaseMessageVOList);
        } else if (category == CATEGORY_SYSTEM_CONSULT_END_DESC) {
            handleConsultEndDescType(mixedMessageVO, databaseMessageVOList);
        } else {
            // Every other code, including 0, 1, 2, 3, 6 and 7, is treated as text with optional
            // images.
            handleTextAndImageType(mixedMessageVO, databaseMessageVOList);
        }
        return databaseMessageVOList;
    }

    /**
     * Flattens the per-message results in input order. An empty list gives an empty result, while
     * a null list or a null element throws NullPointerException.
     */
    public static List<DbMessageListVO> convertServeVOList2DBVOList(List<MixedMessageVO> servicedataVO) {
        List<DbMessageListVO> databaseMessageVOList = new ArrayList<>();
        for (int i = 0; i < servicedataVO.size(); i++) {
            MixedMessageVO mixedMessageVO = servicedataVO.get(i);
            databaseMessageVOList.addAll(convertServeVO2DBVO(mixedMessageVO));
        }
        return databaseMessageVOList;
    }

    private static void handInquiry(MixedMessageVO servicedataVO, List<DbMessageListVO> databaseMessageVOList) {
        DbMessageListVO dbMessageListVO = addInquiryType(servicedataVO, SEND_SUCCESS);
        databaseMessageVOList.add(dbMessageListVO);
    }

    /**
     * category becomes the stored category and localCategory the viewType of the single row added.
     */
    private static void handPayConsult(MixedMessageVO servicedataVO, List<DbMessageListVO> databaseMessageVOList, int category, int localCategory) {
        DbMessageListVO mDbMessageListVO = addPayConsultType(servicedataVO, SEND_SUCCESS, category, localCategory);
        databaseMessageVOList.add(mDbMessageListVO);
    }

    /**
     * 定义咨询的结束提醒
     */
    private static void handleConsultEndDescType(MixedMessageVO mixedMessageVO, List<DbMessageListVO> databaseMessageVOList) {
        // Notices with any other msgType add nothing, so the caller's list can come back empty.
        if (mixedMessageVO.getMsgType() == TYPE_DOCTOR_VISIBLE || mixedMessageVO.getMsgType() == TYPE_DOCTOR_PATIENT_VISIBLE) {
            DbMessageListVO mDbMessageListVO = addConsultEndDescType(mixedMessageVO, SEND_SUCCESS);
            databaseMessageVOList.add(mDbMessageListVO);
        }
    }



    /**
     * 定义咨询开始和结束的提醒
     */

    private static void handleConsultStartOrEndType(MixedMessageVO mixedMessageVO, List<DbMessageListVO> databaseMessageVOList) {
        // Same msgType gate as handleConsultEndDescType.
        if (mixedMessageVO.getMsgType() == TYPE_DOCTOR_VISIBLE || mixedMessageVO.getMsgType() == TYPE_DOCTOR_PATIENT_VISIBLE) {
            DbMessageListVO mDbMessageListVO = addConsultStartOrEndType(mixedMessageVO, SEND_SUCCESS);
            databaseMessageVOList.add(mDbMessageListVO);
        }
    }


    private static void handleTextAndImageType(MixedMessageVO mixedMessageVO, List<DbMessageListVO> databaseMessageVOList) {
        // Example: content "ok" with three image URLs yields four rows: one text row, then three
        // image rows in list order. Empty content with no images yields none.
        if (StringUtils.isNotEmpty(mixedMessageVO.getMsgContent())) {
            DbMessageListVO databaseMessageVO = addContentType(mixedMessageVO, SEND_SUCCESS);
            databaseMessageVOList.add(databaseMessageVO);
        }

        // A null list adds nothing, and an empty list runs the loop zero times.
        if (mixedMessageVO.getMsgImages() != null && mixedMessageVO.getMsgImages().size() >= 0) {
            for (int j = 0; j < mixedMessageVO.getMsgImages().size(); j++) {
                DbMessageListVO messageVO = addImageType(mixedMessageVO, SEND_SUCCESS, mixedMessageVO.getMsgImages().get(j));
                databaseMessageVOList.add(messageVO);
            }
        }
    }

    private static void handleVoiceType(MixedMessageVO servicedataVO, List<DbMessageListVO> databaseMessageVOList) {

        DbMessageListVO mDbMessageListVO = addVoiceType(servicedataVO, SEND_SUCCESS);
        databaseMessageVOList.add(mDbMessageListVO);
    }

    public int getCategory() {
        return category;
    }

    public Integer getCreateDatetime() {
        return createDatetime;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public int getMsgId() {
        return msgId;
    }

    /**
     * Returns the stored list itself, so changes made by a caller show up in this object.
     */
    public List<String> getMsgImages() {
        return msgImages;
    }

    public Integer getMsgPrescriptionPrice() {
        return msgPrescriptionPrice;
    }

    public String getMsgSenderAvatar() {
        return msgSenderAvatar;
    }

    public String getMsgSenderName() {
        return msgSenderName;
    }

    public String getMsgSenderRemark() {
        return msgSenderRemark;
    }

    public Integer getMsgStatus() {
        return msgStatus;
    }

    public int getMsgType() {
        return msgType;
    }

    public Integer getPrescriptionStatus() {
        return prescriptionStatus;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setCreateDatetime(Integer createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    /**
     * Keeps the caller's list as given, not a copy.
     */
    public void setMsgImages(List<String> msgImages) {
        this.msgImages = msgImages;
    }

    public void setMsgPrescriptionPrice(Integer msgPrescriptionPrice) {
        this.msgPrescriptionPrice = msgPrescriptionPrice;
    }

    public void setMsgSenderAvatar(String msgSenderAvatar) {
        this.msgSenderAvatar = msgSenderAvatar;
    }

    public void setMsgSenderName(String msgSenderName) {
        this.msgSenderName = msgSenderName;
    }

    public void setMsgSenderRemark(String msgSenderRemark) {
        this.msgSenderRemark = msgSenderRemark;
    }

    public void setMsgStatus(Integer msgStatus) {
        this.msgStatus = msgStatus;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setPrescriptionStatus(Integer prescriptionStatus) {
        this.prescriptionStatus = prescriptionStatus;
    }
}
