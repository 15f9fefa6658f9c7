// Stand-in for Jade's server-side registration.
package snownee.jade.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IWailaCommonRegistration {
    public final Map<Class<?>, List<IServerDataProvider<EntityAccessor>>> providers = new HashMap<>();

    public void registerEntityDataProvider(IServerDataProvider<EntityAccessor> provider, Class<?> type) {
        providers.computeIfAbsent(type, t -> new ArrayList<>()).add(provider);
    }
}
