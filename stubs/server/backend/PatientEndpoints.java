// Part of the backend stand-in (see BackendServer): the doctor's patients, their message threads,
// remarks, blocking, complaints, follow requests and patient groups (shared/endpoints.md §6).
// Patients come only from tests (addPatient, addFansRequest); the doctor's own actions are kept.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Request;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PatientEndpoints {
    /** A patient the doctor has added; a follow request not yet accepted. */
    static final int ADDED = 1;
    static final int PENDING = 2;
    /** MixedMessageVO.msgType of a patient's and of the doctor's message. */
    static final int FROM_PATIENT = 1;
    static final int FROM_DOCTOR = 2;

    private PatientEndpoints() {
    }

    /** Test hook: a patient who follows the doctor and is already added. The map is the live record. */
    public static Map<String, Object> addPatient(BackendServer server, String doctorId, String name) {
        synchronized (server.store) {
            return newPatient(server.store, doctorId, name, ADDED, null);
        }
    }

    /** Test hook: a patient who asks to be added (a fans request), with the note they sent. */
    public static Map<String, Object> addFansRequest(BackendServer server, String doctorId, String name, String content) {
        synchronized (server.store) {
            return newPatient(server.store, doctorId, name, PENDING, content);
        }
    }

    private static Map<String, Object> newPatient(Store store, String doctorId, String name, int status, String content) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("doctorId", doctorId);
        p.put("userId", String.valueOf(store.nextId()));
        p.put("durId", String.valueOf(store.nextId()));
        p.put("userName", name);
        p.put("avatarUrl", "");
        p.put("phone", "");
        p.put("age", null);
        p.put("ageMonth", null);
        p.put("sex", null);
        p.put("city", "");
        p.put("remark", "");
        p.put("content", content);
        p.put("userStatus", status);
        p.put("patient", 1);
        p.put("durShield", 2);
        p.put("freeConsultation", 2);
        // 0 and 1: came through the app itself, not through a public account
        p.put("userAppIdSourceType", 1);
        p.put("createDate", now());
        p.put("requestSeen", false);
        store.list("patients").add(p);
        return p;
    }

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("/common/get-theme-list-one", r -> {
            String doctorId = doctorId(r);
            List<Map<String, Object>> themes = new ArrayList<>();
            for (Map<String, Object> p : mine(store, "patients", doctorId)) {
                List<Map<String, Object>> messages = messages(store, doctorId, (String) p.get("userId"));
                if (!messages.isEmpty()) {
                    themes.add(theme(store, p, messages));
                }
            }
            Map<String, Object> requests = newPatientsTheme(store, doctorId);
            if (requests != null) {
                themes.add(requests);
            }
            themes.sort(Comparator.comparing(t -> -((Number) t.get("lastTime")).longValue()));
            return page(themes, r.intParam("page", 1), r.intParam("pageSize", 20));
        });
        server.route("/common/get-message-unread-count", r -> {
            String doctorId = doctorId(r);
            long count = mine(store, "messages", doctorId).stream().filter(PatientEndpoints::isUnread).count();
            Map<String, Object> requests = newPatientsTheme(store, doctorId);
            return count + (requests == null ? 0 : ((Number) requests.get("unreadNum")).longValue());
        });
        server.route("/common/mark-theme/v1", r -> {
            String doctorId = doctorId(r);
            int count = 0;
            if (r.param("userId") == null) {
                for (Map<String, Object> p : mine(store, "patients", doctorId)) {
                    if (!Boolean.TRUE.equals(p.get("requestSeen"))) {
                        p.put("requestSeen", true);
                        count++;
                    }
                }
                return count;
            }
            for (Map<String, Object> m : messages(store, doctorId, r.param("userId"))) {
                if (isUnread(m)) {
                    m.put("read", true);
                    count++;
                }
            }
            return count;
        });
        server.route("/common/delete-all-message", r -> {
            String doctorId = doctorId(r);
            List<String> userIds = Arrays.asList(r.require("userId").split(","));
            store.list("messages").removeIf(m -> doctorId.equals(m.get("doctorId")) && userIds.contains(m.get("userId")));
            return null;
        });
        server.route("/common/get-user-info/v1", r -> {
            String doctorId = doctorId(r);
            Map<String, Object> p = patient(store, doctorId, r.require("userId"));
            Map<String, Object> info = pick(p, "userId", "userName", "phone", "age", "ageMonth", "sex", "city", "content",
                    "avatarUrl", "remark", "durShield", "userStatus", "patient");
            info.put("durFreeConsultation", p.get("freeConsultation"));
            info.putAll(FollowupEndpoints.consultOrder(store, doctorId, (String) p.get("userId")));
            return info;
        });
        server.route("/common/search-user-list/v1", r -> {
            String doctorId = doctorId(r);
            String key = r.require("key");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> p : mine(store, "patients", doctorId)) {
                if (String.valueOf(p.get("userName")).contains(key) || String.valueOf(p.get("remark")).contains(key)) {
                    found.add(user(p));
                }
            }
            return page(found, r.intParam("page", 1), r.intParam("pageSize", 10));
        });
        server.route("/common/get-user-list/v1", r -> {
            String doctorId = doctorId(r);
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> p : mine(store, "patients", doctorId)) {
                if (((Number) p.get("userStatus")).intValue() == ADDED) {
                    Map<String, Object> u = user(p);
                    u.put("durId", p.get("durId"));
                    users.add(u);
                }
            }
            return users;
        });
        server.route("/common/get-user-patient-list", r -> {
            String doctorId = doctorId(r);
            List<Map<String, Object>> requests = new ArrayList<>();
            for (Map<String, Object> p : mine(store, "patients", doctorId)) {
                Map<String, Object> vo = pick(p, "userId", "userName", "avatarUrl", "content", "createDate");
                vo.put("userRemark", p.get("remark"));
                vo.put("status", p.get("userStatus"));
                vo.put("isAgree", ((Number) p.get("userStatus")).intValue() == ADDED);
                requests.add(0, vo);
            }
            return requests;
        });
        server.route("/common/agree-user-add", r -> {
            patient(store, doctorId(r), r.require("userId")).put("userStatus", ADDED);
            return null;
        });
        server.route("/common/delete-user", r -> {
            String doctorId = doctorId(r);
            Map<String, Object> p = patient(store, doctorId, r.require("userId"));
            store.list("patients").remove(p);
            store.list("messages").removeIf(m -> doctorId.equals(m.get("doctorId")) && p.get("userId").equals(m.get("userId")));
            for (Map<String, Object> g : mine(store, "patientGroups", doctorId)) {
                members(g).remove(p.get("durId"));
            }
            return null;
        });
        server.route("/common/save-user-remark", r -> {
            patient(store, doctorId(r), r.require("userId")).put("remark", r.param("remark") == null ? "" : r.param("remark"));
            return null;
        });
        server.route("/common/shield-user", r -> {
            String doctorId = doctorId(r);
            JsonObject json = json(r, "jsonObject");
            patient(store, doctorId, text(json, "userId")).put("durShield", number(json, "shield"));
            return null;
        });
        server.route("/common/submit-complain", r -> {
            String doctorId = doctorId(r);
            JsonObject json = json(r, "jsonObject");
            Map<String, Object> complaint = new LinkedHashMap<>();
            complaint.put("doctorId", doctorId);
            complaint.put("userId", patient(store, doctorId, text(json, "userId")).get("userId"));
            complaint.put("cmpContent", text(json, "cmpContent"));
            complaint.put("createDate", now());
            store.list("complaints").add(complaint);
            return null;
        });
        server.route("/common/get-user-prescription-list/v1", r -> {
            String doctorId = doctorId(r);
            String userId = (String) patient(store, doctorId, r.require("userId")).get("userId");
            List<Map<String, Object>> months = new ArrayList<>();
            Map<String, List<Map<String, Object>>> byMonth = new LinkedHashMap<>();
            List<Map<String, Object>> prescriptions = PrescriptionEndpoints.userPrescriptions(store, doctorId, userId);
            for (Map<String, Object> p : mine(store, "userPrescriptions", doctorId)) {
                if (userId.equals(p.get("userId"))) {
                    prescriptions.add(p);
                }
            }
            prescriptions.sort(Comparator.comparing(p -> -((Number) p.get("createDate")).longValue()));
            for (Map<String, Object> p : prescriptions) {
                String month = new SimpleDateFormat("yyyy年M月").format(new Date(((Number) p.get("createDate")).longValue() * 1000));
                byMonth.computeIfAbsent(month, k -> new ArrayList<>()).add(pick(p, "createDate", "prescriptionId",
                        "prescriptionCategory", "prescriptionType", "prescriptionImageName", "prescriptionUrl"));
            }
            for (Map.Entry<String, List<Map<String, Object>>> e : byMonth.entrySet()) {
                Map<String, Object> month = new LinkedHashMap<>();
                month.put("month", e.getKey());
                month.put("prescriptionList", e.getValue());
                months.add(month);
            }
            return months;
        });
        server.route("/common/list-doctor-group", r -> {
            String doctorId = doctorId(r);
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> g : mine(store, "patientGroups", doctorId)) {
                Map<String, Object> item = pick(g, "dgpId", "dgpName");
                List<Map<String, Object>> users = new ArrayList<>();
                for (Map<String, Object> p : groupPatients(store, doctorId, g)) {
                    Map<String, Object> u = new LinkedHashMap<>();
                    u.put("usrId", p.get("userId"));
                    u.put("usrName", p.get("userName"));
                    u.put("durRemark", p.get("remark"));
                    users.add(u);
                }
                item.put("userInfos", users);
                groups.add(item);
            }
            return groups;
        });
        server.route("/common/get-doctor-group-detail", r -> {
            String doctorId = doctorId(r);
            Map<String, Object> g = group(store, doctorId, r.require("dgpId"));
            Map<String, Object> detail = pick(g, "dgpId", "dgpName");
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map<String, Object> p : groupPatients(store, doctorId, g)) {
                Map<String, Object> u = user(p);
                u.put("durId", p.get("durId"));
                users.add(u);
            }
            detail.put("userDetails", users);
            return detail;
        });
        server.route("/common/create-or-update-doctor-group", r -> {
            String doctorId = doctorId(r);
            JsonObject vo = json(r, "updateGroupVO");
            String name = text(vo, "dgpName");
            if (name == null || name.isEmpty()) {
                throw new ApiError(BackendServer.FAILED, "请输入分组名称");
            }
            Map<String, Object> g;
            if (number(vo, "dgpId") > 0) {
                g = group(store, doctorId, String.valueOf(number(vo, "dgpId")));
            } else {
                g = new LinkedHashMap<>();
                g.put("doctorId", doctorId);
                g.put("dgpId", store.nextId());
                g.put("durIds", new ArrayList<String>());
                store.list("patientGroups").add(g);
            }
            g.put("dgpName", name);
            if (vo.has("durIdList") && vo.get("durIdList").isJsonArray()) {
                for (JsonElement e : vo.getAsJsonArray("durIdList")) {
                    if (!members(g).contains(e.getAsString())) {
                        members(g).add(e.getAsString());
                    }
                }
            }
            return null;
        });
        server.route("/common/delete-doctor-group-doctor-user", r -> {
            members(group(store, doctorId(r), r.require("dgpId"))).remove(r.require("durId"));
            return null;
        });
        server.route("/common/delete-doctor-group", r -> {
            store.list("patientGroups").remove(group(store, doctorId(r), r.require("dgpId")));
            return null;
        });
    }

    // ---- shared with FollowupEndpoints ----

    static String doctorId(Request r) throws ApiError {
        return String.valueOf(r.account().doctorId);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The entries of a named list that belong to the doctor. */
    static List<Map<String, Object>> mine(Store store, String list, String doctorId) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> item : store.list(list)) {
            if (doctorId.equals(item.get("doctorId"))) {
                result.add(item);
            }
        }
        return result;
    }

    /** The doctor's entry of a list whose key has the given value (compared as text); an error if none. */
    static Map<String, Object> find(Store store, String list, String doctorId, String key, String value, String missing)
            throws ApiError {
        for (Map<String, Object> item : mine(store, list, doctorId)) {
            if (String.valueOf(item.get(key)).equals(value)) {
                return item;
            }
        }
        throw new ApiError(BackendServer.FAILED, missing);
    }

    static Map<String, Object> patient(Store store, String doctorId, String userId) throws ApiError {
        return find(store, "patients", doctorId, "userId", userId, "该患者不存在");
    }

    /** One page (1-based) of a list. */
    static <T> List<T> page(List<T> items, int page, int pageSize) {
        int from = Math.max(0, (page - 1) * pageSize);
        return from >= items.size() ? new ArrayList<>() : new ArrayList<>(items.subList(from, Math.min(items.size(), from + pageSize)));
    }

    static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (String key : keys) {
            result.put(key, from.get(key));
        }
        return result;
    }

    /** A parameter that holds the JSON text of an object. */
    static JsonObject json(Request r, String name) throws ApiError {
        try {
            return JsonParser.parseString(r.require(name)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(BackendServer.FAILED, "参数错误" + name);
        }
    }

    static String text(JsonObject json, String key) {
        return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsString() : null;
    }

    static int number(JsonObject json, String key) {
        try {
            return json.has(key) && !json.get(key).isJsonNull() ? json.get(key).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The conversation with one patient, oldest first. */
    static List<Map<String, Object>> messages(Store store, String doctorId, String userId) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> m : mine(store, "messages", doctorId)) {
            if (userId.equals(m.get("userId"))) {
                result.add(m);
            }
        }
        return result;
    }

    /** Adds a message to the conversation of the doctor and the patient. */
    public static Map<String, Object> addMessage(Store store, String doctorId, String userId, int msgType, int category,
                                          String content, List<String> images) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("doctorId", doctorId);
        m.put("userId", userId);
        m.put("msgId", store.nextId());
        m.put("category", category);
        m.put("msgType", msgType);
        m.put("msgContent", content);
        m.put("msgImages", images == null ? new ArrayList<String>() : images);
        m.put("createDatetime", now());
        m.put("msgPrescriptionPrice", null);
        m.put("prescriptionStatus", null);
        m.put("read", msgType != FROM_PATIENT);
        store.list("messages").add(m);
        return m;
    }

    private static boolean isUnread(Map<String, Object> m) {
        return !Boolean.TRUE.equals(m.get("read"));
    }

    private static Map<String, Object> theme(Store store, Map<String, Object> p, List<Map<String, Object>> messages) {
        String doctorId = (String) p.get("doctorId");
        Map<String, Object> last = messages.get(messages.size() - 1);
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("drId", doctorId);
        t.put("usrId", p.get("userId"));
        t.put("usrName", p.get("userName"));
        t.put("usrAvatar", p.get("avatarUrl"));
        t.put("usrAge", p.get("age"));
        t.put("usrSex", p.get("sex"));
        t.put("durRemark", p.get("remark"));
        t.put("createDatetime", last.get("createDatetime"));
        t.put("lastTime", last.get("createDatetime"));
        t.put("mteContent", last.get("msgContent"));
        t.put("msgId", last.get("msgId"));
        t.put("msgCategory", last.get("category"));
        t.put("msgType", last.get("msgType"));
        t.put("unreadNum", messages.stream().filter(PatientEndpoints::isUnread).count());
        t.put("durShield", p.get("durShield"));
        t.put("userStatus", p.get("userStatus"));
        t.put("patient", p.get("patient"));
        t.put("freeConsultation", p.get("freeConsultation"));
        Map<String, Object> order = FollowupEndpoints.consultOrder(store, doctorId, (String) p.get("userId"));
        t.put("consultationOpen", order.get("consultationOpen"));
        t.put("consultationVo", "".equals(order.get("consultationId")) ? null : pick(order, "consultationId", "consultationStatus"));
        return t;
    }

    /** The thread row of follow requests not yet seen (category 30, no user), or null when there are none. */
    private static Map<String, Object> newPatientsTheme(Store store, String doctorId) {
        Map<String, Object> last = null;
        int unseen = 0;
        for (Map<String, Object> p : mine(store, "patients", doctorId)) {
            if (((Number) p.get("userStatus")).intValue() == PENDING && !Boolean.TRUE.equals(p.get("requestSeen"))) {
                unseen++;
                last = p;
            }
        }
        if (last == null) {
            return null;
        }
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("drId", doctorId);
        t.put("usrId", null);
        t.put("usrName", last.get("userName"));
        t.put("mteContent", last.get("content"));
        t.put("createDatetime", last.get("createDate"));
        t.put("lastTime", last.get("createDate"));
        t.put("msgId", 0);
        t.put("msgCategory", 30);
        t.put("unreadNum", unseen);
        t.put("durShield", 2);
        t.put("userStatus", ADDED);
        t.put("patient", 1);
        return t;
    }

    /** A patient as UserResultVOV1 / UserResultDBVOV1. */
    static Map<String, Object> user(Map<String, Object> p) {
        Map<String, Object> u = pick(p, "userId", "userName", "avatarUrl", "userStatus", "patient", "durShield", "userAppIdSourceType");
        u.put("userRemark", p.get("remark"));
        u.put("drId", p.get("doctorId"));
        return u;
    }

    @SuppressWarnings("unchecked")
    private static List<String> members(Map<String, Object> group) {
        return (List<String>) group.get("durIds");
    }

    private static Map<String, Object> group(Store store, String doctorId, String dgpId) throws ApiError {
        return find(store, "patientGroups", doctorId, "dgpId", dgpId, "该分组不存在");
    }

    private static List<Map<String, Object>> groupPatients(Store store, String doctorId, Map<String, Object> group) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> p : mine(store, "patients", doctorId)) {
            if (members(group).contains(p.get("durId"))) {
                result.add(p);
            }
        }
        return result;
    }
}
