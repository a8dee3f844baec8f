// Stand-in for the CPU/GPU boost SDK (android.ss.com.vboost), a device service no registry serves.
package android.ss.com.vboost;

public enum PresetScenes {
    APP_LAUNCH(1, "app_launch"), VIDEO_PLAY(2, "video_play"), SCROLL(3, "scroll");

    private final int id;
    private final String name;

    PresetScenes(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static boolean isValid(int id) {
        for (PresetScenes scene : values()) {
            if (scene.id == id) {
                return true;
            }
        }
        return false;
    }
}
