/*
 * Finds classes in a package that implement a given interface by scanning the class-path
 * directories for that package, and separately reads fully qualified class names from an XML
 * resource. findImplementations gets the candidate list from getClassesInPackage. That method
 * turns each resource URL into a File, and findClassesInDirectory recurses into subfolders,
 * loading every .class file through Class.forName. Resources that do not map to an existing
 * directory on disk contribute no classes. Errors are printed rather than thrown, so callers
 * always get a list back, possibly empty.
 */
package com.renvenix.framework.printing;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 反射工具类
 */
public class ReflectionsUtils {
    /**
     * 查找指定包名下实现某interface的class列表
     */

    public static List<Class> findImplementations(Class interfaze, String packageName) {
        List<Class> implementations = new ArrayList<Class>();
        // A class that is not an interface gives an empty list without scanning.
        if (!interfaze.isInterface()) {
            return implementations;
        }

        try {
            final List<Class> classes = getClassesInPackage(packageName);
            for (int i = 0; i < classes.size(); i++) {
                // The interface itself is excluded, and subinterfaces and abstract classes pass
                // the check as well as concrete classes.
                if (interfaze.isAssignableFrom(classes.get(i)) && !interfaze.equals(classes.get(i))) {
                    implementations.add(classes.get(i));
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return implementations;
    }

    /**
     * 通过包名获得包下所有class
     *
     * @param packageName
     * @return
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private static List<Class> getClassesInPackage(String packageName) throws IOException, ClassNotFoundException {
        Log.d("ReflectionsUtils", "getClassesByPackageName packageName=" + packageName);
        // A package name such as "a.b" becomes the resource path "a/b", and every class-path root
        // holding that path yields one URL.
        final Enumeration<URL> resources = Thread.currentThread().getContextClassLoader().getResources(packageName.replace('.', '/'));
        List<File> dirs = new ArrayList<File>();
        while (resources.hasMoreElements()) {
            final URL resource = resources.nextElement();
            // URL.getFile keeps percent escapes, so a path containing a space arrives as %20, and
            // the File then fails the exists check in findClassesInDirectory.
            dirs.add(new File(resource.getFile()));
        }
        ArrayList<Class> classes = new ArrayList<Class>();
        for (File directory : dirs) {
            classes.addAll(findClassesInDirectory(directory, packageName));
        }
        return classes;
    }

    /**
     * 通过包名获取包下所有的class
     *
     * @param directory
     * @param packageName
     * @return
     * @throws ClassNotFoundException
     */
    private static List<Class> findClassesInDirectory(File directory, String packageName) throws ClassNotFoundException {

        Log.d("ReflectionsUtils", "findClasses directory=" + directory + " packageName=" + packageName);
        final List<Class> classes = new ArrayList<Class>();
        if (!directory.exists()) {
            return classes;
        }

        final File[] files = directory.listFiles();
        for (File file : files) {
            if (file.isDirectory()) {
                assert !file.getName().contains(".");
                // Each subfolder name is appended to the package name, so classes in nested
                // folders get their full nested package.
                classes.addAll(findClassesInDirectory(file, packageName + "." + file.getName()));
            } else if (file.getName().endsWith(".class")) {
                // The last six characters, ".class", are removed, so "Foo$Bar.class" loads as
                // "pkg.Foo$Bar". Class.forName also initializes each class it loads, running its
                // static initializers.
                classes.add(
                        Class.forName(packageName + '.' + file.getName().substring(0, file.getName().length() - 6)));
            }
        }
        return classes;
    }

    /**
     * 解析XML文件，从中读取包名和类名的信息
     *
     * @param ctx    上下文
     * @param xmlRes xml文件资源id
     * @return 实现类列表
     */
    public static List<String> readImplementClasses(Context ctx, int xmlRes) {
        final List<String> ifList = new ArrayList<String>();

        // 打开xml文件
        XmlResourceParser parser = null;
        try {
            // If the resource lookup fails, parser stays null and the method returns an empty
            // list.
            parser = ctx.getResources().getXml(xmlRes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 读取属性值
        try {
            if (null != parser) {
                int eventType = parser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            final String tag = parser.getName();
                            if (tag.equals("implement-class")) {
                                // Each <implement-class> tag adds "package-name.class-name". A
                                // missing attribute is formatted by %s as the text "null".
                                ifList.add(String.format("%s.%s", parser.getAttributeValue(null, "package-name"), parser.getAttributeValue(null, "class-name")));
                            }
                            break;
                        default:
                            break;
                    }
                    eventType = parser.next();
                }
                parser.close();
            }
        } catch (XmlPullParserException e) {
            // On a parse error, the names collected so far are returned and the parser is not
            // closed.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return ifList;
    }
}
