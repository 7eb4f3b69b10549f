/*
 * Response model carrying the single token value returned by the server.
 */
package com.finance.market.common.model.face;

import com.finance.market.component.network.base.BaseModel;

public class BizTokenInfo extends BaseModel {
    public String biz_token;
}
