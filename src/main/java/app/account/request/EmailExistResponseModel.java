/*
 * Immutable value carrying one flag that tells whether an email exists, with equals, hashCode and
 * toString all derived from that flag alone.
 */
package app.account.request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EmailExistResponseModel {
    public final boolean exists;

    public EmailExistResponseModel(boolean exists) {
        this.exists = exists;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        else if (!(other instanceof EmailExistResponseModel)) {
            return false;
        }
        EmailExistResponseModel model = (EmailExistResponseModel)other;
        return this.exists == model.exists;
    }

    @Override
    public int hashCode() {
        // Equal instances share the same flag, so mapping true to 1 and false to 0 keeps hashCode
        // consistent with equals.
        return this.exists ? 1 : 0;
    }

    @Override
    @NotNull
    public String toString() {
        return "EmailExistResponseModel(exists=" + this.exists + ")";
    }
}
