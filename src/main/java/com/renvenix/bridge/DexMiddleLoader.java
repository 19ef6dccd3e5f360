/*
 * Loads a jar at runtime with DexClassLoader, creates its entry class by reflection, hands it the
 * DiagnoseUiCallback singleton through a private field, and then forwards init calls and string or
 * byte data to it by reflective method lookups. One instance is kept process-wide: init must run
 * before getInstance returns anything, and loadMainJar must succeed before callInit or the send
 * methods reach the loaded object. Load and init failures are reported by broadcasting a
 * NativeMethodNoFind intent.
 */
package com.renvenix.bridge;

import android.content.Context;
import android.content.Intent;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DexMiddleLoader {

	private Context context;
	
	private String vehiclePath = "";
	private String baseDir = "";
	private String optimizedDir = "";

	public String getVehiclePath() {
		return vehiclePath;
	}

	public void setVehiclePath(String vehiclePath) {
		this.vehiclePath = vehiclePath;
	}
	
	private static DexMiddleLoader instance;
	public static DexMiddleLoader getInstance(){
		return instance;
	}
	
	/**
	 * Only the first call creates the instance; later calls return it and ignore their arguments.
	 */
	public static DexMiddleLoader init(Context context, String baseDir, String optimizedDir){
		if (instance == null) {
			instance = new DexMiddleLoader(context, baseDir, optimizedDir);
		}
		return instance;
	}
	
	private DexMiddleLoader(Context context, String baseDir, String optimizedDir) {
		this.context = context;
		this.baseDir = baseDir;
		this.optimizedDir = optimizedDir;
	}

	private Class<?> mainClass = null;
	private Object mainInstance;
	private Constructor<?> mainConstructor;
	
	public static String jarFileName = "MiddleMain.jar";
	private static String mainClassName = "com.renvenix.middle.Main";
	private static String initMethodName = "MiddleMain";
	private static String stringDataMethodName = "retDiagStringData";
	private static String byteDataMethodName = "retDiagByteData";
	private static String viewFieldName = "viewInterface";
	public void loadMainJar(){
		// Plain concatenation, so baseDir must end with a separator: "/data/libs/" gives
		// "/data/libs/MiddleMain.jar".
		String libPath = baseDir + jarFileName;
		// The parent is this class's loader, so the jar resolves shared classes through the app's
		// loader; no native library path is given.
		DexClassLoader dexClassLoader = new DexClassLoader(libPath, optimizedDir, null, getClass().getClassLoader());
		try {
			mainClass = dexClassLoader.loadClass(mainClassName);
			mainConstructor = mainClass.getConstructor();
			mainInstance = mainConstructor.newInstance();
			// getDeclaredField only finds a field declared on the entry class itself, and
			// accessibility is switched on just for the write.
			Field view = mainClass.getDeclaredField(viewFieldName);
			view.setAccessible(true);
			view.set(mainInstance, DiagnoseUiCallback.getInstance(context));//传递主界面接口
			view.setAccessible(false);
		} catch (Exception e) {
			e.printStackTrace();
			context.sendBroadcast(new Intent("NativeMethodNoFind"));
		}
	}
	
	public void callInit(){
		try {
			// The (Object) cast passes one null argument; a bare null would be taken as an empty
			// argument array and fail the one-parameter arity.
			Method init = mainClass.getMethod(initMethodName, Object.class);
			init.invoke(mainInstance, (Object)null);
		} catch (Exception e) {
			context.sendBroadcast(new Intent("NativeMethodNoFind"));
		}
	}
	
	public void sendStringData(String data){
		// Returns quietly if loadMainJar has not set the class.
		if (mainClass == null) {
			return;
		}
		try {
			Method retDiagStringData = mainClass.getMethod(stringDataMethodName, String.class);
			retDiagStringData.invoke(mainInstance, data);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}
	
	public void sendByteData(byte[] data){
		if (mainClass == null) {
			return;
		}
		try {
			Method retDiagStringData = mainClass.getMethod(byteDataMethodName, byte[].class);
			retDiagStringData.invoke(mainInstance, data);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}
}
