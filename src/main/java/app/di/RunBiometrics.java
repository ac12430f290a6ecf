/*
 * Immutable holder for a user's weight, with equality, hashing and text form all taken from that
 * single int, so two instances with the same weight are interchangeable as map or set keys.
 */
package app.di;

public final class RunBiometrics {
   public final int userWeight;

   public RunBiometrics(int userWeight) {
      this.userWeight = userWeight;
   }

   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof RunBiometrics)) {
         return false;
      } else {
         RunBiometrics biometrics = (RunBiometrics)other;
         return this.userWeight == biometrics.userWeight;
      }
   }

   public int hashCode() {
      // The weight itself is the hash, which matches equals comparing only that field.
      return this.userWeight;
   }

   public String toString() {
      return "RunBiometrics(userWeight=" + this.userWeight + ")";
   }
}
