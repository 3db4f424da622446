// Part of the backend stand-in (see BackendServer): the state it keeps in memory. Accounts, tokens
// and the SMS codes a real server would send; each area keeps its own lists here or in its file.
package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {
    public static class Account {
        public int doctorId;
        public String phone;
        public String password;
        public String name = "";
        public String token;
        public int status;
        public String avatarUrl = "";
        public String title = "";
        public int sex;
        /** Any further profile fields that the app saves, by their names. */
        public final Map<String, Object> profile = new LinkedHashMap<>();
    }

    private int nextId = 1;
    public final Map<String, Account> accountsByPhone = new LinkedHashMap<>();
    private final Map<String, Account> accountsByToken = new HashMap<>();
    /** The last code sent to each phone by SMS or voice: a test reads it here. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final String digestSalt = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    /** App constants handed out by get-app-constant-list (code → value). */
    public final Map<String, String> appConstants = new LinkedHashMap<>();
    /** Lists kept per area, by name. */
    public final Map<String, List<Map<String, Object>>> lists = new HashMap<>();

    public synchronized int nextId() {
        return nextId++;
    }

    public Account accountByToken(String token) {
        return token == null ? null : accountsByToken.get(token);
    }

    /** Gives the account a new token; the old one is no longer accepted. */
    public String signIn(Account account) {
        if (account.token != null) {
            accountsByToken.remove(account.token);
        }
        account.token = UUID.randomUUID().toString().replace("-", "");
        accountsByToken.put(account.token, account);
        return account.token;
    }

    public void signOut(Account account) {
        accountsByToken.remove(account.token);
        account.token = null;
    }

    public List<Map<String, Object>> list(String name) {
        return lists.computeIfAbsent(name, k -> new ArrayList<>());
    }
}
