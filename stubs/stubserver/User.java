/*
 * Stand-in for the app's backend: a user account as the server keeps it in memory.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class User {

    private static final SecureRandom RANDOM = new SecureRandom();

    public final String guid;
    public String phone;
    public String nickname;
    public String avatrPath;
    public String bkimgPath;
    public String unionid;
    public int businStatus;
    public final long createdAt = System.currentTimeMillis();

    // missions: who invited this user (task/helpRegis, linked at registration)
    public String inviterGuid;

    // device info from the last login or the registration
    public String model;
    public String system;
    public String position;
    public double latitude;
    public double longitude;
    public String deviceToken;
    public String imei;

    // tags chosen in the tag screens (guids from the data file)
    public String ageGuid;
    public int gender;
    public List<String> interestGuids = new ArrayList<>();
    public List<String> jobGuids = new ArrayList<>();
    public List<String> wishGuids = new ArrayList<>();

    // red beans: balance, ledger (earn > 0, spend < 0) and the day each daily reward was last granted
    public int redBeans;
    public List<RedBeanRow> redBeanRows = new ArrayList<>();
    public Map<Integer, String> redBeanRewardDays = new HashMap<>();
    // profile (mine/setup/perif)
    public String signature;
    public String introduction;
    public int marriage;
    public String occupation;
    public String email;
    public String birthday;

    // real name, from the first bank card added
    public String realName;
    public String idcarNumb;

    // bank cards: {guid, path, name, cardNumb, typeName}
    public List<com.google.gson.JsonObject> cards = new ArrayList<>();
    // shipping addresses: {guid, cityCode, position, longitude, latitude, address, consignee, mobileNumb, status}
    public List<com.google.gson.JsonObject> addresses = new ArrayList<>();

    private String salt;
    private String passwordHash;
    private String paySalt;
    private String payHash;

    User(String guid) {
        this.guid = guid;
    }

    /** Keeps a salted hash of the password MD5 the client sends, never the MD5 itself. */
    public void addRedBeans(int quant, String cause) {
        redBeans += quant;
        redBeanRows.add(new RedBeanRow(quant, cause));
    }

    public static final class RedBeanRow {
        public final int quant;
        public final String cause;
        public final long time = System.currentTimeMillis();

        RedBeanRow(int quant, String cause) {
            this.quant = quant;
            this.cause = cause;
        }
    }

    public void setPassword(String passwordMd5) {
        byte[] s = new byte[16];
        RANDOM.nextBytes(s);
        salt = hex(s);
        passwordHash = hash(salt, passwordMd5);
    }

    public boolean passwordMatches(String passwordMd5) {
        return passwordHash != null && passwordMd5 != null
                && MessageDigest.isEqual(passwordHash.getBytes(StandardCharsets.UTF_8),
                hash(salt, passwordMd5).getBytes(StandardCharsets.UTF_8));
    }

    /** The 6-digit pay PIN, kept like the login password (salted hash of the MD5 sent). */
    public void setPayPassword(String pinMd5) {
        byte[] s = new byte[16];
        RANDOM.nextBytes(s);
        paySalt = hex(s);
        payHash = pinMd5 == null ? null : hash(paySalt, pinMd5);
    }

    public boolean hasPayPassword() {
        return payHash != null;
    }

    public boolean payPasswordMatches(String pinMd5) {
        return payHash != null && pinMd5 != null
                && MessageDigest.isEqual(payHash.getBytes(StandardCharsets.UTF_8),
                hash(paySalt, pinMd5).getBytes(StandardCharsets.UTF_8));
    }

    private static String hash(String salt, String passwordMd5) {
        try {
            MessageDigest d = MessageDigest.getInstance("SHA-256");
            return hex(d.digest((salt + ":" + passwordMd5).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
