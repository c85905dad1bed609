/*
 * Stand-in for the app's backend: image captchas and SMS codes, kept per (phone, type). Nothing
 * is really sent; a test reads the codes through StubServer.lastSmsCode / lastCaptcha.
 * Captcha: 4 digits, single use, compared ignoring case. SMS code: 6 digits, valid 10 minutes,
 * used up by a successful check; sends are limited per (phone, type) and day.
 */
package stubserver;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

public final class Codes {

    private static final long SMS_VALID_MILLIS = 10 * 60 * 1000L;

    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, String> lastCaptcha = new HashMap<>();
    private final Map<String, Sms> sms = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, Integer> sendsToday = new HashMap<>();
    private LocalDate today = LocalDate.now();

    /** SMS sends allowed per (phone, type) and day. */
    public int dailySmsLimit = 10;

    private static final class Sms {
        final String code;
        final long expiresAt;

        Sms(String code, long expiresAt) {
            this.code = code;
            this.expiresAt = expiresAt;
        }
    }

    /** Makes and keeps a new captcha text for (phone, type). */
    public String newCaptcha(String phone, int type) {
        String text = digits(4);
        captchas.put(key(phone, type), text);
        lastCaptcha.put(phone, text);
        System.out.println("[stubserver] captcha for " + phone + " type " + type + ": " + text);
        return text;
    }

    /** Checks the typed captcha; the stored one is used up either way. */
    public boolean useCaptcha(String phone, int type, String typed) {
        String stored = captchas.remove(key(phone, type));
        return stored != null && typed != null && stored.equalsIgnoreCase(typed.trim());
    }

    /** Makes and keeps a new SMS code for (phone, type), or null when today's sends are used up. */
    public String sendSms(String phone, int type) {
        LocalDate now = LocalDate.now();
        if (!now.equals(today)) {
            today = now;
            sendsToday.clear();
        }
        String k = key(phone, type);
        int sent = sendsToday.containsKey(k) ? sendsToday.get(k) : 0;
        if (sent >= dailySmsLimit) {
            return null;
        }
        sendsToday.put(k, sent + 1);
        String code = digits(6);
        sms.put(k, new Sms(code, System.currentTimeMillis() + SMS_VALID_MILLIS));
        lastSms.put(phone, code);
        System.out.println("[stubserver] SMS code for " + phone + " type " + type + ": " + code);
        return code;
    }

    /** True when the code matches the live SMS code for (phone, type); a match uses it up. */
    public boolean useSms(String phone, int type, String code) {
        String k = key(phone, type);
        Sms s = sms.get(k);
        if (s == null || code == null || !s.code.equals(code.trim())) {
            return false;
        }
        sms.remove(k);
        return s.expiresAt >= System.currentTimeMillis();
    }

    public String lastSms(String phone) {
        return lastSms.get(phone);
    }

    /** The live (unused, unexpired) SMS code for (phone, type), or null. */
    public String liveSms(String phone, int type) {
        Sms s = sms.get(key(phone, type));
        return s != null && s.expiresAt >= System.currentTimeMillis() ? s.code : null;
    }

    public String lastCaptcha(String phone) {
        return lastCaptcha.get(phone);
    }

    /** The captcha waiting for (phone, type), or null once used. */
    public String liveCaptcha(String phone, int type) {
        return captchas.get(key(phone, type));
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append((char) ('0' + random.nextInt(10)));
        }
        return sb.toString();
    }

    private static String key(String phone, int type) {
        return phone + "#" + type;
    }
}
