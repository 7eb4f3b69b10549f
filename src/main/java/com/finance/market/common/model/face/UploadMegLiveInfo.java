/*
 * Response model holding the best image from a liveness upload.
 */
package com.finance.market.common.model.face;

import com.finance.market.component.network.base.BaseModel;

public class UploadMegLiveInfo extends BaseModel {
    public String image_best;
}
