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
					flow.cleanupDao.deleteUnownedRecords(Integer.parseInt(token.getKullaniciId()));
					User profile = new User();
					profile.setSessionId(Integer.parseInt(token.getOturumId()));
					profile.setUserId(Integer.parseInt(token.getKullaniciId()));
					profile.setRememberMe(flow.request.isHatirlansinsinMi());
					profile.setSalespersonId(token.getPlasiyerId());
					profile.setKey(token.getAnahtar());
					profile.setUserName(flow.request.getKullaniciAdi());
					if (flow.request.isHatirlansinsinMi()) profile.setPassword(flow.request.getSifre());
					profile.setCompanyId(token.getSirketId());
					profile.setBranchId(token.getSubeId());
					profile.setAccessToken(token.getAccessToken());
					profile.setSessionToken(token.getAccessToken());
					profile.setLoginTime(NetworkUtils.now());
					profile.setTitle(token.getUnvan());
					profile.setExpiresIn(token.getExpiresIn() + 1);
					profile.setOnline(true);
					profile.setLoggedIn(true);
					profile.setLastSyncTime(NetworkUtils.now());
					profile.setSingleBranch(token.isSubeSeriliMi());
					flow.sessionDao.insert(profile);
					flow.log.setError(true);
					flow.log.addLine("Başarıyla giriş yapıldı :)");
					flow.state.setEnabled(true);
					flow.state.setChecked(true);
					User profil = flow.sessionDao.findByUserName(flow.request.getKullaniciAdi());
					AppSession.getInstance().setProfile(profil);
					AppSession.getInstance().setStats(flow.salespersonDao.findById(profil.getSalespersonId()));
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
				String errorString = response.errorBody().string();
				JSONObject obj = new JSONObject(errorString);
				flow.log.addLine(obj.getString("error_description"));
			} catch (final JSONException ignore) {
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (flow.request.getFragmentProgressBar() != null)
			flow.request.getFragmentProgressBar().increment(flow.log.getText());
		flow.callback.onResult(flow.log, flow.state);
	}
}
