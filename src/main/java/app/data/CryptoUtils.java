/*
 * Decrypts text that was encrypted with a password by splitting the input into salt, IV and
 * ciphertext, deriving an AES key from the password and salt, and running AES in CBC mode with
 * PKCS5 padding to recover the UTF-8 plaintext.
 */
package app.data;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    private static final SecureRandom random = new SecureRandom();

    // Expects "salt]iv]ciphertext", each part Base64 encoded without line wraps.
    public static String decrypt(final String password, String encryptedString) {

        // The salt, IV and ciphertext cannot contain "]" because Base64 never does. String.split
        // drops trailing empty strings, so "a]b]" yields two fields and is rejected.
        String[] fields = encryptedString.split("]");
        if (fields.length != 3) {
            throw new IllegalArgumentException("Invalid encypted text format");
        }
        byte[] salt = decodeBase64(fields[0]);
        byte[] iv = decodeBase64(fields[1]);
        byte[] cipherBytes = decodeBase64(fields[2]);
        // The same password with a different salt gives a different key, so the salt stored with
        // the text must be the one used to encrypt it.
        SecretKey key = deriveKey(password, salt);

        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));
            // A wrong password usually fails the padding check here, and that failure is rethrown
            // below as a RuntimeException.
            byte[] plainTextBytes = cipher.doFinal(cipherBytes);
            return new String(plainTextBytes, "UTF-8");
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    private static SecretKey deriveKey(final String password, byte[] salt) {
        try {
            // PBKDF2 runs 1000 iterations and asks for 256 bits, giving a 32-byte key, so the
            // cipher is AES-256.
            PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, 1000, 256);
            byte[] keyBytes = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(keySpec).getEncoded();
            return new SecretKeySpec(keyBytes, "AES");
        } catch (GeneralSecurityException e) {
            throw new RuntimeException(e);
        }
    }

    private static byte[] decodeBase64(String base64Str) {
        // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which decrypt does
        // not catch.
        return Base64.decode(base64Str, Base64.NO_WRAP);
    }
}
