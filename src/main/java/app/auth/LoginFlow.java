/*
 * Runs the login step that follows a connection check. Depending on the check result it either
 * requests a token from the server, leaving the outcome to LoginTokenCallback, which reads this
 * object's fields, or signs the stored user in offline by loading the session caches from local
 * DAOs. The offline branches fill the message log and toggle state and pass them to the caller's
 * callback at the end.
 */
package app.auth;

import api.ApiFactory;
import api.TokenApi;

import app.data.MessageLog;
import app.data.ToggleState;

import app.dao.NesneRolDao;
import app.dao.ListeDao;
import app.dao.FisTipiDao;
import app.dao.SalespersonDao;
import app.dao.SessionDao;
import app.dao.SubeDao;
import app.dao.UserDataCleanupDao;
import app.dao.UserRoleDao;

import app.model.User;

import com.soldaza.esobayimobilapp.api.model.token.TokenPostIstek;

import app.callback.DataResultCallback;
import app.callback.ResultCallback;

class LoginFlow implements ResultCallback {

	/**
	 * These fields are package-visible because LoginTokenCallback reads and updates them after the
	 * token request returns.
	 */
	final DataResultCallback callback;
	final MessageLog log;
	final TokenPostIstek request;
	final ToggleState state;
	final SessionDao sessionDao;
	final UserDataCleanupDao cleanupDao;
	final SubeDao subeDao;
	final SalespersonDao salespersonDao;

	LoginFlow(final TokenPostIstek request, final UserDataCleanupDao cleanupDao, final SessionDao sessionDao, final MessageLog log, final ToggleState state, final SalespersonDao salespersonDao, final DataResultCallback callback, final SubeDao subeDao) {
		this.request = request;
		this.cleanupDao = cleanupDao;
		this.sessionDao = sessionDao;
		this.log = log;
		this.state = state;
		this.salespersonDao = salespersonDao;
		this.callback = callback;
		this.subeDao = subeDao;
	}

	@Override
	public void onResult(MessageLog checkResult) {
		if (request.getFragmentProgressBar() != null)
			request.getFragmentProgressBar().setMessage("Giriş yapılıyor...");


		// An error flag on the check result sends the flow online. The early return leaves
		// reporting to LoginTokenCallback, which calls the caller's callback itself. If building
		// the device info throws, the log records it and execution falls through to the callback
		// below.
		if (checkResult.hasError()) {
			TokenApi api = ApiFactory.token();
			try {
				String info = EsoApp.getUrlEncodedDeviceInfo(AppSession.getInstance().getContext());
				api.requestToken("password", request.getKullaniciAdi(), request.getSifre(), info)
					.enqueue(new LoginTokenCallback(this));
				return;
			} catch (Exception e) {
				log.addLine("EkBilgi oluşturulurken beklenmeyen bir hata oluştu. Detay: " + EsoApp.stackTraceToString(e));
			}
		} else {
			// Offline login requires the stored credential check to pass. Otherwise the log
			// explains that the local fixed lists hold no data.
			if (sessionDao.isLoginAllowed(request.getKullaniciAdi(), request.getSifre())) {
				User profil = sessionDao.findByUserName(request.getKullaniciAdi());
				MessageLog valid = new SessionDao().validateSession(profil.getKullaniciAdi());
				// An error flag from validateSession accepts the offline session: AppSession gets
				// the profile, salesperson, branch and every cached list, and the toggle is
				// enabled but left unchecked.
				if (valid.hasError()) {
					AppSession.getInstance().setProfile(profil);
					// The connection check could not store its offline answer without a session.
					sessionDao.updateOnlineState(false);
					AppSession.getInstance().setStats(salespersonDao.findById(profil.getPlasiyerId()));
					AppSession.getInstance().setStore(subeDao.getSube());
					AppSession.getInstance().setItems(new UserRoleDao().findAll());
					AppSession.getInstance().setReports(new NesneRolDao().getAll());
					AppSession.getInstance().setEntries(new ListeDao().getAll());
					AppSession.getInstance().setGroups(new FisTipiDao().findVisibleTypes());
					state.setEnabled(true);
					state.setChecked(false);
					log.addLine("İnternet bağlantınız yok. Ama çevrimdışı olarak giriş yapıldı. Online olduğunuzda verileriniz güncellenecektir.");
				} else {
					state.setEnabled(false);
					state.setChecked(false);
					log.addLine(valid.getText());
				}
			} else {
				log.addLine("Sabit listesinde(stok, cari, stok fiyat, parametre, vb.) veri olmadığı için çevrimdışı çalışamazsınız. Lütfen internetiniz olduğu zaman giriş yapınız.");
			}
		}
		callback.onResult(log, state);
	}
}
