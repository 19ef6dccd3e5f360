/*
 * Supplies chart dimensions, margin, padding and per-position drawables and colors from static
 * tables. The shared static landscape flag picks the landscape or portrait size pair. Set
 * landscape before calling getWidth or getHeight, because both read it on every call.
 */
package app.diagnose.display;

import android.graphics.Color;

import com.renvenix.x431.diag.R;

public class ChartStyle
{
	/**
	 * Portrait width starts at 1440 (240 × 6) and can be changed through setPortraitWidth;
	 * landscape width is fixed at 1920 (320 × 6).
	 */
	private static int portraitWidth = 240 * 6;
	private static final int portraitHeight = 180;
	private static int landscapeWidth = 320 * 6;
	private static final int landscapeHeight = 240;

	private static final int margin = 90;
	private static final int padding = 15;

	/**
	 * Eight entries that repeat the same four backgrounds, so positions 0 and 4 give the same
	 * drawable, as do 1 and 5.
	 */
	private static final int[] drawables = new int[] { R.drawable.datastream_bottom_tvbg1,
			R.drawable.datastream_bottom_tvbg2, R.drawable.datastream_bottom_tvbg3, R.drawable.datastream_bottom_tvbg4,
			R.drawable.datastream_bottom_tvbg1, R.drawable.datastream_bottom_tvbg2, R.drawable.datastream_bottom_tvbg3,
			R.drawable.datastream_bottom_tvbg4 };

	private static final int[] colors = new int[] { Color.argb(255, 92, 147, 198), Color.argb(255, 227, 188, 71),
			Color.argb(255, 194, 108, 108), Color.argb(255, 86, 214, 182), Color.argb(255, 44, 128, 209),
			Color.argb(255, 168, 132, 98), Color.argb(255, 42, 159, 132), Color.argb(255, 90, 204, 64),
			Color.argb(255, 245, 139, 0), Color.argb(255, 242, 53, 87), Color.argb(255, 5, 119, 72),
			Color.argb(255, 98, 81, 218), Color.argb(255, 176, 28, 50), Color.argb(255, 141, 75, 187),
			Color.argb(255, 254, 67, 0) };

	private static final int[] secondaryColors = new int[] { Color.argb(255, 31, 249, 221),
			Color.argb(255, 233, 137, 35), Color.argb(255, 200, 22, 22), Color.argb(255, 21, 204, 47),
			Color.argb(255, 15, 117, 232), Color.argb(255, 209, 43, 234), Color.argb(255, 204, 192, 0),
			Color.argb(255, 131, 104, 10), Color.argb(255, 34, 148, 85), Color.argb(255, 123, 120, 255),
			Color.argb(255, 206, 27, 99), Color.argb(255, 167, 69, 30), Color.argb(255, 30, 164, 202),
			Color.argb(255, 241, 123, 123), Color.argb(255, 171, 79, 224), Color.argb(255, 97, 153, 37) };

	private static final int itemSize = 90;

	/**
	 * The flag is static and shared, so changing it changes getWidth and getHeight for every
	 * caller at once.
	 */
	public static boolean landscape = false;

	public static int getWidth()
	{
		if (landscape)
		{
			return landscapeWidth;
		}
		else
		{
			return portraitWidth;
		}
	}

	public static int getHeight()
	{
		if (landscape)
		{
			return landscapeHeight;
		}
		else
		{
			return portraitHeight;
		}
	}

	public static int getMargin()
	{
		if (landscape)
		{
		}
		return margin;
	}

	public static int getDrawable(int position)
	{
		// Positions at or past the table length, such as 8, fall back to the first background
		// instead of wrapping around.
		if (position < drawables.length)
		{
			return drawables[position];
		}
		else
		{
			return R.drawable.datastream_bottom_tvbg1;
		}
	}

	public static int getColor(int position)
	{
		// Fifteen colors are defined, so any position of 15 or more returns opaque black, and
		// every series from the sixteenth on shares that color.
		if (position < colors.length)
		{
			return colors[position];
		}
		else
		{
			return Color.argb(255, 0, 0, 0);
		}
	}

	public static int getPadding()
	{
		return padding;
	}

	/**
	 * The new width applies to the next getWidth call made while landscape is false, and no range
	 * check is applied to it.
	 */
	public static void setPortraitWidth(int portraitWidth)
	{
		ChartStyle.portraitWidth = portraitWidth;
	}
}
