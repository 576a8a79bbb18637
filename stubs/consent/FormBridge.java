// Stand-in for the consent SDK's bridge between the form view and its page (outside code).
package consent;

public final class FormBridge {
    public final ConsentFormView view;

    public FormBridge(ConsentFormView view) {
        this.view = view;
    }
}
