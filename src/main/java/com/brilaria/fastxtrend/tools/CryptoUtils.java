package com.brilaria.fastxtrend.tools;

import android.util.Base64;

import com.brilaria.fastxtrend.config.ApiUrlConfig;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The two-way cipher of secrets the app exchanges with its server: passwords and trade passwords
 * go out through {@link #encrypt}, the quote-connection key ("k", Base64 of an encrypted text)
 * comes in through {@link #decrypt}.
 * <p>
 * AES-256 (ECB, PKCS#5 padding), key = SHA-256 of {@link ApiUrlConfig#rsaPublicKey}, text =
 * Base64 without line breaks. Why: the only key material the code names is that RSA public key,
 * and RSA cannot decrypt with a public key (the "k" value must be decrypted here); the server
 * stores what the app sends and compares it at login, so encryption must be deterministic (no
 * random IV or padding). The server stand-in derives the same key to make "k" and read passwords.
 */
public final class CryptoUtils {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private CryptoUtils() {
    }

    /** The cipher text of plain (null counts as ""). */
    public static String encrypt(String plain) {
        try {
            Cipher c = cipher(Cipher.ENCRYPT_MODE);
            byte[] out = c.doFinal((plain == null ? "" : plain).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text of a value made by {@link #encrypt}; "" when it is empty or not such a value. */
    public static String decrypt(String cipherText) {
        if (cipherText == null || cipherText.trim().isEmpty()) {
            return "";
        }
        try {
            byte[] in = Base64.decode(cipherText.trim(), Base64.DEFAULT);
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(in), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        byte[] key = MessageDigest.getInstance("SHA-256")
                .digest(ApiUrlConfig.rsaPublicKey.getBytes(StandardCharsets.UTF_8));
        Cipher c = Cipher.getInstance(TRANSFORMATION);
        c.init(mode, new SecretKeySpec(key, "AES"));
        return c;
    }
}
