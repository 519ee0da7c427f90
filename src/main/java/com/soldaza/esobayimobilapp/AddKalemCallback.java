/*
 * After the fixed-info load for a submitted basket line, asks the activity's ReceiptService to add
 * the pairing's members for the held invoice, ignoring the incoming messages;
 * AddKalemResultCallback uses this object to reach the activity, invoice and pairing.
 */
package com.soldaza.esobayimobilapp;

import app.data.Invoice;
import app.data.MessageLog;
import app.data.Pairing;

import app.callback.ResultCallback;

class AddKalemCallback implements ResultCallback {
   final CariIsSepetActivity activity;
   final Invoice invoice;
   final Pairing pairing;

   AddKalemCallback(CariIsSepetActivity activity, Invoice invoice, Pairing selection) {
      this.activity = activity;
      this.invoice = invoice;
      this.pairing = selection;
   }

   @Override
   public void onResult(MessageLog messages) {
      activity.receiptService.addToBasket(invoice, pairing.getMembers(), new AddKalemResultCallback(this));
   }
}
