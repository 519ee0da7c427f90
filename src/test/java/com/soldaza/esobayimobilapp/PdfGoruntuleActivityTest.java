package com.soldaza.esobayimobilapp;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Screen test: a receipt's e-document PDF (J17). */
@RunWith(RobolectricTestRunner.class)
public class PdfGoruntuleActivityTest extends UygulamaTestTabani {

    /** J17: the e-document of a receipt on the server is downloaded and shown. */
    @Test
    public void eBelgePdfiGosterilir() throws Exception {
        cevrimiciGiris("plasiyer1", "1234");
        sunucuyaFisGonder("SP-PDF-1");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfGoruntuleActivity.class).putExtra("FisUstBilgiId", 1);
        PdfGoruntuleActivity ekran = Robolectric.buildActivity(PdfGoruntuleActivity.class, intent).setup().get();
        PDFView pdf = ekran.findViewById(R.id.pdfView);
        bekle(() -> pdf.getPageCount() > 0);
        File[] indirilen = ekran.getDir("PDFFiles", Context.MODE_PRIVATE).listFiles();
        assertTrue(new String(Files.readAllBytes(indirilen[0].toPath()), StandardCharsets.ISO_8859_1).contains("Belge No: SP-PDF-1"));
    }

    /** An order as another device would have uploaded it. */
    private void sunucuyaFisGonder(String fisNo) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String token;
        try (Response r = http.newCall(new Request.Builder().url(sunucu.url() + "token").post(new FormBody.Builder()
                .add("grant_type", "password").add("username", "plasiyer1").add("password", "1234").build()).build()).execute()) {
            token = com.google.gson.JsonParser.parseString(r.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
        String fis = "{\"Fisler\":[{\"FisUstBilgi\":{\"PkId\":\"pdf-1\",\"RefFisTipiId\":3,\"RefCariId\":1,\"FisNo\":\"" + fisNo
                + "\",\"Tarih\":\"2026-01-05T10:00:00\",\"NetToplam\":20,\"GenelToplam\":22,\"Aktif\":true},"
                + "\"FisStokHareket\":[{\"RefStokId\":1,\"Miktar\":2,\"StokBirimFiyat\":10,\"GenelToplam\":22}]}]}";
        try (Response r = http.newCall(new Request.Builder().url(sunucu.url() + "api/v1/fisler/fiskaydet")
                .header("Authorization", "Bearer " + token)
                .post(RequestBody.create(MediaType.get("application/json"), fis)).build()).execute()) {
            assertTrue(r.body().string().contains("Fiş kaydedildi."));
        }
    }
}
