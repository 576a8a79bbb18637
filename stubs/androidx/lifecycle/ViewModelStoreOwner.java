// Stand-in for androidx.lifecycle's ViewModelStoreOwner (outside code).
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
