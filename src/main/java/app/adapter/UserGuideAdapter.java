/*
 * Lists User entries in a RecyclerView, each row showing the values of getUnvan and
 * getKullaniciAdi. A row tap posts an ActiveSlot event and the delete button posts a ReservedSlot
 * event, each with the adapter position and the user, so the screen that subscribes performs the
 * action. Users with id 0 get no delete button and no username line. The list is stored by
 * reference, so removeItem also changes the caller's list.
 */
package app.adapter;

import org.greenrobot.eventbus.EventBus;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldaza.esobayimobilapp.R;

import app.data.ActiveSlot;
import app.data.ReservedSlot;
import app.model.User;

import java.util.ArrayList;
import java.util.List;

public class UserGuideAdapter extends RecyclerView.Adapter<UserGuideAdapter.UserGuideViewHolder>{
    List<User> items;
    LayoutInflater inflater;

    public UserGuideAdapter(Context context, List<User> items) {
        inflater = LayoutInflater.from(context);
        this.items = items == null ? new ArrayList<>() : items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Position must be below the current size, since List.remove throws for larger indexes;
     * afterwards the rows below are rebound to their new indexes.
     */
    public void removeItem(int position) {
        if (position > -1 && items.size() > 0) {
            items.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, items.size());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull UserGuideViewHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    @NonNull
    @Override
    public UserGuideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_kullanici_rehberi, parent, false);
        return new UserGuideViewHolder(view);
    }

    class UserGuideViewHolder extends RecyclerView.ViewHolder {
        int position = 0;
        int clickedPosition = 0;

        LinearLayout rowLayout;
        TextView titleText;
        TextView usernameText;
        Button deleteButton;

        public UserGuideViewHolder(@NonNull View itemView) {
            super(itemView);

            rowLayout = itemView.findViewById(R.id.adapter_kullanici_rehberi_ly1);
            titleText = itemView.findViewById(R.id.adapter_kullanici_rehberi_lblUnvan);
            usernameText = itemView.findViewById(R.id.adapter_kullanici_rehberi_lblKullaniciAdi);
            deleteButton = itemView.findViewById(R.id.adapter_kullanici_rehberi_btnOturumSil);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from getAdapterPosition at tap time and is -1 while the
                    // row is being removed, in which case no event is posted.
                    clickedPosition = getAdapterPosition();
                    if (clickedPosition > -1) {
                        EventBus.getDefault().post(new ReservedSlot(clickedPosition, items.get(clickedPosition)));
                    }
                }
            });
            // A tap anywhere on the row layout posts ActiveSlot, separately from the delete
            // button's ReservedSlot.
            rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickedPosition = getAdapterPosition();
                    if (clickedPosition > -1) {
                        EventBus.getDefault().post(new ActiveSlot(clickedPosition, items.get(clickedPosition)));
                    }
                }
            });
        }

        public void bind(User user, int position) {
            this.position = position;

            titleText.setText(user.getUnvan());
            usernameText.setText(user.getKullaniciAdi());

            // Both branches set visibility because holders are recycled; an id-0 row hides its
            // delete button, so no ReservedSlot can be posted from it.
            if (user.getId() == 0){
                deleteButton.setVisibility(View.GONE);
                usernameText.setVisibility(View.GONE);
            } else {
                deleteButton.setVisibility(View.VISIBLE);
                usernameText.setVisibility(View.VISIBLE);
            }
        }
    }
}
