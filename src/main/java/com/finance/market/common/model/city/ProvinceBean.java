/*
 * A province entry for the picker, shown by its name. Its cities are readable only through
 * getCityList, which returns the stored list or null.
 */
package com.finance.market.common.model.city;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省份：名称、编码和下属城市（assets/province.json）
 */
public class ProvinceBean implements IPickerViewData {
    public String name;
    public String code;
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
