// Part of the backend stand-in (see BackendServer): WeChat public accounts bound to the doctor, and
// the help list of the settings (shared/endpoints.md §17 and §21). An account is bound when WeChat's
// authorization completes, which only authorizePublicAccount (called by a test) stands for; the menu
// links a fresh server offers start from weixinMenuUrls.tsv; fans, doctors who join through an
// invitation, further menu links, tutorials and help items come only from the other static methods
// here. What the doctor changes (roles, display, members, menu, template messages, the invite switch,
// unbinding) is kept and listed back.
package backend;

import static backend.WorkroomEndpoints.find;
import static backend.WorkroomEndpoints.jsonParam;
import static backend.WorkroomEndpoints.map;
import static backend.WorkroomEndpoints.page;
import static backend.WorkroomEndpoints.pick;
import static backend.WorkroomEndpoints.reversed;
import static backend.WorkroomEndpoints.text;
import static backend.WorkroomEndpoints.visible;
import static backend.WorkroomEndpoints.visibleAll;

import backend.BackendServer.ApiError;
import backend.BackendServer.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PublicAccountEndpoints {
    /** A doctor's role in an account: member, manager, the doctor who bound it. */
    private static final int MEMBER = 1;
    private static final int MANAGER = 2;
    private static final int BINDER = 3;
    /** openInviteDoctor: 2 = doctors may not be invited. */
    private static final int INVITE_CLOSED = 2;
    /** ShareApi's share types (TYPE_1..TYPE_17); others can't be shared. */
    private static final int SHARE_TYPES = 17;
    /**
     * The item a share type names by its id: list, id key, title, summary and image keys (null: the item has none).
     * The other types share the doctor.
     */
    private static final Map<Integer, String[]> SHARED_ITEMS = Map.of(
            1, new String[] {"welfareActivities", "activityId", "activityName", "shareContent", "imageUrl"},
            2, new String[] {"pharmacyBanners", "pbId", "title", "remark", "coverImage"},
            3, new String[] {"headlines", "headlineNewsId", "title", null, "coverImageUrl"},
            4, new String[] {"courses", "courseId", "courseTitle", null, "courseImageUrl"},
            7, new String[] {"dynamics", "dynamicsId", "title", "content", null},
            8, new String[] {"patientEducations", "patientEducationId", "title", null, "coverImageUrl"},
            13, new String[] {"courseAlbums", "albumId", "title", "content", "coverImageUrl"});

    private PublicAccountEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        List<Map<String, Object>> accounts = store.list("publicAccounts");

        server.route("/common/wechat-public-list", r -> {
            Store.Account doctor = r.account();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : accounts) {
                Map<String, Object> member = member(a, doctor.doctorId);
                if (member != null) {
                    Map<String, Object> item = pick(a, "weixinComponentAuthorizationId", "weixinComponentAuthorizationName",
                            "weixinComponentAuthorizationImage", "weixinAuthorizerAppId");
                    item.put("doctorRole", member.get("role"));
                    list.add(item);
                }
            }
            return page(list, r, "pageIndex", 20);
        });
        server.route("/common/wechat-public-authorization-url", r -> {
            Store.Account doctor = r.account();
            String root = server.rootUrl();
            return root.substring(0, root.length() - BackendServer.API_ROOT.length()) + "/web/wechat-public-authorization?doctorId="
                    + doctor.doctorId + "&authorizationType=" + r.intParam("authorizationType", 1);
        });
        server.route("/common/wechat-public-info", r -> {
            Map<String, Object> a = account(accounts, r, MEMBER);
            Map<String, Object> info = pick(a, "weixinComponentAuthorizationImage", "weixinComponentAuthorizationName",
                    "weixinAuthorizerAppId", "serviceType", "openInviteDoctor", "openTemplateMessage");
            info.put("fansNumber", fans(store, a).size());
            info.put("doctorNumber", members(a).size());
            info.put("consulationNumber", 0);
            return info;
        });
        server.route("/common/wechat/public-doctor-list", r -> {
            Map<String, Object> a = account(accounts, r, MEMBER);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : members(a)) {
                Store.Account d = doctor(store, m.get("doctorId"));
                int fans = 0;
                for (Map<String, Object> f : fans(store, a)) {
                    if (m.get("doctorId").equals(f.get("_doctorId"))) {
                        fans++;
                    }
                }
                list.add(map("doctorId", String.valueOf(m.get("doctorId")), "doctorName", d == null ? "" : d.name, "doctorAvatar",
                        d == null ? "" : d.avatarUrl, "weixinAppid", a.get("weixinAuthorizerAppId"), "weixinRole", m.get("role"),
                        "weixinFansNumber", fans, "weixinConsulationNumber", 0, "weixinShow", m.get("show"), "doctorTitle",
                        d == null ? 0 : title(d)));
            }
            return page(list, r, "pageIndex", 20);
        });
        server.route("/common/wechat/update-doctor-role", r -> {
            int role = r.intParam("role", 0);
            if (role < MEMBER || role > BINDER) {
                throw new ApiError(BackendServer.FAILED, "请选择权限");
            }
            otherMember(account(accounts, r, MANAGER), r).put("role", role);
            return null;
        });
        server.route("/common/wechat/updata-doctor-show", r -> {
            int show = r.intParam("show", 0);
            if (show != 1 && show != 2) {
                throw new ApiError(BackendServer.FAILED, "请选择展示状态");
            }
            otherMember(account(accounts, r, MANAGER), r).put("show", show);
            return null;
        });
        server.route("/common/wechat/updata-doctor-status", r -> {
            Map<String, Object> a = account(accounts, r, MANAGER);
            members(a).remove(otherMember(a, r));
            return null;
        });
        server.route("/common/wechat/fans-list", r -> {
            List<Map<String, Object>> list = visibleAll(reversed(fans(store, account(accounts, r, MEMBER))));
            return page(list, r, "pageIndex", 20);
        });
        server.route("/common/open-weixin-template-message", r -> {
            account(accounts, r, BINDER).put("openTemplateMessage", 1);
            return null;
        });
        server.route("/common/list-weixin-menu-url", r -> {
            account(accounts, r, BINDER);
            List<Map<String, Object>> options = visibleAll(store.list("weixinMenuUrls"));
            for (Map<String, Object> option : options) {
                // The data file's pages are paths on the stand-in's own address.
                if (String.valueOf(option.get("value")).startsWith("/")) {
                    option.put("value", PrescriptionEndpoints.webRoot(server) + option.get("value"));
                }
            }
            return options;
        });
        server.route("/common/get-weixin-menu", r -> {
            Map<String, Object> a = account(accounts, r, BINDER);
            Map<String, Object> menu = WorkroomEndpoints.castMap(a.get("_menu"));
            return map("wmuId", menu.get("wmuId"), "appId", a.get("weixinAuthorizerAppId"), "menu", menu.get("menu"));
        });
        server.route("/common/create-or-update-weixin-menu", r -> {
            Store.Account doctor = r.account();
            Map<String, Object> vo = jsonParam(r, "publicMenu");
            Map<String, Object> a = find(accounts, "weixinAuthorizerAppId", text(vo.get("appId")));
            if (a == null || role(a, doctor) < BINDER) {
                throw new ApiError(BackendServer.FAILED, "无权操作该公众号");
            }
            Map<String, Object> menu = WorkroomEndpoints.castMap(a.get("_menu"));
            Object wmuId = menu.get("wmuId") != null ? menu.get("wmuId") : store.nextId();
            a.put("_menu", map("wmuId", wmuId, "menu", vo.get("menu")));
            return wmuId;
        });
        server.route("/common/toggle-weixin-invite-doctor", r -> {
            Map<String, Object> a = account(accounts, r, BINDER);
            int status = r.intParam("resultStatus", 0);
            if (status != 1 && status != INVITE_CLOSED) {
                throw new ApiError(BackendServer.FAILED, "请选择是否允许邀请");
            }
            a.put("openInviteDoctor", status);
            return null;
        });
        server.route("/common/unbind-weixin", r -> {
            accounts.remove(account(accounts, r, BINDER));
            return null;
        });
        server.route("/common/wechat/doctor-qrcode", r -> {
            Store.Account doctor = r.account();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : accounts) {
                if (member(a, doctor.doctorId) != null) {
                    list.add(map("weixinAppId", a.get("weixinAuthorizerAppId"), "weixinAppName", a.get("weixinComponentAuthorizationName")));
                }
            }
            return map("doctorId", String.valueOf(doctor.doctorId), "doctorName", doctor.name, "doctorAvatar", doctor.avatarUrl,
                    "doctorTitle", title(doctor), "wechatDataList", list);
        });
        server.route("/common/wechat/invitation-doctor", r -> {
            Store.Account doctor = r.account();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : accounts) {
                if (member(a, doctor.doctorId) != null && !Integer.valueOf(INVITE_CLOSED).equals(a.get("openInviteDoctor"))) {
                    list.add(map("weixinAppId", a.get("weixinAuthorizerAppId"), "weixinAppName", a.get("weixinComponentAuthorizationName"),
                            "weixinHeadImg", a.get("weixinComponentAuthorizationImage")));
                }
            }
            return map("doctorId", String.valueOf(doctor.doctorId), "doctorAvatar", doctor.avatarUrl, "doctornName", doctor.name,
                    "doctornInvitationCode", doctor.doctorId, "allInvitationNumber", invited(store, doctor).size(), "wechatDatas", list);
        });
        server.route("/common/wechat/doctor-invitation-list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Account d : invited(store, r.account())) {
                list.add(map("doctorId", String.valueOf(d.doctorId), "doctorName", d.name, "doctorPhone", d.phone, "doctorAvatar",
                        d.avatarUrl, "doctorStatus", d.status, "doctorTitle", title(d)));
            }
            return page(list, r, "pageIndex", 20);
        });
        server.route("/common/dictionary-list-by-type", r -> {
            r.account();
            String type = r.require("type");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> item : store.list("dictionary")) {
                if (type.equals(item.get("_type"))) {
                    list.add(visible(item));
                }
            }
            return list;
        });

        // §1 share info: a link share of the page the app names (url left empty: the app's own page
        // address is used), with the title, summary and image of the item the type and id name, or for
        // the doctor's own pages the doctor's name and avatar; WeChat, moments, QQ and Qzone, and for
        // articles (headlines 3, patient-education library 8) also the doctor's own posts (6).
        server.route("/common/get-share-info", r -> {
            Store.Account doctor = r.account();
            int type = r.intParam("type", 0);
            String id = r.require("id");
            String[] keys = SHARED_ITEMS.get(type);
            Map<String, Object> item = keys == null ? null : find(store.list(keys[0]), keys[1], id);
            if (type < 1 || type > SHARE_TYPES || keys != null && item == null) {
                return null;
            }
            return map("type", 1, "title", item == null ? doctor.name + "医生" : item.get(keys[2]),
                    "content", item == null || keys[3] == null ? "" : item.get(keys[3]), "url", "",
                    "imageUrl", item == null ? doctor.avatarUrl : keys[4] == null ? "" : item.get(keys[4]),
                    "imgTextType", 0, "destination", type == 3 || type == 8 ? "1,2,3,4,6" : "1,2,3,4", "addDoctorId", 1);
        });

        // §21 settings, help
        server.route("/common/useHelp/getList", r -> {
            r.account();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> category : store.list("useHelps")) {
                Map<String, Object> item = visible(category);
                item.put("useHelpContentVOs", visibleAll(items(category)));
                list.add(item);
            }
            return list;
        });
    }

    /** The account named by the appId parameter, where the signed-in doctor has at least the given role. */
    private static Map<String, Object> account(List<Map<String, Object>> accounts, Request r, int minRole) throws ApiError {
        Store.Account doctor = r.account();
        Map<String, Object> a = find(accounts, "weixinAuthorizerAppId", r.require("appId"));
        if (a == null || role(a, doctor) < minRole) {
            throw new ApiError(BackendServer.FAILED, a == null ? "公众号不存在" : "无权操作该公众号");
        }
        return a;
    }

    private static int role(Map<String, Object> a, Store.Account doctor) {
        Map<String, Object> member = member(a, doctor.doctorId);
        return member == null ? 0 : (Integer) member.get("role");
    }

    /** The member that the drId parameter names; the binder can't be changed this way. */
    private static Map<String, Object> otherMember(Map<String, Object> a, Request r) throws ApiError {
        Map<String, Object> member = find(members(a), "doctorId", r.require("drId"));
        if (member == null) {
            throw new ApiError(BackendServer.FAILED, "该医生不在公众号中");
        }
        if (Integer.valueOf(BINDER).equals(member.get("role"))) {
            throw new ApiError(BackendServer.FAILED, "不能修改绑定者");
        }
        return member;
    }

    private static Map<String, Object> member(Map<String, Object> a, int doctorId) {
        return find(members(a), "doctorId", String.valueOf(doctorId));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> members(Map<String, Object> a) {
        return (List<Map<String, Object>>) a.get("_members");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Map<String, Object> category) {
        return (List<Map<String, Object>>) category.get("_items");
    }

    private static List<Map<String, Object>> fans(Store store, Map<String, Object> a) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> f : store.list("publicFans")) {
            if (a.get("weixinAuthorizerAppId").equals(f.get("_appId"))) {
                list.add(f);
            }
        }
        return list;
    }

    /** The doctors who joined an account through this doctor's invitation. */
    private static List<Store.Account> invited(Store store, Store.Account inviter) {
        List<Store.Account> list = new ArrayList<>();
        for (Map<String, Object> a : store.list("publicAccounts")) {
            for (Map<String, Object> m : members(a)) {
                Store.Account d = doctor(store, m.get("doctorId"));
                if (Integer.valueOf(inviter.doctorId).equals(m.get("invitedBy")) && d != null && !list.contains(d)) {
                    list.add(d);
                }
            }
        }
        return list;
    }

    private static Store.Account doctor(Store store, Object doctorId) {
        for (Store.Account d : store.accountsByPhone.values()) {
            if (Integer.valueOf(d.doctorId).equals(doctorId)) {
                return d;
            }
        }
        return null;
    }

    /** The doctor's title as the int code the beans read (0 when not a code). */
    private static int title(Store.Account d) {
        try {
            return Integer.parseInt(d.title.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Test hook: WeChat's authorization of a public account completes for the doctor, who becomes its
     * binder. serviceType as WeChat reports it. The map is the live record (weixinAuthorizerAppId is its id).
     */
    static Map<String, Object> authorizePublicAccount(BackendServer server, String doctorId, String name, int serviceType) {
        synchronized (server.store) {
            int id = server.store.nextId();
            List<Map<String, Object>> members = new ArrayList<>();
            members.add(map("doctorId", Integer.valueOf(doctorId), "role", BINDER, "show", 1, "invitedBy", null));
            Map<String, Object> a = map("weixinComponentAuthorizationId", id, "weixinComponentAuthorizationName", name,
                    "weixinComponentAuthorizationImage", "", "weixinAuthorizerAppId", "wx" + String.format("%016d", id),
                    "serviceType", serviceType, "openInviteDoctor", 0, "openTemplateMessage", 0, "_members", members);
            server.store.list("publicAccounts").add(a);
            return a;
        }
    }

    /** Test hook: a doctor joins an account through another doctor's invitation (the join page), as a member. */
    static void joinPublicAccount(BackendServer server, String appId, String doctorId, String inviterDoctorId) {
        synchronized (server.store) {
            Map<String, Object> a = find(server.store.list("publicAccounts"), "weixinAuthorizerAppId", appId);
            if (a == null || Integer.valueOf(INVITE_CLOSED).equals(a.get("openInviteDoctor"))
                    || member(a, Integer.parseInt(inviterDoctorId)) == null) {
                throw new IllegalStateException("can't join " + appId);
            }
            if (member(a, Integer.parseInt(doctorId)) == null) {
                members(a).add(map("doctorId", Integer.valueOf(doctorId), "role", MEMBER, "show", 1, "invitedBy",
                        Integer.valueOf(inviterDoctorId)));
            }
        }
    }

    /** Test hook: a WeChat user follows the account (through a doctor's invitation card; doctorId may be null). */
    static Map<String, Object> addPublicFan(BackendServer server, String appId, String doctorId, String userName) {
        synchronized (server.store) {
            Map<String, Object> fan = map("userId", String.valueOf(server.store.nextId()), "userName", userName, "userAvatar", "",
                    "createDatetime", System.currentTimeMillis() / 1000, "_appId", appId,
                    "_doctorId", doctorId == null ? null : Integer.valueOf(doctorId));
            server.store.list("publicFans").add(fan);
            return fan;
        }
    }

    /** Test hook: a system page the platform offers as a menu link (name, value = its address). */
    static Map<String, Object> addWeixinMenuUrl(BackendServer server, String name, String value) {
        synchronized (server.store) {
            Map<String, Object> option = map("name", name, "value", value);
            server.store.list("weixinMenuUrls").add(option);
            return option;
        }
    }

    /** Test hook: a dictionary entry of a type (e.g. weixin_use_tutorial: name, value = a path under the host). */
    static Map<String, Object> addDictionaryItem(BackendServer server, String type, String name, String value) {
        synchronized (server.store) {
            Map<String, Object> item = map("name", name, "value", value, "_type", type);
            server.store.list("dictionary").add(item);
            return item;
        }
    }

    /** Test hook: a help item (title, url) under a help category, made when first named. */
    static Map<String, Object> addHelpItem(BackendServer server, String categoryTitle, String title, String url) {
        synchronized (server.store) {
            List<Map<String, Object>> categories = server.store.list("useHelps");
            Map<String, Object> category = find(categories, "title", categoryTitle);
            if (category == null) {
                category = map("uhcId", server.store.nextId(), "title", categoryTitle, "_items", new ArrayList<Map<String, Object>>());
                categories.add(category);
            }
            Map<String, Object> item = map("title", title, "url", url);
            items(category).add(item);
            return item;
        }
    }
}
