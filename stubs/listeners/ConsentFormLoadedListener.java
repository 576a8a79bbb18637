// Stand-in for the consent SDK's form-loaded listener (outside code).
package listeners;

import consent.ConsentForm;

public interface ConsentFormLoadedListener {
    void onFormLoaded(ConsentForm form);
}
