package lib.app.core.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with a public key.
 */
public class RsaCipher {

    /**
     * Encrypts the UTF-8 text with RSA/ECB/PKCS1Padding under the Base64 X.509 public key and
     * returns the result in Base64. Gives "" when the key is not a valid RSA public key or the
     * text does not fit in one block.
     */
    public static String encrypt(String publicKey, String data) {
        try {
            // Bad Base64 throws IllegalArgumentException and is caught below like an invalid key.
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // With PKCS#1 padding one block holds the key size in bytes minus 11, e.g. 245 bytes
            // of UTF-8 for a 2048-bit key. Longer text throws and gives "". The padding is random,
            // so the same text encrypts differently on each call. NO_WRAP keeps the Base64 on one
            // line. A null data throws NullPointerException, which is not caught.
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }
}
