/*
 * Sets and deletes the push alias and keeps the confirmed alias in AppConfig under JPUSH_ALIAS.
 * Each request takes the next number from the static sequence counter. Its TagAliasBean is cached
 * under that number in the singleton's SparseArray, and the SDK call carries the same number.
 * onAliasOperatorResult looks the bean up by the result's sequence. On success it writes or clears
 * the stored alias and drops the cache entry; for error codes 6002 or 6014 it resends the same
 * call up to JPUSH_SETALIAS_MAX_TIME times.
 */
package com.finance.market.component.jpush;

import android.content.Context;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.bank.baseframe.base.ContextHolder;
import com.bank.baseframe.utils.android.LogUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.blankj.ALog;
import com.finance.market.common.store.AppConfig;

import java.util.Set;

/**
 * 极光推送 添加别名/删除别名 管理
 */
public class PushTagAliasOperatorHelper {
    private static PushTagAliasOperatorHelper mInstance;
    public static final String JPUSH_ALIAS = "JPUSH_ALIAS";

    public static PushTagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            synchronized (PushTagAliasOperatorHelper.class) {
                if (mInstance == null)
                    mInstance = new PushTagAliasOperatorHelper();
            }
        }
        return mInstance;
    }

    private PushTagAliasOperatorHelper() {

    }

    /**
     * Maps a sequence number to the bean of the request sent with it. An entry is removed only
     * when a result with error code 0 arrives.
     */
    private SparseArray<Object> setActionCache = new SparseArray<Object>();

    /**
     * bean 缓存，bean 是用来描述对应的 set 和  action 动作的，存内存中，为了查询，以及每一个唯一 sequence，
     * jPush 服务器，会回调每一个 操作 的结果
     */
    public Object get(int sequence) {
        return setActionCache.get(sequence);
    }

    /**
     * 取出 sequence 对应的 bean（不会从缓存中移除）
     */
    public Object remove(int sequence) {
        return setActionCache.get(sequence);
    }

    public void put(int sequence, Object tagAliasBean) {
        setActionCache.put(sequence, tagAliasBean);
    }

    /**
     * 获取别名
     */
    public static String getJPushAlias() {
        // Returns the alias saved after a confirmed set, or "" when none was saved or after a
        // confirmed delete.
        return AppConfig.getString(JPUSH_ALIAS, "");
    }

    /**
     * 设置别名
     *
     * @param alias 别名
     */
    public static void setJPushAlias(String alias) {
        try {
            ALog.d("设置推送别名 " + alias);
            // A null or empty alias sends nothing.
            if (StringUtils.isEmpty(alias)) return;

            // A set is sent only while no alias is stored, so replacing an alias needs a confirmed
            // deleteAlias first.
            if (StringUtils.isEmpty(AppConfig.getString(JPUSH_ALIAS, ""))) {
                TagAliasBean tagAliasBean = new TagAliasBean();
                tagAliasBean.action = TagAliasBean.ACTION_SET;
                tagAliasBean.alias = alias;
                // Pre-increment hands out a fresh number: the first request after start uses 2,
                // since the counter starts at 1.
                int sequence = ++PushTagAliasOperatorHelper.sequence;
                PushTagAliasOperatorHelper.getInstance().put(sequence, tagAliasBean);
                // The stored alias is not written here; it is written only when the result for
                // this sequence reports success.
                JPushInterface.setAlias(ContextHolder.getContext(), sequence, alias);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * 删除别名
     */
    public static void deleteAlias() {
        try {
            if (StringUtils.isNotEmpty(AppConfig.getString(JPUSH_ALIAS, ""))) {
                TagAliasBean tagAliasBean = new TagAliasBean();
                tagAliasBean.action = TagAliasBean.ACTION_DELETE;
                int sequence = ++PushTagAliasOperatorHelper.sequence;
                PushTagAliasOperatorHelper.getInstance().put(sequence, tagAliasBean);
                // The delete bean carries no alias, so its success log prints the alias as null.
                JPushInterface.deleteAlias(ContextHolder.getContext(), sequence);
            }
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }


    public static class TagAliasBean {
        /**
         * Holds ACTION_SET or ACTION_DELETE and decides which branch the result handler takes.
         */
        int action;
        Set<String> tags;
        String alias;
        boolean isAliasAction;
        /**
         * Counts the retries already sent for this request, compared against
         * JPUSH_SETALIAS_MAX_TIME.
         */
        int retryCount;

        public static final int ACTION_SET = 2;
        public static final int ACTION_DELETE = 3;

        @Override
        public String toString() {
            return "TagAliasBean{" +
                    "action=" + action +
                    ", tags=" + tags +
                    ", alias='" + alias + '\'' +
                    ", isAliasAction=" + isAliasAction +
                    '}';
        }
    }

    /**
     * With a limit of 1, a request is resent at most once: retryCount goes from 0 to 1 on the
     * first retryable error, and the next such error returns.
     */
    private static int JPUSH_SETALIAS_MAX_TIME = 1;//失败重试的最大次数
    public static int sequence = 1;

    //结果返回
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        // This is null when no bean was cached for the sequence; a success then only removes the
        // absent entry, and an error does nothing.
        TagAliasBean tagAliasBean = (TagAliasBean) setActionCache.get(sequence);
        if (jPushMessage.getErrorCode() == 0) {
            if (tagAliasBean != null) {
                if (TagAliasBean.ACTION_SET == tagAliasBean.action) {
                    ALog.d("JPUSH别名设置成功,别名：" + tagAliasBean.alias);
                    AppConfig.putString(JPUSH_ALIAS, tagAliasBean.alias);
                } else if (TagAliasBean.ACTION_DELETE == tagAliasBean.action) {
                    ALog.d("JPUSH别名已成功清除,别名：" + tagAliasBean.alias);
                    AppConfig.putString(JPUSH_ALIAS, "");
                }
            }
            //操作成功后，清除缓存中的 sequence
            setActionCache.remove(sequence);
        } else {
            int errorCode = jPushMessage.getErrorCode();
            // Only these two codes lead to a resend; any other error leaves the bean cached and
            // the stored alias unchanged.
            if (errorCode == 6002 || errorCode == 6014) {//出现这两种错误码时重试
                if (tagAliasBean != null) {
                    if (tagAliasBean.retryCount >= JPUSH_SETALIAS_MAX_TIME) {
                        //超过重试次数，不再重试
                        return;
                    }
                    // The count is raised before resending, so the next failure of the same
                    // sequence sees it.
                    tagAliasBean.retryCount++;
                    if (TagAliasBean.ACTION_SET == tagAliasBean.action) {
                        // Reusing the original sequence lets the next result find this same bean.
                        JPushInterface.setAlias(ContextHolder.getContext(), sequence, tagAliasBean.alias);
                    } else if (TagAliasBean.ACTION_DELETE == tagAliasBean.action) {
                        JPushInterface.deleteAlias(ContextHolder.getContext(), sequence);
                    }
                }
            }
        }
    }

}
