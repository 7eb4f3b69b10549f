/* Stand-in backend (part of standin.server): the login, registration and account paths of LoginApiServer. */
package standin.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class LoginPaths {
    /** Wrong passwords allowed before the account locks. */
    public static final int MAX_PASSWORD_TRIES = 5;
    private static final String LOCKED = "密码错误次数过多，账户已锁定，请通过忘记密码重置";
    private final StandInServer server;
    private final SecureRandom random = new SecureRandom();
    /** The last SMS code sent to each mobile, and when. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Long> smsSentAt = new ConcurrentHashMap<>();
    /** Image captcha codes by mobile: asked for when an SMS is resent within a minute. */
    public final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** Safe codes handed out for a validated SMS code, by mobile: they allow setting a password. */
    private final Map<String, String> safeCodes = new ConcurrentHashMap<>();
    private final Map<String, Integer> wrongPasswords = new ConcurrentHashMap<>();

    LoginPaths(StandInServer server) {
        this.server = server;
    }

    Object route(String path, Map<String, String> p) {
        switch (path) {
            case "/account/activity/config":
                return StandInServer.ok(server.seed.get("loginActivity"));
            case "/portal/agreement/register":
                return StandInServer.ok(server.seed.get("registerAgreement"));
            case "/register/send/sms":
                return sendSms(StandInServer.base64Decode(p.get("mobileEncrypt")), p.get("imageCode"));
            case "/register/sms/validateCode": {
                String mobile = StandInServer.base64Decode(p.get("mobile"));
                if (!codeMatches(mobile, StandInServer.base64Decode(p.get("smsCode")))) {
                    return StandInServer.ok(Collections.singletonMap("errorMsg", "验证码错误"));
                }
                String safeCode = UUID.randomUUID().toString().replace("-", "");
                safeCodes.put(mobile, safeCode);
                return StandInServer.ok(Collections.singletonMap("safeCode", safeCode));
            }
            case "/register/sms/login": {
                String mobile = StandInServer.base64Decode(p.get("mobileEncrypt"));
                if (!codeMatches(mobile, p.get("smsCode"))) {
                    return StandInServer.ok(Collections.singletonMap("errorMsg", "验证码错误"));
                }
                return StandInServer.ok(signIn(userOrNew(mobile)));
            }
            case "/password/pwdLogin":
                return passwordLogin(StandInServer.base64Decode(p.get("mobile")), StandInServer.base64Decode(p.get("password")));
            case "/password/setPassword": {
                String mobile = StandInServer.base64Decode(p.get("mobile"));
                String password = StandInServer.base64Decode(p.get("password"));
                if (p.get("safeCode") == null || !p.get("safeCode").equals(safeCodes.remove(mobile))) {
                    return StandInServer.error("9", "操作超时，请重新获取验证码");
                }
                if (password.length() < 8 || password.length() > 20) {
                    return StandInServer.ok(Collections.singletonMap("errorMsg", "密码长度为8～20位字符"));
                }
                JsonObject user = userOrNew(mobile);
                user.addProperty("password", password);
                wrongPasswords.remove(mobile);
                // a reset keeps the key the app signs with; only a user without one gets one
                return StandInServer.ok(user.has("dynamicSignKey") ? userInfo(user) : signIn(user));
            }
            case "/account/info": {
                JsonObject user = server.users.get(StandInServer.base64Decode(p.get("mobile")));
                if (user == null) {
                    user = server.userByMid(p.get("mid"));
                }
                JsonObject info = new JsonObject();
                boolean identified = user != null && "1".equals(string(user, "certIdentity"));
                info.addProperty("isIdentify", identified ? "1" : "0");
                info.addProperty("realName", identified ? string(user, "maskRealName") : "");
                info.addProperty("maskIdentity", identified ? string(user, "maskIdentity") : "");
                boolean bound = user != null && user.has("bankCards") && user.getAsJsonArray("bankCards").size() > 0;
                info.addProperty("bindState", bound ? "1" : "0");
                info.addProperty("bindStateDesc", bound ? "" : "未绑定");
                return StandInServer.ok(info);
            }
            case "/account/identify/realNameAuth": {
                JsonObject user = server.userByMid(p.get("mid"));
                String idNo = StandInServer.base64Decode(p.get("idNoEncrypt"));
                if (user == null || p.get("realName") == null || !idNo.matches("\\d{17}[\\dXx]")) {
                    return StandInServer.error("-1", "身份信息有误");
                }
                JsonObject card = new JsonObject();
                card.addProperty("name", p.get("realName"));
                card.addProperty("idcard_number", idNo);
                user.add("idCard", card);
                user.addProperty("certIdentity", "1");
                user.addProperty("maskRealName", "*" + p.get("realName").substring(p.get("realName").length() - 1));
                user.addProperty("maskIdentity", idNo.substring(0, 4) + "**********" + idNo.substring(14));
                return StandInServer.ok("");
            }
            case "/account/identify/idNoAuth": {
                JsonObject user = server.users.get(StandInServer.base64Decode(p.get("mobile")));
                String idNo = StandInServer.base64Decode(p.get("idCardNo"));
                boolean same = user != null && user.has("idCard") && idNo.equalsIgnoreCase(user.getAsJsonObject("idCard").get("idcard_number").getAsString());
                return StandInServer.ok(same ? new java.util.HashMap<String, String>() : Collections.singletonMap("errorMsg", "身份证号与实名信息不符"));
            }
            default:
                return null;
        }
    }

    private Object sendSms(String mobile, String imageCode) {
        Long last = smsSentAt.get(mobile);
        if (last != null && System.currentTimeMillis() - last < 60_000) {
            String captcha = captchas.get(mobile);
            if (captcha == null || !captcha.equals(imageCode)) {
                captchas.put(mobile, String.format("%04d", random.nextInt(10_000)));
                return StandInServer.error("1", "请输入图形验证码");
            }
        }
        captchas.remove(mobile);
        smsCodes.put(mobile, StandInServer.smsCode(mobile, "验证码"));
        smsSentAt.put(mobile, System.currentTimeMillis());
        return StandInServer.ok("");
    }

    private boolean codeMatches(String mobile, String code) {
        return code != null && code.equals(smsCodes.get(mobile));
    }

    private Object passwordLogin(String mobile, String password) {
        JsonObject user = server.users.get(mobile);
        if (user == null || !user.has("password")) {
            return StandInServer.ok(Collections.singletonMap("errorMsg", "该手机号未设置登录密码"));
        }
        int wrong = wrongPasswords.getOrDefault(mobile, 0);
        if (wrong >= MAX_PASSWORD_TRIES) {
            return StandInServer.ok(Collections.singletonMap("lockErrorMsg", LOCKED));
        }
        if (!user.get("password").getAsString().equals(password)) {
            wrongPasswords.put(mobile, ++wrong);
            return StandInServer.ok(wrong >= MAX_PASSWORD_TRIES
                    ? Collections.singletonMap("lockErrorMsg", LOCKED)
                    : Collections.singletonMap("residualTimes", "密码错误，还可输入" + (MAX_PASSWORD_TRIES - wrong) + "次"));
        }
        wrongPasswords.remove(mobile);
        return StandInServer.ok(signIn(user));
    }

    private JsonObject userOrNew(String mobile) {
        return server.users.computeIfAbsent(mobile, m -> {
            JsonObject user = new JsonObject();
            user.addProperty("mobile", m);
            user.addProperty("mid", String.valueOf(20000 + server.users.size() + 1));
            user.addProperty("username", m);
            user.addProperty("certIdentity", "0");
            return user;
        });
    }

    /** A new sign key each login: the app signs the user's requests with it. */
    private JsonObject signIn(JsonObject user) {
        user.addProperty("dynamicSignKey", UUID.randomUUID().toString().replace("-", ""));
        return userInfo(user);
    }

    /** What the app stores for a logged-in user. */
    private JsonObject userInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"mid", "username", "certIdentity", "maskRealName", "maskIdentity", "dynamicSignKey"}) {
            info.addProperty(key, string(user, key));
        }
        String mobile = user.get("mobile").getAsString();
        info.addProperty("maskPhone", mobile.substring(0, 3) + "****" + mobile.substring(7));
        return info;
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The captcha as a picture of its digits. */
    byte[] captchaImage(String mobile) throws IOException {
        BufferedImage image = new BufferedImage(125, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 125, 44);
        g.setColor(Color.DARK_GRAY);
        g.drawString(captchas.getOrDefault(mobile, ""), 40, 28);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
