// Part of the backend stand-in (see BackendServer): the workroom tab and headlines, micro-courses,
// third-party store registrations, clinic store management and the online consultation hall
// (shared/endpoints.md §4, §5, §18, §19, §20; check-open is served by DoctorEndpoints). The headline
// and course categories and the summary form a fresh server holds start from their data files
// (headlineCategories.tsv, courseCategories.tsv, summaryForms.tsv); what else a real server publishes
// (banners, headlines, courses, albums, stores, schedules, patients' registrations, feedback, service
// orders, further categories and forms, questions in the hall) comes only from the static add*/set*
// methods that tests call; what the doctor does (comment, like, publish an experience, check in,
// register a walk-in, write a summary, receive/return/answer a question) is kept and listed back.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Request;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class WorkroomEndpoints {
    static final Gson JSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    /** sourceType of a headline in the mixed feed (anything else is a course). */
    private static final int HEADLINE = 1;
    private static final int COURSE = 2;
    /** Code of an answer about content that is gone: the app shows its own notice instead of the message. */
    private static final int REMOVED = 1038;
    /** Question states: waiting in the hall, received by a doctor, answered. */
    private static final int WAITING = 1;
    private static final int RECEIVED = 2;
    private static final int REPLIED = 3;
    /** Clinic registration states: waiting, seen. */
    private static final int TO_SEE = 1;
    private static final int SEEN = 2;

    private WorkroomEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        registerHeadlines(server, store);
        registerCourses(server, store);
        registerThirdStores(server, store);
        registerClinic(server, store);
        registerHall(server, store);
    }

    // §4 workroom tab, headlines

    private static void registerHeadlines(BackendServer server, Store store) {
        List<Map<String, Object>> headlines = store.list("headlines");
        List<Map<String, Object>> comments = store.list("headlineComments");

        server.route("/common/get-index-head-info", r -> {
            Store.Account account = r.account();
            String doctorId = String.valueOf(account.doctorId);
            long dayStart = dayStart();
            int total = 0;
            int added = 0;
            double income = 0;
            for (Map<String, Object> m : owned(store.list("moneyRecords"), account)) {
                if (number(m.get("paymentDate")) >= dayStart) {
                    income += Math.max((double) m.get("myMoneyOriginal"), 0);
                }
            }
            for (Map<String, Object> p : store.list("patients")) {
                if (doctorId.equals(p.get("doctorId")) && Integer.valueOf(1).equals(p.get("userStatus"))) {
                    total++;
                    if (number(p.get("createDate")) >= dayStart) {
                        added++;
                    }
                }
            }
            return map("additionalIncome", Math.round(income * 100), "additionalPatient", added, "totalPatient", total);
        });
        server.route("/common/list-index-banner", r -> {
            r.account();
            return visibleAll(store.list("indexBanners"));
        });
        server.route("/common/course/get-mix-list", r -> {
            Store.Account account = r.account();
            String keyword = r.param("keyword");
            List<Map<String, Object>> mix = new ArrayList<>();
            for (Map<String, Object> h : headlines) {
                if (matches(h.get("title"), keyword)) {
                    mix.add(map("sourceId", h.get("headlineNewsId"), "title", h.get("title"), "coverImageUrl", h.get("coverImageUrl"),
                            "createTime", h.get("createDate"), "sourceType", HEADLINE, "commentCount", commentCount(comments, h),
                            "hnsType", h.get("type"), "author", h.get("author"), "actionCount", viewers(h).size(),
                            "content", h.get("content")));
                }
            }
            for (Map<String, Object> c : store.list("courses")) {
                if (matches(c.get("courseTitle"), keyword)) {
                    mix.add(map("sourceId", text(c.get("courseId")), "title", c.get("courseTitle"), "coverImageUrl",
                            c.get("courseImageUrl"), "createTime", c.get("_createTime"), "sourceType", COURSE, "commentCount",
                            experiences(store, c).size(), "actionCount", viewers(c).size()));
                }
            }
            mix.sort((a, b) -> Long.compare(number(b.get("createTime")), number(a.get("createTime"))));
            return page(mix, r, "pageIndex", 20);
        });
        server.route("/common/get-headline-news-category-list", r -> {
            r.account();
            return visibleAll(store.list("headlineCategories"));
        });
        server.route("/common/get-headline-news-list", r -> {
            Store.Account account = r.account();
            String categoryId = r.param("categoryId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> h : reversed(headlines)) {
                if (categoryId == null || categoryId.equals(text(h.get("_categoryId")))) {
                    list.add(headline(comments, h, account));
                }
            }
            return page(list, r, "pageIndex", 20);
        });
        server.route("/common/get-headline-news-info", r -> {
            Store.Account account = r.account();
            Map<String, Object> h = find(headlines, "headlineNewsId", r.require("headlineNewsId"));
            if (h == null) {
                throw new ApiError(REMOVED, "该头条已删除");
            }
            viewers(h).add(account.doctorId);
            Map<String, Object> info = headline(comments, h, account);
            info.put("favoriteChoose", find(owned(store.list("webFavorites"), account), "webFavoritesContent",
                    text(h.get("headlineNewsId"))) != null);
            return info;
        });
        server.route("/common/get-headline-news-comment-list", r -> {
            r.account();
            String id = r.require("headlineNewsId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : reversed(comments)) {
                if (id.equals(c.get("_headlineNewsId"))) {
                    list.add(visible(c));
                }
            }
            return page(list, r, "page", 20);
        });
        server.route("/common/save-headline-news-comment", r -> {
            Store.Account account = r.account();
            Map<String, Object> vo = jsonParam(r, "commentRequestVO");
            Map<String, Object> h = find(headlines, "headlineNewsId", text(vo.get("headlineNewsId")));
            if (h == null) {
                throw new ApiError(BackendServer.FAILED, "该头条已删除");
            }
            String content = text(vo.get("content"));
            if (content == null || content.trim().isEmpty()) {
                throw new ApiError(BackendServer.FAILED, "评论内容不能为空");
            }
            Map<String, Object> comment = map("name", account.name, "avatarUrl", account.avatarUrl, "content", content,
                    "createDate", System.currentTimeMillis() / 1000, "_headlineNewsId", h.get("headlineNewsId"), "ownerId", account.doctorId);
            comments.add(comment);
            return visible(comment);
        });
    }

    private static Map<String, Object> headline(List<Map<String, Object>> comments, Map<String, Object> h, Store.Account account) {
        Map<String, Object> item = visible(h);
        item.put("commentCount", commentCount(comments, h));
        item.put("viewCount", viewers(h).size());
        item.put("viewChoose", viewers(h).contains(account.doctorId));
        return item;
    }

    private static int commentCount(List<Map<String, Object>> comments, Map<String, Object> h) {
        int n = 0;
        for (Map<String, Object> c : comments) {
            if (h.get("headlineNewsId").equals(c.get("_headlineNewsId"))) {
                n++;
            }
        }
        return n;
    }

    /** Test hook: a banner of the workroom tab (aibLocationType 1-8, aibLocationPoint its target). */
    static Map<String, Object> addBanner(BackendServer server, String title, String imageUrl, int locationType, String locationPoint) {
        synchronized (server.store) {
            Map<String, Object> banner = map("aibId", server.store.nextId(), "aibTitle", title, "aibBackgroundImageUrl", imageUrl,
                    "aibLocationType", locationType, "aibLocationPoint", locationPoint);
            server.store.list("indexBanners").add(banner);
            return banner;
        }
    }

    /**
     * Test hook: a published headline in a category (null for none). type 1 shows the article page
     * /web/get-headline-news-info, type 2 opens content as the article's address.
     */
    static Map<String, Object> addHeadline(BackendServer server, Integer categoryId, String title, String author, int type,
            String content) {
        synchronized (server.store) {
            Map<String, Object> h = map("headlineNewsId", String.valueOf(server.store.nextId()), "title", title, "author", author,
                    "coverImageUrl", "", "content", content, "type", type, "createDate", System.currentTimeMillis() / 1000,
                    "agreeCount", 0, "agreeChoose", false, "_categoryId", categoryId, "_viewers", new LinkedHashSet<Integer>());
            server.store.list("headlines").add(h);
            return h;
        }
    }

    // §5 micro-courses

    private static void registerCourses(BackendServer server, Store store) {
        List<Map<String, Object>> courses = store.list("courses");
        List<Map<String, Object>> categories = store.list("courseCategories");
        List<Map<String, Object>> experiences = store.list("courseExperiences");

        server.route("/common/course/get-list", r -> {
            r.account();
            String categoryId = r.param("categoryId");
            String albumId = r.param("albumId");
            String key = r.param("searchKey");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : reversed(courses)) {
                if ((categoryId == null || categoryId.isEmpty() || inCategory(categories, c.get("_categoryId"), categoryId))
                        && (albumId == null || albumId.equals(text(c.get("_albumId")))) && matches(c.get("courseTitle"), key)) {
                    list.add(course(store, c, false));
                }
            }
            return page(list, r, "pageIndex", 20);
        });
        server.route("/common/course/small-categories", r -> {
            r.account();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : categories) {
                if (number(c.get("courseCategoryParentId")) != 0) {
                    list.add(visible(c));
                }
            }
            return list;
        });
        server.route("/common/course/categories", r -> {
            r.account();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> parent : categories) {
                if (number(parent.get("courseCategoryParentId")) == 0) {
                    Map<String, Object> item = visible(parent);
                    List<Map<String, Object>> children = new ArrayList<>();
                    for (Map<String, Object> c : categories) {
                        if (parent.get("courseCategoryId").equals(c.get("courseCategoryParentId"))) {
                            children.add(visible(c));
                        }
                    }
                    item.put("children", children);
                    list.add(item);
                }
            }
            return list;
        });
        server.route("/common/course/get-info", r -> {
            Store.Account account = r.account();
            Map<String, Object> c = course(courses, r.require("courseId"));
            viewers(c).add(account.doctorId);
            return course(store, c, true);
        });
        server.route("/common/course/like", r -> {
            Store.Account account = r.account();
            Set<Integer> likers = likers(course(courses, r.require("courseId")));
            if (!likers.remove(account.doctorId)) {
                likers.add(account.doctorId);
            }
            return likers.size();
        });
        server.route("/common/course/share", r -> {
            r.account();
            Map<String, Object> c = course(courses, r.require("courseId"));
            c.put("_shareCount", number(c.get("_shareCount")) + 1);
            return null;
        });
        server.route("/common/get-course-album-info", r -> {
            r.account();
            Map<String, Object> album = find(store.list("courseAlbums"), "albumId", r.require("albumId"));
            if (album == null) {
                throw new ApiError(BackendServer.FAILED, "该专辑不存在");
            }
            Map<String, Object> info = visible(album);
            int count = 0;
            for (Map<String, Object> c : courses) {
                if (album.get("albumId").equals(text(c.get("_albumId")))) {
                    count++;
                }
            }
            info.put("coursesCount", count);
            return info;
        });
        server.route("/common/create-course-experience", r -> {
            Store.Account account = r.account();
            Map<String, Object> vo = jsonParam(r, "courseExperience");
            Map<String, Object> c = course(courses, text(vo.get("coursesTableId")));
            String content = text(vo.get("content"));
            String images = text(vo.get("images"));
            if ((content == null || content.trim().isEmpty()) && (images == null || images.isEmpty()) && vo.get("consiliaId") == null) {
                throw new ApiError(BackendServer.FAILED, "请输入心得内容");
            }
            Map<String, Object> experience = map("courseExperienceId", String.valueOf(store.nextId()), "coursesTableId",
                    text(c.get("courseId")), "content", content, "type", vo.get("type"), "images", images, "consiliaId",
                    vo.get("consiliaId"), "hidePicture", vo.get("hidePicture"), "createDatetime", dateTime(),
                    "ownerId", account.doctorId, "_agreers", new LinkedHashSet<Integer>(), "_comments", new ArrayList<Map<String, Object>>());
            experiences.add(experience);
            return null;
        });
        server.route("/common/create-course-experience-comment", r -> {
            Store.Account account = r.account();
            Map<String, Object> vo = jsonParam(r, "courseExperienceContent");
            Map<String, Object> experience = experience(experiences, text(vo.get("courseExperienceId")));
            String content = text(vo.get("content"));
            if (content == null || content.trim().isEmpty()) {
                throw new ApiError(BackendServer.FAILED, "请输入评论内容");
            }
            comments(experience).add(map("courseExperienceCommentId", String.valueOf(store.nextId()), "content", content,
                    "parentCourseExperienceCommentId", text(vo.get("parentCourseExperienceCommentId")), "name", account.name,
                    "ownerId", account.doctorId, "createDatetime", dateTime()));
            return null;
        });
        server.route("/common/agree-course-experience", r -> {
            Store.Account account = r.account();
            Set<Integer> agreers = agreers(experience(experiences, r.require("courseExperienceId")));
            if (!agreers.remove(account.doctorId)) {
                agreers.add(account.doctorId);
            }
            return null;
        });
    }

    private static Map<String, Object> course(Store store, Map<String, Object> c, boolean detail) {
        Map<String, Object> item = map("courseId", c.get("courseId"), "drId", c.get("drId"), "courseImageUrl", c.get("courseImageUrl"),
                "courseTitle", c.get("courseTitle"), "playCount", viewers(c).size(), "likeCount", likers(c).size(),
                "experienceCount", experiences(store, c).size(), "original", c.get("original"));
        if (detail) {
            item.put("voiceUrl", c.get("voiceUrl"));
        }
        return item;
    }

    private static Map<String, Object> course(List<Map<String, Object>> courses, String courseId) throws ApiError {
        Map<String, Object> c = find(courses, "courseId", courseId);
        if (c == null) {
            throw new ApiError(BackendServer.FAILED, "该微课不存在");
        }
        return c;
    }

    private static List<Map<String, Object>> experiences(Store store, Map<String, Object> c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> e : store.list("courseExperiences")) {
            if (text(c.get("courseId")).equals(e.get("coursesTableId"))) {
                list.add(e);
            }
        }
        return list;
    }

    private static Map<String, Object> experience(List<Map<String, Object>> experiences, String id) throws ApiError {
        Map<String, Object> e = find(experiences, "courseExperienceId", id);
        if (e == null) {
            throw new ApiError(BackendServer.FAILED, "该心得不存在");
        }
        return e;
    }

    private static boolean inCategory(List<Map<String, Object>> categories, Object courseCategory, String categoryId) {
        if (categoryId.equals(text(courseCategory))) {
            return true;
        }
        Map<String, Object> c = find(categories, "courseCategoryId", text(courseCategory));
        return c != null && categoryId.equals(text(c.get("courseCategoryParentId")));
    }

    @SuppressWarnings("unchecked")
    private static Set<Integer> viewers(Map<String, Object> item) {
        return (Set<Integer>) item.computeIfAbsent("_viewers", k -> new LinkedHashSet<Integer>());
    }

    @SuppressWarnings("unchecked")
    private static Set<Integer> likers(Map<String, Object> item) {
        return (Set<Integer>) item.computeIfAbsent("_likers", k -> new LinkedHashSet<Integer>());
    }

    @SuppressWarnings("unchecked")
    private static Set<Integer> agreers(Map<String, Object> item) {
        return (Set<Integer>) item.computeIfAbsent("_agreers", k -> new LinkedHashSet<Integer>());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> comments(Map<String, Object> item) {
        return (List<Map<String, Object>>) item.computeIfAbsent("_comments", k -> new ArrayList<Map<String, Object>>());
    }

    /** Test hook: a course category; parentId null (the data file: 0) for a top category, else a sub-category (a tab). */
    static Map<String, Object> addCourseCategory(BackendServer server, Integer parentId, String name) {
        synchronized (server.store) {
            List<Map<String, Object>> categories = server.store.list("courseCategories");
            Map<String, Object> category = map("courseCategoryId", server.store.nextId(), "courseCategoryName", name,
                    "courseCategoryParentId", parentId, "sortIndex", categories.size());
            categories.add(category);
            return category;
        }
    }

    /** Test hook: a course album. */
    static Map<String, Object> addAlbum(BackendServer server, String title, String content) {
        synchronized (server.store) {
            Map<String, Object> album = map("albumId", String.valueOf(server.store.nextId()), "title", title, "coverImageUrl", "",
                    "content", content);
            server.store.list("courseAlbums").add(album);
            return album;
        }
    }

    /** Test hook: a published course (by the platform: drId null) in a category and album (either may be null). */
    static Map<String, Object> addCourse(BackendServer server, Integer categoryId, String albumId, String title, String voiceUrl) {
        synchronized (server.store) {
            Map<String, Object> course = map("courseId", server.store.nextId(), "drId", null, "courseImageUrl", "", "courseTitle", title,
                    "original", false, "voiceUrl", voiceUrl, "_categoryId", categoryId, "_albumId", albumId, "_createTime",
                    System.currentTimeMillis() / 1000);
            server.store.list("courses").add(course);
            return course;
        }
    }

    /** Test hook: the experiences written on a course (each with its _comments and _agreers), as stored. */
    static List<Map<String, Object>> courseExperiences(BackendServer server, String courseId) {
        synchronized (server.store) {
            Map<String, Object> course = find(server.store.list("courses"), "courseId", courseId);
            return course == null ? List.of() : experiences(server.store, course);
        }
    }

    // §18 third-party store registrations

    private static final String[] DAY_TYPE_NAMES = {"上午", "下午", "晚上"};

    private static void registerThirdStores(BackendServer server, Store store) {
        List<Map<String, Object>> stores = store.list("thirdStores");
        List<Map<String, Object>> registrations = store.list("thirdRegistrations");

        server.route("/common/third/doctorVisit/get-store-bookSuccess-number", r -> {
            Store.Account account = r.account();
            int total = 0;
            List<Map<String, Object>> perStore = new ArrayList<>();
            for (Map<String, Object> s : owned(stores, account)) {
                int n = 0;
                for (Map<String, Object> reg : registrations) {
                    if (s.get("thStoreId").equals(reg.get("thStoreId")) && booked(reg)) {
                        n++;
                    }
                }
                total += n;
                perStore.add(map("thStoreId", s.get("thStoreId"), "thStoreName", s.get("thStoreName"), "registrationNumber", n));
            }
            return map("totalRegistrationNumber", total, "storeBookSuccessNumberList", perStore);
        });
        server.route("/common/third/doctorVisit/list-registrationNumber", r -> {
            Map<String, Integer> perDay = new java.util.TreeMap<>();
            for (Map<String, Object> reg : owned(registrations, r.account())) {
                if (booked(reg)) {
                    perDay.merge(text(reg.get("registrationStr")), 1, Integer::sum);
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            perDay.forEach((day, n) -> list.add(map("registrationDateStr", day, "registrationNumber", n)));
            return list;
        });
        server.route("/common/third/doctorVisit/get-store-registration", r -> {
            Store.Account account = r.account();
            String day = r.require("registrationDateStr");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> s : owned(stores, account)) {
                int n = 0;
                Set<Integer> types = new java.util.TreeSet<>();
                for (Map<String, Object> reg : registrations) {
                    if (s.get("thStoreId").equals(reg.get("thStoreId")) && sameDay(day, reg.get("registrationStr")) && booked(reg)) {
                        n++;
                        types.add(dayTypeIndex(reg.get("thSdsDayType")));
                    }
                }
                if (n > 0) {
                    List<String> codes = new ArrayList<>();
                    List<String> names = new ArrayList<>();
                    for (int t : types) {
                        codes.add(String.valueOf(t));
                        names.add(DAY_TYPE_NAMES[t]);
                    }
                    list.add(map("thStoreId", s.get("thStoreId"), "hospitalName", s.get("hospitalName"), "thStoreName",
                            s.get("thStoreName"), "thSdsDayTypes", String.join(",", codes), "thDayTypeNames", String.join(",", names),
                            "registrationStr", day, "registrationNumber", n));
                }
            }
            return list;
        });
        server.route("/common/third/doctorVisit/list-store", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> s : owned(stores, r.account())) {
                list.add(pick(s, "hospitalName", "thStoreId", "thStoreName"));
            }
            return list;
        });
        server.route("/common/third/doctorVisit/list-registration", r -> {
            String storeId = r.param("thStoreId");
            String day = r.param("registrationDateStr");
            String status = r.param("registrationStatus");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> reg : reversed(owned(registrations, r.account()))) {
                if ((storeId == null || storeId.equals(reg.get("thStoreId"))) && (day == null || sameDay(day, reg.get("registrationStr")))
                        && (status == null || status.equals(text(reg.get("registrationStatus"))))) {
                    list.add(pick(reg, "thDoId", "registrationStr", "thStoreName", "thDayTypeName", "thPatientName", "thPatientAge",
                            "thPatientSex", "thSdsDayType", "thDoIndex", "registrationStatus"));
                }
            }
            return page(list, r, "pageNum", 20);
        });
        server.route("/common/third/doctorVisit/detail-registration", r -> {
            Store.Account account = r.account();
            Map<String, Object> reg = find(owned(registrations, account), "thDoId", r.require("thDoId"));
            if (reg == null) {
                throw new ApiError(BackendServer.FAILED, "该预约不存在");
            }
            Map<String, Object> detail = pick(reg, "hospitalName", "orderDateTime", "registrationStatus", "thDayTypeName", "thDoIndex",
                    "thOrdNumber", "thOrdSourceType", "thPatientAge", "thPatientName", "thPatientPhone", "thPatientSex", "thSdsDayType",
                    "thStoreName");
            detail.put("drName", account.name);
            detail.put("thDoRegistrationDate", reg.get("registrationStr"));
            return detail;
        });
    }

    /** Registrations that stand (booked 1, billed 2; not cancelled 3, not lapsed 4). */
    private static boolean booked(Map<String, Object> reg) {
        long status = number(reg.get("registrationStatus"));
        return status == 1 || status == 2;
    }

    /** Whether a date the app sends ("2027-1-1" or "2027-01-01") names the same day as a stored one. */
    private static boolean sameDay(String day, Object stored) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d");
        try {
            return stored != null && format.parse(day).equals(format.parse(text(stored)));
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    /** 32/64/128 (morning/afternoon/evening) → 0/1/2. */
    private static int dayTypeIndex(Object dayType) {
        long t = number(dayType);
        return t == 64 ? 1 : t == 128 ? 2 : 0;
    }

    /** Test hook: a third-party store where the doctor sits (hospitalName, thStoreName). */
    static Map<String, Object> addThirdStore(BackendServer server, String doctorId, String hospitalName, String storeName) {
        synchronized (server.store) {
            Map<String, Object> s = map("thStoreId", String.valueOf(server.store.nextId()), "hospitalName", hospitalName,
                    "thStoreName", storeName, "ownerId", Integer.valueOf(doctorId));
            server.store.list("thirdStores").add(s);
            return s;
        }
    }

    /**
     * Test hook: a patient books the doctor at a third-party store: date yyyy-MM-dd, dayType 32/64/128
     * (morning/afternoon/evening), sex 1 female / 2 male, status 1 booked, 2 billed, 3 cancelled, 4 lapsed. The map is the live record.
     */
    static Map<String, Object> addThirdRegistration(BackendServer server, String thStoreId, String date, int dayType,
            String patientName, int patientAge, int patientSex, String patientPhone, int status) {
        synchronized (server.store) {
            Map<String, Object> s = find(server.store.list("thirdStores"), "thStoreId", thStoreId);
            if (s == null) {
                throw new IllegalArgumentException("no store " + thStoreId);
            }
            int index = 1;
            for (Map<String, Object> reg : server.store.list("thirdRegistrations")) {
                if (thStoreId.equals(reg.get("thStoreId")) && date.equals(reg.get("registrationStr"))
                        && Integer.valueOf(dayType).equals(reg.get("thSdsDayType"))) {
                    index++;
                }
            }
            Map<String, Object> reg = map("thDoId", String.valueOf(server.store.nextId()), "thStoreId", thStoreId,
                    "thStoreName", s.get("thStoreName"), "hospitalName", s.get("hospitalName"), "registrationStr", date,
                    "thSdsDayType", dayType, "thDayTypeName", DAY_TYPE_NAMES[dayTypeIndex(dayType)], "thDoIndex", index,
                    "thPatientName", patientName, "thPatientAge", patientAge, "thPatientSex", patientSex, "thPatientPhone", patientPhone,
                    "registrationStatus", status, "orderDateTime", dateTime(), "thOrdNumber",
                    String.valueOf(System.currentTimeMillis()) + server.store.nextId(), "thOrdSourceType", 3, "ownerId", s.get("ownerId"));
            server.store.list("thirdRegistrations").add(reg);
            return reg;
        }
    }

    // §19 clinic store management

    private static void registerClinic(BackendServer server, Store store) {
        List<Map<String, Object>> stores = store.list("clinicStores");
        List<Map<String, Object>> schedules = store.list("clinicSchedules");
        List<Map<String, Object>> checkIns = store.list("clinicCheckIns");
        List<Map<String, Object>> orders = store.list("registerOrders");
        List<Map<String, Object>> feedbacks = store.list("thirdFeedbacks");
        List<Map<String, Object>> summaries = store.list("prescriptionSummaries");

        server.route("/common/hospital/get-scheduling-stores", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> s : owned(stores, r.account())) {
                list.add(pick(s, "storeId", "storeName"));
            }
            return list;
        });
        server.route("/common/hospital/get-doctor-scheduling-app", r -> {
            String storeId = r.require("storeId");
            String today = day(new Date());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> s : owned(schedules, r.account())) {
                if (storeId.equals(s.get("storeId")) && today.equals(s.get("registrationDate"))) {
                    list.add(doctorSchedule(stores, s));
                }
            }
            return list;
        });
        server.route("/common/hospital/doctor-sign-app", r -> {
            Store.Account account = r.account();
            List<?> vo = listOf(jsonParam(r, "vo").get("vo"));
            if (vo.isEmpty()) {
                throw new ApiError(BackendServer.FAILED, "暂无排班，无需签到");
            }
            List<Map<String, Object>> signed = new ArrayList<>();
            for (Object item : vo) {
                Map<String, Object> s = find(owned(schedules, account), "srsId", text(((Map<?, ?>) item).get("srsId")));
                if (s == null) {
                    throw new ApiError(BackendServer.FAILED, "排班不存在");
                }
                signed.add(doctorSchedule(stores, s));
            }
            checkIns.add(map("signTime", dateTime(), "vo", signed, "ownerId", account.doctorId));
            return null;
        });
        server.route("/common/hospital/doctor-sign-list-app", r -> {
            String date = r.param("date");
            String from = r.param("startDate");
            String to = r.param("endDate");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> c : reversed(owned(checkIns, r.account()))) {
                String signDay = text(c.get("signTime")).substring(0, 10);
                if (date != null && !date.isEmpty() ? date.equals(signDay)
                        : from == null || to == null || from.isEmpty() || to.isEmpty() || signDay.compareTo(from) >= 0 && signDay.compareTo(to) <= 0) {
                    list.add(visible(c));
                }
            }
            return page(list, r, "pageIndex", 20);
        });
        server.route("/common/hospital/get-doctor-registration", r -> {
            Store.Account account = r.account();
            int total = 0;
            int seen = 0;
            for (Map<String, Object> o : registerOrders(orders, account, r.require("storeId"), r.require("registerDate"))) {
                total++;
                if (Integer.valueOf(SEEN).equals(o.get("registerStat"))) {
                    seen++;
                }
            }
            return map("registrationNum", seen, "registrationTotal", total, "unRegistrationNum", total - seen);
        });
        server.route("/common/hospital/get-register-scheduling", r -> {
            Store.Account account = r.account();
            String storeId = r.require("storeId");
            String date = r.require("date");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> s : owned(schedules, account)) {
                if (storeId.equals(s.get("storeId")) && date.equals(s.get("registrationDate"))) {
                    Map<String, Object> item = pick(s, "dayType", "dayTypeName", "registerPrice", "registrationDate", "storeId");
                    item.put("dayTypeNumber", scheduleOrders(orders, s).size());
                    item.put("doctorId", String.valueOf(account.doctorId));
                    item.put("doctorRegistrationId", s.get("srsId"));
                    list.add(item);
                }
            }
            return list;
        });
        server.route("/common/hospital/switch-register-state", r -> {
            Map<String, Object> o = find(ordersOf(orders, r.account()), "registerOrderId", r.require("registerOrderId"));
            if (o == null) {
                throw new ApiError(BackendServer.FAILED, "挂号不存在");
            }
            o.put("registerStat", Integer.valueOf(TO_SEE).equals(o.get("registerStat")) ? SEEN : TO_SEE);
            return null;
        });
        server.route("/common/hospital/create-register-order", r -> {
            Store.Account account = r.account();
            Map<String, Object> vo = jsonParam(r, "jsonBody");
            Map<String, Object> s = find(owned(schedules, account), "srsId", text(vo.get("doctorRegistrationId")));
            if (s == null || !s.get("storeId").equals(text(vo.get("storeId")))) {
                throw new ApiError(BackendServer.FAILED, "请选择排班");
            }
            String name = text(vo.get("patientName"));
            if (name == null || name.trim().isEmpty()) {
                throw new ApiError(BackendServer.FAILED, "请输入患者姓名");
            }
            Map<String, Object> order = newRegisterOrder(store, stores, s, name, (int) number(vo.get("patientSex")),
                    (int) number(vo.get("patientAge")), text(vo.get("patientPhone")), SEEN);
            for (String key : new String[] {"patientDescription", "currentSituation", "pastSituation", "doctorPalpation", "doctorDiagnosis"}) {
                order.put(key, text(vo.get(key)));
            }
            return map("registerOrderId", order.get("registerOrderId"), "mainOrderId", order.get("mainOrderId"));
        });
        server.route("/common/hospital/get-patient-list", r -> {
            String name = r.param("patientName");
            List<Map<String, Object>> list = new ArrayList<>();
            for (List<Map<String, Object>> visits : patients(orders, r.account()).values()) {
                Map<String, Object> last = visits.get(visits.size() - 1);
                if (matches(last.get("patientName"), name)) {
                    list.add(pick(last, "patientAge", "patientName", "patientPhone", "patientSex"));
                }
            }
            return page(list, r, "pageIndex", 20);
        });
        server.route("/common/patient/get-patient-list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (List<Map<String, Object>> visits : patients(orders, r.account()).values()) {
                Map<String, Object> last = visits.get(visits.size() - 1);
                Map<String, Object> item = pick(last, "patientName", "patientPhone", "patientAge", "patientSex");
                item.put("registerCount", visits.size());
                List<Map<String, Object>> details = new ArrayList<>();
                for (Map<String, Object> o : reversed(visits)) {
                    Map<String, Object> detail = pick(o, "registerOrderId", "patientName", "patientPhone", "patientAge", "patientSex",
                            "storeName", "patientDescription", "currentSituation", "pastSituation", "doctorPalpation", "doctorDiagnosis");
                    detail.put("registerDate", o.get("registrationDate"));
                    detail.put("dayTypeName", o.get("scheduleName"));
                    details.add(detail);
                }
                item.put("detailList", details);
                list.add(item);
            }
            return page(list, r, "pageIndex", 20);
        });
        server.route("/common/patient/get-prescription-list", r -> {
            Store.Account account = r.account();
            String registerOrderId = r.require("registerOrderId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : owned(store.list("prescriptions"), account)) {
                if (registerOrderId.equals(text(p.get("_registerOrderId")))) {
                    list.add(patientPrescription(store, p));
                }
            }
            return list;
        });
        server.route("/common/prescription/list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> f : reversed(owned(feedbacks, r.account()))) {
                if (f.get("prescriptionId") != null) {
                    Map<String, Object> item = pick(f, "feedBackList", "isNewData", "odrId", "prescriptionId", "prescriptionType",
                            "registerDate");
                    Map<String, Object> summary = find(summaries, "prescriptionId", text(f.get("prescriptionId")));
                    item.put("createDatetime", f.get("createDate"));
                    item.put("preSumId", summary == null ? null : summary.get("preSumId"));
                    item.put("usrName", f.get("patientName"));
                    list.add(item);
                }
            }
            return page(list, r, "pageIndex", 20);
        });
        server.route("/common/prescription/summary-info", r -> {
            Store.Account account = r.account();
            String prescriptionId = r.require("prescriptionId");
            Map<String, Object> feedback = find(owned(feedbacks, account), "prescriptionId", prescriptionId);
            if (feedback == null) {
                throw new ApiError(BackendServer.FAILED, "处方不存在");
            }
            Map<String, Object> summary = find(owned(summaries, account), "prescriptionId", prescriptionId);
            Map<String, Object> form = summary == null ? null : find(summaryForms(store), "pspId", text(summary.get("pspId")));
            if (form == null) {
                form = lastOf(summaryForms(store));
            }
            Map<String, Object> detail = new LinkedHashMap<>();
            for (String key : new String[] {"diagnosis", "dialectical", "effect", "pastHistory", "preSumId", "pulseCondition", "reason",
                "solutions", "summary", "symptom", "tongueImage"}) {
                detail.put(key, summary == null ? null : summary.get(key));
            }
            detail.put("pspId", form == null ? 0 : form.get("pspId"));
            detail.put("pspName", form == null ? null : form.get("pspName"));
            detail.put("visit", feedback.get("visit"));
            detail.put("questions", form == null ? List.of() : answeredQuestions(form, summary));
            return detail;
        });
        server.route("/common/prescription/add", r -> {
            Store.Account account = r.account();
            Map<String, Object> vo = jsonParam(r, "jsonBody");
            String prescriptionId = text(vo.get("prescriptionId"));
            Map<String, Object> feedback = find(owned(feedbacks, account), "prescriptionId", prescriptionId);
            if (feedback == null) {
                throw new ApiError(BackendServer.FAILED, "处方不存在");
            }
            if (find(owned(summaries, account), "prescriptionId", prescriptionId) != null) {
                throw new ApiError(BackendServer.FAILED, "该处方已总结");
            }
            Map<String, Object> summary = new LinkedHashMap<>(vo);
            summary.put("preSumId", String.valueOf(store.nextId()));
            summary.put("ownerId", account.doctorId);
            summaries.add(summary);
            return null;
        });
        server.route("/common/prescription/update", r -> {
            Store.Account account = r.account();
            Map<String, Object> vo = jsonParam(r, "jsonBody");
            Map<String, Object> summary = find(owned(summaries, account), "preSumId", text(vo.get("preSumId")));
            if (summary == null) {
                throw new ApiError(BackendServer.FAILED, "总结不存在");
            }
            vo.remove("prescriptionId");
            summary.putAll(vo);
            return null;
        });
        server.route("/common/third/feedback-list", r -> {
            String status = r.param("feedbackStatus");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> f : reversed(owned(feedbacks, r.account()))) {
                if (status == null || status.equals(text(f.get("feedbackStatus")))) {
                    list.add(visible(f));
                }
            }
            return page(list, r, "pageIndex", 20);
        });
        server.route("/common/third/feedback-get-service-info", r -> {
            Map<String, Object> order = find(owned(store.list("serviceOrders"), r.account()), "orderId", r.require("serviceOrderId"));
            if (order == null) {
                throw new ApiError(BackendServer.FAILED, "服务订单不存在");
            }
            return visible(order);
        });
    }

    private static Map<String, Object> doctorSchedule(List<Map<String, Object>> stores, Map<String, Object> s) {
        Map<String, Object> store = find(stores, "storeId", text(s.get("storeId")));
        return map("srsId", s.get("srsId"), "storeId", s.get("storeId"), "storeName", store.get("storeName"),
                "thSdrRegistrationDate", s.get("registrationDate"), "thDayType", s.get("dayType"), "thDayTypeName", s.get("dayTypeName"),
                "thStoreLatitude", store.get("_latitude"), "thStoreLongitude", store.get("_longitude"));
    }

    private static List<Map<String, Object>> registerOrders(List<Map<String, Object>> orders, Store.Account account, String storeId,
            String date) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : ordersOf(orders, account)) {
            if (storeId.equals(text(o.get("storeId"))) && date.equals(o.get("registrationDate"))) {
                list.add(o);
            }
        }
        return list;
    }

    private static List<Map<String, Object>> scheduleOrders(List<Map<String, Object>> orders, Map<String, Object> schedule) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            if (schedule.get("srsId").equals(o.get("scheduleId"))) {
                list.add(o);
            }
        }
        return list;
    }

    /** The doctor's register orders (kept by doctorId, as PrescriptionEndpoints' get-picture-order lists them). */
    private static List<Map<String, Object>> ordersOf(List<Map<String, Object>> orders, Store.Account account) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> o : orders) {
            if (String.valueOf(account.doctorId).equals(o.get("doctorId"))) {
                mine.add(o);
            }
        }
        return mine;
    }

    /** The doctor's register orders by patient (name + phone), each patient's visits in order. */
    private static Map<String, List<Map<String, Object>>> patients(List<Map<String, Object>> orders, Store.Account account) {
        Map<String, List<Map<String, Object>>> byPatient = new LinkedHashMap<>();
        for (Map<String, Object> o : ordersOf(orders, account)) {
            byPatient.computeIfAbsent(o.get("patientName") + "\n" + o.get("patientPhone"), k -> new ArrayList<>()).add(o);
        }
        return byPatient;
    }

    private static Map<String, Object> newRegisterOrder(Store store, List<Map<String, Object>> stores, Map<String, Object> schedule,
            String name, int sex, int age, String phone, int state) {
        Map<String, Object> clinic = find(stores, "storeId", text(schedule.get("storeId")));
        Map<String, Object> order = map("mainOrderId", String.valueOf(store.nextId()), "registerOrderId", String.valueOf(store.nextId()),
                "patientName", name, "patientPhone", phone, "patientAge", age, "patientSex", sex,
                "registerIndex", scheduleOrders(store.list("registerOrders"), schedule).size() + 1, "thDoType", schedule.get("dayType"),
                "registrationDate", schedule.get("registrationDate"), "scheduleId", schedule.get("srsId"), "scheduleName",
                schedule.get("dayTypeName"), "storeId", schedule.get("storeId"), "storeName", clinic.get("storeName"), "registerPrice",
                schedule.get("registerPrice"), "registerStat", state, "createDatetime", dateTime(), "doctorId",
                text(schedule.get("ownerId")));
        store.list("registerOrders").add(order);
        return order;
    }

    /** A prescription written for a registration, as PatientPrescriptionBean reads it. */
    private static Map<String, Object> patientPrescription(Store store, Map<String, Object> p) {
        Map<String, Object> submit = null;
        for (Map<String, Object> order : store.list("orders")) {
            if (p.get("prescriptionId").equals(text(order.get("prescriptionId"))) && order.get("_submit") instanceof Map) {
                submit = castMap(order.get("_submit"));
            }
        }
        List<Map<String, Object>> medicines = new ArrayList<>();
        for (Object m : listOf(p.get("prescriptionMedicines"))) {
            medicines.add(pick(castMap(m), "medicineName", "medicineUnit", "medicineAmount"));
        }
        List<Map<String, Object>> materials = new ArrayList<>();
        for (Object m : listOf(p.get("prescriptionMaterials"))) {
            materials.add(pick(castMap(m), "materialName", "materialUnit", "materialAmount", "packageAmount", "materialWeight"));
        }
        return map("tisaneInd", submit != null && Boolean.TRUE.equals(submit.get("cook")) ? 1 : 0,
                "tisaneCount", submit == null ? 0 : submit.get("cookPackages"), "tisaneTotal", p.get("packageAmount"),
                "tisaneCapacity", submit == null ? 0 : submit.get("tisaneCapacity"), "medicineType", p.get("prescriptionMedicineType"),
                "advice", p.get("advice"), "returnSchedulingDate", p.get("returnSchedulingDate"), "medicineItems", medicines,
                "materialItems", materials, "medicineCount", medicines.size());
    }

    /**
     * The summary forms: the data file's, whose rows (one per item of a question) are grouped here into
     * questions with their questionItemList, and those that addSummaryForm sets (the newest is used
     * for new summaries).
     */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> summaryForms(Store store) {
        List<Map<String, Object>> forms = new ArrayList<>();
        for (Map<String, Object> row : store.list("summaryForms")) {
            if (row.containsKey("questions")) {
                forms.add(row);
                continue;
            }
            Map<String, Object> form = find(forms, "pspId", text(row.get("pspId")));
            if (form == null) {
                form = map("pspId", row.get("pspId"), "pspName", row.get("pspName"), "questions", new ArrayList<Map<String, Object>>());
                forms.add(form);
            }
            List<Map<String, Object>> questions = (List<Map<String, Object>>) form.get("questions");
            Map<String, Object> question = find(questions, "psqId", text(row.get("psqId")));
            if (question == null) {
                question = map("psqId", row.get("psqId"), "questionContent", row.get("questionContent"), "questionType",
                        row.get("questionType"), "questionItemList", new ArrayList<Map<String, Object>>());
                questions.add(question);
            }
            ((List<Map<String, Object>>) question.get("questionItemList")).add(pick(row, "psqiId", "itemContent"));
        }
        return forms;
    }

    /** The form's questions with the summary's answers filled in (replyContent, isSelected, describeReply). */
    private static List<Map<String, Object>> answeredQuestions(Map<String, Object> form, Map<String, Object> summary) {
        List<Map<String, Object>> questions = new ArrayList<>();
        for (Object q : listOf(form.get("questions"))) {
            Map<String, Object> question = new LinkedHashMap<>(castMap(q));
            Map<String, Object> answer = null;
            for (Object a : listOf(summary == null ? null : summary.get("questions"))) {
                if (text(question.get("psqId")).equals(text(castMap(a).get("psqId")))) {
                    answer = castMap(a);
                }
            }
            question.put("replyContent", answer == null ? null : answer.get("replyContent"));
            List<Map<String, Object>> items = new ArrayList<>();
            for (Object i : listOf(question.get("questionItemList"))) {
                Map<String, Object> item = new LinkedHashMap<>(castMap(i));
                String itemId = text(item.get("psqiId"));
                boolean selected = false;
                String describe = null;
                if (answer != null) {
                    for (Object id : listOf(answer.get("itemIds"))) {
                        selected |= itemId.equals(text(id));
                    }
                    for (Object reply : listOf(answer.get("itemReplylist"))) {
                        if (itemId.equals(text(castMap(reply).get("psqiId")))) {
                            selected = true;
                            describe = text(castMap(reply).get("describeReply"));
                        }
                    }
                }
                item.put("isSelected", selected ? 1 : 0);
                item.put("describeReply", describe);
                // A fill-in question's box shows the answer from its first item.
                item.put("replyContent", items.isEmpty() ? question.get("replyContent") : null);
                items.add(item);
            }
            question.put("questionItemList", items);
            questions.add(question);
        }
        return questions;
    }

    /** Test hook: a clinic ("医馆") store where the doctor is scheduled, with its location. */
    static Map<String, Object> addClinicStore(BackendServer server, String doctorId, String storeName, String latitude, String longitude) {
        synchronized (server.store) {
            Map<String, Object> s = map("storeId", String.valueOf(server.store.nextId()), "storeName", storeName, "_latitude", latitude,
                    "_longitude", longitude, "ownerId", Integer.valueOf(doctorId));
            server.store.list("clinicStores").add(s);
            return s;
        }
    }

    /** Test hook: the store schedules the doctor for a session: date yyyy-MM-dd, dayType (32/64/128) and its name. */
    static Map<String, Object> addClinicSchedule(BackendServer server, String storeId, String date, int dayType, String dayTypeName,
            int registerPrice) {
        synchronized (server.store) {
            Map<String, Object> clinic = find(server.store.list("clinicStores"), "storeId", storeId);
            if (clinic == null) {
                throw new IllegalArgumentException("no store " + storeId);
            }
            Map<String, Object> s = map("srsId", server.store.nextId(), "storeId", storeId, "registrationDate", date, "dayType", dayType,
                    "dayTypeName", dayTypeName, "registerPrice", registerPrice, "ownerId", clinic.get("ownerId"));
            server.store.list("clinicSchedules").add(s);
            return s;
        }
    }

    /** Test hook: a patient registers for a scheduled session (waiting to be seen). The map is the live record. */
    static Map<String, Object> addRegisterOrder(BackendServer server, int srsId, String patientName, int patientSex, int patientAge,
            String patientPhone) {
        synchronized (server.store) {
            Map<String, Object> s = find(server.store.list("clinicSchedules"), "srsId", String.valueOf(srsId));
            if (s == null) {
                throw new IllegalArgumentException("no schedule " + srsId);
            }
            return newRegisterOrder(server.store, server.store.list("clinicStores"), s, patientName, patientSex, patientAge, patientPhone,
                    TO_SEE);
        }
    }

    /**
     * Test hook: a patient's feedback record from a third-party store, with FeedbackBean's fields
     * (patientName, feedType 1 prescription / 2 service, feedSourceId, feedbackStatus 1 not yet / 2 given,
     * prescriptionId, odrId, visit, feedBackList, ...). Gets its feedId; the map is the live record.
     */
    static Map<String, Object> addFeedback(BackendServer server, String doctorId, Map<String, Object> fields) {
        synchronized (server.store) {
            Map<String, Object> f = new LinkedHashMap<>(fields);
            f.put("feedId", String.valueOf(server.store.nextId()));
            f.put("doctorId", doctorId);
            f.putIfAbsent("createDate", dateTime());
            f.put("ownerId", Integer.valueOf(doctorId));
            server.store.list("thirdFeedbacks").add(f);
            return f;
        }
    }

    /** Test hook: a service order a patient placed at a store (ServiceDetailBean's fields); gets its orderId. */
    static Map<String, Object> addServiceOrder(BackendServer server, String doctorId, Map<String, Object> fields) {
        synchronized (server.store) {
            Map<String, Object> order = new LinkedHashMap<>(fields);
            order.put("orderId", String.valueOf(server.store.nextId()));
            order.putIfAbsent("createDate", dateTime());
            order.put("ownerId", Integer.valueOf(doctorId));
            server.store.list("serviceOrders").add(order);
            return order;
        }
    }

    /**
     * Test hook: the post-visit summary form the platform sets (the newest is used for new summaries):
     * questions as PreSummaryDetailBean.Questions {psqId, questionContent, questionDescribe, questionType,
     * questionItemList [{psqiId, itemContent, itemContentPrompt}]}.
     */
    static Map<String, Object> addSummaryForm(BackendServer server, String pspName, List<Map<String, Object>> questions) {
        synchronized (server.store) {
            Map<String, Object> form = map("pspId", server.store.nextId(), "pspName", pspName, "questions", questions);
            server.store.list("summaryForms").add(form);
            return form;
        }
    }

    // §20 online consultation hall

    private static void registerHall(BackendServer server, Store store) {
        List<Map<String, Object>> questions = store.list("questions");

        server.route("/set/get/onlineDiagnoseKnowSet", r -> {
            r.account();
            return lastOf(store.list("onlineDiagnoseKnow"));
        });
        server.route("/common/question/get-question-list", r -> {
            r.account();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> q : reversed(questions)) {
                list.add(question(q));
            }
            return page(list, r, "pageNum", 20);
        });
        server.route("/common/question/get-unreply-list", r -> page(mine(questions, r.account(), RECEIVED), r, "pageNum", 20));
        server.route("/common/question/get-reply-list", r -> page(mine(questions, r.account(), REPLIED), r, "pageNum", 20));
        server.route("/common/question/get-question-detail", r -> {
            r.account();
            Map<String, Object> q = find(questions, "questionId", r.param("questionId"));
            if (q == null) {
                q = find(questions, "_msgId", r.param("msgId"));
            }
            if (q == null) {
                throw new ApiError(BackendServer.FAILED, "该问题不存在");
            }
            Map<String, Object> detail = question(q);
            detail.put("userId", q.get("_userId"));
            detail.put("patientAge", text(q.get("patientAge")));
            detail.put("createDatetime", number(q.get("_createTime")));
            detail.put("replyDatetime", number(q.get("_replyTime")));
            return detail;
        });
        server.route("/common/question/receive-question", r -> {
            Store.Account account = r.account();
            Map<String, Object> q = hallQuestion(questions, r);
            if (!Integer.valueOf(WAITING).equals(q.get("replyStatus"))) {
                throw new ApiError(BackendServer.FAILED, "该问题已被接诊");
            }
            q.put("replyStatus", RECEIVED);
            q.put("doctorId", String.valueOf(account.doctorId));
            q.put("doctorName", account.name);
            q.put("receiveDatetime", dateTime());
            return null;
        });
        server.route("/common/question/return-question", r -> {
            Map<String, Object> q = receivedBy(hallQuestion(questions, r), r.account());
            q.put("replyStatus", WAITING);
            q.put("doctorId", null);
            q.put("doctorName", null);
            q.put("receiveDatetime", null);
            return null;
        });
        server.route("/common/question/reply-question", r -> {
            Map<String, Object> q = receivedBy(hallQuestion(questions, r), r.account());
            q.put("replyContent", r.require("replyContent"));
            q.put("replyStatus", REPLIED);
            q.put("replyDatetime", dateTime());
            q.put("_replyTime", System.currentTimeMillis() / 1000);
            return null;
        });
    }

    /** A question as the lists' cards read it: createDatetime in epoch milliseconds. */
    private static Map<String, Object> question(Map<String, Object> q) {
        Map<String, Object> item = pick(q, "questionId", "doctorId", "doctorName", "patientName", "patientAge", "patientPhone",
                "patientSex", "questionContent", "replyStatus", "replyContent", "createDatetime", "replyDatetime", "receiveDatetime",
                "questionImages");
        item.put("createDatetime", number(q.get("_createTime")) * 1000);
        return item;
    }

    private static List<Map<String, Object>> mine(List<Map<String, Object>> questions, Store.Account account, int status) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> q : reversed(questions)) {
            if (String.valueOf(account.doctorId).equals(q.get("doctorId")) && Integer.valueOf(status).equals(q.get("replyStatus"))) {
                list.add(question(q));
            }
        }
        return list;
    }

    private static Map<String, Object> hallQuestion(List<Map<String, Object>> questions, Request r) throws ApiError {
        Map<String, Object> q = find(questions, "questionId", r.require("questionId"));
        if (q == null) {
            throw new ApiError(BackendServer.FAILED, "该问题不存在");
        }
        return q;
    }

    private static Map<String, Object> receivedBy(Map<String, Object> q, Store.Account account) throws ApiError {
        if (!Integer.valueOf(RECEIVED).equals(q.get("replyStatus")) || !String.valueOf(account.doctorId).equals(q.get("doctorId"))) {
            throw new ApiError(BackendServer.FAILED, "该问题不在您的待回复列表中");
        }
        return q;
    }

    /**
     * Test hook: a patient asks a question in the hall (sex 1 female / 2 male). The map is the live
     * record: put "_userId" (the patient's userId) and "_msgId" (the chat message that carries it) to
     * tie it to a follower, as the detail screen reads them.
     */
    static Map<String, Object> addQuestion(BackendServer server, String patientName, int patientSex, int patientAge, String patientPhone,
            String content, List<String> images) {
        synchronized (server.store) {
            Map<String, Object> q = map("questionId", server.store.nextId(), "doctorId", null, "doctorName", null, "patientName",
                    patientName, "patientAge", patientAge, "patientPhone", patientPhone, "patientSex", patientSex, "questionContent", content,
                    "replyStatus", WAITING, "replyContent", null, "createDatetime", dateTime(), "replyDatetime", null,
                    "receiveDatetime", null, "questionImages", images, "_createTime", System.currentTimeMillis() / 1000);
            server.store.list("questions").add(q);
            return q;
        }
    }

    /**
     * Test hook: the platform's hall status for the doctor (3 = opened: the hall itself is shown), kept
     * where DoctorEndpoints' check-open (the same path serves the invitations screen) reads it.
     */
    static void setOnlineDiagnoseStatus(BackendServer server, String doctorId, int oddInviteStatus) {
        synchronized (server.store) {
            for (Store.Account account : server.store.accountsByPhone.values()) {
                if (doctorId.equals(String.valueOf(account.doctorId))) {
                    account.profile.put("oddInviteStatus", oddInviteStatus);
                }
            }
        }
    }

    /** Test hook: the hall's rules page the platform sets (name, linkUrl, status, redShow). */
    static Map<String, Object> setOnlineDiagnoseKnow(BackendServer server, String name, String linkUrl, int status, int redShow) {
        synchronized (server.store) {
            Map<String, Object> rule = map("name", name, "linkUrl", linkUrl, "status", status, "redShow", redShow);
            server.store.list("onlineDiagnoseKnow").add(rule);
            return rule;
        }
    }

    // Helpers (also used by PublicAccountEndpoints).

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> castMap(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : new LinkedHashMap<>();
    }

    static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String key : keys) {
            m.put(key, from.get(key));
        }
        return m;
    }

    /** A copy without the stand-in's own keys (ownerId and those starting with "_"). */
    static Map<String, Object> visible(Map<String, Object> item) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : item.entrySet()) {
            if (!e.getKey().equals("ownerId") && !e.getKey().startsWith("_")) {
                copy.put(e.getKey(), e.getValue());
            }
        }
        return copy;
    }

    static List<Map<String, Object>> visibleAll(List<Map<String, Object>> list) {
        List<Map<String, Object>> copy = new ArrayList<>();
        for (Map<String, Object> item : list) {
            copy.add(visible(item));
        }
        return copy;
    }

    /** The entries of a list that belong to the signed-in doctor (a copy). */
    static List<Map<String, Object>> owned(List<Map<String, Object>> list, Store.Account account) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> item : list) {
            if (Integer.valueOf(account.doctorId).equals(item.get("ownerId"))) {
                mine.add(item);
            }
        }
        return mine;
    }

    static List<Map<String, Object>> reversed(List<Map<String, Object>> list) {
        List<Map<String, Object>> copy = new ArrayList<>(list);
        java.util.Collections.reverse(copy);
        return copy;
    }

    static Map<String, Object> lastOf(List<Map<String, Object>> list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, String id) {
        if (id == null) {
            return null;
        }
        for (Map<String, Object> item : list) {
            if (id.equals(text(item.get(key)))) {
                return item;
            }
        }
        return null;
    }

    /** One page (numbered from 1) of a list. */
    static <T> List<T> page(List<T> all, Request r, String pageKey, int defaultSize) {
        int size = r.intParam("pageSize", defaultSize);
        if (size <= 0) {
            return all;
        }
        int from = (Math.max(r.intParam(pageKey, 1), 1) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static boolean matches(Object value, String keyword) {
        return keyword == null || keyword.isEmpty() || String.valueOf(value).contains(keyword);
    }

    /** A parameter holding the JSON text of an object; missing or not an object is an error. */
    static Map<String, Object> jsonParam(Request r, String name) throws ApiError {
        Object value;
        try {
            value = JSON.fromJson(r.require(name), Object.class);
        } catch (RuntimeException e) {
            value = null;
        }
        if (!(value instanceof Map)) {
            throw new ApiError(BackendServer.FAILED, "参数" + name + "格式错误");
        }
        return castMap(value);
    }

    /** A value as the app's id strings read it: whole numbers without a decimal point. */
    static String text(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return String.valueOf(((Double) value).longValue());
        }
        return String.valueOf(value);
    }

    static long number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0 : (long) Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /** Start of today in seconds (the unit createDate of patients is kept in). */
    private static long dayStart() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    /** Date-time text as the app's beans show it. */
    static String dateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static List<?> listOf(Object value) {
        return value instanceof List ? (List<?>) value : List.of();
    }
}
