// Stand-in for Jade's client-side registration.
package snownee.jade.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IWailaClientRegistration {
    public final Map<Class<?>, List<IEntityComponentProvider>> components = new HashMap<>();

    public void registerEntityComponent(IEntityComponentProvider component, Class<?> type) {
        components.computeIfAbsent(type, t -> new ArrayList<>()).add(component);
    }
}
