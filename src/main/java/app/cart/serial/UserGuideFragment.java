/*
 * Shows the remembered user accounts in a vertical list, with an extra entry appended after them.
 * The adapter reports clicks and deletions through EventBus events, which this dialog receives
 * only between onStart and onStop. A click is forwarded as a PrimaryLocation event and closes the
 * dialog. A delete removes the user from the repository and then from the adapter.
 */
package app.cart.serial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldaza.esobayimobilapp.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.adapter.UserGuideAdapter;
import app.dao.SessionDao;
import app.data.ActiveSlot;
import app.data.PrimaryLocation;
import app.data.ReservedSlot;
import app.model.User;

import java.util.ArrayList;
import java.util.List;

public class UserGuideFragment extends DialogFragment {
    RecyclerView userList;
    UserGuideAdapter userAdapter;
    ArrayList<String> userNames;
    SessionDao userRepository;
    List<User> users;

    @Override
    public void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_kullanici_rehberi, null);
        userRepository = new SessionDao();
        // The list from the repository is changed in place by the add below, and this same list is
        // handed to the adapter.
        users = userRepository.getRememberedAll();
        // The appended User has an empty second argument, so it is always the last row, after
        // every remembered account.
        users.add(new User("Farklı Hesap İle Oturum Aç", ""));

        if (users != null && users.size() > 0) {
            userList = rootView.findViewById(R.id.fragment_kullanici_rehberi_lvKullanicilar);
            userNames = new ArrayList<>();

            for (User user : users) {
                userNames.add(user.getKullaniciAdi());
            }

            userNames.add("Farklı Hesapta Oturum Aç");
            // The adapter receives the User list, including the appended entry; userNames is built
            // separately and is not passed to it.
            userAdapter = new UserGuideAdapter(getContext(), users);
            userList.setAdapter(userAdapter);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(RecyclerView.VERTICAL);
            userList.setLayoutManager(manager);
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Forwards the clicked row's index and target as a PrimaryLocation event, then closes the
     * dialog.
     */
    @Subscribe
    public void onItemClickFragmentKullaniciRehberiAdapter(ActiveSlot model) {
        EventBus.getDefault().post(new PrimaryLocation(model.getIndex(), model.getTarget()));
        dismiss();
    }

    /**
     * The user is deleted from the repository by name before the adapter removes the row, using
     * the index carried in the event.
     */
    @Subscribe
    public void onItemDeleteClickFragmentKullaniciRehberiAdapter(ReservedSlot model) {
        userRepository.deleteByUserName(model.getTarget().getKullaniciAdi());
        userAdapter.removeItem(model.getIndex());
    }

    @Override
    public void onResume() {
        super.onResume();

        //Ekranı tam genişliğe çeker
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Only the width is set to fill the screen; the height follows the content, so a short
        // list gives a short dialog.
        attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(attrs);
    }
}
