// Stand-in for android.arch.lifecycle 1.1.1's ViewModelStore, which no registry here serves: the
// support library's activities only create and clear it.
package android.arch.lifecycle;

public class ViewModelStore {
    /**
     * Clears nothing here; the real store clears its ViewModels.
     */
    public final void clear() {
    }
}
