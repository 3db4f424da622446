// Part of the backend stand-in (see BackendServer): e-prescriptions, common and classical
// prescriptions, delivery addresses, express, pharmacies and medicine orders (shared/endpoints.md
// §10 and §11). Catalogues a real server holds (classical prescriptions, ...) are empty until a
// test adds entries with addCatalogueItem, but for the prescription types, pharmacies, pay ways,
// pay stores and express companies, which start from prescriptionTypes.tsv, pharmacies.tsv,
// payWays.tsv, payStores.tsv and expresses.tsv; an order
// stays unpaid until a test's own call (priceOrder, setOrderStatus) moves it on, and its logistics
// come only from addTrace.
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

public final class PrescriptionEndpoints {
    /** Parses what the app sends as JSON text, keeping whole numbers whole. */
    static final Gson JSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    /** The id each catalogue entry gets from addCatalogueItem when the test gives none. */
    private static final Map<String, String> CATALOGUE_IDS = Map.of("classicalPrescriptions", "cpId", "pharmacies", "phyId",
            "expresses", "expId", "payStores", "storeId", "pharmacyBanners", "pbId", "areaExpresses", "areaExpressId");
    private static final int PHOTO = 1;
    private static final int ELECTRONIC = 2;

    private PrescriptionEndpoints() {
    }

    static void register(BackendServer server) {
        Store store = server.store;
        List<Map<String, Object>> prescriptions = store.list("prescriptions");
        List<Map<String, Object>> orders = store.list("orders");
        List<Map<String, Object>> commons = store.list("commonPrescriptions");
        List<Map<String, Object>> addresses = store.list("addresses");

        // §10 e-prescriptions
        server.route("/common/submit-prescription", r -> {
            Store.Account account = r.account();
            Map<String, Object> prescription = savePrescription(server, account, jsonParam(r, "ePrescriptionVO"));
            return prescription.get("prescriptionId");
        });
        // the saved prescription sent into the patient's chat (category 9, read back by its msgId)
        server.route("/common/save-message-electronic-prescription", r -> {
            Store.Account account = r.account();
            Map<String, Object> vo = jsonParam(r, "messageEPrescriptionRequestVO");
            Map<String, Object> prescription = find(owned(prescriptions, account), "prescriptionId", text(vo.get("electronicPrescriptionId")));
            if (prescription == null) {
                throw new ApiError(BackendServer.FAILED, "处方不存在");
            }
            String doctorId = String.valueOf(account.doctorId);
            String userId = (String) PatientEndpoints.patient(store, doctorId, text(vo.get("userId"))).get("userId");
            prescription.put("usrId", userId);
            Map<String, Object> m = PatientEndpoints.addMessage(store, doctorId, userId, PatientEndpoints.FROM_DOCTOR, 9,
                    text(prescription.get("clinicalDiagnosis")), null);
            m.put("electronicPrescriptionId", prescription.get("prescriptionId"));
            m.put("msgPrescriptionPrice", medicineTotal(prescription));
            m.put("prescriptionStatus", 1);
            return m.get("msgId");
        });
        server.route("/common/get-prescription", r -> {
            Store.Account account = r.account();
            String id = r.param("prescriptionId") != null ? r.param("prescriptionId")
                    : fromMessage(store, account, r.require("msgId"), "prescriptionId", "electronicPrescriptionId");
            return prescriptionInfo(server, account, find(owned(prescriptions, account), "prescriptionId", id));
        });
        server.route("/common/get-picture-order", r -> {
            Store.Account account = r.account();
            if (r.param("odrId") == null) {
                String storeId = r.require("storeId");
                String date = r.param("registerDate");
                return page(PatientEndpoints.mine(store, "registerOrders", String.valueOf(account.doctorId)).stream()
                        .filter(m -> storeId.equals(text(m.get("storeId")))
                                && (date == null || String.valueOf(m.get("registrationDate")).startsWith(date)))
                        .map(PrescriptionEndpoints::visible).toList(), r, "pageIndex", 20);
            }
            Map<String, Object> order = find(owned(orders, account), "orderId", r.param("odrId"));
            return prescriptionInfo(server, account, order == null ? null
                    : find(owned(prescriptions, account), "prescriptionId", text(order.get("prescriptionId"))));
        });
        server.route("/common/relevant-prescription", r -> relate(server, r, prescriptions));
        server.route("/common/relevant-e-prescription", r -> relate(server, r, prescriptions));
        server.route("/common/get-picture-electronic-prescription-list", r -> {
            Store.Account account = r.account();
            String date = r.param("createDate");
            String name = r.param("visitUserName");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : owned(prescriptions, account)) {
                if ((date == null || date.isEmpty() || day(p.get("createDatetime")).equals(date))
                        && (name == null || name.isEmpty() || String.valueOf(p.get("usrName")).contains(name))) {
                    list.add(0, record(server, account, p));
                }
            }
            return page(list, r, "pageIndex", 20);
        });
        server.route("/common/delete-picture-electronic-prescription", r -> {
            Store.Account account = r.account();
            Object list = jsonParam(r, "prescriptionList").get("prescriptionList");
            for (Object item : list instanceof List ? (List<?>) list : List.of()) {
                prescriptions.remove(find(owned(prescriptions, account), "prescriptionId", text(((Map<?, ?>) item).get("prescriptionId"))));
            }
            return null;
        });
        server.route("/common/hospital/get-history-prescription", r -> {
            Store.Account account = r.account();
            String name = r.param("patientName");
            String phone = r.param("patientPhone");
            String date = r.param("createDatetime");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> p : owned(prescriptions, account)) {
                if (p.get("_registerOrderId") == null || name != null && !name.isEmpty() && !name.equals(p.get("usrName"))
                        || phone != null && !phone.isEmpty() && !phone.equals(p.get("_patientPhone"))
                        || date != null && !date.isEmpty() && !day(p.get("createDatetime")).equals(date)) {
                    continue;
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("createDatetime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(number(p.get("createDatetime")) * 1000)));
                item.put("diagnosis", p.get("clinicalDiagnosis"));
                item.put("medicinePrice", medicineTotal(p));
                item.put("patientAge", number(p.get("usrAge")));
                item.put("patientName", p.get("usrName"));
                item.put("patientPhone", p.get("_patientPhone"));
                item.put("patientSex", number(p.get("usrSex")));
                item.put("prescriptionId", p.get("prescriptionId"));
                item.put("prescriptionType", p.get("_type"));
                list.add(0, item);
            }
            return page(list, r, "pageIndex", 20);
        });
        server.route("/common/get-patient-list", r -> {
            String name = r.param("name");
            Map<String, Map<String, Object>> patients = new LinkedHashMap<>();
            for (Map<String, Object> p : owned(prescriptions, r.account())) {
                String usrName = text(p.get("usrName"));
                if (usrName != null && !usrName.isEmpty() && (name == null || usrName.contains(name))) {
                    Map<String, Object> patient = new LinkedHashMap<>();
                    patient.put("name", usrName);
                    patient.put("age", p.get("usrAge"));
                    patient.put("month", p.get("usrAgeMonth"));
                    patient.put("sex", p.get("usrSex"));
                    patients.put(usrName, patient);
                }
            }
            return new ArrayList<>(patients.values());
        });
        server.route("/common/get-auto-advice", r -> suggestions(owned(prescriptions, r.account()), "advice", r.param("advice")));
        server.route("/common/get-auto-remark", r -> suggestions(owned(prescriptions, r.account()), "odrContent", r.param("remark")));
        server.route("/common/get-prescription-type", r -> catalogue(store, "prescriptionTypes", r.account()));
        server.route("/common/get-pharmacy-recommend", r -> catalogue(store, "pharmacies", r.account()));
        server.route("/common/get-prescription-library", r -> catalogue(store, "prescriptionLibrary", r.account()).stream()
                .filter(m -> r.param("medicineType") == null || m.get("medicineType") == null
                        || r.param("medicineType").equals(text(m.get("medicineType")))).toList());
        server.route("/common/hospital/prescription-setting", r -> find(catalogue(store, "prescriptionSettings", r.account()),
                "storeId", r.require("storeId")));
        server.route("/common/get-doctor-scheduling", r -> page(catalogue(store, "doctorSchedulings", r.account()), r, "pageIndex", 20));
        server.route("/common/get-agreement-prescription", r -> page(catalogue(store, "agreementMedicines", r.account()), r, "pageIndex", 20));
        server.route("/common/check-prescription-and-overweight", r -> {
            Set<String> ids = new LinkedHashSet<>();
            for (Object item : list(jsonText(r, "ePrescriptionMedicineVOList"))) {
                ids.add(text(((Map<?, ?>) item).get("medicineTypeId")));
            }
            List<Map<String, Object>> conflicts = new ArrayList<>();
            for (Map<String, Object> rule : catalogue(store, "medicineConflicts", r.account())) {
                List<String> present = new ArrayList<>();
                for (Object id : list(rule.get("ids"))) {
                    if (ids.contains(text(id))) {
                        present.add(text(id));
                    }
                }
                if (present.size() >= 2) {
                    Map<String, Object> conflict = new LinkedHashMap<>();
                    conflict.put("type", rule.get("type"));
                    conflict.put("ids", present);
                    conflicts.add(conflict);
                }
            }
            return conflicts;
        });
        server.route("/common/check-special-medicine", r -> {
            List<Map<String, Object>> special = catalogue(store, "specialMedicines", r.account());
            List<Map<String, Object>> found = new ArrayList<>();
            for (Object item : list(jsonText(r, "jsonBody"))) {
                Map<String, Object> medicine = find(special, "medicineId", text(((Map<?, ?>) item).get("medicineId")));
                if (medicine != null) {
                    found.add(medicine);
                }
            }
            return found;
        });

        // common and classical prescriptions
        server.route("/common/get-commonly-prescription-page", r -> page(reversed(owned(commons, r.account())), r, "page", 20).stream()
                .map(PrescriptionEndpoints::visible).toList());
        server.route("/common/get-commonly-prescription", r -> reversed(owned(commons, r.account())).stream()
                .map(PrescriptionEndpoints::visible).toList());
        server.route("/common/get-commonly-prescriptionById", r -> {
            Map<String, Object> common = find(owned(commons, r.account()), "prescriptionId", r.require("prescriptionId"));
            if (common == null) {
                throw new ApiError(BackendServer.FAILED, "常用方不存在");
            }
            return visible(common);
        });
        server.route("/common/save-commonly-prescription", r -> {
            Store.Account account = r.account();
            Map<String, Object> common = jsonParam(r, "commonlyPrescription");
            if (text(common.get("prescriptionName")) == null || text(common.get("prescriptionName")).trim().isEmpty()) {
                throw new ApiError(BackendServer.FAILED, "请输入常用方名称");
            }
            return visible(saveCommon(store, account, common));
        });
        server.route("/common/del-commonly-prescription", r -> {
            commons.remove(find(owned(commons, r.account()), "prescriptionId", r.require("prescriptionId")));
            return null;
        });
        server.route("/common/classicalPrescription/getList", r -> page(catalogue(store, "classicalPrescriptions", r.account()), r, "page", 20));
        server.route("/common/classicalPrescription/getClassicalPrescription", r -> {
            Map<String, Object> classical = find(catalogue(store, "classicalPrescriptions", r.account()), "cpId", r.require("cpId"));
            if (classical == null) {
                throw new ApiError(BackendServer.FAILED, "经典方不存在");
            }
            return classical;
        });
        server.route("/common/classicalPrescription/prescriptionSearch", r -> {
            String name = r.require("name");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> common : reversed(owned(commons, r.account()))) {
                if (String.valueOf(common.get("prescriptionName")).contains(name)) {
                    found.add(searchItem(common.get("prescriptionId"), common.get("prescriptionName"), common, 0,
                            common.get("prescriptionMedicines")));
                }
            }
            for (Map<String, Object> classical : catalogue(store, "classicalPrescriptions", r.account())) {
                if (String.valueOf(classical.get("name")).contains(name)) {
                    found.add(searchItem(text(classical.get("cpId")), classical.get("name"), classical, 1,
                            classical.get("classicalPrescriptionMedicines")));
                }
            }
            return found;
        });
        server.route("/common/prescriptionMerge", r -> {
            Store.Account account = r.account();
            Map<String, Map<String, Object>> merged = new LinkedHashMap<>();
            for (Object chosen : list(jsonText(r, "chosenPrescription"))) {
                Map<?, ?> pick = (Map<?, ?>) chosen;
                String id = text(pick.get("prescriptionId"));
                boolean classical = number(pick.get("prescriptionType")) == 1;
                Map<String, Object> source = classical ? find(catalogue(store, "classicalPrescriptions", account), "cpId", id)
                        : find(owned(commons, account), "prescriptionId", id);
                if (source == null) {
                    throw new ApiError(BackendServer.FAILED, "处方不存在");
                }
                for (Object m : list(source.get(classical ? "classicalPrescriptionMedicines" : "prescriptionMedicines"))) {
                    Map<?, ?> medicine = (Map<?, ?>) m;
                    Map<String, Object> line = merged.computeIfAbsent(text(medicine.get("medicineId")), k -> {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("medicineTypeId", medicine.get("medicineTypeId"));
                        item.put("medicineName", medicine.get("medicineName"));
                        item.put("medicineId", k);
                        item.put("medicineAmount", "0");
                        item.put("medicineAmountSum", 0L);
                        return item;
                    });
                    line.put("medicineAmount", String.valueOf(number(line.get("medicineAmount")) + number(medicine.get("medicineAmount"))));
                    line.put("medicineAmountSum", number(line.get("medicineAmountSum")) + number(medicine.get("medicineAmountSum")));
                }
            }
            return new ArrayList<>(merged.values());
        });

        // §11 delivery addresses and express
        server.route("/common/get-delivery-address-list", r -> reversed(owned(addresses, r.account())).stream()
                .map(PrescriptionEndpoints::visible).toList());
        server.route("/common/add-delivery-address", r -> {
            Store.Account account = r.account();
            Map<String, Object> address = jsonParam(r, "addressItemVO");
            if (text(address.get("name")) == null || text(address.get("phone")) == null || text(address.get("street")) == null) {
                throw new ApiError(BackendServer.FAILED, "请填写完整的收货信息");
            }
            address.remove("ownerId");
            Map<String, Object> stored = find(owned(addresses, account), "addressId", text(address.get("addressId")));
            if (stored == null) {
                address.put("addressId", String.valueOf(store.nextId()));
                address.put("ownerId", account.doctorId);
                addresses.add(address);
                return address.get("addressId");
            }
            stored.putAll(address);
            return stored.get("addressId");
        });
        server.route("/common/delete-delivery-address", r -> {
            addresses.remove(find(owned(addresses, r.account()), "addressId", r.require("addressId")));
            return null;
        });
        server.route("/common/get-address-list", r -> {
            String name = r.param("name");
            Map<String, Map<String, Object>> found = new LinkedHashMap<>();
            for (Map<String, Object> order : reversed(owned(orders, r.account()))) {
                Map<?, ?> submit = (Map<?, ?>) order.get("_submit");
                if (submit == null || text(submit.get("street")) == null
                        || name != null && !name.isEmpty() && !name.equals(submit.get("usrName")) && !name.equals(submit.get("addressee"))) {
                    continue;
                }
                Map<String, Object> address = new LinkedHashMap<>();
                address.put("name", submit.get("addressee"));
                address.put("phone", submit.get("phoneNumber"));
                address.put("street", submit.get("street"));
                address.put("provinceId", submit.get("provinceId"));
                address.put("cityId", submit.get("cityId"));
                address.put("countyId", submit.get("countyId"));
                address.put("aesId", submit.get("areaExpressId"));
                address.put("areaExpressName", submit.get("areaExpressName"));
                found.putIfAbsent(address.toString(), address);
            }
            return new ArrayList<>(found.values());
        });
        server.route("/common/get-area-express-list", r -> catalogue(store, "areaExpresses", r.account()));
        server.route("/common/getExpressByArea", r -> catalogue(store, "expresses", r.account()));
        server.route("/common/express-cost", r -> {
            Map<String, Object> express = find(catalogue(store, "expresses", r.account()), "expId", r.require("expId"));
            if (express == null) {
                throw new ApiError(BackendServer.FAILED, "不支持该配送方式");
            }
            return String.valueOf(number(express.get("expCost")));
        });
        server.route("/common/doctor-get-clinique-info", r -> {
            List<Map<String, Object>> clinics = catalogue(store, "clinicAddresses", r.account());
            return clinics.isEmpty() ? null : clinics.get(0);
        });
        server.route("/common/get-pay-way", r -> catalogue(store, "payWays", r.account()));
        server.route("/common/get-pay-stores", r -> catalogue(store, "payStores", r.account()));

        // orders
        server.route("/common/submit-e-prescription-order", r -> {
            Store.Account account = r.account();
            Map<String, Object> submit = jsonParam(r, "ePrescriptionOrderSubmitVO");
            Map<String, Object> prescription = find(owned(prescriptions, account), "prescriptionId", text(submit.get("prescriptionId")));
            if (prescription == null) {
                prescription = savePrescription(server, account, new LinkedHashMap<>(submit));
                submit.put("prescriptionId", prescription.get("prescriptionId"));
            }
            if (text(submit.get("registerOrderId")) != null) {
                prescription.put("_registerOrderId", submit.get("registerOrderId"));
                prescription.put("_patientPhone", submit.get("phoneNumber"));
            }
            Map<String, Object> order = newOrder(store, account, prescription, ELECTRONIC, 2);
            double cents = medicineTotal(prescription) + number(prescription.get("processPrice"))
                    + number(prescription.get("medicineMaterialPrice")) + number(submit.get("cookCosts")) + number(submit.get("freight"));
            order.put("orderPrice", cents / 100);
            order.put("payType", number(submit.get("paymentMethod")));
            order.put("odrMedicineType", prescription.get("prescriptionMedicineType"));
            order.put("_submit", submit);
            return order.get("orderId");
        });
        server.route("/common/get-e-prescription-order", r -> {
            Store.Account account = r.account();
            String orderId = r.param("orderId");
            Map<String, Object> last = null;
            for (Map<String, Object> order : owned(orders, account)) {
                Map<?, ?> submit = (Map<?, ?>) order.get("_submit");
                if (submit != null && (orderId != null ? orderId.equals(text(order.get("orderId"))) || orderId.equals(text(submit.get("registerOrderId")))
                        : r.require("prescriptionId").equals(text(order.get("prescriptionId"))))) {
                    last = order;
                }
            }
            return last == null ? null : last.get("_submit");
        });
        server.route("/common/doctor-order-create", r -> {
            Store.Account account = r.account();
            String file = r.require("file");
            Map<String, Object> prescription = new LinkedHashMap<>();
            prescription.put("usrId", r.param("userId"));
            prescription.put("usrName", r.param("userId") == null ? null : patientName(server, account, r.param("userId")));
            prescription.put("clinicPrice", r.intParam("clinicPrice", 0));
            prescription.put("packageAmount", r.intParam("packageAmount", 0));
            prescription.put("eatDay", r.intParam("eatDay", 0));
            prescription.put("odrContent", r.param("content"));
            prescription.put("advice", r.param("prescriptionRemark"));
            prescription.put("orderSourceType", r.intParam("orderSourceType", 0));
            prescription.put("phyId", r.param("phyId") == null || r.param("phyId").isEmpty() ? null : r.intParam("phyId", 0));
            prescription.put("_file", file);
            prescription.put("_url", fileUrl(file));
            prescription = storePrescription(store, account, prescription, PHOTO);
            Map<String, Object> order = newOrder(store, account, prescription, PHOTO, 1);
            order.put("orderPrice", 0.0);
            order.put("payType", r.intParam("payType", 0));
            order.put("storeId", r.param("storeId"));
            order.put("odrInvoice", r.intParam("odrInvoice", 0));
            order.put("odrInvoiceTitle", r.param("odrInvoiceTitle"));
            order.put("choicenessEnable", r.intParam("choicenessEnable", 0));
            order.put("orderContent", r.param("content"));
            Map<String, Object> photo = new LinkedHashMap<>();
            photo.put("ofeId", store.nextId());
            photo.put("odrId", order.get("orderId"));
            photo.put("ofeName", fileUrl(file));
            photo.put("createDatetime", now());
            order.put("orderFileVOList", new ArrayList<>(List.of(photo)));
            return order.get("orderId");
        });
        server.route("/common/doctor-order-list/v1", r -> {
            Store.Account account = r.account();
            String prescriptionId = r.param("prescriptionId");
            String userName = r.param("userName");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> order : reversed(owned(orders, account))) {
                if ((prescriptionId == null || prescriptionId.equals(text(order.get("prescriptionId"))))
                        && (userName == null || String.valueOf(order.get("userName")).contains(userName))) {
                    list.add(orderItem(order));
                }
            }
            return page(list, r, "pageIndex", 20);
        });
        server.route("/common/doctor-order-list/status", r -> {
            int status = r.intParam("status", 0);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> order : reversed(owned(orders, r.account()))) {
                if (onBoard(order, status)) {
                    list.add(orderItem(order));
                }
            }
            return page(list, r, "pageIndex", 20);
        });
        server.route("/common/doctor-order-status-count", r -> {
            Map<String, Object> count = new LinkedHashMap<>();
            List<Map<String, Object>> mine = owned(orders, r.account());
            count.put("pricedCount", mine.stream().filter(o -> onBoard(o, 2)).count());
            count.put("medicinalCount", mine.stream().filter(o -> onBoard(o, 4)).count());
            count.put("sendingCount", mine.stream().filter(o -> onBoard(o, 7)).count());
            return count;
        });
        server.route("/common/doctor-order-detail", r -> {
            Store.Account account = r.account();
            Map<String, Object> order = find(owned(orders, account), "orderId", r.require("orderId"));
            if (order == null) {
                throw new ApiError(BackendServer.FAILED, "订单不存在");
            }
            Map<String, Object> prescription = find(owned(prescriptions, account), "prescriptionId", text(order.get("prescriptionId")));
            Map<?, ?> submit = order.get("_submit") == null ? Map.of() : (Map<?, ?>) order.get("_submit");
            Map<String, Object> detail = visible(order);
            detail.put("createDatetime", String.valueOf(order.get("createDatetime")));
            detail.put("orderNumber", order.get("orderId"));
            detail.put("prescriptionDoctorName", account.name);
            detail.put("prescriptionUserName", order.get("userName"));
            detail.put("prescriptionAssociatedUserId", prescription == null ? null : prescription.get("usrId"));
            detail.put("prescriptionAssociatedUserName", order.get("userName"));
            detail.put("tisaneCount", prescription == null ? 0 : number(prescription.get("packageAmount")));
            detail.put("tisaneMedicinalType", Boolean.TRUE.equals(submit.get("cook")) ? 1 : 0);
            detail.put("bagCount", number(submit.get("cookPackages")));
            detail.put("filterBagCount", number(submit.get("filterBagCount")));
            detail.put("tisaneCapacity", number(submit.get("tisaneCapacity")));
            detail.put("tisaneType", number(submit.get("cookType")));
            detail.put("addresseeName", submit.get("addressee"));
            detail.put("addresseePhone", submit.get("phoneNumber"));
            detail.put("addresseeAddress", submit.get("areaDescription") == null ? submit.get("street")
                    : submit.get("areaDescription") + " " + submit.get("street"));
            detail.putIfAbsent("odrInvoice", number(submit.get("odrInvoice")));
            detail.putIfAbsent("odrInvoiceTitle", submit.get("odrInvoiceTitle"));
            detail.putIfAbsent("storeId", submit.get("storeId"));
            detail.put("phyId", prescription == null ? null : prescription.get("phyId"));
            detail.put("pharmacyName", prescription == null ? null : pharmacyName(store, account, prescription.get("phyId")));
            List<Map<String, Object>> lines = new ArrayList<>();
            if (prescription != null && number(order.get("orderStatus")) != 1) {
                priceLine(lines, 1, "药材费", order.get("_type").equals(PHOTO) ? Math.round(decimal(order.get("orderPrice")) * 100)
                        : medicineTotal(prescription));
                priceLine(lines, 2, "加工费", number(prescription.get("processPrice")) + number(prescription.get("medicineMaterialPrice")));
                priceLine(lines, 3, "代煎费", number(submit.get("cookCosts")));
                priceLine(lines, 4, "运费", number(submit.get("freight")));
            }
            detail.put("orderPriceDetail", lines);
            detail.remove("traces");
            return detail;
        });
        server.route("/common/doctor-update-order-status", r -> {
            Store.Account account = r.account();
            Map<String, Object> order = find(owned(orders, account), "orderId", r.require("orderId"));
            if (order == null) {
                throw new ApiError(BackendServer.FAILED, "订单不存在");
            }
            int status = Integer.parseInt(r.require("tarStatus"));
            if (status == 98) {
                orders.remove(order);
            } else {
                order.put("orderStatus", status);
            }
            return null;
        });
        server.route("/common/doctor-order-cancel-comment", r -> {
            Store.Account account = r.account();
            if (r.param("orderId") == null) {
                int status = Integer.parseInt(r.require("status"));
                for (Map<String, Object> order : owned(orders, account)) {
                    if (onBoard(order, status)) {
                        order.put("_cleared", true);
                    }
                }
                return null;
            }
            Map<String, Object> order = find(owned(orders, account), "orderId", r.param("orderId"));
            if (order == null) {
                throw new ApiError(BackendServer.FAILED, "订单不存在");
            }
            order.put("_comment", r.require("comment"));
            return null;
        });
        server.route("/common/express-query", r -> {
            Map<String, Object> order = find(owned(orders, r.account()), "orderId", r.require("orderId"));
            if (order == null) {
                throw new ApiError(BackendServer.FAILED, "订单不存在");
            }
            Map<String, Object> traces = new LinkedHashMap<>();
            List<?> steps = list(order.get("traces"));
            traces.put("state", steps.isEmpty() ? 0 : number(order.get("orderStatus")) == 8 ? 3 : 2);
            traces.put("shipperCode", order.get("expressCompanyCode"));
            traces.put("logisticCode", order.get("expressNumber"));
            traces.put("traces", steps);
            return traces;
        });
        server.route("/common/theirProcess", r -> {
            Map<String, Object> process = find(catalogue(store, "processSteps", r.account()), "status", r.require("status"));
            return process == null ? List.of() : process.get("imgs");
        });
        server.route("/common/get-fresh-notice", r -> {
            List<Map<String, Object>> notices = catalogue(store, "freshNotices", r.account());
            return notices.isEmpty() ? null : notices.get(notices.size() - 1);
        });
        server.route("/common/pharmacyBanner/list", r -> catalogue(store, "pharmacyBanners", r.account()));
        server.route("/common/get-activity-propelling", r -> catalogue(store, "activityPropellings", r.account()));
        server.route("/common/get-help-list", r -> catalogue(store, "helps", r.account()));
    }

    /**
     * Adds an entry to a catalogue a real server holds (after the rows of its data file, if any), for
     * all doctors or, when the entry has an "ownerId", for that doctor only. Catalogues (entry keys as
     * the app's beans name them):
     * prescriptionTypes, pharmacies, prescriptionLibrary (with medicineType), prescriptionSettings
     * (with storeId), doctorSchedulings, agreementMedicines, medicineConflicts {type, ids: medicine type ids},
     * specialMedicines, classicalPrescriptions, areaExpresses, expresses, clinicAddresses, payWays,
     * payStores, processSteps {status, imgs}, freshNotices, pharmacyBanners, activityPropellings,
     * helps, and medicineTypes (the
     * self-owned medicine list that get-self-owned-medicine/zip serves: an entry holds its medicineList;
     * each entry also announces a new medicine data version). Returns the entry, given
     * its id (cpId, phyId, expId, ...) when it had none.
     */
    public static Map<String, Object> addCatalogueItem(BackendServer server, String catalogue, Map<String, Object> item) {
        synchronized (server.store) {
            Map<String, Object> entry = new LinkedHashMap<>(item);
            String idKey = CATALOGUE_IDS.get(catalogue);
            if (idKey != null && entry.get(idKey) == null) {
                entry.put(idKey, catalogue.equals("expresses") || catalogue.equals("payStores") || catalogue.equals("pharmacyBanners")
                        ? String.valueOf(server.store.nextId()) : server.store.nextId());
            }
            server.store.list(catalogue).add(entry);
            if (catalogue.equals("medicineTypes")) {
                // The server announces a new medicine list as a data version of type 1 (check-data-version).
                List<Map<String, Object>> versions = server.store.list("dataVersions");
                Map<String, Object> version = new LinkedHashMap<>();
                version.put("dataVersionId", versions.size() + 1);
                version.put("dataVersionType", 1);
                version.put("createDate", now());
                versions.add(version);
            }
            return entry;
        }
    }

    /** The pharmacy prices a photo-prescription order: it becomes priced (status 2) and unpaid. */
    public static void priceOrder(BackendServer server, String orderId, double price) {
        synchronized (server.store) {
            Map<String, Object> order = order(server, orderId);
            order.put("orderPrice", price);
            order.put("orderStatus", 2);
        }
    }

    /**
     * Moves an order on as the patient's payment and the pharmacy would: 3 paid, 4 preparing, 5
     * decocting, 6 awaiting delivery, 7 delivering, 8 received, 99 cancelled. From 3 on (but not
     * 99) its prescription counts as bought.
     */
    public static void setOrderStatus(BackendServer server, String orderId, int status) {
        synchronized (server.store) {
            Map<String, Object> order = order(server, orderId);
            order.put("orderStatus", status);
            order.remove("_cleared");
            Map<String, Object> prescription = find(server.store.list("prescriptions"), "prescriptionId", text(order.get("prescriptionId")));
            if (prescription != null && status >= 3 && status != 99 && order.get("_type").equals(ELECTRONIC)) {
                prescription.put("status", 3);
            }
        }
    }

    /** The express company reports a step of the parcel's way (the first one names the company and number). */
    public static void addTrace(BackendServer server, String orderId, String companyCode, String companyName, String expressNumber,
            String station) {
        synchronized (server.store) {
            Map<String, Object> order = order(server, orderId);
            order.put("expressCompanyCode", companyCode);
            order.put("expressCompanyName", companyName);
            order.put("expressNumber", expressNumber);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> traces = (List<Map<String, Object>>) order.computeIfAbsent("traces", k -> new ArrayList<>());
            Map<String, Object> trace = new LinkedHashMap<>();
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            trace.put("time", time);
            trace.put("acceptTime", time);
            trace.put("acceptStation", station);
            trace.put("remark", "");
            traces.add(trace);
        }
    }

    private static Map<String, Object> order(BackendServer server, String orderId) {
        Map<String, Object> order = find(server.store.list("orders"), "orderId", orderId);
        if (order == null) {
            throw new IllegalArgumentException("no order " + orderId);
        }
        return order;
    }

    /** Saves a prescription the doctor wrote (new, or an edit of one of theirs) and, when asked, a common prescription from it. */
    private static Map<String, Object> savePrescription(BackendServer server, Store.Account account, Map<String, Object> vo) throws ApiError {
        if (list(vo.get("prescriptionMedicines")).isEmpty()) {
            throw new ApiError(BackendServer.FAILED, "请添加药品");
        }
        if (number(vo.get("packageAmount")) <= 0) {
            throw new ApiError(BackendServer.FAILED, "请输入剂数");
        }
        Map<String, Object> prescription = new LinkedHashMap<>();
        for (String key : EPRESCRIPTION_KEYS) {
            prescription.put(key, vo.get(key));
        }
        Map<String, Object> stored = find(owned(server.store.list("prescriptions"), account), "prescriptionId", text(vo.get("prescriptionId")));
        if (stored != null) {
            prescription.remove("prescriptionId");
            stored.putAll(prescription);
        } else {
            stored = storePrescription(server.store, account, prescription, ELECTRONIC);
        }
        if (Boolean.TRUE.equals(vo.get("needSaveCommonlyMedicine"))) {
            Map<String, Object> common = new LinkedHashMap<>();
            common.put("prescriptionName", text(vo.get("clinicalDiagnosis")) == null || text(vo.get("clinicalDiagnosis")).isEmpty()
                    ? "常用方" + stored.get("prescriptionId") : vo.get("clinicalDiagnosis"));
            List<Map<String, Object>> medicines = new ArrayList<>();
            for (Object m : list(vo.get("prescriptionMedicines"))) {
                Map<String, Object> medicine = new LinkedHashMap<>();
                for (String key : new String[] {"medicineId", "medicineName", "medicineAmount", "medicineUnit", "medicineType",
                        "medicineTypeId", "medicineSpecifications", "medicineSelfOwnedUnit", "medicineSelfOwnedPrice", "medicineAmountSum"}) {
                    medicine.put(key, ((Map<?, ?>) m).get(key));
                }
                medicines.add(medicine);
            }
            common.put("prescriptionMedicines", medicines);
            saveCommon(server.store, account, common);
        }
        return stored;
    }

    /** The fields of the EPrescriptionVO the app sends that a prescription keeps. */
    private static final String[] EPRESCRIPTION_KEYS = {"prescriptionId", "usrId", "usrName", "usrSex", "usrAge", "usrAgeMonth",
        "clinicalDiagnosis", "packageAmount", "clinicPrice", "advice", "odrContent", "prescriptionMedicineType", "prescriptionMedicines",
        "orderSourceType", "processPrice", "medicineMaterialPrice", "phyId", "prescriptionMaterials", "prescriptionWeight",
        "prescriptionProtect", "prescriptionDaysPerDose", "prescriptionTimesPerDay", "picturePreId", "prescriptionLibraryId",
        "prescriptionAmountPerBag", "prescriptionAmountPerDose", "waterBolusType", "eatDay", "shareMultiple", "pceId", "odrAddPrice",
        "odrPartnersDr", "returnSchedulingDate"};

    private static Map<String, Object> storePrescription(Store store, Store.Account account, Map<String, Object> prescription, int type) {
        prescription.put("prescriptionId", String.valueOf(store.nextId()));
        prescription.put("drId", String.valueOf(account.doctorId));
        prescription.put("status", type == PHOTO ? 0 : 1);
        prescription.put("createDatetime", now());
        prescription.put("ownerId", account.doctorId);
        prescription.put("_type", type);
        store.list("prescriptions").add(prescription);
        return prescription;
    }

    private static Map<String, Object> saveCommon(Store store, Store.Account account, Map<String, Object> common) {
        common.remove("ownerId");
        List<Map<String, Object>> commons = store.list("commonPrescriptions");
        Map<String, Object> stored = find(owned(commons, account), "prescriptionId", text(common.get("prescriptionId")));
        if (stored == null) {
            stored = new LinkedHashMap<>();
            stored.put("prescriptionId", String.valueOf(store.nextId()));
            stored.put("ownerId", account.doctorId);
            commons.add(stored);
        }
        common.remove("prescriptionId");
        stored.putAll(common);
        stored.put("drId", String.valueOf(account.doctorId));
        for (Object m : list(stored.get("prescriptionMedicines"))) {
            @SuppressWarnings("unchecked")
            Map<String, Object> medicine = (Map<String, Object>) m;
            medicine.put("prescriptionId", stored.get("prescriptionId"));
            if (text(medicine.get("prescriptionMedicineId")) == null) {
                medicine.put("prescriptionMedicineId", String.valueOf(store.nextId()));
            }
        }
        return stored;
    }

    private static Map<String, Object> newOrder(Store store, Store.Account account, Map<String, Object> prescription, int type, int status) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderId", String.valueOf(store.nextId()));
        order.put("ownerId", account.doctorId);
        order.put("prescriptionId", prescription.get("prescriptionId"));
        order.put("orderStatus", status);
        order.put("createDatetime", now());
        order.put("prescriptionImageUrl", prescription.get("_url"));
        // 1 would be an order the patient placed; every order made here is the doctor's
        order.put("orderRefType", 2);
        order.put("preType", type);
        order.put("userName", prescription.get("usrName"));
        order.put("userAge", number(prescription.get("usrAge")));
        order.put("userAgeMonth", number(prescription.get("usrAgeMonth")));
        order.put("userSex", number(prescription.get("usrSex")));
        order.put("_type", type);
        store.list("orders").add(order);
        return order;
    }

    private static Object relate(BackendServer server, Request r, List<Map<String, Object>> prescriptions) throws ApiError {
        Store.Account account = r.account();
        Map<String, Object> prescription = find(owned(prescriptions, account), "prescriptionId", r.require("prescriptionId"));
        if (prescription == null) {
            throw new ApiError(BackendServer.FAILED, "处方不存在");
        }
        String userId = r.require("userId");
        prescription.put("usrName", patientName(server, account, userId));
        prescription.put("usrId", userId);
        return null;
    }

    private static Map<String, Object> prescriptionInfo(BackendServer server, Store.Account account, Map<String, Object> p) throws ApiError {
        if (p == null) {
            throw new ApiError(BackendServer.FAILED, "处方不存在");
        }
        Map<String, Object> info = visible(p);
        info.put("medicineTotalPrice", medicineTotal(p));
        info.put("drName", account.name);
        info.put("drAvatar", account.avatarUrl);
        info.put("pharmacyName", pharmacyName(server.store, account, p.get("phyId")));
        for (Map<String, Object> order : owned(server.store.list("orders"), account)) {
            if (p.get("prescriptionId").equals(order.get("prescriptionId"))) {
                info.put("ordId", order.get("orderId"));
                info.put("orderDetail", order.get("_submit"));
            }
        }
        return info;
    }

    /** One row of the prescription records (PrescripRecordVO). */
    private static Map<String, Object> record(BackendServer server, Store.Account account, Map<String, Object> p) {
        Map<String, Object> last = null;
        for (Map<String, Object> order : owned(server.store.list("orders"), account)) {
            if (p.get("prescriptionId").equals(order.get("prescriptionId"))) {
                last = order;
            }
        }
        boolean photo = p.get("_type").equals(PHOTO);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("createDate", p.get("createDatetime"));
        item.put("prescriptionUrl", p.get("_url"));
        item.put("prescriptionType", p.get("_type"));
        item.put("prescriptionCategory", number(p.get("orderSourceType")));
        item.put("prescriptionId", p.get("prescriptionId"));
        item.put("prescriptionStatus", p.get("status"));
        item.put("orderStatus", last == null ? 0 : last.get("orderStatus"));
        item.put("medicinePrice", !photo ? (Object) medicineTotal(p)
                : last == null || number(last.get("orderStatus")) == 1 ? null : Math.round(decimal(last.get("orderPrice")) * 100));
        item.put("clinicPrice", p.get("clinicPrice"));
        item.put("userId", p.get("usrId"));
        Map<String, Object> patient = find(PatientEndpoints.mine(server.store, "patients", String.valueOf(account.doctorId)), "userId",
                text(p.get("usrId")));
        item.put("userName", patient == null ? null : patient.get("userName"));
        item.put("userAvatar", patient == null ? null : patient.get("avatarUrl"));
        item.put("visitUserName", p.get("usrName"));
        item.put("visitUserSex", number(p.get("usrSex")));
        item.put("visitUserAgeYear", number(p.get("usrAge")));
        item.put("visitUserAgeMonth", number(p.get("usrAgeMonth")));
        item.put("clinicalDiagnosis", p.get("clinicalDiagnosis"));
        item.put("packageAmount", number(p.get("packageAmount")));
        item.put("eatDay", number(p.get("eatDay")));
        return item;
    }

    /** The herbs' price in cents: the lines' prices (each a line's money per dose), times the number of doses. */
    private static long medicineTotal(Map<String, Object> p) {
        double perDose = 0;
        for (Object m : list(p.get("prescriptionMedicines"))) {
            perDose += decimal(((Map<?, ?>) m).get("medicinePrice"));
        }
        return Math.round(perDose * number(p.get("packageAmount")));
    }

    private static String pharmacyName(Store store, Store.Account account, Object phyId) {
        Map<String, Object> pharmacy = find(catalogue(store, "pharmacies", account), "phyId", text(phyId));
        return pharmacy == null ? null : text(pharmacy.get("phyName"));
    }

    private static List<String> suggestions(List<Map<String, Object>> prescriptions, String field, String typed) {
        Set<String> found = new LinkedHashSet<>();
        for (Map<String, Object> p : reversed(prescriptions)) {
            String value = text(p.get(field));
            if (value != null && !value.isEmpty() && (typed == null || value.contains(typed))) {
                found.add(value);
            }
        }
        return new ArrayList<>(found);
    }

    private static Map<String, Object> searchItem(Object id, Object name, Map<String, Object> source, int type, Object medicines) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("prescriptionId", text(id));
        item.put("name", name);
        item.put("source", source.get("source"));
        item.put("effect", source.get("effect"));
        item.put("createDatetime", source.get("createDatetime"));
        item.put("prescriptionType", type);
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Object m : list(medicines)) {
            Map<?, ?> medicine = (Map<?, ?>) m;
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("medicineAmount", number(medicine.get("medicineAmount")));
            line.put("medicineTypeId", medicine.get("medicineTypeId"));
            line.put("medicineName", medicine.get("medicineName"));
            line.put("medicineId", text(medicine.get("medicineId")));
            lines.add(line);
        }
        item.put("prescriptionSearchMedicines", lines);
        return item;
    }

    private static Map<String, Object> orderItem(Map<String, Object> order) {
        Map<String, Object> item = new LinkedHashMap<>();
        for (String key : new String[] {"orderId", "orderPrice", "orderStatus", "createDatetime", "prescriptionImageUrl", "orderRefType",
                "preType", "payType", "userName", "userAge", "userAgeMonth", "userSex", "odrMedicineType"}) {
            item.put(key, order.get(key));
        }
        return item;
    }

    /** Whether an order shows on the pharmacy board of a status: 2 priced, 4 in the making, 7 on its way. */
    private static boolean onBoard(Map<String, Object> order, int status) {
        long s = number(order.get("orderStatus"));
        return order.get("_cleared") == null && (status == 4 ? s == 4 || s == 5 || s == 6 || s == 12 || s == 13 : s == status);
    }

    private static void priceLine(List<Map<String, Object>> lines, int type, String name, long cents) {
        if (cents != 0) {
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("itemType", type);
            line.put("itemPrice", cents / 100.0);
            line.put("itemTypeValue", name);
            lines.add(line);
        }
    }

    /** The name of one of the doctor's patients (kept by PatientEndpoints); an unknown patient is an error. */
    static String patientName(BackendServer server, Store.Account account, String userId) throws ApiError {
        return text(PatientEndpoints.patient(server.store, String.valueOf(account.doctorId), userId).get("userName"));
    }

    /**
     * A patient's prescriptions, oldest first, as the patient's archive lists them (createDate,
     * prescriptionId, prescriptionCategory, prescriptionType, prescriptionImageName, prescriptionUrl).
     */
    static List<Map<String, Object>> userPrescriptions(Store store, String doctorId, String userId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : store.list("prescriptions")) {
            if (doctorId.equals(text(p.get("ownerId"))) && userId.equals(p.get("usrId"))) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("createDate", p.get("createDatetime"));
                item.put("prescriptionId", p.get("prescriptionId"));
                item.put("prescriptionCategory", number(p.get("orderSourceType")));
                item.put("prescriptionType", p.get("_type"));
                item.put("prescriptionImageName", p.get("_file"));
                item.put("prescriptionUrl", p.get("_url"));
                list.add(item);
            }
        }
        return list;
    }

    /**
     * The value a chat message (kept by PatientEndpoints) carries under one of the keys, itself or in
     * the JSON object of its msgContent; null if none.
     */
    static String fromMessage(Store store, Store.Account account, String msgId, String... keys) {
        for (Map<String, Object> m : PatientEndpoints.mine(store, "messages", String.valueOf(account.doctorId))) {
            if (String.valueOf(m.get("msgId")).equals(msgId)) {
                String content = text(m.get("msgContent"));
                Object body = content != null && content.trim().startsWith("{") ? parse(content) : null;
                for (String key : keys) {
                    Object value = m.get(key) != null ? m.get(key) : body instanceof Map ? ((Map<?, ?>) body).get(key) : null;
                    if (value != null) {
                        return text(value);
                    }
                }
            }
        }
        return null;
    }

    /** The address the app loads an uploaded file from, given the name the upload answered. */
    static String fileUrl(String fileName) {
        return fileName;
    }

    /** The stand-in's root for web pages (not under /device). */
    static String webRoot(BackendServer server) {
        String root = server.rootUrl();
        return root.substring(0, root.length() - BackendServer.API_ROOT.length());
    }

    // Helpers shared with InquiryEndpoints.

    static Object parse(String text) {
        return text == null || text.isEmpty() ? null : JSON.fromJson(text, Object.class);
    }

    /** A parameter holding the JSON text of an object; missing or not an object is an error. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> jsonParam(Request r, String name) throws ApiError {
        Object value = parse(r.require(name));
        if (!(value instanceof Map)) {
            throw new ApiError(BackendServer.FAILED, "参数" + name + "格式错误");
        }
        return (Map<String, Object>) value;
    }

    /** A parameter holding JSON text of a list (or of an object with one list in it). */
    private static Object jsonText(Request r, String name) throws ApiError {
        Object value = parse(r.require(name));
        if (value instanceof Map && ((Map<?, ?>) value).size() == 1) {
            value = ((Map<?, ?>) value).values().iterator().next();
        }
        return value;
    }

    static List<?> list(Object value) {
        return value instanceof List ? (List<?>) value : List.of();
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

    /** A catalogue's entries for all doctors and for this one. */
    private static List<Map<String, Object>> catalogue(Store store, String name, Store.Account account) {
        List<Map<String, Object>> entries = new ArrayList<>();
        for (Map<String, Object> item : store.list(name)) {
            if (item.get("ownerId") == null || Integer.valueOf(account.doctorId).equals(item.get("ownerId"))) {
                entries.add(visible(item));
            }
        }
        return entries;
    }

    static List<Map<String, Object>> reversed(List<Map<String, Object>> list) {
        List<Map<String, Object>> copy = new ArrayList<>(list);
        java.util.Collections.reverse(copy);
        return copy;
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

    /** One page (numbered from 1) of a list; without a page size the whole list. */
    static <T> List<T> page(List<T> all, Request r, String pageKey, int defaultSize) {
        int size = r.intParam("pageSize", defaultSize);
        if (size <= 0) {
            return all;
        }
        int from = (Math.max(r.intParam(pageKey, 1), 1) - 1) * size;
        return from >= all.size() ? List.of() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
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
        return (long) decimal(value);
    }

    private static double decimal(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? 0 : Double.parseDouble(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String day(Object seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(number(seconds) * 1000));
    }
}
