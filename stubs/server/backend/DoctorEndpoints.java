// Part of the backend stand-in (see BackendServer): the doctor's profile edits, certification,
// specialties, honour banners, announcements, welfare activities and favourites (shared/endpoints.md
// §3; get-doctor-info itself is in AuthEndpoints), patient-education posts (§14) and invitations
// (§16). The specialty catalogue starts from diseaseTags.tsv (Store.list). What only patients or the
// platform create (banners, activities, patients' comments, library articles, invited doctors)
// comes in through the static methods that tests call.
package backend;

import static backend.PrescriptionEndpoints.fileUrl;
import static backend.PrescriptionEndpoints.find;
import static backend.PrescriptionEndpoints.jsonParam;
import static backend.PrescriptionEndpoints.list;
import static backend.PrescriptionEndpoints.now;
import static backend.PrescriptionEndpoints.number;
import static backend.PrescriptionEndpoints.owned;
import static backend.PrescriptionEndpoints.page;
import static backend.PrescriptionEndpoints.parse;
import static backend.PrescriptionEndpoints.reversed;
import static backend.PrescriptionEndpoints.text;
import static backend.PrescriptionEndpoints.visible;

import backend.BackendServer.ApiError;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class DoctorEndpoints {
    /** The most specialty tags a doctor may choose. */
    static final int MAX_DISEASES = 10;
    private static final String[] PROFILE_TEXT = {"birthday", "education", "achievement", "userAddMessage"};
    private static final String[] PROFILE_NUMBER = {"doctorIdentity", "patientAddAgree"};
    /** The app sends a title as its number (DoctorEditActivity's TITLE_* codes); the profile shows its name. */
    private static final Map<String, String> TITLES = Map.of("1", "执业医师", "2", "主治医师", "3", "副主任医师", "4", "主任医师",
            "5", "教授", "6", "副教授");

    private DoctorEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        List<Map<String, Object>> diseaseTags = store.list("diseaseTags");
        List<Map<String, Object>> chosenTags = store.list("doctorDiseaseTags");
        List<Map<String, Object>> banners = store.list("honorBanners");
        List<Map<String, Object>> notices = store.list("doctorNotices");
        List<Map<String, Object>> activities = store.list("welfareActivities");
        List<Map<String, Object>> favorites = store.list("webFavorites");
        List<Map<String, Object>> dynamics = store.list("dynamics");
        List<Map<String, Object>> comments = store.list("dynamicComments");
        List<Map<String, Object>> educations = store.list("patientEducations");
        List<Map<String, Object>> recommended = store.list("recommendedDoctors");
        List<Map<String, Object>> inviteMembers = store.list("inviteMembers");

        // §3 profile
        server.route("/common/doctor-update/v1", r -> {
            Store.Account account = r.account();
            if (r.param("name") != null) {
                account.name = r.require("name");
            }
            if (r.param("title") != null) {
                account.title = TITLES.getOrDefault(r.param("title"), r.param("title"));
            }
            if (r.param("sex") != null) {
                account.sex = r.intParam("sex", account.sex);
            }
            if (r.param("file") != null) {
                account.avatarUrl = fileUrl(r.require("file"));
            }
            for (String key : PROFILE_TEXT) {
                if (r.param(key) != null) {
                    account.profile.put(key, r.param(key));
                }
            }
            for (String key : PROFILE_NUMBER) {
                if (r.param(key) != null) {
                    account.profile.put(key, r.intParam(key, 0));
                }
            }
            return AuthEndpoints.doctorInfo(account);
        });
        server.route("/common/doctor-approve", r -> {
            Store.Account account = r.account();
            String[] files = r.require("files").split(",");
            if (files.length != 2 || files[0].isEmpty() || files[1].isEmpty()) {
                throw new ApiError(BackendServer.FAILED, "请上传两张证件照片");
            }
            account.profile.put("imageOne", fileUrl(files[0]));
            account.profile.put("imageTwo", fileUrl(files[1]));
            account.status = 2;
            return map("status", account.status);
        });
        server.route("/common/get-doctor-disease/v1", r -> {
            Store.Account account = r.account();
            List<Map<String, Object>> mine = owned(chosenTags, account);
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Map<String, Object> tag : diseaseTags) {
                Map<String, Object> chosen = find(mine, "diseaseId", text(tag.get("diseaseId")));
                group(groups, tag).add(map("diseaseId", tag.get("diseaseId"), "diseaseName", tag.get("diseaseName"),
                        "groupId", tag.get("groupId"), "type", 1, "status", chosen == null ? 2 : 1,
                        "sortIndex", chosen == null ? 0 : chosen.get("sortIndex")));
            }
            for (Map<String, Object> chosen : mine) {
                if (Integer.valueOf(2).equals(chosen.get("type")) && groups.containsKey(text(chosen.get("groupId")))) {
                    group(groups, chosen).add(map("diseaseId", chosen.get("diseaseId"), "diseaseName", chosen.get("diseaseName"),
                            "groupId", chosen.get("groupId"), "type", 2, "status", 1, "sortIndex", chosen.get("sortIndex")));
                }
            }
            for (Map<String, Object> group : groups.values()) {
                group.put("choosedCount", list(group.get("diseaseList")).stream()
                        .filter(d -> Integer.valueOf(1).equals(((Map<?, ?>) d).get("status"))).count());
            }
            return map("dataList", new ArrayList<>(groups.values()), "diseaseAllCount", MAX_DISEASES,
                    "diseaseChoosedCount", mine.size());
        });
        server.route("/common/doctor-disease/v1", r -> {
            Store.Account account = r.account();
            List<Map<String, Object>> old = owned(chosenTags, account);
            List<Map<String, Object>> chosen = new ArrayList<>();
            for (Object g : list(parse(r.require("doctorDiseaseRequestVOV1")))) {
                Map<?, ?> group = (Map<?, ?>) g;
                for (Object t : list(group.get("diseaseTagList"))) {
                    Map<?, ?> tag = (Map<?, ?>) t;
                    String tagId = text(tag.get("tagId"));
                    Map<String, Object> fixed = find(diseaseTags, "diseaseId", tagId);
                    Map<String, Object> custom = find(old, "diseaseId", tagId);
                    Map<String, Object> entry = map("ownerId", account.doctorId, "groupId", text(group.get("groupId")),
                            "sortIndex", (int) number(tag.get("sortIndex")));
                    if (fixed != null) {
                        entry.put("diseaseId", tagId);
                        entry.put("diseaseName", fixed.get("diseaseName"));
                        entry.put("type", 1);
                    } else if (custom != null || text(tag.get("tagName")) != null && !text(tag.get("tagName")).isBlank()) {
                        entry.put("diseaseId", custom != null ? tagId : String.valueOf(store.nextId()));
                        entry.put("diseaseName", custom != null ? custom.get("diseaseName") : text(tag.get("tagName")).trim());
                        entry.put("type", 2);
                    } else {
                        throw new ApiError(BackendServer.FAILED, "标签不存在");
                    }
                    chosen.add(entry);
                }
            }
            if (chosen.size() > MAX_DISEASES) {
                throw new ApiError(BackendServer.FAILED, "最多选择" + MAX_DISEASES + "个擅长");
            }
            chosenTags.removeAll(old);
            chosen.sort(Comparator.comparingLong(e -> number(e.get("sortIndex"))));
            chosenTags.addAll(chosen);
            List<Object> names = new ArrayList<>();
            chosen.forEach(e -> names.add(e.get("diseaseName")));
            account.profile.put("diseaseNameList", names);
            account.profile.put("diseaseChoosedCount", chosen.size());
            account.profile.put("diseaseAllCount", MAX_DISEASES);
            return null;
        });
        server.route("/common/get-banner-list", r -> {
            List<Map<String, Object>> mine = reversed(owned(banners, r.account()));
            Map<String, Map<String, Object>> diseases = new LinkedHashMap<>();
            List<Map<String, Object>> shown = new ArrayList<>();
            String diseaseId = r.param("diseaseId");
            for (Map<String, Object> banner : mine) {
                String disease = text(banner.get("disease"));
                Map<String, Object> d = diseases.computeIfAbsent(disease, k -> map("bannerId", k, "name", k, "count", 0));
                d.put("count", (int) d.get("count") + 1);
                if (diseaseId == null || diseaseId.isEmpty() || diseaseId.equals(disease)) {
                    shown.add(visible(banner));
                }
            }
            return map("bannerVoList", page(shown, r, "page", 20), "diseaseVoList", new ArrayList<>(diseases.values()),
                    "totalCount", shown.size());
        });

        // §3 announcements
        server.route("/common/get-doctor-notice-list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> notice : reversed(owned(notices, r.account()))) {
                list.add(noticeView(notice, list.isEmpty()));
            }
            return list;
        });
        server.route("/common/create-doctor-notice", r -> {
            Store.Account account = r.account();
            String content = r.require("content");
            long start = day(r.require("startDate"));
            long end = day(r.require("endDate"));
            if (end < start) {
                throw new ApiError(BackendServer.FAILED, "结束日期不能早于开始日期");
            }
            Map<String, Object> notice = map("noticeId", String.valueOf(store.nextId()), "ownerId", account.doctorId,
                    "content", content, "startDate", start, "endDate", end, "_appIds", r.param("appIds"));
            notices.add(notice);
            return noticeView(notice, true);
        });
        server.route("/common/delete-doctor-notice", r -> {
            notices.remove(find(owned(notices, r.account()), "noticeId", r.require("doctorNoticeId")));
            return null;
        });
        server.route("/common/get-activity-list", r -> {
            r.account();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> activity : activities) {
                String showType = r.param("showType");
                if (showType == null || showType.isEmpty() || showType.equals(activity.get("_showType"))) {
                    list.add(visible(activity));
                }
            }
            return list;
        });

        // §3 favourites
        server.route("/common/get-doctor-web-favorites-list", r ->
                page(visibleAll(reversed(owned(favorites, r.account()))), r, "pageIndex", 20));
        server.route("/common/save-doctor-web-favorites", r -> {
            Store.Account account = r.account();
            Map<String, Object> vo = jsonParam(r, "favoritesRequestVO");
            String content = text(vo.get("webFavoritesContent"));
            if (content == null || content.isEmpty()) {
                throw new ApiError(BackendServer.FAILED, "缺少参数webFavoritesContent");
            }
            Map<String, Object> stored = find(owned(favorites, account), "webFavoritesContent", content);
            if (stored != null) {
                favorites.remove(stored);
                return "2";
            }
            favorites.add(map("ownerId", account.doctorId, "webFavoritesContent", content,
                    "webFavoritesType", (int) number(vo.get("webFavoritesType")), "webFavoritesTitle", vo.get("webFavoritesTitle"),
                    "createDate", now(), "playOrReadCount", 0));
            return "1";
        });
        server.route("/common/get-doctor-web-favorites-status", r -> {
            r.account();
            return find(store.list("removedWebContents"), "contentId", r.require("contentId")) != null ? "1" : "0";
        });

        // §14 patient-education posts
        server.route("/common/save-doctor-dynamics", r -> {
            Store.Account account = r.account();
            Map<String, Object> vo = jsonParam(r, "dynamicsRequestVO");
            int type = (int) number(vo.get("type"));
            String content = text(vo.get("content"));
            List<Object> images = new ArrayList<>();
            for (Object image : list(vo.get("images"))) {
                images.add(fileUrl(text(image)));
            }
            boolean empty = content == null || content.isBlank();
            if (type == 2 ? empty : type != 1 || empty && images.isEmpty()) {
                throw new ApiError(BackendServer.FAILED, type == 2 ? "请输入链接" : "请输入内容");
            }
            Map<String, Object> post = map("dynamicsId", String.valueOf(store.nextId()), "ownerId", account.doctorId,
                    "title", vo.get("title"), "content", content, "type", type, "images", images, "remark", vo.get("remark"),
                    "createDate", now(), "agreeCount", 0, "viewCount", 0, "_notice", vo.get("notice"), "_appIds", vo.get("appIds"));
            dynamics.add(post);
            return dynamicsView(post, comments);
        });
        server.route("/common/get-doctor-dynamics-list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> post : page(reversed(owned(dynamics, r.account())), r, "page", 20)) {
                list.add(dynamicsView(post, comments));
            }
            return list;
        });
        server.route("/common/get-doctor-dynamics-info", r ->
                dynamicsView(post(dynamics, r.account(), r.require("dynamicsId")), comments));
        server.route("/common/delete-doctor-dynamics", r -> {
            Map<String, Object> post = post(dynamics, r.account(), r.require("dynamicsId"));
            dynamics.remove(post);
            comments.removeIf(c -> post.get("dynamicsId").equals(c.get("refId")));
            return null;
        });
        server.route("/common/get-doctor-dynamics-comment-list", r -> {
            Store.Account account = r.account();
            String dynamicsId = r.param("dynamicsId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> comment : reversed(owned(comments, account))) {
                if (dynamicsId != null && !dynamicsId.isEmpty()) {
                    if (dynamicsId.equals(comment.get("refId"))) {
                        list.add(visible(comment));
                    }
                } else if (Integer.valueOf(1).equals(comment.get("type"))) {
                    Map<String, Object> item = visible(comment);
                    item.put("doctorDynamics", visible(find(dynamics, "dynamicsId", text(comment.get("refId")))));
                    list.add(item);
                }
            }
            return page(list, r, "pageIndex", 20);
        });
        server.route("/common/save-doctor-dynamics-comment", r -> {
            Store.Account account = r.account();
            Map<String, Object> vo = jsonParam(r, "commentRequestVO");
            Map<String, Object> post = post(dynamics, account, text(vo.get("dynamicsId")));
            String content = text(vo.get("content"));
            if (content == null || content.isBlank()) {
                throw new ApiError(BackendServer.FAILED, "请输入评论内容");
            }
            Map<String, Object> target = find(owned(comments, account), "commentId", text(vo.get("commentId")));
            Map<String, Object> comment = comment(store, post, account.name, account.avatarUrl, 2, content);
            if (target != null) {
                comment.put("replyInfo", map("replyName", target.get("name"), "replyType", target.get("type")));
            }
            comments.add(comment);
            return visible(comment);
        });
        server.route("/common/get-patient-education-list", r -> {
            r.account();
            return page(visibleAll(educations), r, "pageIndex", 20);
        });

        // §16 invitations
        server.route("/common/get-all-doctors-count-recommended", r -> String.valueOf(owned(recommended, r.account()).size()));
        server.route("/common/get-all-doctors-recommended", r -> visibleAll(reversed(owned(recommended, r.account()))));
        server.route("/common/onlineDiagnose/check-open", r -> {
            Store.Account account = r.account();
            List<Map<String, Object>> members = visibleAll(owned(inviteMembers, account));
            return map("successInviteNumber", members.stream().filter(m -> Integer.valueOf(1).equals(m.get("thMemBindApp"))).count(),
                    "oddInviteStatus", account.profile.getOrDefault("oddInviteStatus", 0),
                    "onlineDiagnoseInviteMemberList", members);
        });
    }

    // Test hooks: what patients, other doctors or the platform do.

    /** A patient sends the doctor an honour banner for the treatment of a disease. */
    static Map<String, Object> addBanner(BackendServer server, int doctorId, String userName, String content, String disease) {
        synchronized (server.store) {
            Map<String, Object> banner = map("ownerId", doctorId, "userName", userName, "content", content, "disease", disease,
                    "createDate", now(), "avatarUrl", "");
            server.store.list("honorBanners").add(banner);
            return banner;
        }
    }

    /** The platform publishes a welfare activity for one showType ("1", "2", "3"). */
    static Map<String, Object> addActivity(BackendServer server, String showType, String activityName, String imageUrl,
            String destination) {
        synchronized (server.store) {
            Map<String, Object> activity = map("activityId", String.valueOf(server.store.nextId()), "activityName", activityName,
                    "imageUrl", imageUrl, "destination", destination, "startTime", String.valueOf(now()),
                    "endTime", String.valueOf(now() + 30 * 24 * 3600), "_showType", showType);
            server.store.list("welfareActivities").add(activity);
            return activity;
        }
    }

    /** The platform deletes a course or article: favourites of it now read as removed. */
    static void removeWebContent(BackendServer server, String contentId) {
        synchronized (server.store) {
            server.store.list("removedWebContents").add(map("contentId", contentId));
        }
    }

    /** A patient comments on a post of the doctor's. */
    static Map<String, Object> addComment(BackendServer server, String dynamicsId, String patientName, String content) {
        synchronized (server.store) {
            Map<String, Object> post = find(server.store.list("dynamics"), "dynamicsId", dynamicsId);
            if (post == null) {
                throw new IllegalArgumentException("no post " + dynamicsId);
            }
            Map<String, Object> comment = comment(server.store, post, patientName, "", 1, content);
            server.store.list("dynamicComments").add(comment);
            return comment;
        }
    }

    /** The platform adds an article to the patient-education library. */
    static Map<String, Object> addPatientEducation(BackendServer server, String title, String content, int type,
            String coverImageUrl) {
        synchronized (server.store) {
            Map<String, Object> article = map("patientEducationId", String.valueOf(server.store.nextId()), "title", title,
                    "coverImageUrl", coverImageUrl, "content", content, "type", type);
            server.store.list("patientEducations").add(article);
            return article;
        }
    }

    /** A doctor registers through this doctor's invitation; statusStr is the text the list shows. */
    static Map<String, Object> addRecommendedDoctor(BackendServer server, int doctorId, String name, String phone,
            String statusStr) {
        synchronized (server.store) {
            Map<String, Object> doctor = map("ownerId", doctorId, "drId", String.valueOf(server.store.nextId()), "name", name,
                    "phoneNumber", phone, "avatar", "", "statusStr", statusStr);
            server.store.list("recommendedDoctors").add(doctor);
            return doctor;
        }
    }

    /** Someone joins through the doctor's campaign invitation (bindApp: also bound the app). */
    static Map<String, Object> addInviteMember(BackendServer server, int doctorId, String name, String phone, boolean bindApp) {
        synchronized (server.store) {
            Map<String, Object> member = map("ownerId", doctorId, "thMemId", String.valueOf(server.store.nextId()),
                    "thMemAvatar", "", "thMemName", name, "thMemPhone", phone, "thMemBindApp", bindApp ? 1 : 0);
            server.store.list("inviteMembers").add(member);
            return member;
        }
    }

    // Helpers (map is shared with MoneyEndpoints).

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static List<Map<String, Object>> visibleAll(List<Map<String, Object>> items) {
        List<Map<String, Object>> list = new ArrayList<>();
        items.forEach(item -> list.add(visible(item)));
        return list;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> group(Map<String, Map<String, Object>> groups, Map<String, Object> tag) {
        return (List<Object>) groups.computeIfAbsent(text(tag.get("groupId")), k -> map("groupId", k, "groupName",
                tag.get("groupName"), "choosedCount", 0, "diseaseList", new ArrayList<>())).get("diseaseList");
    }

    /** A date "yyyy-MM-dd" as seconds (start of that day). */
    private static long day(String date) throws ApiError {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setLenient(false);
            return format.parse(date).getTime() / 1000;
        } catch (ParseException e) {
            throw new ApiError(BackendServer.FAILED, "日期格式错误");
        }
    }

    /** Only the newest announcement can be in force (status 1), and only until its end date is over. */
    private static Map<String, Object> noticeView(Map<String, Object> notice, boolean newest) {
        Map<String, Object> view = visible(notice);
        view.put("status", newest && now() < number(notice.get("endDate")) + 24 * 3600 ? 1 : 2);
        return view;
    }

    private static Map<String, Object> post(List<Map<String, Object>> dynamics, Store.Account account, String dynamicsId)
            throws ApiError {
        Map<String, Object> post = find(owned(dynamics, account), "dynamicsId", dynamicsId);
        if (post == null) {
            throw new ApiError(BackendServer.FAILED, "动态不存在");
        }
        return post;
    }

    private static Map<String, Object> dynamicsView(Map<String, Object> post, List<Map<String, Object>> comments) {
        Map<String, Object> view = visible(post);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> comment : comments) {
            if (post.get("dynamicsId").equals(comment.get("refId"))) {
                list.add(visible(comment));
            }
        }
        view.put("commentList", list);
        return view;
    }

    /** A comment on a post: type 1 by a patient, 2 by the doctor. */
    private static Map<String, Object> comment(Store store, Map<String, Object> post, String name, String avatarUrl, int type,
            String content) {
        return map("commentId", String.valueOf(store.nextId()), "ownerId", post.get("ownerId"), "refId", post.get("dynamicsId"),
                "content", content, "name", name, "avatarUrl", avatarUrl, "type", type, "createDate", now());
    }
}
