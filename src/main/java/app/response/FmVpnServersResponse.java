/*
 * Holds the list of FmVpnServer items read from the items key; it stays null when the key is
 * absent.
 */
package app.response;

import com.google.gson.annotations.SerializedName;

import com.fennotor.repository.firebasefunctions.firebasemodel.FmVpnServer;

import java.util.List;

public final class FmVpnServersResponse extends BaseResponse {
   @SerializedName("items")
   private List<FmVpnServer> items;

   public final List<FmVpnServer> getItems() {
      return this.items;
   }
}
