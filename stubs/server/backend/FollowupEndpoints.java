// Part of the backend stand-in (see BackendServer): the follow-up chat with a patient, paid consults
// and their settings, quick replies and group sends (shared/endpoints.md §7). A patient's messages
// and paid consults come only from tests (addPatientMessage, addPaidConsult).
package backend;

import static backend.PatientEndpoints.FROM_DOCTOR;
import static backend.PatientEndpoints.FROM_PATIENT;
import static backend.PatientEndpoints.doctorId;
import static backend.PatientEndpoints.find;
import static backend.PatientEndpoints.json;
import static backend.PatientEndpoints.mine;
import static backend.PatientEndpoints.now;
import static backend.PatientEndpoints.page;
import static backend.PatientEndpoints.patient;
import static backend.PatientEndpoints.pick;
import static backend.PatientEndpoints.text;

import backend.BackendServer.ApiError;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the follow-up chat, paid consults, quick replies and group sends as maps in lists of the
 * shared Store, and serves them through the routes that register adds to the BackendServer.
 * newConsult makes a consult WAITING. accept then sets it CONSULTING, with an end time that is the
 * bought hours for BY_TIME or the settings' consultationTime otherwise, and end stamps ENDED or
 * REFUSED. A consult past its end time is marked ENDED only when current scans it, and a counted
 * one also ends once addPatientMessage raises its use count to the bought count. settings creates
 * a doctor's default settings on first read.
 */
final class FollowupEndpoints {
    /** consultationStatus: waiting to be accepted, in progress, ended, refused. */
    static final int WAITING = 1;
    static final int CONSULTING = 2;
    static final int ENDED = 3;
    static final int REFUSED = 7;
    /** consultationSource: paid by the patient, given by the doctor. */
    static final int PAID = 1;
    static final int GIVEN = 2;
    /** consultationType: a number of questions, a span of hours. */
    static final int BY_COUNT = 1;
    static final int BY_TIME = 2;
    /** The hours one timed consult lasts (ConsultSettingVO.consultationTime) unless a test sets another. */
    static final int CONSULT_HOURS = 24;
    private static final int CATEGORY_PRESCRIPTION = 5;
    private static final int CATEGORY_TAKING_FEEDBACK = 11;
    private static final int CATEGORY_INQUIRY = 12;
    private static final int CATEGORY_CONSULT_ORDER = 13;
    private static final String[] ORDER_KEYS = {"consultationId", "consultationSource", "consultationType",
        "consultationBuyCount", "consultationBuyTime", "consultationBuyDateTime", "consultationFee", "consultationStatus",
        "consultationUseCount", "consultationReceiveDateTime", "consultationShouldEndDateTime"};

    private FollowupEndpoints() {
    }

    /** Test hook: a message the patient sends to the doctor (category as in MixedMessageVO, e.g. 0 text). */
    static Map<String, Object> addPatientMessage(BackendServer server, String doctorId, String userId, int category,
                                                 String content, String... images) throws ApiError {
        synchronized (server.store) {
            patient(server.store, doctorId, userId);
            Map<String, Object> consult = current(server.store, doctorId, userId);
            if (consult != null && number(consult, "consultationStatus") == CONSULTING
                    && number(consult, "consultationType") == BY_COUNT) {
                consult.put("consultationUseCount", number(consult, "consultationUseCount") + 1);
                if (number(consult, "consultationUseCount") >= number(consult, "consultationBuyCount")) {
                    end(consult, ENDED);
                }
            }
            return PatientEndpoints.addMessage(server.store, doctorId, userId, FROM_PATIENT, category, content,
                    new ArrayList<>(Arrays.asList(images)));
        }
    }

    /**
     * Test hook: a consult the patient has paid for (type BY_COUNT with buyAmount questions, or BY_TIME
     * with buyAmount hours; fee in fen). It waits for the doctor and shows in the chat as an order message.
     */
    static Map<String, Object> addPaidConsult(BackendServer server, String doctorId, String userId, int consultationType,
                                              int buyAmount, int fee, String describe, String... images) throws ApiError {
        synchronized (server.store) {
            Map<String, Object> p = patient(server.store, doctorId, userId);
            List<String> imageList = new ArrayList<>(Arrays.asList(images));
            Map<String, Object> message = PatientEndpoints.addMessage(server.store, doctorId, userId, FROM_PATIENT,
                    CATEGORY_CONSULT_ORDER, describe, imageList);
            message.put("msgPrescriptionPrice", fee);
            Map<String, Object> c = newConsult(server.store, doctorId, userId, PAID, consultationType,
                    buyAmount, fee, WAITING);
            c.put("msgId", message.get("msgId"));
            c.put("describe", describe);
            c.put("imageUrl", imageList);
            c.put("patientName", p.get("userName"));
            c.put("patientAgeYear", p.get("age"));
            c.put("patientAgeMonth", p.get("ageMonth"));
            c.put("patientSex", p.get("sex"));
            c.put("userPatientRelation", 1);
            return c;
        }
    }

    private static Map<String, Object> newConsult(Store store, String doctorId, String userId, int source, int type,
                                                  int buyAmount, int fee, int status) {
        Map<String, Object> c = new LinkedHashMap<>();
        int id = store.nextId();
        c.put("doctorId", doctorId);
        c.put("userId", userId);
        c.put("consultationId", String.valueOf(id));
        c.put("consultationNumber", String.format("ZX%08d", id));
        c.put("consultationSource", source);
        c.put("consultationType", type);
        c.put("consultationBuyCount", type == BY_COUNT ? buyAmount : 0);
        c.put("consultationBuyTime", type == BY_TIME ? buyAmount : 0);
        c.put("consultationBuyDateTime", now());
        c.put("consultationFee", fee);
        c.put("consultationStatus", status);
        c.put("consultationUseCount", 0);
        c.put("consultationReceiveDateTime", 0L);
        c.put("consultationShouldEndDateTime", 0L);
        c.put("consultationEndTime", 0L);
        store.list("consults").add(c);
        return c;
    }

    private static void accept(Store store, Map<String, Object> c) {
        c.put("consultationStatus", CONSULTING);
        c.put("consultationReceiveDateTime", now());
        int hours = number(c, "consultationType") == BY_TIME ? number(c, "consultationBuyTime")
                : number(settings(store, (String) c.get("doctorId")), "consultationTime");
        c.put("consultationShouldEndDateTime", now() + hours * 3600L);
    }

    private static void end(Map<String, Object> c, int status) {
        c.put("consultationStatus", status);
        c.put("consultationEndTime", now());
    }

    private static int number(Map<String, Object> map, String key) {
        Object value = map.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** The patient's newest consult that waits or is in progress (a timed-out one is ended first). */
    private static Map<String, Object> current(Store store, String doctorId, String userId) {
        Map<String, Object> found = null;
        for (Map<String, Object> c : mine(store, "consults", doctorId)) {
            long shouldEnd = ((Number) c.get("consultationShouldEndDateTime")).longValue();
            if (number(c, "consultationStatus") == CONSULTING && shouldEnd > 0 && now() >= shouldEnd) {
                c.put("consultationStatus", ENDED);
                c.put("consultationEndTime", shouldEnd);
            }
            int status = number(c, "consultationStatus");
            if (userId.equals(c.get("userId")) && (status == WAITING || status == CONSULTING)) {
                found = c;
            }
        }
        return found;
    }

    /** The patient's current consult as ConsultOrderVO fields (empty id and zeros when there is none). */
    static Map<String, Object> consultOrder(Store store, String doctorId, String userId) {
        return order(store, doctorId, current(store, doctorId, userId));
    }

    private static Map<String, Object> order(Store store, String doctorId, Map<String, Object> c) {
        Map<String, Object> order = new LinkedHashMap<>();
        for (String key : ORDER_KEYS) {
            order.put(key, c == null ? (key.equals("consultationId") ? "" : 0) : c.get(key));
        }
        order.put("currentDateTime", now());
        order.put("consultationOpen", settings(store, doctorId).get("consultationTimeOpen"));
        return order;
    }

    /** The doctor's paid-consult settings. */
    static Map<String, Object> settings(Store store, String doctorId) {
        for (Map<String, Object> s : mine(store, "consultSettings", doctorId)) {
            return s;
        }
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("doctorId", doctorId);
        s.put("consultationTimeOpen", 2);
        s.put("consultationTime", CONSULT_HOURS);
        s.put("consultationTimePrice", 0);
        s.put("consultationCountPrice", 0);
        s.put("consultationTemplateId", null);
        store.list("consultSettings").add(s);
        return s;
    }

    static void register(BackendServer server) {
        Store store = server.store;
        // ---- uploads (photos, voice and other files the app sends before naming them in a call) ----
        server.route("/common/upload", r -> {
            r.account();
            if (r.files.isEmpty()) {
                throw new ApiError(BackendServer.FAILED, "请选择文件");
            }
            List<Map<String, Object>> result = new ArrayList<>();
            for (Map.Entry<String, byte[]> f : r.files.entrySet()) {
                Map<String, Object> upload = new LinkedHashMap<>();
                upload.put("fileName", store.nextId() + "_" + f.getKey());
                upload.put("fileUrl", PrescriptionEndpoints.fileUrl((String) upload.get("fileName")));
                upload.put("bytes", f.getValue());
                store.list("uploads").add(upload);
                result.add(pick(upload, "fileName", "fileUrl"));
            }
            return result;
        });
        // ---- chat ----
        server.route("/common/get-message/v1", r -> {
            String doctorId = doctorId(r);
            Map<String, Object> p = patient(store, doctorId, r.require("userId"));
            List<Map<String, Object>> all = PatientEndpoints.messages(store, doctorId, (String) p.get("userId"));
            int pageSize = r.intParam("pageSize", 20);
            int to = all.size() - Math.max(0, r.intParam("page", 1) - 1) * pageSize;
            List<Map<String, Object>> result = new ArrayList<>();
            for (Map<String, Object> m : all.subList(Math.max(0, to - pageSize), Math.max(0, to))) {
                Map<String, Object> vo = pick(m, "category", "createDatetime", "msgContent", "msgId", "msgImages",
                        "msgPrescriptionPrice", "msgType", "prescriptionStatus");
                Store.Account doctor = r.account();
                boolean fromDoctor = number(m, "msgType") == FROM_DOCTOR;
                vo.put("msgSenderName", fromDoctor ? doctor.name : p.get("userName"));
                vo.put("msgSenderAvatar", fromDoctor ? doctor.avatarUrl : p.get("avatarUrl"));
                vo.put("msgSenderRemark", fromDoctor ? "" : p.get("remark"));
                result.add(vo);
            }
            return result;
        });
        server.route("/common/create-message", r -> {
            String doctorId = doctorId(r);
            JsonObject vo = json(r, "messageRequestVO");
            Map<String, Object> p = patient(store, doctorId, text(vo, "userId"));
            List<String> images = new ArrayList<>();
            if (vo.has("images") && vo.get("images").isJsonArray()) {
                for (JsonElement e : vo.getAsJsonArray("images")) {
                    images.add(e.getAsString());
                }
            }
            Map<String, Object> m = PatientEndpoints.addMessage(store, doctorId, (String) p.get("userId"), FROM_DOCTOR,
                    PatientEndpoints.number(vo, "category"), text(vo, "content"), images);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("messageId", String.valueOf(m.get("msgId")));
            result.put("createDate", m.get("createDatetime"));
            return result;
        });
        server.route("/common/delete-message", r -> {
            store.list("messages").remove(find(store, "messages", doctorId(r), "msgId", r.require("messageId"), "消息不存在"));
            return null;
        });
        server.route("/common/send-interrogation", r -> {
            String doctorId = doctorId(r);
            JsonObject vo = json(r, "json");
            Map<String, Object> p = patient(store, doctorId, text(vo, "usrId"));
            if (text(vo, "iteId") == null) {
                throw new ApiError(BackendServer.FAILED, "缺少参数iteId");
            }
            Map<String, Object> m = PatientEndpoints.addMessage(store, doctorId, (String) p.get("userId"), FROM_DOCTOR,
                    CATEGORY_INQUIRY, vo.toString(), null);
            m.put("msgPrescriptionPrice", PatientEndpoints.number(vo, "minCost"));
            return m.get("msgId");
        });
        server.route("/common/get-message-dose-feedback", r -> {
            String doctorId = doctorId(r);
            Map<String, Object> m = find(store, "messages", doctorId, "msgId", r.require("msgId"), "消息不存在");
            if (number(m, "category") != CATEGORY_TAKING_FEEDBACK) {
                throw new ApiError(BackendServer.FAILED, "该消息不是服药反馈");
            }
            Map<String, Object> p = patient(store, doctorId, (String) m.get("userId"));
            Map<String, Object> feedback = new LinkedHashMap<>();
            String content = (String) m.get("msgContent");
            if (content != null && content.trim().startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(content).getAsJsonObject().entrySet()) {
                    feedback.put(e.getKey(), e.getValue());
                }
            }
            feedback.put("usrId", p.get("userId"));
            feedback.put("usrName", p.get("userName"));
            return feedback;
        });
        server.route("/common/save-message-prescription", r -> {
            String doctorId = doctorId(r);
            JsonObject vo = json(r, "messagePrescriptionRequestVO");
            Map<String, Object> p = patient(store, doctorId, text(vo, "userId"));
            String image = text(vo, "image");
            if (image == null || image.isEmpty()) {
                throw new ApiError(BackendServer.FAILED, "请上传处方图片");
            }
            Map<String, Object> m = PatientEndpoints.addMessage(store, doctorId, (String) p.get("userId"), FROM_DOCTOR,
                    CATEGORY_PRESCRIPTION, text(vo, "content"), new ArrayList<>(List.of(image)));
            m.put("msgPrescriptionPrice", PatientEndpoints.number(vo, "price"));
            m.put("prescriptionStatus", 1);
            Map<String, Object> mp = new LinkedHashMap<>();
            mp.put("doctorId", doctorId);
            mp.put("userId", p.get("userId"));
            mp.put("msgId", m.get("msgId"));
            mp.put("messagePrescriptionId", String.valueOf(store.nextId()));
            mp.put("imageUrl", image);
            mp.put("price", m.get("msgPrescriptionPrice"));
            mp.put("userName", p.get("userName"));
            mp.put("content", text(vo, "content"));
            mp.put("orderContent", text(vo, "orderContent"));
            mp.put("status", 1);
            mp.put("createDate", m.get("createDatetime"));
            store.list("messagePrescriptions").add(mp);
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("doctorId", doctorId);
            record.put("userId", p.get("userId"));
            record.put("createDate", mp.get("createDate"));
            record.put("prescriptionId", mp.get("messagePrescriptionId"));
            record.put("prescriptionCategory", 0);
            record.put("prescriptionType", 1);
            record.put("prescriptionImageName", image);
            record.put("prescriptionUrl", image);
            store.list("userPrescriptions").add(record);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("messageId", m.get("msgId"));
            result.put("imageUrl", image);
            result.put("status", 1);
            result.put("createDate", mp.get("createDate"));
            result.put("themeId", null);
            return result;
        });
        server.route("/common/get-message-prescription-list", r -> {
            String doctorId = doctorId(r);
            String userId = (String) patient(store, doctorId, r.require("userId")).get("userId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> mp : mine(store, "messagePrescriptions", doctorId)) {
                if (userId.equals(mp.get("userId"))) {
                    list.add(0, prescriptionVO(mp));
                }
            }
            return page(list, r.intParam("page", 1), r.intParam("pageSize", 20));
        });
        server.route("/common/get-message-prescription-info", r -> prescriptionVO(
                find(store, "messagePrescriptions", doctorId(r), "msgId", r.require("msgId"), "处方不存在")));
        server.route("/common/delete-message-prescription", r -> {
            String doctorId = doctorId(r);
            Map<String, Object> mp = find(store, "messagePrescriptions", doctorId, "messagePrescriptionId",
                    r.require("messagePrescriptionId"), "处方不存在");
            store.list("messagePrescriptions").remove(mp);
            store.list("userPrescriptions").removeIf(p -> doctorId.equals(p.get("doctorId"))
                    && mp.get("messagePrescriptionId").equals(p.get("prescriptionId")));
            return null;
        });
        // ---- paid consults ----
        server.route("/common/doctor-consultation-info", r -> {
            String doctorId = doctorId(r);
            Map<String, Object> s = settings(store, doctorId);
            Map<String, Object> info = pick(s, "consultationTimeOpen", "consultationTime", "consultationTimePrice",
                    "consultationTemplateId");
            info.put("consultationFreeUserCount", freePatients(store, doctorId).size());
            info.put("consultationPayCount", paidConsults(store, doctorId).size());
            String name = null;
            for (Map<String, Object> t : store.list("inquiryTemplates")) {
                if (String.valueOf(t.get("iteId")).equals(s.get("consultationTemplateId"))) {
                    name = (String) t.get("iteName");
                }
            }
            info.put("consultationTemplateName", name);
            return info;
        });
        server.route("/common/doctor-consultation-switch", r -> {
            int open = Integer.parseInt(r.require("consultationTimeOpen"));
            settings(store, doctorId(r)).put("consultationTimeOpen", open == 1 ? 1 : 2);
            return null;
        });
        server.route("/common/doctor-consultation-edit", r -> {
            Map<String, Object> s = settings(store, doctorId(r));
            if (r.param("timePrice") == null && r.param("countPrice") == null) {
                throw new ApiError(BackendServer.FAILED, "缺少参数timePrice");
            }
            if (r.param("timePrice") != null) {
                s.put("consultationTimePrice", r.intParam("timePrice", 0));
            }
            if (r.param("countPrice") != null) {
                s.put("consultationCountPrice", r.intParam("countPrice", 0));
            }
            return null;
        });
        server.route("/common/doctor/set-consultation-template", r -> {
            String templateId = r.param("templateId");
            settings(store, doctorId(r)).put("consultationTemplateId", templateId == null || templateId.isEmpty() ? null : templateId);
            return null;
        });
        server.route("/common/doctor-consultation-record-list", r -> {
            String doctorId = doctorId(r);
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> c : paidConsults(store, doctorId)) {
                Map<String, Object> p = new LinkedHashMap<>();
                for (Map<String, Object> patient : mine(store, "patients", doctorId)) {
                    if (patient.get("userId").equals(c.get("userId"))) {
                        p = patient;
                    }
                }
                Map<String, Object> vo = pick(c, "consultationId", "consultationNumber", "userId", "consultationSource",
                        "consultationType", "consultationBuyCount", "consultationBuyTime", "consultationReceiveDateTime",
                        "consultationFee", "consultationStatus", "consultationEndTime", "consultationBuyDateTime");
                vo.put("consultationPatientName", c.get("patientName"));
                vo.put("userName", p.get("userName"));
                vo.put("userNickName", p.get("userName"));
                vo.put("userRemark", p.get("remark"));
                records.add(0, vo);
            }
            return page(records, r.intParam("pageIndex", 1), r.intParam("pageSize", 20));
        });
        server.route("/common/doctor-consultation-free-user-list", r -> {
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> p : freePatients(store, doctorId(r))) {
                users.add(pick(p, "userId", "userName", "avatarUrl"));
            }
            return page(users, r.intParam("pageIndex", 1), r.intParam("pageSize", 20));
        });
        server.route("/common/doctor-consultation-switch-user-free", r -> {
            int free = Integer.parseInt(r.require("freeConsultation"));
            patient(store, doctorId(r), r.require("userId")).put("freeConsultation", free == 1 ? 1 : 2);
            return null;
        });
        server.route("/common/doctor-consultation-describe", r -> {
            Map<String, Object> c = find(store, "consults", doctorId(r), "msgId", r.require("msgId"), "咨询订单不存在");
            Map<String, Object> detail = pick(c, "consultationId", "patientName", "patientAgeYear", "patientAgeMonth",
                    "patientSex", "userPatientRelation", "describe", "imageUrl", "consultationSource",
                    "consultationStatus", "consultationType");
            detail.put("consultationFree", number(c, "consultationFee"));
            detail.put("buyDateTime", c.get("consultationBuyDateTime"));
            detail.put("buyConut", c.get("consultationBuyCount"));
            detail.put("buyTime", c.get("consultationBuyTime"));
            return detail;
        });
        server.route("/common/doctor-consultation-give", r -> {
            String doctorId = doctorId(r);
            Map<String, Object> p = patient(store, doctorId, r.require("userId"));
            int type = Integer.parseInt(r.require("consultationType"));
            int amount = Integer.parseInt(r.require(type == BY_TIME ? "buyTime" : "buyCount"));
            Map<String, Object> c = newConsult(store, doctorId, (String) p.get("userId"), GIVEN, type, amount, 0, WAITING);
            accept(store, c);
            return order(store, doctorId, c);
        });
        server.route("/common/doctor-consultation-update-status", r -> {
            String doctorId = doctorId(r);
            Map<String, Object> c = consult(store, doctorId, r.require("consultationId"));
            int status = Integer.parseInt(r.require("consultationStatus"));
            if (number(c, "consultationStatus") != WAITING) {
                throw new ApiError(BackendServer.FAILED, "该咨询已处理");
            }
            if (status == CONSULTING) {
                accept(store, c);
            } else if (status == REFUSED) {
                end(c, REFUSED);
            } else {
                throw new ApiError(BackendServer.FAILED, "参数错误consultationStatus");
            }
            return order(store, doctorId, c);
        });
        server.route("/common/doctor-consultation-finish", r -> {
            Map<String, Object> c = consult(store, doctorId(r), r.require("consultationId"));
            if (number(c, "consultationStatus") != CONSULTING) {
                throw new ApiError(BackendServer.FAILED, "该咨询未在进行中");
            }
            end(c, ENDED);
            return null;
        });
        // ---- quick replies ----
        server.route("/common/get-quick-reply-category-list", r -> {
            String doctorId = doctorId(r);
            boolean showAll = "true".equals(r.param("showAll"));
            List<Map<String, Object>> categories = new ArrayList<>();
            for (Map<String, Object> c : mine(store, "quickReplyCategories", doctorId)) {
                if (showAll || !replies(store, doctorId, String.valueOf(c.get("categoryId"))).isEmpty()) {
                    categories.add(pick(c, "categoryId", "name"));
                }
            }
            return categories;
        });
        server.route("/common/save-quick-reply-category", r -> {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("doctorId", doctorId(r));
            c.put("categoryId", store.nextId());
            c.put("name", r.require("name"));
            store.list("quickReplyCategories").add(c);
            return pick(c, "categoryId", "name");
        });
        server.route("/common/update-quick-reply-category", r -> {
            Map<String, Object> c = category(store, doctorId(r), r.require("categoryId"));
            c.put("name", r.require("name"));
            return pick(c, "categoryId", "name");
        });
        server.route("/common/delete-quick-reply-category", r -> {
            String doctorId = doctorId(r);
            Map<String, Object> c = category(store, doctorId, r.require("categoryId"));
            store.list("quickReplyCategories").remove(c);
            store.list("quickReplyMessages").removeIf(m -> doctorId.equals(m.get("doctorId"))
                    && c.get("categoryId").equals(m.get("categoryId")));
            return null;
        });
        server.route("/common/get-quick-reply-message-list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : replies(store, doctorId(r), r.require("categoryId"))) {
                list.add(pick(m, "messageId", "categoryId", "content"));
            }
            return list;
        });
        server.route("/common/save-quick-reply-message", r -> {
            String doctorId = doctorId(r);
            Map<String, Object> c = category(store, doctorId, r.require("categoryId"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("doctorId", doctorId);
            m.put("messageId", store.nextId());
            m.put("categoryId", c.get("categoryId"));
            m.put("content", r.require("content"));
            store.list("quickReplyMessages").add(m);
            return pick(m, "messageId", "categoryId", "content");
        });
        server.route("/common/update-quick-reply-message", r -> {
            Map<String, Object> m = reply(store, doctorId(r), r.require("messageId"));
            m.put("content", r.require("content"));
            return pick(m, "messageId", "categoryId", "content");
        });
        server.route("/common/delete-quick-reply-message", r -> {
            Map<String, Object> m = reply(store, doctorId(r), r.require("messageId"));
            store.list("quickReplyMessages").remove(m);
            return pick(m, "messageId", "categoryId", "content");
        });
        // ---- group sends ----
        server.route("/common/get-batch-message-history", r -> {
            List<Map<String, Object>> batches = new ArrayList<>();
            for (Map<String, Object> b : mine(store, "batchMessages", doctorId(r))) {
                batches.add(0, pick(b, "bmgId", "drName", "bmgCategory", "bmgFee", "createDatetime", "bmgContent",
                        "bmgImages", "usrInfoList", "bmgMessageStatus"));
            }
            return page(batches, r.intParam("pageIndex", 1), r.intParam("pageSize", 10));
        });
        server.route("/common/delete-batch-message", r -> {
            store.list("batchMessages").remove(find(store, "batchMessages", doctorId(r), "bmgId", r.require("bmgId"), "群发消息不存在"));
            return null;
        });
        server.route("/common/create-batch-message", r -> {
            String doctorId = doctorId(r);
            JsonObject vo = json(r, "messageBatchVO");
            List<Map<String, Object>> recipients = new ArrayList<>();
            if (vo.has("usrInfoList") && vo.get("usrInfoList").isJsonArray()) {
                for (JsonElement e : vo.getAsJsonArray("usrInfoList")) {
                    recipients.add(patient(store, doctorId, text(e.getAsJsonObject(), "userId")));
                }
            }
            if (recipients.isEmpty()) {
                throw new ApiError(BackendServer.FAILED, "请选择患者");
            }
            List<String> images = new ArrayList<>();
            if (vo.has("bmgImages") && vo.get("bmgImages").isJsonArray()) {
                for (JsonElement e : vo.getAsJsonArray("bmgImages")) {
                    images.add(e.getAsString());
                }
            }
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("doctorId", doctorId);
            b.put("bmgId", store.nextId());
            b.put("drName", text(vo, "drName"));
            b.put("bmgCategory", PatientEndpoints.number(vo, "bmgCategory"));
            b.put("bmgFee", PatientEndpoints.number(vo, "bmgFee"));
            b.put("createDatetime", now());
            b.put("bmgContent", text(vo, "bmgContent"));
            b.put("bmgImages", images);
            b.put("usrInfoList", vo.get("usrInfoList"));
            b.put("bmgMessageStatus", PatientEndpoints.number(vo, "bmgMessageStatus"));
            store.list("batchMessages").add(b);
            for (Map<String, Object> p : recipients) {
                Map<String, Object> m = PatientEndpoints.addMessage(store, doctorId, (String) p.get("userId"), FROM_DOCTOR,
                        number(b, "bmgCategory"), (String) b.get("bmgContent"), new ArrayList<>(images));
                m.put("msgPrescriptionPrice", b.get("bmgFee"));
            }
            return null;
        });
    }

    private static Map<String, Object> prescriptionVO(Map<String, Object> mp) {
        return pick(mp, "msgId", "messagePrescriptionId", "imageUrl", "price", "userName", "content", "status", "createDate");
    }

    private static Map<String, Object> consult(Store store, String doctorId, String consultationId) throws ApiError {
        return find(store, "consults", doctorId, "consultationId", consultationId, "咨询订单不存在");
    }

    private static List<Map<String, Object>> freePatients(Store store, String doctorId) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> p : mine(store, "patients", doctorId)) {
            if (number(p, "freeConsultation") == 1) {
                result.add(p);
            }
        }
        return result;
    }

    private static List<Map<String, Object>> paidConsults(Store store, String doctorId) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> c : mine(store, "consults", doctorId)) {
            if (number(c, "consultationSource") == PAID) {
                result.add(c);
            }
        }
        return result;
    }

    private static Map<String, Object> category(Store store, String doctorId, String categoryId) throws ApiError {
        return find(store, "quickReplyCategories", doctorId, "categoryId", categoryId, "分类不存在");
    }

    private static Map<String, Object> reply(Store store, String doctorId, String messageId) throws ApiError {
        return find(store, "quickReplyMessages", doctorId, "messageId", messageId, "快捷回复不存在");
    }

    private static List<Map<String, Object>> replies(Store store, String doctorId, String categoryId) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> m : mine(store, "quickReplyMessages", doctorId)) {
            if (categoryId.equals(String.valueOf(m.get("categoryId")))) {
                result.add(m);
            }
        }
        return result;
    }
}
