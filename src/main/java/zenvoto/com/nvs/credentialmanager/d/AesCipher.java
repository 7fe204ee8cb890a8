package zenvoto.com.nvs.credentialmanager.d;

import android.content.Context;
import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES Encryption/Decryption helper
 */
public class AesCipher {
    /**
     * Static, so each new instance replaces the context used by every instance.
     */
    private static Context appContext=null;

    public AesCipher(Context context){
        appContext=context;
    }

    /**
     * Decrypt data from base64 string
     * @param base64EncryString Encrypted string
     * @return Decrypted data in String
     */
    public String decryptString(String base64EncryString) throws
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // Bytes become text with the platform default charset, matching the getBytes calls that
        // produced the plaintext.
        return new String(decrypt(Base64.decode(base64EncryString,Base64.DEFAULT)));
    }

    /**
     * Encrypt data
     * @param plainBytes Data in bytes
     * @return Encrypted data
     */
    public byte[] encrypt(byte[] plainBytes) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return doCipher(plainBytes,Cipher.ENCRYPT_MODE);
    }

    /**
     * Perform ciphering operation
     * @param data Data to perform ciphering operation on
     * @param opMode Encryption / Decryption
     * @return Result of the ciphering operation
     */
    public byte[] doCipher(byte[] data,int opMode) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        //Get key and IV
        KeyProvider keyProvider=new KeyProvider(appContext);
        // Key and IV are fetched from KeyProvider on every call, so encrypt and decrypt agree only
        // while it returns the same values. AES needs a 16, 24 or 32 byte key, and CBC needs a 16
        // byte IV.
        SecretKeySpec secretKeySpec=new SecretKeySpec(keyProvider.getKey(),"AES");
        IvParameterSpec ivParameterSpec=new IvParameterSpec(keyProvider.getIv());

        //Perform ciphering operation
        Cipher cipher=Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(opMode, secretKeySpec, ivParameterSpec);
        // Decrypting with a different key or IV, or damaged input, usually fails here with
        // BadPaddingException.
        return cipher.doFinal(data);
    }

    /**
     * Decrypt data
     * @param data Data in bytes to be decrypted
     * @return Decrypted data in bytes
     */
    public byte[] decrypt(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return doCipher(data,Cipher.DECRYPT_MODE);
    }

    /**
     * Encrypt data to base64 string
     * @param plainBytes Data to be encrypted
     * @return Encrypted string encoded in Base64 format
     */
    public String encryptToBase64(byte[] plainBytes) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Base64.DEFAULT inserts line breaks every 76 chars and a trailing newline;
        // decryptString's decode accepts them.
        return Base64.encodeToString(encrypt(plainBytes),Base64.DEFAULT);
    }
}
