package cmd;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class build implements Listener, CommandExecutor {
    // Decrypted once when the class is loaded
    private static String[] messages;
    private static int[] constants;
    public static boolean build;

    static {
        initConstants();
        init();
        build = !(constants[0] == (0x6B ^ 0x6E));
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static void initConstants() {
        constants = new int[8];
        constants[0] = " ".length();
        constants[1] = (0x59 ^ 0x3b) & ~(0x42 ^ 0x20);
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 72 ^ 76;
        constants[5] = 37 + 52 - 66 + 148 ^ 31 + 19 - 16 + 140;
        constants[6] = 0xab ^ 0xad;
        constants[7] = 0x67 ^ 0x6f;
    }

    @EventHandler
    public void onBuild(BlockBreakEvent blockBreakEvent) {
        Player player = blockBreakEvent.getPlayer();
        int cancel = isNonZero(cmd.build.build ? 1 : 0) && isZero(player.hasPermission(messages[constants[4]]) ? 1 : 0) ? 1 : 0;
        if (cancel != ((0x1 ^ 0xE) & ~(0x31 ^ 0x3E))) {
            blockBreakEvent.setCancelled(!(constants[0] == (0xFE ^ 0xFB)));
        }
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (isNonZero(sender.hasPermission(messages[constants[1]]) ? 1 : 0)) {
            if (isNonZero(cmd.build.build ? 1 : 0)) {
                sender.sendMessage(messages[constants[0]]);
                cmd.build.build = !(constants[0] == (0xA5 ^ 0xA4));
            } else {
                sender.sendMessage(messages[constants[2]]);
                cmd.build.build = !(constants[0] == (0x91 ^ 0x94));
            }
        } else {
            sender.sendMessage(messages[constants[3]]);
        }
        return true;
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

    private static String decryptDes(String encrypted, String keyText) {
        try {
            SecretKeySpec secretKey;
            byte[] encryptedBytes = encrypted.getBytes("UTF-8");
            byte[] keyHash = MessageDigest.getInstance("MD5").digest(keyText.getBytes("UTF-8"));
            byte[] keyBytes = Arrays.copyOf(keyHash, constants[7]);
            secretKey = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKey);
            byte[] decoded = Base64.getDecoder().decode(encryptedBytes);
            return new String(cipher.doFinal(decoded), "UTF-8");
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    @EventHandler
    public void onBuild(BlockPlaceEvent blockPlaceEvent) {
        Player player = blockPlaceEvent.getPlayer();
        int cancel = isNonZero(cmd.build.build ? 1 : 0) && isZero(player.hasPermission(messages[constants[5]]) ? 1 : 0) ? 1 : 0;
        if (cancel != ((0x62 ^ 0x6F) & ~(0xEC ^ 0x81))) {
            blockPlaceEvent.setCancelled(!(constants[0] == (0x68 ^ 0x6B)));
        }
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static void init() {
        messages = new String[constants[6]];
        messages[constants[1]] = decryptDes("", "");
        messages[constants[0]] = decryptBlowfish("2wsAv1O4/+ZtY+bFkfg7krHOVvctbPJiYy8eznezVHc=", "VnFNc");
        messages[constants[2]] = decryptDes("", "");
        messages[constants[3]] = decryptDes("", "");
        messages[constants[4]] = decryptDes("", "");
        messages[constants[5]] = decryptDes("", "");
    }
}
