/*
 * Continues the save after the confirmation opened by CariIsSepetActivity.handle. onAccept only
 * reports that the save was cancelled and closes the dialog. onReject may request customer risk
 * and stock prices for the collected stock ids, depending on the ticket's comment codes. It then
 * loads fixed info and passes control to FisSaveResultCallback, which calls saveFis with the
 * parameters and line ids held here.
 */
package com.soldaza.esobayimobilapp;

import android.widget.Toast;

import com.soldaza.esobayimobilapp.api.model.cariler.CarilerRiskPostIstek;
import com.soldaza.esobayimobilapp.api.model.stoklar.StoklarFiyatPostIstek;

import app.cart.serial.MessageBoxFragment;

import app.auth.EsoApp;
import app.auth.StaticInfoType;
import app.auth.UiAction;

import app.data.FisKaydetParametresi;
import app.data.RequestSet;
import app.data.ResultListener;

import java.util.ArrayList;
import java.util.List;

class FisKaydetDialogListener implements ResultListener{
    final CariIsSepetActivity activity;
    /**
     * Distinct stock ids from the basket, used only for the price request.
     */
    final ArrayList stockIds;
    /**
     * Basket line ids, passed on unchanged to saveFis as the record's tags.
     */
    final ArrayList itemIds;
    final FisKaydetParametresi parameters;

    FisKaydetDialogListener(CariIsSepetActivity activity, ArrayList stockIds, FisKaydetParametresi kaydetParametresi, ArrayList selectedItemIds){
        this.activity = activity;
        this.stockIds = stockIds;
        this.parameters = kaydetParametresi;
        this.itemIds = selectedItemIds;
    }

    @Override
    public void onAccept(MessageBoxFragment dialog) {
        Toast.makeText(activity.getApplicationContext(), "Kayıt işlemi iptal edildi.", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    @Override
    public void onReject(MessageBoxFragment dialog) {
        // The dialog is closed before any request is built, so a failure below leaves only the
        // toast.
        dialog.dismiss();
        try {
            RequestSet requestSet = new RequestSet();
            List<StaticInfoType> types = new ArrayList<>();
            if (activity.ticketRecord.hasCommentCode(StaticInfoType.CariRiskBilgileri)) {
                types.add(StaticInfoType.CariRiskBilgileri);
                requestSet.setRiskRequest(new CarilerRiskPostIstek(activity.customer.getPending()));
            }
            if (activity.ticketRecord.hasCommentCode(StaticInfoType.StokFiyatBilgileri)) {
                types.add(StaticInfoType.StokFiyatBilgileri);
                requestSet.setPriceRequest(new StoklarFiyatPostIstek(activity.customer.getPending(), stockIds));
            }
            // values stays null when neither comment code is set, and the load still runs.
            StaticInfoType[] values = null;
            if (types.size() > 0) {
                values = types.toArray(new StaticInfoType[types.size()]);
            }
            EsoApp.loadFixedInfoList(UiAction.SepetFisKaydet, values, requestSet, activity.getSupportFragmentManager(), true, new FisSaveResultCallback(this));
        }catch(Exception ex){
            // Any failure while building or starting the load shows only a short toast, and
            // saveFis is not reached.
            Toast.makeText(activity.getApplicationContext(), ex.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
