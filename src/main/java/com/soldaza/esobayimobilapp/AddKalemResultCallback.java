/*
 * Handles the reply to the addToBasket call started by AddKalemCallback, and reaches the activity,
 * invoice and pairing through that parent. When messages.hasError() is true, it reads the stored
 * basket item by the invoice company's receipt type, customer, stock and stock type ids and puts
 * it into the cart adapter at index -1. It then scrolls to the last row and shows a short toast.
 * Otherwise it shows the message text in an error box.
 */
package com.soldaza.esobayimobilapp;

import android.widget.Toast;

import app.auth.AppSession;
import app.data.MessageBox;
import app.data.MessageLog;
import app.model.BasketItem;

import app.callback.ResultCallback;

class AddKalemResultCallback implements ResultCallback {
   AddKalemCallback parent;

   AddKalemResultCallback(AddKalemCallback parent) {
      this.parent = parent;
   }

   @Override
   public void onResult(MessageLog messages) {
      if (messages.hasError()) {
         BasketItem item;
         if (parent.activity.ticketRecord.isEscalated()) {
            parent.activity.cartAdapter.addOrReplaceItem(-1, AppSession.getInstance().createResult(parent.activity.basketDao.find(parent.invoice.getCompany().getReceiptTypeId(), parent.invoice.getCompany().getCustomerId(), parent.invoice.getCompany().getStockId(), parent.invoice.getCompany().getStockTypeId())));
         } else {
            // Non-escalated tickets look the item up with customer id 0 instead of the company's
            // customer id.
            item = parent.activity.basketDao.find(parent.invoice.getCompany().getReceiptTypeId(), 0, parent.invoice.getCompany().getStockId(), parent.invoice.getCompany().getStockTypeId());
            parent.activity.cartAdapter.addOrReplaceItem(-1, AppSession.getInstance().createResult(item));
         }
         parent.activity.itemsList.scrollToPosition(parent.activity.cartAdapter.getItemCount() - 1);
         Toast.makeText(parent.activity.getApplicationContext(), "Kalem başarıyla eklendi.", Toast.LENGTH_SHORT).show();
      } else {
         MessageBox.showError(parent.activity.getSupportFragmentManager(), messages.getText());
      }
   }
}
