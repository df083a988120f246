/*
 * Measures its height from its measured width, scaled by the drawable's intrinsic height over
 * width.
 */
package com.dordevan.fantasywallpapers.customclass;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView whose height follows its width by the picture's aspect ratio.
 */
public class ScaleImageView extends ImageView {

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable d = getDrawable();
		// With no drawable or a zero width, ImageView's own measuring is used, which also avoids
		// dividing by zero.
		if (d == null || d.getIntrinsicWidth() <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// The width is taken from the spec whatever its mode; for example, width 64 and a 96x96
		// drawable give 64*96/96 = 64, and integer division truncates.
		setMeasuredDimension(width, width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
	}
}
