/*
 * Renders a string into an ARGB bitmap for the native engine, supporting newlines, inline color
 * tags such as [c:ff0000] and wrapping at maxWidth. createTextBitmap first measures the text with
 * calColorStringSize, which leaves its result in two static fields. It then sizes the bitmap,
 * draws with fillTextureWith and hands the pixel bytes to native code. Because those fields are
 * shared, each measurement must be consumed before the next one starts.
 */
package org.cocos2dx.lib;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 颜色支持版
 */
public class Cocos2dxBitmap2 {
	/**
	 * Output of calColorStringSize, read right afterwards by createTextBitmap.
	 */
	private static int tmpStringWidth = 0;
	private static int tmpStringHeight = 0;

	private static void calColorStringSize(Paint paint, String text, int lineHeight, int maxWidth) {
		tmpStringWidth = 0;
		// Height starts at one line, and each newline or wrap adds another lineHeight.
		tmpStringHeight = lineHeight;

		int textLen = text.length();
		int textWidth = 0;
		int lastCutIndex = 0;

		for (int i = 0; i < textLen; i++) {
			// 1. Enter
			if (text.charAt(i) == '\n') {
				if (lastCutIndex < i) {
					// Adds the width of the run since the last cut, up to but not including the
					// newline.
					textWidth += (int) paint.measureText(text, lastCutIndex, i);
				}
				tmpStringWidth = Math.max(tmpStringWidth, textWidth);
				tmpStringHeight += lineHeight;
				lastCutIndex = i + 1;
				textWidth = 0;
			}
			// 2. Color # [c:ffffff]
			else if (text.charAt(i) == '[' && i + 4 < textLen && text.charAt(i + 1) == 'c' && text.charAt(i + 2) == ':'
					&& text.indexOf(']', i + 1) != -1) {
				// A tag needs at least four characters after '[' and a later ']'. The tag adds no
				// width, and scanning resumes after the ']'; for example, "ab[c:ff0000]cd"
				// measures "ab", then "cd".
				if (lastCutIndex < i) {
					textWidth += (int) paint.measureText(text, lastCutIndex, i);
				}

				int nextCutIndex = text.indexOf(']', i++);

				// i lands on the ']', and the loop's i++ moves past it.
				i = nextCutIndex;
				lastCutIndex = i + 1;
			}
			// 3. Auto NewLine
			else if (maxWidth > 0 && (int) paint.measureText(text, lastCutIndex, i + 1) + textWidth > maxWidth) {
				// Wrapping triggers when adding character i would exceed maxWidth, and the line is
				// closed with the width before that character. A maxWidth of 0 or less disables
				// wrapping.
				textWidth += (int) paint.measureText(text, lastCutIndex, i);
				tmpStringWidth = Math.max(tmpStringWidth, textWidth);
				tmpStringHeight += lineHeight;
				textWidth = 0;
				lastCutIndex = i;
			}
		}

		if (lastCutIndex < textLen) {
			textWidth += (int) paint.measureText(text, lastCutIndex, textLen);
		}

		// The final width is the widest line, including the last one still open after the loop.
		tmpStringWidth = Math.max(tmpStringWidth, textWidth);
	}

	public static void createTextBitmap(String content, String fontName, int fontSize, int maxWidth, int minHeight) {
		// init paint
		Paint paint = newPaint(fontName, fontSize, Color.WHITE);

		// get font line height
		Paint.FontMetricsInt fm = paint.getFontMetricsInt();
		// Line height spans the font's top to bottom metrics. The bitmap height is the measured
		// height, at least minHeight; for example, lineHeight 20, minHeight 100 and two lines give
		// max(40, 100) = 100.
		int lineHeight = fm.bottom - fm.top;

		// calulate real width and height
		calColorStringSize(paint, content, lineHeight, maxWidth);

		// create bitmap, at least one pixel wide, as text that is empty or only color tags has no width
		Bitmap bitmap = Bitmap.createBitmap(Math.max(tmpStringWidth, 1),
				Math.max(tmpStringHeight, minHeight), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);

		// Drawing starts in the white set by newPaint, and each color tag changes the paint for
		// all text after it.
		fillTextureWith(canvas, paint, content, lineHeight, maxWidth);

		initNativeObject(bitmap);
	}

	private static void fillTextureWith(Canvas canvas, Paint paint, String text, int lineHeight, int maxWidth) {

		Paint.FontMetricsInt fm = paint.getFontMetricsInt();

		int lastCutIndex = 0;
		int nextStartX = 0;
		// fm.top is negative, so -fm.top puts the first baseline low enough for the tallest glyph
		// to touch the top edge.
		int nextStartY = -fm.top;
		int textLen = text.length();

		for (int i = 0; i < textLen; i++) {
			// 1. Enter
			if (text.charAt(i) == '\n') {
				canvas.drawText(text.substring(lastCutIndex, i), nextStartX, nextStartY, paint);
				nextStartX = 0;
				lastCutIndex = i + 1;
				nextStartY += lineHeight;
			}
			// 2. Color #
			else if (text.charAt(i) == '[' && i + 4 < textLen && text.charAt(i + 1) == 'c' && text.charAt(i + 2) == ':'
					&& text.indexOf(']', i + 1) != -1) {
				if (lastCutIndex < i) {
					canvas.drawText(text.substring(lastCutIndex, i), nextStartX, nextStartY, paint);

					// Advances x past the drawn run, so text after the tag continues on the same
					// line.
					nextStartX += (int) paint.measureText(text, lastCutIndex, i);
				}

				int nextCutIndex = text.indexOf(']', i + 1);

				// The tag body after "[c:" becomes "#rrggbb", so "[c:00ff00]" switches to green.
				try {
					paint.setColor(Color.parseColor("#" + text.substring(i + 3, nextCutIndex)));
				} catch (IllegalArgumentException e) {
					// A body that is not a color leaves the color as it is.
				}
				i = nextCutIndex;
				lastCutIndex = i + 1;
			}
			// 3. Auto NewLine
			else if (maxWidth > 0 && (int) paint.measureText(text, lastCutIndex, i + 1) + nextStartX > maxWidth) {
				canvas.drawText(text.substring(lastCutIndex, i), nextStartX, nextStartY, paint);
				nextStartX = 0;
				lastCutIndex = i;
				nextStartY += lineHeight;
			}
		}

		if (lastCutIndex < textLen) {
			canvas.drawText(text.substring(lastCutIndex, textLen), nextStartX, nextStartY, paint);
		}
	}

	private static byte[] getPixels(Bitmap bitmap) {
		if (bitmap != null) {
			// Create a buffer for reading out the pixels of the texture
			int numBytes = bitmap.getWidth() * bitmap.getHeight() * 4;
			// Four bytes per pixel, matching ARGB_8888; for example, a 100×40 bitmap gives 16000
			// bytes.
			byte[] pixels = new byte[numBytes];

			// Read out the pixels from the texture
			ByteBuffer buf = ByteBuffer.wrap(pixels);
			buf.order(ByteOrder.nativeOrder());
			bitmap.copyPixelsToBuffer(buf);

			return pixels;
		}

		return null;
	}

	private static void initNativeObject(Bitmap bitmap) {
		byte[] pixels = getPixels(bitmap);
		if (pixels != null) {
			// Native code receives the width, height and raw pixel bytes; a null bitmap sends
			// nothing.
			Cocos2dxBitmap.nativeInitBitmapDC(bitmap.getWidth(), bitmap.getHeight(), pixels);
		}
	}

	private static Paint newPaint(String fontName, int fontSize, int color) {
		Paint paint = new Paint();

		paint.setColor(color);
		paint.setTextSize(fontSize);
		paint.setAntiAlias(true);

		// Names ending in .ttf are loaded through Cocos2dxTypefaces. If that fails, or for any
		// other name, a system typeface is created from the name.
		if (fontName.endsWith(".ttf")) {
			try {
				Typeface typeFace = Cocos2dxTypefaces.get(Cocos2dxBitmap.sContext, fontName);
				paint.setTypeface(typeFace);
			} catch (Exception e) {
				Log.e("Cocos2dxBitmap", "error to create ttf type face: " + fontName);
				// The file may not find, use system font.
				paint.setTypeface(Typeface.create(fontName, Typeface.NORMAL));
			}
		} else {
			paint.setTypeface(Typeface.create(fontName, Typeface.NORMAL));
		}

		// alignment 默认左对齐
		paint.setTextAlign(Paint.Align.LEFT);

		return paint;
	}
}
