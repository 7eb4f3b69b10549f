package com.finance.market.module_login.model

/**
 * .title: 登录弹窗
 */
data class LoginActivityResult(

        val activityImageUrl:String="",//活动弹窗图片地址

        val tips:String =""//提示语

)
