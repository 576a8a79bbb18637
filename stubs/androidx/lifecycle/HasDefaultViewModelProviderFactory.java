// Stand-in for androidx.lifecycle's HasDefaultViewModelProviderFactory (outside code).
package androidx.lifecycle;

import viewmodel.ExtrasDefaults;

public interface HasDefaultViewModelProviderFactory {
    ExtrasDefaults getDefaultViewModelCreationExtras();
}
