// Stand-in for AMap's search server data: the places the geocode, reverse-geocode and POI search
// stand-ins answer from, read from a small data file (system property stub.amap.places, default
// stubs/com/amap/api/services/places.json relative to the working directory).
package com.amap.api.services.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class Places {

    /** A city, district or POI: names up the tree, codes and a point. */
    public static final class Place {
        public String name, snippet, province, city, cityCode, district, adCode;
        public double lat, lng;
    }

    public static final List<Place> CITIES = new ArrayList<>();
    public static final List<Place> DISTRICTS = new ArrayList<>();
    public static final List<Place> POIS = new ArrayList<>();

    static {
        // Places come from a local JSON file, not AMap's servers; a missing or malformed file, or
        // a district or POI naming an unknown city or adCode, fails class initialization, so every
        // use of Places then throws instead of giving a result code.
        String file = System.getProperty("stub.amap.places", "stubs/com/amap/api/services/places.json");
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(file)), StandardCharsets.UTF_8)) {
            JsonObject data = new JsonParser().parse(r).getAsJsonObject();
            for (JsonElement e : data.getAsJsonArray("cities")) {
                JsonObject o = e.getAsJsonObject();
                Place p = point(o);
                p.province = o.get("province").getAsString();
                p.city = p.name = o.get("city").getAsString();
                p.cityCode = o.get("cityCode").getAsString();
                p.adCode = o.get("adCode").getAsString();
                CITIES.add(p);
            }
            for (JsonElement e : data.getAsJsonArray("districts")) {
                JsonObject o = e.getAsJsonObject();
                Place city = city(o.get("city").getAsString());
                Place p = point(o);
                p.province = city.province;
                p.city = city.city;
                p.cityCode = city.cityCode;
                p.district = p.name = o.get("district").getAsString();
                p.adCode = o.get("adCode").getAsString();
                DISTRICTS.add(p);
            }
            for (JsonElement e : data.getAsJsonArray("pois")) {
                JsonObject o = e.getAsJsonObject();
                Place d = district(o.get("adCode").getAsString());
                Place p = point(o);
                p.name = o.get("name").getAsString();
                p.snippet = o.get("snippet").getAsString();
                p.province = d.province;
                p.city = d.city;
                p.cityCode = d.cityCode;
                p.district = d.district;
                p.adCode = d.adCode;
                POIS.add(p);
            }
        } catch (Exception e) {
            throw new IllegalStateException("AMap stand-in places not readable: " + file, e);
        }
    }

    private Places() {
    }

    private static Place point(JsonObject o) {
        Place p = new Place();
        p.lat = o.get("lat").getAsDouble();
        p.lng = o.get("lng").getAsDouble();
        return p;
    }

    private static Place city(String name) {
        for (Place c : CITIES) {
            if (c.city.equals(name)) {
                return c;
            }
        }
        throw new IllegalStateException("unknown city " + name);
    }

    private static Place district(String adCode) {
        for (Place d : DISTRICTS) {
            if (d.adCode.equals(adCode)) {
                return d;
            }
        }
        throw new IllegalStateException("unknown district " + adCode);
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000d * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** The district a point lies in: that of the nearest POI or district centre (null if none within 50 km). */
    public static Place districtAt(double lat, double lng) {
        // The district is that of the nearest district centre or POI, not found from district
        // boundaries as on AMap's server; with the 50 km start and a strict less-than, a point 50
        // km or more from every place gets null, and on equal distances districts win over POIs.
        Place best = null;
        double bestD = 50000;
        List<Place> all = new ArrayList<>(DISTRICTS);
        all.addAll(POIS);
        for (Place p : all) {
            double d = distance(lat, lng, p.lat, p.lng);
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        return best == null ? null : district(best.adCode);
    }

    /** POIs within radius metres of the point, nearest first. */
    public static List<Place> poisNear(double lat, double lng, double radius) {
        List<Place> out = new ArrayList<>();
        for (Place p : POIS) {
            if (distance(lat, lng, p.lat, p.lng) <= radius) {
                out.add(p);
            }
        }
        out.sort((a, b) -> Double.compare(distance(lat, lng, a.lat, a.lng), distance(lat, lng, b.lat, b.lng)));
        return out;
    }
}
