/* Stand-in for the picker library's wheel data interface (com.contrarywind, not served): the text a wheel shows for an item. */
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
