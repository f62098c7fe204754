/*
 * A SceneListener that forwards every call to each listener it holds, in insertion order. The
 * instance initializer seeds the list with a DefaultSceneListener, so a new list is never empty,
 * and no method here adds or removes entries. If one listener throws, the loop stops and the
 * listeners after it miss that call.
 */
package app.scene;

import app.scene.adapter.DefaultSceneListener;

import java.util.ArrayList;
import java.util.List;

public class SceneListenerList implements SceneListener {
    private List<SceneListener> listeners = new ArrayList<>();
    {
        this.listeners.add(new DefaultSceneListener());
    }

    @Override
    public String getDescription() {
        // Joins each listener's description with commas and adds none after the last. One listener
        // returning "A" gives "A"; two returning "A" and "B" give "A,B".
        StringBuilder description = new StringBuilder();
        for (int i = 0; i < this.listeners.size(); i++) {
            description.append(this.listeners.get(i).getDescription());
            if (i < this.listeners.size() - 1) {
                description.append(",");
            }
        }
        return description.toString();
    }

    @Override
    public void setOffset(float x, float y) {
        for (SceneListener listener : this.listeners) {
            listener.setOffset(x, y);
        }
    }

    @Override
    public void configure(int sceneId, float aspectRatio, int openingVideoIndex) {
        for (SceneListener listener : this.listeners) {
            listener.configure(sceneId, aspectRatio, openingVideoIndex);
        }
    }

    @Override
    public void setLayer(int position, int width, int height) {
        for (SceneListener listener : this.listeners) {
            listener.setLayer(position, width, height);
        }
    }

    @Override
    public void onSceneEvent(SceneEvent event, int param1, int param2) {
        for (SceneListener listener : this.listeners) {
            listener.onSceneEvent(event, param1, param2);
        }
    }

    @Override
    public boolean hasMatch(SceneFilter sceneFilter) {
        // Does not stop at the first match: every listener's hasMatch is called, and the result is
        // their logical OR.
        boolean match = false;
        for (SceneListener listener : this.listeners) {
            if (listener.hasMatch(sceneFilter)) {
                match = true;
            }
        }
        return match;
    }

    @Override
    public void destroy() {
        for (SceneListener listener : this.listeners) {
            listener.destroy();
        }
    }

    @Override
    public void pause() {
        for (SceneListener listener : this.listeners) {
            listener.pause();
        }
    }

    @Override
    public void resume() {
        for (SceneListener listener : this.listeners) {
            listener.resume();
        }
    }
}
