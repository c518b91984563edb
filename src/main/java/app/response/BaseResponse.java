/*
 * Base of the JSON response types: Gson fills the success flag and the error message from
 * is_successful and error_message, and toString prints both.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
   @SerializedName("is_successful")
   private final boolean isSuccessful;
   @SerializedName("error_message")
   private final String errorMessage;

   /**
    * Starts as unsuccessful with a null message until deserialization overwrites the fields.
    */
   public BaseResponse() {
      this(false, null);
   }

   public BaseResponse(boolean isSuccessful, String errorMessage) {
      this.isSuccessful = isSuccessful;
      this.errorMessage = errorMessage;
   }

   @Override
   public String toString() {
      return "isSuccessful=" + this.isSuccessful + ", errorMessage=" + this.errorMessage;
   }

   public final String getErrorMessage() {
      return this.errorMessage;
   }

   public final boolean isSuccessful() {
      return this.isSuccessful;
   }
}
