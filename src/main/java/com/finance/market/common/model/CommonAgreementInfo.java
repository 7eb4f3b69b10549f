/*
 * Serializable response model that carries a list of agreements, each with a name and a page
 * address, plus a description text shown alongside them.
 */
package com.finance.market.common.model;

import com.finance.market.component.network.base.BaseModel;

import java.io.Serializable;
import java.util.List;

public class CommonAgreementInfo extends BaseModel implements Serializable {


    public List<AgreementInfo> agreementList;

    public String agreementDesc;

    public static class AgreementInfo implements Serializable {
        public String agreementUrl;
        public String agreementName;
    }

}
