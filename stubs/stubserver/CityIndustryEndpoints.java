/*
 * Stand-in for the app's backend, operator dictionaries for publishing: the city list (usual
 * cities first) and the industries. Both come from the data file
 * ("cities", "industries").
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.Reply.obj;

final class CityIndustryEndpoints implements Routes.Group {

    private State state;

    @Override
    public void register(Routes routes, State state) {
        this.state = state;
        routes.post("map/adres/queryCity", req -> queryCity());
        routes.post("indus/queryIndus", req -> Reply.ok(obj("status", 1, "indusList", copy("industries"))));
    }

    /** {status, usualCityList, cityList}; City {guid, name, usual, longitude(DecmRepn), latitude(DecmRepn)}. */
    private Reply queryCity() {
        JsonArray usual = new JsonArray();
        JsonArray all = new JsonArray();
        for (JsonElement e : state.dataList("cities")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject city = obj("guid", c.get("guid").getAsString(), "name", c.get("name").getAsString(),
                    "usual", c.get("usual").getAsInt(),
                    "longitude", c.get("lng").getAsString(), "longitudeDecmRepn", c.get("lng").getAsDouble(),
                    "latitude", c.get("lat").getAsString(), "latitudeDecmRepn", c.get("lat").getAsDouble());
            all.add(city);
            if (c.get("usual").getAsInt() == 1) {
                usual.add(city.deepCopy());
            }
        }
        // the app puts "全国" over the last usual city: one more slot at the end
        usual.add(obj("name", "全国", "usual", 1));
        return Reply.ok(obj("status", 1, "usualCityList", usual, "cityList", all));
    }

    private JsonArray copy(String key) {
        return state.dataList(key).deepCopy();
    }
}
