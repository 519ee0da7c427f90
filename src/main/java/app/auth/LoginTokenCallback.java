/*
 * Handles the server's token response for LoginFlow. When the response succeeds and has a body,
 * the handler deletes records not owned by the returned user and stores a new session profile
 * built from the token and the login request. It then reads that profile back and loads the
 * session caches into AppSession. Failures, missing bodies and error responses only add lines to
 * the shared log, and each path ends by calling the flow's callback with its log and state.
 */
package app.auth;

import app.dao.FisTipiDao;
import app.dao.ListeDao;
import app.dao.NesneRolDao;
import app.dao.UserRoleDao;

import app.model.User;

import com.soldaza.esobayimobilapp.api.model.Token;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginTokenCallback implements Callback<Token> {
	private final LoginFlow flow;

	LoginTokenCallback(LoginFlow flow) {
		this.flow = flow;
	}

	@Override
	public void onFailure(Call<Token> call, Throwable t) {
		flow.log.addLine("Giriş başarısız oldu." + t.getMessage());
		ApiServices.handleRequestError(t);
		flow.callback.onResult(flow.log, flow.state);
	}

	@Override
	public void onResponse(Call<Token> call, Response<Token> response) {
		if (response.isSuccessful()) {
			try {
				Token token = response.body();
				if (token != null) {
					// The token's user and session ids arrive as strings. A non-numeric value
					// throws, and the catch below adds the stack trace to the log.
					flow.cleanupDao.deleteUnownedRecords(Integer.parseInt(token.getKullaniciId()));
					User profile = new User();
					profile.setId(Integer.parseInt(token.getOturumId()));
					profile.setKullaniciId(Integer.parseInt(token.getKullaniciId()));
					profile.setBeniHatirlaMi(flow.request.isHatirlansinsinMi());
					profile.setPlasiyerId(token.getPlasiyerId());
					profile.setAnahtar(token.getAnahtar());
					profile.setKullaniciAdi(flow.request.getKullaniciAdi());
					// The password is stored only when the user asked to be remembered.
					if (flow.request.isHatirlansinsinMi()) profile.setSifre(flow.request.getSifre());
					profile.setSirketId(token.getSirketId());
					profile.setSubeId(token.getSubeId());
					profile.setAccessToken(token.getAccessToken());
					profile.setAccessToken(token.getAccessToken());
					profile.setOturumAcmaTarihi(NetworkUtils.now());
					profile.setUnvan(token.getUnvan());
					// The expiry is stored as the token's lifetime plus one second, so 3600
					// becomes 3601.
					profile.setTokenExpiresInSn(token.getExpiresIn() + 1);
					profile.setCevrimIciMi(true);
					profile.setCevrimIciOluncaSabitBilgiYenilendiMi(true);
					profile.setCevrimIciMiSonKontrolTarihi(NetworkUtils.now());
					profile.setSubeSeriliMi(token.isSubeSeriliMi());
					flow.sessionDao.insert(profile);
					flow.log.setError(true);
					flow.log.addLine("Başarıyla giriş yapıldı :)");
					flow.state.setEnabled(true);
					flow.state.setChecked(true);
					// The profile is read back from the DAO by user name, and its salesperson id
					// drives the stats lookup.
					User profil = flow.sessionDao.findByUserName(flow.request.getKullaniciAdi());
					AppSession.getInstance().setProfile(profil);
					AppSession.getInstance().setStats(flow.salespersonDao.findById(profil.getPlasiyerId()));
					AppSession.getInstance().setItems(new UserRoleDao().findAll());
					AppSession.getInstance().setReports(new NesneRolDao().getAll());
					AppSession.getInstance().setEntries(new ListeDao().getAll());
					AppSession.getInstance().setGroups(new FisTipiDao().findVisibleTypes());

				} else {
					flow.log.addLine("Giriş başarısız oldu. Token bilgisi alınamadı. [token=null]");
				}
			} catch (Exception e) {
				flow.log.addLine("Beklenmeyen bir hata oluştu. Detay: " + EsoApp.stackTraceToString(e));
			}
		} else {
			try {
				// The error body is parsed as JSON with an error_description field. Unparsable
				// JSON falls back to the HTTP status code, and a read failure adds its message as
				// well.
				String errorString = response.errorBody().string();
				JSONObject obj = new JSONObject(errorString);
				flow.log.addLine(obj.getString("error_description"));
			} catch (final JSONException ignore) {
				flow.log.addLine("Giriş başarısız oldu. [HTTP " + response.code() + "]");
			} catch (IOException e) {
				e.printStackTrace();
				flow.log.addLine("Giriş başarısız oldu. [HTTP " + response.code() + "] " + e.getMessage());
			}
		}
		// When a progress bar is present, it receives the final log text before the caller is
		// notified.
		if (flow.request.getFragmentProgressBar() != null)
			flow.request.getFragmentProgressBar().increment(flow.log.getText());
		flow.callback.onResult(flow.log, flow.state);
	}
}
