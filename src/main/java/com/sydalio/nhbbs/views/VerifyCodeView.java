/*
 * Draws a random verification code as a bitmap of rotated, randomly colored characters over point
 * and line noise, and compares user input against it. XML attributes set size, length, background,
 * noise amounts and whether letters are allowed; initialize then generates the code and prepares
 * the paint. onDraw builds the bitmap once and reuses it, while a touch-down or refreshCode makes
 * a new code and redraws. Width and height are static, so all instances share them, and each draw
 * or refresh rewrites them before a bitmap is built.
 */
package com.sydalio.nhbbs.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.sydalio.nhbbs.R;

import java.util.Random;

public class VerifyCodeView extends View {
	private static int viewWidth;
	private static int viewHeight;
	private int textSize;
	private Paint textPaint;
	private Bitmap cachedBitmap;
	private int pointCount;
	private int lineCount;
	private int codeLength;
	private int backgroundColor;
	private boolean useLetters;
	private String code;
	private Rect textBounds;

	private static Random random = new Random();

	public VerifyCodeView(Context context) {
		super(context);
		initialize();
	}

	/**
	 * Only attributes present in the XML are visited, so one that is left out keeps its Java
	 * default of 0 or false rather than the fallback passed to its getter; the one-argument
	 * constructor skips this step, leaving codeLength at 0.
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.VerifyCode);
		int count = ta.getIndexCount();
		for (int i = 0; i < count; i++) {
			int index = ta.getIndex(i);
			switch (index) {
			case R.styleable.VerifyCode_textSize:
				textSize = ta
						.getDimensionPixelSize(
								index,
								(int) TypedValue.applyDimension(
										TypedValue.COMPLEX_UNIT_SP, 16,
										getResources().getDisplayMetrics()));
				break;
			case R.styleable.VerifyCode_bgColor:
				backgroundColor = ta.getColor(index, Color.WHITE);
				break;
			case R.styleable.VerifyCode_codeLength:
				codeLength = ta.getInteger(index, 4);
				break;
			case R.styleable.VerifyCode_lineCount:
				lineCount = ta.getInteger(index, 3);
				break;
			case R.styleable.VerifyCode_pointCount:
				pointCount = ta.getInteger(index, 100);
				break;
			case R.styleable.VerifyCode_useLetter:
				useLetters = ta.getBoolean(index, false);
				break;
			default:
				break;
			}
		}
		ta.recycle();
	}

	private void initialize() {
		code = generateCode(codeLength, useLetters);
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textBounds = new Rect();
		textPaint.getTextBounds(code, 0, code.length(), textBounds);
	}

	private static void drawNoisePoint(Canvas c, Paint paint) {
		PointF pt = new PointF(random.nextInt(viewWidth) + 10,
				random.nextInt(viewHeight) + 10);
		c.drawPoint(pt.x, pt.y, paint);
	}

	private static void drawNoiseLine(Canvas c, Paint paint) {
		c.drawLine(random.nextInt(viewWidth), random.nextInt(viewHeight),
				random.nextInt(viewWidth), random.nextInt(viewHeight), paint);
	}

	/**
	 * Frees the previous bitmap before building a new one at the size recorded last.
	 */
	private Bitmap createCodeBitmap() {
		if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
			cachedBitmap.recycle();
			cachedBitmap = null;
		}
		Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(backgroundColor);
		textPaint.setStrokeWidth(3f);
		textPaint.setTextSize(textSize);
		float scaleWidth = textPaint.measureText(code);
		int len = code.length();
		float width = scaleWidth / len;
		// Characters are spaced by the average glyph width: for code "4821" measuring 80 px, width
		// is 20 and characters start at x 5, 25, 45 and 65, with the baseline at 40 in a 50 px
		// tall view.
		for (int i = 1; i <= len; i++) {
			// rotate by 0-14deg to left or right direction.
			int deg = random.nextInt(15);
			if (random.nextInt(2) != 1)
				deg = -deg;
			canvas.save();
			canvas.rotate(deg, viewWidth / 2, viewHeight / 2);
			textPaint.setARGB(255, random.nextInt(200) + 20,
					random.nextInt(200) + 20, random.nextInt(200) + 20);
			// baseline at four fifths of the view height
			canvas.drawText(String.valueOf(code.charAt(i - 1)), 5 + width
					* (i - 1), viewHeight * 4 / 5f, textPaint);
			canvas.restore();
		}
		textPaint.setARGB(255, random.nextInt(200) + 20,
				random.nextInt(200) + 20, random.nextInt(200) + 20);
		textPaint.setStrokeWidth(1f);
		// add some noise
		for (int i = 0; i < pointCount; i++) {
			drawNoisePoint(canvas, textPaint);
		}
		for (int i = 0; i < lineCount; i++) {
			drawNoiseLine(canvas, textPaint);
		}
		return bitmap;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		viewWidth = getWidth();
		viewHeight = getHeight();
		// A bitmap is built only when none exists yet; later draws reuse it, so a size change
		// alone does not rebuild it.
		if (cachedBitmap == null) {
			cachedBitmap = createCodeBitmap();
		}
		canvas.drawBitmap(cachedBitmap, 0, 0, textPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
		getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		int width = widthSpecSize;
		int height = heightSpecSize;
		// Unless the size is exact, each dimension is fitted to the code's text bounds plus
		// padding; bounds of 60 by 20 with 10 px padding on every side give 80 by 40.
		if (widthSpecMode != MeasureSpec.EXACTLY) {
			textPaint.setTextSize(textSize);
			textPaint.getTextBounds(code, 0, code.length(), textBounds);
			float textWidth = textBounds.width();
			width = (int) (getPaddingLeft() + textWidth + getPaddingRight());
		}
		if (heightSpecMode != MeasureSpec.EXACTLY) {
			textPaint.setTextSize(textSize);
			textPaint.getTextBounds(code, 0, code.length(), textBounds);
			float textHeight = textBounds.height();
			height = (int) (getPaddingTop() + textHeight + getPaddingBottom());
		}
		setMeasuredDimension(width, height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		// A touch-down replaces the code, so the previous code no longer passes checkCode.
		case MotionEvent.ACTION_DOWN:
			refreshCode();
			break;
		}
		return super.onTouchEvent(event);
	}

	public VerifyCodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(context, attrs);
		initialize();
	}

	public String generateCode(int len, boolean useLetters) {
		Random rand = new Random();
		String result = "";
		// With letters allowed, each position is a digit or a letter with equal odds; a letter
		// starts from 65 ('A') or 97 ('a') plus 0 to 25, so 97 with offset 2 gives 'c'.
		for (int i = 0; i < len; i++) {
			if (useLetters) {
				String charOrNum = rand.nextInt(2) % 2 == 0 ? "char" : "num";
				if ("char".equalsIgnoreCase(charOrNum)) {
					// 取得大写字母还是小写字母
					int choice = rand.nextInt(2) % 2 == 0 ? 65 : 97; // 字母
					result += (char) (choice + rand.nextInt(26));
				} else if ("num".equalsIgnoreCase(charOrNum)) {
					result += String.valueOf(rand.nextInt(10));
				}
			} else {
				result += String.valueOf(rand.nextInt(10));
			}
		}
		return result;
	}

	/**
	 * Compares case-sensitively, unlike checkCodeIgnoreCase, which accepts "aB3" for the code
	 * "Ab3".
	 */
	public Boolean checkCode(String input) {
		if (code.equals(input))
			return true;
		return false;
	}
	public Boolean checkCodeIgnoreCase(String input) {
		if (code.equalsIgnoreCase(input))
			return true;
		return false;
	}
	/**
	 * Reads the current size before createCodeBitmap, which recycles the previous bitmap;
	 * invalidate then makes onDraw show the new one.
	 */
	public void refreshCode() {
		code = generateCode(codeLength, useLetters);
		viewWidth = getWidth();
		viewHeight = getHeight();
		cachedBitmap = createCodeBitmap();
		invalidate();
	}

}
