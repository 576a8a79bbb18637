// Stand-in for androidx.lifecycle's ViewModelProvider (outside code): one instance per key in the store.
package provider;

import androidx.lifecycle.ViewModelStore;

import factory.InitializerFactory;
import viewmodel.ExtrasDefaults;

public final class ModelProvider {
    public final ViewModelStore store;
    public final InitializerFactory factory;
    public final ExtrasDefaults extras;

    public ModelProvider(ViewModelStore store, InitializerFactory factory, ExtrasDefaults extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public Object get(Class<?> modelClass, String key) throws ReflectiveOperationException {
        Object model = store.models.get(key);
        if (!modelClass.isInstance(model)) {
            // The extras reach the factory unchanged; androidx's provider first adds the key to
            // them.
            model = factory.create(modelClass, extras);
            store.models.put(key, model);
        }
        return model;
    }
}
