/* Stand-in backend (part of standin.server): the mine tab's paths of MineApiServer (assets, menu, coupon count). */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MinePaths {
    private final StandInServer server;

    MinePaths(StandInServer server) {
        this.server = server;
    }

    Object route(String path, Map<String, String> p) {
        JsonObject user = server.userByMid(p.get("mid"));
        switch (path) {
            case "/assets/v2/info": {
                // logged out: the items with their descriptions, no amounts
                JsonObject info = new JsonObject();
                JsonArray items = new JsonArray();
                for (JsonElement seedItem : server.seed.getAsJsonArray("investItems")) {
                    JsonObject item = seedItem.getAsJsonObject().deepCopy();
                    if (user != null) {
                        item.addProperty("investItemAmount", holding(user, item.get("investItemTitle").getAsString()));
                    }
                    items.add(item);
                }
                if (user != null) {
                    info.addProperty("totalAssets", totalAssets(user));
                    info.addProperty("totalIncome", user.has("totalIncome") ? user.get("totalIncome").getAsString() : "0.00");
                }
                info.add("investList", items);
                return StandInServer.ok(info);
            }
            case "/assets/v2/menu": {
                if (user == null) {
                    return StandInServer.error("-500", "请先登录");
                }
                JsonArray menu = server.seed.getAsJsonArray("mineMenu").deepCopy();
                for (JsonElement item : menu) {
                    if ("coupon".equals(item.getAsJsonObject().get("itemId").getAsString())) {
                        item.getAsJsonObject().addProperty("itemDesc", usableCoupons(user) + "张可用");
                    }
                }
                return StandInServer.ok(menu);
            }
            case "/assets/info": {
                // the older mine tab: the same holdings as actions
                Map<String, Object> account = new LinkedHashMap<>();
                JsonArray holdAssets = new JsonArray();
                for (JsonElement seedItem : server.seed.getAsJsonArray("investItems")) {
                    JsonObject item = seedItem.getAsJsonObject();
                    JsonObject action = new JsonObject();
                    action.addProperty("assetsName", item.get("investItemTitle").getAsString());
                    action.addProperty("schema", item.get("investItemAction").getAsString());
                    action.addProperty("groupId", 0);
                    if (user != null) {
                        action.addProperty("assetsAmount", holding(user, item.get("investItemTitle").getAsString()));
                    }
                    holdAssets.add(action);
                }
                if (user != null) {
                    account.put("userName", user.get("username").getAsString());
                    account.put("connectPhone", user.get("mobile").getAsString());
                    account.put("certIdentity", user.get("certIdentity").getAsString());
                    account.put("totalAssetsAmount", totalAssets(user));
                }
                account.put("holdAssetsList", holdAssets);
                return StandInServer.ok(account);
            }
            case "/assets/cpn/getMyCpnCount":
                if (user == null) {
                    return StandInServer.error("-500", "请先登录");
                }
                return StandInServer.ok(Collections.singletonMap("totalCount", String.valueOf(usableCoupons(user))));
            default:
                return null;
        }
    }

    /** One of the user's holdings by its title; none is "0.00". */
    static String holding(JsonObject user, String title) {
        JsonObject holdings = user.getAsJsonObject("holdings");
        return holdings != null && holdings.has(title) ? holdings.get(title).getAsString() : "0.00";
    }

    /** The sum of the user's holdings. */
    static String totalAssets(JsonObject user) {
        BigDecimal total = BigDecimal.ZERO;
        if (user.has("holdings")) {
            for (Map.Entry<String, JsonElement> holding : user.getAsJsonObject("holdings").entrySet()) {
                total = total.add(StandInServer.amount(holding.getValue().getAsString()));
            }
        }
        return String.format("%,.2f", total);
    }

    /** Coupons in state 1 (not used, not expired). */
    private static int usableCoupons(JsonObject user) {
        return FundPaths.byStatus(user, "1").size();
    }
}
