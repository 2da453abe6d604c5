package tgio.rncryptor;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the RNCryptor-native library (not served): password decryption of the RNCryptor
 * v3 data format that the dramaslayer and animeslayer APIs answer with. Base64 text holding
 * version 3, options 1, an 8-byte encryption salt, an 8-byte HMAC salt, a 16-byte IV, the
 * AES-256-CBC cipher text and a 32-byte HMAC-SHA256; both keys come from PBKDF2-HMAC-SHA1 with
 * 10,000 rounds. Only decrypt is called.
 */
public class RNCryptorNative {
    private static final int SALT_LENGTH = 8;
    private static final int IV_LENGTH = 16;
    private static final int HMAC_LENGTH = 32;
    private static final int HEADER_LENGTH = 2 + SALT_LENGTH + SALT_LENGTH + IV_LENGTH;
    private static final int ROUNDS = 10000;

    /**
     * Returns the plain text, or null when the data is not RNCryptor v3 with a password, is cut
     * short, or fails the HMAC check (wrong password).
     */
    public String decrypt(String encrypted, String password) {
        try {
            byte[] data = Base64.decode(encrypted, Base64.DEFAULT);
            if (data.length < HEADER_LENGTH + HMAC_LENGTH || data[0] != 3 || data[1] != 1) {
                return null;
            }
            byte[] encryptionSalt = Arrays.copyOfRange(data, 2, 2 + SALT_LENGTH);
            byte[] hmacSalt = Arrays.copyOfRange(data, 2 + SALT_LENGTH, 2 + 2 * SALT_LENGTH);
            byte[] iv = Arrays.copyOfRange(data, 2 + 2 * SALT_LENGTH, HEADER_LENGTH);
            byte[] cipherText = Arrays.copyOfRange(data, HEADER_LENGTH, data.length - HMAC_LENGTH);
            byte[] hmac = Arrays.copyOfRange(data, data.length - HMAC_LENGTH, data.length);

            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(deriveKey(password, hmacSalt), "HmacSHA256"));
            byte[] expected = mac.doFinal(Arrays.copyOfRange(data, 0, data.length - HMAC_LENGTH));
            if (!MessageDigest.isEqual(expected, hmac)) {
                return null;
            }

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(deriveKey(password, encryptionSalt), "AES"),
                    new IvParameterSpec(iv));
            return new String(cipher.doFinal(cipherText), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static byte[] deriveKey(String password, byte[] salt) throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        return factory.generateSecret(new PBEKeySpec(password.toCharArray(), salt, ROUNDS, 256)).getEncoded();
    }
}
