// Stand-in for the scene service's client SDK: only the listener type that ListenerAdapter
// implements.
package sdk.bridge.client.core;

public class ServiceClient {

    public interface Listener {
    }
}
