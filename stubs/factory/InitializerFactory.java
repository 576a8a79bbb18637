// Stand-in for androidx.lifecycle's InitializerViewModelFactory (outside code).
package factory;

import viewmodel.ExtrasDefaults;
import viewmodel.ModelInitializer;

public final class InitializerFactory {
    public final ModelInitializer<?>[] initializers;

    public InitializerFactory(ModelInitializer<?>[] initializers) {
        this.initializers = initializers;
    }

    public Object create(Class<?> modelClass, ExtrasDefaults extras) throws ReflectiveOperationException {
        for (ModelInitializer<?> initializer : initializers) {
            if (initializer.modelClass == modelClass) {
                // The first match's result is returned even when null, while androidx throws if
                // the initializer yields null.
                return initializer.create(extras);
            }
        }
        throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
    }
}
