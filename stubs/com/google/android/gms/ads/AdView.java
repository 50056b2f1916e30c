// Stand-in for the ad service's SDK, which can't be had here: a banner that shows as a plain box
// once an ad is asked for, with no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	AdSize adSize;
	String adUnitId;

	public AdView(Context context) {
		super(context);
	}

	/** Reads adSize and adUnitId from a layout. */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		for (int i = 0; i < attrs.getAttributeCount(); i++) {
			if (attrs.getAttributeName(i).equals("adSize") && "SMART_BANNER".equals(attrs.getAttributeValue(i)))
				setAdSize(AdSize.SMART_BANNER);
			else if (attrs.getAttributeName(i).equals("adUnitId"))
				setAdUnitId(attrs.getAttributeValue(i));
		}
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
		requestLayout();
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (adSize == AdSize.SMART_BANNER)
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
					(int) (50 * getResources().getDisplayMetrics().density));
		else
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
