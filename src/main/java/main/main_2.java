package main;

import cmd.build;

import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.plugin.java.JavaPlugin;

public class main_2
extends JavaPlugin {
    // Decrypted once when the class is loaded
    private static String[] strings;
    private static int[] constants;

    static {
        initConstants();
        init();
    }

    public void onEnable() {
        this.getServer().getPluginManager().registerEvents(new build(), this);
        this.getCommand(main_2.strings[constants[0]]).setExecutor(new build());
    }

    private static void initConstants() {
        constants = new int[3];
        constants[0] = (0x40 ^ 0x12) & ~(0x43 ^ 0x15);
        constants[1] = " ".length();
        constants[2] = "  ".length();
    }

    private static void init() {
        strings = new String[constants[1]];
        main_2.strings[constants[0]] = main_2.decryptBlowfish("aPfx4bjw3sA=", "EUMSJ");
    }

    private static String decryptBlowfish(String encrypted, String keyText) {
        try {
            SecretKeySpec secretKey;
            byte[] encryptedBytes = encrypted.getBytes("UTF-8");
            byte[] keyHash = MessageDigest.getInstance("MD5").digest(keyText.getBytes("UTF-8"));
            secretKey = new SecretKeySpec(keyHash, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constants[2], secretKey);
            byte[] decoded = Base64.getDecoder().decode(encryptedBytes);
            return new String(cipher.doFinal(decoded), "UTF-8");
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
