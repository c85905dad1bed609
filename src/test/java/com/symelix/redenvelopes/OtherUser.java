package com.symelix.redenvelopes;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import stubserver.Payments;
import stubserver.StubServer;
import stubserver.User;

/**
 * What someone else did earlier, on their own phone: a user on the stand-in server and the API
 * calls their app made (send and pay a red envelope, receive one). Tests use it to set the scene.
 */
public final class OtherUser {
    private final StubServer server;
    public final String guid;

    public OtherUser(StubServer server, String guid) {
        this.server = server;
        this.guid = guid;
    }

    /** A new user with this phone and nickname. */
    public static OtherUser create(StubServer server, String phone, String nickname) {
        synchronized (server.state()) {
            User u = server.state().createUser(phone);
            u.nickname = nickname;
            return new OtherUser(server, u.guid);
        }
    }

    /** POSTs a JSON body (the userGuid added) to an API path; returns the reply's data. */
    public JsonObject post(String path, JsonObject body) {
        body.addProperty("userGuid", guid);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                JsonObject reply = new JsonParser().parse(s.useDelimiter("\\A").next()).getAsJsonObject();
                return reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : new JsonObject();
            }
        } catch (Exception e) {
            throw new RuntimeException(path, e);
        }
    }

    /** Sends a countrywide envelope of equal shares and pays it with WeChat Pay; returns its guid. */
    public String sendEnvelope(long totalCents, int shares) {
        JsonObject req = new JsonObject();
        req.addProperty("cnyTotalAmount", totalCents);
        req.addProperty("cnySinglAmount", totalCents / shares);
        req.addProperty("totalQuant", shares);
        req.addProperty("latitudeDecmRepn", 31.2304);
        req.addProperty("longitudeDecmRepn", 121.4737);
        req.addProperty("zone", 3);
        req.addProperty("adCode", "310101");
        req.addProperty("cityCode", "021");
        String envelope = post("map/user/issueNomalRedlp", req).get("guid").getAsString();
        pay(envelope, totalCents);
        return envelope;
    }

    /** Pays an order (or what it pays for) with WeChat Pay. */
    private void pay(String guid, long cents) {
        JsonObject pay = new JsonObject();
        pay.addProperty("guid", guid);
        pay.addProperty("cnyAmount", cents);
        String prepay = post("pay/weixnSubmitOrder", pay).get("prepayid").getAsString();
        JsonObject notify = new JsonObject();
        notify.addProperty("appid", "wxstandin");
        notify.addProperty("prepay_id", prepay);
        notify.addProperty("result_code", "SUCCESS");
        post("pay/weixnNotify", notify);
    }

    /** Publishes an activity (times "yyyy-MM-dd HH:mm:ss") and pays its promotion; returns its guid. */
    public String publishActivity(String title, String start, String end) {
        JsonObject req = new JsonParser().parse("{content:'大家一起来参加', position:'上海市人民广场', latitude:31.2304,"
                + " longitude:121.4737, promotBudgeAmount:10000, promotSetPrice:6000, imageList:[{key:'activity/tasting.png'}],"
                + " regisModeList:[{guid:'regisModeGuid1'}]}").getAsJsonObject();
        req.addProperty("title", title);
        req.addProperty("startTime", start);
        req.addProperty("endTime", end);
        String order = post("activity/release", req).get("guid").getAsString();
        pay(order, 10000);
        synchronized (server.state()) {
            return Payments.of(server.state()).find(order).targetGuid;
        }
    }

    /** Binds a debit card with the SMS code sent to this phone: the user is then real-name verified. */
    public void bindCard(String phone, String realName, String idNumber) {
        JsonObject sms = new JsonObject();
        sms.addProperty("mobileNumb", phone);
        sms.addProperty("type", 6);
        post("sms/sendCaptcha", sms);
        JsonObject card = new JsonObject();
        card.addProperty("cardNumb", "6222020000000012344");
        card.addProperty("realName", realName);
        card.addProperty("idcarNumb", idNumber);
        card.addProperty("mobileNumb", phone);
        card.addProperty("mobileVeriCode", server.lastSmsCode(phone, 6));
        post("mine/bkcd/addtoBkcd", card);
    }

    /** Takes a share of an envelope into this user's wallet. */
    public void receive(String envelopeGuid) {
        JsonObject req = new JsonObject();
        req.addProperty("mapRedlpGuid", envelopeGuid);
        post("map/redlp/recivRedlp", req);
    }
}
