/*
 * Immutable pair of two boolean flags, isRunning and isChallenge, compared by value in equals and
 * folded together in hashCode.
 */
package app.challenge.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShortRunInfoModel {
    public final boolean isRunning;
    public final boolean isChallenge;

    public ShortRunInfoModel(boolean isRunning, boolean isChallenge) {
        this.isRunning = isRunning;
        this.isChallenge = isChallenge;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof ShortRunInfoModel) {
            ShortRunInfoModel model = (ShortRunInfoModel)other;
            return this.isRunning == model.isRunning && this.isChallenge == model.isChallenge;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Gives 0 for false/false, 1 for false/true, 31 for true/false and 32 for true/true, so
        // each of the four states hashes differently.
        return (this.isRunning ? 1 : 0) * 31 + (this.isChallenge ? 1 : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return "ShortRunInfoModel(isRunning=" + this.isRunning + ", isChallenge=" + this.isChallenge + ")";
    }
}
