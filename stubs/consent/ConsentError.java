// Stand-in for the consent SDK's internal error (outside code).
package consent;

import errors.FormError;

public final class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public FormError toFormError() {
        return new FormError(code, message);
    }
}
