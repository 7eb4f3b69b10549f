/* Stand-in backend (part of standin.server): the bank-card and bank-plus paths of MineApiServer. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CardPaths {
    private final StandInServer server;
    /** The last card-binding SMS code of each user (by mid). */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();

    CardPaths(StandInServer server) {
        this.server = server;
    }

    Object route(String path, Map<String, String> p) {
        JsonObject user = server.userByMid(p.get("mid"));
        switch (path) {
            case "/assets/bankPlus": {
                if (user == null) {
                    return StandInServer.error("-500", "请先登录");
                }
                JsonObject none = new JsonObject();
                none.add("list", new JsonArray());
                return StandInServer.ok(user.has("bankPlus") ? user.get("bankPlus") : none);
            }
            case "/fund/bankcard/page/index":
                return StandInServer.ok(server.seed.get("bindCardPage"));
            case "/fund/bankcard/query/bank/InfoByPost": {
                String bankName = bankOf(StandInServer.base64Decode(p.get("bankcardNo")));
                return StandInServer.ok(Collections.singletonMap("bankName", bankName == null ? "" : bankName));
            }
            case "/fund/bankcard/send/sms": {
                if (user == null) {
                    return StandInServer.error("-500", "请先登录");
                }
                smsCodes.put(p.get("mid"), StandInServer.smsCode(p.get("mobile"), "绑卡验证码"));
                return StandInServer.ok("");
            }
            case "/fund/bankcard/list": {
                if (user == null) {
                    return StandInServer.error("-500", "请先登录");
                }
                // the default card first
                JsonArray cards = new JsonArray();
                for (JsonElement card : cards(user)) {
                    if ("1".equals(card.getAsJsonObject().get("isDefault").getAsString())) {
                        cards.add(card);
                    }
                }
                for (JsonElement card : cards(user)) {
                    if (!"1".equals(card.getAsJsonObject().get("isDefault").getAsString())) {
                        cards.add(card);
                    }
                }
                return StandInServer.ok(cards);
            }
            case "/fund/bankcard/build": {
                if (user == null) {
                    return StandInServer.error("-500", "请先登录");
                }
                if (p.get("bcid") != null) {
                    // the same path sets the default card
                    boolean found = false;
                    for (JsonElement card : cards(user)) {
                        boolean chosen = p.get("bcid").equals(card.getAsJsonObject().get("bankCardId").getAsString());
                        card.getAsJsonObject().addProperty("isDefault", chosen ? "1" : "0");
                        found |= chosen;
                    }
                    return found ? StandInServer.ok("") : StandInServer.error("-1", "银行卡不存在");
                }
                if (p.get("smsCode") == null || !p.get("smsCode").equals(smsCodes.get(p.get("mid")))) {
                    return StandInServer.error("2", "验证码错误");
                }
                smsCodes.remove(p.get("mid"));
                Map<String, String> result = new LinkedHashMap<>();
                String bankName = bankOf(p.get("bankcardNo"));
                if (bankName == null) {
                    result.put("isBind", "0");
                    result.put("errMsg", "暂不支持该银行卡");
                    return StandInServer.ok(result);
                }
                JsonObject card = new JsonObject();
                card.addProperty("bankCardId", String.valueOf(cards(user).size() + 1));
                card.addProperty("bankName", bankName);
                card.addProperty("bankCardNum", p.get("bankcardNo"));
                card.addProperty("mobile", p.get("mobile"));
                card.addProperty("isDefault", cards(user).size() == 0 ? "1" : "0");
                cards(user).add(card);
                result.put("isBind", "1");
                return StandInServer.ok(result);
            }
            default:
                return null;
        }
    }

    static JsonArray cards(JsonObject user) {
        if (!user.has("bankCards")) {
            user.add("bankCards", new JsonArray());
        }
        return user.getAsJsonArray("bankCards");
    }

    /** The bank of a card number, by the leading digits the seed lists. */
    private String bankOf(String cardNo) {
        for (JsonElement bank : server.seed.getAsJsonArray("banks")) {
            if (cardNo != null && cardNo.startsWith(bank.getAsJsonObject().get("bin").getAsString())) {
                return bank.getAsJsonObject().get("bankName").getAsString();
            }
        }
        return null;
    }
}
