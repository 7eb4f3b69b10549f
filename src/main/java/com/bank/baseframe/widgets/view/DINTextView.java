/*
 * Text view drawn in a DIN font chosen by an integer text type. The type comes from the textType
 * XML attribute or is passed later. Type 1 picks the bold alternate face, and any other value
 * picks the regular face, loaded through a font cache.
 */
package com.bank.baseframe.widgets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bank.baseframe.R;
import com.bank.baseframe.helper.font.FontCacheHelper;

public class DINTextView extends AppCompatTextView {
    private Context mContent;

    public DINTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContent = context;
        TypedArray a = context.obtainStyledAttributes( attrs,  R.styleable.DINTextView);
        textType = a.getInt(R.styleable.DINTextView_textType, 0);
        a.recycle();
        applyCustomFont(mContent, textType);
    }

    public DINTextView(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * This initializer runs right after the super call and before the constructor body, so the
     * value read from the attribute is kept.
     */
    private int textType = 0;

    public DINTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void applyCustomFont(Context context, int textType) {
        Typeface customFont;
        if (1 == textType) {
            customFont = FontCacheHelper.getTypeface("fonts/DIN_Alternate_Bold.ttf", context);
        } else {
            customFont = FontCacheHelper.getTypeface("fonts/DIN-Regular.ttf", context);
        }
        // A null typeface leaves the current typeface in place.
        if (customFont != null) {
            setTypeface(customFont);
        }
    }

    public void setDefaultTypeFace() {
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * Applies the font at once but leaves the textType field unchanged.
     */
    public void setTextType(int textType) {
        applyCustomFont(mContent, textType);
    }
}
