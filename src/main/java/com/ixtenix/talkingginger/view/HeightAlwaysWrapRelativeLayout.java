/*
 * A RelativeLayout whose measuring turns an exact height from its parent into an upper bound of
 * the same size, so the layout can take the height of its content. The width spec is passed on
 * unchanged.
 */
package com.ixtenix.talkingginger.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class HeightAlwaysWrapRelativeLayout extends RelativeLayout {

	public HeightAlwaysWrapRelativeLayout(Context context) {
		super(context);
	}
	
	public HeightAlwaysWrapRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public HeightAlwaysWrapRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
     * 不管viewgroup子view在xml中怎么指定height属性（即使是match_parent），都使warpContent
     */
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMeasureSpec_custom = heightMeasureSpec;
        // For example, EXACTLY 800px becomes AT_MOST 800px, so the layout may measure shorter than
        // 800. AT_MOST and UNSPECIFIED specs pass through as they are.
        if(heightMode == MeasureSpec.EXACTLY) {
        	heightMeasureSpec_custom = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec_custom);
    }
}
