package com.finance.market.common.model.login;

import com.finance.market.component.network.base.BaseModel;

/**
 * saveUser stores only some of these; regFlag, errorMsg, residualTimes and lockErrorMsg are not
 * saved.
 */
public class UserInfo extends BaseModel {
    public String mid;//用户id
    public String maskIdentity; //屏蔽的身份
    public String maskPhone; //屏蔽的电话
    public String maskRealName; //屏蔽的真实姓名
    public String certIdentity; //是否实名认证 1:是；0:否
    public String username; //用户名
    //旧易盾注册标识 1：可以免密登录   0：不可以免密登录
    public String regFlag;
    //旧易盾网易返回的错误信息
    public String errorMsg;
    //动态签名 key
    public String dynamicSignKey;
    public String residualTimes; //剩余次数
    public String lockErrorMsg;

}
