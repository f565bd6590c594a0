/*
 * Draws one dot per ViewPager page in a horizontal, centred row and restyles the dots as the pager
 * moves. Construction reads sizes, drawables and an animator from layout attributes, falls back to
 * built-in defaults, inflates an out animator and a reversed in animator, and records the screen
 * width. setViewPager must come first, since onPageSelected reads mViewpager: it builds the dots,
 * registers this view as the page listener and styles the dots for the current page.
 * onPageScrolled then scales the current dot with the drag distance, and onPageSelected swaps
 * drawables so earlier dots show as checked and later ones as small dots.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.views;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.dorlalix.go.launcherex.theme.butterflyeffect.R;

import java.util.ArrayList;

public class AwesomeIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {
	/**
	 * Index of the dot treated as current; it doubles as a child index because dots are added in
	 * page order.
	 */
	private int mCurrentPosition = 0;

	/**
	 * While negative, the in animator is the forward animator played backwards rather than a
	 * separate resource.
	 */
	private int mAnimatorReverseResId = -1;
	private int mAnimatorResId = -1;
	/**
	 * -1 marks a value as unset; checkIndicatorConfig replaces any negative size or resource id
	 * with its default.
	 */
	private int mIndicatorMargin = -1;
	private int mIndicatorDiameter = -1;

	private int mIndicatorStartResId = -1;
	private int mIndicatorDoneResId = -1;
	private int mIndicatorResId = -1;
	private int mIndicatorCheckedResId = -1;

	private int mIndicator1ResId = -1;
	private int mIndicator2ResId = -1;
	private int mIndicator3ResId = -1;
	private int mIndicator4ResId = -1;
	private int mIndicator5ResId = -1;

	private static final int DEFAULT_INDICATOR_DIAMETER = 20;
	private static final int DEFAULT_MARGIN = 10;

	private static final int DEFAULT_INDICATOR = R.drawable.dot_current;
	private static final int DEFAULT_START_INDICATOR = R.drawable.dot_start;
	private static final int DEFAULT_INDICATOR_1 = R.drawable.dot_1;
	private static final int DEFAULT_INDICATOR_2 = R.drawable.dot_2;
	private static final int DEFAULT_INDICATOR_3 = R.drawable.dot_3;
	private static final int DEFAULT_INDICATOR_4 = R.drawable.dot_4;
	private static final int DEFAULT_INDICATOR_5 = R.drawable.dot_5;
	private static final int DEFAULT_INDICATOR_CHECKED = R.drawable.dot_checked;
	private static final int DEFAULT_DONE_INDICATOR = R.drawable.dot_done;
	private static final int DEFAULT_ANIMATION = R.animator.scale_with_alpha;

	/**
	 * Scale of the current dot; on older platforms the other dots are set back to 1.
	 */
	private static final float INDICATOR_SCALE = 2.0f;

	/**
	 * Drawables for the dots after the first, where entry i styles dot i + 1. The fifth drawable
	 * is added twice, so the six entries cover at most seven pages.
	 */
	private ArrayList<Integer> smallIndicatorsArray;

	private boolean mHasGoKeyboard;

	/**
	 * Screen width in pixels; onPageScrolled divides the drag offset by it to get a 0..1 fraction.
	 */
	private int mScreenWidth;

	private Animator mAnimationIn;
	private Animator mAnimationOut;

	public AwesomeIndicator(Context context) {
		super(context);
		init(context, null);
	}

	public AwesomeIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);

		// Attributes are read first, so checkIndicatorConfig only fills in the values that are
		// still negative.
		handleTypedArray(context, attrs);
		checkIndicatorConfig(context);
	}

	private void handleTypedArray(Context context, AttributeSet attrs) {
		// Without attributes every field keeps -1, and checkIndicatorConfig supplies all the
		// defaults.
		if (attrs == null) {
			return;
		}

		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.AwesomeIndicator);

		// get the indicator diameter, indicator margin, animator resId from the
		// layout. and if the value is not setted, it will be
		// DEFAULT_INDICATOR_DIAMETER, DEFAULT_MARGIN,
		// DEFAULT_ANIMATION.
		mIndicatorDiameter = typedArray.getDimensionPixelSize(
				R.styleable.AwesomeIndicator_indicator_diameter, dip2px(DEFAULT_INDICATOR_DIAMETER));
		mIndicatorMargin = typedArray.getDimensionPixelSize(
				R.styleable.AwesomeIndicator_indicator_margin, dip2px(DEFAULT_MARGIN));
		mAnimatorResId = typedArray.getResourceId(
				R.styleable.AwesomeIndicator_indicator_animator, DEFAULT_ANIMATION);

		mIndicator1ResId = typedArray.getResourceId(
				R.styleable.AwesomeIndicator_indicator_1, DEFAULT_INDICATOR_1);
		mIndicator2ResId = typedArray.getResourceId(
				R.styleable.AwesomeIndicator_indicator_2, DEFAULT_INDICATOR_2);
		mIndicator3ResId = typedArray.getResourceId(
				R.styleable.AwesomeIndicator_indicator_3, DEFAULT_INDICATOR_3);
		mIndicator4ResId = typedArray.getResourceId(
				R.styleable.AwesomeIndicator_indicator_4, DEFAULT_INDICATOR_4);
		mIndicator5ResId = typedArray.getResourceId(
				R.styleable.AwesomeIndicator_indicator_5, DEFAULT_INDICATOR_5);

		mIndicatorDoneResId = typedArray.getResourceId(
				R.styleable.AwesomeIndicator_indicator_done, DEFAULT_DONE_INDICATOR);
		mIndicatorStartResId = typedArray.getResourceId(
				R.styleable.AwesomeIndicator_indicator_start, DEFAULT_START_INDICATOR);
		mIndicatorResId = typedArray.getResourceId(
				R.styleable.AwesomeIndicator_indicator, DEFAULT_INDICATOR);
		mIndicatorCheckedResId = typedArray.getResourceId(
				R.styleable.AwesomeIndicator_indicator_checked, DEFAULT_INDICATOR_CHECKED);

		// recycle hands the array back to the framework, so it must not be read after this.
		typedArray.recycle();
	}

	private void checkIndicatorConfig(Context context) {
		// With attributes present, the getters above already returned defaults, so these checks
		// mostly matter when the view is built in code.
		mIndicatorDiameter = mIndicatorDiameter < 0 ? dip2px(DEFAULT_INDICATOR_DIAMETER)
				: mIndicatorDiameter;
		mIndicatorMargin = mIndicatorMargin < 0 ? dip2px(DEFAULT_MARGIN) : mIndicatorMargin;

		mIndicatorResId = mIndicatorResId < 0 ? DEFAULT_INDICATOR : mIndicatorResId;
		mIndicatorStartResId = mIndicatorStartResId < 0 ? DEFAULT_START_INDICATOR
				: mIndicatorStartResId;
		mIndicatorCheckedResId = mIndicatorCheckedResId < 0 ? DEFAULT_INDICATOR_CHECKED
				: mIndicatorCheckedResId;
		mIndicatorDoneResId = mIndicatorDoneResId < 0 ? DEFAULT_DONE_INDICATOR : mIndicatorDoneResId;

		mIndicator1ResId = mIndicator1ResId < 0 ? DEFAULT_INDICATOR_1 : mIndicator1ResId;
		mIndicator2ResId = mIndicator2ResId < 0 ? DEFAULT_INDICATOR_2 : mIndicator2ResId;
		mIndicator3ResId = mIndicator3ResId < 0 ? DEFAULT_INDICATOR_3 : mIndicator3ResId;
		mIndicator4ResId = mIndicator4ResId < 0 ? DEFAULT_INDICATOR_4 : mIndicator4ResId;
		mIndicator5ResId = mIndicator5ResId < 0 ? DEFAULT_INDICATOR_5 : mIndicator5ResId;

		mAnimatorResId = mAnimatorResId < 0 ? DEFAULT_ANIMATION : mAnimatorResId;

		// Start Indicator Out animation
		mAnimationOut = AnimatorInflater.loadAnimator(context, mAnimatorResId);
		// Both animators are inflated from the same resource; the out one plays forward over 300
		// ms.
		mAnimationOut.setDuration(300);

		if (mAnimatorReverseResId < 0) {
			mAnimationIn = AnimatorInflater.loadAnimator(context, mAnimatorResId);
			// abs(1 - x) maps the elapsed fraction 0..1 to 1..0, so the animation runs backwards:
			// at x = 0.25 it is at 0.75.
			mAnimationIn.setInterpolator(new Interpolator() {

				@Override
				public float getInterpolation(float x) {
					return Math.abs(1.0f - x);
				}
			});
			mAnimationIn.setDuration(300);
		} else {
			mAnimationIn = AnimatorInflater.loadAnimator(context, mAnimatorReverseResId);
			mAnimationIn.setDuration(300);
		}

		smallIndicatorsArray = new ArrayList<Integer>();
		smallIndicatorsArray.add(mIndicator1ResId);
		smallIndicatorsArray.add(mIndicator2ResId);
		smallIndicatorsArray.add(mIndicator3ResId);
		smallIndicatorsArray.add(mIndicator4ResId);
		smallIndicatorsArray.add(mIndicator5ResId);
		smallIndicatorsArray.add(mIndicator5ResId);

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// Display.getSize exists from API 13; older platforms use getWidth instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point size = new Point();
			display.getSize(size);
			mScreenWidth = size.x;
		} else
			mScreenWidth = display.getWidth(); // deprecated
	}

	/**
	 * Set by setViewPager; the page callbacks and the dot click listeners read it.
	 */
	ViewPager mViewpager;

	public void setViewPager(ViewPager viewPager) {
		mViewpager = viewPager;

		mCurrentPosition = mViewpager.getCurrentItem();
		createIndicators(viewPager);
		// Removing first stops a second call with the same pager from registering this listener
		// twice.
		mViewpager.removeOnPageChangeListener(this);
		mViewpager.addOnPageChangeListener(this);
		// Styles and sizes the dots for the starting page without waiting for a page change.
		onPageSelected(mCurrentPosition);
	}

	public void hasGoKeyboard(boolean hasGoKeyboard) {
		mHasGoKeyboard = hasGoKeyboard;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		// With one page or no adapter no dots are created, so there is nothing to scale.
		View currentV = getChildAt(mCurrentPosition);
		if (currentV == null)
			return;

		float scales = 0;
		// When dragging back toward an earlier page, the dot grows with the offset; otherwise it
		// stays at full scale. Example: current 2, position 1, offset 810 of 1080 px gives 2 ×
		// 0.75 = 1.5.
		if (mCurrentPosition > position)
			scales = INDICATOR_SCALE * (float) positionOffsetPixels / mScreenWidth;
		else
			scales = INDICATOR_SCALE;

		// When dragging forward from the current page, the dot shrinks: an offset of 270 of 1080
		// px gives 2 × (1 − 0.25) = 1.5, falling toward 0 as the next page arrives.
		if (mCurrentPosition == position)
			scales = INDICATOR_SCALE * (1 - (float) positionOffsetPixels / mScreenWidth);

		currentV.setScaleX(scales);
		currentV.setScaleY(scales);

	}

	/*
	 * (non-Javadoc)
	 * @see android.support.v4.view.ViewPager.OnPageChangeListener#
	 * onPageSelected(int)
	 */
	@Override
	public void onPageSelected(int position) {
		if (mViewpager.getAdapter() == null) {
			return;
		}
		int count = mViewpager.getAdapter().getCount();
		// One page or fewer has no dots, as in createIndicators.
		if (count <= 1) {
			return;
		}

		// Running animators are ended so they can be retargeted below, and their last target is
		// left at its final values.
		if (mAnimationIn.isRunning()) {
			mAnimationIn.end();
		}
		if (mAnimationOut.isRunning()) {
			mAnimationOut.end();
		}

		View currentV = getChildAt(mCurrentPosition);

		// The dot being left is reset to full scale before mCurrentPosition moves, which undoes
		// any partial scale set by onPageScrolled.
		currentV.setScaleX(INDICATOR_SCALE);
		currentV.setScaleY(INDICATOR_SCALE);
		mCurrentPosition = position;

		// Every dot before the new page gets the checked drawable.
		for (int i = 0; i < mCurrentPosition; i++) {
			View v = getChildAt(i);
			v.setBackgroundResource(mIndicatorCheckedResId);

			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
				mAnimationOut.setTarget(v);
				mAnimationOut.start();
			} else {
				v.setScaleX(1);
				v.setScaleY(1);
			}
		}
		// Dots after the new page return to their small drawable; index i - 1 matches the one
		// createIndicators gave dot i.
		for (int i = count - 1; i > mCurrentPosition; i--) {
			View v = getChildAt(i);
			v.setBackgroundResource(smallIndicatorsArray.get(i - 1));
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
				mAnimationOut.setTarget(v);
				mAnimationOut.start();
			} else {
				v.setScaleX(1);
				v.setScaleY(1);
			}
		}

		currentV = getChildAt(mCurrentPosition);
		// The first page uses the start drawable, the last page the done drawable, and any page
		// between them the plain current drawable.
		if (mCurrentPosition == 0)
			currentV.setBackgroundResource(mIndicatorStartResId);
		else if (mCurrentPosition == mViewpager.getAdapter().getCount() - 1)
			currentV.setBackgroundResource(mIndicatorDoneResId);
		else
			currentV.setBackgroundResource(mIndicatorResId);

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			mAnimationOut.setTarget(currentV);
			mAnimationOut.start();
		} else {
			currentV.setScaleX(INDICATOR_SCALE);
			currentV.setScaleY(INDICATOR_SCALE);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	private void createIndicators(ViewPager pager) {
		// Clearing first lets a later setViewPager rebuild the row; with no adapter or only one
		// page, the row stays empty.
		removeAllViews();
		if (pager.getAdapter() == null)
			return;

		int count = pager.getAdapter().getCount();
		if (count <= 1)
			return;

		// The first dot uses the start constant and the out animator. The remaining count - 1 dots
		// take smallIndicatorsArray entries and the in animator, so 4 pages use entries 0, 1 and
		// 2.
		addIndicator(DEFAULT_START_INDICATOR, mAnimationOut, 0);

		for (int i = 0; i < count - 1; i++) {
			addIndicator(smallIndicatorsArray.get(i), mAnimationIn, i + 1);
		}
	}

	private void addIndicator(int resId, final Animator animator, final int position) {
		// Ending a running animator before retargeting it keeps it from finishing on the previous
		// dot.
		if (animator.isRunning()) {
			animator.end();
		}

		View v = new View(getContext());
		v.setBackgroundResource(resId);
		// Width and height are both the diameter, so each dot is square before margins are added.
		addView(v, mIndicatorDiameter, mIndicatorDiameter);

		// addView created LinearLayout params, so this cast holds; margins are added on both
		// sides.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
		params.leftMargin = mIndicatorMargin;
		params.rightMargin = mIndicatorMargin;
		v.setLayoutParams(params);

		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// A tap moves only to a dot at most one ahead of the current page, or to any
				// earlier one: on page 2, tapping dot 3 works and tapping dot 4 is ignored.
				if (mViewpager.getCurrentItem() >= position - 1)
					mViewpager.setCurrentItem(position);
			}
		});

		// Animators are used only above API 11; otherwise the scale is set to 1 directly.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			animator.setTarget(v);
			animator.start();
		} else {
			v.setScaleX(1);
			v.setScaleY(1);
		}
	}

	/**
	 * Converts dp to pixels, rounding to the nearest pixel: 10 dp at density 1.75 gives 17.5 + 0.5
	 * = 18 px.
	 */
	public int dip2px(float dpValue) {
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

}
