/*
 * Draws a four-letter lowercase captcha into a 300x100 bitmap and keeps its text so it can be
 * checked later. generateBitmap gets a code from generateCode and fills a gray background. It then
 * draws each letter with a fresh random color, boldness and skew at an x position that moves
 * right, and overlays three random lines. The lazily created single instance holds the shared
 * StringBuilder, the Random and the x/y cursor, and getInstance uses no locking.
 */
package com.sydalio.nhbbs.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public class CaptchaGenerator {

    private static final char[] ALPHABET = { 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y',
            'z' };

    private static final int CODE_LENGTH = 4;

    private static final int IMAGE_WIDTH = 300;

    private static final int IMAGE_HEIGHT = 100;

    private static final int TEXT_SIZE = 60;

    private static final int BACKGROUND_GRAY = 223;

    private static final int LINE_COUNT = 3;

    private static final int X_STEP_MIN = 40;

    private static final int X_STEP_RANGE = 30;

    private static final int Y_BASE = 70;

    private static final int Y_RANGE = 15;

    /**
     * Only generateBitmap sets this field, so it stays null before the first bitmap. Calling
     * generateCode directly does not change it.
     */
    private String captchaText;

    /**
     * getRandColor and generateCode both reuse this buffer, and each clears it first.
     */
    private StringBuilder sb = new StringBuilder();

    private int x, y;

    private Random r = new Random();

    private static CaptchaGenerator GENERATOR;

    public static CaptchaGenerator getInstance() {
        if (GENERATOR == null) {
            GENERATOR = new CaptchaGenerator();
        }
        return GENERATOR;
    }

    private int getRandColor() {
        sb.delete(0, sb.length());
        for (int i = 0; i < 3; i++) {
            // nextInt(0xff) yields 0 to 254 for each channel. Each value is padded to two hex
            // digits, for example 10 becomes "0a", so the string always has six digits.
            int c = r.nextInt(0xff);
            String hex = Integer.toHexString(c);
            if (hex.length() == 1) {
                hex = "0" + hex;
            }
            sb.append(hex);
        }
        return Color.parseColor("#" + sb.toString());
    }

    private void setXY() {
        // Each step adds 40 to 69 to x, so the fourth letter lands between x=160 and x=276, inside
        // the 300-pixel width. The baseline falls between 70 and 84.
        x += r.nextInt(X_STEP_RANGE) + X_STEP_MIN;
        y = Y_BASE + r.nextInt(Y_RANGE);
    }

    public Bitmap generateBitmap() {
        x = 0;
        y = 0;

        Bitmap image = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(image);

        // Each call makes a new code, which replaces whatever getCaptchaText returned before.
        captchaText = generateCode();

        c.drawColor(Color.rgb(BACKGROUND_GRAY, BACKGROUND_GRAY, BACKGROUND_GRAY));

        Paint p = new Paint();
        p.setTextSize(TEXT_SIZE);
        for (int i = 0; i < captchaText.length(); i++) {
            configPaint(p);
            setXY();
            c.drawText(captchaText.charAt(i) + "", x, y, p);
        }

        // The lines are drawn after the letters so they cross them. drawLine overwrites the
        // paint's color and stroke width.
        for (int i = 0; i < LINE_COUNT; i++) {
            drawLine(c, p);
        }
        // Restoring right after saving leaves the canvas state as it was.
        c.save(Canvas.ALL_SAVE_FLAG);
        c.restore();
        return image;
    }

    public String getCaptchaText() {
        return captchaText;
    }

    public String generateCode() {
        sb.delete(0, sb.length());
        for (int i = 0; i < CODE_LENGTH; i++) {
            sb.append(ALPHABET[r.nextInt(ALPHABET.length)]);
        }
        return sb.toString();
    }

    private void drawLine(Canvas canvas, Paint paint) {
        int color = getRandColor();
        int startX = r.nextInt(IMAGE_WIDTH);
        int startY = r.nextInt(IMAGE_HEIGHT);
        int stopX = r.nextInt(IMAGE_WIDTH);
        int stopY = r.nextInt(IMAGE_HEIGHT);
        paint.setStrokeWidth(1);
        paint.setColor(color);
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }

    private void configPaint(Paint paint) {
        paint.setColor(getRandColor());
        paint.setFakeBoldText(r.nextBoolean());
        // The skew is a tenth from 0.0 to 1.0, and a random sign widens the range to -1.0 to 1.0.
        float skewX = r.nextInt(11) / 10f;
        skewX = r.nextBoolean() ? skewX : -skewX;
        paint.setTextSkewX(skewX);// float 类型参数，负数表示右斜，正数左斜
    }

}
