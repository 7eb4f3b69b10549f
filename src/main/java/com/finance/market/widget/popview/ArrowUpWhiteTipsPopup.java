/*
 * A full-screen transparent popup that shows a text tip with an arrow pointing up at an anchor
 * view. Callers set the text with setDesc and then call showAsViewDown. That method reads the
 * anchor's screen position, puts the arrow just below it, and aligns the text box left, right or
 * centered by its measured width. A touch on the content while it is showing dismisses it.
 */
package com.finance.market.widget.popview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bank.baseframe.utils.android.ScreenUtils;
import com.bank.baseframe.utils.android.ViewUtils;
import com.finance.market.common.R;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class ArrowUpWhiteTipsPopup extends PopupWindow {
	private View mView;
	private Context mContext;
	private TextView mTvDesc;
	public ArrowUpWhiteTipsPopup(Context context) {
		super(context);
		init(context);
	}

	private ImageView mArrowView;
	private void init(Context context) {
		this.mContext = context;
		LayoutInflater mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = mInflater.inflate(R.layout.common_popup_arrow_up_white_tips, null);
		mArrowView = (ImageView) mView.findViewById(R.id.view_tips_arrow);
		mTvDesc = (TextView) mView.findViewById(R.id.tv_desc);
		
		this.setContentView(mView);
		this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		// A touch on the overlay while it is showing closes the popup and is consumed. Together
		// with outside-touchable, this makes a tap anywhere close it.
		mView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (ArrowUpWhiteTipsPopup.this.isShowing()) {
					ArrowUpWhiteTipsPopup.this.dismiss();
					return true;
				}
				return false;
			}
		});

		this.setBackgroundDrawable(new ColorDrawable(mContext.getResources()
				.getColor(R.color.transparent)));
		this.update();
	}
	
	private String mDesc;
	public void setDesc(String pDesc) {
		// Kept because calculateDescTextViewPosition measures it, so call this before
		// showAsViewDown.
		mDesc = pDesc;
		mTvDesc.setText(pDesc);
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		super.showAtLocation(parent, gravity, x, y);
		// Reported to the GrowingIO agent after the real show so its tracking sees the popup.
		VdsAgent.showAtLocation(this, parent, gravity, x, y);
	}

	public void showAsViewDown(View v) {
		if (v == null)return;
		int[] location = new int[2];
		v.getLocationOnScreen(location);
		calculateDescTextViewPosition(location[0]);

		mTvDesc.setWidth(ScreenUtils.getScreenWidth() - ViewUtils.dip2px(30));
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewUtils.dip2px(15), ViewUtils.dip2px(8));
		// The arrow sits 5dp below the anchor's bottom edge and starts at the anchor's left x,
		// both in screen coordinates.
		layoutParams.topMargin = (location[1] + v.getHeight() + ViewUtils.dip2px(5));
		layoutParams.leftMargin = location[0];
		mArrowView.setLayoutParams(layoutParams);

		this.setClippingEnabled(false);
		// With clipping off and no gravity at 0,0, the content's origin is the screen's top-left,
		// so the screen-coordinate margins above line up with the anchor.
		this.showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
	}


	public float getTextWidth(Context context, String text, int textSize) {
		TextPaint paint = new TextPaint();
		// textSize is in sp, and multiplying by scaledDensity gives pixels. For example, 15 sp at
		// scaledDensity 3 is measured at 45 px.
		float scaledSizeInPixels = textSize * context.getResources().getDisplayMetrics().scaledDensity;
		paint.setTextSize(scaledSizeInPixels);
		return paint.measureText(text);
	}

	/***
	 * 判断描述在屏左右显示决定左右间距
	 */
	private void calculateDescTextViewPosition(int globalX){
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvDesc.getLayoutParams();
		int tipsWidth = (int) getTextWidth(mContext, mDesc, 15) + ViewUtils.dip2px(30); //30为文本margin间距
		int tipsMaxWidth = ViewUtils.getScreenWidth() - ViewUtils.dip2px(30); //30为左右margin间距

		// If the text plus 30dp of padding is too wide for the screen, it is clamped to the screen
		// width minus 30dp and centered with 15dp on each side.
		if (tipsWidth >= tipsMaxWidth){
			layoutParams.leftMargin = ViewUtils.dip2px(15);
			layoutParams.rightMargin = ViewUtils.dip2px(15);
			layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
			tipsWidth = tipsMaxWidth;
		}else if (globalX <= tipsWidth){
			//靠左显示-居左显示
			layoutParams.leftMargin = ViewUtils.dip2px(15);
			// An anchor x no greater than the box width would push a right-aligned box past the
			// left edge, so the box is pinned left.
			layoutParams.gravity = Gravity.LEFT;
		}else if (globalX > tipsWidth){
			//靠右显示-居右显示
			layoutParams.rightMargin = ViewUtils.getScreenWidth() - globalX - ViewUtils.dip2px(15)*2;
			// Right-aligned so the box ends near the anchor. With screen 1080, globalX 800 and
			// dip2px(15) 45, rightMargin is 1080 - 800 - 90 = 190.
			layoutParams.gravity = Gravity.RIGHT;
		}
		layoutParams.topMargin = ViewUtils.dip2px(-1);
		//设置textView的宽度
		layoutParams.width = tipsWidth;
		mTvDesc.setLayoutParams(layoutParams);
	}

}
