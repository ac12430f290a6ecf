/*
 * Immutable value holding whether an email exists, with equality and hash based only on that flag.
 */
package app.model.response;

public final class EmailExistResponse {

    public EmailExistResponse(boolean exists) {
        this.exists = exists;
    }

    public final boolean exists;

    @Override
    public String toString() {
        return "EmailExistResponseUI(exists=" + exists + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EmailExistResponse)) return false;
        EmailExistResponse that = (EmailExistResponse) other;
        return this.exists == that.exists;
    }

    @Override
    public int hashCode() {
        // Maps the flag to 1 or 0, so equal instances share a hash.
        return exists ? 1 : 0;
    }

}
