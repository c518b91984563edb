/*
 * Holds one page of NftTheme items with its page size and page number, plus a flag for showing a
 * purchase button. equals and hashCode cover all four fields but not the inherited success flag or
 * error message. Page size and page number have no getters and appear only in toString, equals and
 * hashCode.
 */
package app.response;

import app.firebase.model.NftTheme;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class FmNftOwlsByWalletResponse extends BaseResponse {
   @SerializedName("items")
   private List<NftTheme> items;
   @SerializedName("show_purchase_button")
   private boolean showPurchaseButton;
   @SerializedName("page_size")
   private int pageSize;
   @SerializedName("page_number")
   private int pageNumber;

   public final List<NftTheme> getItems() {
      return this.items;
   }

   public final boolean isShowPurchaseButton() {
      return this.showPurchaseButton;
   }

   @Override
   public final String toString() {
      return "FmNftOwlsByWalletResponse(items=" + this.items + ", showPurchaseButton=" + this.showPurchaseButton
            + ", pageSize=" + this.pageSize + ", pageNumber=" + this.pageNumber + ')';
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof FmNftOwlsByWalletResponse)) {
         return false;
      }
      FmNftOwlsByWalletResponse response = (FmNftOwlsByWalletResponse)other;
      // Objects.equals accepts a null item list on either side.
      if(!Objects.equals(this.items, response.items)) {
         return false;
      }
      if(this.showPurchaseButton != response.showPurchaseButton) {
         return false;
      }
      if(this.pageSize != response.pageSize) {
         return false;
      }
      return this.pageNumber == response.pageNumber;
   }

   @Override
   public final int hashCode() {
      int result = this.items.hashCode();
      // Chains with 31 in field order: items hash 7, button shown, page size 20 and page 3 give
      // ((7*31+1)*31+20)*31+3 = 210121.
      result = (result * 31 + (this.showPurchaseButton ? 1 : 0)) * 31 + this.pageSize;
      return result * 31 + this.pageNumber;
   }
}
