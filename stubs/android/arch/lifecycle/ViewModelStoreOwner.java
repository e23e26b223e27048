// Stand-in for android.arch.lifecycle 1.1.1's ViewModelStoreOwner, which no registry here serves.
package android.arch.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
