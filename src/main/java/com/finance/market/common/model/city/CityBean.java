/*
 * A city entry for the picker; getPickerViewText returns name, the text each row shows.
 */
package com.finance.market.common.model.city;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 城市：名称和编码（assets/province.json）
 */
public class CityBean implements IPickerViewData {
    public String name;
    public String code;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
