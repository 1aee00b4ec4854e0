/* Backend stand-in: everything the server holds, in memory. */
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class State {
    /** A shopper, supplier (isBusiness 1) or merchant account. */
    public static class Account {
        public int id;
        public String mobile;
        public String password;
        public String nick;
        public String avatar = "";
        public int sex;
        public int isBusiness;
        public boolean boss;
    }

    public final List<Account> accounts = new ArrayList<>();
    /** sessionId -> account id. */
    public final Map<String, Integer> sessions = new HashMap<>();
    /** Sessions the test has let expire: answered with code 2. */
    public final Set<String> expired = new HashSet<>();
    /** The last SMS code made for each phone (a sign-in stand-in sends no SMS; tests read it here). */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    static State seeded() {
        State s = new State();
        s.addAccount("13800000001", null, "小王", 0, false);
        s.addAccount("13800000002", null, "供应商小李", 1, false);
        s.addAccount("13900000000", "123456", "商家老板", 0, true);
        return s;
    }

    public int newId() {
        return nextId++;
    }

    public Account addAccount(String mobile, String password, String nick, int isBusiness, boolean boss) {
        Account a = new Account();
        a.id = newId();
        a.mobile = mobile;
        a.password = password;
        a.nick = nick;
        a.isBusiness = isBusiness;
        a.boss = boss;
        accounts.add(a);
        return a;
    }

    public Account byMobile(String mobile) {
        for (Account a : accounts) {
            if (a.mobile.equals(mobile)) {
                return a;
            }
        }
        return null;
    }

    public String makeSmsCode(String mobile) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(mobile, code);
        return code;
    }

    public String openSession(Account a) {
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, a.id);
        return session;
    }

    /** The account of a session: code 2 when it expired, code 0 when unknown. */
    public Account accountOf(String session) {
        if (session != null && expired.contains(session)) {
            throw new ApiError(2, "登录已失效");
        }
        Integer id = session == null ? null : sessions.get(session);
        if (id == null) {
            throw new ApiError("请先登录");
        }
        for (Account a : accounts) {
            if (a.id == id) {
                return a;
            }
        }
        throw new ApiError("请先登录");
    }
}
