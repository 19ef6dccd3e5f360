/*
 * Loads a diagnosis jar at run time and drives its main class by reflection. init records the
 * Context, the jar folder and the optimized-dex folder once. loadJar creates the main class and
 * places the DiagnoseUiSender singleton in its viewInterface field, and startMainFunction then
 * runs its entry method. The send methods pass string or byte results back, and load or start
 * failures are logged and announced by a NativeMethodNoFind broadcast.
 */
package diag.bridge;

import android.content.Context;
import android.content.Intent;

import com.evratix.common.utils.MLog;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DynamicDiagnoseLoader {
    private Context context;
    private static DynamicDiagnoseLoader instance;

    private String sdPaths = "";
    private String paths = "";
    private String dataDir = "";
    private static String mainClassName = "com.renvenix.middle.Main";
    private static String viewInterfaceName = "viewInterface";
    private static String mainSimpleName = "MiddleMain";
    public static String jarName = "MiddleMain.jar";
    private static String stringResultMethod = "retDiagStringData";
    private static String byteResultMethod = "retDiagByteData";
    private Class<?> mainClass = null;
    private Object mainInstance;
    private Constructor<?> mainConstructor;

    private DynamicDiagnoseLoader(Context context, String paths, String dataDir){
        this.context = context;
        this.paths = paths;
        this.dataDir = dataDir;
    }

    /**
     * Only the first call's arguments are used; later calls return the existing loader unchanged.
     */
    public static DynamicDiagnoseLoader init(Context context, String paths, String dataDir) {
        if (instance == null) {
            instance = new DynamicDiagnoseLoader(context, paths, dataDir);
        }
        return instance;
    }

    public static DynamicDiagnoseLoader getInstance(){
        return instance;
    }

    public void loadJar(){
        // Plain concatenation, so paths must end with a separator: "dir/" gives
        // "dir/MiddleMain.jar".
        String mainJarPath = paths + jarName;
        // The parent is this class's own loader, so classes in the jar resolve the app's classes,
        // such as DiagnoseUiSender, through it.
        DexClassLoader classLoader = new DexClassLoader(mainJarPath, dataDir, null,
                getClass().getClassLoader());
        try {
            // mainClass is assigned before the instance is created and the field is set, and the
            // send methods check only mainClass.
            mainClass = classLoader.loadClass(mainClassName);
            mainConstructor = mainClass.getConstructor();
            mainInstance = mainConstructor.newInstance();
            // getDeclaredField reaches a non-public field; access is opened only for the write and
            // closed again after it.
            Field field = mainClass.getDeclaredField(viewInterfaceName);
            field.setAccessible(true);
            DiagnoseUiSender sender = DiagnoseUiSender.getInstance(this.context);
            field.set(mainInstance, sender);
            field.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
            MLog.e("Diagnose",
                    "dynLoadJAR NativeMethodNoFind  : " + viewInterfaceName + " clasName = " + mainClassName);
            Intent diagIntent = new Intent("NativeMethodNoFind");
            context.sendBroadcast(diagIntent);
        }

    }

    public String getSdPaths() {
        return sdPaths;
    }

    /**
     * Does nothing until a class has loaded. Otherwise it looks up the public method taking one
     * String by name and calls it on the main instance, printing lookup, access and invocation
     * errors without rethrowing.
     */
    public void sendStringResult(String strRet) {
        if (mainClass == null) {
            return;
        }
        try {
            Method method = mainClass.getMethod(stringResultMethod, new Class[] {String.class});
            method.invoke(mainInstance, strRet);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public void sendByteResult(byte[] arrByteRet) {
        if (mainClass == null) {
            return;
        }
        try {
            Method method = mainClass.getMethod(byteResultMethod, new Class[] { byte[].class });
            method.invoke(mainInstance, new Object[] { arrByteRet });
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public void setSdPaths(String mSDPaths) {
        sdPaths = mSDPaths;
    }

    /**
     * Has no load check of its own: if no class was loaded, the null class throws inside the try
     * and leads to the same broadcast.
     */
    public void startMainFunction() {

        try {
            Method mainMethod = mainClass.getMethod(mainSimpleName, new Class[] { Object.class });
            // The null is wrapped in an array so exactly one null argument is passed; a bare null
            // would be read as an empty argument list.
            mainMethod.invoke(mainInstance, new Object[] { null });
        } catch (Exception e) {
            MLog.e("Diagnose",
                    "startDignoseMainFunction NativeMethodNoFind  : " + mainSimpleName + " clasName = " + mainClassName);
            Intent diagIntent = new Intent("NativeMethodNoFind");
            context.sendBroadcast(diagIntent);
        }

    }
}
