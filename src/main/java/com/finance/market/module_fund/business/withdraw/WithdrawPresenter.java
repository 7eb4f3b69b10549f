/*
 * Drives the withdrawal screen: it loads withdrawal limits and the current bank card into info,
 * lists and switches bank cards, estimates the fee, validates an amount and then requests an SMS
 * code and submits the withdrawal. The info field is filled by loadData and read by almost every
 * other method, so loadData must have succeeded before a withdrawal can go through. A second part
 * loads province and city lists from a bundled JSON asset off the main thread and shows a
 * two-level picker. The chosen indices, mOptions1 and mOptions2, drive the province and city codes
 * that onWithdraw sends.
 */
package com.finance.market.module_fund.business.withdraw;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bank.baseframe.utils.android.GetJsonDataUtil;
import com.bank.baseframe.utils.android.NumberUtils;
import com.bank.baseframe.utils.android.ToastUtils;
import com.bank.baseframe.utils.java.ArraysUtils;
import com.bank.baseframe.utils.java.StringUtils;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.ALog;
import com.finance.market.common.model.city.CityBean;
import com.finance.market.common.model.city.ProvinceBean;
import com.finance.market.component.network.base.BaseObserver;
import com.finance.market.component.network.base.BaseResponse;
import com.finance.market.module_fund.R;
import com.finance.market.module_fund.api.BaseFundApiPresenter;
import com.finance.market.module_fund.model.withdraw.BankCardInfo;
import com.finance.market.module_fund.model.withdraw.WithdrawInfo;
import com.finance.market.module_fund.model.withdraw.WithdrawResult;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

@NBSInstrumented
public class WithdrawPresenter extends BaseFundApiPresenter<WithdrawAc>{

    /**
     * Stays null until the first successful loadData response; checkParamsValid, bindBankcard and
     * the code getters read it.
     */
    public WithdrawInfo info;

    private List<ProvinceBean> options1Items = new ArrayList<>();//省份
    private ArrayList<List<CityBean>> options2Items = new ArrayList<>();//城市
    private OptionsPickerView pvOptions;
    /**
     * A value of -1 means nothing has been chosen or matched yet; isSuccessData uses it to seed
     * the picker from the bank card only once.
     */
    private int mOptions1 = -1; // 省份索引
    private int mOptions2 = -1; // 城市索引

    public void loadData() {
        addDisposable(apiServer.getWithdrawInfo(getCommonParams(new TreeMap<>())), new BaseObserver<WithdrawInfo>(mIView) {
            @Override
            public void onSuccess(BaseResponse<WithdrawInfo> baseResponse) {
                info = baseResponse.getResult();
                if (info!=null){
                    // Defaulting an empty rate to "0" keeps calcWithdrawFee from failing its
                    // parse, so the fee shows as zero instead.
                    if (StringUtils.isEmpty(info.handFeeRate)){
                        info.handFeeRate = "0";
                    }
                    // The view is refreshed only when a result arrived; a null result leaves the
                    // previous info and screen unchanged.
                    mIView.onRefreshView(info);
                }
            }

            @Override
            public void onErrorMsg(String errorMsg) {
                super.onErrorMsg(errorMsg);
            }
        });
    }

    public void requestBankList(){
        addDisposable(apiServer.requestBankCardList(getCommonParams(new TreeMap<>())),new BaseObserver<List<BankCardInfo>>(mIView){
            @Override
            public void onSuccess(BaseResponse<List<BankCardInfo>> baseResponse) {
                List<BankCardInfo> bankInfos = baseResponse.getResult();
                // When fewer cards are bound than maxBindBankNum, one empty BankCardInfo
                // placeholder is appended; for example, two cards and a limit of "3" give a list
                // of three entries.
                if (info!=null){
                    try {
                        int maxBindBankNum = Integer.parseInt(info.maxBindBankNum);
                        if (bankInfos.size()<maxBindBankNum){
                            bankInfos.add(new BankCardInfo());
                        }
                    }catch (Exception e){
                        // An unparseable limit is only logged, so the list is still shown, just
                        // without the placeholder.
                        ALog.e(e.getMessage());
                    }
                }
                mIView.showPop(bankInfos);
            }

            @Override
            public void onErrorMsg(String errorMsg) {
                super.onErrorMsg(errorMsg);
            }
        });
    }

    public void bindBankcard(BankCardInfo bankCardInfo){
        // Choosing the card that is already current returns early with no request.
        if (info.bankCard!=null&&bankCardInfo.bankCardId.equals(info.bankCard.bankCardId)){
            return;
        }
        TreeMap<String, String> params = new TreeMap<>();
        params.put("bcid", bankCardInfo.bankCardId);
        addDisposable(apiServer.bindBankcard(getCommonParams(params)), new BaseObserver<List<Object>>(mIView) {
            @Override
            public void onSuccess(BaseResponse<List<Object>> baseResponse) {
                // Reloading info after the switch makes info.bankCard the new card, which later
                // SMS and withdraw requests send as bcid.
                loadData();
                mIView.selectListView.setSelectItem(bankCardInfo);
                ToastUtils.getInstance().show("切换成功");
            }

            @Override
            public void onErrorMsg(String errorMsg) {
                super.onErrorMsg(errorMsg);
            }
        });
    }

    public String calcWithdrawFee(String inputAmount){
        if (info!=null) {
            try {
                float amount = Float.parseFloat(inputAmount);
                float handFeeRate = Float.parseFloat(info.handFeeRate);
                // For example, amount "100" and rate "1" give (100 × 1 + 0.5) / 100 = 1.005, which
                // is passed to NumberUtils.formateAmount as a string.
                return NumberUtils.formateAmount((amount * handFeeRate + 0.5) / 100 + "");
            } catch (Exception e) {
                ALog.e(e.getMessage());
            }
        }
        // Returned when info is not loaded yet or when either value cannot be parsed.
        return "0.00";
    }

    public WithdrawInfo getWithdrawInfo(){
        return info;
    }


    //=================================================提现操作===================================================//

    private boolean checkParamsValid(String amount){
        // A null info only triggers a toast here; the later read of info.minWithdraw then throws,
        // and the generic catch below logs it and returns false.
        if (info ==null){
            ToastUtils.getInstance().show("页面加载错误，请重新进入");
        }
        try {
            if (StringUtils.isEmpty(amount)){
                ToastUtils.getInstance().show("请输入提现金额");
                return false;
            }
            // Checks run in a fixed order (empty, zero, minimum, maximum, balance, bank region,
            // branch) and stop at the first failure with a toast, so the user sees one message at
            // a time.
            if (Float.parseFloat(amount)==0){
                ToastUtils.getInstance().show("金额不能为0");
                return false;
            }
            if (StringUtils.isNotEmpty(info.minWithdraw)) {
                // Each limit string is normalised with NumberUtils.trimCommaAndUnitAndZero before
                // parsing, while the toast shows the original text.
                String min = NumberUtils.trimCommaAndUnitAndZero(info.minWithdraw);
                if (Float.parseFloat(amount) < Float.parseFloat(min)) {
                    ToastUtils.getInstance().show("最小提现金额" + info.minWithdraw + "元");
                    return false;
                }
            }
            if (StringUtils.isNotEmpty(info.maxWithdraw)) {
                String max = NumberUtils.trimCommaAndUnitAndZero(info.maxWithdraw);
                if (Float.parseFloat(amount) > Float.parseFloat(max)) {
                    ToastUtils.getInstance().show("单笔提现上限" + info.maxWithdraw + "元");
                    return false;
                }
            }
            if (StringUtils.isNotEmpty(info.accountBalance)){
                String balance = NumberUtils.trimCommaAndUnitAndZero(info.accountBalance);
                // An amount equal to the balance passes; only a balance strictly below the amount
                // is rejected.
                if (Float.parseFloat(balance)<Float.parseFloat(amount)){
                    ToastUtils.getInstance().show("余额不足");
                    return false;
                }
            }
            if (StringUtils.isEmpty(mIView.getBankCity())){
                mIView.showToast("请选择开户地区");
                return false;
            }
            if (StringUtils.isEmpty(mIView.getBankBranch())){
                mIView.showToast("请输入开户网点");
                return false;
            }
        }catch (NumberFormatException e){
            ToastUtils.getInstance().show("请输入有效的金额");
            return false;
        }catch (Exception e){
            ALog.e(e.getMessage());
            return false;
        }
        return true;
    }

    public void sendWithdrawSms(String amount){
        if (!checkParamsValid(amount)){
            return;
        }
        // If the keyboard's countdown is still running for the same masked phone, the keyboard is
        // reopened without requesting another code.
        if (mIView.smsKeyboardView != null && mIView.smsKeyboardView.isCounting() && StringUtils.isEquals(StringUtils.encryptPhone(getPhone()), mIView.smsKeyboardView.getPhone())) {
            mIView.showSmsKeyboard("");
            return;
        }
        TreeMap<String, String> params = new TreeMap<>();
        params.put("bcid", info.bankCard.bankCardId);
        addDisposable(apiServer.postWithdrawSms(getCommonParams(params)), new BaseObserver<Object>(mIView) {
            @Override
            public void onSuccess(BaseResponse<Object> baseResponse) {
                mIView.showToast("验证码发送成功");
                // The unmasked phone is passed on; the check above compares it after
                // StringUtils.encryptPhone with what the keyboard holds.
                mIView.showSmsKeyboard(getPhone());
            }

            @Override
            public void onErrorMsg(String errorMsg) {
                super.onErrorMsg(errorMsg);
            }
        });
    }

    public void onWithdraw( String amount, String smsCode ){
        // Validation is repeated here because the amount can change between requesting the SMS and
        // submitting.
        if (!checkParamsValid(amount)){
            return;
        }
        TreeMap<String, String> params = new TreeMap<>();
        params.put("bcid", info.bankCard.bankCardId);
        params.put("smsCode", smsCode);
        params.put("withdrawAmount", amount);

        // The picker selection takes priority over the bank card's stored province and city; an
        // empty code is simply left out of the request.
        String provinceCode = getProvinceCode();//省份值
        String cityCode = getCityCode();//城市值
        ALog.d("provinceCode:"+provinceCode);
        ALog.d("cityCode:"+cityCode);
        if (StringUtils.isNotEmpty(provinceCode)){
            params.put("province",provinceCode);
        }
        if (StringUtils.isNotEmpty(cityCode)){
            params.put("city",cityCode);
        }
        if (StringUtils.isNotEmpty(mIView.getBankBranch())){
            params.put("branch", mIView.getBankBranch());
        }

        addDisposable(apiServer.postWithdrawApply(getCommonParams(params)), new BaseObserver<WithdrawResult>(mIView, true) {
            @Override
            public void onSuccess(BaseResponse<WithdrawResult> baseResponse) {
                mIView.smsKeyboardView.dismiss();
                WithdrawResult result = baseResponse.getResult();
                // A non-empty errorMsg in a successful response opens the failure screen with that
                // message; otherwise the result list goes to the success screen.
                if (StringUtils.isNotEmpty(result.errorMsg)) {
                    ARouter.getInstance().build("/fund/WithdrawFailedAc")
                            .withString("errorMsg", result.errorMsg)
                            .navigation((Context) mIView);
                } else {
                    ARouter.getInstance().build("/fund/WithdrawSuccessAc")
                            .withSerializable("list", (Serializable) result.list)
                            .navigation((Context) mIView);
                }
            }

            @Override
            public void onError(String code, String errorMsg) {
                super.onError(code, errorMsg);
                // For error code "2" only the entered code is cleared and the keyboard stays open
                // for another try; any other error closes it.
                if ("2".equals(code)){
                    mIView.smsKeyboardView.clearText();
                } else {
                    mIView.smsKeyboardView.dismiss();
                }
            }
        });
    }



    //============================================开户地区选择处理==============================================
    public void showCitySelectDialog(){
        // The JSON asset is read and parsed on an io thread, and the picker or error toast is
        // shown on the main thread.
        Observable.fromCallable(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        return isSuccessData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean success) throws Exception {
                        if (success){
                            showPickerView();
                        }else {
                            mIView.showToast("数据解析错误,请稍后重试");
                        }
                    }
                });
    }

    /**
     * 判断json是否解析成功
     */
    private boolean isSuccessData() {
        // When both lists are already loaded, no parsing is repeated; the first call only maps the
        // bank card's province and city codes to picker indices.
        if (ArraysUtils.isNotEmpty(options1Items) && ArraysUtils.isNotEmpty(options2Items)){
            if (mOptions1<0){//第一次需要显示银行卡所在地区
                if (info!=null&&info.bankCard!=null){
                    if (StringUtils.isNotEmpty(info.bankCard.provinceCode)){
                        for (int i = 0; i < options1Items.size(); i++) {
                            if (StringUtils.isEquals(info.bankCard.provinceCode,options1Items.get(i).code)){
                                mOptions1 = i;
                                for (int j = 0; j < options1Items.get(i).getCityList().size(); j++) {
                                    if (StringUtils.isEquals(info.bankCard.cityCode,options1Items.get(i).getCityList().get(j).code)){
                                        // If the province matches but no city does, mOptions2
                                        // stays -1, so the picker opens without a preset and
                                        // getCityCode falls back to the card's city code.
                                        mOptions2 = j;
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                    }
                }
            }
            return true;
        }
        try {
            initJsonData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After loading, the method calls itself once more to seed the indices; it returns false
        // when either list is still empty.
        return !(ArraysUtils.isEmpty(options1Items) || ArraysUtils.isEmpty(options2Items)) && isSuccessData();
    }

    private void initJsonData() {//解析数据
        ALog.d("initJsonData");
        //  获取json数据
        String JsonData = new GetJsonDataUtil().getJson(mIView, "province.json");

        ArrayList<ProvinceBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        // The province list is replaced, while the city lists are appended per province so that
        // index i in both lists refers to the same province.
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            List<CityBean> cityList = jsonBean.get(i).getCityList();
            options2Items.add(cityList);
        }

    }

    public ArrayList<ProvinceBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONArray data = NBSJSONArrayInstrumentation.init(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JSONObject object = data.optJSONObject(i);
                // Any exception ends the loop, and the provinces parsed so far are returned,
                // possibly an empty list.
                String json = object instanceof JSONObject ? NBSJSONObjectInstrumentation.toString(object) : object.toString();
                ProvinceBean entity = NBSGsonInstrumentation.fromJson(gson, json, ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    private void showPickerView() {// 弹出选择器

        // The picker is built and filled once and then reused, so later calls only move the
        // selection and show it.
        if (pvOptions==null){
            //条件选择器
            pvOptions = new OptionsPickerBuilder(mIView, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = (options1Items.size()>0? options1Items.get(options1).getPickerViewText() : "")
                            + (options2Items.size()>0
                            && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(options2).getPickerViewText() : "");
                    mIView.setBankCity(tx);
                    mOptions1 = options1;
                    mOptions2 = options2;
                    ALog.d("tx:"+tx+"----mOptions1:"+mOptions1+"----mOptions2:"+mOptions2);
                }
            })
                    .setDividerColor(ContextCompat.getColor(mIView,R.color.color_e3e3e3))
                    .setTextColorCenter(ContextCompat.getColor(mIView,R.color.color_black_1D1F29))
                    .setContentTextSize(18)
                    .build();
            pvOptions.setPicker(options1Items, options2Items);
        }

        // The preset is applied only when both indices are known, from an earlier pick or from the
        // bank card match.
        if (mOptions1>=0&&mOptions2>=0){//定位到已选或默认的地区
            pvOptions.setSelectOptions(mOptions1,mOptions2);
        }
        pvOptions.show();
    }

    public String getProvinceCode(){
        // The picked province wins over the card's code; "" means neither is available.
        if (mOptions1>=0&&ArraysUtils.isNotEmpty(options1Items)){
            return options1Items.get(mOptions1).code;
        }else if (info!=null&&info.bankCard!=null&&StringUtils.isNotEmpty(info.bankCard.provinceCode)){
            return info.bankCard.provinceCode;
        }else {
            return "";
        }
    }

    public String getCityCode(){
        // The try block turns an out-of-range index into the same "" result as having no city.
        try {
            if (mOptions1>=0&&mOptions2>=0&&ArraysUtils.isNotEmpty(options1Items)&&ArraysUtils.isNotEmpty(options2Items)){
                return options2Items.get(mOptions1).get(mOptions2).code;
            }else if (info!=null&&info.bankCard!=null&&StringUtils.isNotEmpty(info.bankCard.cityCode)){
                return info.bankCard.cityCode;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    public String getPhone(){
        // Returns "" when the card or its phone is missing, so the countdown check above never
        // matches a masked empty phone to a real one.
        if (info!=null&&info.bankCard!=null&&StringUtils.isNotEmpty(info.bankCard.phone)){
            return info.bankCard.phone;
        }
        return "";
    }

}
