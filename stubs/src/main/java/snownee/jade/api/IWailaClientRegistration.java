// Stand-in for Jade's client-side registration.
package snownee.jade.api;

import java.util.HashMap;

public class IWailaClientRegistration {
    public final HashMap<IEntityComponentProvider, Class<?>> components = new HashMap<>();

    public void registerEntityComponent(IEntityComponentProvider component, Class<?> type) {
        components.put(component, type);
    }
}
