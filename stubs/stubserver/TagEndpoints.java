/*
 * Stand-in for the app's backend, profile tags: the age, interest, job and wish tag lists (from the
 * data file) and the user's choices among them.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Reply.obj;

final class TagEndpoints implements Routes.Group {

    // keys of the tag lists in the data file
    private static final String AGE = "ageTags";
    private static final String INTEREST = "interestTags";
    private static final String JOB = "jobTags";
    private static final String WISH = "wishTags";

    private State state;

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        routes.post("label/age/queryAge", req -> list(AGE, "ageList"));
        routes.post("label/inest/queryInest", req -> list(INTEREST, "inestList"));
        routes.post("label/ocptn/queryOcptn", req -> list(JOB, "ocptnList"));
        routes.post("label/wish/queryWish", req -> list(WISH, "wishList"));
        routes.post("label/age/relevAge", this::commitAge);
        routes.post("label/inest/relevInest", req -> commitList(req, INTEREST, "inestGuid"));
        routes.post("label/ocptn/relevOcptn", req -> commitList(req, JOB, "ocptnGuid"));
        routes.post("label/wish/relevWish", req -> commitList(req, WISH, "wishGuid"));
    }

    /** {status:1, <field>:[{guid, name, id}]} */
    private Reply list(String dataKey, String field) {
        return Reply.ok(obj("status", 1, field, state.dataList(dataKey)));
    }

    /** AgeCommitReq {userGuid, ageGuid, gender}: sets the caller's age band and gender. */
    private Reply commitAge(Request req) {
        User u = req.requireCaller();
        String ageGuid = req.str("ageGuid");
        if (!Request.isEmpty(ageGuid) && !known(AGE, ageGuid)) {
            return Reply.status(0, "标签不存在");
        }
        u.ageGuid = Request.isEmpty(ageGuid) ? null : ageGuid;
        u.gender = req.intVal("gender", u.gender);
        return Reply.status(1, "ok");
    }

    /** {userGuid, paramList:[{<guidKey>}]}: replaces the caller's tags of one kind (empty clears them). */
    private Reply commitList(Request req, String dataKey, String guidKey) {
        User u = req.requireCaller();
        List<String> guids = new ArrayList<>();
        for (JsonElement e : req.array("paramList")) {
            JsonElement g = e.isJsonObject() ? e.getAsJsonObject().get(guidKey) : null;
            if (g == null || g.isJsonNull() || !known(dataKey, g.getAsString())) {
                return Reply.status(0, "标签不存在");
            }
            if (!guids.contains(g.getAsString())) {
                guids.add(g.getAsString());
            }
        }
        chosen(u, dataKey).clear();
        chosen(u, dataKey).addAll(guids);
        return Reply.status(1, "ok");
    }

    private static List<String> chosen(User u, String dataKey) {
        switch (dataKey) {
            case INTEREST:
                return u.interestGuids;
            case JOB:
                return u.jobGuids;
            default:
                return u.wishGuids;
        }
    }

    private boolean known(String dataKey, String guid) {
        JsonArray tags = state.dataList(dataKey);
        for (JsonElement t : tags) {
            JsonObject tag = t.getAsJsonObject();
            if (tag.has("guid") && tag.get("guid").getAsString().equals(guid)) {
                return true;
            }
        }
        return false;
    }
}
