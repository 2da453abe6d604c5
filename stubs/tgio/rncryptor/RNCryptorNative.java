package tgio.rncryptor;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.cryptonode.jncryptor.CryptorException;

/**
 * Stand-in for the RNCryptor-native library (not served): the dramaslayer and animeslayer APIs
 * answer in the RNCryptor v3 data format, which JNCryptor (served) decrypts with the password from
 * the config. Only decrypt is called. Returns null when the text is not RNCryptor data or the
 * password is wrong.
 */
public class RNCryptorNative {
    public String decrypt(String encrypted, String password) {
        try {
            byte[] data = Base64.decode(encrypted, Base64.DEFAULT);
            return new String(new AES256JNCryptor().decryptData(data, password.toCharArray()), StandardCharsets.UTF_8);
        } catch (CryptorException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
