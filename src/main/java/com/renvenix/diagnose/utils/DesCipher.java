/*
 * Encrypts and decrypts byte arrays with DES, taking the key from the password's bytes. encrypt
 * catches any Throwable, prints it and returns null, while decrypt lets its exceptions reach the
 * caller.
 */
package com.renvenix.diagnose.utils;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesCipher {
	//加密
    public static byte[] encrypt(byte[] datasource,String password){
        try{
            SecureRandom random=new SecureRandom();
            // DESKeySpec uses the first 8 bytes of the password in the platform's default encoding
            // and throws InvalidKeyException if there are fewer than 8.
            DESKeySpec desKey=new DESKeySpec(password.getBytes());
            //创建一个密匙工厂，然后用它把DESKeySpec转换成
            SecretKeyFactory keyFactory=SecretKeyFactory.getInstance("DES");
            // The transformation "DES" names no mode or padding, so the provider's defaults apply,
            // and both sides must use the same defaults for decrypt to reverse encrypt.
            SecretKey securekey=keyFactory.generateSecret(desKey);
            //Cipher对象实际完成加密操作
            Cipher cipher=Cipher.getInstance("DES");
            //用密匙初始化Cipher对象
            cipher.init(Cipher.ENCRYPT_MODE, securekey,random);
            //现在，获取数据并加密
            //正式执行加密操作
            return cipher.doFinal(datasource);
        }catch(Throwable e){
            e.printStackTrace();
        }
        return null;
}

	//解密
    public static byte[] decrypt(byte[] src,String password) throws Exception{
        // 随机数源
        SecureRandom random=new SecureRandom();
        // 创建一个DESKeySpec对象
        DESKeySpec desKey=new DESKeySpec(password.getBytes());
        // 创建一个密匙工厂
        SecretKeyFactory keyFactory=SecretKeyFactory.getInstance("DES");
        // 将DESKeySpec对象转换成SecretKey对象
        SecretKey securekey=keyFactory.generateSecret(desKey);
        // Cipher对象实际完成解密操作
        Cipher cipher=Cipher.getInstance("DES");
        // 用密匙初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, securekey,random);
        // 真正开始解密操作
            return cipher.doFinal(src);
    }
}
