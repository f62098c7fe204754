/*
 * Tests SceneListenerList through its public calls and, where needed, by reaching into its private
 * listeners field. The first test shows that a new list forwards to exactly one default listener.
 * The second adds a listener and checks two things: descriptions are joined with a comma, and one
 * matching listener is enough for a match.
 */
package app.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.scene.adapter.DefaultSceneListener;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

public class SceneListenerListTest {

    /**
     * An empty filter, used only for identity in the overridden hasMatch.
     */
    private static final SceneListener.SceneFilter ANY = new SceneListener.SceneFilter() {
    };

    @SuppressWarnings("unchecked")
    private static List<SceneListener> listenersOf(SceneListenerList list) throws Exception {
        // This breaks if the field is renamed, and the cast assumes the field holds a mutable
        // List.
        Field field = SceneListenerList.class.getDeclaredField("listeners");
        field.setAccessible(true);
        return (List<SceneListener>) field.get(list);
    }

    @Test
    public void forwardsEachCallToTheDefaultListener() {
        SceneListenerList list = new SceneListenerList();
        // Taken before any call, so the check after destroy compares against a never-configured
        // listener.
        String empty = list.getDescription();

        list.configure(7, 1.5f, 2);
        list.setLayer(1, 640, 480);
        list.setOffset(3f, 4f);
        list.onSceneEvent(SceneListener.SceneEvent.IN_SCENE, 5, 6);
        list.pause();

        assertEquals("scene 7 ratio 1.5 video 2 layer 1 640x480 offset 3.0 4.0 event IN_SCENE 5 6 paused",
                list.getDescription());
        list.resume();
        assertFalse(list.getDescription().endsWith("paused"));
        list.destroy();
        assertEquals(empty, list.getDescription());
        assertFalse(list.hasMatch(ANY));
    }

    @Test
    public void joinsDescriptionsAndMatchesWhenAnyListenerDoes() throws Exception {
        SceneListenerList list = new SceneListenerList();
        final DefaultSceneListener second = new DefaultSceneListener();
        second.configure(9, 1f, 0);
        // Added after the list's own default listener, so its text comes second in the joined
        // description.
        listenersOf(list).add(new DefaultSceneListener() {
            @Override
            public boolean hasMatch(SceneFilter sceneFilter) {
                return sceneFilter == ANY;
            }

            @Override
            public String getDescription() {
                return second.getDescription();
            }
        });

        assertEquals(new DefaultSceneListener().getDescription() + "," + second.getDescription(),
                list.getDescription());
        assertTrue(list.hasMatch(ANY));
    }
}
