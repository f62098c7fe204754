/*
 * Keeps a DefaultSceneListener reference inside a ServiceClient.Listener implementation.
 */
package app.scene.adapter;

class ListenerAdapter implements sdk.bridge.client.core.ServiceClient.Listener {
    final DefaultSceneListener listener;

    ListenerAdapter(DefaultSceneListener listener) {
        this.listener = listener;
    }
}
