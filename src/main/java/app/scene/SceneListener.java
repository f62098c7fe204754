/*
 * Defines callbacks for a scene's lifecycle: configuration, layer size and offset, pause, resume
 * and destroy, filter matching and event delivery. SceneEvent gives each event an integer code,
 * and INVALID carries 5000.
 */
package app.scene;

public interface SceneListener {

    enum SceneEvent {
        LAUNCH_BEGIN(0),
        LAUNCH_END(1),
        SCENE_CHANGE_BEGIN(2),
        SCENE_CHANGE_END(3),
        IN_SCENE(4),
        INVALID(5000);

        private int code;

        SceneEvent(int code) {
            this.code = code;
        }
    }

    public interface SceneFilter {
    }

    void configure(int sceneId, float aspectRatio, int openingVideoIndex);

    void destroy();

    String getDescription();

    boolean hasMatch(SceneFilter sceneFilter);

    void onSceneEvent(SceneEvent event, int param1, int param2);

    void pause();

    void resume();

    void setLayer(int position, int width, int height);

    void setOffset(float x, float y);
}
