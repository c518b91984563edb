/*
 * Holds the reviews dialog's navigation arguments in a map keyed by name. fromBundle fills it from
 * a Bundle in which "originalUrl" must be present and non-null, and it reports these two cases
 * with separate errors. Equality and the hash code depend only on that one value.
 */
package weltenex;

import android.os.Bundle;

import java.util.HashMap;

public final class WeltenexReviewsDialogFragmentArgs {
   public final HashMap arguments = new HashMap();
   public String toString() {
      return "WeltenexReviewsDialogFragmentArgs{originalUrl=" + this.getOriginalUrl() + "}";
   }

   public static WeltenexReviewsDialogFragmentArgs fromBundle(Bundle bundle) {
      WeltenexReviewsDialogFragmentArgs args = new WeltenexReviewsDialogFragmentArgs();
      // The class loader is set before any value is read, so the Bundle unparcels with this
      // class's loader.
      bundle.setClassLoader(WeltenexReviewsDialogFragmentArgs.class.getClassLoader());
      if (!bundle.containsKey("originalUrl")) {
         throw new IllegalArgumentException("Required argument \"originalUrl\" is missing and does not have an android:defaultValue");
      } else {
         String originalUrl = bundle.getString("originalUrl");
         if (originalUrl == null) {
            throw new IllegalArgumentException("Argument \"originalUrl\" is marked as non-null but was passed a null value.");
         } else {
            args.arguments.put("originalUrl", originalUrl);
            return args;
         }
      }
   }

   public String getOriginalUrl() {
      // Returns null for an instance that was not built by fromBundle, since its map is empty.
      return (String)this.arguments.get("originalUrl");
   }

   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && this.getClass() == object.getClass()) {
         WeltenexReviewsDialogFragmentArgs that = (WeltenexReviewsDialogFragmentArgs)object;
         // Comparing key presence first keeps an instance without the key apart from one whose
         // stored value is null, even though both getters return null.
         if (this.arguments.containsKey("originalUrl") != that.arguments.containsKey("originalUrl")) {
            return false;
         } else {
            return this.getOriginalUrl() != null ? this.getOriginalUrl().equals(that.getOriginalUrl()) : that.getOriginalUrl() == null;
         }
      } else {
         return false;
      }
   }

   public int hashCode() {
      // A null URL adds 0, so instances that are equal by equals also share a hash code.
      int result = 31 + (this.getOriginalUrl() != null ? this.getOriginalUrl().hashCode() : 0);
      return result;
   }

}
