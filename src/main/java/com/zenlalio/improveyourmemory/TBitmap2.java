package com.zenlalio.improveyourmemory;

import android.graphics.Bitmap;

/**
 * An asset image cut into rows x cols frames, row by row, each frame scaled to a width (or, with
 * the boolean constructor, to a height) with its proportions kept.
 */
public class TBitmap2 {

	public Bitmap[] bitmap;

	public TBitmap2(String asset, int rows, int cols, int width) {
		this(asset, rows, cols, width, false);
	}

	public TBitmap2(String asset, int rows, int cols, int size, boolean byHeight) {
		Bitmap sheet = T.loadImageFromAsset(asset);
		int w = sheet.getWidth() / cols;
		int h = sheet.getHeight() / rows;
		int width = byHeight ? Math.max(1, size * w / h) : size;
		int height = byHeight ? size : Math.max(1, size * h / w);
		bitmap = new Bitmap[rows * cols];
		for (int row = 0; row < rows; row++)
			for (int col = 0; col < cols; col++)
				bitmap[row * cols + col] = Bitmap.createScaledBitmap(
						Bitmap.createBitmap(sheet, col * w, row * h, w, h), width, height, true);
	}
}
