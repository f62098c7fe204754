/*
 * Stores every value the SceneListener calls pass in and turns it into one line of text. The
 * setters only assign, so calls may come in any order and the latest one wins. destroy goes
 * through the same setters with zeros and null, which leaves the fields equal to a new instance's
 * defaults and so gives the same description.
 */
package app.scene.adapter;

import app.scene.SceneListener;

/**
 * Keeps the scene state that its calls give it, until destroy drops it. It matches no filter.
 */
public class DefaultSceneListener implements SceneListener {

    private int sceneId;
    private float aspectRatio;
    private int openingVideoIndex;
    private int layerPosition;
    private int layerWidth;
    private int layerHeight;
    private float offsetX;
    private float offsetY;
    /**
     * getDescription joins this into the text with string concatenation, so it prints as null
     * until an event arrives and again after destroy.
     */
    private SceneEvent lastEvent;
    private int eventParam1;
    private int eventParam2;
    private boolean paused;

    @Override
    public void configure(int sceneId, float aspectRatio, int openingVideoIndex) {
        this.sceneId = sceneId;
        this.aspectRatio = aspectRatio;
        this.openingVideoIndex = openingVideoIndex;
    }

    @Override
    public void destroy() {
        // Any field added to this class must also be reset here, or a destroyed listener's
        // description will differ from a fresh one's, which SceneListenerListTest checks.
        configure(0, 0f, 0);
        setLayer(0, 0, 0);
        setOffset(0f, 0f);
        onSceneEvent(null, 0, 0);
        paused = false;
    }

    /**
     * Describes the state without commas, as SceneListenerList joins descriptions with them.
     */
    @Override
    public String getDescription() {
        // A fresh or destroyed listener gives "scene 0 ratio 0.0 video 0 layer 0 0x0 offset 0.0
        // 0.0 event null 0 0". Floats print with a decimal point, so 3f shows as 3.0.
        return "scene " + sceneId + " ratio " + aspectRatio + " video " + openingVideoIndex
                + " layer " + layerPosition + " " + layerWidth + "x" + layerHeight
                + " offset " + offsetX + " " + offsetY
                + " event " + lastEvent + " " + eventParam1 + " " + eventParam2
                + (paused ? " paused" : "");
    }

    @Override
    public boolean hasMatch(SceneFilter sceneFilter) {
        return false;
    }

    @Override
    public void onSceneEvent(SceneEvent event, int param1, int param2) {
        lastEvent = event;
        eventParam1 = param1;
        eventParam2 = param2;
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public void resume() {
        paused = false;
    }

    @Override
    public void setLayer(int position, int width, int height) {
        layerPosition = position;
        layerWidth = width;
        layerHeight = height;
    }

    @Override
    public void setOffset(float x, float y) {
        offsetX = x;
        offsetY = y;
    }
}
