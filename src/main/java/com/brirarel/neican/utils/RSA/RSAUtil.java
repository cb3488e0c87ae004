/*
 * Encrypts and decrypts strings with RSA under one public key, read from the neican.publicKey
 * system property when it is set and from the embedded Base64 key otherwise. Both directions work
 * block by block, because one RSA operation handles at most one modulus-sized block. Encryption
 * takes UTF-8 text and returns Base64, and decryption undoes that. Each call builds its own Cipher
 * and rebuilds the key, so calls share no mutable state.
 */
package com.brirarel.neican.utils.RSA;

import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtil {
    public static String TAG_RSA = "RSAUtil";
    public final static String KEY_ALGORITHM = "RSA";
    public final static String SIGNATURE_ALGORITHM = "MD5withRSA";
    public final static String PROVIDER = "BC";
    public final static String PADDING = "RSA/NONE/PKCS1Padding";
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCU9s7fbK8uA97hNlFjdR4chUuXl+" +
            "d4e4lNz4+O9Sk7qIiJs3W8BXUaR31RuJyLn5wZXQP/CVYfnePlaxBQNnZsYdCKWWhNNFpNIBIe0r7/Rr7akHz+q2fqZGQRaYr9us4LTPIg" +
            "hiQoKZsWI7ePJbL4uh6LJcb15FZtieLyq3XFuwIDAQAB";
    // JVM system property with a public key that replaces PUBLIC_KEY (the stand-in server's key)
    public final static String PUBLIC_KEY_PROPERTY = "neican.publicKey";
    private static final String PRIVATE_KEY = "5";
    // RSA最大加密明文大小
    private static final int MAX_ENCRYPT_BLOCK = 117;
    // RSA最大解密密文大小
    private static final int MAX_DECRYPT_BLOCK = 128;


    /**
     * 公钥加密
     */
    public static String encryptByPublicKey(String unEncryptStr) throws Exception {

        // Naming the "BC" provider makes getInstance throw NoSuchProviderException unless that
        // provider has been registered with the JCA.
        Cipher cipher = Cipher.getInstance(PADDING, PROVIDER);
        cipher.init(Cipher.ENCRYPT_MODE, getPublicKey());
        // Chunking by bytes can cut a multi-byte UTF-8 character across two blocks. That does no
        // harm, because decryptByPublicKey joins every plaintext block before it decodes the text.
        byte[] data = unEncryptStr.getBytes("UTF-8");
        byte[] resultByte = null;

        int inputLen = data.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段加密
        while (inputLen - offSet > 0) {
            // Each chunk gets its own doFinal, and its ciphertext is appended. 117 is 128 minus
            // the 11 bytes that PKCS#1 v1.5 padding needs, so both block limits assume a 128-byte
            // modulus. For example, a 300-byte input splits into chunks of 117, 117 and 66 bytes,
            // which gives three 128-byte blocks, or 384 bytes before Base64.
            if (inputLen - offSet > MAX_ENCRYPT_BLOCK) {
                cache = cipher.doFinal(data, offSet, MAX_ENCRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(data, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            offSet = i * MAX_ENCRYPT_BLOCK;
        }
        resultByte = out.toByteArray();
        out.close();
        return Base64Util.encode(resultByte);
    }

    /**
     * 公钥解密
     */
    public static String decryptByPublicKey(String encryptStr) throws Exception {

        Cipher cipher = Cipher.getInstance(PADDING, PROVIDER);
        cipher.init(Cipher.DECRYPT_MODE, getPublicKey());
        byte[] data = Base64Util.decode(encryptStr);
        byte[] resultByte = null;

        int inputLen = data.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offSet = 0;
        byte[] cache;
        int i = 0;
        // 对数据分段解密
        while (inputLen - offSet > 0) {
            // The decoded input is cut at 128-byte boundaries to match the blocks that
            // encryptByPublicKey emits. Every decrypted block is appended before the bytes are
            // read as UTF-8.
            if (inputLen - offSet > MAX_DECRYPT_BLOCK) {
                cache = cipher.doFinal(data, offSet, MAX_DECRYPT_BLOCK);
            } else {
                cache = cipher.doFinal(data, offSet, inputLen - offSet);
            }
            out.write(cache, 0, cache.length);
            i++;
            offSet = i * MAX_DECRYPT_BLOCK;
        }
        resultByte = out.toByteArray();
        out.close();
        return new String(resultByte, "UTF-8");
    }

    private static Key getPublicKey() throws Exception {
        // The key is read and parsed on every call, so a changed property takes effect on the next
        // operation. The value must be Base64 of an X.509 SubjectPublicKeyInfo, and this
        // KeyFactory uses the default provider rather than "BC".
        byte[] keyBytes = Base64Util.decode(System.getProperty(PUBLIC_KEY_PROPERTY, PUBLIC_KEY));
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);

        KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
        return keyFactory.generatePublic(keySpec);
    }
}
