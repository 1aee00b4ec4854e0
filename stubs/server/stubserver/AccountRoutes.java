/* Backend stand-in: accounts, SMS codes and sessions. */
package stubserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StubServer server) {
        State s = server.state;
        server.on("account/getVerificationCode", req -> {
            String mobile = req.str("mobile") != null ? req.str("mobile") : req.str("key");
            if (mobile == null || mobile.trim().length() != 11) {
                throw new ApiError("手机号格式错误");
            }
            s.makeSmsCode(mobile.trim());
            return null;
        });
        server.on("account/loginByMobileCode", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            String code = req.need("code", "请输入验证码");
            if (!code.equals(s.smsCodes.get(mobile))) {
                throw new ApiError("验证码错误");
            }
            s.smsCodes.remove(mobile);
            State.Account a = s.byMobile(mobile);
            if (a == null) {
                a = s.addAccount(mobile, null, "用户" + mobile.substring(7), 0, false);
            }
            return userInfo(s, a);
        });
        server.on("account/loginByMobile", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            String password = req.need("password", "请输入密码");
            State.Account a = s.byMobile(mobile);
            if (a == null || !a.boss || !password.equals(a.password)) {
                throw new ApiError("账号或密码错误");
            }
            return userInfo(s, a);
        });
    }

    /** The login answer (UserInfoBean): the account and a new session. */
    static Map<String, Object> userInfo(State s, State.Account a) {
        String session = s.openSession(a);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("sessionId", session);
        m.put("token", session);
        m.put("mobile", a.mobile);
        m.put("nick", a.nick);
        return m;
    }
}
