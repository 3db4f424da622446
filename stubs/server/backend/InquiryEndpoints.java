// Part of the backend stand-in (see BackendServer): inquiry-form templates, the forms patients fill
// in, and case records (consilia) (shared/endpoints.md §8 and §9). A filled form comes in only
// through fillInquiry, which a test calls in the patient's place.
package backend;

import static backend.PrescriptionEndpoints.find;
import static backend.PrescriptionEndpoints.jsonParam;
import static backend.PrescriptionEndpoints.now;
import static backend.PrescriptionEndpoints.owned;
import static backend.PrescriptionEndpoints.page;
import static backend.PrescriptionEndpoints.text;

import backend.BackendServer.ApiError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class InquiryEndpoints {
    /** The chat message category of inquiry forms (MixedMessageVO.category). */
    private static final int INQUIRY_MESSAGE = 12;

    private InquiryEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        List<Map<String, Object>> templates = store.list("inquiryTemplates");
        List<Map<String, Object>> forms = store.list("inquiryForms");
        List<Map<String, Object>> records = store.list("medicalRecords");

        server.route("/common/get-interrogation-template-list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> template : owned(templates, r.account())) {
                Map<String, Object> item = PrescriptionEndpoints.visible(template);
                item.remove("interrogationTemplateQuestionVOS");
                list.add(item);
            }
            return list;
        });
        server.route("/common/get-interrogation-template-detail", r -> {
            Store.Account account = r.account();
            String iteId = r.param("iteId");
            if (iteId == null) {
                iteId = PrescriptionEndpoints.fromMessage(store, account, r.require("msgId"), "iteId");
            }
            Map<String, Object> template = find(owned(templates, account), "iteId", iteId);
            return template == null ? null : PrescriptionEndpoints.visible(template);
        });
        server.route("/common/create-interrogation-template", r -> {
            Store.Account account = r.account();
            Map<String, Object> template = jsonParam(r, "interrogationTemplateVO");
            requireName(template);
            template.put("iteId", String.valueOf(store.nextId()));
            template.putIfAbsent("iteType", 2);
            numberQuestions(store, template);
            template.put("ownerId", account.doctorId);
            templates.add(template);
            return template.get("iteId");
        });
        server.route("/common/update-interrogation-template", r -> {
            Store.Account account = r.account();
            Map<String, Object> template = jsonParam(r, "interrogationTemplateVO");
            Map<String, Object> stored = find(owned(templates, account), "iteId", text(template.get("iteId")));
            if (stored == null) {
                throw new ApiError(BackendServer.FAILED, "问诊单不存在");
            }
            requireName(template);
            template.remove("ownerId");
            numberQuestions(store, template);
            stored.putAll(template);
            return stored.get("iteName");
        });
        server.route("/common/delete-interrogation-template", r -> {
            Map<String, Object> template = jsonParam(r, "interrogationTemplateVO");
            templates.remove(find(owned(templates, r.account()), "iteId", text(template.get("iteId"))));
            return null;
        });
        server.route("/common/share-interrogation", r -> {
            Store.Account account = r.account();
            Map<String, Object> template = jsonParam(r, "json");
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("shareLink", PrescriptionEndpoints.webRoot(server) + "/web/share-interrogation?drId=" + account.doctorId
                    + "&iteId=" + text(template.get("iteId")) + "&minCost=" + text(template.get("minCost")));
            return share;
        });
        server.route("/common/get-interrogation-list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> form : owned(forms, r.account())) {
                Map<String, Object> item = PrescriptionEndpoints.visible(form);
                item.remove("interrogationGroupVOS");
                item.remove("iteName");
                item.remove("iteType");
                list.add(0, item);
            }
            return page(list, r, "pageIndex", 20);
        });
        server.route("/common/delete-interrogation", r -> {
            Store.Account account = r.account();
            Object ids = jsonParam(r, "minIds").get("minIds");
            for (Object id : ids instanceof List ? (List<?>) ids : List.of()) {
                forms.remove(find(owned(forms, account), "minId", text(id)));
            }
            return null;
        });
        server.route("/common/get-interrogation-detail", r -> {
            Store.Account account = r.account();
            Map<String, Object> form = find(owned(forms, account), "minId", r.param("minId"));
            if (form == null && r.param("msgId") != null) {
                form = find(owned(forms, account), "msgId", r.param("msgId"));
            }
            if (form == null) {
                throw new ApiError(BackendServer.FAILED, "问诊单不存在");
            }
            return PrescriptionEndpoints.visible(form);
        });

        server.route("/common/get-medical-record-list", r -> {
            Store.Account account = r.account();
            String arranged = r.param("arranged");
            String userId = r.param("userId");
            String key = r.param("searchKey");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> record : latestOfGroups(owned(records, account))) {
                boolean named = record.get("userName") != null && !text(record.get("userName")).isEmpty();
                if ("1".equals(arranged) && !named || "2".equals(arranged) && named
                        || userId != null && !userId.isEmpty() && !userId.equals(text(record.get("userId")))
                        || key != null && !key.isEmpty() && !matches(record, key)) {
                    continue;
                }
                rows.add(listItem(record));
            }
            String after = r.param("medicalRecordGroupId");
            if (after != null && !after.isEmpty()) {
                int at = rows.indexOf(find(rows, "medicalRecordGroupId", after));
                rows = at < 0 ? rows : rows.subList(at + 1, rows.size());
            }
            return page(rows, r, "page", rows.size());
        });
        server.route("/common/rebind-medical-record", r -> {
            Store.Account account = r.account();
            String userId = r.param("userId");
            String userName = userId == null || userId.isEmpty() ? null : PrescriptionEndpoints.patientName(server, account, userId);
            List<String> groups = Arrays.asList(r.require("medicalRecordGroupIds").split(","));
            for (Map<String, Object> record : owned(records, account)) {
                if (groups.contains(text(record.get("medicalRecordGroupId")))) {
                    record.put("userId", userId == null || userId.isEmpty() ? null : userId);
                    if (userName != null) {
                        record.put("userName", userName);
                    }
                }
            }
            return null;
        });
        server.route("/common/delete-medical-record", r -> {
            Store.Account account = r.account();
            String group = r.param("medicalRecordGroupId");
            String id = r.param("medicalRecordId");
            if ((group == null || group.isEmpty()) && (id == null || id.isEmpty())) {
                throw new ApiError(BackendServer.FAILED, "缺少参数medicalRecordGroupId");
            }
            for (Map<String, Object> record : owned(records, account)) {
                if (group != null && group.equals(text(record.get("medicalRecordGroupId")))
                        || id != null && id.equals(text(record.get("medicalRecordId")))) {
                    records.remove(record);
                }
            }
            return null;
        });
        server.route("/common/create-medical-record", r -> {
            Store.Account account = r.account();
            Map<String, Object> record = jsonParam(r, "ConsiliaVO");
            record.put("medicalRecordId", String.valueOf(store.nextId()));
            if (text(record.get("medicalRecordGroupId")) == null || text(record.get("medicalRecordGroupId")).isEmpty()) {
                record.put("medicalRecordGroupId", String.valueOf(store.nextId()));
            }
            record.put("ownerId", account.doctorId);
            record.put("createDate", now());
            records.add(record);
            return PrescriptionEndpoints.visible(record);
        });
        server.route("/common/update-medical-record", r -> {
            Store.Account account = r.account();
            Map<String, Object> record = jsonParam(r, "ConsiliaVO");
            Map<String, Object> stored = find(owned(records, account), "medicalRecordId", text(record.get("medicalRecordId")));
            if (stored == null) {
                throw new ApiError(BackendServer.FAILED, "病历不存在");
            }
            record.remove("ownerId");
            record.remove("createDate");
            record.remove("medicalRecordGroupId");
            stored.putAll(record);
            return PrescriptionEndpoints.visible(stored);
        });
        server.route("/common/get-medical-record-info", r -> {
            Store.Account account = r.account();
            String group = r.require("medicalRecordGroupId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> record : owned(records, account)) {
                if (group.equals(text(record.get("medicalRecordGroupId")))) {
                    list.add(PrescriptionEndpoints.visible(record));
                }
            }
            list.sort(Comparator.comparingLong(m -> -PrescriptionEndpoints.number(m.get("diagnosisDate"))));
            return list;
        });
    }

    /**
     * A patient (one of the doctor's, see PatientEndpoints) fills in one of the doctor's templates,
     * as the patient's own app would send it; the form also arrives in their chat as a message.
     * answers: itqId → the reply text of a fill-in question, or the comma-joined iqiIds chosen in a
     * choice question. Returns the stored form (minId, msgId, ...).
     */
    static Map<String, Object> fillInquiry(BackendServer server, int doctorId, String iteId, String userId, String name,
            int sex, int age, String symptom, Map<String, String> answers) throws ApiError {
        synchronized (server.store) {
            Map<String, Object> patient = PatientEndpoints.patient(server.store, String.valueOf(doctorId), userId);
            Map<String, Object> template = null;
            for (Map<String, Object> t : server.store.list("inquiryTemplates")) {
                if (iteId.equals(text(t.get("iteId"))) && Integer.valueOf(doctorId).equals(t.get("ownerId"))) {
                    template = t;
                }
            }
            if (template == null) {
                throw new IllegalArgumentException("no template " + iteId + " of doctor " + doctorId);
            }
            Map<String, Object> form = new LinkedHashMap<>();
            form.put("minId", server.store.nextId());
            form.put("minName", name);
            form.put("minAge", age);
            form.put("minAgeMonth", 0);
            form.put("minSex", sex);
            form.put("minSexString", sex == 1 ? "男" : sex == 2 ? "女" : "");
            form.put("minPhone", "");
            form.put("minCost", template.get("minCost") == null ? 0 : template.get("minCost"));
            form.put("minSymptom", symptom);
            form.put("minStatus", 1);
            form.put("msgId", text(PatientEndpoints.addMessage(server.store, String.valueOf(doctorId), userId,
                    PatientEndpoints.FROM_PATIENT, INQUIRY_MESSAGE, text(template.get("iteName")), null).get("msgId")));
            form.put("drId", String.valueOf(doctorId));
            form.put("usrId", userId);
            form.put("iteId", Integer.parseInt(iteId));
            form.put("iteName", template.get("iteName"));
            form.put("iteType", template.get("iteType"));
            form.put("usrAvatar", patient.get("avatarUrl"));
            form.put("minImageUrl", new ArrayList<String>());
            form.put("updateDatetime", now());
            List<Map<String, Object>> groups = new ArrayList<>();
            Object questions = template.get("interrogationTemplateQuestionVOS");
            for (Object q : questions instanceof List ? (List<?>) questions : List.of()) {
                Map<?, ?> question = (Map<?, ?>) q;
                String itqId = text(question.get("itqId"));
                String answer = answers.getOrDefault(itqId, "");
                int type = (int) PrescriptionEndpoints.number(question.get("itqType"));
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("itqGroupString", question.get("itqGroupString"));
                group.put("itqGroup", text(question.get("itqGroup")));
                group.put("itqSort", PrescriptionEndpoints.number(question.get("itqSort")));
                group.put("itqId", itqId);
                group.put("iriReplyContent", type == 1 ? answer : "");
                group.put("itqQuestionContent", question.get("itqQuestionContent"));
                group.put("iriChocieQuestion", type);
                List<Map<String, Object>> items = new ArrayList<>();
                Object choices = question.get("interrogationQuestionItem");
                List<String> chosen = Arrays.asList(answer.split(","));
                for (Object c : choices instanceof List ? (List<?>) choices : List.of()) {
                    Map<?, ?> choice = (Map<?, ?>) c;
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("iriReplyContent", type != 1 && chosen.contains(text(choice.get("iqiId"))) ? "1" : "0");
                    item.put("iqiSort", choice.get("iqiSort"));
                    item.put("iqiId", text(choice.get("iqiId")));
                    item.put("iqiItemContent", choice.get("iqiItemContent"));
                    item.put("itqId", itqId);
                    item.put("iqiStatus", choice.get("iqiStatus"));
                    item.put("iqiShowContent", choice.get("iqiItemContent"));
                    items.add(item);
                }
                group.put("interrogationQuestionItemVO", items);
                groups.add(group);
            }
            form.put("interrogationGroupVOS", groups);
            form.put("ownerId", doctorId);
            server.store.list("inquiryForms").add(form);
            return form;
        }
    }

    private static void requireName(Map<String, Object> template) throws ApiError {
        if (text(template.get("iteName")) == null || text(template.get("iteName")).trim().isEmpty()) {
            throw new ApiError(BackendServer.FAILED, "请输入问诊单标题");
        }
    }

    /** Gives each new question and choice of a saved template its id. */
    @SuppressWarnings("unchecked")
    private static void numberQuestions(Store store, Map<String, Object> template) {
        Object questions = template.get("interrogationTemplateQuestionVOS");
        for (Object q : questions instanceof List ? (List<?>) questions : List.of()) {
            Map<String, Object> question = (Map<String, Object>) q;
            if (text(question.get("itqId")) == null || text(question.get("itqId")).isEmpty()) {
                question.put("itqId", String.valueOf(store.nextId()));
            }
            question.put("iteId", template.get("iteId"));
            Object choices = question.get("interrogationQuestionItem");
            for (Object c : choices instanceof List ? (List<?>) choices : List.of()) {
                Map<String, Object> choice = (Map<String, Object>) c;
                if (text(choice.get("iqiId")) == null || text(choice.get("iqiId")).isEmpty()) {
                    choice.put("iqiId", String.valueOf(store.nextId()));
                }
                choice.put("itqId", question.get("itqId"));
            }
        }
    }

    /** The latest record (by diagnosis date) of each record group, latest first. */
    private static List<Map<String, Object>> latestOfGroups(List<Map<String, Object>> records) {
        Map<String, Map<String, Object>> latest = new LinkedHashMap<>();
        for (Map<String, Object> record : records) {
            String group = text(record.get("medicalRecordGroupId"));
            Map<String, Object> seen = latest.get(group);
            if (seen == null || PrescriptionEndpoints.number(record.get("diagnosisDate"))
                    >= PrescriptionEndpoints.number(seen.get("diagnosisDate"))) {
                latest.put(group, record);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>(latest.values());
        list.sort(Comparator.comparingLong(m -> -PrescriptionEndpoints.number(m.get("diagnosisDate"))));
        return list;
    }

    private static boolean matches(Map<String, Object> record, String key) {
        for (String field : new String[] {"userName", "diagnosis", "illness", "note"}) {
            String value = text(record.get(field));
            if (value != null && value.contains(key)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> listItem(Map<String, Object> record) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (String key : new String[] {"medicalRecordId", "medicalRecordGroupId", "userId", "userName", "diagnosis",
                "createDate", "diagnosisDate"}) {
            item.put(key, record.get(key));
        }
        String cover = null;
        Object images = record.get("images");
        for (Object image : images instanceof List ? (List<?>) images : List.of()) {
            if (cover == null) {
                cover = PrescriptionEndpoints.fileUrl(text(((Map<?, ?>) image).get("imageName")));
            }
        }
        item.put("coverImageUrl", cover);
        item.put("hospitalId", 0);
        return item;
    }
}
