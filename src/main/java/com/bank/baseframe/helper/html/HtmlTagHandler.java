/*
 * Html.fromHtml helper whose tag handlers are matched case-insensitively, because names are
 * lower-cased both when registered and when looked up.
 */
package com.bank.baseframe.helper.html;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

import java.util.HashMap;
import java.util.Map;

/**
 * Html.fromHtml 的图片与标签处理：Html 不认识的标签交给按名注册的处理器
 */
public class HtmlTagHandler implements Html.ImageGetter, Html.TagHandler {
    private final Map<String, Html.TagHandler> mHandlers = new HashMap<>();

    public void registerTag(String tag, Html.TagHandler handler) {
        // A second registration under the same lower-cased name replaces the first.
        mHandlers.put(tag.toLowerCase(), handler);
    }

    @Override
    public Drawable getDrawable(String source) {
        // Supplies no drawable for any image source.
        return null;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        Html.TagHandler handler = mHandlers.get(tag.toLowerCase());
        // Unregistered tags are ignored, and their text stays unstyled.
        if (handler != null) {
            handler.handleTag(opening, tag, output, xmlReader);
        }
    }
}
