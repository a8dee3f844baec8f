/*
 * Keeps per-scene lists of VideoModel2 requests and finds where the playing request sits in them,
 * so that neighbouring items can be chosen for preloading. setScenePlayRequests stores a list and
 * makes its scene current. setCurrentRequest locates the new request by title: first near the old
 * index, then over the whole current list, then across the other cached scenes from newest to
 * oldest, switching scene on a hit. findPreloadItems then walks from that index in the direction
 * of the last move.
 */
package com.ss.android.ugc.aweme.simkit.preload;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ss.android.ugc.aweme.simkit.playerconfig.VideoInfo2;
import com.ss.android.ugc.aweme.simkit.playerconfig.VideoModel2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

class PlayRequestManager {
    private static final int MAX_SCENE_CACHE = 8;

    @SuppressWarnings("serial")
    private final Map<String, List<VideoModel2>> scenePlayRequests = new LinkedHashMap<String, List<VideoModel2>>(MAX_SCENE_CACHE) {
        @Override
        protected boolean removeEldestEntry(Map.Entry eldest) {
            return size() > MAX_SCENE_CACHE; // 当 size 大于指定值时，删除最老的元素
        }
    };

    /**
     * currentIndex is the position of currentRequest in this scene's list, or -1 before any match.
     */
    private String currentScene;
    /**
     * isBackwards compares this request's position with currentIndex.
     */
    private VideoModel2 previousRequest;
    private VideoModel2 currentRequest;
    private int currentIndex = -1;


    /**
     * False until a request is set; otherwise the key may match the title or any file ID in the
     * video or backup infos.
     */
    boolean matchesCurrent(String key) {
        if (currentRequest == null) {
            return false;
        }
        return TextUtils.equals(key, currentRequest.getTitle()) ||
                containsKey(key, currentRequest.getVideoInfos()) ||
                containsKey(key, currentRequest.getBackupInfos());
    }

    private boolean containsKey(String key, List<VideoInfo2> videoInfos) {
        if (videoInfos == null) {
            return false;
        }
        for (VideoInfo2 info : videoInfos) {
            if (TextUtils.equals(info.getFileId(), key)) {
                return true;
            }
        }
        return false;
    }

    private List<VideoModel2> getCurrentScenePlayRequests() {
        List<VideoModel2> scenePlayRequests = this.scenePlayRequests.get(currentScene);
        if (scenePlayRequests == null) {
            Log.d("PlayRequestManager", "getCurrentScenePlayRequests null: " + currentScene);
            // This list is not stored, so additions to it are lost; setScenePlayRequests puts the
            // entry before filling it.
            return new ArrayList<>();
        }
        return scenePlayRequests;
    }

    /**
     * Example with concurrency 2, delay 1 and currentIndex 3: if isBackwards, indices 5 and 6;
     * otherwise 1 and 0. Out-of-range indices are dropped, so fewer than concurrency items may
     * return.
     */
    @NonNull
    List<VideoModel2> findPreloadItems(int concurrency, int delay) {
        final List<VideoModel2> list = new ArrayList<>();
        if (currentIndex == -1) {
            return list;
        }
        final List<VideoModel2> requests = getCurrentScenePlayRequests();
        final boolean backward = isBackwards();
        Log.d("PlayRequestManager", "findPreloadItems backwards? " + backward);
        if (backward) {
            for (int i = 0; i < concurrency; i++) {
                final int index = currentIndex + 1 + i + delay;
                if (index < requests.size()) {
                    list.add(requests.get(index));
                }
            }
        } else {
            for (int i = 0; i < concurrency; i++) {
                final int index = currentIndex - 1 - i - delay;
                if (0 <= index && index < requests.size()) {
                    list.add(requests.get(index));
                }
            }
        }
        return list;
    }

    /**
     * True when the previous request sits at a lower index, meaning the move went to a later item.
     * If the previous request is not within the nearby window its location is -1, so any valid
     * currentIndex counts as backwards.
     */
    private boolean isBackwards() {
        final int currentLoc = currentIndex;
        final int previousLoc = findIndexNearby(previousRequest, getCurrentScenePlayRequests());
        final boolean backwards = currentLoc > previousLoc;
        return backwards && currentLoc > -1;
    }

    void setCurrentRequest(VideoModel2 request) {
        previousRequest = currentRequest;
        currentRequest = request;
        long start = System.currentTimeMillis();
        updateCurrentIndex();
        Log.d("PlayRequestManager", "updateCurrentIndex time cost: " + (System.currentTimeMillis() - start));
    }

    private void updateCurrentIndex() {
        // currentIndex still holds the old position here, so the nearby search is centred on it.
        currentIndex = findIndex(currentRequest, getCurrentScenePlayRequests());
        Log.d("PlayRequestManager", "updateCurrentIndex : " + currentIndex);
        if (currentIndex == -1) {
            Log.e("PlayRequestManager", "updateCurrentIndex fail for 1st");
            // By now currentIndex is -1, so each scene gets a full scan; the copy lets the
            // iterator start at the newest scene. If no scene matches, currentIndex stays -1 and
            // the scene is unchanged.
            List<Map.Entry<String, List<VideoModel2>>> allScenePlayRequestsList = new ArrayList<>(scenePlayRequests.entrySet());
            // 从后向前遍历
            ListIterator<Map.Entry<String, List<VideoModel2>>> iterator = allScenePlayRequestsList.listIterator(scenePlayRequests.size());
            while (iterator.hasPrevious()) {
                final Map.Entry<String, List<VideoModel2>> entry = iterator.previous();
                Log.e("PlayRequestManager", "updateCurrentIndex try find in scene: " + entry.getKey());
                final int indexInScene = findIndex(currentRequest, entry.getValue());
                if (indexInScene > -1) {
                    Log.e("PlayRequestManager", "updateCurrentIndex, found in scene: " + entry.getKey());
                    currentScene = entry.getKey();
                    currentIndex = indexInScene;
                    return;
                }
            }
            Log.e("PlayRequestManager", "updateCurrentIndex fail for 2nd");
        }
    }

    /**
     * The stored list is refilled with the given elements; currentIndex is not recomputed until
     * the next setCurrentRequest.
     */
    void setScenePlayRequests(String scene, List<VideoModel2> requests) {
        if (TextUtils.isEmpty(scene) || requests == null || requests.size() == 0) {
            return;
        }
        if (scenePlayRequests.get(scene) == null) {
            scenePlayRequests.put(scene, new ArrayList<>());
        }
        currentScene = scene;
        getCurrentScenePlayRequests().clear();
        getCurrentScenePlayRequests().addAll(requests);
    }

    private int findIndex(VideoModel2 request, List<VideoModel2> requests) {
        int index = findIndexNearby(request, requests);
        if (index != -1) {
            return index;
        }
        return findIndexFallback(request, requests);
    }

    private int findIndexNearby(VideoModel2 request, List<VideoModel2> requests) {
        if (currentIndex == -1 || request == null) {
            return -1;
        }

        // With old index 12 and 30 items, start is 3, end is 21, and indices 3 to 20 are checked.
        final int start = Math.max(currentIndex - 9, 0);
        final int end = Math.min(currentIndex + 9, requests.size() - 1);

        for (int i = start; i < end; i++) {
            if (TextUtils.equals(requests.get(i).getTitle(), request.getTitle())) {
                return i;
            }
        }
        return -1;
    }

    private int findIndexFallback(VideoModel2 request, List<VideoModel2> requests) {
        return findLastIndexByKey(request, requests);
    }

    /**
     * With duplicate titles the highest index wins, because the loop keeps overwriting index.
     */
    private int findLastIndexByKey(VideoModel2 request, List<VideoModel2> requests) {
        if (requests.size() == 0 || request == null) {
            return -1;
        }
        int index = -1;
        for (int i = 0; i < requests.size(); i++) {
            if(TextUtils.equals(requests.get(i).getTitle(), request.getTitle())) {
                index = i;
            }
        }
        return index;
    }
}
