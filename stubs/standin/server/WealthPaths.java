/* Stand-in backend (part of standin.server): the wealth paths of WealthApiServer (tab config, product lists, bank-plus, direct invest). */
package standin.server;

import com.google.gson.JsonObject;

import java.util.Map;

public class WealthPaths {
    private final StandInServer server;

    WealthPaths(StandInServer server) {
        this.server = server;
    }

    Object route(String path, Map<String, String> p) {
        JsonObject user = server.userByMid(p.get("mid"));
        JsonObject wealth = server.seed.getAsJsonObject("wealth");
        switch (path) {
            case "/portal/product/showTab":
                return StandInServer.ok(wealth.get("tabConfig"));
            case "/portal/product/list/V2": {
                JsonObject products = wealth.getAsJsonObject("highWealth").deepCopy();
                if (user != null) {
                    // the user's high-end holdings
                    JsonObject recharge = wealth.getAsJsonObject("highWealthAsset").deepCopy();
                    recharge.addProperty("rightDesc", MinePaths.holding(user, "高端财富"));
                    products.add("rechargeInfo", recharge);
                }
                return StandInServer.ok(products);
            }
            case "/portal/bank/productInfo": {
                JsonObject intro = wealth.getAsJsonObject("bankPlusIntro").deepCopy();
                JsonObject guide = intro.getAsJsonObject("guide");
                // a user who holds bank products sees the amount; everyone else the guide
                JsonObject holdings = user == null ? null : user.getAsJsonObject("holdings");
                if (holdings != null && holdings.has("银行精选")) {
                    guide.addProperty("showAssets", "0");
                    guide.addProperty("assets", holdings.get("银行精选").getAsString());
                } else {
                    guide.addProperty("showAssets", "1");
                }
                return StandInServer.ok(intro);
            }
            case "/portal/bank/optimization/list":
                return StandInServer.ok(wealth.get("bankPlusRecommend"));
            case "/portal/product/bankPlusList":
                return StandInServer.ok(wealth.get("bankPlusList"));
            case "/portal/product/bidArea":
                return StandInServer.ok(wealth.get("directInvest"));
            default:
                return null;
        }
    }
}
