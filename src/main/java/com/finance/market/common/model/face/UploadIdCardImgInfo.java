/*
 * Response model for an uploaded identity-card image. Its snake_case fields carry the recognised
 * card number, name, issuer, address and validity dates.
 */
package com.finance.market.common.model.face;

import com.finance.market.component.network.base.BaseModel;

public class UploadIdCardImgInfo extends BaseModel {
    /**
     * 身份证号
     */
    public String idcard_number;
    /**
     * 姓名
     */
    public String name;
    /**
     * 签发机关
     */
    public String issued_by;
    /**
     * 住址
     */
    public String address;

    /**
     * 有效期开始时间
     */
    public String valid_date_start;

    /**
     * 有效期结束时间
     */
    public String valid_date_end;
}
