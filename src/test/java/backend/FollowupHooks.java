/*
 * Lets tests seed one doctor's follow-up data straight into the backend, reaching endpoint methods
 * and the store that are package-private in backend. Doctor ids come in as int and are turned into
 * the String keys the backend uses. Patients are passed as the maps addPatient returns, and their
 * "userId" entry is read back. Helpers that write to server.store themselves hold its monitor,
 * which is the same lock the tests take around their own store changes.
 */
package backend;

import java.util.Map;

/** Lets the follow-up tests call the stand-in's test hooks (package-private in backend). */
public final class FollowupHooks {
    private FollowupHooks() {
    }

    /**
     * The returned map is the stored patient, and its String "userId" is what addPatientMessage,
     * addPaidConsult and addDoctorMessage read from it.
     */
    public static Map<String, Object> addPatient(BackendServer server, int doctorId, String name) {
        return PatientEndpoints.addPatient(server, String.valueOf(doctorId), name);
    }

    public static Map<String, Object> addPatientMessage(BackendServer server, int doctorId, Map<String, Object> patient,
                                                        int category, String content, String... images) {
        // BackendServer.ApiError is checked, so it is rethrown as IllegalStateException; callers
        // then need no throws clause, and a refused request still fails the test.
        try {
            // The patient map must hold a String under "userId", as the map from addPatient does;
            // anything else fails at this cast.
            return FollowupEndpoints.addPatientMessage(server, String.valueOf(doctorId), (String) patient.get("userId"),
                    category, content, images);
        } catch (BackendServer.ApiError e) {
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, Object> addPaidConsult(BackendServer server, int doctorId, Map<String, Object> patient,
                                                     int consultationType, int buyAmount, int fee, String describe) {
        try {
            // The arguments go unchanged to the backend's paid-consult method, so its own checks
            // on type, amount and fee apply, and a refusal surfaces as IllegalStateException.
            return FollowupEndpoints.addPaidConsult(server, String.valueOf(doctorId), (String) patient.get("userId"),
                    consultationType, buyAmount, fee, describe);
        } catch (BackendServer.ApiError e) {
            throw new IllegalStateException(e);
        }
    }

    /** The doctor's paid consults switched on, as ConsultSettings would. */
    public static void openConsults(BackendServer server, int doctorId) {
        // The flag is written into the map that settings returns for this doctor, and the lock is
        // held while that happens.
        synchronized (server.store) {
            FollowupEndpoints.settings(server.store, String.valueOf(doctorId)).put("consultationTimeOpen", 1);
        }
    }

    /** A quick-reply category of the doctor's with its messages, as the doctor would have saved them. */
    public static Map<String, Object> addQuickReplies(BackendServer server, int doctorId, String name, String... contents) {
        synchronized (server.store) {
            // The category and its messages draw ids from the one nextId sequence; each message
            // copies the category's id, which links it to the category built here.
            Map<String, Object> c = new java.util.LinkedHashMap<>();
            c.put("doctorId", String.valueOf(doctorId));
            c.put("categoryId", server.store.nextId());
            c.put("name", name);
            server.store.list("quickReplyCategories").add(c);
            for (String content : contents) {
                Map<String, Object> m = new java.util.LinkedHashMap<>();
                m.put("doctorId", String.valueOf(doctorId));
                m.put("messageId", server.store.nextId());
                m.put("categoryId", c.get("categoryId"));
                m.put("content", content);
                server.store.list("quickReplyMessages").add(m);
            }
            // The category is returned so a test can use its "categoryId" and "name".
            return c;
        }
    }

    /** An inquiry form of the doctor's (no questions), as the doctor would have saved it. */
    public static void addInquiryForm(BackendServer server, int doctorId, String iteId, String name) {
        // The template is built outside the lock because only the list append touches shared
        // state; note that "ownerId" stays an int here, while other helpers store doctor ids as
        // String.
        Map<String, Object> template = new java.util.LinkedHashMap<>();
        template.put("iteId", iteId);
        template.put("iteName", name);
        template.put("iteType", 2);
        template.put("ownerId", doctorId);
        synchronized (server.store) {
            server.store.list("inquiryTemplates").add(template);
        }
    }

    /** The doctor's paid-consult settings as the stand-in keeps them. */
    public static Map<String, Object> consultSettings(BackendServer server, int doctorId) {
        // The lock covers only the lookup; the caller reads the returned map after the lock is
        // released.
        synchronized (server.store) {
            return FollowupEndpoints.settings(server.store, String.valueOf(doctorId));
        }
    }

    /** A message the doctor sent earlier (from another device), as the stand-in keeps it. */
    public static Map<String, Object> addDoctorMessage(BackendServer server, int doctorId, Map<String, Object> patient,
                                                       int category, String content) {
        synchronized (server.store) {
            // The message is written directly with FROM_DOCTOR and an empty image list, so no
            // endpoint validation applies, unlike addPatientMessage.
            return PatientEndpoints.addMessage(server.store, String.valueOf(doctorId), (String) patient.get("userId"),
                    PatientEndpoints.FROM_DOCTOR, category, content, new java.util.ArrayList<>());
        }
    }
}
