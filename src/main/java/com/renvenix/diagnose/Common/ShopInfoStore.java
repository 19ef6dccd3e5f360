/*
 * Process-wide key/value store backed by shopInfo.properties in PathUtils.getDataDir(). The file
 * is created when the single instance is built at class load. Every read reloads the file into the
 * shared Properties before looking up the key. Every write stores the whole in-memory map back to
 * the file.
 */
package com.renvenix.diagnose.Common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.Properties;

public class ShopInfoStore {
    private static ShopInfoStore INSTANCE = new ShopInfoStore();
    private Properties properties = new Properties();
    private File file;

    public static ShopInfoStore getInstance(){
        return INSTANCE;
    }
    private ShopInfoStore(){
        File dir = PathUtils.getDataDir();
        file = new File(dir,"shopInfo.properties");
        try {
            if(!file.exists())
            {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getProperty(String key){
        try (FileInputStream in = new FileInputStream(file)) {
            properties.load(new InputStreamReader(in,"utf-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A missing key returns an empty string, never null.
        return properties.getProperty(key)==null?"":properties.getProperty(key);
    }
    public void setProperty(String name,String value){
        try (FileOutputStream out = new FileOutputStream(file);
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(out,"utf-8")) {
            // The file is truncated when the stream opens, and store then rewrites every entry
            // held in memory. The written value also becomes the header comment line.
            properties.setProperty(name,value);
            properties.store(outputStreamWriter,value);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
