/*
 * Records the output length at the opening tag and, at the closing tag, colours everything
 * appended since then.
 */
package com.bank.baseframe.helper.html;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.bank.baseframe.R;

import org.xml.sax.XMLReader;

/**
 * 标签内的文字以强调色显示
 */
public class SpanTag implements Html.TagHandler {
    private final Context mContext;
    /**
     * Holds one start offset, so a nested opening tag replaces the outer tag's start.
     */
    private int mStart;

    public SpanTag(Context context) {
        mContext = context;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (opening) {
            mStart = output.length();
        } else if (output.length() > mStart) {
            // EXCLUSIVE_EXCLUSIVE leaves text inserted later at either end uncoloured.
            output.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_red_EB2613)),
                    mStart, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
