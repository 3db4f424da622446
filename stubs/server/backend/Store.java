// Part of the backend stand-in (see BackendServer): the state it keeps in memory. Accounts, tokens
// and the SMS codes a real server would send; each area keeps its own lists here or in its file.
// A list with a data file beside this class (NAME.tsv, e.g. functions.tsv) starts with its rows.
package backend;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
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
    /** Lists kept per area, by name; one removed from here starts again from its data file. */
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
        return lists.computeIfAbsent(name, Store::rows);
    }

    /**
     * The rows of the list's data file on the class path (NAME.tsv beside this class: lines of
     * tab-separated values under a line of field names, # comments; whole numbers read as
     * numbers), or none.
     */
    private static List<Map<String, Object>> rows(String name) {
        List<Map<String, Object>> rows = new ArrayList<>();
        InputStream in = Store.class.getResourceAsStream(name + ".tsv");
        if (in == null) {
            return rows;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String[] fields = null;
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.isBlank() || line.startsWith("#")) {
                    continue;
                }
                String[] values = line.split("\t");
                if (fields == null) {
                    fields = values;
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                for (int i = 0; i < fields.length; i++) {
                    row.put(fields[i], values[i].matches("-?\\d+") ? (Object) Integer.valueOf(values[i]) : values[i]);
                }
                rows.add(row);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return rows;
    }
}
