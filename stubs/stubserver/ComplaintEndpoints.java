/*
 * Stand-in for the app's backend, complaints and feedback (user/userComplaints): reports on ads and
 * activities, complaints about a user or shop, and platform feedback with uploaded pictures.
 * One per (subject, business, type); a repeat answers 1.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static stubserver.Reply.obj;

public final class ComplaintEndpoints implements Routes.Group {

    private static final Map<State, ComplaintEndpoints> BY_STATE = new WeakHashMap<>();

    /** Stored complaints: {userGuid, by, businessGuid, businessType, type, cause, detailedDesc, images:[key]}. */
    public final List<JsonObject> complaints = new ArrayList<>();
    private State state;

    public static synchronized ComplaintEndpoints of(State state) {
        return BY_STATE.computeIfAbsent(state, s -> new ComplaintEndpoints());
    }

    static Routes.Group group() {
        return (routes, state) -> of(state).register(routes, state);
    }

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        routes.post("user/userComplaints", this::complain);
    }

    /** status 2 stored, 1 already filed, -1 no such user, 0 refused (no text, or a picture that was never uploaded). */
    private Reply complain(Request req) {
        User by = req.requireCaller();
        String subject = req.str("userGuid");
        int type = req.intVal("type", 0);
        // platform feedback names the sender; a complaint names the user or shop complained about
        if (Request.isEmpty(subject) || (type == 3 && state.user(subject) == null)) {
            return Reply.status(-1, "用户不存在");
        }
        String text = req.str("detailedDesc");
        if (Request.isEmpty(text) || text.trim().isEmpty()) {
            return Reply.status(0, "请填写内容");
        }
        JsonArray images = new JsonArray();
        for (JsonElement e : req.array("imageParamList")) {
            String key = e.isJsonObject() && e.getAsJsonObject().has("key")
                    ? e.getAsJsonObject().get("key").getAsString() : null;
            if (key == null || state.file(key) == null) {
                return Reply.status(0, "图片未上传");
            }
            images.add(key);
        }
        String businessGuid = req.str("businessGuid");
        String businessType = req.str("businessType");
        for (JsonObject c : complaints) {
            if (c.get("by").getAsString().equals(by.guid) && c.get("userGuid").getAsString().equals(subject)
                    && String.valueOf(businessGuid).equals(str(c, "businessGuid"))
                    && String.valueOf(businessType).equals(str(c, "businessType"))
                    && c.get("type").getAsInt() == type) {
                return Reply.status(1, "只能反馈一次");
            }
        }
        JsonObject c = obj("userGuid", subject, "by", by.guid, "businessGuid", businessGuid,
                "businessType", businessType, "type", type, "cause", req.str("cause"), "detailedDesc", text,
                "images", images);
        complaints.add(c);
        return Reply.status(2, "提交成功");
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "null";
    }
}
