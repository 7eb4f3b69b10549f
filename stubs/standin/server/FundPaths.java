/* Stand-in backend (part of standin.server): the fund paths of FundApiServer (assets, income, cash-back, coupons, withdraw). */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FundPaths {
    private static final int BILL_PAGE_SIZE = 10;
    /** The cash-back balance is the user's "返现奖励" holding, which the mine tab shows too. */
    private static final String CASH_BACK = "返现奖励";
    private final StandInServer server;
    /** The last withdraw SMS code of each user (by mid). */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();

    FundPaths(StandInServer server) {
        this.server = server;
    }

    Object route(String path, Map<String, String> p) {
        if (!path.startsWith("/fund/") && !path.startsWith("/voucher/") && !path.startsWith("/assets/cpn/") && !path.startsWith("/assets/v2/total")) {
            return null;
        }
        JsonObject user = server.userByMid(p.get("mid"));
        if (user == null) {
            return StandInServer.error("-500", "请先登录");
        }
        JsonObject fund = server.seed.getAsJsonObject("fund");
        switch (path) {
            case "/assets/v2/totalAssets":
                return StandInServer.ok(totalAssets(user, fund));
            case "/assets/v2/totalProfit": {
                JsonObject income = new JsonObject();
                JsonArray details = user.has("incomeDetail") ? user.getAsJsonArray("incomeDetail") : new JsonArray();
                BigDecimal total = BigDecimal.ZERO;
                for (JsonElement type : details) {
                    total = total.add(StandInServer.amount(type.getAsJsonObject().get("amount").getAsString()));
                }
                income.addProperty("totalIncome", String.format("%,.2f", total));
                income.addProperty("tipDesc", fund.get("incomeTip").getAsString());
                income.add("incomeDetailList", details);
                return StandInServer.ok(income);
            }
            case "/fund/queryBalance": {
                JsonObject cashBack = cashBack(user);
                JsonObject account = new JsonObject();
                account.addProperty("rewardAmount", MinePaths.holding(user, CASH_BACK));
                account.addProperty("rewarded", cashBack.get("rewarded").getAsString());
                account.addProperty("rewardedDesc", "已发放(元)");
                account.addProperty("rewarding", cashBack.get("rewarding").getAsString());
                account.addProperty("rewardingDesc", "待发放(元)");
                account.addProperty("tipDesc", fund.get("cashBackTip").getAsString());
                account.addProperty("isBindCard", CardPaths.cards(user).size() > 0 ? "1" : "0");
                return StandInServer.ok(account);
            }
            case "/fund/query/bill/record": {
                // newest first, pages of ten
                JsonArray bills = cashBack(user).getAsJsonArray("bills");
                int pageNo = Math.max(1, Integer.parseInt(p.getOrDefault("pageNo", "1")));
                int totalPage = Math.max(1, (bills.size() + BILL_PAGE_SIZE - 1) / BILL_PAGE_SIZE);
                JsonArray page = new JsonArray();
                for (int i = bills.size() - 1 - (pageNo - 1) * BILL_PAGE_SIZE; i >= 0 && page.size() < BILL_PAGE_SIZE; i--) {
                    page.add(bills.get(i));
                }
                JsonObject result = new JsonObject();
                result.add("list", page);
                result.addProperty("currentPage", pageNo);
                result.addProperty("totalPage", totalPage);
                return StandInServer.ok(result);
            }
            case "/fund/withdraw/index": {
                JsonObject info = fund.getAsJsonObject("withdrawRules").deepCopy();
                info.addProperty("accountBalance", MinePaths.holding(user, CASH_BACK));
                // the card in the fields the app reads: its reserved phone and the seed's limit for a card
                JsonObject card = defaultCard(user).deepCopy();
                card.add("phone", card.get("mobile"));
                card.add("withdrawLimit", fund.get("cardWithdrawLimit"));
                info.add("bankCard", card);
                return StandInServer.ok(info);
            }
            case "/fund/withdraw/send/sms":
                smsCodes.put(p.get("mid"), StandInServer.smsCode(user.get("mobile").getAsString(), "提现验证码"));
                return StandInServer.ok("");
            case "/fund/withdraw/apply":
                return withdraw(user, fund, p);
            case "/assets/cpn/propitem":
                return StandInServer.ok(fund.get("couponFilter"));
            case "/assets/cpn/listnew": {
                // usable coupons of the chosen type ("-1" all) and product type ("-2" all)
                JsonArray list = new JsonArray();
                for (JsonElement coupon : coupons(user)) {
                    JsonObject c = coupon.getAsJsonObject();
                    if ("1".equals(c.get("stateCode").getAsString())
                            && ("-1".equals(p.get("couponType")) || c.get("ticketType").getAsString().equals(p.get("couponType")))
                            && ("-2".equals(p.get("productType")) || c.get("productType").getAsString().equals(p.get("productType")))) {
                        list.add(c);
                    }
                }
                return StandInServer.ok(list);
            }
            case "/assets/cpn/getMyList": {
                // the older list: one status, sorted by end or use time, paged by "count"
                List<JsonObject> list = byStatus(user, p.get("status"));
                String key = "endtime".equals(p.get("orderBy")) ? "end_time" : "create_time";
                list.sort(Comparator.comparing(c -> c.get(key).getAsString()));
                if ("desc".equals(p.get("order"))) {
                    Collections.reverse(list);
                }
                return StandInServer.ok(page(list, p.get("count"), p.get("pageCount")));
            }
            case "/assets/cpn/usedexpired":
                return StandInServer.ok(page(byStatus(user, p.get("status")), p.get("currentPage"), p.get("pageCount")));
            case "/voucher/voucherActiveNew": {
                for (JsonElement coupon : coupons(user)) {
                    JsonObject c = coupon.getAsJsonObject();
                    if (c.get("cashCouponId").getAsString().equals(p.get("voucherId"))) {
                        JsonObject result = new JsonObject();
                        if (!"1".equals(c.get("stateCode").getAsString())) {
                            // 1 used, 2 expired
                            result.addProperty("isSuccess", "0");
                            result.addProperty("status", "2".equals(c.get("stateCode").getAsString()) ? "1" : "2");
                        } else {
                            // an activated coupon becomes a cash coupon of its amount
                            c.addProperty("ticketType", "1");
                            result.addProperty("isSuccess", "1");
                        }
                        return StandInServer.ok(result);
                    }
                }
                return StandInServer.error("-1", "优惠券不存在");
            }
            case "/voucher/voucherActive": {
                String code = p.get("voucherNo") == null ? "" : p.get("voucherNo").trim().toUpperCase();
                JsonObject codes = fund.getAsJsonObject("couponCodes");
                if (!codes.has(code)) {
                    return StandInServer.error("-1", "兑换码无效");
                }
                if (user.has("usedCouponCodes") && user.getAsJsonArray("usedCouponCodes").toString().contains("\"" + code + "\"")) {
                    return StandInServer.error("-1", "兑换码已使用");
                }
                if (!user.has("usedCouponCodes")) {
                    user.add("usedCouponCodes", new JsonArray());
                }
                user.getAsJsonArray("usedCouponCodes").add(code);
                JsonObject coupon = codes.getAsJsonObject(code).deepCopy();
                coupon.addProperty("cashCouponId", "code-" + code);
                coupon.addProperty("stateCode", "1");
                coupon.addProperty("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd")));
                coupons(user).add(coupon);
                return StandInServer.ok(new JsonArray());
            }
            default:
                return null;
        }
    }

    private Object withdraw(JsonObject user, JsonObject fund, Map<String, String> p) {
        if (p.get("smsCode") == null || !p.get("smsCode").equals(smsCodes.get(p.get("mid")))) {
            return StandInServer.error("2", "验证码错误");
        }
        smsCodes.remove(p.get("mid"));
        JsonObject rules = fund.getAsJsonObject("withdrawRules");
        JsonObject cashBack = cashBack(user);
        BigDecimal want = StandInServer.amount(p.get("withdrawAmount"));
        BigDecimal balance = StandInServer.amount(MinePaths.holding(user, CASH_BACK));
        JsonObject result = new JsonObject();
        if (want.compareTo(balance) > 0) {
            result.addProperty("errorMsg", "提现金额超过可提现余额");
        } else if (want.compareTo(StandInServer.amount(rules.get("minWithdraw").getAsString())) < 0) {
            result.addProperty("errorMsg", "单笔提现不能低于" + rules.get("minWithdraw").getAsString() + "元");
        } else if (want.compareTo(StandInServer.amount(rules.get("maxWithdraw").getAsString())) > 0) {
            result.addProperty("errorMsg", "单笔提现不能超过" + rules.get("maxWithdraw").getAsString() + "元");
        }
        if (result.has("errorMsg")) {
            return StandInServer.ok(result);
        }
        user.getAsJsonObject("holdings").addProperty(CASH_BACK, String.format("%,.2f", balance.subtract(want)));
        JsonObject bill = new JsonObject();
        bill.addProperty("name", "提现");
        bill.addProperty("amount", "-" + String.format("%.2f", want));
        bill.addProperty("statusName", "处理中");
        bill.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        bill.addProperty("remark", "提现至" + defaultCard(user).get("bankName").getAsString());
        cashBack.getAsJsonArray("bills").add(bill);
        JsonArray list = new JsonArray();
        list.add(entry("提现金额", String.format("%.2f元", want)));
        list.add(entry("预计到账", rules.get("arriveTime").getAsString()));
        result.add("list", list);
        return StandInServer.ok(result);
    }

    private JsonObject totalAssets(JsonObject user, JsonObject fund) {
        JsonObject info = new JsonObject();
        JsonArray ratios = new JsonArray();
        JsonArray details = new JsonArray();
        String total = MinePaths.totalAssets(user);
        BigDecimal sum = StandInServer.amount(total);
        JsonObject holdings = user.has("holdings") ? user.getAsJsonObject("holdings") : new JsonObject();
        for (Map.Entry<String, JsonElement> holding : holdings.entrySet()) {
            BigDecimal value = StandInServer.amount(holding.getValue().getAsString());
            String color = fund.getAsJsonObject("assetColors").get(holding.getKey()).getAsString();
            JsonObject ratio = new JsonObject();
            ratio.addProperty("assetsTitle", holding.getKey());
            ratio.addProperty("assetsRatio", sum.signum() == 0 ? "0" : value.multiply(BigDecimal.valueOf(100)).divide(sum, 2, RoundingMode.HALF_UP).toPlainString());
            ratio.addProperty("assetsColor", color);
            ratios.add(ratio);
            JsonObject detail = new JsonObject();
            detail.addProperty("assetsDetailTitle", holding.getKey());
            detail.addProperty("assetsDetailColor", color);
            JsonObject item = new JsonObject();
            item.addProperty("assetsItemTitle", "持有金额");
            item.addProperty("assetsItemAmount", holding.getValue().getAsString());
            JsonArray items = new JsonArray();
            items.add(item);
            detail.add("assetsItemList", items);
            details.add(detail);
        }
        info.addProperty("totalAssets", total);
        info.addProperty("tipDesc", fund.get("assetTip").getAsString());
        info.add("assetsRatioList", ratios);
        info.add("assetsDetailList", details);
        return info;
    }

    /** A line of the withdraw result screen. */
    private static JsonObject entry(String title, String desc) {
        JsonObject entry = new JsonObject();
        entry.addProperty("title", title);
        entry.addProperty("desc", desc);
        return entry;
    }

    static List<JsonObject> byStatus(JsonObject user, String status) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement coupon : coupons(user)) {
            if (coupon.getAsJsonObject().get("stateCode").getAsString().equals(status)) {
                list.add(coupon.getAsJsonObject());
            }
        }
        return list;
    }

    /** Page {@code pageNo} (from 1) of {@code pageCount} items. */
    private static JsonArray page(List<JsonObject> list, String pageNo, String pageCount) {
        int size = pageCount == null ? 20 : Integer.parseInt(pageCount);
        int from = (Math.max(1, pageNo == null ? 1 : Integer.parseInt(pageNo)) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(list.size(), from + size); i++) {
            page.add(list.get(i));
        }
        return page;
    }

    private static JsonArray coupons(JsonObject user) {
        if (!user.has("coupons")) {
            user.add("coupons", new JsonArray());
        }
        return user.getAsJsonArray("coupons");
    }

    private static JsonObject defaultCard(JsonObject user) {
        JsonArray cards = CardPaths.cards(user);
        for (JsonElement card : cards) {
            if ("1".equals(card.getAsJsonObject().get("isDefault").getAsString())) {
                return card.getAsJsonObject();
            }
        }
        return cards.size() > 0 ? cards.get(0).getAsJsonObject() : new JsonObject();
    }

    private static JsonObject cashBack(JsonObject user) {
        if (!user.has("cashBack")) {
            JsonObject cashBack = new JsonObject();
            cashBack.addProperty("rewarded", "0.00");
            cashBack.addProperty("rewarding", "0.00");
            cashBack.add("bills", new JsonArray());
            user.add("cashBack", cashBack);
        }
        return user.getAsJsonObject("cashBack");
    }
}
