/*
 * Encrypts a string with DES in CBC mode and returns Base64 text with no line breaks; the cipher
 * is created and set up again on every call.
 */
package com.raltatec.crydcb.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES 加密，与 .NET DESCryptoServiceProvider 的默认方式相同：DES/CBC/PKCS5Padding（PKCS7），
 * 密钥和向量都是 KEY 的 UTF-8 字节，结果为 Base64。
 */
public class DesUtil {

    /**
     * 密钥（8 个字符）
     */
    public static final String KEY = "crydcb01";

    public static String EncryptAsDoNet(String text) {
        try {
            byte[] key = KEY.getBytes(StandardCharsets.UTF_8);
            // PKCS5 padding always adds 1 to 8 bytes, so 5 input bytes give 8 cipher bytes (12
            // Base64 characters) and 8 give 16 (24 characters).
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // DESKeySpec reads the first 8 bytes, so KEY must encode to at least 8 bytes.
            cipher.init(Cipher.ENCRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)),
                    new IvParameterSpec(key));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, including a null text, surfaces as IllegalStateException.
            throw new IllegalStateException("DES encryption failed", e);
        }
    }
}
