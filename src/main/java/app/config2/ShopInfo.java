/*
 * Keeps one shared Properties object backed by a single UTF-8 file: each read reloads the file
 * into it before looking up a key, and each write rewrites the whole file from it.
 */
package app.config2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

/**
 * Singleton holding key/value settings in shopInfo.properties under PathUtils.getRootPath(), read and
 * written as UTF-8.
 */
public class ShopInfo {
	/**
	 * The instance is created eagerly at class load, so the file exists before the first read.
	 */
	private static ShopInfo instance = new ShopInfo();
	private Properties properties = new Properties();
	private File file = new File(PathUtils.getRootPath(), "shopInfo.properties");

	private ShopInfo() {
		try {
			if (!file.exists()){
				file.createNewFile();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static ShopInfo getInstance() {
		return instance;
	}

	public String readProperty(String key) {
		// load adds entries without clearing the old ones, so keys deleted from the file stay in
		// memory.
		try (FileInputStream in = new FileInputStream(file)) {
			properties.load(new InputStreamReader(in,
					"utf-8"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A missing key yields an empty string, never null.
		return properties.getProperty(key) == null ? "" : properties.getProperty(key);
	}
	
	public void writeProperty(String key, String value){
		// Opening the output stream truncates the file. store then writes every in-memory entry,
		// using value as the header comment.
		try (FileOutputStream out = new FileOutputStream(file);
				OutputStreamWriter writer = new OutputStreamWriter(out,"utf-8")) {
			properties.setProperty(key, value);
			properties.store(writer, value);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
