// Stand-in for androidx.lifecycle's ViewModelInitializer (outside code): makes one view model class.
package viewmodel;

public final class ModelInitializer<T> {
    public final Class<T> modelClass;

    public ModelInitializer(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    public T create(ExtrasDefaults extras) throws ReflectiveOperationException {
        // Ignores extras and uses the no-argument constructor; androidx runs the given initializer
        // lambda.
        return modelClass.getDeclaredConstructor().newInstance();
    }
}
