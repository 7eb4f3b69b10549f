/*
 * Coupon ticket model that moves between components as a Parcelable. writeToParcel and the Parcel
 * constructor transfer fourteen string fields and the checked flag in one fixed order. Several
 * getters turn null into "" by overwriting the field, numeric getters parse strings and fall back
 * to 0, and two format getters add a currency or plus sign. isAddInterestTicket and
 * isMopointsTicket classify a ticket by ticketType, but only when ticket_id is non-empty.
 */
package com.finance.market.module_fund.model.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.bank.baseframe.utils.android.NumberUtils;
import com.bank.baseframe.utils.java.StringUtils;

/**
 * 券包
 */
public class TicketItemInfo implements Parcelable {

    /**
     * These three public fields are not written to the parcel or included in toString, so after a
     * parcel round trip they are null.
     */
    public String expireDesc;
    public String note;
    public String ticketActivity;

    /**
     * 卡券id
     */
    private String ticket_id;
    /**
     * 卡券属性ID
     */
    private String ticket_mark;
    /**
     * 最小投资金额
     */
    private String min_invest_amount;
    /**
     * 最大投资金额
     */
    private String max_invest_amount;
    /**
     * 抵扣金额或者加息利率
     */
    private String deduction_amount;
    /**
     * 加息利率
     */
    private String addinterest_rate;
    /**
     * 卡券使用时间
     */
    private String use_time;

    /**
     * 卡券是否可用
     */
    private String is_use;
    /**
     * 优惠券类型
     */
    private String type;
    /**
     * 优惠券使用状态
     */
    private String state;
    private String quota;

    /**
     * 增值券免息期天数
     */
    private String addinterest_days;

    private String ticketName;

    private String ticketType;

    /**
     * 优惠券是否选中
     */
    private boolean checked;

    /**
     * Only the id is set; every other string stays null and checked stays false until the object
     * is filled some other way.
     */
    public TicketItemInfo(String ticketId) {
        ticket_id = ticketId;
    }

    /**
     * A null use_time is replaced with "" in the field itself, so callers get a non-null value and
     * a later writeToParcel writes "" instead of null.
     */
    public String getTvTicketUseTime() {
        if (use_time == null) {
            use_time = "";
        }
        return use_time;
    }

    public String getTicket_id() {
        return ticket_id;
    }

    /**
     * Same in-place null-to-"" step as getTvTicketUseTime, here for ticket_mark.
     */
    public String getTicket_mark() {
        if (ticket_mark == null) {
            ticket_mark = "";
        }
        return ticket_mark;
    }

    public String getMin_invest_amount() {
        return min_invest_amount;
    }

    public String getMax_invest_amount() {
        return max_invest_amount;
    }

    /**
     * parseDouble throws on null or on text like "abc"; the exception is caught, its trace is
     * printed and 0 is returned. "100.50" gives 100.5.
     */
    public double getMinInvestAmountDouble() {
        try {
            return Double.parseDouble(min_invest_amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public double getMaxInvestAmountDouble() {
        return NumberUtils.toDouble(max_invest_amount);
    }

    public String getDeduction_amount() {
        return deduction_amount;
    }

    /**
     * "¥" is added only when the value is non-empty and contains neither the half-width ¥ nor the
     * full-width ￥ sign. "10" becomes "¥10", while "￥10" and "" are returned unchanged.
     */
    public String getFormatDeduction_amount() {
        if (!StringUtils.isEmpty(deduction_amount) && !deduction_amount.contains("¥")
                && !deduction_amount.contains("￥")) {
            return "¥" + deduction_amount;
        }
        return deduction_amount;
    }

    /**
     * Same parse-or-0 rule as getMinInvestAmountDouble, applied to deduction_amount.
     */
    public double getDeductionAmountDouble() {
        try {
            return Double.parseDouble(deduction_amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    public String getAddinterest_rate() {
        return addinterest_rate;
    }

    /**
     * The "+" check looks anywhere in the string, not only at the start. "5%" becomes "+5%", and
     * "+5%" is returned unchanged.
     */
    public String getFormatAddinterest_rate() {
        if (!StringUtils.isEmpty(addinterest_rate) && !addinterest_rate.contains("+")) {
            return "+" + addinterest_rate;
        }
        return addinterest_rate;
    }

    public String getIs_use() {
        return is_use;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Uses isEmpty rather than a null check, so both null and empty end as "" and the field is
     * overwritten.
     */
    public String getQuota() {
        if (StringUtils.isEmpty(quota)) {
            quota = "";
        }
        return quota;
    }

    public String getTicketName() {
        return ticketName;
    }

    public String getTicketType() {
        return ticketType;
    }

    public String getAddinterest_days() {
        return addinterest_days;
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in exactly this order. A new field has to be added at
        // the same position in both methods.
        dest.writeString(this.ticket_id);
        dest.writeString(this.ticket_mark);
        dest.writeString(this.min_invest_amount);
        dest.writeString(this.max_invest_amount);
        dest.writeString(this.deduction_amount);
        dest.writeString(this.addinterest_rate);
        dest.writeString(this.use_time);
        dest.writeString(this.is_use);
        dest.writeString(this.type);
        dest.writeString(this.state);
        dest.writeString(this.quota);
        dest.writeString(this.addinterest_days);
        dest.writeString(this.ticketName);
        dest.writeString(this.ticketType);
        // The flag travels as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in the same order writeToParcel wrote; a mismatch would shift every later value into
     * the wrong field.
     */
    protected TicketItemInfo(Parcel in) {
        this.ticket_id = in.readString();
        this.ticket_mark = in.readString();
        this.min_invest_amount = in.readString();
        this.max_invest_amount = in.readString();
        this.deduction_amount = in.readString();
        this.addinterest_rate = in.readString();
        this.use_time = in.readString();
        this.is_use = in.readString();
        this.type = in.readString();
        this.state = in.readString();
        this.quota = in.readString();
        this.addinterest_days = in.readString();
        this.ticketName = in.readString();
        this.ticketType = in.readString();
        this.checked = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static CREATOR to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<TicketItemInfo> CREATOR = new Parcelable.Creator<TicketItemInfo>() {
        @Override
        public TicketItemInfo createFromParcel(Parcel source) {
            return new TicketItemInfo(source);
        }

        @Override
        public TicketItemInfo[] newArray(int size) {
            return new TicketItemInfo[size];
        }
    };

    @Override
    public String toString() {
        return "TicketItemInfo{" +
                "ticket_id='" + ticket_id + '\'' +
                ", ticket_mark='" + ticket_mark + '\'' +
                ", min_invest_amount='" + min_invest_amount + '\'' +
                ", max_invest_amount='" + max_invest_amount + '\'' +
                ", deduction_amount='" + deduction_amount + '\'' +
                ", addinterest_rate='" + addinterest_rate + '\'' +
                ", use_time='" + use_time + '\'' +
                ", is_use='" + is_use + '\'' +
                ", type='" + type + '\'' +
                ", state='" + state + '\'' +
                ", quota='" + quota + '\'' +
                ", addinterest_days='" + addinterest_days + '\'' +
                ", ticketName='" + ticketName + '\'' +
                ", ticketType='" + ticketType + '\'' +
                ", checked=" + checked +
                '}';
    }

    /**
     * 是否为加息券
     *
     * @return true 为加息券
     */
    public boolean isAddInterestTicket() {
        // An empty ticket_id makes the result false whatever ticketType holds. "41" and "42" equal
        // CouponInfo.TYPE_NO_INTEREST and TYPE_NO_INTEREST_TIME_LIMiT.
        if (StringUtils.isEmpty(ticket_id)) {
            return false;
        }
        return StringUtils.isEquals(ticketType, "41") || StringUtils.isEquals(ticketType, "42");
    }

    /**
     * 是否为手机充值券/油券
     */
    public boolean isMopointsTicket() {
        // Same empty-id guard. "22" and "21" equal CouponInfo.TYPE_NO_VOUCHER and
        // TYPE_NO_VOUCHER_YEAR_HUA.
        if (StringUtils.isEmpty(ticket_id)) {
            return false;
        }
        return StringUtils.isEquals(ticketType, "22") || StringUtils.isEquals(ticketType, "21");
    }
}
