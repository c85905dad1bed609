package com.symelix.redenvelopes.utils;

import com.amap.api.maps.model.Marker;
import com.symelix.redenvelopes.bean.GuidIndexable;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reconciles the markers of one kind on the map with a freshly loaded list. A marker carries its
 * kind as title and the item's guid as snippet.
 */
public class MapMarkerUtils {

    /**
     * Works out, off the main thread, which markers of this kind no longer have an item (to be
     * removed) and which items have no marker yet (to be added); the answer arrives on the main
     * thread. Both lists are copied first, so the caller may change its own while this runs.
     */
    public static Single<RemovableAndAddition> getChangeAsync(List<Marker> current,
                                                              List<? extends GuidIndexable> data,
                                                              String kind) {
        List<Marker> markers = current == null ? new ArrayList<>() : new ArrayList<>(current);
        List<GuidIndexable> items = data == null ? new ArrayList<>() : new ArrayList<>(data);
        return Single.fromCallable(() -> diff(markers, items, kind))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static RemovableAndAddition diff(List<Marker> markers, List<GuidIndexable> items, String kind) {
        Set<String> wanted = new HashSet<>();
        for (GuidIndexable item : items) {
            wanted.add(item.getGuid());
        }
        List<Marker> remove = new ArrayList<>();
        Set<String> shown = new HashSet<>();
        for (Marker marker : markers) {
            if (kind != null && !kind.equals(marker.getTitle())) {
                continue;
            }
            if (wanted.contains(marker.getSnippet()) && shown.add(marker.getSnippet())) {
                continue;
            }
            // gone from the list, or a second marker for the same item
            remove.add(marker);
        }
        List<GuidIndexable> addition = new ArrayList<>();
        for (GuidIndexable item : items) {
            if (shown.add(item.getGuid())) {
                addition.add(item);
            }
        }
        return new RemovableAndAddition(remove, addition);
    }

    public static class RemovableAndAddition {
        private final List<Marker> remove;
        private final List<GuidIndexable> addition;

        RemovableAndAddition(List<Marker> remove, List<GuidIndexable> addition) {
            this.remove = remove;
            this.addition = addition;
        }

        public List<Marker> getRemove() {
            return remove;
        }

        public List<GuidIndexable> getAddition() {
            return addition;
        }
    }
}
