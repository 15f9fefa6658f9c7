// Stand-in for Jade's server-side registration.
package snownee.jade.api;

import java.util.HashMap;

public class IWailaCommonRegistration {
    public final HashMap<IServerDataProvider<EntityAccessor>, Class<?>> providers = new HashMap<>();

    public void registerEntityDataProvider(IServerDataProvider<EntityAccessor> provider, Class<?> type) {
        providers.put(provider, type);
    }
}
