/*
 * Once the pre-save fixed-info load reports back, calls saveFis with the listener's parameters and
 * line ids, ignoring the messages.
 */
package com.soldaza.esobayimobilapp;

import app.callback.ResultCallback;

import app.data.MessageLog;

class FisSaveResultCallback implements ResultCallback {

    FisKaydetDialogListener dialog;

    FisSaveResultCallback(FisKaydetDialogListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(MessageLog messages) {
        dialog.activity.saveFis(dialog.parameters, dialog.itemIds, new FisSaveFinishCallback(this));
    }
}
