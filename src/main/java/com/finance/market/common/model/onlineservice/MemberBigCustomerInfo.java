/*
 * Plain holder for an assigned service contact: customer number, staff and group ids, name and
 * avatar address.
 */
package com.finance.market.common.model.onlineservice;

public class MemberBigCustomerInfo {
    public String custNo;
    public String staffId;
    public String groupId;
    public String name;

    public String headerUrl;
}
