package com.finance.market.component.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送 消息推送逻辑service，负责连接推送服务器等
 */
public class JPushCustomCommonService extends JCommonService {

}
