/*
 * Redirects string, array, drawable and color lookups to a second resource package loaded at
 * runtime from a resources.ap_ file, and falls back to the app's own resources. loadExternalAssets
 * builds the external Resources once that file exists. Each overridden getter then takes the entry
 * name of the local id, finds the id with the same name and type in the external package, and
 * reads it from there. Any exception, or no loaded package, sends the call to the superclass. The
 * views in this package share the static state through getInstance and isExternalUnavailable.
 */
package com.renvenix.diagnose.widget.view.lcview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.zenmeno.core.R;
import com.evratix.common.config.ApplicationConfig;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LcResources extends Resources {
	public static final String CLASS_NAME = LcResources.class.getCanonicalName();
	/**
	 * getIdentifier and getAttributeString pass this local id to the external Resources only to
	 * read the package name there, so the external package must hold a resource at this same id.
	 */
	public static final int pickerBackgroundResId = R.drawable.__picker_bg_material_item;
	/**
	 * Must be set before the first path lookup while resourcePath is empty, because it supplies
	 * the external files directory.
	 */
	public static Context appContext;
	/**
	 * Directory of resources.ap_; it must end in a slash because the file name is appended
	 * directly.
	 */
	public static String resourcePath;
	public static boolean loaded = false;
	public static boolean ready = false;

	private static LcResources instance;
	/**
	 * Null until loadExternalAssets succeeds, and null again after reset; every override checks it
	 * first and uses the superclass while it is null.
	 */
	private static Resources externalResources;

	public enum ResourceType {
		string, array, drawable, color
	}

	public LcResources(AssetManager assets, DisplayMetrics metrics,
			Configuration config) {
		super(assets, metrics, config);
	}

	@Override
	public CharSequence getText(int id) {
		if (externalResources == null)
			return super.getText(id);

		try {
			// A name missing from the external package gives 0 here, and reading id 0 throws, so
			// the catch returns the local text.
			int result = getIdentifier(id, ResourceType.string.name());
			return externalResources.getText(result);
		} catch (Exception e) {
			return super.getText(id);
		}
	}

	@Override
	public CharSequence getText(int id, CharSequence def) {
		if (externalResources == null)
			return super.getText(id, def);

		try {
			int result = getIdentifier(id, ResourceType.string.name());
			// Here 0 is tested directly, so a missing entry returns the local text or def without
			// going through the exception.
			return result != 0 ? externalResources.getText(result, def) : super.getText(id, def);
		} catch (Exception e) {
			return super.getText(id, def);
		}
	}

	@Override
	public String getString(int id, Object... formatArgs) {
		if (externalResources == null)
			return super.getString(id, formatArgs);

		try {
			int result = getIdentifier(id, ResourceType.string.name());
			return externalResources.getString(result, formatArgs);
		} catch (Exception e) {
			return super.getString(id, formatArgs);
		}
	}

	@Override
	public TypedArray obtainTypedArray(int id) throws NotFoundException {
		if (externalResources == null)
			return super.obtainTypedArray(id);

		try {
			int result = getIdentifier(id, ResourceType.array.name());
			return externalResources.obtainTypedArray(result);
		} catch (Exception e) {
			return super.obtainTypedArray(id);
		}
	}

	@Override
	public String[] getStringArray(int id) {
		if (externalResources == null)
			return super.getStringArray(id);

		try {
			// Only the array itself is read locally and each item is mapped on its own. An item
			// that is a literal rather than a reference has resource id 0, getString(0) throws,
			// and the whole array falls back to the local one.
			TypedArray array = super.obtainTypedArray(id);
			List<String> strings = new ArrayList<String>();
			for (int i = 0; i < array.length(); i++) {
				strings.add(getString(array.getResourceId(i, 0)));
			}

			array.recycle();
			return strings.toArray(new String[strings.size()]);
		} catch (Exception e) {
			return super.getStringArray(id);
		}
	}

	@Override
	public Drawable getDrawable(int id) throws NotFoundException {
		if (externalResources == null)
			return super.getDrawable(id);

		try {
			int result = getIdentifier(id, ResourceType.drawable.name());
			return externalResources.getDrawable(result);
		} catch (Exception e) {
			return super.getDrawable(id);
		}
	}

	@Override
	public ColorStateList getColorStateList(int id) throws NotFoundException {
		if (externalResources == null)
			return super.getColorStateList(id);

		try {
		        int result = getIdentifier(id, ResourceType.color.name());
		        return externalResources.getColorStateList(result);
		} catch (Exception e) {
			return super.getColorStateList(id);
		}
	}

	@Override
	public int getColor(int id) throws NotFoundException {
		if (externalResources == null)
			return super.getColor(id);

		try {
		        int result = getIdentifier(id, ResourceType.color.name());
		        return externalResources.getColor(result);
		} catch (Exception e) {
			return super.getColor(id);
		}
	}

	public static Resources getExternalResources() {
		return externalResources;
	}

	public static LcResources getInstance() {
		return instance;
	}

	public static void setInstance(LcResources res) {
		instance = res;
	}

	public static boolean isExternalUnavailable() {
		return (externalResources == null);
	}

	/**
	 * After reset, isExternalUnavailable is true and every override goes straight to the
	 * superclass until loadExternalAssets runs again.
	 */
	public static void reset() {
		instance = null;
		externalResources = null;
	}

	public static String getResourceTypeName(Resources res, int id) {
		return res.getResourceTypeName(id);
	}

	// Maps a local resource id to the id with the same entry name in the external package.
	public int getIdentifier(int id, String type) throws Exception {
		int result = 0;
		// Throws for an id with no entry in this package, and the overrides catch that.
		String ident = getResourceEntryName(id);

		String packageName = externalResources.getResourcePackageName(pickerBackgroundResId);

		// For example, a local string named app_title is looked up as app_title of type string; if
		// it is absent, result stays 0.
		result = externalResources.getIdentifier(ident, type, packageName);

		return result;
	}

	// Resolves the string referenced by the attribute at the given index from the external package.
	public static String getAttributeString(Context context, AttributeSet attrs, int index) throws Exception {
		// Gives 0 when the attribute is a literal; getResourceEntryName(0) then throws and the
		// caller keeps its current text.
		int resourceId = attrs.getAttributeResourceValue(index, 0);
		Resources appResources = context.getResources();
		String ident = appResources.getResourceEntryName(resourceId);
		String packageName = externalResources.getResourcePackageName(pickerBackgroundResId);
		int devResourceId = externalResources.getIdentifier(ident, ResourceType.string.name(), packageName);
		String localizedString = externalResources.getString(devResourceId);
		return localizedString;
	}

	@SuppressWarnings("deprecation")
	public static void loadExternalAssets(Resources res) {
		try {
			String path = getExternalResourcePath();
			if (path == null) {
				return;
			}

			// The AssetManager constructor and addAssetPath are hidden from the SDK, so both are
			// reached by reflection.
			AssetManager am = AssetManager.class.newInstance();
			Method m = am.getClass().getMethod("addAssetPath", String.class);
			m.invoke(am, path);

			// The metrics and configuration of res make the external package resolve for the same
			// screen and locale.
			externalResources = new Resources(am, res.getDisplayMetrics(), res.getConfiguration());

		} catch (Exception e) {
			// Any failure leaves externalResources as it was, so the app keeps using its own
			// resources.
			return;
		}
	}

	public static boolean hasExternalResources() {
		boolean val = false;
		try {
			String path = getExternalResourcePath();
			if (path != null) {
				val = true;
			}
		} catch (Exception e) {
		}

		return val;
	}

	@SuppressLint("DefaultLocale")
	private static String getExternalResourcePath() throws Exception {
		String state = Environment.getExternalStorageState();
		if (!state.equals(Environment.MEDIA_MOUNTED)) {
			// Unmounted external storage means no external package, even if the file was there
			// before.
			return null;
		}

		if (TextUtils.isEmpty(resourcePath)) {
			// The external files directory is joined with the fixed subpath and the configured
			// package name, ending in a slash.
			resourcePath = appContext.getExternalFilesDir("") +
					"/renvenix/resource/" +  ApplicationConfig.packageName + "/";
		}
		// With resourcePath "/d/" this gives "/d/resources.ap_"; a value without a trailing slash
		// would glue the file name onto the last folder name.
		String path = String.format("%sresources.ap_", resourcePath);

		File file = new File(path);
		if (file.exists()) {
			return path;
		} else {
			return null;
		}
	}

	@SuppressWarnings("deprecation")
	public static void setLocale(Locale l) {
		if (externalResources == null) {
			return;
		}

		Configuration conf;
		DisplayMetrics dm;
		conf = externalResources.getConfiguration();
		dm = externalResources.getDisplayMetrics();
		// Only the external Resources get the new locale; the app's own Resources keep their
		// configuration.
		conf.locale = l;
		externalResources.updateConfiguration(conf, dm);
	}
}
