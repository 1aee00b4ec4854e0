/* Backend stand-in: accounts, SMS codes and sessions, WeChat login and phone binding, profile, version. */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(StubServer server) {
        State s = server.state;
        // SMS code: {mobile, scene 1 register / 2 login / 3 reset} or {key, type=6} (bind phone)
        server.on("account/getVerificationCode", req -> {
            String mobile = req.str("mobile") != null ? req.str("mobile") : req.str("key");
            if (mobile == null || mobile.trim().length() != 11) {
                throw new ApiError("手机号格式错误");
            }
            String scene = req.str("scene");
            if ("1".equals(scene) && s.byMobile(mobile.trim()) != null) {
                throw new ApiError("该手机号已注册");
            }
            if ("3".equals(scene) && s.byMobile(mobile.trim()) == null) {
                throw new ApiError("该手机号未注册");
            }
            s.makeSmsCode(mobile.trim());
            return null;
        });
        server.on("account/loginByMobileCode", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            checkCode(s, mobile, req.need("code", "请输入验证码"));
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
        // WeChat login {code}: the stand-in takes the auth code as the WeChat user (openId/unionId made
        // from it). Bound: the session (bind 1); not bound: bind 0 and what BindPhoneActivity needs.
        server.on("account/authorizedLogin", req -> {
            String code = req.need("code", "微信授权失败");
            String openId = "wx-openid-" + code;
            String unionId = "wx-unionid-" + code;
            State.Account a = byWeChat(s, unionId, openId);
            Map<String, Object> m = a == null ? new LinkedHashMap<>() : userInfo(s, a);
            m.put("bind", a == null ? 0 : 1);
            m.put("openid", openId);
            m.put("unionid", unionId);
            m.put("nick", a == null ? "微信用户" + code.substring(Math.max(0, code.length() - 4)) : a.nick);
            m.put("avatar", a == null ? "" : a.avatar);
            return m;
        });
        // Bind a phone to a WeChat login {mobile, code, type, nick, avatar, ids=unionid, openId}.
        server.on("account/bindingMobileLogin", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            if (mobile.length() != 11) {
                throw new ApiError("手机号格式错误");
            }
            String code = req.need("code", "请输入验证码");
            String unionId = State.none(req.str("ids")) ? "" : req.str("ids").trim();
            String openId = State.none(req.str("openId")) ? "" : req.str("openId").trim();
            if (unionId.isEmpty() && openId.isEmpty()) {
                throw new ApiError("微信授权已失效，请重新授权");
            }
            State.Account bound = byWeChat(s, unionId, openId);
            State.Account a = s.byMobile(mobile);
            if (bound != null && bound != a) {
                throw new ApiError("该微信已绑定其他手机号");
            }
            if (a != null && !a.openId.isEmpty() && !a.openId.equals(openId) && !a.unionId.equals(unionId)) {
                throw new ApiError("该手机号已绑定其他微信");
            }
            checkCode(s, mobile, code);
            if (a == null) {
                String nick = State.none(req.str("nick")) ? "用户" + mobile.substring(7) : req.str("nick").trim();
                a = s.addAccount(mobile, null, nick, 0, false);
                a.avatar = State.none(req.str("avatar")) ? "" : req.str("avatar").trim();
            }
            a.openId = openId;
            a.unionId = unionId;
            return userInfo(s, a);
        });
        server.on("login/register", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            String code = req.need("code", "请输入验证码");
            String password = req.need("password", "请输入密码");
            if (s.byMobile(mobile) != null) {
                throw new ApiError("该手机号已注册");
            }
            checkCode(s, mobile, code);
            return userInfo(s, s.addAccount(mobile, password, "用户" + mobile.substring(Math.max(0, mobile.length() - 4)), 0, false));
        });
        server.on("login/retrievePassword", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            String code = req.need("code", "请输入验证码");
            String password = req.need("password", "请输入新密码");
            State.Account a = s.byMobile(mobile);
            if (a == null) {
                throw new ApiError("该手机号未注册");
            }
            checkCode(s, mobile, code);
            a.password = password;
            return null;
        });
        server.on("account/user/getAccountUserInfoV2", req -> homeUserInfo(s, req.account()));
        // Password {j_pass old, x_pass new} or profile {avatar | nick | sex 0/1/2}.
        server.on("account/user/updateAccountInfo", req -> {
            State.Account a = req.account();
            if (req.str("j_pass") != null || req.str("x_pass") != null) {
                String old = req.need("j_pass", "原始密码不能为空");
                String next = req.need("x_pass", "新密码不能为空");
                if (!old.equals(a.password)) {
                    throw new ApiError("原始密码错误");
                }
                a.password = next;
                return null;
            }
            String avatar = req.str("avatar");
            String nick = req.str("nick");
            String sex = req.str("sex");
            if (State.none(avatar) && State.none(nick) && State.none(sex)) {
                throw new ApiError("请输入要修改的内容");
            }
            if (!State.none(sex)) {
                int v = req.integer("sex", 2);
                if (v < 0 || v > 2) {
                    throw new ApiError("性别参数错误");
                }
                a.sex = v;
            }
            if (!State.none(nick)) {
                a.nick = nick.trim();
            }
            if (!State.none(avatar)) {
                a.avatar = avatar.trim();
            }
            return null;
        });
        server.on("account/setAccountClientId", req -> {
            State.Account a = req.account();
            a.clientId = req.need("clientId", "clientId不能为空");
            return null;
        });
        server.on("app/version/getAppNewVersion", req -> s.version);
        // Real-name check {real_name, id_number (18 characters)}.
        server.on("users/auth", req -> {
            State.Account a = req.account();
            String name = req.need("real_name", "请输入真实姓名");
            String id = req.need("id_number", "请输入身份证号码");
            if (id.length() != 18) {
                throw new ApiError("请输入正确身份证号码");
            }
            a.realName = name;
            a.idNumber = id.toUpperCase();
            return new ArrayList<>();
        });
        // The current session again (UserInfoBean), by sessionId or XX-Token.
        server.on("users/index", req -> {
            State.Account a = req.account();
            String session = State.none(req.str("sessionId")) ? req.headers.get("xx-token") : req.str("sessionId");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.id);
            m.put("sessionId", session);
            m.put("token", session);
            m.put("mobile", a.mobile);
            m.put("nick", a.nick);
            return m;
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

    /** HomeUserInfoBean of an account. */
    static Map<String, Object> homeUserInfo(State s, State.Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("mobile", a.mobile);
        m.put("nick", a.nick);
        m.put("avatar", a.avatar);
        m.put("sex", String.valueOf(a.sex));
        m.put("levelDesc", a.level);
        m.put("days", a.days);
        m.put("noticeNum", s.unread(a));
        m.put("balance", State.money(a.balance));
        m.put("isAddress", s.isAddress(a));
        State.Business b = s.businessOf(a);
        m.put("isBusiness", b == null ? 0 : a.isBusiness);
        m.put("accountUserBusiness", b == null ? null : s.businessInfo(b));
        return m;
    }

    /** Checks the SMS code last made for the phone; a used code is gone. */
    private static void checkCode(State s, String mobile, String code) {
        if (!code.equals(s.smsCodes.get(mobile))) {
            throw new ApiError("验证码错误");
        }
        s.smsCodes.remove(mobile);
    }

    /** The account bound to a WeChat user (by unionId, else openId), or null. */
    private static State.Account byWeChat(State s, String unionId, String openId) {
        for (State.Account a : s.accounts) {
            if ((!unionId.isEmpty() && unionId.equals(a.unionId)) || (!openId.isEmpty() && openId.equals(a.openId))) {
                return a;
            }
        }
        return null;
    }
}
