// Part of the backend stand-in (see BackendServer): payment requests (shared/endpoints.md §12), the
// doctor's wallet (§13) and the visiting schedule, appointments and free clinic (§15). A payment
// request stays unpaid until a test calls markPaid. The banks start from banks.tsv (Store.list);
// income, price differences and patients' bookings come in only through the static
// methods that tests call.
package backend;

import static backend.DoctorEndpoints.map;
import static backend.DoctorEndpoints.visibleAll;
import static backend.PrescriptionEndpoints.find;
import static backend.PrescriptionEndpoints.jsonParam;
import static backend.PrescriptionEndpoints.list;
import static backend.PrescriptionEndpoints.now;
import static backend.PrescriptionEndpoints.number;
import static backend.PrescriptionEndpoints.owned;
import static backend.PrescriptionEndpoints.page;
import static backend.PrescriptionEndpoints.reversed;
import static backend.PrescriptionEndpoints.text;
import static backend.PrescriptionEndpoints.visible;

import backend.BackendServer.ApiError;
import backend.BackendServer.Raw;
import backend.BackendServer.Request;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import javax.imageio.ImageIO;

/**
 * Answers the payment-sign routes without contacting any payment provider, whereas WeChat Pay
 * issues prepay ids only through its own order API; here the prepay id is "wx" plus the local
 * payId, and each sign is an MD5 computed locally over the returned fields, so a real WeChat or
 * Alipay client would not accept them.
 */
final class MoneyEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();
    static final String PAID = "SUCCESS";
    static final String NOT_PAID = "NOTPAY";
    /** Wallet entry types the app tells apart (MoneyHelper): 5 withdrawal, 14 balance payment. */
    static final int WITHDRAWAL = 5;
    static final int BALANCE_PAYMENT = 14;
    /** Slot states: 1 open, 2 booked, 3 visited, 6 deleted by the doctor. */
    static final int OPEN = 1;
    static final int BOOKED = 2;
    static final int VISITED = 3;
    static final int DELETED = 6;

    private MoneyEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        List<Map<String, Object>> payments = store.list("payments");
        List<Map<String, Object>> captchas = store.list("payCaptchas");
        List<Map<String, Object>> records = store.list("moneyRecords");
        List<Map<String, Object>> banks = store.list("banks");
        List<Map<String, Object>> bankCards = store.list("bankCards");
        List<Map<String, Object>> addresses = store.list("visitAddresses");
        List<Map<String, Object>> visitTimes = store.list("visitTimes");
        List<Map<String, Object>> groups = store.list("bookingGroups");
        List<Map<String, Object>> slots = store.list("bookingSlots");
        List<Map<String, Object>> bookings = store.list("bookingUsers");
        List<Map<String, Object>> freeClinics = store.list("freeClinics");
        // The service line the payment result page shows (an app constant).
        store.appConstants.putIfAbsent("customerServiceTelephone", "13000000000");

        // §12 payment: each way makes (or finds) an unpaid payment request for the order
        server.route("/common/get-payment-weixin-sign", r -> {
            Map<String, Object> payment = payment(store, r);
            Map<String, Object> sign = map("appId", "", "partnerId", "", "prepayId", "wx" + payment.get("payId"),
                    "packageSign", "Sign=WXPay", "noncestr", nonce(), "timestamp", String.valueOf(now()));
            sign.put("sign", md5(sign.toString()));
            return sign;
        });
        server.route("/common/get-payment-alipay-sign", r -> {
            Map<String, Object> payment = payment(store, r);
            String orderInfo = "out_trade_no=" + payment.get("payId") + "&total_amount=" + amount(store, payment)
                    + "&subject=" + payment.get("type");
            String sign = md5(orderInfo + nonce());
            return map("orderInfo", orderInfo, "sign", sign, "payInfo", orderInfo + "&sign=" + sign);
        });
        server.route("/common/pay-cmb-parm/v1", r -> {
            Map<String, Object> payment = payment(store, r);
            return map("billNo", payment.get("payId"), "date", new SimpleDateFormat("yyyyMMdd").format(new Date()),
                    "amount", amount(store, payment), "expireTimeSpan", "30", "branchID", "", "coNo", "", "merchantCode", "",
                    "merchantUrl", server.rootUrl() + "/common/payment-cmb-result", "merchantPara", payment.get("id"),
                    "merchantRetUrl", PrescriptionEndpoints.webRoot(server) + "/web/cmb-return", "merchantRetPara", payment.get("id"));
        });
        server.route("/common/get-payment-weixin-code-url", r -> "weixin://wxpay/bizpayurl?pr=" + payment(store, r).get("payId"));
        server.route("/common/get-payment-weixin-order-status", r -> {
            Store.Account account = r.account();
            Map<String, Object> payment = findPayment(owned(payments, account), r.require("id"), r.require("type"));
            return payment == null ? NOT_PAID : payment.get("status");
        });
        server.route("/common/captcha", r -> {
            Store.Account account = r.account();
            String code = String.format("%04d", RANDOM.nextInt(10000));
            captchas.removeAll(owned(captchas, account));
            captchas.add(map("ownerId", account.doctorId, "code", code));
            return new Raw(image(code), "image/png");
        });
        server.route("/common/doctor-gourd-pay/v1", r -> {
            Store.Account account = r.account();
            List<Map<String, Object>> mine = owned(captchas, account);
            if (mine.isEmpty() || !mine.get(0).get("code").equals(r.require("code"))) {
                throw new ApiError(3000, "验证码错误");
            }
            captchas.removeAll(mine);
            Map<String, Object> payment = payment(store, r);
            if (PAID.equals(payment.get("status"))) {
                throw new ApiError(BackendServer.FAILED, "订单已支付");
            }
            Map<String, Object> order = find(owned(store.list("orders"), account), "orderId", text(payment.get("id")));
            if (order == null) {
                throw new ApiError(BackendServer.FAILED, "订单不存在");
            }
            double price = Double.parseDouble(amount(store, payment));
            if (price <= 0 || price > balance(records, account)) {
                throw new ApiError(BackendServer.FAILED, price <= 0 ? "订单尚未定价" : "余额不足");
            }
            records.add(record(account.doctorId, BALANCE_PAYMENT, "葫芦币支付", -price, text(payment.get("id")), ""));
            markPaid(server, text(payment.get("id")));
            return null;
        });

        // §13 wallet
        server.route("/common/get-doctor-money", r -> {
            double balance = balance(records, r.account());
            return map("myMoney", (int) Math.floor(balance), "myMoneyOriginal", balance, "unApproveMoney", (int) Math.floor(balance),
                    "unApproveMoneyOriginal", balance);
        });
        server.route("/common/get-doctor-money-group", r -> {
            double clinic = 0;
            double consultation = 0;
            double serve = 0;
            double other = 0;
            for (Map<String, Object> record : owned(records, r.account())) {
                double money = (double) record.get("myMoneyOriginal");
                int type = (int) record.get("typeId");
                if (money <= 0) {
                    continue;
                }
                if (type == 15 || type == 16) {
                    consultation += money;
                } else if (type == 7) {
                    clinic += money;
                } else if (type == 4 || type == 8 || type == 9 || type == 12 || type == 14) {
                    serve += money;
                } else {
                    other += money;
                }
            }
            return map("clinicIncomeOriginal", clinic, "consultationIncomeOriginal", consultation, "otherIncomeOriginal", other,
                    "serverIncomeOriginal", serve);
        });
        server.route("/common/get-doctor-last-money", r -> {
            List<Map<String, Object>> mine = owned(records, r.account());
            return mine.isEmpty() ? null : visible(mine.get(mine.size() - 1));
        });
        server.route("/common/get-doctor-money-out-in-by-month", r -> {
            String month = r.require("yearAndMonth");
            List<Map<String, Object>> list = new ArrayList<>();
            double in = 0;
            double out = 0;
            for (Map<String, Object> record : reversed(owned(records, r.account()))) {
                if (month.equals(new SimpleDateFormat("yyyy-MM").format(new Date(number(record.get("paymentDate")) * 1000)))) {
                    double money = (double) record.get("myMoneyOriginal");
                    in += Math.max(money, 0);
                    out += Math.min(money, 0);
                    list.add(visible(record));
                }
            }
            if (list.isEmpty()) {
                return null;
            }
            return map("totalInMoney", String.format("%.2f", in), "totalOutMoney", String.format("%.2f", out),
                    "totalMoney", String.format("%.2f", in + out), "moneyList", page(list, r, "pageIndex", 20));
        });
        server.route("/common/get-doctor-money-info", r -> {
            Store.Account account = r.account();
            int typeId = r.intParam("typeId", 0);
            for (Map<String, Object> record : owned(records, account)) {
                if (record.get("typeId").equals(typeId) && (same(record, "orderId", r.param("orderId"))
                        || same(record, "activityId", r.param("activityId")))) {
                    Map<String, Object> info = visible(record);
                    info.put("createDate", record.get("paymentDate"));
                    info.put("patientName", record.get("userName"));
                    info.put("activityName", record.get("typeName"));
                    Map<String, Object> order = find(store.list("orders"), "orderId", text(record.get("orderId")));
                    if (order != null) {
                        info.put("orderPrice", order.get("orderPrice"));
                        info.put("prescriptionId", order.get("prescriptionId"));
                        info.put("preType", order.get("preType"));
                    }
                    info.put("diffOrderFlag", find(store.list("diffOrders"), "odrId", text(record.get("orderId"))) != null ? 1 : 0);
                    return info;
                }
            }
            throw new ApiError(BackendServer.FAILED, "记录不存在");
        });
        server.route("/common/get/diffOrder", r -> {
            r.account();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> diff : store.list("diffOrders")) {
                if (diff.get("odrId").equals(r.require("odrId"))) {
                    list.add(diff);
                }
            }
            return list;
        });
        server.route("/common/get-doctor-bank-info", r -> {
            List<Map<String, Object>> mine = owned(bankCards, r.account());
            return mine.isEmpty() ? null : visible(mine.get(0));
        });
        server.route("/common/get-doctor-bank-list", r -> {
            r.account();
            return banks;
        });
        server.route("/common/doctor-money-create", r -> {
            Store.Account account = r.account();
            String name = r.require("name");
            String card = r.require("card");
            Map<String, Object> bank = find(banks, "bankId", r.require("bankId"));
            if (bank == null) {
                throw new ApiError(BackendServer.FAILED, "请选择银行");
            }
            int money = r.intParam("myMoney", 0);
            if (money <= 0) {
                throw new ApiError(BackendServer.FAILED, "请输入提现金额");
            }
            if (money > balance(records, account)) {
                throw new ApiError(BackendServer.FAILED, "提现金额超过可提现余额");
            }
            if (!r.require("captcha").equals(store.smsCodes.get(account.phone))) {
                throw new ApiError(BackendServer.FAILED, "验证码错误");
            }
            store.smsCodes.remove(account.phone);
            records.add(record(account.doctorId, WITHDRAWAL, "提现", -money, String.valueOf(store.nextId()), name));
            bankCards.removeAll(owned(bankCards, account));
            bankCards.add(map("ownerId", account.doctorId, "name", name, "card", card, "bankId", bank.get("bankId"),
                    "bankName", bank.get("name")));
            return null;
        });

        // §15 visiting addresses and weekly schedule
        server.route("/common/get-doctor-address-list", r -> visibleAll(owned(addresses, r.account())));
        server.route("/common/doctor-address-create", r -> {
            Store.Account account = r.account();
            String addressId = r.param("addressId");
            Map<String, Object> address = addressId == null || addressId.isEmpty() ? null : find(owned(addresses, account), "addressId", addressId);
            if (addressId != null && !addressId.isEmpty() && address == null) {
                throw new ApiError(BackendServer.FAILED, "地址不存在");
            }
            if (address == null) {
                address = map("addressId", String.valueOf(store.nextId()), "ownerId", account.doctorId);
                addresses.add(address);
            }
            address.put("name", r.require("name"));
            address.put("address", r.require("address"));
            for (String key : new String[] {"province", "city", "county", "houseNumber", "phone"}) {
                address.put(key, r.param(key));
            }
            address.put("latitude", decimal(r.param("latitude")));
            address.put("longitude", decimal(r.param("longitude")));
            return map("addId", address.get("addressId"), "addName", address.get("name"));
        });
        server.route("/common/doctor-address-delete", r -> {
            Store.Account account = r.account();
            String addressId = r.require("addressId");
            addresses.remove(find(owned(addresses, account), "addressId", addressId));
            visitTimes.removeAll(owned(visitTimes, account).stream().filter(t -> addressId.equals(t.get("addressId"))).toList());
            return null;
        });
        server.route("/common/doctor-visit-time-add", r -> {
            Store.Account account = r.account();
            List<Map<String, Object>> times = new ArrayList<>();
            String visitinfo = r.param("visitinfo");
            for (String item : visitinfo == null || visitinfo.isEmpty() ? new String[0] : visitinfo.split(",")) {
                String[] parts = item.split("-");
                int week = parts.length == 3 ? parseInt(parts[1]) : 0;
                int day = parts.length == 3 ? parseInt(parts[2]) : 0;
                if (week < 1 || week > 7 || day < 1 || day > 3 || find(owned(addresses, account), "addressId", parts[0]) == null) {
                    throw new ApiError(BackendServer.FAILED, "坐诊信息有误");
                }
                times.add(map("ownerId", account.doctorId, "addressId", parts[0], "weekType", week, "dayType", day));
            }
            visitTimes.removeAll(owned(visitTimes, account));
            visitTimes.addAll(times);
            return null;
        });
        server.route("/common/get-doctor-visit-time-item", r -> {
            Store.Account account = r.account();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> time : owned(visitTimes, account)) {
                Map<String, Object> address = find(addresses, "addressId", text(time.get("addressId")));
                list.add(map("addressId", time.get("addressId"), "weekType", time.get("weekType"), "dayType", time.get("dayType"),
                        "addressName", address.get("name"), "phone", address.get("phone"), "houseNumber", address.get("houseNumber"),
                        "street", address.get("address")));
            }
            list.sort(Comparator.comparingLong((Map<String, Object> t) -> number(t.get("weekType")))
                    .thenComparingLong(t -> number(t.get("dayType"))));
            return list;
        });

        // §15 appointment slots the doctor opens, and the bookings patients make
        server.route("/common/save-booking-group-info", r -> {
            Store.Account account = r.account();
            Map<String, Object> vo = jsonParam(r, "bookingGroupVO");
            long start = number(vo.get("start"));
            long end = number(vo.get("end"));
            int duration = (int) number(vo.get("duration"));
            Map<String, Object> address = find(owned(addresses, account), "addressId", text(vo.get("locationId")));
            if (address == null) {
                throw new ApiError(BackendServer.FAILED, "请选择就诊地址");
            }
            if (duration <= 0 || end - start < duration * 60L) {
                throw new ApiError(BackendServer.FAILED, "预约时间有误");
            }
            for (Map<String, Object> other : owned(groups, account)) {
                if (start < number(other.get("end")) && number(other.get("start")) < end) {
                    throw new ApiError(BackendServer.FAILED, "与已有的预约时间重叠");
                }
            }
            Map<String, Object> group = map("groupId", String.valueOf(store.nextId()), "ownerId", account.doctorId, "start", start,
                    "end", end, "duration", duration, "bookingPay", (int) number(vo.get("bookingPay")),
                    "locationId", address.get("addressId"), "location", text(vo.get("location")));
            groups.add(group);
            for (long from = start; from + duration * 60L <= end; from += duration * 60L) {
                slots.add(map("bookingId", String.valueOf(store.nextId()), "ownerId", account.doctorId, "_groupId",
                        group.get("groupId"), "start", from, "end", from + duration * 60L, "status", OPEN));
            }
            return group.get("groupId");
        });
        server.route("/common/get-booking-schedule-info", r -> {
            LocalDate first = date(Long.parseLong(r.require("firstDay")));
            TreeSet<Long> days = new TreeSet<>();
            for (Map<String, Object> group : owned(groups, r.account())) {
                long index = ChronoUnit.DAYS.between(first, date(number(group.get("start"))));
                if (index >= 0) {
                    days.add(index);
                }
            }
            return map("scheduleSet", days);
        });
        server.route("/common/get-booking-group-info", r -> {
            LocalDate day = date(Long.parseLong(r.require("date")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> group : owned(groups, r.account())) {
                if (day.equals(date(number(group.get("start"))))) {
                    list.add(visible(group));
                }
            }
            list.sort(Comparator.comparingLong(g -> number(g.get("start"))));
            return list;
        });
        server.route("/common/get-booking-detail-info", r -> {
            Map<String, Object> group = bookingGroup(groups, r.account(), r.require("groupId"));
            return map("groupId", group.get("groupId"), "locationId", group.get("locationId"), "duration", group.get("duration"),
                    "pay", group.get("bookingPay"), "detail", visibleAll(groupSlots(slots, group)));
        });
        server.route("/common/del-booking-detail-info", r -> setSlots(slots, r, OPEN, DELETED));
        server.route("/common/un-del-booking-detail-info", r -> setSlots(slots, r, DELETED, OPEN));
        server.route("/common/del-booking-group-info", r -> {
            Map<String, Object> group = bookingGroup(groups, r.account(), r.require("groupId"));
            List<Map<String, Object>> mine = groupSlots(slots, group);
            for (Map<String, Object> slot : mine) {
                if (slot.get("status").equals(BOOKED) || slot.get("status").equals(VISITED)) {
                    throw new ApiError(BackendServer.FAILED, "已有患者预约，不能删除");
                }
            }
            groups.remove(group);
            slots.removeAll(mine);
            return null;
        });
        server.route("/common/get-booking-user-list", r -> {
            String type = r.require("type");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> booking : owned(bookings, r.account())) {
                if (type.equals(String.valueOf(booking.get("_type")))) {
                    list.add(map("avatar", booking.get("avatar"), "bookingId", booking.get("bookingId"), "userBookedId",
                            booking.get("userBookedId"), "name", booking.get("patientName"), "start", booking.get("start"),
                            "end", booking.get("end"), "drId", booking.get("drId")));
                }
            }
            list.sort(Comparator.comparingLong(b -> number(b.get("start"))));
            return list;
        });
        server.route("/common/get-booking-user-detail-info", r -> {
            Map<String, Object> booking = find(owned(bookings, r.account()), "userBookedId", r.require("userBookedId"));
            if (booking == null) {
                throw new ApiError(BackendServer.FAILED, "预约不存在");
            }
            Map<String, Object> detail = visible(booking);
            detail.remove("userBookedId");
            detail.remove("avatar");
            detail.put("status", new String[] {"", "待就诊", "已就诊", "已取消"}[(int) booking.get("_type")]);
            return detail;
        });

        // §15 free clinic
        server.route("/common/freeClinic/detail", r -> {
            Store.Account account = r.account();
            List<Map<String, Object>> mine = owned(freeClinics, account);
            if (mine.isEmpty()) {
                return null;
            }
            Map<String, Object> clinic = visible(mine.get(0));
            clinic.put("drId", String.valueOf(account.doctorId));
            clinic.put("drName", account.name);
            clinic.put("drQrcodeUrl", account.profile.getOrDefault("qrcodeUrl", ""));
            return clinic;
        });
        server.route("/common/freeClinic/save", r -> {
            Store.Account account = r.account();
            Map<String, Object> vo = jsonParam(r, "freeClinic");
            if (text(vo.get("content")) == null || text(vo.get("content")).isBlank()) {
                throw new ApiError(BackendServer.FAILED, "请输入义诊内容");
            }
            List<Map<String, Object>> mine = owned(freeClinics, account);
            Map<String, Object> clinic = mine.isEmpty() ? map("ownerId", account.doctorId, "_shares", 0) : mine.get(0);
            for (String key : new String[] {"content", "subjects", "dateDetail", "address"}) {
                clinic.put(key, text(vo.get(key)));
            }
            if (mine.isEmpty()) {
                freeClinics.add(clinic);
            }
            return null;
        });
        server.route("/common/freeClinic/autoIncrement", r -> {
            for (Map<String, Object> clinic : owned(freeClinics, r.account())) {
                clinic.put("_shares", (int) clinic.get("_shares") + 1);
            }
            return null;
        });
    }

    // Test hooks: what patients, banks and payment services do.

    /** The payment service reports the order paid: its status query answers paid, a prescription order moves to paid. */
    static void markPaid(BackendServer server, String orderId) {
        synchronized (server.store) {
            for (Map<String, Object> payment : server.store.list("payments")) {
                if (orderId.equals(payment.get("id"))) {
                    payment.put("status", PAID);
                }
            }
            if (find(server.store.list("orders"), "orderId", orderId) != null) {
                PrescriptionEndpoints.setOrderStatus(server, orderId, 3);
            }
        }
    }

    /** The code drawn on the last payment captcha image the doctor fetched (null when none). */
    static String captchaCode(BackendServer server, int doctorId) {
        synchronized (server.store) {
            for (Map<String, Object> captcha : server.store.list("payCaptchas")) {
                if (Integer.valueOf(doctorId).equals(captcha.get("ownerId"))) {
                    return (String) captcha.get("code");
                }
            }
            return null;
        }
    }

    /**
     * Money comes into the doctor's wallet (typeId as MoneyHelper reads it: 4/8/9/12 prescription
     * service, 7 appointment, 15 inquiry, 16 consult, other values activities).
     */
    static Map<String, Object> addIncome(BackendServer server, int doctorId, int typeId, String typeName, double amount,
            String orderId, String userName) {
        synchronized (server.store) {
            Map<String, Object> record = record(doctorId, typeId, typeName, amount, orderId, userName);
            server.store.list("moneyRecords").add(record);
            return record;
        }
    }

    /** A price difference settled on an order. */
    static Map<String, Object> addDiffOrder(BackendServer server, String orderId, int diffType, int price, String comment) {
        synchronized (server.store) {
            Map<String, Object> diff = map("odrId", orderId, "diffType", diffType, "dorDiffPrice", price, "dorComment", comment,
                    "payType", 0, "payDatetime", now());
            server.store.list("diffOrders").add(diff);
            return diff;
        }
    }

    /** A patient books an open slot; answers the booking's userBookedId. */
    static String bookAppointment(BackendServer server, String bookingId, String userId, String patientName, int sex, int age,
            String phone, String comment) {
        synchronized (server.store) {
            Map<String, Object> slot = find(server.store.list("bookingSlots"), "bookingId", bookingId);
            if (slot == null || !slot.get("status").equals(OPEN)) {
                throw new IllegalArgumentException("no open slot " + bookingId);
            }
            Map<String, Object> group = find(server.store.list("bookingGroups"), "groupId", text(slot.get("_groupId")));
            slot.put("status", BOOKED);
            String userBookedId = String.valueOf(server.store.nextId());
            server.store.list("bookingUsers").add(map("userBookedId", userBookedId, "ownerId", slot.get("ownerId"), "bookingId",
                    bookingId, "userId", userId, "patientName", patientName, "patientSex", sex, "patientAge", age,
                    "patientPhone", phone, "pay", group.get("bookingPay"), "start", slot.get("start"), "end", slot.get("end"),
                    "location", group.get("location"), "comment", comment, "drId", String.valueOf(slot.get("ownerId")),
                    "avatar", "", "_type", 1));
            return userBookedId;
        }
    }

    /** The booking ends: type 2 visited, 3 cancelled (its slot opens again). */
    static void closeAppointment(BackendServer server, String userBookedId, int type) {
        synchronized (server.store) {
            Map<String, Object> booking = find(server.store.list("bookingUsers"), "userBookedId", userBookedId);
            booking.put("_type", type);
            Map<String, Object> slot = find(server.store.list("bookingSlots"), "bookingId", text(booking.get("bookingId")));
            if (slot != null) {
                slot.put("status", type == 2 ? VISITED : OPEN);
            }
        }
    }

    // Helpers.

    /** The payment request for the order in id/type, made unpaid the first time a way to pay is asked for. */
    private static Map<String, Object> payment(Store store, Request r) throws ApiError {
        Store.Account account = r.account();
        String id = r.require("id");
        String type = r.require("type");
        List<Map<String, Object>> payments = store.list("payments");
        Map<String, Object> payment = findPayment(owned(payments, account), id, type);
        if (payment == null) {
            payment = map("payId", String.valueOf(store.nextId()), "ownerId", account.doctorId, "id", id, "type", type,
                    "status", NOT_PAID, "createDate", now());
            payments.add(payment);
        }
        return payment;
    }

    private static Map<String, Object> findPayment(List<Map<String, Object>> payments, String id, String type) {
        for (Map<String, Object> payment : payments) {
            if (payment.get("id").equals(id) && payment.get("type").equals(type)) {
                return payment;
            }
        }
        return null;
    }

    /** The order's price in yuan ("0.00" while it has none). */
    private static String amount(Store store, Map<String, Object> payment) {
        Map<String, Object> order = find(store.list("orders"), "orderId", text(payment.get("id")));
        Object price = order == null ? null : order.get("orderPrice");
        return String.format("%.2f", price instanceof Number ? ((Number) price).doubleValue() : 0.0);
    }

    private static double balance(List<Map<String, Object>> records, Store.Account account) {
        double balance = 0;
        for (Map<String, Object> record : owned(records, account)) {
            balance += (double) record.get("myMoneyOriginal");
        }
        return Math.round(balance * 100) / 100.0;
    }

    private static Map<String, Object> record(int doctorId, int typeId, String typeName, double amount,
            String orderId, String userName) {
        return map("ownerId", doctorId, "orderId", orderId, "activityId", null,
                "userName", userName, "imgUrl", "", "typeId", typeId, "typeName", typeName, "myMoney", amount,
                "myMoneyOriginal", amount, "paymentDate", now());
    }

    private static boolean same(Map<String, Object> record, String key, String value) {
        return value != null && !value.isEmpty() && value.equals(record.get(key));
    }

    private static Map<String, Object> bookingGroup(List<Map<String, Object>> groups, Store.Account account, String groupId)
            throws ApiError {
        Map<String, Object> group = find(owned(groups, account), "groupId", groupId);
        if (group == null) {
            throw new ApiError(BackendServer.FAILED, "预约时段不存在");
        }
        return group;
    }

    private static List<Map<String, Object>> groupSlots(List<Map<String, Object>> slots, Map<String, Object> group) {
        return slots.stream().filter(s -> group.get("groupId").equals(s.get("_groupId"))).toList();
    }

    /** Moves the slots named in bookingIds (an EditBookingDetailVO) from one state to another. */
    private static Object setSlots(List<Map<String, Object>> slots, Request r, int from, int to) throws ApiError {
        List<Map<String, Object>> mine = owned(slots, r.account());
        for (Object item : list(jsonParam(r, "bookingIds").get("detail"))) {
            Map<String, Object> slot = find(mine, "bookingId", text(((Map<?, ?>) item).get("bookingId")));
            if (slot != null && slot.get("status").equals(from)) {
                slot.put("status", to);
            }
        }
        return null;
    }

    private static LocalDate date(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Double decimal(String text) {
        try {
            return text == null || text.isEmpty() ? null : Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String nonce() {
        return new BigInteger(64, RANDOM).toString(16);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The captcha image: the code drawn on a small picture. */
    private static byte[] image(String code) {
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        g.drawString(code, 18, 28);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
