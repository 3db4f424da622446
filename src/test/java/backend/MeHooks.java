package backend;

import java.util.Map;

/** Opens the stand-in's Me-tab and wallet test hooks (DoctorEndpoints, MoneyEndpoints) to the Me-tab tests. */
public final class MeHooks {
    private MeHooks() {
    }

    public static Map<String, Object> addDiseaseTag(BackendServer server, String groupName, String diseaseName) {
        return DoctorEndpoints.addDiseaseTag(server, groupName, diseaseName);
    }

    public static Map<String, Object> addActivity(BackendServer server, String showType, String name, String destination) {
        return DoctorEndpoints.addActivity(server, showType, name, "", destination);
    }

    public static Map<String, Object> addComment(BackendServer server, String dynamicsId, String patientName, String content) {
        return DoctorEndpoints.addComment(server, dynamicsId, patientName, content);
    }

    public static Map<String, Object> addPatientEducation(BackendServer server, String title, String content) {
        return DoctorEndpoints.addPatientEducation(server, title, content, 1, "");
    }

    public static Map<String, Object> addRecommendedDoctor(BackendServer server, int doctorId, String name, String phone,
            String statusStr) {
        return DoctorEndpoints.addRecommendedDoctor(server, doctorId, name, phone, statusStr);
    }

    public static Map<String, Object> addInviteMember(BackendServer server, int doctorId, String name, String phone) {
        return DoctorEndpoints.addInviteMember(server, doctorId, name, phone, true);
    }

    public static Map<String, Object> addIncome(BackendServer server, int doctorId, int typeId, String typeName, double amount,
            String orderId, String userName) {
        return MoneyEndpoints.addIncome(server, doctorId, typeId, typeName, amount, orderId, userName);
    }

    public static Map<String, Object> addBank(BackendServer server, String name) {
        return MoneyEndpoints.addBank(server, name);
    }

    public static void markPaid(BackendServer server, String orderId) {
        MoneyEndpoints.markPaid(server, orderId);
    }

    public static String bookAppointment(BackendServer server, String bookingId, String patientName) {
        return MoneyEndpoints.bookAppointment(server, bookingId, "u" + bookingId, patientName, 1, 40, "13900000000", "");
    }
}
