/*
 * Wraps one SharedPreferences file as a process-wide singleton that stores and reads booleans,
 * strings, ints, floats, longs and string sets under lowercased keys, with every write committed
 * before the call returns. getInstance must be called first with a Context; the first call opens
 * the file and later calls reuse that instance. Objects can be flattened into string entries
 * through their getter methods and rebuilt by matching field names. serialize and deSerialization
 * turn a Serializable object into a URL-encoded string and back, so it can be kept with
 * put(String, String).
 */
package com.evratix.baseproject.model.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Set;

/**
 * preference
 *
 *  全局变量的存储(sharePreferences)    .
 *  
 *  put方法可以传入任意类型，若存在就更新，不存在就创建  .
 *  
 *  get: 若不存在内置默认值转为字符串返回  .
 */

@SuppressLint({"SdCardPath", "DefaultLocale"})
public class PreferencesManager {


	/**
	 * 静态单例对象
	 */
	private static PreferencesManager instance = null;

    /**
     * 真局部引用
     */
	private SharedPreferences preferences = null;

    /**
     * 真局部引用
     */
	private Context mContext = null;

	/**文件名称"**/
	private static String shareName = "SHARE_DATA";

	//用于获取SharedPreferences的目录
	private String DATA_URL = "/data/data/";
	// Joined as DATA_URL + package name + SHARED_PREFS to build the directory that clearAll
	// deletes from, for example "/data/data/<package>/shared_prefs".
	private String SHARED_PREFS = "/shared_prefs";

	private final String tag  = PreferencesManager.class.getSimpleName();

	/**
	 * 真保证单例
	 * */
	private PreferencesManager(Context context , String strFile){
		// MODE_PRIVATE limits the file to this app; mContext is kept because clearAll needs the
		// package name.
		preferences = context.getSharedPreferences(strFile, Context.MODE_PRIVATE);
		mContext = context;
	}

	/**
	 * 单例构造函数
	 * */
	private PreferencesManager(Context context){
		// Uses the default file name held in shareName.
		this(context, shareName);
	}


	/**
	 * 获取默认文件的单例
	 *
	 * @return
	 */
	public static PreferencesManager getInstance(Context context){
		return getInstance(context,shareName);
	}

	/**
	 * 工厂方法：获取指定名称的参数信息
	 *
	 * @param strFile
	 * 				指定的文件名
	 * @return
	 */
	private static PreferencesManager getInstance(Context context,String strFile){

		// 第一次判空，防止不必要的同步
		if(instance == null){

			// 锁定同步
			synchronized (PreferencesManager.class) {

                //再次构建一个实例
				if(instance == null){
					// The second null test stops two threads that both passed the first test from
					// each building an instance. After instance is set, the strFile given by later
					// calls is not read.
					instance = new PreferencesManager(context,strFile);}
				}
			}
		

		// Returns the single instance, so every caller shares one preferences object and one file.
		return instance;
	}

	/**
	 * 使用key - value 保存数据
	 * @param key
	 * @param value
	 */
	public void put(String key, boolean value){

		//通过产生一个Editor对象来获取存储器的引用
		SharedPreferences.Editor editor = preferences.edit();

		//对存储器进行添加内容操作
		if(editor != null){

			// A non-empty key is lowercased, so "UserId" and "userid" address the same entry. A
			// null or empty key is passed through unchanged. Every put, get and remove below
			// applies the same rule, which keeps them consistent.
			editor.putBoolean(!TextUtils.isEmpty(key) ? key.toLowerCase() : key, value);
			//调用commit()方法，提交存储内容
			editor.commit();
		}

	}
	// Lowercases the key the same way put does, so it removes the entry that put stored; a missing
	// key leaves the file unchanged.
	public void remove(String key){
		SharedPreferences.Editor editor = preferences.edit();
		if (editor != null){
			editor.remove(!TextUtils.isEmpty(key) ? key.toLowerCase() : key);
			editor.commit();
		}
	}
	/**
	 * key - value 保存数据
	 * 
	 * @param key
	 * @param value
	 */
	public void put(String key, String value){
		SharedPreferences.Editor editor = preferences.edit();

		if(editor != null){

			editor.putString(!TextUtils.isEmpty(key) ? key.toLowerCase() : key, value );

			editor.commit();
		}
	}

	/**
	 * key - value 保存数据
	 * 
	 * @param key
	 * @param value
	 */
	public void put(String key, int value){
		SharedPreferences.Editor editor = preferences.edit();

		if(editor != null){

			editor.putInt(!TextUtils.isEmpty(key) ? key.toLowerCase() : key, value);

			editor.commit();
		}
	}

	/**
	 * key - value 保存数据
	 *
	 * @param key
	 * @param value
	 */
	public void put(String key, float value){
		SharedPreferences.Editor editor = preferences.edit();

		if(editor != null){

			editor.putFloat(!TextUtils.isEmpty(key) ? key.toLowerCase() : key, value);

			editor.commit();
		}
	}

	/**
	 * key - value 保存数据
	 * 
	 * @param key
	 * @param value
	 */
	public void put(String key, long value){
		SharedPreferences.Editor editor = preferences.edit();

		if(editor != null){

			editor.putLong(!TextUtils.isEmpty(key) ? key.toLowerCase() : key, value);

			editor.commit();
		}
	}

	/**
	 * 添加key-value 存储set<String>类型
	 * 
	 * @param key
	 * @param value
	 */
	public void put(String key, Set<String> value) {
		  SharedPreferences.Editor editor = preferences.edit();
		  
		  if (editor != null) {
		   
		   // The set is stored as one entry under the lowercased key and read back with
		   // get(String, Set).
		   editor.putStringSet(!TextUtils.isEmpty(key) ? key.toLowerCase() : key, value);
		   editor.commit();
		  }
		 }
	/**
	 * 存储任意对象
	 * @param object
	 * @param <T>
	 */
	public <T> void put(T object){
		// Stores each value as a string under its getter's name with "get" removed and the rest
		// lowercased, for example getUserName becomes "username". These keys match the lowercased
		// field names that get(Class) looks up.
		try {
			SharedPreferences.Editor editor = preferences.edit();
			Class<?> objectClass = object.getClass();
			if (editor != null){
				// getDeclaredMethods covers only the class's own methods, so inherited getters are
				// not stored.
				for (Method method : objectClass.getDeclaredMethods()){
					String methodName = method.getName();
					if (null == methodName || !methodName.startsWith("get")){
						continue;
					}
					// Calls the getter with no arguments. If a matching method needs arguments,
					// invoke throws IllegalArgumentException, the catch ends the loop, and commit
					// is never reached, so none of that object's values are saved.
					Object retValue = method.invoke(object);
					String resStr = "";
					if (!TextUtils.isEmpty(String.valueOf(retValue))){
						resStr = String.valueOf(retValue);
					}
					editor.putString(methodName.replace("get", "").toLowerCase(),resStr);
				}
				editor.commit();
			}
		}catch(IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	/**
	 * get the string data from preference
	 * 
	 * @param key
	 * @return
	 */
	public String get(String key){

        //默认设置为空
		return preferences.getString(!TextUtils.isEmpty(key) ? key.toLowerCase() : key,"");
	}

	/**
	 * get the string data from preference
	 * 
	 * @param key
	 * @return
	 */
	public String get(String key, String defaultVal){
		return preferences.getString(!TextUtils.isEmpty(key) ? key.toLowerCase() : key, defaultVal);
	}

	/**
	 * get the boolean data from preference
	 * 
	 * @param key
	 * @return
	 */
	public boolean get(String key, boolean defaultVal){
		return preferences.getBoolean(!TextUtils.isEmpty(key) ? key.toLowerCase() : key, defaultVal);
	}

	/**
	 * get int data from preference
	 * 
	 * @param key
	 * @param defaultVal
	 * @return
	 */
	public int get(String key, int defaultVal){
		return preferences.getInt(!TextUtils.isEmpty(key) ? key.toLowerCase() : key, defaultVal);
	}

	/**
	 * get float data from preference
	 *
	 * @param key
	 * @param defaultVal
	 * @return
	 */
	public float get(String key, float defaultVal){
		return preferences.getFloat(!TextUtils.isEmpty(key) ? key.toLowerCase() : key, defaultVal);
	}

	/**
	 * get long data from preference
	 * 
	 * @param key
	 * @param defaultVal
	 * @return
	 */
	public long get(String key, long defaultVal){

		return preferences.getLong(!TextUtils.isEmpty(key) ? key.toLowerCase() : key, defaultVal);
	}

	/**
	 * 获取string数组 :可以考虑转换成json存取
	 * 
	 * @param key
	 * @param defaultVal
	 */
	public Set<String> get(String key, Set<String> defaultVal){
		return preferences.getStringSet(!TextUtils.isEmpty(key) ? key.toLowerCase() : key, defaultVal);
	}
	/**
	 * 根据类对象取出所有属性
	 * @param clazz
	 */
	public <T> Object get(Class<T> clazz){
		Object object = null;
		try{
			// Needs an accessible no-argument constructor; otherwise the exception is caught and
			// null is returned.
			object = clazz.newInstance();
			for (Field field : clazz.getDeclaredFields()){
				String fName = field.getName();
				// Skips the serialization id so it is not overwritten with a stored string.
				if("serialVersionUID".equals(fName)) continue;
				field.setAccessible(true);
				// get(fName) lowercases the field name, so a field userName reads the "username"
				// entry that put(T) wrote from getUserName. Each value is a String, so a field of
				// another type makes set throw; the catch stops the loop and returns the object
				// only partly filled.
				field.set(object,get(fName));
			}

		}catch (InstantiationException e){
			e.printStackTrace();
		}catch (IllegalAccessException e){
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}

		return object;
	}

	public void setSortCariconType(int type){
		// instance is this same singleton, so the call reads and writes the shared file.
		instance.put("sort_caricon_type",type);
	}
	public int getSortCariconType(){
		return instance.get("sort_caricon_type",0);
	}


	public void setSortCariconTypeClear(int type){
		instance.put("sort_caricon_type_clear",type);
	}
	public int getSortCariconTypeClear(){
		return instance.get("sort_caricon_type_clear",0);
	}

	/**
	 * 清除文件内所有数据
	 */
	public void clearAll()
	{
		try
		{
			// Always targets the default file name, SHARE_DATA.xml.
			String fileName = shareName + ".xml";
			StringBuilder prefsPathSB = new StringBuilder(
					DATA_URL).append(mContext.getPackageName())
					.append(SHARED_PREFS);
			File prefsFile = new File(prefsPathSB.toString(), fileName);
			if (prefsFile.exists()) {
				// Removes the XML file on disk; the preferences object already loaded is not told
				// about the deletion.
				prefsFile.delete();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 清除全部数据
	 */
	public void clearData(){
		
		// Removes every key through the editor and commits, so the loaded preferences object is
		// emptied as well.
		preferences.edit().clear().commit();
	}



	/**
	 * 将对象序列化为URL编码的字符串
	 */
	public String serialize(Object obj){

		// The object graph is written with Java serialization into this in-memory buffer, so obj
		// and the objects it references must be Serializable.
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		ObjectOutputStream objOutStream = null;
		try {
			objOutStream = new ObjectOutputStream(byteArrayOutputStream);
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			objOutStream.writeObject(obj);
		} catch (IOException e) {
			e.printStackTrace();
		}

		String string64 =null;
		try {
			// ISO-8859-1 maps each byte to exactly one char, so no byte is lost or merged when the
			// bytes become a String.
			string64= byteArrayOutputStream.toString("ISO-8859-1");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}


		try {
			// URL-encodes the chars so the result is plain ASCII. For example, byte 0x20 becomes a
			// space and is encoded as "+".
			string64= URLEncoder.encode(string64,"UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		try {
			objOutStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			byteArrayOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return string64;

	}


	/**
	 * 将serialize生成的字符串还原为对象
	 */
	public Object deSerialization(String str){
		Object object = null;

		try {
			// Reverses the URL encoding from serialize, so "+" decodes back to a space.
			str = URLDecoder.decode(str, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			str = null;
		}

		ByteArrayInputStream byteArrayInputStream = null;
		try {
			// Encoding with ISO-8859-1 again turns each char back into the byte it came from,
			// restoring the serialized bytes exactly.
			byteArrayInputStream = new ByteArrayInputStream(str.getBytes("ISO-8859-1"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		ObjectInputStream objInputStream = null;
		try {
			objInputStream = new ObjectInputStream(byteArrayInputStream);
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			// Rebuilds the object graph; the caller must cast the result, which is null if any
			// earlier step failed.
			object =   objInputStream.readObject();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			objInputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		try {
			byteArrayInputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return object;
	}


}
