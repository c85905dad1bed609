/*
 * Stand-in for the app's backend, missions: red-bean rewards, inviting friends by phone, the
 * invite income report, share records, the group red envelope and the "invite friends to help
 * open" envelope.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static stubserver.Reply.obj;

final class MissionEndpoints implements Routes.Group {

    static final String SHARE_LINK = "https://www.appservice.example/s/";
    static final long DAY_MS = 24L * 3600 * 1000;
    /** Help-open envelope: target and the part opened on creation (cents). */
    static final long HELP_TARGET = 880;
    static final long HELP_INITIAL = 500;
    static final int MAX_SYS_OPEN = 3;
    static final int GROUP_SIZE = 3;
    /** Each member's share when a group fills up (cents). */
    static final long GROUP_REWARD = 100;

    private final Random random = new Random();
    private State state;
    private final List<Income> incomes = new ArrayList<>();
    private final Map<String, HelpTask> helpTasks = new LinkedHashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    /** Invitees whose activation reward their inviter got. */
    private final Set<String> activatedInvitees = new HashSet<>();

    static final class Income {
        String userGuid;
        String source; // activated, group, open
        long amount;
        long time;
    }

    static final class HelpTask {
        String guid;
        String creator;
        long createTime;
        long openAmount;
        long cashAmount;
        int sysOpenNum;
        final List<String[]> helpers = new ArrayList<>(); // userGuid, amount, time

        boolean done() {
            return cashAmount <= 0;
        }

        boolean expired() {
            return System.currentTimeMillis() - createTime >= DAY_MS;
        }

        boolean helped(String userGuid) {
            for (String[] h : helpers) {
                if (h[0].equals(userGuid)) {
                    return true;
                }
            }
            return false;
        }
    }

    static final class Group {
        String guid;
        String creator;
        long createTime;
        final List<String> members = new ArrayList<>();
        final Map<String, Long> joinTimes = new HashMap<>();
        final Set<String> reminded = new LinkedHashSet<>();

        boolean full() {
            return members.size() >= GROUP_SIZE;
        }

        boolean expired() {
            return System.currentTimeMillis() - createTime >= DAY_MS;
        }
    }

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        routes.post("task/helpRegis", this::inviteRegst);
        routes.post("task/incomeReport", this::incomeReport);
        routes.post("task/getAgreeTack", this::agreeTask);
        routes.post("trasm/requestTrasm", this::requestTrasm);
        routes.post("task/getInviterfriendsData", this::inviterFriendsData);
        routes.post("task/getInviteefriendsData", this::inviteeFriendsData);
        routes.post("task/getInviterfriendsSysOpen", this::sysOpen);
        routes.post("task/getInviteefriendsHelpOpen", this::helpOpen);
        routes.post("task/getGroupData", this::groupData);
        routes.post("task/getInviteGroupData", this::inviteGroupData);
        routes.post("task/groupAgree", this::groupAgree);
        routes.post("task/sendSms", this::groupSendSms);
    }

    /** The caller, by token or the body's userGuid; null when neither names a user. */
    private User me(Request req) {
        User u = req.caller();
        return u != null ? u : state.user(req.str("userGuid"));
    }

    // ---- inviting friends to register

    /** 1 invited (an invite SMS is "sent"), 2 the phone already has an account, -1 unknown user. */
    private Reply inviteRegst(Request req) {
        User u = me(req);
        if (u == null) {
            return Reply.status(-1, "用户验证失败");
        }
        String phone = req.str("mobileNumb");
        if (Request.isEmpty(phone) || !phone.matches("1\\d{10}")) {
            return Reply.status(0, "手机号格式错误");
        }
        if (state.userByPhone(phone) != null) {
            return Reply.status(2, "此用户已注册");
        }
        state.invitedPhones.putIfAbsent(phone, u.guid);
        state.sendText(phone, "你的好友" + u.nickname + "邀请你注册领红包");
        return Reply.status(1, "邀请已发送");
    }

    /** Invitees (yesterday, total, activated) and invite income, this month ("statement") and in total. */
    private Reply incomeReport(Request req) {
        User u = req.requireCaller();
        List<User> invitees = state.invitees(u.guid);
        String yesterday = day(System.currentTimeMillis() - DAY_MS);
        int yesterdayQuant = 0, activated = 0;
        for (User i : invitees) {
            if (yesterday.equals(day(i.createdAt))) {
                yesterdayQuant++;
            }
            // an invitee at Lv.2 (MemberEndpoints' experience) is activated: the inviter earns the reward once
            if (MemberEndpoints.level(MemberEndpoints.of(state).experience(i.guid)) >= 2) {
                activated++;
                if (activatedInvitees.add(i.guid)) {
                    credit(u.guid, "activated", activationReward());
                }
            }
        }
        String month = day(System.currentTimeMillis()).substring(0, 7);
        long[] statement = new long[3];
        long[] total = new long[3];
        for (Income in : incomes) {
            if (!in.userGuid.equals(u.guid)) {
                continue;
            }
            int k = "activated".equals(in.source) ? 0 : "group".equals(in.source) ? 1 : 2;
            total[k] += in.amount;
            if (day(in.time).startsWith(month)) {
                statement[k] += in.amount;
            }
        }
        return Reply.ok(obj("status", 1,
                "yesterdayQuant", yesterdayQuant,
                "totalQuant", invitees.size(),
                "activatedQuant", activated,
                "statementIncome", statement[0] + statement[1] + statement[2],
                "totalIncome", total[0] + total[1] + total[2],
                "statementSource", sources(statement),
                "totalSource", sources(total)));
    }

    /** The inviter's reward for an activated invitee, as the rules text gives it (dictionary "bqyktlxj": Lv.2, 2元, 3元). */
    private long activationReward() {
        long cents = 0;
        for (JsonElement e : state.data.getAsJsonObject("dictionary").getAsJsonArray("bqyktlxj")) {
            String name = e.getAsJsonObject().get("name").getAsString();
            if ("lv2".equals(e.getAsJsonObject().get("code").getAsString()) && name.endsWith("元")) {
                cents = Math.round(Double.parseDouble(name.substring(0, name.length() - 1)) * 100);
            }
        }
        return cents;
    }

    private static JsonObject sources(long[] s) {
        return obj("activatedIncome", s[0], "groupIncome", s[1], "openIncome", s[2]);
    }

    private void credit(String userGuid, String source, long amount) {
        Income in = new Income();
        in.userGuid = userGuid;
        in.source = source;
        in.amount = amount;
        in.time = System.currentTimeMillis();
        incomes.add(in);
    }

    // ---- share records

    /** A share record (sharer, type, target, manner) and its tracking link. */
    private Reply requestTrasm(Request req) {
        User u = me(req);
        if (u == null) {
            return Reply.status(-1, "用户验证失败");
        }
        String trasmGuid = state.newGuid("trasm");
        return Reply.ok(obj("status", 1, "link", SHARE_LINK + trasmGuid, "trasmUserGuid", trasmGuid));
    }

    // ---- pending invitations

    /**
     * type 1: a friend's help-open envelope the caller has not helped yet; type 2: a friend's open
     * group the caller is not in; 0: none. Friends are the caller's inviter and invitees.
     */
    private Reply agreeTask(Request req) {
        User u = me(req);
        if (u == null) {
            return Reply.status(-1, "用户验证失败");
        }
        Set<String> friends = new LinkedHashSet<>();
        if (u.inviterGuid != null) {
            friends.add(u.inviterGuid);
        }
        for (User i : state.invitees(u.guid)) {
            friends.add(i.guid);
        }
        HelpTask own = ownTask(u.guid);
        int openRedp = own != null ? 1 : 0;
        for (HelpTask t : helpTasks.values()) {
            if (friends.contains(t.creator) && !t.done() && !t.expired() && !t.helped(u.guid)) {
                return Reply.ok(obj("status", 1, "type", 1, "guid", t.guid, "openRedp", openRedp));
            }
        }
        for (Group g : groups.values()) {
            if (friends.contains(g.creator) && !g.full() && !g.expired() && !g.members.contains(u.guid)) {
                return Reply.ok(obj("status", 1, "type", 2, "guid", g.guid, "openRedp", openRedp));
            }
        }
        return Reply.ok(obj("status", 1, "type", 0, "openRedp", openRedp));
    }

    // ---- help-open envelope

    /** The caller's live task, or null. */
    private HelpTask ownTask(String userGuid) {
        HelpTask found = null;
        for (HelpTask t : helpTasks.values()) {
            if (t.creator.equals(userGuid) && !t.expired()) {
                found = t;
            }
        }
        return found;
    }

    /** The caller's task, made on the first call (and again after the last one expired). */
    private Reply inviterFriendsData(Request req) {
        User u = me(req);
        if (u == null) {
            return Reply.status(-1, "用户验证失败");
        }
        HelpTask t = ownTask(u.guid);
        if (t == null) {
            t = new HelpTask();
            t.guid = state.newGuid("helpOpen");
            t.creator = u.guid;
            t.createTime = System.currentTimeMillis();
            t.openAmount = HELP_INITIAL;
            t.cashAmount = HELP_TARGET - HELP_INITIAL;
            helpTasks.put(t.guid, t);
        }
        return Reply.ok(taskData(t, false));
    }

    /** The task as a helper sees it: list[0] is the creator. 2 = no such task. */
    private Reply inviteeFriendsData(Request req) {
        User u = me(req);
        if (u == null) {
            return Reply.status(-1, "用户验证失败");
        }
        HelpTask t = helpTasks.get(req.str("guid"));
        if (t == null) {
            return Reply.status(2, "任务不存在");
        }
        return Reply.ok(taskData(t, true));
    }

    private JsonObject taskData(HelpTask t, boolean creatorFirst) {
        JsonArray list = new JsonArray();
        if (creatorFirst) {
            list.add(person(t.creator, t.createTime, "openAmount", HELP_INITIAL));
        }
        for (String[] h : t.helpers) {
            list.add(person(h[0], Long.parseLong(h[2]), "openAmount", Long.parseLong(h[1])));
        }
        return obj("status", 1, "guid", t.guid, "createTime", time(t.createTime),
                "openAmount", t.openAmount, "cashAmount", t.cashAmount, "sysOpenNum", t.sysOpenNum, "list", list);
    }

    /** A helper opens a random part of what is missing, once. 1 ok, 2 already helped, 3 done, 4 expired. */
    private Reply helpOpen(Request req) {
        User u = me(req);
        if (u == null) {
            return Reply.status(-1, "用户验证失败");
        }
        HelpTask t = helpTasks.get(req.str("guid"));
        if (t == null) {
            return Reply.status(0, "任务不存在");
        }
        if (t.creator.equals(u.guid) || t.helped(u.guid)) {
            return Reply.status(2, "已拆过");
        }
        if (t.done()) {
            return Reply.status(3, "任务已完成");
        }
        if (t.expired()) {
            return Reply.status(4, "活动已过期");
        }
        long part = openPart(t);
        t.helpers.add(new String[]{u.guid, String.valueOf(part), String.valueOf(System.currentTimeMillis())});
        return Reply.ok(obj("status", 1, "openAmount", part), "帮拆成功");
    }

    /** The platform opens a part after a share, at most three times. 1 ok, 2 over three, 3 done. */
    private Reply sysOpen(Request req) {
        User u = me(req);
        if (u == null) {
            return Reply.status(-1, "用户验证失败");
        }
        HelpTask t = ownTask(u.guid);
        if (t == null) {
            return Reply.status(0, "任务不存在");
        }
        if (t.done()) {
            return Reply.status(3, "任务已完成");
        }
        if (t.sysOpenNum >= MAX_SYS_OPEN) {
            return Reply.status(2, "已超过3次");
        }
        t.sysOpenNum++;
        openPart(t);
        return Reply.status(1, "ok");
    }

    /** Moves 10%-50% of the missing amount (at least 1 cent) to opened; the creator is paid when full. */
    private long openPart(HelpTask t) {
        long part = t.cashAmount <= 1 ? t.cashAmount
                : Math.max(1, t.cashAmount * (10 + random.nextInt(41)) / 100);
        t.openAmount += part;
        t.cashAmount -= part;
        if (t.done()) {
            credit(t.creator, "open", t.openAmount);
        }
        return part;
    }

    // ---- group red envelope

    /** The caller's live group, made on the first call. userRecordList: the creator's invitees not in it. */
    private Reply groupData(Request req) {
        User u = me(req);
        if (u == null) {
            return Reply.status(-1, "用户验证失败");
        }
        Group g = null;
        for (Group each : groups.values()) {
            if (each.creator.equals(u.guid) && !each.expired()) {
                g = each;
            }
        }
        if (g == null) {
            g = new Group();
            g.guid = state.newGuid("group");
            g.creator = u.guid;
            g.createTime = System.currentTimeMillis();
            g.members.add(u.guid);
            g.joinTimes.put(u.guid, g.createTime);
            groups.put(g.guid, g);
        }
        return Reply.ok(groupJson(g));
    }

    /** The group as an invitee sees it. 2 no such group, 3 ended (expired). */
    private Reply inviteGroupData(Request req) {
        User u = me(req);
        if (u == null) {
            return Reply.status(-1, "用户验证失败");
        }
        Group g = groups.get(req.str("guid"));
        if (g == null) {
            return Reply.status(2, "任务不存在");
        }
        if (g.expired()) {
            return Reply.status(3, "任务已结束");
        }
        return Reply.ok(groupJson(g));
    }

    /** 1 joined, 2 already a member, 3 expired, 0 full. A full group pays each member. */
    private Reply groupAgree(Request req) {
        User u = me(req);
        if (u == null) {
            return Reply.status(-1, "用户验证失败");
        }
        Group g = groups.get(req.str("guid"));
        if (g == null) {
            return Reply.status(0, "任务不存在");
        }
        if (g.members.contains(u.guid)) {
            return Reply.status(2, "你已加入！");
        }
        if (g.expired()) {
            return Reply.status(3, "活动已过期！");
        }
        if (g.full()) {
            return Reply.status(0, "人数已满");
        }
        g.members.add(u.guid);
        g.joinTimes.put(u.guid, System.currentTimeMillis());
        if (g.full()) {
            for (String m : g.members) {
                credit(m, "group", GROUP_REWARD);
            }
        }
        return Reply.status(1, "加入成功");
    }

    /** The creator reminds an invitee by SMS. 1 sent, 2 already reminded, -1 not the creator, 0 other. */
    private Reply groupSendSms(Request req) {
        User u = me(req);
        Group g = groups.get(req.str("guid"));
        if (u == null || g == null || !g.creator.equals(u.guid)) {
            return Reply.status(-1, "用户验证失败");
        }
        User to = state.user(req.str("sendUserGuid"));
        if (to == null || !u.guid.equals(to.inviterGuid)) {
            return Reply.status(0, "发送失败！");
        }
        if (!g.reminded.add(to.guid)) {
            return Reply.status(2, "重复发送！");
        }
        state.sendText(to.phone, "你的好友" + u.nickname + "邀请你参加拼团瓜分现金红包");
        return Reply.status(1, "已发送");
    }

    private JsonObject groupJson(Group g) {
        JsonArray members = new JsonArray();
        for (String m : g.members) {
            members.add(person(m, g.joinTimes.get(m), null, 0));
        }
        JsonArray records = new JsonArray();
        for (User i : state.invitees(g.creator)) {
            if (!g.members.contains(i.guid)) {
                JsonObject r = person(i.guid, i.createdAt, null, 0);
                r.addProperty("sendSms", g.reminded.contains(i.guid) ? "2" : "1");
                records.add(r);
            }
        }
        return obj("status", 1, "guid", g.guid, "userList", members, "userRecordList", records);
    }

    private JsonObject person(String guid, long when, String amountKey, long amount) {
        User p = state.user(guid);
        JsonObject o = obj("userGuid", guid,
                "nickname", p == null ? null : p.nickname,
                "avatrPath", p == null ? null : p.avatrPath,
                "createTime", time(when));
        if (amountKey != null) {
            o.addProperty(amountKey, amount);
            o.addProperty("status", 1);
        }
        return o;
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(millis);
    }

    private static String day(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }
}
